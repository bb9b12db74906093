/*
 * Declares the classification screen's three roles. The Model returns RxJava Observables for
 * categories and goods pages, and the View receives each result. The Presenter base class is typed
 * on both through BasePresenter and exposes one request method for each result.
 */
package com.jalvadex.app.mrjx.ui.classification.contract;

import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface ClassificationContract {
    interface Model extends BaseModel {
        Observable<List<RspClassification>> goodCategorys();
        /**
         * Returns goods wrapped in BaseRespose, unlike goodCategorys, which returns a bare list.
         */
        Observable<BaseRespose<List<RspGoods>>> goodList(Integer pageNum, Boolean isRefresh, Integer cid, String keywords, String sessionId);
        /**
         * Differs from goodList by isFeatured. In ClassificationModel, isRefresh, keywords and
         * sessionId are not forwarded.
         */
        Observable<BaseRespose<List<RspGoods>>> goodSpecialList(Integer pageNum, Boolean isRefresh, Boolean isFeatured, Integer cid, String keywords, String sessionId);
    }

    interface View extends BaseView {
        void goodCategorys(List<RspClassification> rspClassifications);
        void goodList(BaseRespose<List<RspGoods>> listBaseRespose);
        void goodSpecialList(BaseRespose<List<RspGoods>> listBaseRespose);
        /**
         * Takes two responses in one callback. ClassificationItemFragment treats the first as the
         * specials list and the second as the first page of goods.
         */
        void goodFullList(BaseRespose<List<RspGoods>> listBaseRespose1, BaseRespose<List<RspGoods>> listBaseRespose2);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void goodCategorys();
        public abstract void goodList(Integer pageNum, Boolean isRefresh, Integer cid, String keywords, String sessionId);
        public abstract void goodSpecialList(Integer pageNum, Boolean isRefresh, Boolean isFeatured, Integer cid, String keywords, String sessionId);
        public abstract void goodFullList(Integer pageNum, Boolean isRefresh, Boolean isFeatured, Integer cid, String keywords, String sessionId);
    }
}
