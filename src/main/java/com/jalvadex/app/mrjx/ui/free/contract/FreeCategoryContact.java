/*
 * Declares the MVP contract for the free-shop category screen. The Model supplies categories, a
 * page of category goods and virtual users as three separate Observables. The View gets all three
 * responses together in a single requestAll callback.
 */
package com.jalvadex.app.mrjx.ui.free.contract;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.FreeshopCats;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface FreeCategoryContact {
    interface View extends BaseView {
        void requestAll(BaseRespose<List<FreeshopCats>> cats, BaseRespose<List<Goods>> goods, BaseRespose<List<VirtualUser>> users);
        /**
         * Receives alpha and vertical offset values, while the Presenter side takes the
         * AppBarLayout itself.
         */
        void initAppLayout(float alpha, int verticalOffset);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<FreeshopCats>>> freeshopCats();
        /**
         * catId is an Integer here, while FreeCategoryItemContact takes a Long.
         */
        Observable<BaseRespose<List<Goods>>> maintainCatSkus(String token, Integer catId, int pageNo, int pageSize);
        Observable<BaseRespose<List<VirtualUser>>> virtualUsers();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestAll(String token, Integer catId, int page, int pageSize);
        public abstract void initAppLayout(AppBarLayout appbarLayout);
    }
}
