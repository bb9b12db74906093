/*
 * Fetches a page of order goods of one type through the model's listJDOrders call and passes the
 * response to the view's listOrders. The subscription ends when mLifecycle reaches ON_DESTROY. A
 * failure is turned into a response carrying code "-10000" and the error text, so the view handles
 * both outcomes in one callback.
 */
package com.jalvadex.app.mrjx.ui.mime.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.ui.mime.contact.MimeBuyContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class MimeBuyPresenter extends MimeBuyContact.Presenter {

    @Override
    public void list(String sessionId, int page, Integer paging, int type) {
        // Only type and page are sent; the other filters go as null.
        mModel.listJDOrders( sessionId, null, null,null,type, page, null)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<OrderGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<OrderGoods>> baseRespose) {
                        // The view is only updated while getView() is non-null, so a result that
                        // comes after the view is gone is dropped.
                        if(getView()!=null){
                            getView().listOrders(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if(getView()!=null){
                            // The view tells this apart from real data by its code, not by a
                            // separate error method.
                            getView().listOrders(new BaseRespose<List<OrderGoods>>("-10000",error));
                        }
                    }
                });

    }

}
