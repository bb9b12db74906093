package com.jalvadex.app.mrjx.jobs.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.AppPolicyInit;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.jpush.MyReceiver;
import com.jalvadex.app.mrjx.jpush.PushMessageReceiver;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.ui.guide.manager.NewGiftManager;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyEnterActivity;
import com.jalvadex.app.mrjx.ui.splash.act.SplashActivity;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;
import com.jalvadex.app.mrjx.util.ali.ShareImpl;
import com.jalvadex.app.mrjx.wxapi.WXEntryActivity;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.SPUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.smtt.sdk.QbSdk;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Entry points called from outside the app, and the SDK set-up through the service stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        BackendStandIn.start();
        AppPolicyInit.getInstance().initMMKV();
        AppPolicyInit.getInstance().initARouter();
    }

    private static List<String> listen(String event) {
        List<String> got = new ArrayList<>();
        new RxManager().<String>on(event, got::add);
        return got;
    }

    private WXEntryActivity wechat() {
        return Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    /** WXEntryActivity.onResp: the auth code goes to the login screens; a cancel goes as failed with its toast. */
    @Test
    public void wechatAuthCodeAndCancel() {
        List<String> results = listen("WECHAT_SUCCESS");
        WXEntryActivity entry = wechat();
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = 0;
        ok.code = "wx-code-1";
        entry.onResp(ok);
        Screens.idle(200);
        assertTrue(entry.isFinishing());

        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = -2;
        WXEntryActivity second = wechat();
        second.onResp(cancel);
        Screens.idle(200);
        assertEquals(List.of("wx-code-1", "failed,-2"), results);
        assertEquals("用户取消授权", ShadowToast.getTextOfLatestToast());
    }

    /** WXEntryActivity: back from a mini program (extMsg with "wechat") and a message shown from WeChat bring the app forward. */
    @Test
    public void wechatBringsAppForward() {
        List<String> messages = listen("WECHAT_REQMSG");
        WXEntryActivity entry = wechat();
        WXLaunchMiniProgram.Resp back = new WXLaunchMiniProgram.Resp();
        back.errCode = 0;
        back.extMsg = "from wechat";
        entry.onResp(back);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());

        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "jt://goods?sku=100";
        wechat().onReq(req);
        Screens.idle(200);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of("jt://goods?sku=100"), messages);
    }

    /** JPush MyReceiver: an opened notification opens the app with the parsed message; unreadable extras still open it. */
    @Test
    public void pushNotificationOpenedOpensApp() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"10\",\"page\":\"h5\",\"data\":\"http://127.0.0.1/page/act\",\"content\":\"活动\"}");
        new MyReceiver().onReceive(app, opened);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        Bundle extras = next.getExtras();
        JDJPushMSG msg = extras.getParcelable("JPUSH_MESSAGE");
        assertEquals(10, msg.type);
        assertEquals("h5", msg.page);
        assertEquals("http://127.0.0.1/page/act", msg.url);

        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{not json"));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("JPUSH_MESSAGE"));
    }

    /** JPush PushMessageReceiver: an arrived notification goes to the open screens; the registration id is rebroadcast. */
    @Test
    public void pushArrivedAndRegistered() {
        List<Object> pushed = new ArrayList<>();
        new RxManager().<Object>on("JPUSH_MSG", pushed::add);
        NotificationMessage arrived = new NotificationMessage();
        arrived.notificationExtras = "{\"type\":\"10\",\"page\":\"sku\",\"data\":\"100012\",\"content\":\"上新\"}";
        new PushMessageReceiver().onNotifyMessageArrived(app, arrived);
        Screens.idle(200);
        assertEquals(1, pushed.size());
        assertEquals(100012L, ((JDJPushMSG) pushed.get(0)).skuId);

        new PushMessageReceiver().onRegister(app, "rid-42");
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.jiguang.demo.message", sent.getAction());
        assertEquals("rid-42", sent.getStringExtra("rid"));
    }

    /** ShareImpl (Baichuan navigate proxy): the guide url is left to the page, other urls are handled by the app. */
    @Test
    public void aliNavigateProxy() {
        ShareImpl proxy = new ShareImpl();
        assertFalse(proxy.openUrl(app, app.getString(R.string.tb_bcguide)));
        assertTrue(proxy.openUrl(app, "https://s.click.taobao.com/t?e=1"));
    }

    /**
     * AppPolicyInit runs every SDK through its stand-in without stopping; X5 starts only after
     * the privacy consent set the flag; ARouter paths resolve afterwards.
     */
    @Test
    public void policyInitThroughStandIns() throws Exception {
        boolean before = QbSdk.getIsInitX5Environment();
        SPUtils.setSharedIntData("AGENT_AGENT", "AGENT_AGENT", 0);
        AppPolicyInit.getInstance().init();
        Thread.sleep(1500);
        Screens.idle(300);
        assertEquals(before, QbSdk.getIsInitX5Environment());

        SPUtils.setSharedIntData("AGENT_AGENT", "AGENT_AGENT", 1);
        AppPolicyInit.getInstance().init();
        for (int i = 0; i < 300 && !QbSdk.getIsInitX5Environment(); i++) {
            Thread.sleep(100);
        }
        assertTrue("X5 started after consent", QbSdk.getIsInitX5Environment());

        WithDrawActivity.startAction(Robolectric.buildActivity(MainActivity.class).get());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), next.getComponent().getClassName());
    }

    /** WXEntryActivity's ShareSDK hook: a message got from WeChat launches the app. */
    @Test
    public void wechatMessageLaunchesApp() {
        WXEntryActivity entry = wechat();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull("app not launched", launch);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
    }

    /**
     * JPush: MyReceiver's NOTIFICATION_RECEIVED of a rebate notice refreshes the mine tab (MIME_REFRESH), a pushed
     * custom message is rebroadcast, and PushMessageReceiver's opened goods notice opens the app with the sku.
     */
    @Test
    public void pushReceivedMessageAndOpened() {
        List<String> refresh = listen("MIME_REFRESH");
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"4\",\"content\":\"返利到账\"}"));
        Screens.idle(200);
        assertEquals(List.of("MIME_BUY"), refresh);

        CustomMessage custom = new CustomMessage();
        custom.message = "hello";
        new PushMessageReceiver().onMessage(app, custom);
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.jiguang.demo.message", sent.getAction());
        assertEquals("hello", sent.getStringExtra("msg"));

        NotificationMessage opened = new NotificationMessage();
        opened.notificationExtras = "{\"type\":\"10\",\"page\":\"sku\",\"data\":\"100012\",\"content\":\"上新\"}";
        new PushMessageReceiver().onNotifyMessageOpened(app, opened);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("app not opened", next);
        JDJPushMSG msg = next.getExtras().getParcelable("JPUSH_MESSAGE");
        assertEquals(100012L, msg.skuId);
    }

    /** The next activity the app asked to start that is of this class, or null. */
    private Intent started(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    /**
     * SidyManager: a signed-in user past the new-user gift who stays 15 seconds on the main screen gets the
     * subsidy pop-up (the lifecycle callbacks count the time while the main screen is shown).
     */
    @Test
    public void subsidyPopUpAfter15SecondsOnMain() {
        NewGiftManager.getInstance().setStatus(NewGiftManager.GIFT2);
        UserConstant.setUserInfo(new com.google.gson.Gson().fromJson(
                "{\"userId\":20000,\"sessionId\":\"s-20000\",\"mobile\":\"13800000000\"}", User.class));
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle(16000);
        assertNotNull("no subsidy pop-up", started(SidyEnterActivity.class));
    }
}
