/*
 * Loads pages of PDD goods through the model and passes each page to the view together with its
 * page number. A failure goes through a shared helper that reports a "-10000" response for the
 * same page. The subscription ends at ON_DESTROY of mLifecycle, and the view is null-checked
 * before every callback.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.main.contract.PDDContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class PDDPresenter extends PDDContract.Presenter {

    /**
     * The filters and page values go to the model as given; pageNo is also kept so that the
     * success and failure callbacks both report which page the response belongs to.
     */
    @Override
    public void listPDD(Activity act, String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize) {
        mModel.listPDD(sessionId, catId, channelType, activityTag, goodsSign, listId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<PDDGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<PDDGoods>> respose) {
                        if (getView() != null) {
                            getView().list(respose, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // The outer class name reaches the presenter's private helper from inside
                        // the anonymous RxThrowable.
                        PDDPresenter.this.error(error, pageNo);
                    }
                });
    }

    /**
     * Builds a "-10000" failure response for the view, keeping the page number so the view can
     * tell which page failed.
     */
    private void error(String error, int pageNo) {
        if (getView() != null) {
            getView().list(new BaseRespose("-10000", error), pageNo);
        }
    }
}
