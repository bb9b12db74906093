/*
 * Turns a goods reference into a link, then either opens it or returns it through a JDURLCallback;
 * it also fetches share-page info. startJD first waits for LoginManager's bind check.
 * convertStartJD then picks a converter by the runtime type of the goods object and by
 * JTConvertEnum. The three converters are created on first use, reused across calls and dropped by
 * onDestory. shareInfo runs a separate request that prepares SKU data through RxGood before the
 * callback sees it.
 */
package com.jalvadex.app.mrjx.ui.jd.convert;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareInfoCallback;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

/**
 * Each converter field stays null until the matching overload first needs it.
 */
public class JTConvert {
    private ArticleConvertLink mArticleConvert;
    private BaseConverLink mNormalConvert;
    private BaseConverLink mSortConvert;

    /**
     * The JVM initializes Holder on its first access, so the instance is built once, lazily,
     * without explicit locking.
     */
    public static JTConvert getInstance() {
        return Holder.mInstance;
    }

    private JTConvert() {

    }

    /**
     * These overloads pass a null callback. On the convertLink path the result then goes nowhere,
     * because callback() skips null.
     */
    public void startJD(final AppCompatActivity activity, final String itemId,final  Long pUserId, final Long lotteryId, final String sourceCode, final JTConvertEnum convertHandle) {
        startJD(activity, itemId, pUserId, lotteryId, sourceCode, convertHandle, null);
    }

    public void startJD(final AppCompatActivity activity, Goods goods,final  Long pUserId,final Long lotteryId,final String sourceCode,final JTConvertEnum convertHandle) {
        startJD(activity, goods, pUserId, lotteryId, sourceCode, convertHandle, null);
    }

    /**
     * 跳转京东的
     */
    public void startJD(final AppCompatActivity activity, final Object goods,final Long pUserId, final Long lotteryId, final String sourceCode, final JTConvertEnum convertHandle, final JDURLCallback callback){
        // Null goods stop here, before any bind check. Conversion runs only from onSucess;
        // onFailed does nothing, so neither a converter nor the callback is reached.
        if (goods == null) return;
        LoginManager.setBindWXCallback(activity, false, new IBindCallback() {
            @Override
            public void onSucess() {
                convertStartJD(activity, goods, pUserId, lotteryId, sourceCode, convertHandle,callback);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     *  获取分享页基本信息
     * */
    public void shareInfo(LifecycleOwner owner, String session, Long mappingId, IShareInfoCallback callback) {
        shareInfoImpl(owner, session, mappingId, callback);
    }

    private void convertStartJD(final AppCompatActivity activity, final Object goods, final Long pUserId, final Long lotteryId, final String sourceCode, final JTConvertEnum convertHandle, final JDURLCallback callback) {
        if (goods == null) return;
        // The session is read once and used by whichever branch runs.
        String sessionId = UserConstant.getSessionIdNull();
        // Long and String both go to the article itemId overload. Example: goods = 42L becomes
        // "42" and reaches mArticleConvert. Any type other than Long, String or Goods is ignored.
        if (goods instanceof Long) {
            String id = String.valueOf(goods);
            // Any convertHandle other than STARTJD, null included, takes the convertLink path.
            if (convertHandle == JTConvertEnum.STARTJD) {
                // The activity serves as both Activity and LifecycleOwner, so the request is
                // disposed when the activity is destroyed.
                convertStartJD(activity, activity, sessionId, id, pUserId, lotteryId, sourceCode, callback);
            } else {
                convertLink(activity, activity, sessionId, id, pUserId, lotteryId, sourceCode, callback);
            }
        } else if (goods instanceof String) {
            String id = (String) goods;
            if (convertHandle == JTConvertEnum.STARTJD) {
                convertStartJD(activity, activity, sessionId, id, pUserId, lotteryId,sourceCode, callback);
            } else {
                convertLink(activity, activity, sessionId,  id, pUserId, lotteryId,sourceCode, callback);
            }
        } else if (goods instanceof Goods) {
            Goods good = (Goods) goods;
            // A positive skuId selects the numeric overload. A null or 0 skuId falls back to the
            // sku string with couponLink. Example: skuId = 0 goes to the SortConvertLink path.
            if (good.skuId != null && good.skuId > 0) {
                if (convertHandle == JTConvertEnum.STARTJD) {
                    convertStartJD(activity, activity, sessionId, good.skuId, good.couponId(), pUserId, lotteryId,sourceCode, callback);
                } else {
                    convertLink(activity, activity, sessionId, good.skuId, good.couponId(), pUserId, lotteryId,sourceCode, callback);
                }
            } else {
                if (convertHandle == JTConvertEnum.STARTJD) {
                    convertStartJD(activity, activity, sessionId, good.sku, good.couponLink(), pUserId, lotteryId,sourceCode, callback);
                } else {
                    convertLink(activity, activity, sessionId, good.sku, good.couponLink(), pUserId, lotteryId,sourceCode, callback);
                }
            }
        }
    }

    /**
     * Numeric skuId requests go to NormalConvertLink, which is kept until onDestory.
     */
    void convertStartJD(Activity activity, LifecycleOwner owner, String session, Long skuId, Long couponId
            , Long pUserId, Long lotteryId, String sourceCode, JDURLCallback callback) {
        if (mNormalConvert == null) {
            mNormalConvert = new NormalConvertLink();
        }
        mNormalConvert.convertStartJD(activity, owner, session, skuId, couponId, pUserId, lotteryId, sourceCode, callback);
    }

    void convertStartJD(Activity activity, LifecycleOwner owner, String session, Integer askId
            , Long pUserId, Long lotteryId, Long redpackeId, Long gifsId, String sourceCode, JDURLCallback callback) {
    }

    /**
     * String sku requests go to SortConvertLink, which is likewise created once and kept.
     */
    void convertStartJD(Activity activity, LifecycleOwner owner, String session, final String sku
            , String couponLink, final Long pUserId, final Long lotteryId, String sourceCode, final JDURLCallback callback) {
        if (mSortConvert == null) {
            mSortConvert = new SortConvertLink();
        }
        mSortConvert.convertStartJD(activity, owner, session, sku, couponLink, pUserId, lotteryId,sourceCode, callback);
    }

    /**
     * Article itemId requests go to ArticleConvertLink.
     */
    void convertStartJD(final Activity activity, final LifecycleOwner owner, final String session, final String itemId,
                        final Long pUserId, final Long lotteryId, final String sourceCode, final JDURLCallback callback) {
        if (mArticleConvert == null) {
            mArticleConvert = new ArticleConvertLink();
        }
        mArticleConvert.convertStartJD(activity, owner, session, itemId, pUserId, lotteryId, sourceCode, callback);
    }

    /**
     * Shares its converter instance with the matching convertStartJD overload.
     */
    void convertLink(Activity activity, LifecycleOwner owner, String session
            , final Long skuId, final Long couponId, final Long pUserId, final Long lotteryId, final String sourceCode, final JDURLCallback callback) {
        if (mNormalConvert == null) {
            mNormalConvert = new NormalConvertLink();
        }
        mNormalConvert.convertLink(activity, owner, session, skuId, couponId, pUserId, lotteryId, sourceCode, callback);
    }

    void convertLink(Activity activity, LifecycleOwner owner, String session, Integer askId
            , Long pUserId,  Long lotteryId, Long redpackeId, Long gifsId, String sourceCode, final JDURLCallback callback) {
    }

    void convertLink(Activity activity, LifecycleOwner owner, String session, final String sku
            , String couponLink, final Long pUserId, final Long lotteryId, String sourceCode, final JDURLCallback callback) {
        if (mSortConvert == null) {
            mSortConvert = new SortConvertLink();
        }
        mSortConvert.convertLink(activity, owner, session, sku, couponLink, pUserId, lotteryId,sourceCode, callback);
    }

    void convertLink(Activity activity, LifecycleOwner owner, String session, final String itemId,
                     final Long pUserId, final Long lotteryId, final String sourceCode, final JDURLCallback callback) {
        if (mArticleConvert == null) {
            mArticleConvert = new ArticleConvertLink();
        }
        mArticleConvert.convertLink(activity, owner, session, itemId, pUserId, lotteryId, sourceCode, callback);
    }

    /**
     * The request is bound to the owner's ON_DESTROY. Errors become a BaseRespose with code
     * "-9999" and the message, so the callback gets the same object type for either outcome.
     */
    private void shareInfoImpl(LifecycleOwner owner, String session, Long mappingId, final IShareInfoCallback callback) {
        shareInfoNet(session, mappingId)
                .to(AutoDispose.<BaseRespose<ShareInfo>>autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ShareInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<ShareInfo> respose) {
                        if (callback != null) {
                            callback.info(respose);
                        }
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (callback != null) {
                            callback.info(new BaseRespose<ShareInfo>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * Parsing runs inside map, so RxGood has already set up the SKU data before the subscriber
     * receives it.
     */
    private Observable<BaseRespose<ShareInfo>> shareInfoNet(String session, Long mappingId) {
        return Api.getDefault(1)
                .shareInfoOrder(session, mappingId)
                .map(new RxFunc<ResponseBody, BaseRespose<ShareInfo>>() {
                    @Override
                    public BaseRespose<ShareInfo> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<ShareInfo> t = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            t = gson.fromJson(json, new TypeToken<BaseRespose<ShareInfo>>() {
                            }.getType());
                        }
                        if (t != null && t.data != null) {
                            // skuInfo takes precedence; itemInfo is used only when skuInfo is
                            // null.
                            if (t.data.skuInfo != null) {
                                RxGood.initSKU(t.data.skuInfo);
                            } else if (t.data.itemInfo != null) {
                                RxGood.initTBSKU(t.data.itemInfo);
                            }
                        }
                        // Applied after the SKU setup, including to the null left by an empty
                        // body.
                        t = RxBaseRespose.checkNull(t);
                        return t;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<ShareInfo>>io_main());
    }

    /**
     * The next convert call creates fresh converters.
     */
    public void onDestory() {
        mNormalConvert = null;
        mArticleConvert = null;
        mSortConvert = null;
    }

    private static class Holder {
        private final static JTConvert mInstance = new JTConvert();
    }
}
