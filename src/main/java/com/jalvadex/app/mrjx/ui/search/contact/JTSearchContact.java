/*
 * Declares a view, model and presenter contract for banners, keyword suggestions and
 * tklParseTitle. The Model returns RxJava Observables, the View receives the matching results, and
 * the abstract Presenter, bound to both through BasePresenter, has one request method for each.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.TklParseTitle;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface JTSearchContact {

    interface View extends BaseView {
        void listBanner(BaseRespose<List<Banner>> banners, Integer type);

        void keywords(String title, List<String> title2);

        /**
         * Receives the BaseRespose result along with a String position, which the model's
         * tklParseTitle does not take, so the presenter has to supply it.
         */
        void tklParseTitle(BaseRespose<TklParseTitle> titleBaseRespose, String position);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<Banner>>> listBanner(Integer position, Integer platform, Integer type, Integer version);

        Observable<List<String>> keywords(String keywords);

        Observable<BaseRespose<TklParseTitle>> tklParseTitle(String sessionId, String content);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void listBanner(Integer position, Integer platform, Integer page, Integer version);
        public abstract void keywords(String spm);
        public abstract void tklParseTitle(String sessionId, String content);
    }
}
