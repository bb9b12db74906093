/*
 * Loads one page of the user's collected goods and gives the model's response to the view's
 * listCollect.
 */
package com.jalvadex.app.mrjx.ui.mime.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.mime.contact.MimeCollectContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class MimeCollectPresenter extends MimeCollectContact.Presenter {

    @Override
    public void list(String sessionId, int page, Integer pageSize) {
        // Bound to mLifecycle's ON_DESTROY, so the request is dropped once the screen is
        // destroyed.
        mModel.listCollect( sessionId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> baseRespose) {
                        if(getView()!=null){
                            getView().listCollect(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if(getView()!=null){
                            // Errors arrive as a message string only. Wrapping it with code
                            // "-10000" lets listCollect serve both outcomes, and the null check
                            // skips delivery once getView() returns null.
                            getView().listCollect(new BaseRespose<List<Goods>>("-10000",error));
                        }
                    }
                });

    }

}
