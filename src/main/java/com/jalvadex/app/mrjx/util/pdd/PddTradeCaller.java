/*
 * Turns Pinduoduo goods, raw links and detail requests into server-generated links and opens them,
 * either in the Pinduoduo app or in the in-app browser. startPdd and startPddGen first wait for
 * LoginManager's bind-WeChat check, then show a zero-rebate warning. The warning is skipped for
 * goods whose show0Hint() is false, and the flow goes on only when button id 0 is clicked. Each
 * flow then calls one of the *Net methods, which query Api.getDefault(1), parse the body with Gson
 * into BaseRespose and deliver it through io_main. A "0" code counts as success, and the result
 * reaches the open overloads. pddGetLink and pddDetail instead hand successful results to a
 * caller-supplied callback.
 */
package com.jalvadex.app.mrjx.util.pdd;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.PDDUrlGen;
import com.jalvadex.app.mrjx.bean.vo.PddResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class PddTradeCaller {

    private PddTradeCaller() {
    }

    /**
     * Lazily created shared instance. The class keeps no other state, so every request carries its
     * own inputs.
     */
    private static PddTradeCaller mInstance;

    public static PddTradeCaller getInstance() {
        if (mInstance == null) {
            synchronized (PddTradeCaller.class) {
                if (mInstance == null) {
                    mInstance = new PddTradeCaller();
                }
            }
        }
        return mInstance;
    }

    // Opens mobile web links in the Pinduoduo app when it is installed, otherwise in the in-app browser
    private void open(Activity activity, String url) {
        // An empty or null URL is a no-op.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // pdd stays null when the Pinduoduo package is not installed or the URL lacks the
        // mobile.yangkeduo.com host, and in that case the URL opens in JTAliBrowserActivity.
        String pdd = null;
        if (AppUtils.isInstalled(UIUtils.getContext(), "com.xunmeng.pinduoduo")) {
            if (url.contains("http://mobile.yangkeduo.com")) {
                pdd = url.replace("http://mobile.yangkeduo.com", "pinduoduo://com.xunmeng.pinduoduo");
            } else if (url.contains("https://mobile.yangkeduo.com")) {
                pdd = url.replace("https://mobile.yangkeduo.com", "pinduoduo://com.xunmeng.pinduoduo");
            } else if (url.contains("http://mobile.yangkeduo.com")) {
                pdd = url.replace("https://mobile.yangkeduo.com", "pinduoduo://com.xunmeng.pinduoduo");
            } else if (url.contains("https://mobile.yangkeduo.com")) {
                pdd = url.replace("https://mobile.yangkeduo.com", "pinduoduo://com.xunmeng.pinduoduo");
            }
            // A rewritten URL opens in the app and returns early. Anything else falls through to
            // the browser.
            if (!TextUtils.isEmpty(pdd)) {
                AppUtils.openPdd(activity, pdd);
                return;
            }
        }
        JTAliBrowserActivity.startAction(activity, url);
    }

    /**
     * A null result does nothing. With the app installed, a non-empty schemaUrl opens directly.
     * Otherwise the plain url goes through the host rewrite above, which falls back to the browser
     * when needed.
     */
    private void open(Activity activity, PddResult pddResult) {
        if (pddResult == null) {
            return;
        }
        if (AppUtils.isInstalled(UIUtils.getContext(), "com.xunmeng.pinduoduo")) {
            if (!TextUtils.isEmpty(pddResult.schemaUrl)) {
                AppUtils.openPdd(activity, pddResult.schemaUrl);
            } else {
                open(activity, pddResult.url);
            }
        } else {
            open(activity, pddResult.url);
        }
    }


    /**
     * Null goods return at once. After the bind check succeeds, goods whose show0Hint() is true
     * get the warning first and convert only on id 0. Other goods convert immediately. onFailed is
     * empty, so a failed bind drops the request.
     */
    public void startPdd(final FragmentActivity activity, final PDDGoods goods) {
        if (goods == null) {
            return;
        }
        LoginManager.setBindWXCallback(activity, false, new IBindCallback() {
            @Override
            public void onSucess() {
                if (goods != null) {
                    if (goods.show0Hint()) {
                        pddHintDialog(activity, new IDClickCallback() {
                            @Override
                            public void onClick(int id) {
                                if (id == 0) {
                                    convertStartPdd(activity, goods);
                                }
                            }
                        });
                    } else {
                        convertStartPdd(activity, goods);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * The warning is always shown here. On id 0 a non-empty url goes to pddDetailByZsUrl. The
     * empty check comes after the dialog, so the dialog still appears for an empty url.
     */
    public void startPdd(final FragmentActivity activity, final String url) {
        LoginManager.setBindWXCallback(activity, false, new IBindCallback() {
            @Override
            public void onSucess() {
                pddHintDialog(activity, new IDClickCallback() {
                    @Override
                    public void onClick(int id) {
                        if (id == 0) {
                            if (TextUtils.isEmpty(url)) {
                                return;
                            }
                            pddDetailByZsUrl(activity, url);
                        }
                    }
                });
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Same gate as the url overload of startPdd, but the url and resourceType go to
     * pddDetailByUrl, which asks the URL-generation endpoint for a link.
     */
    public void startPddGen(final FragmentActivity activity, final String url, final String resourceType) {
        LoginManager.setBindWXCallback(activity, false, new IBindCallback() {
            @Override
            public void onSucess() {
                pddHintDialog(activity, new IDClickCallback() {
                    @Override
                    public void onClick(int id) {
                        if (id == 0) {
                            pddDetailByUrl(activity, url, resourceType);
                        }
                    }
                });
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Builds the warning with a title saying the item risks zero rebate, a body advising users to
     * pick goods inside this app, two button labels and a final true. HintSureFragment reports the
     * clicked button id through idCallback, and every caller here continues only on id 0.
     */
    private void pddHintDialog(FragmentActivity activity, IDClickCallback idCallback) {
        DialogFragmentManager manager = DialogFragmentManager.getInstance();
        HintInfo hintInfo = new HintInfo("本商品有0返利风险",
                "建议从京淘挑选拼多多商品购买得返利\n从拼多多APP复制标题商品不会获得返利哦", "任性购买", "我知道了", true);
        manager.show(activity, HintSureFragment.class, hintInfo, idCallback);
    }


    /**
     * Requests a link for the goods' searchId and sign with generateSchemaUrl set to true, then
     * opens the result. A failure code shows errmsg when it is present. A transport error shows
     * the RxThrowable message. A "0" code without data does nothing.
     */
    private void convertStartPdd(final FragmentActivity activity, final PDDGoods goods) {
        // The request sends the stored session id, the goods' searchId and goodsSign(). The
        // subscription is disposed at the activity's ON_DESTROY.
        pddLinkNet(UserConstant.getSessionIdNull(), goods.searchId, goods.goodsSign(), null, true, null)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<PddResult>>() {
                    @Override
                    protected void _onNext(BaseRespose<PddResult> respose) {
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null) {
                                    open(activity, respose.data);
                                }
                            } else {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    ToastUtil.showShort(respose.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        // The message is toasted without an empty check, unlike the error handling
                        // in PddGoodsShare.
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Same response handling as the goods overload. The request carries only the stored session
     * id, generateSchemaUrl=true and the url as itemId.
     */
    private void convertStartPdd(final FragmentActivity activity, final String url) {
        pddLinkNet(UserConstant.getSessionIdNull(), null, null, null, true, url)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<PddResult>>() {
                    @Override
                    protected void _onNext(BaseRespose<PddResult> respose) {
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null) {
                                    open(activity, respose.data);
                                }
                            } else {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    ToastUtil.showShort(respose.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Uses the caller's sessionId instead of the stored one. A "0" code with non-null data goes to
     * callback.showDialog, and a null callback discards it. Other codes toast errmsg when it is
     * present, and transport errors toast the message.
     */
    public void pddGetLink(FragmentActivity activity,
                           String sessionId, String searchId, String goodsSign, final PDDURLCallback callback) {
        pddLinkNet(sessionId, searchId, goodsSign, null, true, null)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<PddResult>>() {
                    @Override
                    protected void _onNext(BaseRespose<PddResult> respose) {
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null) {
                                    if (callback != null) {
                                        callback.showDialog(respose.data);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    ToastUtil.showShort(respose.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Every caller in this class passes generateSchemaUrl=true and generateWeApp=null. An empty
     * body skips Gson and passes null to RxBaseRespose.checkNull. The result is delivered through
     * io_main.
     */
    private Observable<BaseRespose<PddResult>> pddLinkNet(String session_id, java.lang.String searchId, java.lang.String goods_sign,
                                                          java.lang.Boolean generateWeApp,
                                                          java.lang.Boolean generateSchemaUrl,
                                                          java.lang.String itemId) {
        return Api.getDefault(1)
                .getPddLink(session_id, searchId, goods_sign, generateWeApp, generateSchemaUrl, itemId)
                .map(new RxFunc<ResponseBody, BaseRespose<PddResult>>() {
                    @Override
                    public BaseRespose<PddResult> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<PddResult> share = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            share = gson.fromJson(json, new TypeToken<BaseRespose<PddResult>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(share);
                    }
                }).compose(RxSchedulers.<BaseRespose<PddResult>>io_main());
    }


    /**
     * Same shape as pddGetLink, but requests goods details and delivers the PDDGoods to
     * PDDGoodsCallback.showDialog. Failures only toast.
     */
    public void pddDetail(FragmentActivity activity,
                          String sessionId, String searchId, String goodsSign, final PDDGoodsCallback callback) {
        pddDetailNet(sessionId, searchId, goodsSign)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<PDDGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<PDDGoods> respose) {
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null) {
                                    if (callback != null) {
                                        callback.showDialog(respose.data);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    ToastUtil.showShort(respose.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Same parsing as the link request. An empty body passes null to RxBaseRespose.checkNull, and
     * otherwise Gson reads BaseRespose<PDDGoods> through a TypeToken.
     */
    private Observable<BaseRespose<PDDGoods>> pddDetailNet(String sessionId, java.lang.String searchId, java.lang.String goodsSign) {
        return Api.getDefault(1)
                .pddDetail(sessionId, searchId, goodsSign)
                .map(new RxFunc<ResponseBody, BaseRespose<PDDGoods>>() {
                    @Override
                    public BaseRespose<PDDGoods> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<PDDGoods> share = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            share = gson.fromJson(json, new TypeToken<BaseRespose<PDDGoods>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(share);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<PDDGoods>>io_main());
    }


    private void pddDetailByUrl(final FragmentActivity activity, final String url, String resourceType) {
        pddUrlGenNet(true, url, resourceType)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<PDDUrlGen>>() {
                    @Override
                    protected void _onNext(BaseRespose<PDDUrlGen> respose) {
                        // On code "0", a non-empty data.link() opens. Otherwise the original url
                        // opens. On a non-"0" code with a non-empty errmsg, code "-2" only toasts,
                        // and any other code opens the original url. A non-"0" code with an empty
                        // errmsg does nothing. For example, code "5" with errmsg "busy" opens url,
                        // and code "-2" with "busy" just toasts.
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null && !TextUtils.isEmpty(respose.data.link())) {
                                    PddTradeCaller.this.open(activity, respose.data.link());
                                } else {
                                    PddTradeCaller.this.open(activity, url);
                                }
                            } else {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    if (TextUtils.equals(respose.code, "-2")) {
                                        ToastUtil.showShort(respose.errmsg);
                                    } else {
                                        PddTradeCaller.this.open(activity, url);
                                    }
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        // Transport or parsing errors only toast. The original url is not opened
                        // here.
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * The session id is read when the request is built, and callers here always pass
     * generateWeApp=true.
     */
    private Observable<BaseRespose<PDDUrlGen>> pddUrlGenNet(java.lang.Boolean generateWeApp, java.lang.String url, java.lang.String resourceType) {
        return Api.getDefault(1)
                .pddUrlGen(UserConstant.getSessionIdNull(), generateWeApp, url, resourceType)
                .map(new RxFunc<ResponseBody, BaseRespose<PDDUrlGen>>() {
                    @Override
                    public BaseRespose<PDDUrlGen> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<PDDUrlGen> share = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            share = gson.fromJson(json, new TypeToken<BaseRespose<PDDUrlGen>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(share);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<PDDUrlGen>>io_main());
    }


    /**
     * Same outcome rules as pddDetailByUrl, including the "-2" toast. On success it reads
     * PddResult.url and sends it through the String open overload, so schemaUrl is not used on
     * this path.
     */
    private void pddDetailByZsUrl(final FragmentActivity activity, final String url) {
        pddZsUrlGenNet(url).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<PddResult>>() {
                    @Override
                    protected void _onNext(BaseRespose<PddResult> respose) {
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null && !TextUtils.isEmpty(respose.data.url)) {
                                    PddTradeCaller.this.open(activity, respose.data.url);
                                } else {
                                    PddTradeCaller.this.open(activity, url);
                                }
                            } else {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    if (TextUtils.equals(respose.code, "-2")) {
                                        ToastUtil.showShort(respose.errmsg);
                                    } else {
                                        PddTradeCaller.this.open(activity, url);
                                    }
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Sends the stored session id and the source URL. An empty body passes null to
     * RxBaseRespose.checkNull. Otherwise Gson reads BaseRespose<PddResult>, and io_main is
     * composed last.
     */
    private Observable<BaseRespose<PddResult>> pddZsUrlGenNet(java.lang.String sourceUrl) {
        return Api.getDefault(1)
                .pddZsUrlGen(UserConstant.getSessionIdNull(), sourceUrl)
                .map(new RxFunc<ResponseBody, BaseRespose<PddResult>>() {
                    @Override
                    public BaseRespose<PddResult> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<PddResult> share = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            share = gson.fromJson(json, new TypeToken<BaseRespose<PddResult>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(share);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<PddResult>>io_main());
    }
}
