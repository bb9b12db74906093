/*
 * Shows a withdrawal-sharing dialog that renders the amount in mGoods as a styled money label. Its
 * two share buttons pass the same amount to ShareWXUtils, for either WeChat chat or Moments.
 * Sharing may first wait on a permission request from PermissionManager, and the share itself runs
 * on the UI thread behind a loading tip. Tapping the root or the cancel view, or pressing back,
 * dismisses the dialog, and onDestroy releases the share and tip helpers.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.permission.PermissionManager;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 提现分享弹窗
 * </pre>
 */
public class TXShareFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.tv_tx_point)
    TextView tv_tx_point;
    @BindView(R.id.ll_wechat)
    View ll_wechat;
    @BindView(R.id.ll_moment)
    View ll_moment;
    @BindView(R.id.v_cancle)
    View v_cancle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_tx_share;
    }

    @Override
    public Double forceConvert() {
        if (null != mGoods) {
            try {
                return (Double) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void initView() {
        Double money = forceConvert();
        // Null, zero and negative amounts all dismiss the dialog immediately instead of showing a
        // label.
        if (null != money && money > 0) {
            String money_num = NumFormatUtils.pointUP(2, money);
            // Example: if pointUP returns "12.50", the text is "12.50元", of length 6. Indices 0–5
            // get size 28 and the number typeface, index 5–6 (the 元) gets size 17 and
            // FakeBoldSpan, and the whole text gets one foreground color.
            SpannableString spannableString = new SpannableString(money_num + "元");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF00")), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_28)), 0, money_num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, money_num.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)), money_num.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), money_num.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_tx_point.setText(spannableString);
        } else {
            onDismiss();
        }
    }

    @Override
    protected void initListener() {
        // The root is also a click target, so a tap on it dismisses the dialog like cancel.
        root.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_moment.setOnClickListener(this);
        v_cancle.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.root:
            case R.id.v_cancle:
                onDismiss();
                break;
            case R.id.ll_wechat:
                shareImpl(Wechat.NAME);
                break;
            case R.id.ll_moment:
                shareImpl(WechatMoments.NAME);
                break;
        }
    }

    /**
     * Returns without action if the fragment is not attached to an activity.
     */
    private void shareImpl(String wechatName) {
        if (getActivity() == null) {
            return;
        }
        XXPermissions permissions = PermissionManager.req(getActivity());
        // A null permission builder means no request is made and sharing starts at once; otherwise
        // sharing waits for onGranted.
        if (permissions != null) {
            permissions.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // Sharing goes ahead only when all requested permissions are granted and the
                    // activity still exists. On a partial grant nothing happens and the dialog
                    // stays open.
                    if (all && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shareActionImpl(wechatName);
                            }
                        });
                    }
                }
            });
        } else {
            shareActionImpl(wechatName);
        }
    }

    /**
     * Shows the loading tip, reads the amount again from mGoods and shares it. Any exception from
     * sharing is printed, and the dialog is dismissed whether or not the share succeeded.
     */
    private void shareActionImpl(String wechatName) {
        QMTipUtils.getInstance().showNormal(getActivity(), QMTipUtils.Type.LOADING, null);
        try {
            Double money = forceConvert();
            ShareWXUtils.shareWithDraw(getActivity(), wechatName, money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onDismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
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
        // Each clickable view is passed to ViewUtils.empty before the base teardown.
        ViewUtils.empty(root);
        ViewUtils.empty(v_cancle);
        ViewUtils.empty(ll_wechat);
        ViewUtils.empty(ll_moment);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static helper teardown runs after the base onDestroy, whether or not a share was
        // started.
        ShareWXUtils.onDestory();
        QMTipUtils.onDestory();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }
}
