/*
 * Declares the View, Presenter and Model for a goods detail screen whose items are addressed by a
 * searchId and goodsSign pair rather than a numeric id. Presenter methods return void and report
 * through View callbacks, and Model methods return RxJava Observables. goodDetail, getPddLink and
 * pddList have the same Presenter and Model parameters. couponList differs only in names,
 * receiveGiftCoupon adds only an Activity on the Presenter side, and receiveCoupon differs in its
 * arguments.
 */
package com.jalvadex.app.mrjx.ui.detail.contact;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PddGoodContract {

    interface View extends BaseView {
        void goodDetail(String keyword, PDDGoods data);
        /**
         * getPddLink and receiveGiftCoupon both deliver a LinkResult, the type the matching Model
         * calls emit without a BaseRespose wrapper.
         */
        void getPddLink(LinkResult data);
        void receiveGiftCoupon(LinkResult data);
        void couponList(List<UserCoupon> data);
        /**
         * listSKU keeps the BaseRespose wrapper around the list.
         */
        void listSKU(BaseRespose<List<PDDGoods>> data);
        void initAppLayout(float overallScroll);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void goodDetail(String sessionId, String searchId, String goodsSign);
        public abstract void couponList(String sessionId, int page, Long userId);
        /**
         * Model.receiveCoupon takes only a token and a coupon id. This version also takes an
         * Activity and user and sku values.
         */
        public abstract void receiveCoupon(Activity activity, String sessionId, Integer giftCouponId, Long userId, String sku, Long couponId, Long pUserId);
        public abstract void receiveGiftCoupon(Activity activity, String sessionId, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long pUserId);
        /**
         * Both flags are boxed Booleans, so null is a third possible value besides true and false.
         */
        public abstract void getPddLink(String sessionId, String searchId, String goodsSign, Boolean generateWeApp, Boolean generateSchemaUrl);
        /**
         * pageNo is a primitive int and can never be null. catId, channelType, activityTag and
         * pageSize are boxed and may be null, and goodsSign is a String.
         */
        public abstract void pddList(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize);

    }

    interface Model extends BaseModel {

        Observable<BaseRespose<PDDGoods>> goodDetail(String sessionId, String searchId, String goodsSign);

        /**
         * The int and Long here are named opt and skuId, while Presenter.couponList names them
         * page and userId.
         */
        Observable<BaseRespose<List<UserCoupon>>> couponList(String sessionId, int opt, Long skuId);

        Observable<BaseRespCoupon<UserCoupon>> receiveCoupon(String token, Integer couponId);
        Observable<LinkResult> receiveGiftCoupon(String sessionId, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long pUserId);

        Observable<BaseRespose<List<PDDGoods>>> pddList(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize);
        Observable<LinkResult> getPddLink(String sessionId, String searchId, String goodsSign, Boolean generateWeApp, Boolean generateSchemaUrl);

    }
}
