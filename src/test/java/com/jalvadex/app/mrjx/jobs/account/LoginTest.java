package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in on the login screen, by phone or WeChat; binding a phone or WeChat; authorising Taobao; the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Account.start();
    }

    @org.junit.After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Send the SMS captcha, type it, agree, log in: the user is stored and the screen leaves. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void phoneAndSmsLogin() {
        JTLoginActivity login = Account.loginScreen();
        ((android.widget.EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        login.findViewById(R.id.send).performClick();
        Screens.idle(2000);
        assertNotNull(Account.awaitRequest("app/user/sendCaptcha"));
        assertTrue("focus moves to the captcha", login.findViewById(R.id.et_code).isFocused());
        android.widget.TextView send = login.findViewById(R.id.send);
        assertTrue(send.getText() + " counts down, readable", !send.isEnabled() && Screens.contrast(send) >= 3);

        Account.typeLogin(login, "13800138000", Account.captcha(), true);
        String req = Account.awaitRequest("app/user/loginByMobile");
        assertTrue(req, req.contains("mobile=13800138000") && req.contains("captcha=" + Account.captcha()));
        assertTrue(UserConstant.isLogIn());
        assertEquals("京淘用户8888", UserConstant.getNickname());
        assertTrue(login.isFinishing());
    }

    /** Login checks: empty mobile, empty captcha, agreement not ticked (its text can be read): nothing is sent. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void loginChecksStopBeforeTheServer() {
        JTLoginActivity login = Account.loginScreen();
        assertTrue("the agreement stands out", Screens.contrast(login.findViewById(R.id.tv_agree)) > 1);
        for (int id : new int[] {R.id.et_mobile, R.id.et_code}) {
            android.widget.EditText field = login.findViewById(id);
            assertTrue("the empty field shows its hint", Screens.onScreen(field) && field.getText().length() == 0
                    && field.getHint() != null && field.getHint().toString().startsWith("请输入"));
        }
        Account.typeLogin(login, "", "", false);
        assertEquals("请输入正确的手机号", Screens.toast());
        Account.typeLogin(login, "13800138000", "", false);
        assertEquals("验证码不能为空", Screens.toast());
        Account.typeLogin(login, "13800138000", "1", false);
        assertEquals("请先阅读并同意[用户权限] 和 [隐私政策]", Screens.toast());
        assertNull(Backends.request(Account.requests(), "app/user/loginByMobile"));
        assertFalse(UserConstant.isLogIn());
    }

    /** Error path: a mistyped captcha: the server's message shows and no one is signed in. */
    @Test
    public void wrongCaptchaShowsTheServersMessage() {
        JTLoginActivity login = Account.loginScreen();
        Account.typeLogin(login, "13800138000", "000000", true);
        assertEquals("验证码错误", Account.awaitToast("验证码错误"));
        assertFalse(UserConstant.isLogIn());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login).isClickable());
    }

    /** A buyer without Taobao authorisation opening Taobao goods gets the authorise dialog; 授权 asks Baichuan, which is unavailable here: its message shows and nothing is authorised. */
    @Test
    public void taobaoAuthorisationWithoutBaichuan() {
        JTLoginActivity login = Account.loginScreen();
        Account.typeLogin(login, "13900000001", Account.captcha(), true);
        assertTrue(Account.await(UserConstant::isLogIn));
        assertFalse(UserConstant.isBindTbk());
        android.app.Activity host = Account.host();
        com.jalvadex.app.mrjx.util.ali.AliTradeCaller.getInstance().openTB((androidx.fragment.app.FragmentActivity) host, null,
                new com.jalvadex.app.mrjx.bean.svo.TBGoods());
        Screens.idle(1000);
        Account.dialogClick(R.id.sure);
        assertEquals("淘宝服务不可用", Account.awaitToast("淘宝服务不可用"));
        assertNull(Backends.request(Account.requests(), "app/tbk/user/authByAccessToken"));
        assertFalse(UserConstant.isBindTbk());
    }

    /** A buyer with Taobao authorised opening Taobao goods with a shared gift (淘礼金) opens the gift's link, not the goods' coupon link. */
    @Test
    @org.robolectric.annotation.Config(shadows = TradeOpens.class, instrumentedPackages = "com.baichuan.nb_trade")
    public void taobaoGoodsWithGiftOpenTheGiftLink() {
        Account.signIn();
        int state = com.baichuan.nb_trade.core.AlibcTradeSDK.getInitState();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.baichuan.nb_trade.core.AlibcTradeSDK.class, "sInitState", 2); // Baichuan ready
        try {
            com.jalvadex.app.mrjx.bean.svo.TBGoods goods = Backends.data("app_tbk_goods_itemInfo.json", com.jalvadex.app.mrjx.bean.svo.TBGoods.class);
            com.jalvadex.app.mrjx.bean.svo.Tlj tlj = Backends.data("app_tbk_goods_createTlj.json", com.jalvadex.app.mrjx.bean.svo.Tlj.class);
            com.jalvadex.app.mrjx.util.ali.AliTradeCaller.getInstance().openTB((androidx.fragment.app.FragmentActivity) Account.host(), null, goods, tlj);
            Screens.idle(500);
            assertEquals(tlj.sendUrl, TradeOpens.url);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(com.baichuan.nb_trade.core.AlibcTradeSDK.class, "sInitState", state);
        }
    }

    /** Baichuan's openByUrl, keeping the link it was asked to open. */
    @org.robolectric.annotation.Implements(com.baichuan.nb_trade.AlibcTrade.class)
    public static class TradeOpens {
        static String url;

        @org.robolectric.annotation.Implementation
        public static void openByUrl(android.content.Context context, String url, com.alibaba.alibcprotocol.param.AlibcShowParams showParams,
                com.alibaba.alibcprotocol.param.AlibcTaokeParams taokeParams, java.util.Map<String, String> trackParams,
                com.alibaba.alibcprotocol.callback.AlibcTradeCallback callback) {
            TradeOpens.url = url;
        }
    }

    /** The login screen with WeChat's answer to 微信 given: the auth request went out to WeChat and WeChat answered with this code. */
    private static JTLoginActivity wechatAnswered(String code) {
        WeChat.install();
        JTLoginActivity login = Account.loginScreen();
        Account.tap(login.findViewById(R.id.wechat));
        assertEquals("snsapi_userinfo/jt_wechat_login", WeChat.authOf(WeChat.request()));
        assertTrue("WXEntryActivity closes after the answer", WeChat.answer(BaseResp.ErrCode.ERR_OK, code).isFinishing());
        return login;
    }

    /** 微信 sends the auth request to WeChat; WeChat's answer (through WXEntryActivity) signs in with app/v2/user/loginByCode and the screen leaves. */
    @Test
    public void wechatLoginSignsIn() {
        JTLoginActivity login = wechatAnswered("wx-code-1");
        String req = Account.awaitRequest("app/v2/user/loginByCode");
        assertTrue(req, req != null && req.contains("code=wx-code-1") && req.contains("appId=placeholder"));
        assertTrue(Account.await(() -> UserConstant.isLogIn() && login.isFinishing()));
        assertEquals("13800138000", UserConstant.getMobile());
    }

    /** Error path: the user cancels in WeChat: the app says so, sends nothing and 微信 can be tapped again. */
    @Test
    public void wechatCancelled() {
        WeChat.install();
        JTLoginActivity login = Account.loginScreen();
        Account.click(login, R.id.wechat);
        assertNotNull(WeChat.request());
        WeChat.answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消授权", Account.awaitToast("用户取消授权"));
        Screens.idle(500);
        assertNull(Backends.request(Account.requests(), "app/v2/user/loginByCode"));
        assertFalse(UserConstant.isLogIn());
        assertTrue(login.findViewById(R.id.wechat).isClickable());
    }

    /** Error path: WeChat not installed: 微信 sends nothing, the loading tip closes and 微信 can be tapped again. */
    @Test
    public void wechatNotInstalled() {
        JTLoginActivity login = Account.loginScreen();
        Account.click(login, R.id.wechat);
        Screens.idle(500);
        assertNull(WeChat.request());
        assertNull("no loading tip left", Screens.dialog());
        assertTrue(login.findViewById(R.id.wechat).isClickable());
    }

    /** A WeChat user without a mobile is asked for one (mobile field focused, screen stays); phone + SMS code bind it with app/user/bindMobile; the screen leaves. */
    @Test
    public void bindPhoneAfterWechatLogin() {
        JTLoginActivity login = wechatAnswered("wx-code-nophone");
        assertEquals("请绑定手机号", Account.awaitToast("请绑定手机号"));
        assertTrue(UserConstant.isLogIn());
        assertTrue(login.findViewById(R.id.et_mobile).isFocused());
        assertFalse(login.isFinishing());
        Account.typeLogin(login, "13800138000", Account.captcha(), true);
        String req = Account.awaitRequest("app/user/bindMobile");
        assertTrue(req, req != null && req.contains("mobile=13800138000") && req.contains("captcha=" + Account.captcha())
                && req.contains("sessionId=stub-session-0003"));
        assertEquals("绑定成功", Account.awaitToast("绑定成功"));
        assertTrue(Account.await(login::isFinishing));
        assertEquals("13800138000", UserConstant.getMobile());
        assertNull(Backends.request(Account.requests(), "app/user/loginByMobile"));
    }

    /** A WeChat user without a mobile who taps 跳过 is asked to confirm; confirming signs out and closes the screen. */
    @Test
    public void leaveWithoutPhoneSignsOut() {
        JTLoginActivity login = wechatAnswered("wx-code-nophone");
        assertTrue(Account.await(UserConstant::isLogIn));
        Account.click(login, R.id.tv_next);
        assertTrue(Account.dialogTexts().toString(), Account.dialogTexts().contains("您还未绑定手机号, 确认强制退出?"));
        assertFalse(login.isFinishing());
        Account.dialogClick(R.id.sure);
        assertFalse(UserConstant.isLogIn());
        assertTrue(login.isFinishing());
    }

    /** Signed in by phone, WeChat not bound: withdrawing the free-order balance asks to bind WeChat (BindWXDialog); 立即绑定 sends the auth request, WeChat's answer binds through app/user/bindWechatByCode and the withdraw goes on. */
    @Test
    public void bindWechatToTheAccount() {
        WeChat.install();
        JTLoginActivity login = Account.loginScreen();
        Account.typeLogin(login, "13900000002", Account.captcha(), true);
        assertTrue(Account.await(() -> UserConstant.isLogIn() && login.isFinishing()));
        assertFalse(UserConstant.isBindWechat());
        Screens.closeAll(); // the finished login screen is gone
        com.jalvadex.app.mrjx.ui.free.act.FreeActivity.startAction(Account.host());
        android.app.Activity free = Account.next();
        assertNotNull(Account.awaitRequest("app/user/getInfo"));
        Screens.idle(1000);
        Account.click(free, R.id.tv_withdraw);
        assertTrue(Account.dialogTexts().toString(), Account.dialogTexts().contains("请先绑定微信, 金额将直接提现至您的微信钱包"));
        assertEquals("the card lies on its backdrop", java.util.Arrays.asList("关闭", "请先绑定微信, 金额将直接提现至您的微信钱包", "立即绑定", "稍后绑定"),
                Screens.texts(Screens.dialog().findViewById(R.id.fl_root)));
        Account.dialogClick(R.id.tv_login);
        assertEquals("snsapi_userinfo/jt_wechat_login", WeChat.authOf(WeChat.request()));
        WeChat.answer(BaseResp.ErrCode.ERR_OK, "wx-code-bind");
        String req = Account.awaitRequest("app/user/bindWechatByCode");
        assertTrue(req, req != null && req.contains("code=wx-code-bind") && req.contains("sessionId=stub-session-0004"));
        req = Account.awaitRequest("app/user/freeshopWithdraw");
        assertTrue(req, req != null && req.contains("sessionId=stub-session-0004"));
        assertTrue(UserConstant.isBindWechat());
        assertTrue("绑定成功 shown", Account.toastShown("绑定成功"));
    }

    /** Signed out, a login-gated action (分享 on a goods detail) opens the login screen; once signed in, the queued action goes on (the share panel shows). */
    @Test
    public void gatedActionOpensLoginThenResumes() {
        com.jalvadex.app.mrjx.bean.svo.Goods goods = Backends.data("app_v2_goods_list.json", com.jalvadex.app.mrjx.bean.svo.Goods[].class)[0];
        com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity.startAction(org.robolectric.RuntimeEnvironment.getApplication(), null, goods);
        androidx.fragment.app.FragmentActivity detail = (androidx.fragment.app.FragmentActivity) Account.next();
        Screens.idle(2000);
        Account.click(detail, R.id.iv_share);
        android.app.Activity login = Account.next();
        assertTrue(String.valueOf(login), login instanceof JTLoginActivity);
        assertFalse(shareShows(detail));
        Screens.idle(500);
        Account.typeLogin(login, "13800138000", Account.captcha(), true);
        assertTrue(Account.await(() -> UserConstant.isLogIn() && login.isFinishing()));
        assertTrue("share panel after login", Account.await(() -> shareShows(detail)));
    }

    private static boolean shareShows(androidx.fragment.app.FragmentActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalvadex.app.mrjx.widget.action.SkuShareDialog) return true;
        }
        return false;
    }
}
