/*
 * Declares the search screen's roles: the model returns RxJava observables for hot goods and
 * search results, the presenter starts the requests, and the view receives the wrapped responses.
 * Model and View extend the main screen's contracts, so an implementation must also meet those.
 */
package com.jalvadex.app.mrjx.ui.search.contract;

import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSearchResult;
import com.jalvadex.app.mrjx.ui.main.contract.MainContract;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface SearchContract {
    interface Model extends MainContract.Model {
        Observable<BaseRespose<List<RspGoods>>> goodHot(Integer page);

        Observable<BaseRespose<List<RspSearchResult>>> goodSearch(Integer type, String sortField, String sortOrder);
    }

    interface View extends MainContract.View {
        void goodHot(BaseRespose<List<RspGoods>> respose);

        void goodSearch(BaseRespose<List<RspSearchResult>> respose);
    }

    /**
     * The generics tie the presenter to this contract's View and Model through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<SearchContract.View, SearchContract.Model> {

        public abstract void goodHot(Integer page);

        public abstract void goodSearch(Integer page, String sortField, String sortOrder);

        public abstract void goodList(Integer page, Boolean coupon, Integer type, String keyword, String cids);
    }

}
