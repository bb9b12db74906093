/*
 * Declares four pairs of overloads that turn an item reference into a link. The pairs differ in
 * how the item is identified: a sku string with a coupon link, a numeric skuId with a couponId, an
 * article itemId, or an askId with red-packet and gift ids. In each pair, the javadoc marks
 * convertStartJD as the convert-and-jump form and convertLink as the form that returns the link
 * through the callback.
 */
package com.jalvadex.app.mrjx.ui.jd.convert;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.jalvadex.app.mrjx.util.jd.JDURLCallback;

/**
 * Package-private; BaseConverLink provides throwing defaults. The overload is chosen by static
 * argument types, so a Long skuId and a String sku reach different methods.
 */
interface IConvertLink {

    /**
     *  转链并跳转京东
     */
    void convertStartJD(Activity activity, LifecycleOwner owner, String session
            , String sku, String couponLink, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback);

    /**
     *  回调获取转链
     */
    void convertLink(Activity activity, LifecycleOwner owner, String session
            , String sku, String couponLink, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback);

    /**
     *  转链并跳转京东
     */
    void convertStartJD(Activity activity, LifecycleOwner owner, String session
            , Long skuId, Long couponId, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback);

    /**
     *  回调获取转链
     */
    void convertLink(Activity activity, LifecycleOwner owner, String session
            , Long skuId, Long couponId, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback);

    /**
     * 文章商品点击，转链并跳转京东
     */
    void convertStartJD(Activity activity, LifecycleOwner owner, String session, String itemId
            , Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback);

    /**
     * 文章商品点击，回调获取转链
     */
    void convertLink(Activity activity, LifecycleOwner owner, String session,  String itemId
            , Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback);

    /**
     * 领取优惠券，转链并跳转京东
     * */
    void convertStartJD(Activity activity, LifecycleOwner owner, String session
            , Integer askId, Long pUserId, Long lotteryId, Long redpackeId, Long gifsId, String sourceCode, JDURLCallback callback);

    /**
     * 领取优惠券，回调获取转链
     * */
    void convertLink(Activity activity, LifecycleOwner owner, String session
            , Integer askId, Long pUserId, Long lotteryId, Long redpackeId, Long gifsId, String sourceCode, JDURLCallback callback);

}
