/*
 * Runs the login screen, which has two routes: a phone number with an SMS code, and a WeChat
 * sign-in. Taps are routed by processClick to checks that disable the buttons and call the
 * presenter. The presenter answers through the View callbacks, which turn the buttons back on and
 * close the loading tip. A successful callback posts "LOGIN_STATUS" on the Rx bus and leaves
 * through regDevice and onFinish. Static flags and UserConstant hold state beyond this instance:
 * STARTING allows only one launch until onDestroy, and SHOWING tells other code the screen is up.
 */
package com.jalvadex.app.mrjx.ui.login.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.OnKeyboardListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.qm.util.QMUIKeyboardHelper;
import com.jalvadex.app.mrjx.qm.widget.QMUIDialog;
import com.jalvadex.app.mrjx.qm.widget.QMUIDialogAction;
import com.jalvadex.app.mrjx.ui.login.contact.JTLoginContract;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.login.module.JTLoginModel;
import com.jalvadex.app.mrjx.ui.login.presenter.JTLoginPresenter;
import com.jalvadex.app.mrjx.util.ChannelUtils;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CodeTextView;
import com.jalvadex.app.mrjx.view.WechatView;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.dialog.DialogManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.app.mrjx.widget.jtdialog.UnBindWXDialog;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

@Route(path = "/ui/login/act/JTLoginActivity")
public class JTLoginActivity extends BaseActivity<JTLoginPresenter, JTLoginModel> implements JTLoginContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.ll_center)
    LinearLayout ll_center;

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.mobile)
    View mobile;
    @BindView(R.id.code)
    View code;
    @BindView(R.id.agree)
    View agree;

    @BindView(R.id.send)
    CodeTextView send;

    @BindView(R.id.login)
    View login;

    @BindView(R.id.tv_next)
    View tv_next;

    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    @BindView(R.id.tv_agree)
    TextView tv_agree;

    @BindView(R.id.wechat)
    WechatView wechat;

    /**
     * Set true in initView and onResume and false in onDestroy; public so other classes can check
     * whether this screen is showing.
     */
    public static volatile boolean SHOWING = false;
    /**
     * Guards startAction against a second launch; only onDestroy clears it.
     */
    private static volatile boolean STARTING = false;
    /**
     * Agreement checkbox state. It starts false, so a phone login needs the user to tick iv_agree
     * first.
     */
    private boolean mAgree = false;

    public static void startAction(Context context) {
        startAction(context, null);
    }

    public static void startAction(Context context, final JDJPushMSG msg) {
        // Once STARTING is set, later calls do nothing until this screen's onDestroy resets it.
        if (!STARTING) {
            STARTING = true;
            Bundle mBundle = null;
            if (msg != null) {
                mBundle = new Bundle();
                // The push message, if any, travels in the extras under "JPUSH_MESSAGE"; the
                // activity is opened the same way with or without it.
                mBundle.putParcelable("JPUSH_MESSAGE", msg);
            }
            ActivityOptionsCompat mActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    R.anim.anim_bottom_in,
                    R.anim.anim_bottom_out
            );

            try {
                ARouter.getInstance()
                        .build("/ui/login/act/JTLoginActivity")
                        .with(mBundle)
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withOptionsCompat(mActivityOptionsCompat)
                        .navigation(context);
            } catch (Exception e) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
                // that is not an Activity, so the second attempt adds it; a failure here is
                // dropped.
                try {
                    ARouter.getInstance()
                            .build("/ui/login/act/JTLoginActivity")
                            .with(mBundle)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withOptionsCompat(mActivityOptionsCompat)
                            .navigation(context);
                } catch (Exception ex) {
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_jtlogin;
    }

    @Override
    public void onIntent(Bundle bundle) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUI runs first so ARouter injection and the layout post are set up before the bus
        // listener and click listeners can act.
        initUI();
        initRx();
        initListener();
        SHOWING = true;
        if (!UserConstant.isLogIn()) {//如果已经登录了就不用再记录统计了
            UmengConstant.page("LOGIN_PAGE_SHOW");
        }
    }

    private void initUI() {
        ARouter.getInstance().inject(this);
        mPresenter.agreeFont(this, tv_agree);
        // Posting to the toolbar delays the layout maths until the view is attached, when status
        // bar and screen sizes can be read.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                int statusH = QMUIDisplayHelper.getStatusBarHeight(JTLoginActivity.this);
                mPresenter.reLayout(tv_next, UIUtils.getDimenPixel(R.dimen.qb_px_12) + statusH, 0);
                mPresenter.reLayout(wechat, 0, UIUtils.getDimenPixel(R.dimen.qb_px_30));
                int height = QMUIDisplayHelper.getScreenHeight(UIUtils.getContext());
                int height2 = UIUtils.getDimenPixel(R.dimen.qb_px_357);
                // The centre block is placed 134 dimen below the status bar, then moved up if less
                // than 40% of the screen would be left below it. Example with dimens of 134 and
                // 357 px, screen 900 and status bar 60: the space left is 900-60-134-357 = 349 and
                // the keyboard reserve is 360, so offsetY = 194 + (349-360) = 183.
                int keyboard = (int) (height * 0.4f);
                int offsetY = statusH + UIUtils.getDimenPixel(R.dimen.qb_px_134);
                if ((height - statusH - UIUtils.getDimenPixel(R.dimen.qb_px_134) - height2) < keyboard) {
                    offsetY += ((height - statusH - UIUtils.getDimenPixel(R.dimen.qb_px_134) - height2) - keyboard);
                }
                mPresenter.reLayout(ll_center, offsetY, 0);
                if (root != null) {
                    root.requestLayout();
                }
            }
        });
    }

    private void initRx() {
        // Handles the "WECHAT_SUCCESS" bus event that carries the WeChat result. An empty value or
        // one containing "failed," is a failure: the loading tip closes and the WeChat button is
        // clickable again. Otherwise it uses the same three account states as loginWechat to
        // choose loginWX or bindWX.
        mRxManager.on("WECHAT_SUCCESS", new RxCusmer<String>() {
            @Override
            public void cusmer(String o) {
                if (TextUtils.isEmpty(o) || o.contains("failed,")) {
                    QMTipUtils.onDestory();
                    ViewUtils.click(wechat);
                } else {
                    if (!UserConstant.isLogIn()) {
                        mPresenter.loginWX(UserConstant.getSessionIdNull(), o, DeviceManager.OAID, ChannelUtils.channelName(), mPresenter.clipBoardInvite());
                    } else if (!UserConstant.isBindWechat()) {
                        mPresenter.bindWX(UserConstant.getSessionIdNull(), o, DeviceManager.OAID, ChannelUtils.channelName());
                    } else {
                        // A user who is logged in and has WeChat bound but no phone number only
                        // gets a toast; no request is sent.
                        if (TextUtils.isEmpty(UserConstant.getMobile())) {
                            ToastUtil.showShort("您还未绑定手机号, 点击手机登录试试");
                        } else {
                            mPresenter.loginWX(UserConstant.getSessionIdNull(), o, DeviceManager.OAID, ChannelUtils.channelName(), mPresenter.clipBoardInvite());
                        }
                    }
                }
            }
        });
    }

    private void initListener() {
        tv_next.setOnClickListener(this);
        mobile.setOnClickListener(this);
        et_mobile.setOnClickListener(this);
        code.setOnClickListener(this);
        et_code.setOnClickListener(this);
        send.setOnClickListener(this);
        login.setOnClickListener(this);
        iv_agree.setOnClickListener(this);
        wechat.setOnClickListener(this);
    }

    /**
     * Each tap is handled by view id. tv_next leaves the screen through onFinish without logging
     * in.
     */
    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.send:
                setCaptcha();
                break;
            case R.id.login:
                loginMobile();
                break;
            case R.id.tv_next:
                onFinish();
                break;
            case R.id.et_mobile:
            case R.id.mobile:
                // Focus moves to one field at a time: the other field is made unfocusable first,
                // then the tapped one takes focus and the keyboard.
                requestFocus(et_code, false);
                requestFocus(et_mobile, true);
                SoftNormalUtils.showKeyboard(et_mobile);
                break;
            case R.id.code:
            case R.id.et_code:
                requestFocus(et_mobile, false);
                requestFocus(et_code, true);
                SoftNormalUtils.showKeyboard(et_code);
                break;
            case R.id.iv_agree:
                // Toggles the agreement and swaps the icon between the ticked and unticked
                // drawables.
                mAgree = !mAgree;
                iv_agree.setImageResource(mAgree ? R.drawable.tyedbox : R.drawable.tybox);
                break;
            case R.id.wechat:
                loginWechat();
                break;
        }
    }

    /**
     * 手机号为空提示
     */
    private String isMobileNull() {
        // The text is returned even when empty, after the hint and shake are shown, so each caller
        // must test it again before going on.
        String mobile = et_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            JTToast.showShort("请输入正确的手机号");
            this.mobile.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_protocol));
            // Calls ViewUtils.click on send and login, the counterpart of the disClick calls made
            // before a request, so these buttons are never left off after a failed check.
            ViewUtils.click(send);
            ViewUtils.click(login);
        }
        return mobile;
    }

    /**
     * 验证码为空提示
     */
    private String isCaptchaNull() {
        String captcha = et_code.getText().toString();

        if (TextUtils.isEmpty(captcha)) {
            ViewUtils.click(send);
            ViewUtils.click(login);
            code.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_protocol));
            JTToast.showShort("验证码不能为空");
        }
        return captcha;
    }

    private void requestFocus(EditText editText, boolean editable) {
        if (editable) {
            // The editable case turns on focus in touch mode as well, which requestFocus needs in
            // touch mode; the other branch clears focus before making the field unfocusable.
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

    /**
     * 协议为空提示
     */
    private void isProtocolNull() {
        // Only shows the hint; it returns nothing, so callers must read mAgree themselves.
        if (!mAgree) {
            ViewUtils.click(agree);
            ViewUtils.click(send);
            ViewUtils.click(login);
            JTToast.showShort("请先阅读并同意[用户权限] 和 [隐私政策]");
            agree.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_protocol));
        }
    }

    private void setCaptcha() {
        String mobile = isMobileNull();
        if (!TextUtils.isEmpty(mobile)) {
            // Both buttons are turned off until sendCaptcha or showErrorTip turns them back on, so
            // the request can't be sent twice.
            ViewUtils.disClick(send);
            ViewUtils.disClick(login);
            mPresenter.sendCaptcha(mobile);
        }
    }

    /**
     * Checks run in order: phone, code, then agreement, and each failure stops the chain. mAgree
     * is read again after isProtocolNull because that method does not return the result.
     */
    private void loginMobile() {
        String mobile = isMobileNull();
        if (!TextUtils.isEmpty(mobile)) {
            String code = isCaptchaNull();
            if (!TextUtils.isEmpty(code)) {
                isProtocolNull();
                if (mAgree) {
                    hideSoft();
                    ViewUtils.disClick(send);
                    ViewUtils.disClick(login);
                    QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
                    // Logged in with no phone means an account opened through WeChat, so the
                    // number is bound to the current session instead of starting a new login.
                    if (UserConstant.isLogIn() && TextUtils.isEmpty(UserConstant.getMobile())) {//已经微信登录，没有绑定手机
                        mPresenter.bindMobile(mobile, DeviceManager.OAID, code, UserConstant.getSessionId());
                    } else {//就是手机登录
                        mPresenter.loginMobile(mobile, DeviceManager.OAID, code, mPresenter.clipBoardInvite());
                        if (!UserConstant.isLogIn()) {//如果已经登录了就不用再统计了
                            UmengConstant.page("LOGIN_REQ");
                        }
                    }
                }
            }
        }
    }

    /**
     * All three account states that send a request run the same steps: turn off the button, show
     * the loading tip, then call requestWechat. The result comes back through the "WECHAT_SUCCESS"
     * bus event, not a return value.
     */
    private void loginWechat() {
        if (!UserConstant.isLogIn()) {
            ViewUtils.disClick(wechat);
            QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
            requestWechat();
        } else if (!UserConstant.isBindWechat()) {
            ViewUtils.disClick(wechat);
            QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
            requestWechat();
        } else {
            if (TextUtils.isEmpty(UserConstant.getMobile())) {
                ToastUtil.showShort("您还未绑定手机号, 点击手机登录试试");
            } else {
                ViewUtils.disClick(wechat);
                QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
                requestWechat();
            }
        }
    }

    /**
     * Asks WeChat for a login. If the request cannot be sent, no result will arrive, so the
     * loading tip closes and 微信 is enabled again.
     */
    private void requestWechat() {
        if (!wechat.requestWX()) {
            QMTipUtils.onDestory();
            ViewUtils.click(wechat);
        }
    }

    @Override
    public void showErrorTip(String error) {
        // All three buttons are turned back on whichever request failed, because one error
        // callback serves captcha, phone and WeChat requests.
        ViewUtils.click(send);
        ViewUtils.click(login);
        ViewUtils.click(wechat);
        QMTipUtils.onDestory();
    }

    @Override
    public void sendCaptcha(BaseRespose<String> respose) {
        ViewUtils.click(send);
        ViewUtils.click(login);
        if (respose != null) {
            // Code "0" moves focus to the code field and starts the send countdown. Any other
            // reply, or null, shows errmsg when present and resets the button.
            if (TextUtils.equals(respose.code, "0")) {
                requestFocus(et_mobile, false);
                requestFocus(et_code, true);
                send.start(this, this);
                return;
            }
            if (!TextUtils.isEmpty(respose.errmsg)) {
                ToastUtil.showShort(respose.errmsg);
            }
        }
        send.reset(this);
    }

    @Override
    public void loginByMobile(RspUser user) {
        ViewUtils.click(send);
        ViewUtils.click(login);
        QMTipUtils.onDestory();
        if (user != null) {
            // Only code "0" leaves the screen. Any other reply keeps the user here with the
            // buttons back on.
            if (TextUtils.equals(user.code, "0")) {
                //--离开此页面--
                mRxManager.post("LOGIN_STATUS", "LOGIN_SUCCESS");
                regDevice();
            }
        }
    }

    @Override
    public void bindMobile(RspUser user) {
        ViewUtils.click(send);
        ViewUtils.click(login);
        QMTipUtils.onDestory();
        if (user != null) {
            if (TextUtils.equals("0", user.code)) {
                //--离开此页面--
                mRxManager.post("LOGIN_STATUS", "LOGIN_SUCCESS");
                regDevice();
            } else {
                // A failed bind logs the session out. Only the exact errmsg tested next also shows
                // a toast, posts "logout" and leaves; other errors stay on the screen.
                UserConstant.loginOut();
                if (TextUtils.equals("此手机号已绑定到此账号", user.errmsg)) {
                    JTToast.showShort(user.errmsg);
                    mRxManager.post("LOGIN_STATUS", "logout");
                    regDevice();
                }
            }
        }
    }

    @Override
    public void loginWX(RspUser user) {
        ViewUtils.click(wechat);
        if (user != null) {
            // Code "0" with a phone number finishes the login. Without a number, the cursor moves
            // to the phone field so the user can bind one. Code "10" first stores the returned
            // user data, then does the same.
            if (TextUtils.equals(user.code, "0")) {
                if (user.data != null) {
                    if (!TextUtils.isEmpty(user.data.mobile)) {
                        //--离开此页面--
                        mRxManager.post("LOGIN_STATUS", "LOGIN_SUCCESS");
                        regDevice();
                    } else {//output mobile is null
                        requestFocus(et_code, false);
                        requestFocus(et_mobile, true);
                        SoftNormalUtils.showKeyboard(et_mobile);
                    }
                }
            } else if (TextUtils.equals(user.code, "10")) {
                if (user.data != null) {
                    UserConstant.setUserInfo(user.data);
                    requestFocus(et_code, false);
                    requestFocus(et_mobile, true);
                    SoftNormalUtils.showKeyboard(et_mobile);
                }
            }
        }
        // The tip is closed last so it goes away on every path, including a null user or an
        // unknown code.
        QMTipUtils.onDestory();
    }

    @Override
    public void bindWX(RspUser user) {
        ViewUtils.click(wechat);
        QMTipUtils.onDestory();
        if (user != null) {
            // Codes "0" with a phone number, "-2" and the exact errmsg all count as success and
            // leave. "-19" opens the unbind dialog instead.
            if (TextUtils.equals("0", user.code)) {
                if (user.data != null && !TextUtils.isEmpty(user.data.mobile)) {
                    //--离开此页面--
                    mRxManager.post("LOGIN_STATUS", "LOGIN_SUCCESS");
                    regDevice();
                }
            } else if (TextUtils.equals("-2", user.code)) {
                //--离开此页面--
                mRxManager.post("LOGIN_STATUS", "LOGIN_SUCCESS");
                regDevice();
            } else if (TextUtils.equals("-19", user.code)) {
                unbindWX();
            } else if (TextUtils.equals("此手机号已绑定到此账号", user.errmsg)) {
                //--离开此页面--
                mRxManager.post("LOGIN_STATUS", "LOGIN_SUCCESS");
                regDevice();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the flag in case another screen changed it while this one was paused.
        SHOWING = true;
    }

    private void unbindWX() {
        DialogManager.getInstance().show(this, UnBindWXDialog.class, new IClipBoardLoginCallback() {
            @Override
            public void status(String status) {
                // The dialog's status is ignored; any answer leaves the screen.
                regDevice();
            }
        });
    }

    private void regDevice() {
        // Closes the loading tip before leaving, so no tip is left over after the screen finishes.
        QMTipUtils.onDestory();
        onFinish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        onFinish();
    }

    private void showBackDialog(String unionId, String error) {
        hideSoft();
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("微信绑定失败")
                .setMessage(error)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        UserConstant.loginOut();
                        onFinish();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mPresenter.forceBindWX(UserConstant.getSessionIdNull(), unionId, DeviceManager.OAID, ChannelUtils.channelName());
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onFinish() {
        hideSoft();
        // A temporary session with no phone number means the login is unfinished, so the user must
        // confirm before leaving. Only status 0 logs out and finishes; any other status stays.
        if (!TextUtils.isEmpty(UserConstant.getTmpSessionId()) && TextUtils.isEmpty(UserConstant.getMobile())) {
            DialogFragmentManager.getInstance().show(
                    this,
                    HintSureFragment.class,
                    new HintInfo("登录提示", "您还未绑定手机号, 确认强制退出?", "确认", "取消", 0, false),
                    new IDClickCallback() {
                        @Override
                        public void onClick(int status) {
                            if (status == 0) {
                                UserConstant.loginOut();
                                // Calls the base onFinish directly, because this override would
                                // show the dialog again; the main screen is not started on this
                                // path.
                                JTLoginActivity.super.onFinish();
                            }
                        }
                    });
        } else {
            // The current intent is passed on so the presenter can read the extras this screen was
            // opened with before finishing.
            mPresenter.startMainAction(this, getIntent());
            super.onFinish();
        }
    }

    private void hideSoft() {
        // Only the focused field's keyboard is hidden; the null check covers calls made after
        // views are released.
        if (et_mobile != null && et_code != null) {
            if (et_mobile.isFocused()) {
                QMUIKeyboardHelper.hideKeyboard(et_mobile);
            } else if (et_code.isFocused()) {
                QMUIKeyboardHelper.hideKeyboard(et_code);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(toolbar)
                .statusBarDarkFont(false)
                .keyboardEnable(true, 50)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                    }
                })
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The temporary session lasts only as long as this screen, so the check in onFinish won't
        // see it later.
        UserConstant.setTmpSessionId(null);
        if (send != null) {
            // The custom views are released and set to null, so later null checks skip them.
            send.onDestory();
            send = null;
        }
        if (wechat != null) {
            wechat.onDestory();
            wechat = null;
        }
        // Clearing STARTING lets startAction open the screen again.
        STARTING = false;
        SHOWING = false;
        QMTipUtils.onDestory();
    }
}
