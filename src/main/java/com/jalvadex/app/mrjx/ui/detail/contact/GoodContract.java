/*
 * Declares the View, Presenter and Model for a goods detail screen covering product detail,
 * favouriting, coupon lists and claims, JD comments and a related goods list. Presenter methods
 * return void and report through View callbacks, while every Model method returns an RxJava
 * Observable. Several Presenter calls have no one-to-one Model partner. goodDetail takes a String
 * sku and a userId, while the Model overloads goodDetail by Long id and by String sku. collect
 * splits into collect and removeCollect. The Model also has two list calls, listCategory and
 * listJDAppend, with the same parameter types.
 */
package com.jalvadex.app.mrjx.ui.detail.contact;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.Collect;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface GoodContract {

    interface View extends BaseView {
        void goodDetail(boolean jt, String endDate, Goods data);
        void receiveGiftCoupon(LinkResult link);
        void collect(Long userId, Collect collect);
        void couponList(List<UserCoupon> data);
        void listComment(JDCommentInfo data);
        /**
         * Unlike the other callbacks here, listSKU keeps the BaseRespose wrapper, so the View gets
         * the whole response and not just the list.
         */
        void listSKU(BaseRespose<List<Goods>> data);
        void initAppLayout(float overallScroll);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void goodDetail(String sessionId, String sku, Long userId);
        /**
         * The model has separate collect and removeCollect calls with the same token and skuId,
         * so this flag is the only input that tells them apart.
         */
        public abstract void collect(String sessionId, Long userId, boolean collected);
        public abstract void couponList(String sessionId, int page, Long userId);
        /**
         * Needs no session, matching Model.jtSkuComments, which also takes only the skuId and the
         * two paging ints.
         */
        public abstract void listComment(String skuId, int page, int pageSize);
        /**
         * Takes an Activity as well as several ids, while Model.receiveCoupon needs only a token
         * and one Integer id.
         */
        public abstract void receiveCoupon(Activity activity, String sessionId, Integer couponId, Long userId, String sku, Long couponURL, Long pUserId);
        /**
         * The Model version has no Activity or userId but adds a Long skuId. It emits a
         * LinkResult, the type View.receiveGiftCoupon accepts.
         */
        public abstract void receiveGiftCoupon(Activity activity, String sessionId, Integer id, Long userId, String sku, Long couponId, Long lotteryId, Long pUserId);
        public abstract void listCategory(String sessionId, Integer skuCategory, int page, Integer pageSize);
    }

    interface Model extends BaseModel {
        /**
         * This overload and the next differ only in a Long id versus a String sku, so a call
         * passing a bare null literal as the second argument would be ambiguous and not compile.
         */
        Observable<BaseRespGoods<Goods>> goodDetail(String sessionId, Long id);

        Observable<BaseRespGoods<Goods>> goodDetail(String sessionId, String sku);

        Observable<BaseRespose<Collect>> collect(String token, Long skuId);

        Observable<BaseRespose<Collect>> removeCollect(String token, Long skuId);

        Observable<BaseRespose<List<UserCoupon>>> couponList(String token, int page, Long userId);

        Observable<JDCommentInfo> jtSkuComments(String skuId, int page, int pageSize);

        Observable<BaseRespCoupon<UserCoupon>> receiveCoupon(String token, Integer id);
        Observable<LinkResult> receiveGiftCoupon(String token, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long pUserId);
        /**
         * No Presenter method here shares the clickSku name, and its Object payload carries no
         * typed data.
         */
        Observable<BaseRespose<Object>> clickSku(String token, String sku, Long skuId);

        /**
         * listCategory and listJDAppend share parameter types. The page values are primitive int,
         * while categoryId and pageSize are nullable Integers.
         */
        Observable<BaseRespose<List<Goods>>> listCategory(String token, Integer categoryId, int pageNo, Integer pageSize);
        Observable<BaseRespose<List<Goods>>> listJDAppend(String token, Integer categoryId, int page, Integer pageSize);

    }
}
