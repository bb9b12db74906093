/*
 * Tells the user that a phone permission was denied, shows the granting steps in a scrolling
 * PhoneRuleView, and offers a settings button and a keep-on button. Close and keep-on report code
 * 1 to an IDClickCallback and then dismiss. Settings opens the app's system info page and then
 * dismisses. The back key handler reports code 1 but leaves the dialog open. onDestroy drops the
 * callback, so no code is delivered after that.
 */
package com.jalvadex.app.mrjx.widget.permission;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.permisson.PhoneRuleView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class PhoneDeniedDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    @BindView(R.id.fl_root)
    View fl_root;

    @BindView(R.id.iv_close)
    View iv_close;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.nsv)
    ScrollView nsv;

    @BindView(R.id.v_phone_rule)
    PhoneRuleView v_phone_rule;

    @BindView(R.id.v_setting)
    View v_setting;

    @BindView(R.id.v_keepon)
    View v_keepon;

    /**
     * Same cast as in the other dialogs: null when mGoods is null or not a String, with the
     * exception printed.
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
        // Adds overscroll bounce to the scroll view holding the rule text.
        if (nsv != null) OverScrollDecoratorHelper.setUpOverScroll(nsv);
        // Sets the heading shown above the granting steps.
        if (v_phone_rule != null) v_phone_rule.setHint("授权方式如下：");
        getDialog().setOnKeyListener(null);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initListener() {
        if (iv_close != null)
            iv_close.setOnClickListener(this);
        if (v_setting != null)
            v_setting.setOnClickListener(this);
        if (v_keepon != null)
            v_keepon.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        switch (id) {
            // Falls through: close and keep-on do the same thing.
            case R.id.iv_close:
            case R.id.v_keepon:
                // The instanceof check limits the code to IDClickCallback listeners; any other
                // callback type gets nothing, but the dialog still dismisses.
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
                break;
            case R.id.v_setting:
                // Opens the app info settings page with the application context. This needs
                // getActivity() to be non-null at click time.
                JPushNoticeHelper.toApplicationInfo(getActivity().getApplicationContext());
                onDismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Requiring repeatCount 0 makes a held back key report only once. The key is consumed
        // without dismissing, so the callback decides what happens next.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                ((IDClickCallback) mIClickCallback).onClick(1);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Routes every dismissal of the dialog through onDismiss() before the base handling runs.
        onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        // Any exception thrown while dismissing is printed and swallowed.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onDestroy() {
        // Empties the views before super.onDestroy. The callback is nulled afterwards, so no click
        // code reaches it once the fragment is destroyed.
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_keepon);
        ViewUtils.empty(v_setting);
        ViewUtils.empty(v_phone_rule);
        super.onDestroy();
        mIClickCallback = null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_tx_denied_phone;
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

}
