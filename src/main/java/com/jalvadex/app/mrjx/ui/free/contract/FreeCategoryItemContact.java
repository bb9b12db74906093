/*
 * Declares the MVP contract for one category's paged goods list, plus a noMore call.
 */
package com.jalvadex.app.mrjx.ui.free.contract;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface FreeCategoryItemContact {
    interface View extends BaseView {
        void listGoods(BaseRespose<List<Goods>> rsp);
        void noMore();
    }

    interface Model extends BaseModel {
        /**
         * Paged by pageNo and pageSize.
         */
        Observable<BaseRespose<List<Goods>>> freeShipping99(String token, Long catId, int pageNo, int pageSize);
        /**
         * Emits a String, while View.noMore takes no argument.
         */
        Observable<String> noMore();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes page where the Model takes pageNo; catId is a Long here.
         */
        public abstract void freeShipping99(String token, Long catId, int page, int pageSize);
        public abstract void noMore();
    }
}
