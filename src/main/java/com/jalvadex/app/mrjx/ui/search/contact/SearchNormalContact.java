/*
 * Contract for search history, categories, banners and a hot board. Each presenter method has a
 * matching view callback, and the model returns Observables for history, categories and banners,
 * and for clearing history.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchNormalContact {

    interface View extends BaseView {
        void historys(List<String> result);

        void categorys(List<ListCategorys> list);

        void listBanner(BaseRespose<List<Banner>> banners, Integer position);

        void clearHistorys(String success);

        /**
         * listHotBoard receives the same BaseRespose of Banner as listBanner. The model has no
         * separate hot board query, and only listBanner returns that type.
         */
        void listHotBoard(BaseRespose<List<Banner>> banners, Integer position);
    }

    interface Model extends BaseModel {
        Observable<List<String>> historys();

        Observable<List<ListCategorys>> categorys(String sessionId, Boolean isRecommend);

        Observable<BaseRespose<List<Banner>>> listBanner(Integer position, Integer platform, Integer type, Integer version);

        Observable<String> clearHistory();
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        protected abstract void categorys(String sessionId, Boolean isRecommend);

        protected abstract void historys();

        protected abstract void clearHistory();

        /**
         * The presenter's third argument is named page, while the model names it type.
         */
        public abstract void listBanner(Integer position, Integer platform, Integer page, Integer version);

        public abstract void listHotBoard(Integer position, Integer platform, Integer page, Integer version);
    }
}
