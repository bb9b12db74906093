/*
 * Requests a JD link for a sku, coupon, parent user, lottery and source code through the getLink
 * API, then either launches JD with it or hands it back to the caller. convertStartJD passes a
 * successful result to JDCaller.startJD. convertLink launches nothing and delivers the result to
 * the JDURLCallback through the inherited callback helper. In both, a non-"0" code with an errmsg
 * is shown as a toast, and code "-9998" with an errmsg also calls UserConstant.loginOut and then
 * opens JTLoginActivity. Each subscription is disposed at the owner's ON_DESTROY.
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
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class NormalConvertLink extends BaseConverLink {

    /**
     * Package-private, so instances are created only from within this package.
     */
    NormalConvertLink() {
    }

    private Observable<LinkResult> getLink(String token, Long skuId, Long couponId,
                                           Long pUserId, Long lotteryId,
                                           String sourceCode) {
        return Api.getDefault(1)
                .getLink(token, skuId, couponId, pUserId, lotteryId, sourceCode)
                .map(new RxFunc<Response<LinkResult>, LinkResult>() {
                    @Override
                    public LinkResult action(Response<LinkResult> linkResultResponse) {
                        // The Retrofit Response is already typed, so no Gson step is needed.
                        // RspJson2Bean takes the LinkResult out of it, and the result then passes
                        // through RxBaseRespose.checkNull.
                        LinkResult result = RspJson2Bean.getJson(linkResultResponse);
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Only code "0" with a non-empty link reaches JDCaller, which also receives the callback. A
     * non-"0" code with an errmsg shows the toast and returns. The other successful outcomes end
     * with neither a toast nor a callback call: a null result, code "0" with an empty link, and a
     * non-"0" code with an empty errmsg.
     */
    @Override
    public void convertStartJD(Activity activity, LifecycleOwner owner, String token, Long skuId, Long couponId, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        getLink(token, skuId, couponId, pUserId, lotteryId, sourceCode)
                .to(AutoDispose
                        .autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult linkResult) {
                        if (linkResult != null) {
                            if (TextUtils.equals(linkResult.code, "0")) {
                                if (!TextUtils.isEmpty(linkResult.link)) {
                                    JDCaller.getInstance().startJD(activity, linkResult, callback);
                                    return;
                                }
                            } else {
                                if (!TextUtils.isEmpty(linkResult.errmsg)) {
                                    JTToast.showShort(linkResult.errmsg);
                                    // Checked after the toast, so the server message is shown
                                    // before the user is sent to login.
                                    if (TextUtils.equals(linkResult.code, "-9998")) {
                                        UserConstant.loginOut();
                                        JTLoginActivity.startAction(activity);
                                    }
                                    return;
                                }
                            }
                        }
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // A failed request toasts the error and calls back with null.
                        ToastUtil.showShort(error);
                        callback(callback, null);
                    }
                });
    }

    /**
     * Every successful outcome reaches the callback with the LinkResult, even a non-"0" code, so
     * the callback has to check the code itself. The one exception is "-9998" with an errmsg,
     * which logs out and opens login instead. Example: code "1" with errmsg "x" shows x, then
     * calls back with that result.
     */
    @Override
    public void convertLink(Activity activity, LifecycleOwner owner, String token, Long skuId, Long couponId, Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        getLink(token, skuId, couponId, pUserId, lotteryId, sourceCode)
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
                        // Failures call back with null and, unlike convertStartJD, show no toast.
                        callback(callback, null);
                    }
                });
    }

}
