/*
 * Runs a paged goods search through the model and delivers every outcome to the view's list
 * callback as a BaseResposePDD, so success, failure and an empty result all reach the view by one
 * route. A missing model or a stream error becomes a local response with code -10000 and the given
 * message. The request is disposed when the lifecycle reaches ON_DESTROY, so no callback runs
 * after the screen is destroyed.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchPDDResultContact;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class SearchPDDResultPresenter extends SearchPDDResultContact.Presenter {

    @Override
    public void search(String sessionId, String keyword, String listId, Boolean withCoupon, Integer activityTag,
                       Integer sortType, Long rangeFrom, Long rangeTo, int pageNo, Integer pageSize) {
        if (mModel == null) {
            if (getView() != null) {
                getView().list(new BaseResposePDD<>("-10000", "请重试"));
            }
            return;
        }
        // The time-limited flag is 1 when at least one range bound is given and stays null when
        // both are null. For example, rangeFrom=100 with rangeTo=null still sends 1.
        Integer isTimeLimited = null;
        if (rangeFrom != null || rangeTo != null) {
            isTimeLimited = 1;
        }
        // The two positional arguments after the keyword are always passed as null on this path.
        mModel.searchTitle(sessionId, keyword, null, null, listId, withCoupon,
                activityTag, sortType, isTimeLimited, rangeFrom, rangeTo, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseResposePDD<List<PDDGoods>>>() {
                    @Override
                    protected void _onNext(BaseResposePDD<List<PDDGoods>> pdds) {
                        // A null response is dropped rather than forwarded, so the view gets no
                        // callback for it.
                        if (pdds != null && getView() != null) {
                            getView().list(pdds);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().list(new BaseResposePDD<>("-10000", message));
                        }
                    }
                });
    }


    /**
     * Reports an empty successful page (code 0, no data, hasMore false, no search or list id), so
     * the view can show no results without a network call.
     */
    public void searchNULL() {
        BaseResposePDD<List<PDDGoods>> respose = new BaseResposePDD<>();
        respose.code = "0";
        respose.errmsg = "ok";
        respose.data = null;
        respose.hasMore = false;
        respose.searchId = null;
        respose.listId = null;
        getView().list(respose);
    }
}
