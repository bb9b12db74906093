/*
 * Shows a confirm/cancel prompt about releasing an existing account binding, reusing the shared
 * hint layout, and reports the user's choice to an IClipBoardLoginCallback before dismissing.
 * initUI overwrites the layout's title, description and button texts and hides the lower
 * description. Confirm passes "login" to the callback, while cancel and close pass null; the
 * dialog itself makes no network calls.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class UnBindTBDialog extends BaseDialogFragment {

    @BindView(R.id.fl_root) View fl_root;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_close) ImageView iv_close;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_desc) TextView tv_desc;
    @BindView(R.id.tv_desc_bot) TextView tv_desc_bot;
    @BindView(R.id.sure) View sure;
    @BindView(R.id.tv_sure) TextView tv_sure;
    @BindView(R.id.see) View see;
    @BindView(R.id.tv_see) TextView tv_see;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_hint_lj;
    }

    @Override
    protected void initView() {
        initUI();
        getDialog().setOnKeyListener(this);
    }

    private void initUI() {
        tv_title.setText("绑定淘宝");
        tv_desc.setMaxLines(2);
        tv_desc.setText("您的淘宝已绑定其它账号，是否解除与其它账号的绑定");
        tv_desc_bot.setVisibility(View.GONE);
        tv_sure.setText("确定");
        tv_see.setText("取消");
    }

    @Override
    protected void initListener() {
        iv_close.setOnClickListener(this);
        sure.setOnClickListener(this);
        see.setOnClickListener(this);
    }

    @Override
    protected void processClick(int v) {
        switch (v) {
            case R.id.iv_close:
            case R.id.see:
                finalHandle(null);
                break;
            case R.id.sure:
                // Disables the button and shows a loading tip before handing off, so repeated taps
                // cannot report "login" twice; the tip is not closed here, and onDestroy clears
                // it.
                ViewUtils.disClick(sure);
                QMTipUtils.getInstance().showNormal(getActivity(), QMTipUtils.Type.LOADING,null);
                finalHandle("login");
                break;
        }
    }

    /**
     * Notifies the callback first, then dismisses; a callback of any other type is ignored and the
     * dialog still closes.
     */
    private void finalHandle(String status) {
        if (mIClickCallback != null && mIClickCallback instanceof IClipBoardLoginCallback) {
            ((IClipBoardLoginCallback) mIClickCallback).status(status);
        }
        onDismiss();
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so a loading tip opened by the confirm tap is removed when
        // the dialog goes away.
        QMTipUtils.onDestory();
    }
}
