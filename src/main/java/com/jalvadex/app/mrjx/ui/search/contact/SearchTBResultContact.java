/*
 * Contract for a TB result list. The model searches by content through searchLink or by keyword
 * through searchTitle, and the view has one list callback for BaseRespose of TBGoods.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchTBResultContact {

    interface View extends BaseView {

        void list(BaseRespose<List<TBGoods>> goods);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<TBGoods>>> searchLink(String sessionId, String content, int page, Integer pageSize);

        /**
         * deviceType and deviceValue have no presenter counterpart, so the implementation supplies them.
         */
        Observable<BaseRespose<List<TBGoods>>> searchTitle(String sessionId, String keyword, String deviceType, String deviceValue, Boolean isTmall,
                Boolean hasCoupon, Boolean needFreeShipment, Integer sortType, String sort, Double startPrice, Double endPrice, int pageNo, Integer pageSize);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void search(String sessionId, String keyword, Boolean isTmall, Boolean hasCoupon, Boolean needFreeShipment, Integer sortType,
                String sort, Double startPrice, Double endPrice, int pageNo, Integer pageSize);

        /**
         * The presenter's search and searchTitle share one parameter list: the model's searchTitle
         * without the device fields. Only the method called tells the implementation which request
         * to make.
         */
        public abstract void searchTitle(String sessionId, String keyword, Boolean isTmall, Boolean hasCoupon, Boolean needFreeShipment, Integer sortType,
                String sort, Double startPrice, Double endPrice, int pageNo, Integer pageSize);
    }
}
