/*
 * Static entry points for sharing images and content from the app. Poster shares register a
 * callback on a singleton factory and then ask it to draw, and the drawn bitmap goes to
 * shareAction. When ShareWXDelegate.isSupport() is true, shareAction compresses the bitmap to a
 * file with Tiny and shares it by file uri through ShareWXDelegate. Otherwise, or when compression
 * or the uri lookup fails, the bitmap goes to ShareMobDelegate. Article, shaidan, topic,
 * order-like and Ztc shares skip drawing and call ShareWXDelegate directly. Both delegates live in
 * static fields shared by all callers; onDestory releases them and the next share recreates them.
 */
package com.jalvadex.app.mrjx.util.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.PlatformActionListener;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.share.IDrawBGCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.action.OrderShareFactory;
import com.jalvadex.app.mrjx.ui.action.PDDSKUShareFactory;
import com.jalvadex.app.mrjx.ui.action.SKUShareFactory;
import com.jalvadex.app.mrjx.ui.action.SidyShareFactory;
import com.jalvadex.app.mrjx.ui.action.TBSKUShareFactory;
import com.jalvadex.app.mrjx.ui.action.WithDrawShareFactory;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.commonutils.UIUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;

public class ShareWXUtils extends BaseShare {

    /**
     * Created on first use by checkAction and used for file-uri and content shares; onDestory
     * resets it to null.
     */
    private static ShareWXDelegate mShareActionUtils;
    /**
     * Bitmap fallback delegate, created on first use by shareOldActionImpl and reset to null by
     * onDestory.
     */
    private static ShareMobDelegate mShareActionOldUtils;

    /**
     * Draws a product poster with SKUShareFactory, passing null as the link. On success the bitmap
     * goes through shareAction; on failure only the QM tip is dismissed.
     */
    public static void share(final FragmentActivity activity, final String position, Goods goods, LinkResult linkResult) {
        // The callback is registered before create so it is in place when the factory reports the
        // drawn bitmap or a failure.
        SKUShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap shareBitmap) {
                shareAction(activity, position, shareBitmap);
            }

            @Override
            public void onFailed(String msg) {
                QMTipUtils.onDestory();
            }
        });
        SKUShareFactory.getInstance().create(goods, null);
    }

    public static void share(final FragmentActivity activity, final String position, TBGoods goods, LinkResult linkResult) {
         TBSKUShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
             @Override
             public void onSuccess(Bitmap shareBitmap) {
                 shareAction(activity, position, shareBitmap);
             }

             @Override
             public void onFailed(String msg) {
                 QMTipUtils.onDestory();
             }
         });
        TBSKUShareFactory.getInstance().create(goods, null);
    }

    public static void share(final FragmentActivity activity, final String position, final Zhm zhm, final LinkResult linkResult) {
        // Copies the sku into linkResult before drawing. Both zhm and linkResult must be non-null
        // here, or this line throws a NullPointerException.
        linkResult.setGoods(zhm.sku);
        SKUShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap shareBitmap) {
                shareAction(activity, position, shareBitmap);
            }

            @Override
            public void onFailed(String msg) {
                QMTipUtils.onDestory();
            }
        });
        // Unlike the Goods overload, this one passes the real link to the factory.
        SKUShareFactory.getInstance().create(zhm.sku, linkResult.link);
    }

    public static void share(final FragmentActivity activity, final String position, PDDGoods goods, LinkResult linkResult) {
         PDDSKUShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
             @Override
             public void onSuccess(Bitmap shareBitmap) {
                 shareAction(activity, position, shareBitmap);
             }

             @Override
             public void onFailed(String msg) {
                 QMTipUtils.onDestory();
             }
         });
        PDDSKUShareFactory.getInstance().create(goods, null);
    }

    /**
     * A null order returns silently, without dismissing the tip or any loading.
     */
    public static void share(final FragmentActivity activity, final String position, final OrderInfo orderInfo) {
        if(orderInfo == null) {
            return;
        }

        OrderShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap shareBitmap) {
                // The tip is dismissed before the share starts. The failure branch also calls
                // dismissMainLoading, which the other poster shares do not.
                QMTipUtils.onDestory();
                shareAction(activity, position, shareBitmap);
            }

            @Override
            public void onFailed(String msg) {
                QMTipUtils.onDestory();
                dismissMainLoading();
            }
        });
        OrderShareFactory.getInstance().create(orderInfo);
    }

    /**
     * The amount is passed to the factory unchanged; being a boxed Double, it may be null.
     */
    public static void shareWithDraw(final FragmentActivity activity, final String position, Double amount) {
        WithDrawShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap shareBitmap) {
                shareAction(activity, position, shareBitmap);
            }

            @Override
            public void onFailed(String msg) {
                QMTipUtils.onDestory();
            }
        });
        WithDrawShareFactory.getInstance().create(amount);
    }

    public static void shareSidy(final FragmentActivity activity, final String position) {
        SidyShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap shareBitmap) {
                shareAction(activity, position, shareBitmap);
            }

            @Override
            public void onFailed(String msg) {
                QMTipUtils.onDestory();
            }
        });
        // The subsidy poster needs no input, so create is given null.
        SidyShareFactory.getInstance().create(null);
    }

    /**
     * If there is nothing to share, the guard still dismisses the tip so it does not stay on
     * screen.
     */
    public static void shareArticle(AppCompatActivity activity, final String position, Zhm zhm) {
        if(activity == null || zhm == null) {
            QMTipUtils.onDestory();
            return;
        }
        checkAction();
        mShareActionUtils.shareArticle(activity, position, zhm);
    }

    public static void shareShaidan(AppCompatActivity activity, final String position, Shaidan shaidan) {
        if(activity == null || shaidan == null) {
            QMTipUtils.onDestory();
            return;
        }
        checkAction();
        mShareActionUtils.shareShaidan(activity, position, shaidan);
    }

    public static void shareTopic(AppCompatActivity activity, final String position, TagKeyword tagKeyword) {
        if(activity == null || tagKeyword == null) {
            QMTipUtils.onDestory();
            return;
        }
        checkAction();
        mShareActionUtils.shareTopic(activity, position, tagKeyword);
    }

    public static void shareOrderLike(FragmentActivity activity, final String source, final String title, String content, OrderInfo orderInfo) {
        // The order must carry a mappingId. Otherwise the user sees a short "share failed" toast
        // and the tip is dismissed.
        if(activity == null || orderInfo == null || orderInfo.mappingId == null) {
            JTToast.showShort("分享失败");
            QMTipUtils.onDestory();
            return;
        }
        checkAction();
        mShareActionUtils.shareOrderLike(activity, source, title, content, orderInfo);
    }

    /**
     * Creates the delegate on first use, or again after onDestory has cleared it.
     */
    private static void checkAction() {
        if(mShareActionUtils == null) {
            mShareActionUtils = new ShareWXDelegate();
        }
    }

    /**
     * Unlike the other content shares, there is no null check on activity or preview here.
     */
    public static void shareZtc(final FragmentActivity activity, final String position, ZtcPreview preview) {
        checkAction();
        mShareActionUtils.shareZtc(activity, position, preview);
    }
    /**
     * Java picks the most specific overload at compile time. An argument declared as
     * AppCompatActivity therefore goes to the null-checked version above, and only a plain
     * FragmentActivity lands here.
     */
    public static void shareArticle(final FragmentActivity activity, final String position, Zhm zhm) {
        checkAction();
        mShareActionUtils.shareArticle(activity, position, zhm);
    }

    /**
     * Passes a null listener. A listener is only ever passed on the legacy bitmap route.
     */
    public static void shareAction(final FragmentActivity activity, final String position, Bitmap shareBitmap) {
        shareAction(activity, position, shareBitmap, null);
    }

    public static void shareFile(final FragmentActivity activity, final String position, final Bitmap shareBitmap) {
        // Uses ARGB_8888 at quality 100 so the poster keeps full color and detail in the written
        // file. The output path arrives in the callback.
        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
        fileCompressOptions.config = Bitmap.Config.ARGB_8888;
        fileCompressOptions.quality = 100;
        Tiny.getInstance().source(shareBitmap).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {

            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // Compression runs asynchronously. A failed or empty result falls back to the
                // legacy bitmap path.
                if (!isSuccess || TextUtils.isEmpty(outfile)) {
                    // The activity may have finished while compression ran, so the fallback only
                    // runs if it is still alive.
                    if (activity != null && !activity.isFinishing()) {
                        shareOldActionImpl(activity, position, shareBitmap, null);
                    }
                    return;
                }
                File mFile = new File(outfile);
                // Even a successful compression is dropped if the activity has since finished.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Support is checked again here. An empty uri from getFileUri falls through to the
                // bitmap share below.
                if(ShareWXDelegate.isSupport()) {
                    String mUri = ShareWXDelegate.getFileUri(UIUtils.getContext(), mFile);
                    if(!TextUtils.isEmpty(mUri)) {
                        checkAction();
                        // The file share always gets a null listener, so a listener handed to
                        // shareAction never reaches this route.
                        mShareActionUtils.shareAction(activity, position, mUri, null);
                        return;
                    }
                }

                // No usable file uri: fall back to the legacy bitmap share
                shareOldActionImpl(activity, position, shareBitmap, null);
            }
        });
    }

    /**
     * Checks run in this order: a null bitmap or a finishing activity ends the share silently.
     * With support, the bitmap goes through file compression, and listener is ignored. Without
     * support, the bitmap and listener go to the legacy delegate.
     */
    public static void shareAction(final FragmentActivity activity, final String position, Bitmap shareBitmap, PlatformActionListener listener) {
        if(shareBitmap == null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if(ShareWXDelegate.isSupport()) {
            shareFile(activity, position, shareBitmap);
            return;
        }
        shareOldActionImpl(activity, position, shareBitmap, listener);
    }

    /**
     * Creates the legacy delegate on demand, then hands it the bitmap and listener as given.
     */
    private static void shareOldActionImpl(final FragmentActivity activity, final String position, Bitmap shareBitmap, PlatformActionListener listener) {
        if(mShareActionOldUtils == null) {
            mShareActionOldUtils = new ShareMobDelegate();
        }
        mShareActionOldUtils.shareAction(activity, position, shareBitmap, listener);
    }

    public static void onDestory() {
        // SKUShareFactory is the only factory released here; each delegate is released and then
        // nulled so the next share creates a fresh one.
        SKUShareFactory.onDestory();
        if(mShareActionUtils != null) {
            mShareActionUtils.onDestory();
            mShareActionUtils = null;
        }
        if(mShareActionOldUtils != null) {
            mShareActionOldUtils.onDestory();
            mShareActionOldUtils = null;
        }
    }
}
