/*
 * Contract for PDD goods search and a guess list. Search results come back wrapped in
 * BaseResposePDD through searchTitle, and guess results in BaseRespose through pddList. The view
 * has one callback for each wrapper.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchPDDContact {

    interface View extends BaseView {
        void list(BaseResposePDD<List<PDDGoods>> listBaseRespose);

        void listPDDGuess(BaseRespose<List<PDDGoods>> base, Integer type);
    }

    interface Model extends BaseModel {
        Observable<BaseResposePDD<List<PDDGoods>>> searchTitle(String sessionId, String keyword, Integer catId, Integer optId, String listId,
                Boolean withCoupon, Integer activityTag, Integer sortType, Integer rangeId, Long rangeFrom, Long rangeTo, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<PDDGoods>>> pddList(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        /**
         * The presenter's search lacks catId, optId and rangeId, which searchTitle takes, so its
         * implementation fills them in. Range bounds are Long on both sides.
         */
        public abstract void search(String sessionId, String keyword, String listId, Boolean withCoupon, Integer activityTag,
                Integer sortType, Long rangeFrom, Long rangeTo, int pageNo, Integer pageSize);

        /**
         * This method mirrors pddList parameter for parameter, while the view's listPDDGuess
         * callback gets an Integer type back.
         */
        public abstract void listPDDGuess(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId,
                int pageNo, Integer pageSize);
    }
}
