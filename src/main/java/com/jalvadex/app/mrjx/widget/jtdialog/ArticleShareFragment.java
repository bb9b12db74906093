/*
 * Offers sharing to WeChat friends or Moments from a dialog. A tap on either option hands that
 * platform's name to the host's IShareCallback, if one is set, and closes the dialog. A tap on the
 * root or cancel view, or the back key, only closes it. No share content is built here: the second
 * argument passed to share is always null.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class ArticleShareFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.ll_wechat)
    View ll_wechat;
    @BindView(R.id.ll_moment)
    View ll_moment;
    @BindView(R.id.v_cancle)
    View v_cancle;


    @Override
    protected int setLayoutId() {
        return R.layout.d_article_share;
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_moment.setOnClickListener(this);
        v_cancle.setOnClickListener(this);
    }

    @Override
    protected void processClick(int vId) {
        switch (vId) {
            case R.id.ll_moment:
                shareImpl(WechatMoments.NAME);
                break;
            case R.id.ll_wechat:
                shareImpl(Wechat.NAME);
                break;
            case R.id.root:
            case R.id.v_cancle:
                onDismiss();
                break;
        }
    }

    /**
     * The platform string is the share library's own name constant for the chosen target. If
     * mIClickCallback is absent or of another type, the callback is skipped, but the dialog still
     * closes.
     */
    private void shareImpl(String platfrom) {
        if (mIClickCallback != null && mIClickCallback instanceof IShareCallback) {
            ((IShareCallback) mIClickCallback).share(platfrom, null);
        }
        onDismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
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
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Keeps the toolbar clear of the status bar, with light status-bar icons and a translucent
        // black navigation bar.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(v_cancle);
        ViewUtils.empty(ll_wechat);
        ViewUtils.empty(ll_moment);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QMTipUtils.onDestory();
    }
}
