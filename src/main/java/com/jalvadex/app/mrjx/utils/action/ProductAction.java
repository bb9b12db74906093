/*
 * Routes a tap on a product to either its detail screen or the flow that obtains a purchase link.
 * Both overloads are static and stateless, one for RspCollectedBean and one for RspGoods. When
 * onlyDetail is false, the first coupon's WeChat-only flag chooses between WechatAction and
 * WebViewAction.getSkuLink.
 */
package com.jalvadex.app.mrjx.utils.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.net.enums.ProductDetailTypes;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.webview.ProductDetailActivity;

public class ProductAction {

    /**
     * Returns without doing anything if context or bean is null, from is empty, or type is null.
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void needWebView(Context context, RspCollectedBean bean, int position, String from, ProductDetailTypes type, boolean onlyDetail) {
        if (context == null || bean == null || TextUtils.isEmpty(from) || type == null) {
            return;
        }

        // Only the detail branch uses position, from and type; the link branches ignore them once
        // the guard has passed.
        if (onlyDetail) {
            ProductDetailActivity.startAction((Activity) context, bean, position, from, type);
        } else {
            if (bean != null) {
                // Only the first coupon decides the route. For example, with coupons [A with
                // wechatOnly true, B with false], the WeChat flow runs. With no coupons,
                // getSkuLink is called with coupon id 0, because getCouponId returns 0 for an
                // empty list.
                if (bean.getCoupons() != null && bean.getCoupons().size() > 0) {
                    RspCoupons coupons = bean.getCoupons().get(0);
                    boolean weChatOnly = coupons.isWechatOnly();
                    if (weChatOnly) {
                        WechatAction.getInstance().onWechatGood((Activity) context, bean);
                    } else {
                        WebViewAction.getInstance().getSkuLink((Activity) context, bean.getSkuId(), WebViewAction.getCouponId(bean));
                    }
                } else {
                    WebViewAction.getInstance().getSkuLink((Activity) context, bean.getSkuId(), WebViewAction.getCouponId(bean));
                }
            }
        }
    }

    /**
     * Same guard and routing as the RspCollectedBean overload, applied to an RspGoods item.
     */
    public static void needWebView(Context context, RspGoods bean, int position, String from, ProductDetailTypes type, boolean onlyDetail) {
        if (context == null || bean == null || TextUtils.isEmpty(from) || type == null) {
            return;
        }

        if (onlyDetail) {
            ProductDetailActivity.startAction((Activity) context, bean, position, from, type);
        } else {
            if (bean != null) {
                if (bean.getCoupons() != null && bean.getCoupons().size() > 0) {
                    RspCoupons coupons = bean.getCoupons().get(0);
                    boolean weChatOnly = coupons.isWechatOnly();
                    if (weChatOnly) {
                        WechatAction.getInstance().onWechatGood((Activity) context, bean);
                    } else {
                        WebViewAction.getInstance().getSkuLink((Activity) context, bean.getSkuId(), WebViewAction.getCouponId(bean));
                    }
                } else {
                    WebViewAction.getInstance().getSkuLink((Activity) context, bean.getSkuId(), WebViewAction.getCouponId(bean));
                }
            }
        }
    }
}
