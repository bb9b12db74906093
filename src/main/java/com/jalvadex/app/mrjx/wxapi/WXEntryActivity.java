/*
 * Receives callbacks from WeChat for shares, logins and mini program launches. onCreate creates
 * the RxManager and the IWXAPI, registers the app id and passes the launching intent to
 * api.handleIntent with this activity as the handler. It also registers a receiver that registers
 * the app id again whenever WeChat broadcasts a refresh. Requests from WeChat bring the app to the
 * front and post their message text under "WECHAT_REQMSG". Responses post a result under
 * "WECHAT_SUCCESS" and then finish the activity. onDestroy releases the RxManager, the API object
 * and the receiver.
 */
package com.jalvadex.app.mrjx.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.splash.act.SplashActivity;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    private BroadcastReceiver mReceiver;
    public RxManager mRxManager;
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null checks keep onCreate from replacing instances that are already set.
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, UIUtils.getString(R.string.wechat_appId), true);
        }
        api.registerApp(UIUtils.getString(R.string.wechat_appId));// 注册app appId
        handleIntent(getIntent());
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(UIUtils.getString(R.string.wechat_appId));
                }
            };
            registerReceiver(mReceiver, new IntentFilter(
                    "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"
            ));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // api is null after onDestroy, so from then on nothing is dispatched.
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            // Any non-null message reopens this app through its own launcher intent.
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // A toast appears only for app-extend objects with non-empty extInfo. Every other media
        // type is ignored.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            if (obj != null && !TextUtils.isEmpty(obj.extInfo)) {
                Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Only show-message requests are handled, and any other request type is ignored. The app
        // is brought forward before the message text is posted.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                && req instanceof ShowMessageFromWX.Req) {
            callJT();
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            if (showReq != null) {
                WXMediaMessage wxMsg = showReq.message;
                if (wxMsg != null) {
                    String msg = wxMsg.messageExt;
                    if (!TextUtils.isEmpty(msg)) {
                        // Subscribers to "WECHAT_REQMSG" receive the raw messageExt. An empty
                        // messageExt posts nothing.
                        postMessage("WECHAT_REQMSG", msg);
                    }
                }
            }
        }
    }

    private void callJT() {
        try {
            // This uses a fixed package name instead of getPackageName. Any exception from the
            // lookup or from starting the activity is printed, and this activity carries on.
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage("com.jalvadex.app.mrjx");
            startActivity(iLaunchMyself);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void callJT2(){
        // MainActivity opens when a task for jt_package is running, and SplashActivity opens
        // otherwise. Neither is given a push message.
        if (AppUtils.isRunningTaskExist(this, UIUtils.getString(R.string.jt_package))){
            MainActivity.startAction(this, (JDJPushMSG) null);
        }else{
            SplashActivity.startAction(this, (JDJPushMSG) null);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // code stays "" unless the response is a SendAuth.Resp, so other successful
                // responses post an empty string.
                String code = "";
                if (resp instanceof SendAuth.Resp) {
                    code = ((SendAuth.Resp) resp).code;
                }
                // A successful mini program launch posts nothing. It brings the app forward only
                // when extMsg contains "wechat".
                if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
                    String extMsg = launchMiniProgramResp.extMsg;
                    if (!TextUtils.isEmpty(extMsg) && extMsg.contains("wechat")){
                        callJT();
                    }
                    break;
                }
                postMessage("WECHAT_SUCCESS", code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Failure payloads have the form "failed," plus errCode, so listeners can spot the
                // prefix and read the code after the comma.
                postMessage("WECHAT_SUCCESS", "failed,"+resp.errCode);
                ToastUtil.showShort("用户取消授权");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                postMessage("WECHAT_SUCCESS", "failed,"+resp.errCode);
                ToastUtil.showShort("用户拒绝授权");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                postMessage("WECHAT_SUCCESS", "failed,"+resp.errCode);
                ToastUtil.showShort("不支持操作");
                break;
            default:
                postMessage("WECHAT_SUCCESS", "failed,"+resp.errCode);
                break;
        }
        // Every branch reaches this line, including the mini program case that leaves the switch
        // through its break, so each response closes the activity.
        finish();
    }

    private void postMessage(String what, String msg){
        // RxManager is created again on demand, so posting still works after onDestroy has set the
        // field to null.
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
        mRxManager.post(what, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRxManager != null) {
            mRxManager.onDestory();
            mRxManager = null;
        }
        if (api != null) {
            // The app id is unregistered and the API detached before the field is nulled, which
            // makes handleIntent a no-op afterwards.
            api.unregisterApp();
            api.detach();
            api = null;
        }
        if (mReceiver != null) {
            try {
                // Any exception from unregistering is ignored, and the field is cleared either
                // way.
                unregisterReceiver(mReceiver);
            } catch (Exception ignored) {
            }
            mReceiver = null;
        }
    }
}
