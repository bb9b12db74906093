package com.jalvadex.app.mrjx.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.splash.act.PermissionActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A: the start, the privacy consent, the main screen's boot and its bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static void clickSpan(TextView tv, String title) {
        Spanned text = (Spanned) tv.getText();
        int at = text.toString().indexOf(title);
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        spans[0].onClick(tv);
    }

    /** A2: the launcher shows the consent; "sure" registers the device and opens the main screen. */
    @Test
    public void consentAgreedRegistersDeviceAndOpensMain() throws Exception {
        AppRun.launcher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String all = String.join("\n", Screens.texts(dialog.getWindow().getDecorView()));
        assertTrue(all, all.contains("《隐私政策》") && all.contains("《权限说明》"));
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent next = AppRun.awaitStarted(10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppRun.requested(AppRun.requests(), "app/user/regDevice"));
    }

    /** A2: declining closes the app without going on. */
    @Test
    public void consentDeclinedClosesApp() throws Exception {
        Activity splash = AppRun.launcher();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        AppRun.idle(500);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
    }

    /** A2 links: the documents open in the browser, 《权限说明》 opens the permission page (A10), whose back arrow closes it. */
    @Test
    public void consentLinksOpenDocumentsAndPermissionPage() throws Exception {
        Activity splash = AppRun.launcher();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint);
        clickSpan(hint, "《隐私政策》");
        Intent browser = AppRun.awaitStarted(2000);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        clickSpan(hint, "《权限说明》");
        Intent perm = AppRun.awaitStarted(2000);
        assertEquals(PermissionActivity.class.getName(), perm.getComponent().getClassName());
        Activity page = AppRun.build(perm);
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A4: the main screen opens on the home tab and loads the config, the pos-7 banner and suspected orders. */
    @Test
    public void mainBootLoadsConfigAndShowsHome() throws Exception {
        Activity main = AppRun.main();
        List<String> req = AppRun.requests();
        assertTrue(req.toString(), AppRun.requested(req, "app/common/config"));
        assertTrue(req.toString(), AppRun.requested(req, "app/banner/list", "position=7"));
        assertTrue(req.toString(), AppRun.requested(req, "app/tbk/order/suspected"));
        List<String> texts = Screens.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("推荐") && texts.contains("首页") && texts.contains("我的"));
    }

    /** A5: on the first run with notifications off, the main screen asks to turn them on (and not twice). */
    @Test
    public void firstRunWithNotificationsOffAsksForThem() throws Exception {
        android.app.NotificationManager nm = (android.app.NotificationManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = (MainActivity) AppRun.main();
        boolean shown = false;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
        }
        assertTrue(shown);
    }

    /** A7: logged out, the login-gated tabs open the login screen and the home tab stays; back asks twice. */
    @Test
    public void bottomTabsGateOnLoginAndBackAsksTwice() throws Exception {
        Activity main = AppRun.main();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.me).performClick();
        Intent login = AppRun.awaitStarted(3000);
        assertNotNull(login);
        assertEquals(JTLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
        main.findViewById(R.id.zhm).performClick();
        AppRun.idle(1500);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("ZHMFragment").isVisible());
        main.onBackPressed();
        assertEquals("再按一次返回键退出京淘", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }
}
