package com.jalvadex.app.mrjx.ui.splash.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppPolicyInit;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.login.manager.RegDeviceManager;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.splash.contract.SplashContract;
import com.jalvadex.app.mrjx.ui.splash.module.SplashModel;
import com.jalvadex.app.mrjx.ui.splash.presenter.SplashPresenter;
import com.jalvadex.app.mrjx.util.ChannelUtils;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.app.mrjx.widget.dialog.DialogManager;
import com.jalvadex.app.mrjx.widget.permission.PolicyDialog;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.ToastUtil;

/**
 * Launcher. Until the privacy policy is accepted (the AGENT_AGENT flag) it shows PolicyDialog;
 * then it registers the device and goes on to MainActivity with the push message it was started
 * with. Declining the policy closes the app.
 */
@Route(path = "/ui/splash/act/SplashActivity")
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    private JDJPushMSG mJPushMsg;
    private boolean mStarted;
    private boolean mToMain;

    public static void startAction(Context context) {
        startAction(context, null);
    }

    /**
     * The message travels under "JPUSH_MESSAGE", the key MainActivity reads it from.
     */
    public static void startAction(Context context, JDJPushMSG msg) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (msg != null) {
            intent.putExtra("JPUSH_MESSAGE", msg);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onIntent(Bundle bundle) {
        try {
            mJPushMsg = bundle.getParcelable("JPUSH_MESSAGE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        start();
    }

    @Override
    public void onIntentNull(Intent intent) {
        start();
    }

    private void start() {
        if (mStarted) return;
        mStarted = true;
        if (AppPolicyInit.getInstance().isAgent() > 0) {
            regDevice();
        } else {
            showPolicy();
        }
    }

    private void showPolicy() {
        DialogManager.getInstance().show(this, PolicyDialog.class, new IDClickCallback() {
            @Override
            public void onClick(int which) {
                if (which == IDClickCallback.SURE) {
                    SPUtils.setSharedIntData("AGENT_AGENT", "AGENT_AGENT", 1);
                    regDevice();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * app/user/regDevice takes (type, sessionId, channel, push id, device id), the same values
     * RegDeviceManager sends.
     */
    private void regDevice() {
        AppPolicyInit.getInstance().initMMKV();
        DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean supported, int typeId, String idType, String deviceId) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || mPresenter == null) return;
                        mPresenter.regDevice(1, UserConstant.getSessionIdNull(), ChannelUtils.channelName(),
                                RegDeviceManager.jpushId(), deviceId);
                    }
                });
            }
        });
    }

    /**
     * Failures arrive here too (code "-9999"); the app goes on either way.
     */
    @Override
    public void regDevice(BaseRespose<String> regDevice) {
        if (regDevice != null && TextUtils.equals("-9998", regDevice.code)) {
            UserConstant.loginOut();
        }
        toMain();
    }

    @Override
    public void regDeviceError(String code) {
        toMain();
    }

    private void toMain() {
        if (mToMain) return;
        mToMain = true;
        AppPolicyInit.getInstance().initARouter();
        MainActivity.startAction(this, mJPushMsg);
        finish();
    }

    @Override
    public void processClick(int id) {
    }

    @Override
    public void showErrorTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(msg);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar == null) return;
        mImmersionBar.transparentStatusBar()
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .init();
    }
}
