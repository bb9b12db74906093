/*
 * Opens a content item on its platform. isJD items are sent to the server for link conversion and
 * the result goes to JDCallManager.jdURLChecker. isTB items open through AliTradeCaller, by URL or
 * by activity id. isPdd items go to PddTradeCaller. Before the request, convertValidPath rewrites
 * a JD link on a coupon host into a fixed mobile coupon page that keeps the original query.
 * Callers share one instance obtained from getInstance, each request is disposed at the activity's
 * ON_DESTROY, and a conversion that yields no usable link falls back to opening the link it was
 * given.
 */
package com.jalvadex.app.mrjx.ui.jd.convert;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.ActInfo;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.pdd.PddTradeCaller;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class LinkConvert {

    /**
     * The JVM initializes Holder only on the first getInstance call, so mInstance is created once
     * and lazily without explicit locking.
     */
    private static class Holder {
        private static final LinkConvert mInstance = new LinkConvert();
    }

    private LinkConvert() {

    }

    public static LinkConvert getInstance() {
        return LinkConvert.Holder.mInstance;
    }

    public void convert(AppCompatActivity activity, ArticleItem item, Zhm zhm) {
        // Any null argument makes the call a silent no-op: nothing opens and nothing is shown.
        if (activity == null) {
            return;
        }
        if (item == null) {
            return;
        }
        if (zhm == null) {
            return;
        }
        // The checks run in the order isJD, isTB, isPdd, so an item that matches several takes the
        // first branch and an item matching none is ignored.
        if (item.isJD()) {//京东链接转换处理
            // convertValidPath returns null for an empty link, and jdLink then drops it without
            // sending a request.
            jdLink(activity, convertValidPath(item.link));
        } else {
            if (item.isTB()) {
                if (!TextUtils.isEmpty(item.link) && (item.link.startsWith("https://") || item.link.startsWith("http://"))) {
                    AliTradeCaller.getInstance().openByUrl(activity, item.link);
                } else {
                    AliTradeCaller.getInstance().openByActId(activity, item.link);
                }
            } else {
                if (item.isPdd()) {//拼多多链接转换处理
                    PddTradeCaller.getInstance().startPdd(activity, item.link);
                }
            }
        }
    }

    /**
     * Skips the item checks and always takes the JD path; an empty link ends at jdLink's early
     * return.
     */
    public void convert(AppCompatActivity activity, String link) {
        jdLink(activity, convertValidPath(link));
    }

    /**
     * Rewrites only links whose host contains coupon.jd and returns every other link unchanged; an
     * empty or null link comes back as null.
     */
    private String convertValidPath(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        Uri parse = Uri.parse(link);
        if (parse == null) {
            return link;
        }
        // A link without a host, such as a relative path, skips the rewrite, and contains() also
        // matches longer hosts that include coupon.jd.
        if (!TextUtils.isEmpty(parse.getHost())) {
            if (parse.getHost().contains("coupon.jd")) {
                // Only the encoded query of the original is kept; its path and fragment are
                // dropped. For example, a coupon.jd link with query key=abc&roleId=1 becomes the
                // fixed show.action address followed by key=abc&roleId=1.
                StringBuffer linkBuffer = new StringBuffer();
                linkBuffer.append("https://").append("coupon.m.jd.com/coupons/show.action?");
                // With no query, the result ends in a bare question mark.
                linkBuffer.append(TextUtils.isEmpty(parse.getEncodedQuery()) ? "" : parse.getEncodedQuery());
                return linkBuffer.toString();
            }
        }
        return link;
    }

    private void tbLink(FragmentActivity activity, String actId, Zhm zhm) {
        tbLinkNet(UserConstant.getSessionIdNull(), actId)
                .to(AutoDispose
                        .autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ActInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<ActInfo> respose) {
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null) {
                                    if (!TextUtils.isEmpty(respose.data.clickUrl)) {
                                        AliTradeCaller.getInstance().openByUrl(activity, respose.data.clickUrl);
                                        return;
                                    }
                                }
                            }
                        }
                        if (zhm != null) {
                            AliTradeCaller.getInstance().openTB(activity, null, zhm.tbItem);
                        }
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                    }
                });
    }

    private Observable<BaseRespose<ActInfo>> tbLinkNet(String sessionID, String actId) {
        return Api.getDefault(1)
                .getActInfo(sessionID, actId)
                .map(new RxFunc<ResponseBody, BaseRespose<ActInfo>>() {
                    @Override
                    public BaseRespose<ActInfo> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<ActInfo> result = null;
                        if (!TextUtils.isEmpty(json)) {
                            result = new Gson().fromJson(json, new TypeToken<BaseRespose<ActInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Callers that pass a link here directly bypass convertValidPath.
     */
    public void jdLink(AppCompatActivity activity, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // The subscription is disposed when the activity reaches ON_DESTROY, so no result handler
        // runs after that point.
        jdLinkNet(UserConstant.getSessionIdNull(), link)
                .to(AutoDispose
                        .autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult linkResult) {
                        // Only code "0" with a non-empty link uses the converted link. A null
                        // result, any other code or an empty link falls through to the original
                        // link below.
                        if (linkResult != null) {
                            if (TextUtils.equals(linkResult.code, "0")) {
                                if (!TextUtils.isEmpty(linkResult.link)) {
                                    JDCallManager.getInstance().jdURLChecker(activity, linkResult.link);
                                    return;
                                }
                            } else if (TextUtils.equals(linkResult.code, "-1")) {
                            }

                        }
                        // Fallback, so the user still reaches the unconverted target.
                        JDCallManager.getInstance().jdURLChecker(activity, link);
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // A failed request opens nothing and only toasts the error text; an empty
                        // message shows nothing at all.
                        if (TextUtils.isEmpty(error)) {
                            return;
                        }
                        ToastUtil.showShort(error);
                    }
                });
    }

    /**
     * Reads the body as JSON text and decodes it with Gson. Empty text skips decoding and passes
     * null to RxBaseRespose.checkNull, the last step before the scheduler transform.
     */
    private Observable<LinkResult> jdLinkNet(String sessionID, String link) {
        return Api.getDefault(1)
                .convertJDLink(sessionID, link)
                .map(new RxFunc<ResponseBody, LinkResult>() {
                    @Override
                    public LinkResult action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        LinkResult result = null;
                        if (!TextUtils.isEmpty(json)) {
                            result = new Gson().fromJson(json, new TypeToken<LinkResult>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
