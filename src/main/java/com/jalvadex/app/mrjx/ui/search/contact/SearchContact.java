/*
 * Contract for keyword suggestions. The model turns a keyword into an Observable list of strings,
 * the view takes a user id plus that list, and the presenter declares no methods of its own.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchContact {

    interface View extends BaseView {
        void keywords(String userId, List<String> strings);
    }

    interface Model extends BaseModel {
        Observable<List<String>> keywords(String keywords);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
    }
}
