/*
 * Runs keyword search through the model's searchTitle and a paged guess list through pddList,
 * reporting to the view's list and listPDDGuess callbacks. search derives a hasCoupon flag from
 * the price range and wraps failures in a "-10000" response. listPDDGuess retries once with
 * channel 5 when channel 4's first page comes back without goods. Subscriptions end at ON_DESTROY
 * of mLifecycle.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchPDDContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class SearchPDDPresenter extends SearchPDDContact.Presenter {

    @Override
    public void search(String sessionId, String keyword, String listId, Boolean withCoupon, Integer activityTag, Integer sortType, Long rangeFrom, Long rangeTo, int pageNo, Integer pageSize) {
        if (null == mModel) {
            if (getView() != null) {
                getView().list(new BaseResposePDD<List<PDDGoods>>("-10000", "请重试"));
            }
            return;
        }
        // hasCoupon is 1 when either range bound is set and null otherwise. For example, rangeFrom
        // 100 with rangeTo null gives 1, and both null gives null.
        Integer hasCoupon = null;
        if (rangeFrom != null || rangeTo != null) {
            hasCoupon = 1;
        }
        // The two nulls fill the searchTitle arguments that follow keyword.
        mModel.searchTitle(sessionId, keyword, null, null, listId, withCoupon, activityTag, sortType, hasCoupon, rangeFrom, rangeTo, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseResposePDD<List<PDDGoods>>>() {
                               @Override
                               protected void _onNext(BaseResposePDD<List<PDDGoods>> data) {
                                   // A null response is dropped without notifying the view.
                                   if (data != null && getView() != null) {
                                       getView().list(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().list(new BaseResposePDD<List<PDDGoods>>("-10000", msg));
                                   }
                               }
                           }
                );
    }

    @Override
    public void listPDDGuess(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize) {
        // Requires mModel to be non-null. Unlike search, this method has no early return for a
        // missing model.
        mModel.pddList(sessionId, catId, channelType, activityTag, goodsSign, listId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<PDDGoods>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<PDDGoods>> pddGoods) {
                                   // an empty first page of channel 4 falls back to channel 5
                                   if (channelType != null && channelType == 4 && pageNo == 1 && (pddGoods != null && pddGoods.data == null || pddGoods.data != null && pddGoods.data.isEmpty())) {
                                       // The retry passes channel 5, so it cannot trigger a
                                       // further retry. Its reply reaches the view tagged with
                                       // channelType 5 rather than 4, and pageNo stays 1.
                                       listPDDGuess(sessionId, catId, 5, activityTag, goodsSign, listId, pageNo, pageSize);
                                   } else {
                                       if (getView() != null) {
                                           getView().listPDDGuess(pddGoods, channelType);
                                       }
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   // On failure the view gets a null response with the requested
                                   // channelType, and no channel 5 retry is made.
                                   getView().listPDDGuess(null, channelType);
                               }

                           }


                );
    }

    /**
     * Builds a code "0", "ok" response with no data, hasMore false, and null searchId and listId.
     * It passes this to the view without calling the model or checking getView().
     */
    public void searchNULL() {
        final BaseResposePDD<List<PDDGoods>> objectBaseRespose = new BaseResposePDD<>();
        objectBaseRespose.code = "0";
        objectBaseRespose.errmsg = "ok";
        objectBaseRespose.data = null;
        objectBaseRespose.hasMore = false;
        objectBaseRespose.searchId = null;
        objectBaseRespose.listId = null;
        getView().list(objectBaseRespose);
    }

}
