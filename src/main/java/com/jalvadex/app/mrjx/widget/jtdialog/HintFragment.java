/*
 * Shows a one-message dialog: the text given to setHint is kept in a field and copied into tv_hint
 * when the view is set up, so it must be set before the view exists to appear. The single cancel
 * control runs the listener from setOnClickListener, or dismisses the dialog if none was given.
 * The back key and the window's own dismiss callback both end in dismissAllowingStateLoss, and the
 * stored listener is dropped when the view is destroyed.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class HintFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    /**
     * Listener for tv_cancle; when null, initListener installs a dismiss-only listener instead. It
     * is cleared in onDestroyView, so a recreated view falls back to dismissing unless the
     * listener is set again.
     */
    private View.OnClickListener mListener;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_hint;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void processClick(int id) {
    }

    @Override
    protected void initView() {
        getDialog().setOnKeyListener(this);
        initUI();
    }

    @Override
    protected void initListener() {
        if (mListener != null) {
            tv_cancle.setOnClickListener(mListener);
        } else {
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDismiss();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private String mHint;

    public void setHint(String hint) {
        mHint = hint;
    }

    private void initUI() {
        if (tv_hint != null) {
            tv_hint.setText(mHint);
        }
    }

    /**
     * Applies at once when tv_cancle is already bound; otherwise initListener picks up the stored
     * value later.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
        if (tv_cancle != null) {
            tv_cancle.setOnClickListener(listener);
        }
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes the back key so the dialog closes through dismissAllowingStateLoss; other keys
        // return false and get normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).navigationBarColor(R.color.alpha_20_black).keyboardEnable(true).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
    }
}
