/*
 * Shares a Zhm entry as an image. ZhmShareFactory draws a bitmap from the Zhm and the link string,
 * and the callback hands it to a lazily created ShareMobDelegate for the given platform. onDestory
 * releases SKUShareFactory and the delegate.
 */
package com.jalvadex.app.mrjx.util.share;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.share.IDrawBGCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.action.SKUShareFactory;
import com.jalvadex.app.mrjx.ui.action.ZhmShareFactory;

/**
 * 微信分享
 */
public class ShareZhmWXUtils extends BaseShare {

    /**
     * 分享
     *
     * @param platform 分享平台
     * @param zhm      参数
     */
    public static void share(AppCompatActivity activity, final String platform, Zhm zhm, LinkResult link) {
        // Nothing is drawn without a zhm and a link: create reads link.link.
        if (zhm == null || link == null) {
            return;
        }
        // The Zhm is attached to link before drawing, and afterwards only link.link is read.
        link.setZhm(zhm);
        final String name = platform;
        ZhmShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                shareAction(activity, name, bitmap);
            }

            // A failed drawing only closes the tip, and nothing is shared.
            @Override
            public void onFailed(String error) {
                QMTipUtils.onDestory();
            }
        });
        ZhmShareFactory.getInstance().create(zhm, link.link);

    }

    private static ShareMobDelegate mShareActionUtils;

    /**
     * A null bitmap, or a missing or finishing activity, ends the share. The delegate is created
     * on first real use and dropped by onDestory.
     */
    private static void shareAction(AppCompatActivity activity, String platform, Bitmap bitmap) {
        if (bitmap == null) return;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mShareActionUtils == null) {
            mShareActionUtils = new ShareMobDelegate();
        }
        mShareActionUtils.shareAction(activity, platform, bitmap);
    }

    public static void onDestory() {
        SKUShareFactory.onDestory();
        if (mShareActionUtils != null) {
            mShareActionUtils.onDestory();
            mShareActionUtils = null;
        }
    }
}
