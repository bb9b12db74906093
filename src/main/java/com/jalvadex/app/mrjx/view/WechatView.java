/*
 * WeChat login button that inflates its layout and, while being built, creates and registers an
 * IWXAPI using the app id from string resources. requestWX sends a SendAuth request through that
 * API and returns whether the send succeeded. reset re-enables the button with a listener from the
 * caller. onDestory unregisters and detaches the API, and after that requestWX returns false.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

/**
 * <pre>
 *
 * 微信登录按钮
 * </pre>
 */
public class WechatView extends FrameLayout {

    private IWXAPI api;

    public WechatView(@NonNull Context context) {
        this(context, null);
    }

    public WechatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_wechat, this, true);
        initWX(context);
    }

    /**
     * 初始化WX
     *
     * @param context
     */
    private void initWX(@NonNull Context context) {
        // The null check limits creation and registration to once per instance, and both calls use
        // the same app id resource.
        if (null == api) {
            api = WXAPIFactory.createWXAPI(context, UIUtils.getString(R.string.wechat_appId), true);
            api.registerApp(UIUtils.getString(R.string.wechat_appId));
        }
    }

    /**
     * 调用weixin登录
     */
    public boolean requestWX() {
        // api is null after onDestory, so a later login request returns false instead of touching
        // a released API.
        if (null == api) {
            return false;
        }
        //微信登录
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value travels with the request and comes back in the authorization response,
        // where it can be matched to this login.
        req.state = "jt_wechat_login";
        return api.sendReq(req);
    }

    /**
     * 恢复可点击状态
     *
     * @param clickListener
     */
    public void reset(View.OnClickListener clickListener) {
        setEnabled(true);
        setClickable(true);
        setOnClickListener(clickListener);
    }

    /**
     * stop
     */
    private void stop() {
        setClickable(false);
        setEnabled(false);
        setOnClickListener(null);
    }

    /**
     * 注销并释放微信API
     */
    public void onDestory() {
        if (null != api) {
            api.unregisterApp();
            api.detach();
            api = null;
        }
    }

}
