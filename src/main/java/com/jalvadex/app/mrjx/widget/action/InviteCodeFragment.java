/*
 * Shows a dialog where the user types an invite code and binds it to the current session through
 * InviteCodePresenter. The presenter answers through the InviteCodeContact.View callbacks. A tap
 * on tv_bind reads the field and starts the request; the presenter answers later with
 * bindInviteCode or showErrorTip. Every way out goes through onDismiss(): a root or close tap, the
 * back key, the keyboard hiding, or a successful bind. onDismiss() clears the field and hides the
 * keyboard before it dismisses.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.qm.util.QMUIKeyboardHelper;
import com.jalvadex.app.mrjx.ui.setting.contract.InviteCodeContact;
import com.jalvadex.app.mrjx.ui.setting.module.InviteCodeModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.InviteCodePresenter;
import com.jalvadex.app.mrjx.util.ChannelUtils;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class InviteCodeFragment extends BaseDialogFragment<InviteCodePresenter, InviteCodeModel> implements InviteCodeContact.View {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.tv_close)
    View tv_close;
    @BindView(R.id.tv_bind)
    View tv_bind;

    @Override
    public void initPresenter() {
        // Wires the presenter to this fragment and mModel; mPresenter must be set up before a bind
        // tap reaches searchChat.
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected void initView() {
        // Sends dialog key events to onKey, so the back key closes through onDismiss() and its
        // cleanup.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
        initUI();
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_bind.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        // root and tv_close share one branch, so a tap on root closes the dialog just as the close
        // button does.
        switch (viewId) {
            case R.id.tv_bind:
                // input becomes null once the view binding is cleared, so a late tap does nothing.
                if(input == null) return;
                searchChat(input.getText().toString());
                break;
            case R.id.root:
            case R.id.tv_close:
                onDismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(input != null) {
            // The keyboard opens on every resume so the code can be typed at once; the keyboard
            // listener in initImmersionBar closes the dialog when the keyboard later hides.
            SoftNormalUtils.showKeyboard(input);
        }
    }

    private void searchChat(String text) {
        // An empty code never reaches the presenter: tv_bind goes back through ViewUtils.click and
        // a toast is shown. Only a non-empty code puts tv_bind through ViewUtils.disClick before
        // the request.
        if (TextUtils.isEmpty(text)) {
            ViewUtils.click(tv_bind);
            ToastUtil.showShort("邀请码不能为空");
        } else {
            ViewUtils.disClick(tv_bind);
            mPresenter.bindInviteCode(UserConstant.getSessionId(), text);
        }
    }

    @Override
    public void showErrorTip(String errTip) {
        // Presenter failure path: tv_bind is passed back to ViewUtils.click, the same as on a
        // reply, so the user can try again.
        ViewUtils.click(tv_bind);
        ToastUtil.showShort(errTip);
    }

    @Override
    public void bindInviteCode(BaseRespose respose) {
        // tv_bind is restored first on every reply. Only code "0" is success: it notifies an
        // IDClickCallback with 0, sends the analytics event and closes. Any other code shows
        // errmsg if it is not empty and keeps the dialog open. A null reply shows a fixed toast.
        ViewUtils.click(tv_bind);
        if(respose != null) {
            if(TextUtils.equals(respose.code, "0")) {
                ToastUtil.showShort("绑定成功");
                if(mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
                umengbind();
                onDismiss();
            } else {
                if(!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        } else {
            ToastUtil.showShort("绑定失败");
        }
    }

    private void umengbind() {
        // Sends the event with the channel name and user id. Any exception is caught and printed,
        // so a failed report never stops the onDismiss() that follows in bindInviteCode.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("channel", ChannelUtils.channelName());
            map.put("userId", UserConstant.getUserId());
            UmengConstant.onEvent("INVITE_BINDAGENT", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true to consume the back key after closing; every other key is left to the
        // dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        // Any dismissal of the underlying dialog, including an outside touch, first runs the field
        // and keyboard cleanup in onDismiss().
        onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        // Clears the typed code and hides the keyboard before dismissing. An exception here is
        // printed and does not block dismissAllowingStateLoss, which also works after the instance
        // state is saved.
        if(input != null) {
            try {
                input.getText().clear();
                QMUIKeyboardHelper.hideKeyboard(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    private void initUI() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_invite_code;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable lets ImmersionBar report keyboard changes. The listener closes the dialog
        // whenever the keyboard goes down (isPopup false), even if the user hides it by hand.
        ImmersionBar.with(this).titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if(!isPopup) {
                            onDismiss();
                        }
                    }
                })
                .init();
    }

    @Override
    public void onDestroyView() {
        // root, tv_close and tv_bind are the three views given this as click listener in
        // initListener; each goes to ViewUtils.empty before super.onDestroyView.
        ViewUtils.empty(root);
        ViewUtils.empty(tv_close);
        ViewUtils.empty(tv_bind);
        super.onDestroyView();
    }
}
