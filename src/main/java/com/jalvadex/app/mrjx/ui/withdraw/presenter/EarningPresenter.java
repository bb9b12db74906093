/*
 * Loads one page of earnings and passes the result to the view's earningsList, both on success and
 * on error. AutoDispose ends the subscription at ON_DESTROY of mLifecycle.
 */
package com.jalvadex.app.mrjx.ui.withdraw.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.Earning;
import com.jalvadex.app.mrjx.ui.withdraw.contract.EarningContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class EarningPresenter extends EarningContact.Presenter {
    @Override
    public void earningsList(String sessionId, int page, int pageSize) {
        // The model takes page before pageSize, in the same order as this method's parameters.
        mModel.earningsList(sessionId, page,pageSize)
                .to(AutoDispose.<BaseRespose<List<Earning>>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe((new RxSubscriber<BaseRespose<List<Earning>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Earning>> tBaseRespose) {
                        getView().earningsList(tBaseRespose);
                    }

                }), new RxThrowable() {

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // On error, an empty BaseRespose gets code "-9999" and errmsg set to
                            // the message, then goes to the same view method. The view reads the
                            // code to tell a failure from a reply. Nothing is sent if no view is
                            // attached.
                            BaseRespose<List<Earning>> baseRespose = new BaseRespose<>();
                            baseRespose.code = "-9999";
                            baseRespose.errmsg = msg;
                            getView().earningsList(baseRespose);
                        }
                    }
                });
    }
}
