package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.jalvadex.app.mrjx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat app on the device, as the WeChat OpenSDK sees it: installed with WeChat's signature, so the
 * app's auth request goes out to it; and its answer, delivered to the app's WXEntryActivity as WeChat sends it.
 */
final class WeChat {
    private WeChat() {}

    static final String PACKAGE = "com.tencent.mm";
    /** The SDK version WeChat reports in its answers. */
    private static final int SDK_VERSION = 638058496;

    /** Installs WeChat (package com.tencent.mm, signed as the SDK checks). */
    static void install() {
        try {
            java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            f.setAccessible(true);
            PackageInfo info = new PackageInfo();
            info.packageName = PACKAGE;
            info.signatures = new Signature[] {new Signature((String) f.get(null))};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request the app sent to WeChat last (an intent to WeChat's entry), or null; takes it off the started list. */
    static Intent request() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName())) return intent;
        }
        return null;
    }

    /** The auth request's scope and state, as WeChat reads them from the request, e.g. "snsapi_userinfo/jt_wechat_login". */
    static String authOf(Intent request) {
        assertNotNull("auth request sent to WeChat", request);
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        return req.scope + "/" + req.state;
    }

    /** WeChat's answer to an auth request: the app's WXEntryActivity receives it (errCode 0 with code, or a failure). */
    static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "jt_wechat_login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + RuntimeEnvironment.getApplication().getString(com.jalvadex.app.mrjx.R.string.wechat_appId);
        Intent intent = new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName())
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", SDK_VERSION)
                .putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, SDK_VERSION, PACKAGE));
        return Account.open(WXEntryActivity.class, intent);
    }
}
