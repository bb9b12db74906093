/*
 * Sends a like for an order by mappingId and reports the returned user list to the view, passing
 * isLogin back with every callback. The request is disposed at ON_DESTROY of mLifecycle.
 */
package com.jalvadex.app.mrjx.ui.order.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.ui.order.contact.OrderZanContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

/**
 * description： OrderZanPresenter
 */
public class OrderZanPresenter extends OrderZanContract.Presenter{

    @Override
    public void likeOrder(boolean isLogin,String token , Long mappingId) {
        // A missing model or a null mappingId is not sent; instead the view, if attached, is
        // answered with code "-10000" and a fixed message, so the caller still gets a result.
        if (mModel == null||mappingId==null) {
            if(getView()!=null){
                getView().likeOrder(isLogin,new BaseRespose<>("-10000","服务器异常"));
            }
            return;
        }
        // isLogin does not go to the model; only token and mappingId are sent.
        mModel.likeOrder(token , mappingId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<User>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<User>> respose) {
                        if(getView()!=null){
                            getView().likeOrder(isLogin,respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if(getView()!=null){
                            getView().likeOrder(isLogin,new BaseRespose<>("-10000",msg));
                        }
                    }
                });
    }
}
