/*
 * Declares the contract for a paged JTRecom list. Model.listHomeSkus emits a BaseRespose of
 * JTRecom items, View.listHomeSkus accepts that same type, and the abstract Presenter takes a
 * session id, page number and optional page size.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface JTRecomContract {
    interface View extends BaseView {

        void listHomeSkus(BaseRespose<List<JTRecom>> bean);

    }

    public interface Model extends BaseModel {

        /**
         * Emits a single JTRecom, not a list, and no View or Presenter method in this contract
         * takes it.
         */
        Observable<BaseRespose<JTRecom>> listBanner(int pos, int platform);

        /**
         * page is a primitive and always present. pageSize is boxed and may be null.
         */
        Observable<BaseRespose<List<JTRecom>>> listHomeSkus(String token, int page, Integer pageSize);

    }

    public abstract class Presenter extends BasePresenter<JTRecomContract.View, JTRecomContract.Model> {

        public abstract void listHomeSkus(String sessionId, int pageNo, Integer pageSize);
    }


}
