/*
 * Shows a dialog with stay, out and close controls. initListener wires stay, out and close to this
 * fragment and removes any listener from v_root. processClick reports 1 for stay or close and 0
 * for out to the callback when it is an IDClickCallback, then dismisses; the back key dismisses
 * without reporting.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class NGiftBackDialogFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.v_root)
    View v_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_bg)
    View v_bg;
    @BindView(R.id.v_stay)
    View v_stay;
    @BindView(R.id.tv_out)
    View tv_out;
    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_ngift_back;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initView() {
        getDialog().setOnKeyListener(this);
        initUI();
    }

    @Override
    protected void initListener() {
        // Passing null leaves v_root without a listener, so a tap there neither reports nor
        // dismisses.
        v_root.setOnClickListener(null);
        tv_out.setOnClickListener(this);
        v_stay.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        // Stay and close share one branch, so a caller cannot tell them apart: both report 1.
        switch (id) {
            case R.id.v_root:
            case R.id.v_stay:
            case R.id.iv_close: {
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
            }
            break;
            // Out reports 0 and then dismisses, the same order as the other branch.
            case R.id.tv_out: {
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
                onDismiss();
            }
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
        // Only the back key is consumed; it dismisses without calling the callback, unlike the
        // close control.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // Lays the toolbar out under the status bar, keeps light status-bar icons, tints the
        // navigation bar with a color resource and adjusts the layout for the soft keyboard.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).navigationBarColor(R.color.alpha_60_black).keyboardEnable(true).init();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(v_root);
        ViewUtils.empty(v_stay);
        ViewUtils.empty(tv_out);
        ViewUtils.empty(iv_close);
        super.onDestroyView();
    }
}
