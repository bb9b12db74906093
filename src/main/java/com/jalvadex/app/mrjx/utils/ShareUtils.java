/*
 * Shares content through the ShareSDK library, using one of three entry points: a bitmap, a single
 * text or URL payload chosen by type, or a web page card. Each entry point first returns silently
 * when the platform name or the main payload is empty. Otherwise it fills a Platform.ShareParams,
 * looks up the platform by name and attaches a listener. The listener posts a short toast to the
 * main thread through GlobalThreadQueue for completion, error or cancel, and then share() is
 * called.
 */
package com.jalvadex.app.mrjx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;

public class ShareUtils {

    /**
     * 分享方法(微信)
     *
     * @param platform 分享平台
     * @param image    图片  需要 bitmap
     */
    public static void WechatShareImage(String platform, Bitmap image) {
        // A null bitmap or empty platform name ends the call before any ShareSDK lookup, so no
        // listener is attached and no toast appears.
        if (TextUtils.isEmpty(platform) || image == null)
            return;
        Platform.ShareParams sp = new Platform.ShareParams();
        // Type 2 is the image type named in shareStandard's own doc; the bitmap goes in under the
        // raw "imageData" key instead of an image URL.
        sp.setShareType(2);
        sp.set("imageData", image);

        Platform plat = ShareSDK.getPlatform(platform);
        // The callbacks only hop to the main thread via GlobalThreadQueue, so the toast is shown
        // there whatever thread ShareSDK reports on.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享成功");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // Java string concatenation turns a null message into the text "null", so
                        // the toast still shows.
                        ToastUtil.showShort("分享时发生了错误 : " + throwable.getMessage());
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("取消了分享");
                    }
                });
            }
        });
        // share() is called only after the listener is set, so that the result of this share is
        // reported by this listener.
        plat.share(sp);
    }

    /**
     * 转发图片
     *
     * @param platform 分享平台
     * @param imageUrl 图片 url
     */
    public static void shareImage(String platform, String imageUrl) {
        // Delegates with type 2, so the URL goes to setImageUrl and an empty URL makes the call a
        // no-op.
        shareStandard(platform, imageUrl, 2);
    }

    /**
     * @param shareType 1 分享文本消息给好友，2 转发图片
     */
    public static void shareStandard(String platform, String post, int shareType) {
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(post))
            return;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The type picks the setter for the payload: 1 text, 2 image URL, 5 music URL, 6 URL, and
        // 4 sets both URL and site URL to the same string. Any other value, such as 3, sets no
        // payload at all; only the type is set.
        if (shareType == 2)
            sp.setImageUrl(post);
        else if (shareType == 1)
            sp.setText(post);
        else if (shareType == 5)
            sp.setMusicUrl(post);
        else if (shareType == 6)
            sp.setUrl(post);
        else if (shareType == 4) {
            sp.setUrl(post);
            sp.setSiteUrl(post);
        }
        // The type is set after the payload branch in every case, including unmatched values.
        sp.setShareType(shareType);
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享成功");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 : " + throwable.getMessage());
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("取消了分享");
                    }
                });
            }
        });
        plat.share(sp);
    }

    /**
     * Only type 4 fills title, image, text and URL; for any other type the params carry just the
     * type, even though shareUrl must still be non-empty to get past the guard.
     */
    public static void shareWebPageStandard(String platformStr, String title, String imageUrl, String shareContent, String shareUrl, int shareType) {
        if (TextUtils.isEmpty(platformStr) || TextUtils.isEmpty(shareUrl))
            return;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareType == 4) {
            // A null or empty title falls back to a fixed default title string.
            sp.setTitle(TextUtils.isEmpty(title) ? "微信专享优惠商品" : title);
            if (!TextUtils.isEmpty(imageUrl))
                sp.setImageUrl(imageUrl);
            else {
                // With no image URL, the launcher icon is decoded from app resources and sent as
                // image data, so the card always has a picture.
                Bitmap icon = BitmapFactory.decodeResource(UIUtils.getResource(), R.mipmap.ic_launcher);
                sp.setImageData(icon);
            }
            // shareContent is passed through unchecked and may be null or empty.
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
        }
        sp.setShareType(shareType);
        Platform plat = ShareSDK.getPlatform(platformStr);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享成功");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 : " + throwable.getMessage());
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("取消了分享");
                    }
                });
            }
        });
        plat.share(sp);
    }
}
