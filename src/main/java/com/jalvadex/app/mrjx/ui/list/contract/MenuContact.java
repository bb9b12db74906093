/*
 * Declares the contract for a menu-driven goods list: the presenter takes a ListMenu with paging
 * plus locally held goods, asks the Model for that page, and hands the BaseRespose<List<Goods>>
 * back through View.listMenu.
 */
package com.jalvadex.app.mrjx.ui.list.contract;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MenuContact {
    interface View extends BaseView {
        void listMenu(BaseRespose<List<Goods>> respose);

    }

    interface Model extends BaseModel {
        /**
         * pageNo is a primitive int while pageSize is an Integer, so only the page size may be
         * null.
         */
        Observable<BaseRespose<List<Goods>>> listMenu(String sessionId, ListMenu menu, int pageNo, Integer pageSize);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * localData goes only to the presenter; the Model call takes just sessionId, menu and the
         * two paging values.
         */
        public abstract void listMenu(String sessionId, ListMenu menu, int pageNo, Integer pageSize, List<Goods> localData);

    }
}
