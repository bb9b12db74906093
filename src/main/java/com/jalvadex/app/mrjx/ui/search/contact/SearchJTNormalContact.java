/*
 * Contract for search history and categories. The model loads history strings, loads categories by
 * parent id and clears history. The view has a callback for each, and the presenter's three
 * protected methods start them.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchJTNormalContact {

    interface View extends BaseView {
        void historys(List<String> historys);

        void categorys(List<ListCategorys> categorys);

        void clearHistorys(String url);
    }

    interface Model extends BaseModel {
        Observable<List<String>> historys();

        Observable<List<ListCategorys>> categorys(String parentId, Boolean refresh);

        Observable<String> clearHistory();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The presenter names its Boolean isGlobal, while the model's categorys names the same
         * slot refresh.
         */
        protected abstract void categorys(String parentId, Boolean isGlobal);

        protected abstract void historys();

        protected abstract void clearHistory();
    }
}
