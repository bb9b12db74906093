/*
 * Declares the MVP contract for a list of FreeInfo entries, the same type FreeAdapter renders. The
 * list is fetched one page at a time, with isFree and isDone flags passed along.
 */
package com.jalvadex.app.mrjx.ui.free.contract;

import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface FreeItemContact {
    interface View extends BaseView {
        void listGoods(BaseRespose<List<FreeInfo>> rsp);
    }

    interface Model extends BaseModel {
        /**
         * isFree is a nullable Boolean while isDone is primitive, so only isFree can be
         * passed as null.
         */
        Observable<BaseRespose<List<FreeInfo>>> listEnableFreeShopping(String token, Boolean isFree, boolean isDone, int pageNo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Mirrors the Model call, with pageNo named page.
         */
        public abstract void listEnableFreeShopping(String token, Boolean isFree, boolean isDone, int page);
    }
}
