/*
 * Shows a result dialog with two actions, tv_shaidan and tv_order, and takes no content from
 * mGoods, since forceConvert always returns null. Taps report 1 for tv_shaidan and 2 for tv_order
 * to the callback when it is an ISDClickCallback, then dismiss. The back key reports 2 as well, so
 * leaving with back looks to the caller the same as choosing tv_order.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.callback.dialog.ISDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class SDSuccessFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_shaidan)
    View tv_shaidan;
    @BindView(R.id.tv_order)
    View tv_order;

    @Override
    public void initPresenter() {
    }

    @Override
    public HintInfo forceConvert() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_sd_successt;
    }

    /**
     * Returns false where the other dialogs here return true for the same setting.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Unlike the other dialogs here, no key listener is registered in this method.
     */
    @Override
    protected void initView() {
        initUI();
    }

    @Override
    protected void initListener() {
        // Null leaves root with no listener, so taps there neither report nor dismiss.
        root.setOnClickListener(null);
        tv_shaidan.setOnClickListener(this);
        tv_order.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        switch (id) {
            // These codes differ from those of the IDClickCallback dialogs: 1 and 2 here, never 0.
            case R.id.tv_shaidan: {
                if (mIClickCallback != null && mIClickCallback instanceof ISDClickCallback) {
                    ((ISDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
            }
            break;
            case R.id.tv_order: {
                if (mIClickCallback != null && mIClickCallback instanceof ISDClickCallback) {
                    ((ISDClickCallback) mIClickCallback).onClick(2);
                }
                onDismiss();
            }
            break;
            default:
        }
    }

    private void initUI() {
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Reports 2 before dismissing, matching tv_order; other keys return false for default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIClickCallback != null && mIClickCallback instanceof ISDClickCallback) {
                ((ISDClickCallback) mIClickCallback).onClick(2);
            }
            onDismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Unlike the other dialogs here, keyboardEnable(false) means ImmersionBar does not adjust
        // the layout for the soft keyboard.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).navigationBarColor(R.color.alpha_20_black).keyboardEnable(false).init();
    }

    @Override
    public void onDestroyView() {
        // The three views given listeners in initListener are each passed to ViewUtils.empty
        // before the base teardown runs.
        ViewUtils.empty(root);
        ViewUtils.empty(tv_shaidan);
        ViewUtils.empty(tv_order);
        super.onDestroyView();
    }
}
