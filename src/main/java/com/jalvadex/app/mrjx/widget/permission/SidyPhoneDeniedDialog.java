/*
 * Shows a dialog after phone permission has been denied, with a rule view whose hint text is
 * chosen from a type string in mGoods. The close and keep-on buttons report code 1 to an
 * IDClickCallback and dismiss. The settings button hands the application context to
 * JPushNoticeHelper.toApplicationInfo and dismisses without calling back. initView sets the hint,
 * initListener registers the three buttons, and onDestroy releases the views before dropping the
 * callback.
 */
package com.jalvadex.app.mrjx.widget.permission;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.permisson.PhoneRuleView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class SidyPhoneDeniedDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_phone_rule)
    PhoneRuleView v_phone_rule;
    @BindView(R.id.v_setting)
    View v_setting;
    @BindView(R.id.v_keepon)
    View v_keepon;

    @Override
    public String forceConvert() {
        try {
            if (mGoods != null) {
                return (String) mGoods;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void initView() {
        String type = forceConvert();
        // A null type from forceConvert reaches createHint, which treats it as "0".
        String hint = createHint(type);
        if (v_phone_rule != null) {
            v_phone_rule.setHint(hint);
        }
        getDialog().setOnKeyListener(null);
    }

    private String createHint(String type) {
        // An empty or null type becomes "0", which matches neither "1" nor "2" and so gets the
        // default greeting hint. "1" and "2" pick the other two hints; for example, "2" yields the
        // hint about not finding the wanted goods.
        if (TextUtils.isEmpty(type)) {
            type = "0";
        }
        String hint = "";
        if (TextUtils.equals("1", type)) {
            hint = "小淘提示，按如下步骤操作可解锁专贴更多省钱玩法：";
        } else if (TextUtils.equals("2", type)) {
            hint = "没有想要的商品？按如下步骤操作， 可帮助你在找到更多心仪商品的同 时，解锁专帖更多省钱玩法：";
        } else {
            hint = "亲爱的用户，按如下步骤操作可解锁专贴更多省钱玩法：";
        }
        return hint;
    }

    @Override
    protected void initListener() {
        // Only buttons that are bound get this fragment as their click listener.
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }
        if (v_setting != null) {
            v_setting.setOnClickListener(this);
        }
        if (v_keepon != null) {
            v_keepon.setOnClickListener(this);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_sidy_denied_phone;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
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
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected void processClick(int id) {
        // Close and keep-on share one branch that sends code 1. Settings sends nothing to the
        // callback; it only opens the app info and dismisses. Unknown ids are ignored.
        switch (id) {
            case R.id.iv_close:
            case R.id.v_keepon:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
                break;
            case R.id.v_setting:
                // Requires getActivity to return a host at click time, since the application
                // context is taken from it.
                JPushNoticeHelper.toApplicationInfo(getActivity().getApplicationContext());
                onDismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back key event, with repeat count 0, is consumed: it reports code 1
        // without dismissing. Any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                ((IDClickCallback) mIClickCallback).onClick(1);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_keepon);
        ViewUtils.empty(v_setting);
        ViewUtils.empty(v_phone_rule);
        super.onDestroy();
        // The callback is cleared last, after super.onDestroy, so nothing later can call it.
        mIClickCallback = null;
    }
}
