/*
 * Defines the contract for a paged Shaidan list screen: the Model fetches article pages and recent
 * entries as Observables, and the Presenter subscribes to them and routes each result to the View.
 */
package com.jalvadex.app.mrjx.ui.shaidan.contact;

import com.jalvadex.app.mrjx.bean.svo.ShaidanList;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ShaidanListContact {
    interface Model  extends BaseModel {
        Observable<BaseRespose<List<ShaidanList>>> articleDetailByPage(String token, Long articleId, int page, Integer pageSize);
        Observable<BaseRespose<List<Zhm>>> recentlyShareOrder(String id);
    }

    interface View extends BaseView {
        void articleDetailByPage(BaseRespose<List<ShaidanList>> respose);
        /**
         * Receives the same page data as articleDetailByPage, from the same Model call, but
         * through a separate callback so the view can tell a refresh apart from a normal page
         * load.
         */
        void refreshArticleItem(BaseRespose<List<ShaidanList>> respose);
        void recentlyShareOrder(BaseRespose<List<Zhm>> respose);
        /**
         * ShaidanListPresenter fills the second argument with the raw app bar offset, not a
         * colour.
         */
        void initAppLayout(float progress,int colorintValue);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void articleDetailByPage(String token, Long articleId, int page, Integer pageSize);
        public abstract void refreshArticleItem(String token, Long articleId, int page, Integer pageSize);
        public abstract void recentlyShareOrder(String id);
    }
}
