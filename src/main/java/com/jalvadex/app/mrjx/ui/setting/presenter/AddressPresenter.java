/*
 * Loads the address list through the model and hands the result to the view, binding the
 * subscription to the lifecycle so that it is disposed at ON_DESTROY. Also reads a stored default
 * address value.
 */
package com.jalvadex.app.mrjx.ui.setting.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.ui.setting.contract.AddressContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.SPUtils;

import java.util.List;

public class AddressPresenter extends AddressContact.Presenter {

    /**
     * Reads the preference stored under "jt_address", with "default" passed as the fallback value.
     */
    public String defaultAdd() {
        return SPUtils.getString("jt_address", "default");
    }

    @Override
    public void listAdd(String token, boolean mainAdd) {
        mModel.listAdd(token, mainAdd)
                .to(AutoDispose.<BaseRespose<List<Address>>>autoDisposable(AndroidLifecycleScopeProvider.from
                        (mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Address>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Address>> respose) {
                        // The view may already be detached when the response arrives, so it is
                        // checked before each callback.
                        if (getView() != null) {
                            getView().listAdd(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            // Failures reach the view through the same listAdd callback, as a
                            // response with code "-9999" and the error message.
                            getView().listAdd(new BaseRespose<List<Address>>("-9999", errmsg));
                        }
                    }
                });
    }
}
