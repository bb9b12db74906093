/*
 * Contract for TB result lists. The model offers searchTitle, with filter, price and flag options,
 * and searchLink, by URL and pid. Both return BaseRespose of TBGoods, which the view receives
 * through list.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchResultContact {

    interface View extends BaseView {
        void list(BaseRespose<List<TBGoods>> goods);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<TBGoods>>> searchTitle(String filter, String pid, String sort, String upHot,
                                                           Double startPrice, Double maxPrice, Boolean isGlobal, Boolean isFree, Boolean isTmall,
                                                           int pageNo, Integer pageSize);

        Observable<BaseRespose<List<TBGoods>>> searchLink(String url, String pid, int pageNo, Integer pageSize);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        /**
         * This method omits sort, upHot and both price bounds, which the model's searchTitle
         * takes. The presenter's search adds an isRefresh flag that searchLink lacks.
         */
        public abstract void searchTitle(String filter, String pid, Boolean isGlobal, Boolean isFree, Boolean isTmall,
                                         int pageNo, Integer pageSize);

        public abstract void search(String url, String pid, boolean isRefresh, int pageNo, Integer pageSize);
    }
}
