package com.jalvadex.app.mrjx.ui.detail.contact;

import com.jalvadex.app.mrjx.bean.ali.AliCommentCount;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Contract for the TB goods detail screen.
 */
public interface TBGoodContract {

    interface View extends BaseView {
        void goodDetail(boolean isCache, String kind, TBGoods data);
        void listTB(BaseRespose<List<TBGoods>> data);
        void initAppLayout(float overallScroll);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void goodDetail(String goodId, String couponId, String pid);
        public abstract void listTB(String keyword, String couponId, String pid, int page, Integer sort);
        public abstract void aliComments(String skuId);
    }

    interface Model extends BaseModel {

        Observable<BaseRespose<TBGoods>> goodDetail(String goodId, String couponId, String pid);
        /**
         * Several neighbouring parameters share a type (String, String, String; Boolean three
         * times; Double twice). A call that mixes up two of them by position still compiles.
         */
        Observable<BaseRespose<List<TBGoods>>> searchTitle(String keyword, String couponId, String keyword2, String keyword3, Boolean keyword4, Boolean keyword5, Boolean keyword6, Integer page, String couponId1, Double keyword9, Double keyword99, int pageSize, Integer sort);
        /**
         * Takes ten arguments, while Presenter.listTB takes five, so the presenter has to supply
         * the rest itself.
         */
        Observable<BaseRespose<List<TBGoods>>> listTB(String keyword, String couponId, String keyword3, String keyword99, String shopType, String status, Integer before, Boolean shipping, int pageSize, Integer page);
        Observable<AliCommentCount> aliComments(String skuId);
    }
}
