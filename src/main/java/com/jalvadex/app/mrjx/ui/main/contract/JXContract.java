/*
 * Declares the contract for a paged JXGoods list. Model.listJX emits a BaseRespose of JXGoods
 * items, View.listJX accepts that same type, and the abstract Presenter takes a session id, page,
 * optional page size and an optional fromId.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface JXContract {
    interface View extends BaseView {

        void listJX(BaseRespose<List<JXGoods>> bean);

    }

    public interface Model extends BaseModel {

        /**
         * Emits one JXGoods rather than a list, and no View or Presenter method in this contract
         * uses it.
         */
        Observable<BaseRespose<JXGoods>> listBanner(int pos, int platform);

        /**
         * page must be supplied. pageSize and fromId are boxed and may be null.
         */
        Observable<BaseRespose<List<JXGoods>>> listJX(String token, int page, Integer pageSize, Long fromId);

    }

    public abstract class Presenter extends BasePresenter<JXContract.View, JXContract.Model> {

        public abstract void listJX(String sessionId, int pageNo, Integer pageSize, Long fromId);
    }


}
