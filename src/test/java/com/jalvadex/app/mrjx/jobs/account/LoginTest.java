package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G1, G5: signing in on the login screen; authorising Taobao. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Account.start();
    }

    @org.junit.After
    public void tearDown() {
        Account.stop();
    }

    /** G1: send the SMS captcha, type it, agree, log in: the user is stored and the screen leaves. */
    @Test
    public void phoneAndSmsLogin() {
        JTLoginActivity login = Account.loginScreen();
        ((android.widget.EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        login.findViewById(R.id.send).performClick();
        Screens.idle(2000);
        assertNotNull(Account.awaitRequest("app/user/sendCaptcha"));
        assertTrue("focus moves to the captcha", login.findViewById(R.id.et_code).isFocused());

        Account.typeLogin(login, "13800138000", Account.captcha(), true);
        String req = Account.awaitRequest("app/user/loginByMobile");
        assertTrue(req, req.contains("mobile=13800138000") && req.contains("captcha=" + Account.captcha()));
        assertTrue(UserConstant.isLogIn());
        assertEquals("京淘用户8888", UserConstant.getNickname());
        assertTrue(login.isFinishing());
    }

    /** G1 checks: empty mobile, empty captcha, agreement not ticked: nothing is sent. */
    @Test
    public void loginChecksStopBeforeTheServer() {
        JTLoginActivity login = Account.loginScreen();
        Account.typeLogin(login, "", "", false);
        assertEquals("请输入正确的手机号", Account.toast());
        Account.typeLogin(login, "13800138000", "", false);
        assertEquals("验证码不能为空", Account.toast());
        Account.typeLogin(login, "13800138000", "1", false);
        assertEquals("请先阅读并同意[用户权限] 和 [隐私政策]", Account.toast());
        assertNull(Account.request(Account.requests(), "app/user/loginByMobile"));
        assertFalse(UserConstant.isLogIn());
    }

    /** G1 error path: a mistyped captcha: the server's message shows and no one is signed in. */
    @Test
    public void wrongCaptchaShowsTheServersMessage() {
        JTLoginActivity login = Account.loginScreen();
        Account.typeLogin(login, "13800138000", "000000", true);
        assertEquals("验证码错误", Account.awaitToast("验证码错误"));
        assertFalse(UserConstant.isLogIn());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login).isClickable());
    }

    /** G5: a buyer without Taobao authorisation opening Taobao goods gets the authorise dialog; 授权 asks Baichuan, which is unavailable here: its message shows and nothing is authorised. */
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
        assertNull(Account.request(Account.requests(), "app/tbk/user/authByAccessToken"));
        assertFalse(UserConstant.isBindTbk());
    }
}
