/*
 * Shows a prompt asking the user to link a WeChat account, either before a withdrawal or before
 * claiming shopping rebates, and runs the WeChat authorization from it. initView runs in a fixed
 * order: initUI picks the texts from mGoods (or dismisses), initWX creates the SDK handle, and
 * initRx subscribes to the "WECHAT_SUCCESS" event before any code can arrive. Tapping tv_login
 * sends a SendAuth request, and the returned code string comes back through that event. The code
 * then goes to the presenter as a login when logged out, or as a bind when logged in. The
 * LoginContract.View callbacks loginbyWechat and bindWechat act on the response code, persist the
 * user and report to the caller's callback.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.text.TextUtils;
import android.view.View;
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
import com.jalvadex.commonutils.UIUtils;

public class BindWXDialog extends BaseDialogFragment<LoginPresenter, LoginModel> implements LoginContract.View {
    /**
     * initUI accepts only these two values of mGoods, and both get the same button labels with a
     * different description. Any other value, or an mGoods that is not a String, dismisses the
     * dialog at once.
     */
    public static final String WITHDRAW = "WITHDRAW";
    public static final String GOTOJD = "GOTOJD";
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_after)
    TextView tv_after;
    @BindView(R.id.iv_close)
    View iv_close;
    /**
     * Created lazily by initWX and released and nulled in onDestroyView, so getWxCode calls initWX
     * again before every request.
     */
    private IWXAPI api;

    @Override
    public void initPresenter() {
        // Registers this fragment as the LoginContract.View whose loginbyWechat and bindWechat
        // methods receive the presenter's responses.
        mPresenter.setVM(this, mModel,this);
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
    protected int setLayoutId() {
        return R.layout.d_login;
    }

    @Override
    protected void initView() {
        initUI();
        initWX();
        initRx();
        // This fragment is the dialog's key listener, and onDestroyView removes it again.
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        fl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_after.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        // The background, the close icon and the "later" button all only dismiss; only tv_login
        // starts authorization.
        switch (viewId) {
            case R.id.fl_root:
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.tv_after:
                onDismiss();
                break;
            case R.id.tv_login:
                // tv_login goes through ViewUtils.disClick here and back through ViewUtils.click
                // on each outcome: a failed send, an empty or failed code, and each response
                // callback.
                ViewUtils.disClick(tv_login);
                QMTipUtils.getInstance().showNormal(getActivity(), QMTipUtils.Type.LOADING, null);
                getWxCode();
                break;

            default:
                break;
        }
    }

    private void initUI() {
        if (mGoods != null && mGoods instanceof String) {
            String type = (String) mGoods;
            if (TextUtils.equals(type, WITHDRAW)) {
                tv_desc.setText("请先绑定微信, 金额将直接提现至您的微信钱包");
                tv_login.setText("立即绑定");
                tv_after.setText("稍后绑定");
            } else if (TextUtils.equals(type, GOTOJD)) {
                tv_desc.setText("绑定微信您才能提取购物返利哦~");
                tv_login.setText("立即绑定");
                tv_after.setText("稍后绑定");
            } else onDismiss();
        } else onDismiss();
    }

    private void initRx() {
        // The event carries the authorization code as a String. An empty value or one containing
        // "failed," counts as failure: the loading tip closes, tv_login goes back through
        // ViewUtils.click, and no request is made.
        mRxManager.on("WECHAT_SUCCESS", new RxCusmer<String>() {
            @Override
            public void cusmer(String rspBaseResp) {
                if (TextUtils.isEmpty(rspBaseResp) || rspBaseResp.contains("failed,")) {
                    QMTipUtils.onDestory();
                    ViewUtils.click(tv_login);
                    return;
                }
                // The clipboard invite is read on every event but passed on only in the logged-out
                // login branch.
                ClipBoardInvite invite = ClipBoardInvite.clipBoardInvite();
                if (!UserConstant.isLogIn())
                    mPresenter.loginbyWechat(UserConstant.getSessionIdNull(), rspBaseResp, DeviceManager.OAID, ChannelUtils.channelName(), invite);
                else {
                    mPresenter.bindWechat(UserConstant.getSessionIdNull(), rspBaseResp, DeviceManager.OAID, ChannelUtils.channelName());
                }
            }
        });
    }

    @Override
    public void regDevice(BaseRespose<String> date) {
    }

    private void initWX() {
        if (api == null) {
            // Both the handle and the registration use the app id from R.string.wechat_appId;
            // registration happens once per handle creation.
            api = WXAPIFactory.createWXAPI(UIUtils.getContext(), UIUtils.getString(R.string.wechat_appId), true);
            api.registerApp(UIUtils.getString(R.string.wechat_appId));
        }
    }

    private void getWxCode() {
        initWX();
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests user-info scope, and WeChat echoes the state value back with
        // the response.
        req.scope = "snsapi_userinfo";
        req.state = "jt_wechat_login";
        // If the request cannot be sent, the loading tip closes and the button is re-enabled.
        // Otherwise the result arrives only through the WECHAT_SUCCESS subscription in initRx.
        if (!api.sendReq(req)) {
            QMTipUtils.onDestory();
            ViewUtils.click(tv_login);
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void loginbyWechat(String sessionId, RspUser date, ClipBoardInvite invite) {
        ViewUtils.click(tv_login);
        QMTipUtils.onDestory();
        if (date != null) {
            if (TextUtils.equals("0", date.code) && date.data != null) {
                if (!TextUtils.isEmpty(date.data.mobile)) {
                    loginSuccess(date);
                }
            } else if (TextUtils.equals("10", date.code)) {
                if (date.data != null) {
                    UserConstant.setUserInfo(date.data);
                    if (getActivity() != null)
                        JTLoginActivity.startAction(getActivity());
                }
            } else if (!TextUtils.isEmpty(date.errmsg)) {
                QMTipUtils.onDestory();
                JTToast.showShort(date.errmsg);
                onDismiss();
            }
        }
    }

    @Override
    public void bindWechat(String sessionId, RspUser date) {
        ViewUtils.click(tv_login);
        QMTipUtils.onDestory();
        if (date != null) {
            if (TextUtils.equals("0", date.code) && date.data != null) {
                date.data.isBindWechat = true;
                if (TextUtils.isEmpty(date.data.sessionId)) date.data.sessionId = UserConstant.getSessionId();
                if (!TextUtils.isEmpty(date.data.mobile)) {
                    JTToast.showShort("绑定成功");
                    loginSuccess(date);
                }
            } else if (TextUtils.equals(date.code, "-2")) {
                User user = UserConstant.getUserInfo();
                if (user != null) user.isBindWechat = true;
                date.data = user;
                date.user = user;
                loginSuccess(date);
            } else if (TextUtils.equals("-19", date.code)) {
                if (mIClickCallback != null && mIClickCallback instanceof IClipBoardLoginCallback) {
                    ((IClipBoardLoginCallback) mIClickCallback).status("wechat");
                }
                onDismiss();
            } else if (!TextUtils.isEmpty(date.errmsg)) {
                JTToast.showShort(date.errmsg);
                onDismiss();
            }
        }
    }

    /**
     * Persists date.data. The "-2" branch sets data and user to the same object.
     */
    private void loginSuccess(RspUser date) {
        UserConstant.setUserInfo(date.data);
        QMTipUtils.onDestory();
        finalHandle();
    }

    /**
     * Reports "login" to the caller when its callback is an IClipBoardLoginCallback, then
     * dismisses; other callback types get nothing.
     */
    private void finalHandle() {
        if (mIClickCallback != null && mIClickCallback instanceof IClipBoardLoginCallback) {
            ((IClipBoardLoginCallback) mIClickCallback).status("login");
        }
        onDismiss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar serves as the status bar placeholder, drawn with light status bar text.
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        // Unregisters and detaches the SDK handle, then nulls it so any later initWX builds a
        // fresh one.
        if (api != null) {
            api.unregisterApp();
            api.detach();
            api = null;
        }
        if (getDialog() != null) getDialog().setOnKeyListener(null);
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(tv_login);
        ViewUtils.empty(tv_after);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading tip in case the fragment is destroyed while an authorization is still
        // pending.
        QMTipUtils.onDestory();
    }
}
