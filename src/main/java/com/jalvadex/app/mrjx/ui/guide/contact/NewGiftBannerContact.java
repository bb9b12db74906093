/*
 * Declares the view, presenter and model contract for two paged lists, one of JXGoods and one of
 * JdNewbie items.
 */
package com.jalvadex.app.mrjx.ui.guide.contact;

import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.JdNewbie;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface NewGiftBannerContact {

    interface Model extends BaseModel {

        /**
         * Model calls return Observables of the BaseRespose wrapper. pageNo is a primitive, while
         * pageSize is boxed and may therefore be null.
         */
        Observable<BaseRespose<List<JXGoods>>> listJXPure(String sessionId, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<JdNewbie>>> listJdNewbie(String sessionId, int pageNo, Integer pageSize);
    }

    interface View extends BaseView {

        void listJX(BaseRespose<List<JXGoods>> r);

        void listJdNewbie(BaseRespose<List<JdNewbie>> r);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * The presenter names this request listJX, while the model's query is listJXPure. The
         * View's listJX callback takes that model query's response type.
         */
        public abstract void listJX(String sessionId, int page, Integer pageSize);

        public abstract void listJdNewbie(String sessionId, int page, Integer pageSize);
    }

}
