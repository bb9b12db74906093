/*
 * Sends images and web-page cards to WeChat chats or Moments. Image shares go straight through the
 * WeChat open SDK, while page shares for previews, articles, reviews, topics and orders go through
 * ShareSDK platforms. Image shares hop to the main thread and build a SendMessageToWX request
 * whose scene is Moments only when the platform name equals WechatMoments.NAME, then start a short
 * countdown that dismisses the QMTipUtils tip. Page shares that need a remote thumbnail load it
 * with Glide on a worker thread and scale it, then return to the main thread before calling
 * ShareSDK. The countdown handle mCountDisposable is the one piece of state shared across calls:
 * each new share disposes the previous countdown, and onDestory cancels a pending one.
 */
package com.jalvadex.app.mrjx.util.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.util.BitmapUtils;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.RxCountDown;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutionException;

public class ShareWXDelegate {

    /**
     * Handle of the pending tip-dismissal countdown; at most one is kept per instance, because
     * every share disposes the old one before storing a new one inside a runnable posted to the
     * main thread.
     */
    Disposable mCountDisposable;

    /**
     * 是否支持微信分享
     */
    public static boolean isSupport() {
        // Both checks must pass: the installed WeChat client must report a new enough API level,
        // and the device must run Android 7.0 (N) or later.
        return checkVersionValid() && checkAndroidNotBelowN();
    }

    /**
     * 判断版本
     * @return true 微信支持的API版本不低于要求的版本
     */
    public static boolean checkVersionValid() {
        try {
            // Passing true asks the SDK to verify the app signature; any exception from creating
            // the handle or querying the version falls through to false, so a missing or failing
            // client reads as unsupported.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(UIUtils.getContext(), UIUtils.getString(R.string.wechat_appId), true);
            int supportVersion = wxapi.getWXAppSupportAPI();
            // Compares against a fixed minimum SDK level; any lower reported value is treated as
            // unsupported.
            if (supportVersion >= 654314752) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 不低于Android N
     */
    public static boolean checkAndroidNotBelowN() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        }
        return false;
    }

    /**
     * 通过FileProvider获取文件Uri, 并授权微信读取
     * @param context
     * @param captureFile
     * @return 文件Uri, 文件不存在时为null
     */
    public static String getFileUri(Context context, File captureFile) {
        // A null or missing file yields null rather than a Uri, so callers must check the result
        // before handing it to WeChat.
        if (captureFile == null || !captureFile.exists()) {
            return null;
        }
        // The authority string must match a FileProvider declared in the manifest, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.jalvadex.app.mrjx.fileProvider", captureFile);
        // Grants the WeChat client package read access to this content Uri, since another app
        // cannot open a FileProvider Uri without such a grant.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * Convenience overload that shares a local image file with no listener.
     */
    public void shareAction(final LifecycleOwner owner, final String name, final String imgPath) {
        shareAction(owner, name, imgPath, null);
    }

    public void shareAction(final LifecycleOwner owner, final String name, final String imgPath, final PlatformActionListener listener) {
        // Defers the work onto the main thread; any exception from building or sending the request
        // is printed and swallowed, so callers get no failure signal.
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    shareActionImpl(owner, name, imgPath, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过本地图片路径分享到微信
     * @param owner
     * @param name
     * @param imgPath
     * @param listener
     */
    public void shareActionImpl(final LifecycleOwner owner, final String name, final String imgPath, final PlatformActionListener listener) {
        // A null owner returns early because the countdown below binds to its lifecycle; an empty
        // path also returns without sending anything.
        if (owner == null) {
            return;
        }
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getContext(), UIUtils.getString(R.string.wechat_appId), true);
        WXImageObject imgObj = new WXImageObject();
        // The image is referenced by its path rather than by bytes, so the file has to remain
        // readable at that path when WeChat opens it.
        imgObj.imagePath = imgPath;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;

        // Only an exact match on WechatMoments.NAME posts to the Moments timeline; any other name,
        // including null, goes to a chat session.
        if (TextUtils.equals(WechatMoments.NAME, name)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        msg.title = "京淘";
        msg.description = "京淘";
        // userOpenId is filled with the same app id string used to create the API handle.
        req.userOpenId = UIUtils.getString(R.string.wechat_appId);
        api.sendReq(req);

        // Queued as a separate main-thread task, so the countdown setup runs after this method has
        // returned.
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                // Disposing the previous countdown first keeps one pending dismissal per instance,
                // so an older timer from a rapid earlier share cannot dismiss the tip for this
                // one.
                if (mCountDisposable != null) {
                    mCountDisposable.dispose();
                    mCountDisposable = null;
                }
                // The countdown is auto-disposed when the owner reaches ON_DESTROY, so it never
                // outlives the screen; the tip is dismissed when the value 1 is emitted, or at
                // once on an error.
                mCountDisposable = RxCountDown.countdown(0, 5)
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new RxSubscriber<Integer>() {
                            @Override
                            public void _onNext(Integer number) {
                                if (number != null && number == 1) {
                                    QMTipUtils.onDestory();
                                }
                            }
                        }, new RxThrowable() {
                            @Override
                            public void _onError(String message) {
                                QMTipUtils.onDestory();
                            }
                        });
            }
        });
    }

    /**
     * Convenience overload that shares an in-memory bitmap with no listener.
     */
    public void shareAction(final LifecycleOwner owner, final String name, final Bitmap shareBitmap) {
        shareAction(owner, name, shareBitmap, null);
    }

    public void shareAction(final LifecycleOwner owner, final String name, final Bitmap shareBitmap, final PlatformActionListener listener) {
        // Same main-thread deferral and exception swallowing as the file-path variant.
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    shareActionImpl(owner, name, shareBitmap, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void shareActionImpl(final LifecycleOwner owner, final String name, final Bitmap shareBitmap, final PlatformActionListener listener) {
        if (owner == null) {
            return;
        }
        // A null bitmap ends the call without sending; the bitmap must still be unrecycled here,
        // since it is read twice below.
        if (shareBitmap == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getContext(), UIUtils.getString(R.string.wechat_appId), true);
        WXImageObject imgObj = new WXImageObject(shareBitmap);
        // Full image bytes are taken before the thumbnail step, which matters because the
        // thumbnail call recycles shareBitmap.
        imgObj.imageData = BitmapUtils.toByte(shareBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Called with needRecycle true, so shareBitmap is recycled here and the caller must not
        // draw or reuse it after this share; the thumbnail is the top-left square of the image.
        msg.thumbData = bmpToByteArray(shareBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;

        // Scene choice follows the same exact-name rule as the file-path variant.
        if (TextUtils.equals(WechatMoments.NAME, name)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        msg.title = "京淘";
        msg.description = "京淘";
        req.userOpenId = UIUtils.getString(R.string.wechat_appId);
        api.sendReq(req);

        // Replaces any running countdown and binds the new one to the owner's ON_DESTROY, as in
        // the file-path variant.
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (mCountDisposable != null) {
                    mCountDisposable.dispose();
                    mCountDisposable = null;
                }
                mCountDisposable = RxCountDown.countdown(0, 5)
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new RxSubscriber<Integer>() {
                            @Override
                            public void _onNext(Integer number) {
                                if (number != null && number == 1) {
                                    QMTipUtils.onDestory();
                                }
                            }
                        }, new RxThrowable() {
                            @Override
                            public void _onError(String message) {
                                QMTipUtils.onDestory();
                            }
                        });
            }
        });
    }

    /**
     * 截取左上角正方形区域并压缩为JPEG字节
     * @param bmp
     * @param needRecycle 是否回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        int width = 0;
        int height = 0;

        // The side length is the shorter dimension: a 300x500 bitmap and a 500x300 bitmap both
        // give a 300x300 square.
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        // RGB_565 has no alpha channel, so transparent areas of the source end up black in the
        // encoded JPEG.
        Bitmap dstBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dstBmp);
        // Source and destination rectangles are identical, so the top-left square is copied at
        // full size with no scaling, and everything beyond it is cut off.
        canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width,
                height), null);

        // Recycling comes after the draw, which is the last read of bmp, so its pixels have
        // already been copied.
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, so no extra quality reduction is applied to the
        // square.
        dstBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // The temporary square is recycled right after encoding, because only its bytes are
        // returned.
        dstBmp.recycle();
        byte[] result = output.toByteArray();

        try {
            output.close();
        } catch (Exception e) {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
        return result;
    }

    /**
     * [分享] 直通车预览页面
     * @param activity
     * @param shareToPlatform
     * @param model
     */
    public void shareZtc(FragmentActivity activity, String shareToPlatform, ZtcPreview model) {
        // The model is passed on even when null; the text below has its own fallback for that
        // case.
        String webUrl = ShareLinkUtils.ztc(model);
        String nickName = UserConstant.getNickname();
        // Java string concatenation turns a null nickname into the literal text "null" inside the
        // title.
        String shareTitle = "京淘|用户 " + nickName + " 正在浏览";

        // content
        StringBuffer shareContentSB = new StringBuffer();
        // With a model, the content reads "#" plus its title plus a fixed suffix; without one, a
        // default tag takes the title's place.
        if (model != null) {
            shareContentSB.append("#");
            shareContentSB.append(model.title());
            shareContentSB.append("抢先购 相关内容, 快看看看吧");
        } else {
            shareContentSB.append("#京淘");
            shareContentSB.append("抢先购 相关内容, 快看看看吧");
        }

        String shareContent = shareContentSB.toString().trim();
        // Type 0 selects the page image through pageBG, the same as other callers that have no
        // order info.
        shareMobPage(activity, shareToPlatform, webUrl, shareTitle, shareContent, 0);
    }

    /**
     * 文章
     * @param activity
     * @param shareToPlatform
     * @param mvo
     */
    public void shareArticle(FragmentActivity activity, String shareToPlatform, Zhm mvo) {
        String webUrl = ShareLinkUtils.zhm(mvo);

        // The title stays null when mvo is null and is handed to ShareSDK as is.
        String title = mvo != null ? mvo.title : null;
        String content = null;
        if (mvo != null) {
            String desc = null;
            // The description source depends on type: articles use desc(), the ZHM type uses the
            // raw content, and any other type leaves it empty so the fallback below applies.
            if (mvo.type == ArticleEnum.ARTICLE.value()) {//文章
                desc = mvo.desc();
            } else if (mvo.type == ArticleEnum.ZHM.value()) {
                desc = mvo.content;
            }
            if (!TextUtils.isEmpty(desc)) {
                // Long text is cut to its first 50 characters; a 120-character description keeps
                // characters 0 through 49.
                if (desc.length() > 50) {
                    desc = desc.substring(0, 50);
                }
                content = desc;
            }
        }

        // content
        StringBuffer desc = new StringBuffer();
        if (!TextUtils.isEmpty(content)) {
            desc.append(content);
        }
        // Fallback when nothing usable remains: a type-specific tag prefix, or no prefix when mvo
        // is null or of another type, then the fixed suffix, with the whole string trimmed
        // afterwards.
        if (desc.length() <= 0) {//没数据, 补偿
            if (mvo != null && mvo.type == ArticleEnum.ARTICLE.value()) {//文章
                desc.append("#京淘 文章 ");
            } else if (mvo != null && mvo.type == ArticleEnum.ZHM.value()) {
                desc.append("#京淘 最会买 ");
            }
            desc.append("相关内容, 快看看看吧");
        }
        String shareContent = desc.toString().trim();
        shareMobPage(activity, shareToPlatform, webUrl, title, shareContent, 0);
    }

    /**
     * 晒单
     * @param activity
     * @param shareToPlatform
     * @param model
     */
    public void shareShaidan(final AppCompatActivity activity, final String shareToPlatform, final Shaidan model) {
        // model must be non-null: its fields are read directly below, so a null throws before any
        // share starts.
        final String webUrl = ShareLinkUtils.shaidan(model);

        String content = "此经验来源于京淘";
        if (model.user != null && !TextUtils.isEmpty(model.user.getNickname())) {
            content = "来自经验官" + model.user.getNickname() + "的分享";
        }

        String imgUrl = null;
        // Only the first image URL is used as the thumbnail; with no images, the card is shared
        // without a thumbnail image.
        if (model.images != null && model.images.size() > 0) {
            imgUrl = model.images.get(0);
        }
        // The review text becomes the card title and the attribution string becomes its
        // description.
        loadBitmapShow(activity, shareToPlatform, webUrl, model.content, content, imgUrl);
    }

    private void loadBitmapShow(final AppCompatActivity activity, final String shareName, final String webpageUrl, final String title, final String description, final String img) {
        // Runs on a worker thread because getGlideBitmap blocks on Glide's submit().get(), which
        // must not be called on the main thread.
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                if (!TextUtils.isEmpty(img)) {
                    // A failed or skipped load leaves thumb null; the share still goes ahead, just
                    // without an image.
                    thumb = getGlideBitmap(img);
                }
                postMain(activity, shareName, webpageUrl, title, description, thumb);
            }
        });
    }

    private void postMain(final AppCompatActivity activity, final String shareName, final String webpageUrl, final String title, final String description, final Bitmap thumb) {
        // Returns to the main thread so the ShareSDK call is made there, like the other share
        // paths.
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                shareMobPage(activity, shareName, webpageUrl, title, description, thumb);
            }
        });
    }

    /**
     * [分享] 话题
     * @param activity
     * @param shareToPlatform
     * @param model
     */
    public void shareTopic(final AppCompatActivity activity, final String shareToPlatform, final TagKeyword model) {
        String webUrl = ShareLinkUtils.topic(model);

        String content = "此话题来源于京淘";
        // The subtitle replaces the default text only when non-empty; an empty smallBg leaves the
        // thumbnail URL null.
        if (model != null && !TextUtils.isEmpty(model.subtitle)) {
            content = model.subtitle;
        }

        String bitmapUrl = null;
        if (model != null) {
            if (!TextUtils.isEmpty(model.smallBg)) {
                bitmapUrl = model.smallBg;
            }
        }
        // The title is "#" plus the topic name, so a null name reads "#null"; without a model a
        // default tag is used.
        loadBitmapShow(activity, shareToPlatform, webUrl, model != null ? "#" + model.name : "#京淘", content, bitmapUrl);
    }

    /**
     * 订单分享
     */
    public void shareOrderLike(FragmentActivity activity, String shareToPlatform, String title, String content, OrderInfo info) {
        String webUrl = ShareLinkUtils.orderLike(info);
        // A null info still shares, with type 0 for the image and whatever link ShareLinkUtils
        // returns for null.
        int type = info != null ? info.orderType : 0;
        shareMobPage(activity, shareToPlatform, webUrl, title, content, type);
    }

    private void shareMobPage(FragmentActivity activity, String shareToPlatform, String webUrl, String title, String description, int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(description);
        sp.setUrl(webUrl);
        // The page image is chosen from the order type and decoded fresh from resources on every
        // call.
        Bitmap bmp = pageBG(type);
        sp.setImageData(bmp);
        /*不设置不可点开*/
        sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享网页
        // Order matters: the BaseShare listener is attached before share() is called, and
        // defaultClose runs right after share() returns rather than when the share completes.
        Platform platform = ShareSDK.getPlatform(shareToPlatform);
        BaseShare.onshareListener(platform);
        platform.share(sp);
        BaseShare.defaultClose(shareToPlatform);
    }

    private void shareMobPage(FragmentActivity activity, String shareToPlatform, String webUrl, String title, String description, Bitmap thumb) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(description);
        sp.setUrl(webUrl);
        // thumb may be null when there was no image URL or the Glide load failed.
        sp.setImageData(thumb);
        /*不设置不可点开*/
        sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享网页
        Platform platform = ShareSDK.getPlatform(shareToPlatform);
        BaseShare.onshareListener(platform);
        platform.share(sp);
        BaseShare.defaultClose(shareToPlatform);
    }

    /**
     * 产品背景
     */
    private Bitmap pageBG(int type) {
        // MT and ELM order types each get their own drawable; any other value, including 0 when it
        // matches neither, uses the app icon.
        if (type == OrderTypeEnum.MT.getType()) {
            return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.order_mt_photo);
        } else if (type == OrderTypeEnum.ELM.getType()) {
            return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.order_elm_photo);
        } else {
            return BitmapFactory.decodeResource(UIUtils.getResource(), R.mipmap.icon_256);
        }
    }

    private void sharePage(final FragmentActivity activity, String shareToPlatform, String webUrl, String title, String description) {
        // Unlike the image shares, false skips the signature check when creating the handle.
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getContext(), UIUtils.getString(R.string.wechat_appId), false);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(UIUtils.getResource(), R.mipmap.icon_256);
        // The decoded icon is recycled inside bmpToByteArray, which costs nothing extra since it
        // was decoded only for this thumbnail.
        msg.thumbData = bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "webpage" prefix distinguishes page requests from "img" requests in the transaction
        // id.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        api.sendReq(req);

        if (TextUtils.equals(WechatMoments.NAME, shareToPlatform)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);

        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (mCountDisposable != null) {
                    mCountDisposable.dispose();
                    mCountDisposable = null;
                }
                // Same single-countdown replacement as the image shares, but bound to the
                // activity's ON_DESTROY.
                mCountDisposable = RxCountDown.countdown(0, 5)
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new RxSubscriber<Integer>() {
                            @Override
                            public void _onNext(Integer number) {
                                if (number != null && number == 1) {
                                    QMTipUtils.onDestory();
                                }
                            }
                        }, new RxThrowable() {
                            @Override
                            public void _onError(String message) {
                                QMTipUtils.onDestory();
                            }
                        });
            }
        });
    }

    /**
     * 提示
     * @param msg
     */
    private void showHint(final String msg) {
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                // The toast appears only for non-empty text, but the tip is dismissed in every
                // case.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
                QMTipUtils.onDestory();
            }
        });
    }

    private String buildTransaction(final String type) {
        // Builds an id such as "img" followed by the current milliseconds; a null type gives just
        // the bare number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    protected Bitmap getGlideBitmap(String url) {
        Bitmap bitmap = null;
        // Requests a 256x256 center-cropped bitmap, so the result usually already matches the
        // target size before getStandardBitmap runs.
        int bitmapSize = 256;
        try {
            // submit().get() blocks the calling thread until Glide finishes; on ExecutionException
            // or InterruptedException the error is printed and bitmap stays null.
            bitmap = Glide.with(UIUtils.getContext())
                    .asBitmap().load(url).centerCrop()
                    .override(bitmapSize, bitmapSize)
                    .submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A null bitmap passes straight through getStandardBitmap, so callers see null on failure.
        return getStandardBitmap(bitmap, bitmapSize, bitmapSize);
    }

    /**
     * 按目标宽高分别计算缩放比例后缩放
     * @param bitmap
     * @param width    要达到的宽
     * @param height   要达到的高
     */
    Bitmap getStandardBitmap(final Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        // 先获取原图的宽高
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        float scaleW;
        // Both branches pass the target size first and the source size second: a 512-pixel width
        // with a 256 target calls division(256, 512), and a 128-pixel width calls division(256,
        // 128).
        if (width >= imgWidth) {
            scaleW = MathUtils.division(Math.max(imgWidth, width), Math.min(imgWidth, width));
        } else {
            scaleW = MathUtils.division(Math.min(imgWidth, width), Math.max(imgWidth, width));
        }
        float scaleH;
        // Height gets its own factor, worked out independently of width, so the two axes may scale
        // by different amounts.
        if (height >= imgHeight) {
            scaleH = MathUtils.division(Math.max(imgHeight, height), Math.min(imgHeight, height));
        } else {
            scaleH = MathUtils.division(Math.min(imgHeight, height), Math.max(imgHeight, height));
        }
        return scaleBitmap(bitmap, scaleW, scaleH);
    }

    /**
     * 缩放
     * @param bitmap
     * @param scaleW
     * @param scaleH
     */
    protected Bitmap scaleBitmap(final Bitmap bitmap, float scaleW, float scaleH) {
        // 通过Matrix进行缩放
        Matrix matrix = new Matrix();
        // postScale applies the two factors separately per axis, and createBitmap with filter true
        // smooths the resampled pixels.
        matrix.postScale(scaleW, scaleH);

        // 通过Bitmap的createBitmap方法进行缩放
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void onDestory() {
        // Cancels the pending countdown so its tip dismissal no longer fires; calling it again
        // does nothing, since the field is cleared.
        if (mCountDisposable != null) {
            mCountDisposable.dispose();
            mCountDisposable = null;
        }
    }
}
