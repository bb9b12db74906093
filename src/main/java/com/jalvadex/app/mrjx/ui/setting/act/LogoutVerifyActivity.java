/*
 * Runs the identity check that completes account cancellation: the user enters a phone number,
 * requests a verification code, then submits both. The send button first shows a confirmation
 * dialog, and only after the user confirms does setCaptcha ask the presenter for a code; the
 * answer arrives in sendCaptcha. Submitting calls the presenter's logout with the session and user
 * ids, and the answer arrives in logout or showErrorTip. The send and submit controls are disabled
 * around each request and re-enabled by whichever callback runs. Only one of the two input fields
 * is focusable at a time.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIKeyboardHelper;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.setting.contract.LogoutVerifyContact;
import com.jalvadex.app.mrjx.ui.setting.module.LogoutVerifyModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.LogoutVerifyPresenter;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CodeTextView;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;

/**
 * 注销身份验证页面
 */
@Route(path = "/ui/setting/act/LogoutVerifyActivity")
public class LogoutVerifyActivity extends BaseActivity<LogoutVerifyPresenter, LogoutVerifyModel> implements LogoutVerifyContact.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_mobile)
    View v_mobile;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.v_code)
    View v_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.send)
    CodeTextView send;

    @BindView(R.id.v_post)
    View v_post;

    /**
     * Does nothing for a null activity; otherwise opens this screen by route, reusing an instance
     * already on top.
     */
    public static void startAction(Activity activity) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build("/ui/setting/act/LogoutVerifyActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity);
    }



    @Override
    public int getLayoutId() {
        return R.layout.act_logout_verify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("身份验证");
        // The code field is made unfocusable before the phone field takes focus, so the keyboard
        // opens on the phone field.
        requestFocus(et_code, false);
        requestFocus(et_mobile, true);
        SoftNormalUtils.showKeyboard(et_mobile);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);

        v_mobile.setOnClickListener(this);
        et_mobile.setOnClickListener(this);
        v_code.setOnClickListener(this);
        et_code.setOnClickListener(this);

        send.setOnClickListener(this);
        v_post.setOnClickListener(this);
    }


    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.et_mobile:
            // Tapping either the phone row or its field moves focus to the phone field and shows
            // the keyboard; the code cases below mirror this.
            case R.id.v_mobile:
                requestFocus(et_code, false);
                requestFocus(et_mobile, true);
                SoftNormalUtils.showKeyboard(et_mobile);
                break;
            case R.id.et_code:
            case R.id.v_code:
                requestFocus(et_mobile, false);
                requestFocus(et_code, true);
                SoftNormalUtils.showKeyboard(et_code);
                break;

            case R.id.send:
                showHint();
                break;

            case R.id.v_post:
                logoutMobile();
                break;

        }

    }


    private void showHint() {
        DialogFragmentManager instance = DialogFragmentManager.getInstance();
        HintInfo info = new HintInfo("注销账号",
                "再次确认是否注销, 注销后一切权益包括可提现返利，预估返利，优惠券将视为自动放弃", "取消注销", "确认注销", true);
        instance.show(this, HintSureFragment.class, info, new IDClickCallback() {
            @Override
            public void onClick(int tag) {
                // Only tag 1 from the dialog goes on to request a code; any other tag closes the
                // dialog without a request.
                if (tag == 1) {
                    setCaptcha();
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void setCaptcha() {
        // An empty phone field stops here; isMobileNull has already shown a toast and re-enabled
        // both buttons.
        String mobile = isMobileNull();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // Both buttons stay disabled until sendCaptcha or showErrorTip re-enables them, which
        // blocks a second request while one is pending.
        resetClickStatus(false);
        mPresenter.sendCaptcha(mobile);
    }


    /**
     * 注销手机号码
     */
    private void logoutMobile() {
        String mobile = isMobileNull();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        String captcha = isCaptchaNull();
        if (TextUtils.isEmpty(captcha)) {
            return;
        }
        // The keyboard is hidden and a loading tip shown before the request; logout or
        // showErrorTip dismisses the tip.
        hideSoft();
        resetClickStatus(false);
        QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
        mPresenter.logout(UserConstant.getSessionIdNull(),UserConstant.getUserId(), mobile,captcha);

    }

    private void resetClickStatus(boolean click) {
        if (click) {
            ViewUtils.click(send);
            ViewUtils.click(v_post);
        } else {
            ViewUtils.disClick(send);
            ViewUtils.disClick(v_post);
        }
    }

    @Override
    public void sendCaptcha(BaseRespose<String> respose) {
        resetClickStatus(true);
        if (respose != null) {
            // A code of "0" means success: focus moves to the code field, send.start is called,
            // and the method returns before the reset below. Any other code, or a null response,
            // shows errmsg if present and falls through to send.reset.
            if (TextUtils.equals("0", respose.code)) {
                JTToast.showShort("验证码发送成功");
                requestFocus(et_mobile, false);
                requestFocus(et_code, true);
                send.start(this, this);
                return;
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    JTToast.showShort(respose.errmsg);
                }

            }
        }
        send.reset(this);
    }

    @Override
    public void logout(BaseRespose respose) {
        resetClickStatus(true);
        QMTipUtils.onDestory();
        if (respose != null) {
            if (TextUtils.equals("0", respose.code)) {
                JTToast.showShort("注销成功");
                // On success the local login is cleared, then MainActivity opens with
                // app_home=home. If that start throws, the exception is printed and the screen
                // still finishes.
                UserConstant.loginOut();
                hideSoft();

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_home", "home");
                    MainActivity.startAction(this, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onFinish();


            } else {
                // On failure the user stays on this screen and sees the server's errmsg, if there
                // is one.
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    JTToast.showShort(respose.errmsg);
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // Hides the keyboard before finishing so it does not stay on screen after this activity
        // closes.
        hideSoft();
        super.onFinish();
    }

    @Override
    public void showErrorTip(String msg) {
        // The error path only restores the buttons and removes the loading tip; it shows no
        // message.
        resetClickStatus(true);
        QMTipUtils.onDestory();
    }

    /**
     * 判断手机号码是否为空
     */
    private String isMobileNull() {
        // Checks only for emptiness and returns any non-empty text unchanged. On empty input the
        // caller gets the empty string after a toast, with both buttons re-enabled.
        String mobile = et_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            JTToast.showShort("请输入正确的手机号");
            ViewUtils.click(send);
            ViewUtils.click(v_post);
        }
        return mobile;
    }

    /**
     * 判断验证码
     */
    private String isCaptchaNull() {
        String captcha = et_code.getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            ViewUtils.click(send);
            ViewUtils.click(v_post);
            JTToast.showShort("验证码不能为空");
        }
        return captcha;
    }


    /**
     * With focus false, the field loses focus and becomes neither focusable nor clickable; with
     * true, both are restored and focus is requested. Callers therefore clear one field before
     * focusing the other.
     */
    private void requestFocus(EditText editText, boolean focus) {
        if (focus) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
            editText.requestFocus();
        } else {
            editText.clearFocus();
            editText.setClickable(false);
            editText.setFocusable(false);
        }
    }


    private void hideSoft() {
        // The null guard covers calls after the fields are cleared. The keyboard is hidden from
        // whichever field has focus, and nothing happens if neither does.
        if (et_mobile == null || et_code == null) {
            return;
        }
        if (et_mobile.isFocused()) {
            QMUIKeyboardHelper.hideKeyboard(et_mobile);
        } else if (et_code.isFocused()) {
            QMUIKeyboardHelper.hideKeyboard(et_code);
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(true).keyboardEnable(true).init();
    }

    @Override
    public void onIntent(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the shared dialog manager and the loading tip together with the screen.
        DialogFragmentManager.onDestory();
        QMTipUtils.onDestory();
    }

}
