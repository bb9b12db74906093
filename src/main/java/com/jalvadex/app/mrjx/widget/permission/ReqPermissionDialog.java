/*
 * Shows a permission request dialog whose message is picked from a type string passed in through
 * mGoods, and reports the user's choice to an IDClickCallback as code 0 for confirm or 1 for
 * close, cancel, back key or nothing to show. initView fills the text through initUI. initListener
 * registers the three buttons with this fragment, and processClick maps each button id to a code
 * before dismissing. onDestroy releases the button views and then drops the callback.
 */
package com.jalvadex.app.mrjx.widget.permission;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class ReqPermissionDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    MedTextView tv_content;
    @BindView(R.id.tv_cancle)
    View tv_cancle;
    @BindView(R.id.tv_sure)
    View tv_sure;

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
        initUI();
        getDialog().setOnKeyListener(null);
    }

    private void initUI() {
        // A null type covers both a missing and a non-String mGoods, so either case takes the
        // early exit below and sends code 1.
        String type = forceConvert();
        // Nothing to show: report as cancelled and close
        if (tv_content == null || TextUtils.isEmpty(type)) {
            if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                ((IDClickCallback) mIClickCallback).onClick(1);
            }
            onDismiss();
            return;
        }
        // Only "sidy" and "guess" have their own message; any other non-empty type, for example
        // "abc", falls through to the message about protecting the withdrawal account.
        if (TextUtils.equals("sidy", type)) {
            tv_content.setText("为保障您在使用补贴时\n权益不受影响");
        } else if (TextUtils.equals("guess", type)) {
            tv_content.setText("京淘商品与京东/淘宝同步，\n授权后让喜欢的商品更便宜～");
        } else {
            tv_content.setText("为保证您的提现账户\n不被盗领");
        }
    }

    @Override
    protected void initListener() {
        // Each button is null-checked because its bound field can be null, and this fragment
        // becomes the click listener of every button that is bound.
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }
        if (tv_cancle != null) {
            tv_cancle.setOnClickListener(this);
        }
        if (tv_sure != null) {
            tv_sure.setOnClickListener(this);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_req_permission;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the status-bar title bar, with light status icons, a translucent
        // black navigation bar and no keyboard adjustment.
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
        switch (id) {
            case R.id.iv_close:
            case R.id.tv_cancle:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
                break;
            case R.id.tv_sure:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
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
        // Returns false so a touch outside the dialog does not cancel it.
        return false;
    }

    private void initBG() {
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(0));
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Handles only the first back key event, where the repeat count is 0. It reports code 1
        // and consumes the event by returning true, but does not dismiss; any other key returns
        // false.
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
        // Uses dismissAllowingStateLoss so that dismissing after the host's state has been saved
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        ViewUtils.empty(iv_close);
        ViewUtils.empty(tv_cancle);
        ViewUtils.empty(tv_sure);
        super.onDestroy();
        // The callback is cleared last, after super.onDestroy, so no later click or key event can
        // reach it.
        mIClickCallback = null;
    }
}
