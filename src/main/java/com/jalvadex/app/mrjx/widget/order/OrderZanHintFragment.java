/*
 * Shows a single line of text handed in through mGoods in a dialog, and dismisses itself at once
 * when that text is missing or empty. The base class fills the views (bound by
 * OrderZanHintFragment_ViewBinding), then calls initView and initListener. A tap on the
 * full-screen root or a back key press in onKey closes the dialog through onDismiss().
 */
package com.jalvadex.app.mrjx.widget.order;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class OrderZanHintFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {


    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.v_sure)
    View v_sure;
    @BindView(R.id.iv_close)
    View iv_close;

    /**
     * Returns mGoods as a String. It returns null when mGoods is null or is not a String; in that
     * case the ClassCastException is printed and swallowed.
     */
    @Override
    public String forceConvert() {
        if (mGoods != null) {
            try {
                return (String) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void initView() {
        String desc = forceConvert();
        // TextUtils.isEmpty is true for both null and "", so a missing description closes the
        // dialog before any text is set.
        if (TextUtils.isEmpty(desc)) {
            onDismiss();
            return;
        }
        if (tv_desc != null)
            tv_desc.setText(desc);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initListener() {
        // The click goes to this fragment, which passes the view id to processClick.
        if (root != null)
            root.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        switch (id) {
            // The root fills the dialog, so a tap anywhere not taken by a child view dismisses it.
            case R.id.root:// 点击空白区域
                onDismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key after dismissing. Every other key returns false and
        // keeps its normal handling.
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
        // dismissAllowingStateLoss still removes the fragment after its state has been saved,
        // where plain dismiss would throw an IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Outside touches do not cancel; the root click handler takes their place.
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is passed as the title bar, so ImmersionBar pads it below the status bar. It
        // also sets light status bar icons and the navigation bar colour.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        // The view references are emptied before super.onDestroyView tears down the hierarchy.
        ViewUtils.empty(root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_sure);
        super.onDestroyView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_order_hint;
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

}
