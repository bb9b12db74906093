/*
 * Contract for a JD result list. The presenter's search takes SearchJDContact's search parameters
 * with append where isApp stands. The model offers searchV3, and searchV3Append, which adds cid2
 * and cid3.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchJDResultContact {

    interface View extends BaseView {
        /**
         * The goods arrive with a boolean oapi beside them. Neither model call returns this value,
         * so the presenter sets it for each request.
         */
        void list(BaseRespose<List<Goods>> goods, boolean oapi);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<Goods>>> searchV3(String sessionId, String keyword, String owner, Integer cid1, Boolean coupon, Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<Goods>>> searchV3Append(String sessionId, String keyword, String owner, Integer cid1, Integer cid2, Integer cid3, Boolean coupon, Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void search(String sessionId, String keyword, String owner, Integer cid1, Integer cid2, Integer cid3,
                Boolean isFilterCoupon, Integer type, String sortRole, Double priceFrom, Double priceTo, boolean append, int pageNo, Integer pageSize);
    }
}
