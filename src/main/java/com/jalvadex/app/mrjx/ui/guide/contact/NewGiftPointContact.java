/*
 * Contract for a paged goods list filtered by a plan id. It has one model query, one presenter
 * request and one view callback, all named listHugeRebate.
 */
package com.jalvadex.app.mrjx.ui.guide.contact;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface NewGiftPointContact {
    interface Model extends BaseModel {

        /**
         * planId and pageSize are boxed and may be null, while pageNo is a primitive int.
         */
        Observable<BaseRespose<List<Goods>>> listHugeRebate(String sessionId, Integer planId, int pageNo, Integer pageSize);

    }

    interface View extends BaseView {

        void listHugeRebate(BaseRespose<List<Goods>> r);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void listHugeRebate(String sessionId, Integer planId, int page, Integer pageSize);
    }
}
