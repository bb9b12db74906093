/*
 * Gives every IConvertLink method a default body that throws IllegalArgumentException. A subclass
 * overrides only the request variants it supports, and a call to any other variant fails at once.
 * The shared callback helper forwards results to a JDURLCallback.
 */
package com.jalvadex.app.mrjx.ui.jd.convert;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;

/**
 * Package-private base. The throwing defaults make a call routed to the wrong overload fail
 * immediately rather than complete silently.
 */
class BaseConverLink implements IConvertLink {

    @Override
    public void convertStartJD(Activity activity, LifecycleOwner owner, String session, Long skuId, Long couponId
            , Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        // Each message names its API variant (getLink, getLinkBySKU, clickArticleItem,
        // receiveGiftCoupon), so a stack trace shows which overload was hit.
        throw new IllegalArgumentException(" 转链并跳转京东 getLink 错误");
    }

    @Override
    public void convertLink(Activity activity, LifecycleOwner owner, String session, Long skuId, Long couponId
            , Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        throw new IllegalArgumentException(" 回调获取转链 getLink 错误");
    }

    @Override
    public void convertStartJD(Activity activity, LifecycleOwner owner, String session
            , String sku, String couponUrl, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        throw new IllegalArgumentException(" 转链并跳转京东 getLinkBySKU 错误");
    }

    @Override
    public void convertLink(Activity activity, LifecycleOwner owner, String session, String sku, String couponUrl
            , Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        throw new IllegalArgumentException(" 回调获取转链 getLinkBySKU 错误");
    }

    @Override
    public void convertStartJD(Activity activity, LifecycleOwner owner, String session, String itemId, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        throw new IllegalArgumentException(" 转链并跳转京东 clickArticleItem 错误");
    }

    @Override
    public void convertLink(Activity activity, LifecycleOwner owner, String session, String itemId, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        throw new IllegalArgumentException(" 回调获取转链 clickArticleItem 错误");
    }

    @Override
    public void convertStartJD(Activity activity, LifecycleOwner owner, String session, Integer askId, Long pUserId, Long lotteryId, Long redpackeId, Long gifsId, String sourceCode, JDURLCallback callback) {
        throw new IllegalArgumentException(" 转链并跳转京东 receiveGiftCoupon 错误");
    }

    @Override
    public void convertLink(Activity activity, LifecycleOwner owner, String session, Integer askId, Long pUserId, Long lotteryId, Long redpackeId, Long gifsId, String sourceCode, JDURLCallback callback) {
        throw new IllegalArgumentException(" 回调获取转链 receiveGiftCoupon 错误");
    }

    /**
     * A null callback is ignored. A null linkResult is still forwarded, and ArticleConvertLink
     * uses that to report failure.
     */
    protected void callback(JDURLCallback callback, LinkResult linkResult) {
        if (callback != null) {
            callback.showDialog(linkResult);
        }
    }
}
