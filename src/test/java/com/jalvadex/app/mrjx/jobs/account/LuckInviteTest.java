package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.jpush.MyReceiver;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.luck.act.LuckDetailActivity;
import com.jalvadex.app.mrjx.ui.luck.act.LuckEnterActivity;
import com.jalvadex.app.mrjx.ui.luck.act.MimeLuckActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.share.act.ShareLuckSuccessActivity;
import com.jalvadex.app.mrjx.util.encrypt.Base64Encrypt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Inviting friends to a lottery (share screen) and the lottery pushes that open its screens. */
@RunWith(RobolectricTestRunner.class)
public class LuckInviteTest {

    @Before
    public void setUp() {
        Account.start();
        Account.signIn();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** My records → 邀请好友助力 → the invite poster of that lottery; its WeChat button reaches ShareSDK (whose stand-in reports the failure). */
    @Test
    public void shareLotteryInvite() {
        MimeLuckActivity.startAction(RuntimeEnvironment.getApplication());
        Activity records = Account.next();
        Screens.idle(2000);
        Account.awaitScreen(records, "邀请好友助力");
        RecyclerView list = findList(records.getWindow().getDecorView());
        Account.row(list, 0).findViewById(R.id.tv_share).performClick();
        Screens.idle(1000);
        Activity share = Account.next();
        assertTrue(String.valueOf(share), share instanceof ShareLuckSuccessActivity);
        View wx = share.findViewById(R.id.ll_wx);
        Account.await(() -> wx.getVisibility() == View.VISIBLE);
        assertEquals("poster not shown", View.VISIBLE, wx.getVisibility());
        Screens.idle(500);
        assertEquals("the poster fills its card", share.findViewById(R.id.cv_bitmap).getHeight(), share.findViewById(R.id.iv_bitmap).getHeight());
        wx.performClick();
        assertEquals("分享时发生了错误 : Wechat 分享服务不可用", Account.awaitToast("分享时发生了错误 : Wechat 分享服务不可用"));
    }

    /** The push JPush's receiver opens, delivered to the running main screen (MainActivity.startAction(context, msg)). */
    private Activity openPush(String extras) {
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extras));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("app opened", opened);
        assertNotNull(opened.getExtras().getParcelable("JPUSH_MESSAGE"));
        Activity main = Account.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(opened.getExtras()));
        Screens.idle(1000);
        return main;
    }

    private Intent started(Class<?> type) {
        for (int i = 0; i < 10; i++) {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) return null;
            if (next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    /** A prize push (type 13) opens that lottery's detail; a lottery-page push (type 10, page lottery) opens the hall; so does the invite pop-up's image. */
    @Test
    public void lotteryPushes() {
        openPush("{\"type\":\"13\",\"lotteryId\":\"1100\"}");
        Intent detail = started(LuckDetailActivity.class);
        assertNotNull("lottery detail opened", detail);
        assertEquals(1100L, detail.getExtras().getLong("INTENT_ADD_ADDRESS"));
        Screens.closeAll();
        Activity main = openPush("{\"type\":\"10\",\"page\":\"lottery\"}");
        assertNotNull("lottery hall opened", started(LuckEnterActivity.class));
        Account.dismissDialogs();
        // the start-up pop-up chain's last choice (UpdateManager.showClipDialog) for a user who received the gift coupon
        com.jalvadex.app.mrjx.widget.base.DialogFragmentManager.getInstance().show((androidx.appcompat.app.AppCompatActivity) main,
                com.jalvadex.app.mrjx.widget.action.LuckInviteDialog.class, null, null);
        Screens.idle(500);
        android.app.Dialog invite = Screens.dialog();
        assertNotNull("the picture lies on the backdrop", invite.findViewById(R.id.fl_root).findViewById(R.id.iv_bitmap));
        assertNotNull("the picture lies in its middle part", invite.findViewById(R.id.center).findViewById(R.id.iv_bitmap));
        Account.tap(invite.findViewById(R.id.iv_close));
        assertTrue("the close mark closes the pop-up", !invite.isShowing());
        com.jalvadex.app.mrjx.widget.base.DialogFragmentManager.getInstance().show((androidx.appcompat.app.AppCompatActivity) main,
                com.jalvadex.app.mrjx.widget.action.LuckInviteDialog.class, null, null);
        Screens.idle(500);
        Account.dialogClick(R.id.iv_bitmap);
        assertNotNull("lottery hall opened from the invite", started(LuckEnterActivity.class));
    }

    /** An invite to lottery 1101 copied while signed out: the main screen's clipboard check parses it and opens the login, whose loginByMobile carries the invite. */
    @Test
    public void copiedInviteGoesWithTheLogin() {
        Screens.closeAll(); // the user leaves the app signed out
        UserConstant.loginOut();
        String invite = "京$" + Base64Encrypt.encrypt("{\"inviteCode\":\"JT0002\",\"inviteType\":1,\"lotteryId\":1101}") + "$淘";
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(invite, invite));
        MainActivity.startAction(RuntimeEnvironment.getApplication());
        Account.next();
        Intent[] login = new Intent[1];
        assertTrue("login opened", Account.await(() -> (login[0] = started(JTLoginActivity.class)) != null));
        Account.typeLogin(Account.open(JTLoginActivity.class, login[0]), "13800138000", Account.captcha(), true);
        String req = Account.awaitRequest("app/user/loginByMobile");
        assertTrue(req, req != null && req.contains("inviteCode=JT0002") && req.contains("lotteryId=1101") && req.contains("inviteType=1"));
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
