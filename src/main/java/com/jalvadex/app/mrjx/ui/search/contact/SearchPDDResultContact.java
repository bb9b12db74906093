/*
 * Contract for a PDD result list. The model offers searchTitle by keyword and searchLink by URL,
 * both wrapped in BaseResposePDD, and the view has a single list callback of that type.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchPDDResultContact {

    interface View extends BaseView {
        void list(BaseResposePDD<List<PDDGoods>> listBaseRespose);
    }

    interface Model extends BaseModel {
        Observable<BaseResposePDD<List<PDDGoods>>> searchTitle(String sessionId, String keyword, Integer catId,
                Integer optId, String listId, Boolean withCoupon, Integer activityTag, Integer sortType, Integer rangeId,
                Long rangeFrom, Long rangeTo, int pageNo, Integer pageSize);

        /**
         * searchLink takes keyword as a primitive int, unlike searchTitle's String. The presenter
         * declares only search, whose parameters are searchTitle's without catId, optId and
         * rangeId.
         */
        Observable<BaseResposePDD<List<PDDGoods>>> searchLink(String url, String deliveryCity, int keyword, Integer keywordType);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void search(String sessionId, String keyword, String listId, Boolean withCoupon, Integer activityTag,
                Integer sortType, Long rangeFrom, Long rangeTo, int pageNo, Integer pageSize);
    }
}
