/*
 * Contract for the newly list. The presenter exposes one search, listJDComSearch, whose model
 * counterpart returns a wrapped list of the type the View callback of the same name accepts.
 */
package com.jalvadex.app.mrjx.ui.guide.contact;

import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.NewGiftNewly;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface NewGiftNewlyContact {

    interface Model extends BaseModel {

        Observable<BaseRespose<List<NewGiftNewly>>> listJDComSearch(String sessionId, Integer libId, String sortName, String sort, int pageNo, Integer pageSize);

        /**
         * menusV2 and listMenuNet have no presenter or view method here. Unlike listJDComSearch,
         * their Observables are not wrapped in BaseRespose.
         */
        Observable<List<ListMenu>> menusV2();

        Observable<NewGiftNewly> listMenuNet(String category, ListMenu listMenu, int page, Integer pageSize);

    }

    interface View extends BaseView {

        void listJDComSearch(BaseRespose<List<NewGiftNewly>> r);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * libId, sortName, sort and pageSize are object types, so callers may pass null; only page
         * is primitive.
         */
        public abstract void listJDComSearch(String sessionId, Integer libId, String sortName, String sort, int page, Integer pageSize);

    }

}
