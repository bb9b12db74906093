/*
 * Asks the user to bind a Taobao account and runs a login chain when they confirm. Tapping sure
 * starts the chain: it checks that the trade SDK is initialised, then shows the Alibaba login,
 * then requests OAuth access for the host activity. On OAuth success, the host's
 * IClipBoardLoginCallback receives status "login" and the dialog closes. On OAuth error, a toast
 * may show and the dialog still closes. If either of the first two steps fails, the dialog stays
 * open and ViewUtils.click is called on the sure view. initPresenter wires the presenter and model
 * with this dialog as the LoginTbkContract view.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.callback.tbk.TBKAuthCallback;
import com.jalvadex.app.mrjx.ui.login.contact.LoginTbkContract;
import com.jalvadex.app.mrjx.ui.login.module.LoginTbkModel;
import com.jalvadex.app.mrjx.ui.login.presenter.LoginTbkPresenter;
import com.jalvadex.app.mrjx.util.ali.AliOAuth;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;

public class BindTBKDialog extends BaseDialogFragment<LoginTbkPresenter, LoginTbkModel> implements LoginTbkContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.sure)
    View sure;
    @BindView(R.id.fl_root)
    View fl_root;

    public BindTBKDialog() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_bind_tbk;
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected void initView() {
        initUI();
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected void initListener() {
        iv_close.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    /**
     * Only the close icon and the sure view are registered, so these are the only ids that arrive.
     * Close dismisses without notifying the callback.
     */
    @Override
    protected void processClick(int vId) {
        switch (vId) {
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.sure:
                login();
                break;
        }
    }

    /**
     * Reports "login" and then dismisses: the same two steps as the OAuth success branch in
     * loginImpl.
     */
    private void finalHandle() {
        if (mIClickCallback != null && mIClickCallback instanceof IClipBoardLoginCallback) {
            ((IClipBoardLoginCallback) mIClickCallback).status("login");
        }
        onDismiss();
    }

    @Override
    public void authTB(RspUser rspUser) {
        ViewUtils.click(sure);
    }

    public void login() {
        // loginImpl runs only after checkInit reports success; on failure the dialog stays up.
        AliTradeCaller.getInstance().checkInit(new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                loginImpl();
            }

            @Override
            public void onFailure(int i, String s) {
                ViewUtils.click(sure);
            }
        });
    }

    private void loginImpl() {
        // The login callback's two strings are not used; success only moves on to the OAuth step.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                // The cast requires the host activity to be an AppCompatActivity.
                AliOAuth.getInstance().loginAccess((AppCompatActivity) getActivity(), new TBKAuthCallback() {
                    @Override
                    public void onSuccess(String code, String msg) {
                        if (mIClickCallback != null && mIClickCallback instanceof IClipBoardLoginCallback) {
                            ((IClipBoardLoginCallback) mIClickCallback).status("login");
                        }
                        onDismiss();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // A null or empty msg skips the toast, but the dialog closes either way,
                        // so errors without text close silently.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showShort(" 淘宝授权失败 code: " + code + " ,msg: " + msg);
                        }
                        onDismiss();
                    }
                });
                // This runs right after loginAccess is started, not after its result arrives.
                ViewUtils.click(sure);
            }

            @Override
            public void onFailure(int i, String s) {
                ViewUtils.click(sure);
            }
        });
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Back is consumed and only dismisses, so it never reaches the callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the status-bar placeholder, with light status-bar icons.
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initUI() {

    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void regDevice(BaseRespose<String> baseRespose) {

    }

    @Override
    public void showErrorTip(String error) {

    }
}
