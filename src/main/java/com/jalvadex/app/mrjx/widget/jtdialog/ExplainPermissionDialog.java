/*
 * Shows a transparent dialog explaining a permission, with a confirm and a cancel button. Each
 * button reports a fixed code to the caller's callback, then closes the dialog. initView only
 * adjusts the background, and initListener wires both buttons to processClick. The back key is
 * handled by onKey, which also closes without reporting.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class ExplainPermissionDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.v_bg)
    View v_bg;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.sure)
    View sure;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.cancle)
    View cancle;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_explain_permission;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        initUI();
    }

    private void initUI() {
        // Without a dialog or window there is nothing to restyle, so the background steps are
        // skipped entirely.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        // v_bg is cleared and hidden, and the window background is made transparent, so only the
        // layout's own content shows over the screen.
        v_bg.setBackgroundColor(0);
        v_bg.setVisibility(View.GONE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    protected void initListener() {
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.cancle:
                // cancle reports 1 and sure reports 0, but only when the callback is an
                // IDClickCallback; the dialog closes either way.
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
                break;
            case R.id.sure:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
                onDismiss();
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key is consumed and closes the dialog without calling the callback; other keys
        // return false and pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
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
        // Passes root and both button views to ViewUtils.empty before the base class tears the
        // view down.
        ViewUtils.empty(root);
        ViewUtils.empty(sure);
        ViewUtils.empty(cancle);
        super.onDestroyView();
    }
}
