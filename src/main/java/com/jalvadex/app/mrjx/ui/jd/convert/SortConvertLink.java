/*
 * Does the same two jobs as NormalConvertLink, but looks the JD link up by sku string and coupon
 * URL through getLinkBySKU. convertStartJD launches JD through JDCaller when code "0" comes with a
 * link, while convertLink only reports. Both show a non-"0" errmsg as a toast and send "-9998"
 * with an errmsg to logout and the login screen without calling back. Every other outcome goes to
 * the JDURLCallback through the inherited callback helper. Subscriptions are disposed at the
 * owner's ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.jd.convert;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.ui.jd.JDCaller;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class SortConvertLink extends BaseConverLink {

    /**
     * Package-private, so instances are created only from within this package.
     */
    SortConvertLink() {

    }

    /**
     * The session and the other values go to getLinkBySKU exactly as given, with nulls included.
     */
    Observable<LinkResult> getLinkBySKU(String token, String sku,
                                        String couponUrl, Long pUserId, Long lotteryId, String sourceCode) {
        return Api.getDefault(1)
                .getLinkBySKU(token, sku, couponUrl, pUserId, lotteryId, sourceCode)
                .map(new RxFunc<Response<LinkResult>, LinkResult>() {
                    @Override
                    public LinkResult action(Response<LinkResult> linkResultResponse) {
                        // RspJson2Bean takes the LinkResult from the typed Retrofit Response, and
                        // RxBaseRespose.checkNull runs before the result leaves the map.
                        LinkResult result = RspJson2Bean.getJson(linkResultResponse);
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Success with a link launches JD through JDCaller. Every other reply, null included, reaches
     * the callback unless it is code "-9998" with an errmsg.
     */
    @Override
    public void convertStartJD(Activity activity, LifecycleOwner owner, String token, String sku, String couponUrl, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        getLinkBySKU(token, sku, couponUrl, pUserId, lotteryId, sourceCode)
                .to(AutoDispose
                        .autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult linkResult) {
                        if (linkResult != null) {
                            // Example: code "0" with an empty link falls through and the callback
                            // gets the result. "-9998" with errmsg "expired" toasts, logs out and
                            // opens login with no callback. "-9998" with an empty errmsg skips all
                            // of that and calls back.
                            if (TextUtils.equals(linkResult.code, "0")) {
                                if (!TextUtils.isEmpty(linkResult.link)) {
                                    JDCaller.getInstance().startJD(activity, linkResult, callback);
                                    return;
                                }
                            } else {
                                if (!TextUtils.isEmpty(linkResult.errmsg)) {
                                    // The toast fires for any non-"0" code that carries an errmsg,
                                    // before the -9998 test.
                                    JTToast.showShort(linkResult.errmsg);
                                    if (TextUtils.equals(linkResult.code, "-9998")) {
                                        // loginOut runs before JTLoginActivity starts.
                                        UserConstant.loginOut();
                                        JTLoginActivity.startAction(activity);
                                        return;
                                    }
                                }
                            }
                        }
                        callback(callback, linkResult);
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // A failed request calls back with null and shows no toast.
                        callback(callback, null);
                    }
                });
    }

    /**
     * Never launches JD. Code "0" goes straight to the callback with the result, and non-"0" codes
     * follow the same toast and -9998 rules as convertStartJD.
     */
    @Override
    public void convertLink(Activity activity, LifecycleOwner owner, String token, String sku, String couponUrl, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        getLinkBySKU(token, sku, couponUrl, pUserId, lotteryId, sourceCode)
                .to(AutoDispose
                        .autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult linkResult) {
                        if (linkResult != null) {
                            if (!TextUtils.equals(linkResult.code, "0")) {
                                if (!TextUtils.isEmpty(linkResult.errmsg)) {
                                    JTToast.showShort(linkResult.errmsg);
                                    if (TextUtils.equals(linkResult.code, "-9998")) {
                                        UserConstant.loginOut();
                                        JTLoginActivity.startAction(activity);
                                        return;
                                    }
                                }
                            }
                        }
                        callback(callback, linkResult);
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        callback(callback, null);
                    }
                });
    }

}
