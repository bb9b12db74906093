/*
 * Declares a contract for paging PDDGoods lists. Model.listPDD takes a session id, three boxed
 * Integer filters, a goodsSign and a listId, a required int page and a boxed size. The abstract
 * Presenter adds an Activity in front of these, and the View receives the response with an int
 * type.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PDDContract {
    interface View extends BaseView {

        void list(BaseRespose<List<PDDGoods>> bean, int type);

    }

    public interface Model extends BaseModel {

        /**
         * catId, channelType and activityTag are adjacent Integers, and goodsSign and listId are
         * adjacent Strings, so swapping either pair still compiles.
         */
        Observable<BaseRespose<List<PDDGoods>>> listPDD(String sessionId, Integer catId, Integer channelType, Integer activityTag,
                                                        String goodsSign, String listId, int pageNo, Integer pageSize);

    }

    public abstract class Presenter extends BasePresenter<PDDContract.View, PDDContract.Model> {

        /**
         * Takes the Activity in addition to Model.listPDD's arguments, which are passed on in the
         * same order.
         */
        abstract public void listPDD(Activity act, String sessionId, Integer catId, Integer channelType, Integer activityTag,
                String goodsSign, String listId, int pageNo, Integer pageSize);

    }


}
