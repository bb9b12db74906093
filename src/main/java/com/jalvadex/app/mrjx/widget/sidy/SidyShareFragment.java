/*
 * Shows a share dialog with the current share amount and a QR code for the share link, offering
 * Wechat chat and WechatMoments as targets. initView sets the amount text and starts building the
 * QR bitmap on the work queue, and showQRImg then sets it on the main thread. A share tap asks for
 * permissions when PermissionManager supplies a request; once all are granted, or straight away
 * otherwise, it shows a loading tip, calls ShareWXUtils and dismisses. Tapping the root, tapping
 * the cancel view or pressing back only dismisses, and onDestroy tears down the share and tip
 * helpers.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ali.SidyTBCaller;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.permission.PermissionManager;
import com.jalvadex.app.mrjx.util.share.ShareLinkUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;

import java.util.List;

public class SidyShareFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_tx_center)
    View ll_tx_center;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.ll_moment)
    View ll_moment;
    @BindView(R.id.ll_wechat)
    View ll_wechat;
    @BindView(R.id.v_cancle)
    View v_cancle;
    @BindView(R.id.tv_tx_point)
    TextView tv_tx_point;

    public SidyShareFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_sidy_share;
    }

    @Override
    protected void initView() {
        if (tv_tx_point != null) {
            String cash = NumFormatUtils.pointUP(2, SidyTBCaller.getInstance().shareAmount());
            SpannableString spannableString = new SpannableString(cash);
            int size = UIUtils.getDimenPixel(R.dimen.qb_px_60);
            int nSize = size;
            // Text longer than five characters shrinks in proportion so it keeps about five
            // characters' width; with qb_px_60 at 60 px, the seven-character "1234.56" gets
            // (int)(60 * 5 / 7) = 42 px.
            if (cash.length() > 5) {
                nSize = (int) (UIUtils.getDimenPixel(R.dimen.qb_px_60) * 5 * 1f / cash.length());
            }
            spannableString.setSpan(new AbsoluteSizeSpan(nSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The whole string is set in the numeric typeface from UIUtils.getNUMTypeface.
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_tx_point.setText(spannableString);
        }
        QMTipUtils.onDestory();
        createBitmap();
    }

    private void createBitmap() {
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            @Override
            public void run() {
                // The QR code encodes ShareLinkUtils.sidy() as a square bitmap of qb_px_60 on each
                // side.
                Bitmap bitmap = ZxingUtils.createQRCodeBitmap(ShareLinkUtils.sidy(), UIUtils.getDimenPixel(R.dimen.qb_px_60), UIUtils.getDimenPixel(R.dimen.qb_px_60));
                showQRImg(bitmap);
            }
        });
    }

    private void showQRImg(Bitmap bitmap) {
        // Nothing is posted when encoding gave no bitmap or the view is already unbound.
        if (bitmap == null) {
            return;
        }
        if (iv_qrcode == null) {
            return;
        }
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                // iv_qrcode is checked again here because the views may be unbound between posting
                // and running.
                if (iv_qrcode == null || bitmap == null) {
                    return;
                }
                iv_qrcode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_moment.setOnClickListener(this);
        v_cancle.setOnClickListener(this);
    }

    @Override
    protected void processClick(int view) {
        switch (view) {
            case R.id.ll_moment:
                shareImpl(WechatMoments.NAME);
                break;
            case R.id.ll_wechat:
                shareImpl(Wechat.NAME);
                break;
            // Tapping the root view dismisses just like the cancel view.
            case R.id.root:
            case R.id.v_cancle:
                QMTipUtils.onDestory();
                onDismiss();
                break;
        }
    }

    private void shareImpl(String platfrom) {
        if (getActivity() == null) {
            return;
        }
        // When PermissionManager returns no request object, the share runs directly without
        // asking.
        XXPermissions xxPermissions = PermissionManager.req(getActivity());
        if (xxPermissions != null) {
            xxPermissions.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant shares nothing, and no denial callback is supplied, so a
                    // refusal simply leaves the dialog open.
                    if (!all) {
                        return;
                    }
                    if (getActivity() != null) {
                        // The share is posted to the activity's UI thread, and skipped if the
                        // fragment has no activity when the grant arrives.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shareActionImpl(platfrom);
                            }
                        });
                    }
                }
            });
        } else {
            shareActionImpl(platfrom);
        }
    }

    private void shareActionImpl(String platfrom) {
        // The loading tip is shown before sharing; QMTipUtils.onDestory on cancel and in onDestroy
        // tears it down.
        QMTipUtils.getInstance().showNormal(getActivity(), QMTipUtils.Type.LOADING, null);
        try {
            // An exception from the share is printed and skips the page event, but the dialog
            // still dismisses.
            ShareWXUtils.shareSidy(getActivity(), platfrom);
            UmengConstant.page("SIDY_SHARE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        onDismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed and dismisses; every other key returns false so default handling
        // continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    /**
     * Outside touches do not cancel this dialog; only root taps, the cancel view and back dismiss
     * it.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        // Views are emptied before super.onDestroyView runs.
        ViewUtils.empty(root);
        ViewUtils.empty(v_cancle);
        ViewUtils.empty(ll_wechat);
        ViewUtils.empty(ll_moment);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareWXUtils.onDestory();
        QMTipUtils.onDestory();
    }
}
