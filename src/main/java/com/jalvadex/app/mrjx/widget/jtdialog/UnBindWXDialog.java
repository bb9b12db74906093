/*
 * Prompts the user to release an existing WeChat binding and, on confirm, runs a WeChat OpenSDK
 * authorization and sends the returned code to the LoginPresenter. processClick disables the
 * confirm button and shows a loading tip, and getWxCode sends the auth request. The code comes
 * back as a WECHAT_SUCCESS event handled in initRx, which asks the presenter to log in by WeChat
 * when nobody is logged in or to force a binding otherwise. Results return through the
 * LoginContract.View methods. Success stores the user, posts LOGIN_STATUS, reports "login" and
 * dismisses; failure re-enables the button and closes the tip.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.vo.ClipBoardInvite;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.contact.LoginContract;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.login.module.LoginModel;
import com.jalvadex.app.mrjx.ui.login.presenter.LoginPresenter;
import com.jalvadex.app.mrjx.util.ChannelUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

public class UnBindWXDialog extends BaseDialogFragment<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.fl_root) View fl_root;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_close) ImageView iv_close;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_desc) TextView tv_desc;
    @BindView(R.id.tv_desc_bot) TextView tv_desc_bot;
    @BindView(R.id.sure) View sure;
    @BindView(R.id.tv_sure) TextView tv_sure;
    @BindView(R.id.see) View see;
    @BindView(R.id.tv_see) TextView tv_see;

    private IWXAPI api;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_hint_lj;
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to this dialog and mModel; the presenter's results are delivered
        // back through the LoginContract.View methods below.
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected void initView() {
        initUI();
        initRx();
        getDialog().setOnKeyListener(this);
    }

    private void initUI() {
        tv_title.setText("绑定微信");
        tv_desc.setMaxLines(2);
        tv_desc.setText("您的微信已绑定其它账号，是否解除与其它账号的绑定");

        initWX();

        tv_desc_bot.setVisibility(View.GONE);
        tv_sure.setText("确定");
        tv_see.setText("取消");
    }

    private void initRx() {
        // An empty value, or one containing "failed,", counts as a failure: the loading tip is
        // closed and the confirm button re-enabled so the user can retry. Otherwise the code,
        // device OAID and channel name go to loginbyWechat, together with the clipboard invite,
        // when no user is logged in, or to forceWechat for a logged-in user.
        mRxManager.on("WECHAT_SUCCESS", new RxCusmer<String>(){
            @Override
            public void cusmer(String code) {
                if(!TextUtils.isEmpty(code) && !code.contains("failed,")){
                    ClipBoardInvite invite = ClipBoardInvite.clipBoardInvite();
                    if(!UserConstant.isLogIn()){
                        mPresenter.loginbyWechat(UserConstant.getSessionIdNull(), code, DeviceManager.OAID,
                                ChannelUtils.channelName(),
                                invite);
                    }else{
                        mPresenter.forceWechat(UserConstant.getSessionIdNull(), code,DeviceManager.OAID,
                                ChannelUtils.channelName());
                    }
                }else{
                    QMTipUtils.onDestory();
                    ViewUtils.click(sure);
                }
            }
        });
    }

    private void initWX(){
        // Creates and registers the client only while api is null; onDestroyView clears api, so a
        // later call builds a new one.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(UIUtils.getContext(), UIUtils.getString(R.string.wechat_appId), true);
            api.registerApp(UIUtils.getString(R.string.wechat_appId));
        }
    }

    @Override
    protected void initListener() {
        iv_close.setOnClickListener(this);
        sure.setOnClickListener(this);
        see.setOnClickListener(this);
    }

    @Override
    protected void processClick(int v) {
        switch (v) {
            case R.id.iv_close:
            case R.id.see:
                onDismiss();
                break;
            case R.id.sure:
                ViewUtils.disClick(sure);
                QMTipUtils.getInstance().showNormal(getActivity(), QMTipUtils.Type.LOADING,null);
                getWxCode();
                break;
        }
    }


    /**
     * 微信登陆
     */
    private void getWxCode() {
        // Called again here because api may have been released in onDestroyView since initUI ran.
        initWX();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "jt_wechat_login";
        // sendReq returning false means the request was not dispatched, so the tip is closed and
        // the button re-enabled here rather than waiting for a result.
        if (!api.sendReq(req)) {
            QMTipUtils.onDestory();
            ViewUtils.click(sure);
        }
    }


    @Override
    public void loginbyWechat(String phone, RspUser data,ClipBoardInvite invite) {
        // The button and tip are reset before the response is inspected, so every outcome,
        // including a null response, leaves the dialog usable. Code "0" with a non-empty mobile
        // completes login, while "0" with no mobile does nothing and the dialog stays open. Code
        // "10" stores the returned user and opens JTLoginActivity without dismissing; any other
        // code only shows errmsg when it is present.
        ViewUtils.click(sure);
        QMTipUtils.onDestory();
        if (data != null) {
            if (TextUtils.equals("0", data.code)) {
                if (data.data != null && !TextUtils.isEmpty(data.data.mobile)){
                    loginSuccess(data.data);
                }
            }else if(TextUtils.equals("10", data.code)){
                //需要注册或者绑定账号
                if(data.data != null){
                    UserConstant.setUserInfo(data.data);
                    if(getActivity()!=null){
                        JTLoginActivity.startAction(getActivity());
                    }
                }
            }else{
                if (!TextUtils.isEmpty(data.errmsg)) {
                    ToastUtil.showShort(data.errmsg);
                }
            }
        }
    }

    @Override
    public void bindWechat(String phone, RspUser user) {
        ViewUtils.click(sure);
        QMTipUtils.onDestory();
        if (user != null) {
            // Code "0" marks the returned user as bound and falls back to the current session ID
            // when the response has none. Codes "-2" and "-19" instead mark the stored user as
            // bound and complete with that user, and "-19" also shows errmsg. Other codes only
            // show errmsg, leaving the dialog open.
            if (TextUtils.equals("0", user.code)) {
                if (user.data != null){
                    user.data.isBindWechat = true;
                    if(TextUtils.isEmpty(user.data.sessionId)){
                        user.data.sessionId = UserConstant.getSessionId();
                    }
                    if(!TextUtils.isEmpty(user.data.mobile)){
                        JTToast.showShort("绑定成功");
                    }
                    loginSuccess(user.data);
                }
            }else if(TextUtils.equals("-2", user.code)){
                User info = UserConstant.getUserInfo();
                if(info != null){
                    info.isBindWechat = true;
                }
                loginSuccess(info);
            }else if(TextUtils.equals("-19",user.code)){
                User info = UserConstant.getUserInfo();
                if(info != null){
                    info.isBindWechat = true;
                }
                loginSuccess(info);
                JTToast.showShort(user.errmsg);
            }else{
                if (!TextUtils.isEmpty(user.errmsg)) {
                    JTToast.showShort(user.errmsg);
                }
            }
        }
    }

    private void loginSuccess(User data) {
        //更新当前用户
        UserConstant.setUserInfo(data);
        mRxManager.post("LOGIN_STATUS", "LOGIN_SUCCESS");
        QMTipUtils.onDestory();
        finalHandle();

    }


    private void finalHandle() {
        // Only an IClipBoardLoginCallback is told "login"; the dialog dismisses whatever the
        // callback's type.
        if (mIClickCallback != null && mIClickCallback instanceof IClipBoardLoginCallback) {
            ((IClipBoardLoginCallback) mIClickCallback).status("login");
        }
        onDismiss();
    }

    @Override
    public void regDevice(BaseRespose<String> body) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters and detaches the WeChat client when the view goes away, and clears api so
        // initWX builds a fresh one if the dialog is shown again.
        if(api != null){
            api.unregisterApp();
            api.detach();
            api = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading tip still showing, for example when the dialog is destroyed while an
        // authorization or presenter call is pending.
        QMTipUtils.onDestory();
    }
}
