/*
 * Resolves a link for an article's item with the clickArticleItem API, then either opens it or
 * returns it. clickArticleItem parses the response body into BaseRespose<LinkResult>.
 * convertStartJD passes a usable link on to JDCaller.startJD, while convertLink hands whatever
 * data came back to the JDURLCallback. Both subscriptions are disposed at the owner's ON_DESTROY.
 * Both log the user out and open JTLoginActivity on code "-9998", but only when an errmsg is
 * present.
 */
package com.jalvadex.app.mrjx.ui.jd.convert;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.ui.jd.JDCaller;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class ArticleConvertLink extends BaseConverLink {

    /**
     * Package-private, so only code in this package can create one.
     */
    ArticleConvertLink() {

    }

    /**
     *  文章商品点击
     */
    Observable<BaseRespose<LinkResult>> clickArticleItem(String session, String itemId) {
        return Api.getDefault(1)
                .clickArticleItem(session, itemId)
                .map(new RxFunc<ResponseBody, BaseRespose<LinkResult>>() {
                    @Override
                    public BaseRespose<LinkResult> action(ResponseBody responseBody) {
                        // An empty body leaves t null. RxBaseRespose.checkNull is applied either
                        // way before the value reaches the subscriber.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<LinkResult> t = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            t = gson.fromJson(json, new TypeToken<BaseRespose<LinkResult>>() {
                            }.getType());
                        }
                        t = RxBaseRespose.checkNull(t);
                        return t;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<LinkResult>>io_main());
    }

    @Override
    public void convertStartJD(final Activity activity, LifecycleOwner owner, String session
            , final String itemId, Long pUserId, Long lotteryId, String sourceCode, final JDURLCallback callback) {
        // AutoDispose ends the subscription at the owner's ON_DESTROY, after which neither handler
        // runs.
        clickArticleItem(session, itemId)
                .to(AutoDispose.<BaseRespose<LinkResult>>autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<LinkResult>>() {
                    @Override
                    protected void _onNext(BaseRespose<LinkResult> respose) {
                        // A null response does nothing, not even the callback. Example: code "0"
                        // with an empty data.link skips the jump and reaches callback(callback,
                        // null).
                        if (respose != null) {
                            if (TextUtils.equals(respose.code, "0")) {//成功
                                if (respose.data != null && !TextUtils.isEmpty(respose.data.link)) {
                                    JDCaller.getInstance().startJD(activity, respose.data, callback);
                                    return;
                                }
                            } else {
                                // The logout branch sits inside the errmsg check. So "-9998" with
                                // an empty errmsg shows no toast, does no logout and falls through
                                // to callback(null).
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    JTToast.showShort(respose.errmsg);
                                    if (TextUtils.equals(respose.code, "-9998")) {//重新登录
                                        UserConstant.loginOut();
                                        JTLoginActivity.startAction(activity);
                                        return;
                                    }
                                }
                            }
                            callback(callback, null);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // Request or parse errors show the message and still report null to the
                        // callback.
                        ToastUtil.showShort(msg);
                        callback(callback, null);
                    }
                });
    }

    @Override
    public void convertLink(final Activity activity, LifecycleOwner owner, String session, String itemId, Long pUserId, Long lotteryId, String sourceCode, final JDURLCallback callback) {
        clickArticleItem(session, itemId)
                .to(AutoDispose.<BaseRespose<LinkResult>>autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<LinkResult>>() {
                    @Override
                    protected void _onNext(BaseRespose<LinkResult> respose) {
                        // Unlike convertStartJD, a null response still reaches the callback, as
                        // null. On a non-zero code the returned data is passed on, not dropped.
                        LinkResult result = null;
                        if (respose != null) {
                            result = respose.data;
                            if (!TextUtils.equals(respose.code, "0")) {//失败
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    JTToast.showShort(respose.errmsg);
                                    // This is the only case in which the callback is skipped.
                                    if (TextUtils.equals(respose.code, "-9998")) {//重新登录
                                        UserConstant.loginOut();
                                        JTLoginActivity.startAction(activity);
                                        return;
                                    }
                                }
                            }
                        }
                        callback(callback, result);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // Errors report null without showing a toast.
                        callback(callback, null);
                    }
                });
    }

}
