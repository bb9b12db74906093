/*
 * Loads one page of the user's SKU history through the model and gives the response to the view's
 * listSKU. The request is bound to mLifecycle and disposed at ON_DESTROY. Success and failure both
 * reach the view through that same callback.
 */
package com.jalvadex.app.mrjx.ui.mime.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.HistorySku;
import com.jalvadex.app.mrjx.ui.mime.contact.ClickSKUContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class ClickSKUPresenter extends ClickSKUContact.Presenter {

    @Override
    public void list(String sessionId, String lastYMD, int pageNo, Integer pageSize) {
        // Disposing at ON_DESTROY keeps late results from reaching a destroyed screen. The null
        // checks are still needed because getView() can return null.
        mModel.skuHistory( sessionId, lastYMD, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<HistorySku>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<HistorySku>> baseRespose) {
                        if(getView()!=null){
                            getView().listSKU(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if(getView()!=null){
                            // The error arrives only as a string, so it is wrapped in a response
                            // with code "-10000" and the message; listSKU then has to read the
                            // code to tell failure from data.
                            getView().listSKU(new BaseRespose<List<HistorySku>>("-10000",error));
                        }
                    }
                });

    }

}
