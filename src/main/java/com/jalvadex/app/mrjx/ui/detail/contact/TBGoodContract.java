/*
 * Declares the View, Presenter and Model for a TB goods detail screen whose items are addressed by
 * an itemId and tbItemSign pair. Presenter methods return void and report through View callbacks,
 * and Model methods return RxJava Observables. The Model offers more than the Presenter uses,
 * including a title search.
 */
package com.jalvadex.app.mrjx.ui.detail.contact;

import com.jalvadex.app.mrjx.bean.ali.AliCommentCount;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface TBGoodContract {

    interface View extends BaseView {
        void goodDetail(boolean isCache, String kind, TBGoods data);
        void listTB(BaseRespose<List<TBGoods>> data);
        void initAppLayout(float overallScroll);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes no session, while Model.goodDetail starts with a sessionId before the same itemId
         * and tbItemSign.
         */
        public abstract void goodDetail(String goodId, String itemId, String tbItemSign);
        public abstract void listTB(String sessionId, String itemId, String tbItemSign, int page, Integer pageSize);
        /**
         * The View has no aliComments callback. The Model call emits an AliCommentCount with no
         * BaseRespose wrapper.
         */
        public abstract void aliComments(String skuId);
    }

    interface Model extends BaseModel {

        Observable<BaseRespose<TBGoods>> goodDetail(String sessionId, String itemId, String tbItemSign);
        /**
         * No Presenter method is named searchTitle. Its Boolean filters and Double price bounds
         * are boxed and may be null.
         */
        Observable<BaseRespose<List<TBGoods>>> searchTitle(String sessionId, String keyword, String deviceType, String deviceValue, Boolean isTmall, Boolean hasCoupon, Boolean needFreeShipment, Integer sortType, String sort, Double startPrice, Double endPrice, int page, Integer pageSize);
        /**
         * Needs device values, a shop type and a withLijin flag that Presenter.listTB does not
         * take.
         */
        Observable<BaseRespose<List<TBGoods>>> listTB(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue, String deviceEncrypt, Integer shopType, Boolean withLijin, int pageNo, Integer pageSize);
        Observable<AliCommentCount> aliComments(String skuId);
    }
}
