/*
 * Shares goods, Zhm entries and ShareInfo records to WeChat, either to a chat through
 * ShareSDKUtils.shareWXMINI or to Moments as a drawn image. The public share overloads choose the
 * route by comparing platform with Wechat.NAME or WechatMoments.NAME, and any other name does
 * nothing. The chat route has a drawing factory build a bitmap from the item's image URL and hands
 * it to shareWXMINI. The Moments route first shortens the item's link body through the API and
 * then requests a mini-program QR code whose scene carries the short id. A factory then draws the
 * item together with that QR code, and the bitmap is shared through a lazily created
 * ShareMobDelegate. onDestory releases the factories, the tip and that delegate.
 */
package com.jalvadex.app.mrjx.util.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.Shorten;
import com.jalvadex.app.mrjx.bean.vo.UnlimitQrcode;
import com.jalvadex.app.mrjx.callback.share.IDrawBGCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.action.PDDWXMomentMiniFactory;
import com.jalvadex.app.mrjx.ui.action.TBWXMomentMiniFactory;
import com.jalvadex.app.mrjx.ui.action.WXMiniFactory;
import com.jalvadex.app.mrjx.ui.action.WXMomentMiniFactory;
import com.jalvadex.app.mrjx.ui.action.WXWMMiniFactory;
import com.jalvadex.app.mrjx.ui.action.WXWMMomentMiniFactory;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 微信分享
 */
public class ShareWXminiUtils extends BaseShare {

    /**
     * 分享
     *
     * @param platform 分享平台
     * @param sku      参数
     * @param link     商品详情链接
     */
    public static void share(FragmentActivity activity, String platform, Goods sku, LinkResult link) {
        // The chat route draws from the goods' shareImg and the Moments route from the goods
        // itself. A null sku does nothing, but link must be non-null on both routes because
        // setGoods is called on it.
        if (TextUtils.equals(Wechat.NAME, platform)) {
            if (sku != null) {
                // shareWX passes only link on to shareWXMINI, so the goods has to be attached to
                // link before the call.
                link.setGoods(sku);
                shareWX(sku.shareImg(), link);
            }
        } else if (TextUtils.equals(WechatMoments.NAME, platform)) {
            if (sku != null) {
                link.setGoods(sku);
                shareWXMomentsReady(activity, sku, link);
            }
        }
    }

    /**
     * 分享
     *
     * @param platform 分享平台
     * @param sku      参数
     * @param link     商品详情链接
     */
    public static void share(FragmentActivity activity, String platform, TBGoods sku, LinkResult link) {
        // Same routing as the Goods overload, except that the image comes from img() and the goods
        // is stored with setTbGoods.
        if (TextUtils.equals(Wechat.NAME, platform)) {
            if (sku != null) {
                link.setTbGoods(sku);
                shareWX(sku.img(), link);
            }
        } else if (TextUtils.equals(WechatMoments.NAME, platform)) {
            if (sku != null) {
                link.setTbGoods(sku);
                shareWXMomentsReady(activity, sku, link);
            }
        }
    }

    /**
     * 分享
     *
     * @param platform 分享平台
     * @param sku      参数
     * @param link     商品详情链接
     */
    public static void share(FragmentActivity activity, String platform, PDDGoods sku, LinkResult link) {
        // Same routing again for PDD goods, stored with setPddGoods; the Moments route ends in the
        // PDD drawing factory.
        if (TextUtils.equals(Wechat.NAME, platform)) {
            if (sku != null) {
                link.setPddGoods(sku);
                shareWX(sku.img(), link);
            }
        } else if (TextUtils.equals(WechatMoments.NAME, platform)) {
            if (sku != null) {
                link.setPddGoods(sku);
                shareWXMomentsReady(activity, sku, link);
            }
        }
    }

    /**
     * 分享
     *
     * @param platform   分享平台
     * @param mappingId  参数
     * @param shareInfo  分享信息
     */
    public static void share(FragmentActivity activity, String platform, Long mappingId,  ShareInfo shareInfo) {
        // Only shareInfo is checked here. mappingId goes on unchecked and becomes the link body on
        // the Moments route.
        if (shareInfo == null) return;
        if (TextUtils.equals(Wechat.NAME, platform)) {
            shareWX(mappingId, shareInfo);
        } else if (TextUtils.equals(WechatMoments.NAME, platform)) {
            shareWXMomentsReady(activity, mappingId, shareInfo);
        }
    }

    /**
     * 分享
     *
     * @param platform 分享平台
     * @param zhm      参数
     */
    public static void share(FragmentActivity activity, String platform, Zhm zhm, LinkResult link) {
        // The Zhm is attached only when link exists. The chat route can therefore still reach
        // shareWX, which returns on its own when link is null.
        if (link != null) {
            link.setZhm(zhm);
        }
        if (TextUtils.equals(Wechat.NAME, platform)) {
            if (zhm != null) {
                shareWX(zhm.shareImg(), link);
            }
        } else if (TextUtils.equals(WechatMoments.NAME, platform)) {
            if (zhm != null) {
                // For Moments, the Zhm's own sku is shared as ordinary goods through the Goods
                // flow, and link must be non-null on this branch.
                link.setGoods(zhm.sku);
                shareWXMomentsReady(activity, zhm.sku, link);
            }
        }
    }

    /**
     * 分享外卖
     *
     * @param mappingId
     * @param shareInfo
     */
    private static void shareWMWX(final Long mappingId, final ShareInfo shareInfo) {
        // Takeaway share for the chat route; only records with orderInfo go on.
        if (shareInfo == null || shareInfo.orderInfo == null) {
            return;
        }
        String shopType = null;
        // The four order-type checks are tried in order, and the first match sets shopType to
        // WMEnum's name for that type's id.
        if (shareInfo.orderInfo.isMTWM()) {
            //美团外卖
            shopType = WMEnum.idToName(WMEnum.MTWM.getId());
        } else if (shareInfo.orderInfo.isMTMC()) {
            //美团买菜
            shopType = WMEnum.idToName(WMEnum.MTMC.getId());
        } else if (shareInfo.orderInfo.isELMWM()) {
            //饿了么外卖
            shopType = WMEnum.idToName(WMEnum.ELMWM.getId());
        } else if (shareInfo.orderInfo.isELMMC()) {
            //饿了么买菜
            shopType = WMEnum.idToName(WMEnum.ELMMC.getId());
        }
        // An order matching none of the four types, or an id with no name, leaves shopType empty,
        // and nothing is drawn or shared.
        if (TextUtils.isEmpty(shopType)) {
            return;
        }
        // The callback is registered before create so that it is in place when drawing finishes.
        // The true flag passed to shareWXMINI marks this as the takeaway share; the goods routes
        // pass false there.
        WXWMMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                ShareSDKUtils.shareWXMINI(Wechat.NAME, bitmap, mappingId, shareInfo, true, false);
            }

            // On the chat routes a failed drawing is ignored: no toast is shown and neither the
            // loading nor the tip is closed.
            @Override
            public void onFailed(String error) {
            }
        });
        WXWMMiniFactory.getInstance().create(shopType);
    }

    /**
     * 分享
     *
     * @param mappingId
     * @param shareInfo
     */
    private static void shareWX(final Long mappingId, final ShareInfo shareInfo) {
        // Takeaway records leave here for shareWMWX, which draws from the shop type instead of an
        // item image.
        if (shareInfo.isWM()) {
            shareWMWX(mappingId, shareInfo);
            return;
        }
        // The image comes from the first item present: goods, then PDD goods, then itemInfo and
        // itemInfoPlain, each guarded by its same-named check method. If none applies, icoUrl
        // stays null and is still passed to create.
        String icoUrl = null;
        if (shareInfo.skuInfo != null) {
            icoUrl = shareInfo.skuInfo.shareImg();
        } else if (shareInfo.pddGoods != null) {
            icoUrl = shareInfo.pddGoods.img();
        } else if (shareInfo.itemInfo()) {
            icoUrl = shareInfo.itemInfo.img();
        } else if (shareInfo.itemInfoPlain()) {
            icoUrl = shareInfo.itemInfoPlain.img();
        }
        WXMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Unlike the LinkResult route, this call hands on mappingId and the whole
                // shareInfo rather than a link.
                ShareSDKUtils.shareWXMINI(Wechat.NAME, bitmap, mappingId, shareInfo, false, false);
            }

            @Override
            public void onFailed(String error) {
            }
        });
        WXMiniFactory.getInstance().create(icoUrl);
    }

    /**
     * 分享微信
     *
     * @param link
     */
    private static void shareWX(final String icoUrl, final LinkResult link) {
        // Either null argument ends the share before the factory is touched, so the callback
        // registered earlier stays in place.
        if (icoUrl == null) {
            return;
        }
        if (link == null) {
            return;
        }
        WXMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                ShareSDKUtils.shareWXMINI(Wechat.NAME, bitmap, link, false);
            }

            @Override
            public void onFailed(String error) {
            }
        });
        WXMiniFactory.getInstance().create(icoUrl);
    }

    /**
     * 分享朋友圈
     *
     * @param activity
     * @param mappingId
     * @param shareInfo
     */
    private static void shareWXMomentsReady(FragmentActivity activity, Long mappingId, ShareInfo shareInfo) {
        // The body built from mappingId is shortened first, and its failure stops the flow. The
        // scene sent is the short id, as in the goods variants.
        final String body = ShareInfo.likeBody(mappingId);
        // The two requests run in sequence, because flatMap starts the QR code request only once
        // the shorten response arrives. apply reads shortenBaseRespose.data.id directly, so a
        // response without data throws there and ends the chain as an error.
        Observable.just(shorten(UserConstant.getSessionIdNull(), body)
                .flatMap(new Function<BaseRespose<Shorten>, Observable<UnlimitQrcode>>() {
                    @Override
                    public Observable<UnlimitQrcode> apply(BaseRespose<Shorten> shortenBaseRespose) throws Throwable {
                        final String scene = "id=" + shortenBaseRespose.data.id;
                        final String path = ShareSDKUtils.itemDetial();
                        // 240 is the requested width, and the color string is a JSON RGB value of
                        // 255, 85, 85.
                        return getUnlimitQrcode(UserConstant.getSessionIdNull(), scene, path,
                                240, (byte) 0, "{\"r\":\"255\",\"g\":\"85\",\"b\":\"85\"}", (byte) 0);
                    }
                })
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UnlimitQrcode>() {
                    @Override
                    protected void _onNext(UnlimitQrcode qrcode) {
                        // A code of "0" means the QR code was issued, and its qrcodeLink is drawn
                        // into the Moments image. Any other code shows errmsg when it is present,
                        // and a null qrcode is dropped. Neither of these cases closes the loading
                        // or the tip.
                        if (qrcode != null) {
                            if (TextUtils.equals("0", qrcode.code)) {
                                shareWXMoments(activity, mappingId, shareInfo, qrcode.qrcodeLink);
                            } else {
                                if (!TextUtils.isEmpty(qrcode.errmsg)) {
                                    ToastUtil.showShort(qrcode.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    // A failed request or parse shows the message and closes both the main loading
                    // and the tip.
                    @Override
                    public void _onError(String message) {
                        ToastUtil.showShort(message);
                        BaseShare.dismissMainLoading();
                        QMTipUtils.onDestory();
                    }
                }));
    }

    /**
     * 分享朋友圈
     *
     * @param activity
     * @param tbGoods
     * @param link
     */
    private static void shareWXMomentsReady(FragmentActivity activity, TBGoods tbGoods, LinkResult link) {
        // TB variant: the body comes from link.likeBody(false), so link must be non-null here. The
        // chain matches the ShareInfo one, and the final call goes to the TB drawing overload.
        final String body = link.likeBody(false);
        Observable.just(shorten(UserConstant.getSessionIdNull(), body)
                .flatMap(new Function<BaseRespose<Shorten>, Observable<UnlimitQrcode>>() {
                    @Override
                    public Observable<UnlimitQrcode> apply(BaseRespose<Shorten> shortenBaseRespose) throws Throwable {
                        final String scene = "id=" + shortenBaseRespose.data.id;
                        final String path = ShareSDKUtils.itemDetial();
                        return getUnlimitQrcode(UserConstant.getSessionIdNull(), scene, path,
                                240, (byte) 0, "{\"r\":\"255\",\"g\":\"85\",\"b\":\"85\"}", (byte) 0);
                    }
                })
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UnlimitQrcode>() {
                    @Override
                    protected void _onNext(UnlimitQrcode qrcode) {
                        if (qrcode != null) {
                            if (TextUtils.equals("0", qrcode.code)) {
                                shareWXMoments(activity, tbGoods, link, qrcode.qrcodeLink);
                            } else {
                                if (!TextUtils.isEmpty(qrcode.errmsg)) {
                                    ToastUtil.showShort(qrcode.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        ToastUtil.showShort(message);
                        BaseShare.dismissMainLoading();
                        QMTipUtils.onDestory();
                    }
                }));
    }

    /**
     * 分享朋友圈
     *
     * @param activity
     * @param pddGoods
     * @param link
     */
    private static void shareWXMomentsReady(FragmentActivity activity, PDDGoods pddGoods, LinkResult link) {
        // Same chain as the TB variant; only the final shareWXMoments overload, which draws PDD
        // goods, differs.
        final String body = link.likeBody(false);
        Observable.just(shorten(UserConstant.getSessionIdNull(), body)
                .flatMap(new Function<BaseRespose<Shorten>, Observable<UnlimitQrcode>>() {
                    @Override
                    public Observable<UnlimitQrcode> apply(BaseRespose<Shorten> shortenBaseRespose) throws Throwable {
                        final String scene = "id=" + shortenBaseRespose.data.id;
                        final String path = ShareSDKUtils.itemDetial();
                        return getUnlimitQrcode(UserConstant.getSessionIdNull(), scene, path,
                                240, (byte) 0, "{\"r\":\"255\",\"g\":\"85\",\"b\":\"85\"}", (byte) 0);
                    }
                })
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UnlimitQrcode>() {
                    @Override
                    protected void _onNext(UnlimitQrcode qrcode) {
                        if (qrcode != null) {
                            if (TextUtils.equals("0", qrcode.code)) {
                                shareWXMoments(activity, pddGoods, link, qrcode.qrcodeLink);
                            } else {
                                if (!TextUtils.isEmpty(qrcode.errmsg)) {
                                    ToastUtil.showShort(qrcode.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        ToastUtil.showShort(message);
                        BaseShare.dismissMainLoading();
                        QMTipUtils.onDestory();
                    }
                }));
    }

    /**
     * 分享朋友圈
     *
     * @param activity
     * @param sku
     * @param link
     */
    private static void shareWXMomentsReady(FragmentActivity activity, Goods sku, LinkResult link) {
        // Same chain for plain goods, ending in the Goods drawing overload.
        final String body = link.likeBody(false);
        Observable.just(shorten(UserConstant.getSessionIdNull(), body)
                .flatMap(new Function<BaseRespose<Shorten>, Observable<UnlimitQrcode>>() {
                    @Override
                    public Observable<UnlimitQrcode> apply(BaseRespose<Shorten> shortenBaseRespose) throws Throwable {
                        final String scene = "id=" + shortenBaseRespose.data.id;
                        final String path = ShareSDKUtils.itemDetial();
                        return getUnlimitQrcode(UserConstant.getSessionIdNull(), scene, path,
                                240, (byte) 0, "{\"r\":\"255\",\"g\":\"85\",\"b\":\"85\"}", (byte) 0);
                    }
                })
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UnlimitQrcode>() {
                    @Override
                    protected void _onNext(UnlimitQrcode qrcode) {
                        if (qrcode != null) {
                            if (TextUtils.equals("0", qrcode.code)) {
                                shareWXMoments(activity, sku, link, qrcode.qrcodeLink);
                            } else {
                                if (!TextUtils.isEmpty(qrcode.errmsg)) {
                                    ToastUtil.showShort(qrcode.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        ToastUtil.showShort(message);
                        BaseShare.dismissMainLoading();
                        QMTipUtils.onDestory();
                    }
                }));
    }

    /**
     * Shortens longUrl through API client 1 and parses the raw body by hand. RspJson2Bean extracts
     * the JSON text and Gson fills a BaseRespose<Shorten>. The TypeToken keeps the generic Shorten
     * type, which a plain class literal would lose to erasure.
     */
    private static Observable<BaseRespose<Shorten>> shorten(String sessionId, String longUrl) {
        return Api.getDefault(1).shorten(sessionId, longUrl)
                .map(new RxFunc<ResponseBody, BaseRespose<Shorten>>() {
                    @Override
                    public BaseRespose<Shorten> action(ResponseBody responseBody) {
                        BaseRespose<Shorten> shortenBaseRespose = null;
                        final String json = RspJson2Bean.getJson(responseBody);
                        // An empty body leaves the response null, and that null is still handed to
                        // RxBaseRespose.checkNull rather than returned directly.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<Shorten>>() {
                            }.getType();
                            shortenBaseRespose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(shortenBaseRespose);
                    }
                }).compose(RxSchedulers.io_main());
    }

    /**
     * 获取二维码信息
     *
     * @param sessionId
     * @param scene
     * @param page
     * @param width
     * @return QRCode
     */
    private static Observable<UnlimitQrcode> getUnlimitQrcode(String sessionId, String scene, String page,
                                                              int width, byte aiColor, String lineColor, byte isHyaline) {
        // The request also carries the mini-program appId read from the wxmini_appId string
        // resource, and both byte fields are sent as literal 0.
        return Api.getDefault(1).getUnlimitQrcode(sessionId, scene, page,
                width, (byte) 0, lineColor, (byte) 0,
                UIUtils.getString(R.string.wxmini_appId))
                .map(new RxFunc<Response<UnlimitQrcode>, UnlimitQrcode>() {
                    @Override
                    public UnlimitQrcode action(Response<UnlimitQrcode> response) {
                        // RspJson2Bean.getJson turns the retrofit Response into an UnlimitQrcode,
                        // which then goes through checkNull.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                }).compose(RxSchedulers.io_main());
    }

    /**
     * 分享朋友圈
     *
     * @param link
     */
    private static void shareWXMoments(FragmentActivity activity, final Goods sku, final LinkResult link, String qrcode) {
        // Either null ends the flow without calling the factory and without dismissing the loading
        // or the tip.
        if (sku == null) {
            return;
        }
        if (link == null) {
            return;
        }
        // On success the tip is closed before the bitmap goes to shareAction; on failure the main
        // loading is closed as well. link is only checked, and the image is drawn from sku and the
        // QR code URL alone.
        WXMomentMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                QMTipUtils.onDestory();
                shareAction(activity, WechatMoments.NAME, bitmap);
            }

            @Override
            public void onFailed(String error) {
                QMTipUtils.onDestory();
                BaseShare.dismissMainLoading();
            }
        });
        WXMomentMiniFactory.getInstance().create(sku, qrcode);
    }

    /**
     * 分享朋友圈
     *
     * @param link
     */
    private static void shareWXMoments(FragmentActivity activity, final TBGoods sku, final LinkResult link, String qrcode) {
        if (sku == null) {
            return;
        }
        if (link == null) {
            return;
        }
        // Same as the Goods variant, but using the TB drawing factory.
        TBWXMomentMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                QMTipUtils.onDestory();
                shareAction(activity, WechatMoments.NAME, bitmap);
            }

            @Override
            public void onFailed(String error) {
                QMTipUtils.onDestory();
                BaseShare.dismissMainLoading();
            }
        });
        TBWXMomentMiniFactory.getInstance().create(sku, qrcode);
    }

    /**
     * 分享朋友圈
     *
     * @param link
     */
    private static void shareWXMoments(FragmentActivity activity, final PDDGoods sku, final LinkResult link, String qrcode) {
        if (sku == null) {
            return;
        }
        if (link == null) {
            return;
        }
        // Same again with the PDD drawing factory.
        PDDWXMomentMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                QMTipUtils.onDestory();
                shareAction(activity, WechatMoments.NAME, bitmap);
            }

            @Override
            public void onFailed(String error) {
                QMTipUtils.onDestory();
                BaseShare.dismissMainLoading();
            }
        });
        PDDWXMomentMiniFactory.getInstance().create(sku, qrcode);
    }

    /**
     * 分享外卖朋友圈
     *
     * @param activity
     * @param shareInfo
     * @param qrcode
     */
    private static void shareWXWMMonmentMini(final FragmentActivity activity, final Long mappingId, final ShareInfo shareInfo, String qrcode) {
        // Takeaway image for Moments, drawn from shareInfo and the QR code URL; nothing is
        // null-checked before create.
        WXWMMomentMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                shareAction(activity, WechatMoments.NAME, bitmap);
                QMTipUtils.onDestory();
            }

            @Override
            public void onFailed(String error) {
                QMTipUtils.onDestory();
                BaseShare.dismissMainLoading();
            }
        });
        WXWMMomentMiniFactory.getInstance().create(shareInfo, qrcode);
    }

    /**
     * 分享朋友圈
     *
     * @param mappingId
     * @param shareInfo
     * @param qrcode
     */
    private static void shareWXMoments(final FragmentActivity activity, final Long mappingId, final ShareInfo shareInfo, String qrcode) {
        // Routing follows shareWX: takeaway records get their own image, then goods, then PDD
        // goods, and otherwise a TB item.
        if (shareInfo == null) return;
        if (shareInfo == null) {
            return;
        }
        if (shareInfo.isWM()) {
            shareWXWMMonmentMini(activity, mappingId, shareInfo, qrcode);
            return;
        }
        if (shareInfo.skuInfo != null) {
            WXMomentMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    shareAction(activity, WechatMoments.NAME, bitmap);
                    QMTipUtils.onDestory();
                }

                @Override
                public void onFailed(String error) {
                    QMTipUtils.onDestory();
                    BaseShare.dismissMainLoading();
                }
            });
            WXMomentMiniFactory.getInstance().create(shareInfo.skuInfo, qrcode);
        } else if (shareInfo.pddGoods != null) {
            PDDWXMomentMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    shareAction(activity, WechatMoments.NAME, bitmap);
                    QMTipUtils.onDestory();
                }

                @Override
                public void onFailed(String error) {
                    QMTipUtils.onDestory();
                    BaseShare.dismissMainLoading();
                }
            });
            PDDWXMomentMiniFactory.getInstance().create(shareInfo.pddGoods, qrcode);
        } else {
            // The TB item is taken from itemInfo or itemInfoPlain by their check methods; if
            // neither holds, null is passed to create.
            TBGoods itemInfo = null;
            if (shareInfo.itemInfo()) {
                itemInfo = shareInfo.itemInfo;
            } else if (shareInfo.itemInfoPlain()) {
                itemInfo = shareInfo.itemInfoPlain;
            }
            final TBGoods finalItemInfo = itemInfo;
            TBWXMomentMiniFactory.getInstance().setShareCallback(new IDrawBGCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    QMTipUtils.onDestory();
                    shareAction(activity, WechatMoments.NAME, bitmap);
                }

                @Override
                public void onFailed(String error) {
                    QMTipUtils.onDestory();
                    BaseShare.dismissMainLoading();
                }
            });
            TBWXMomentMiniFactory.getInstance().create(finalItemInfo, qrcode);
        }
    }

    /**
     * One delegate serves every Moments share in this class. It is created on first use and
     * cleared by onDestory.
     */
    private static ShareMobDelegate mShareActionUtils;

    /**
     * A null bitmap, or a missing or finishing activity, drops the share before the delegate is
     * created.
     */
    private static void shareAction(FragmentActivity activity, String platform, Bitmap bitmap) {
        if (bitmap == null) return;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mShareActionUtils == null) {
            mShareActionUtils = new ShareMobDelegate();
        }
        mShareActionUtils.shareAction(activity, platform, bitmap);
    }

    /**
     * Releases all six drawing factories, the tip and the delegate. Nulling the delegate makes the
     * next shareAction build a new one.
     */
    public static void onDestory() {
        WXMiniFactory.onDestory();
        WXWMMiniFactory.onDestory();
        QMTipUtils.onDestory();
        WXMomentMiniFactory.onDestory();
        WXWMMomentMiniFactory.onDestory();
        PDDWXMomentMiniFactory.onDestory();
        TBWXMomentMiniFactory.onDestory();
        if (mShareActionUtils != null) {
            mShareActionUtils.onDestory();
            mShareActionUtils = null;
        }
    }
}
