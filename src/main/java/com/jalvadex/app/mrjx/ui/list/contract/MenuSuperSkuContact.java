/*
 * Declares the same menu-list contract as the Goods version, but each page holds GoodsList
 * entries: the presenter passes the ListMenu and paging to Model.listMenu, and the response
 * returns through View.listMenu.
 */
package com.jalvadex.app.mrjx.ui.list.contract;

import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MenuSuperSkuContact {
    interface View extends BaseView {
        void listMenu(BaseRespose<List<GoodsList>> respose);

    }

    interface Model extends BaseModel {
        /**
         * Same parameter shape as the Goods menu call; only the element type of the result
         * differs.
         */
        Observable<BaseRespose<List<GoodsList>>> listMenu(String sessionId, ListMenu menu, int pageNo, Integer pageSize);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * localData stays with the presenter; the Model call takes only sessionId, menu and paging.
         */
        public abstract void listMenu(String sessionId, ListMenu menu, int pageNo, Integer pageSize, List<GoodsList> localData);

    }
}
