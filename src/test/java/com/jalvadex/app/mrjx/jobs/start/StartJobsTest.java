package com.jalvadex.app.mrjx.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.guide.act.GuideActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NewGiftActivity;
import com.jalvadex.app.mrjx.widget.action.LJReceiveDialog;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.splash.act.PermissionActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, the privacy consent, the main screen's boot and its bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static void clickSpan(TextView tv, String title) {
        Spanned text = (Spanned) tv.getText();
        int at = text.toString().indexOf(title);
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        spans[0].onClick(tv);
    }

    /** The launcher shows the consent with both buttons on screen; "sure" registers the device and opens the main screen. */
    @Test
    public void consentAgreedRegistersDeviceAndOpensMain() throws Exception {
        AppRun.launcher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String all = String.join("\n", Screens.texts(dialog.getWindow().getDecorView()));
        assertTrue(all, all.contains("《隐私政策》") && all.contains("《权限说明》"));
        assertTrue(Screens.onScreen(dialog.findViewById(R.id.tv_sure)) && Screens.onScreen(dialog.findViewById(R.id.tv_cancle)));
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent next = AppRun.awaitStarted(20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppRun.requested(AppRun.requests(), "app/user/regDevice"));
    }

    /** Declining closes the app without going on. */
    @Test
    public void consentDeclinedClosesApp() throws Exception {
        Activity splash = AppRun.launcher();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        AppRun.idle(500);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
    }

    /**
     * The consent's links: the documents open in the browser, 《权限说明》 opens the permission page, which explains the
     * permissions and whose back arrow closes it.
     */
    @Test
    public void consentLinksOpenDocumentsAndPermissionPage() throws Exception {
        Activity splash = AppRun.launcher();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint);
        clickSpan(hint, "《隐私政策》");
        Intent browser = AppRun.awaitStarted(20000);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        clickSpan(hint, "《权限说明》");
        Intent perm = AppRun.awaitStarted(20000);
        assertEquals(PermissionActivity.class.getName(), perm.getComponent().getClassName());
        Activity page = AppRun.build(perm);
        assertTrue(Screens.shown(page), Screens.shown(page).contains("读取剪切板"));
        assertTrue(Screens.onScreen(page.findViewById(R.id.iv_back)));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Reading the privacy policy is no consent: after cancelling, the next start asks again and registers nothing. */
    @Test
    public void consentReadThenCancelledAsksAgain() throws Exception {
        Activity splash = AppRun.launcher();
        clickSpan(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint), "《隐私政策》");
        assertEquals(BrowserActivity.class.getName(), AppRun.awaitStarted(20000).getComponent().getClassName());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        AppRun.idle(500);
        assertTrue(splash.isFinishing());

        Activity again = AppRun.launcher();
        assertNotNull("consent asked again", Screens.dialog(again, com.jalvadex.app.mrjx.widget.permission.PolicyDialog.class));
        assertNull(AppRun.awaitStarted(1000));
        assertTrue(!AppRun.requested(AppRun.requests(), "app/user/regDevice"));
    }

    /** The main screen opens on the home tab and loads the config, the pos-7 banner and suspected orders. */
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

    /** On the first run with notifications off, the main screen asks to turn them on (and not twice). */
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

    /** Logged out, the login-gated tabs open the login screen and the home tab stays; back asks twice. */
    @Test
    public void bottomTabsGateOnLoginAndBackAsksTwice() throws Exception {
        Activity main = AppRun.main();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.me).performClick();
        Intent login = AppRun.awaitStarted(20000);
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

    /** A returning user: the new-user gift flow is done (MMKV keeps its state here). */
    private static void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mmkv.default", android.content.Context.MODE_PRIVATE)
                .edit().putInt("NEWGIFT_STATUS", 4).commit();
    }

    /** A finger drags from the screen's left edge to 80% of its width and lifts. */
    private static void swipeFromLeftEdge(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        float y = decor.getHeight() / 2f;
        float[] xs = {2, 40, decor.getWidth() * 0.5f, decor.getWidth() * 0.8f};
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = xs[Math.min(i, xs.length - 1)];
            MotionEvent e = MotionEvent.obtain(down, down + i * 16L, action, x, y, 0);
            decor.dispatchTouchEvent(e);
            e.recycle();
        }
        AppRun.idle(500);
    }

    /** The Application sets swipe-back up for the app's screens: a swipe from the left edge closes a screen, not the main one. */
    @Test
    public void swipeBackClosesScreensButNotMain() throws Exception {
        Activity main = AppRun.main();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.v_sqjc).performClick();
        Intent next = AppRun.awaitStarted(20000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Activity guide = AppRun.build(next);
        AppRun.idle(300);
        swipeFromLeftEdge(guide);
        assertTrue("swipe from the edge closes the tutorial", guide.isFinishing());
        swipeFromLeftEdge(main);
        assertTrue("the main screen stays", !main.isFinishing());
    }

    /**
     * Once the config and the first clipboard pass are in, a returning user who is logged out gets the
     * gift-coupon pop-up; its image leads to signing in (to receive the coupon) and the pop-up closes.
     */
    @Test
    public void startupPopupOffersGiftCouponToLoggedOutUser() throws Exception {
        returningUser();
        Activity main = AppRun.main();
        LJReceiveDialog popup = Screens.dialog(main, LJReceiveDialog.class);
        assertNotNull("gift-coupon pop-up", popup);
        android.widget.ImageView picture = popup.getDialog().findViewById(R.id.iv_bitmap);
        assertTrue("the picture shows", Screens.onScreen(picture) && (picture.getDrawable() != null || picture.getBackground() != null));
        shadowOf(main.getApplication()).clearNextStartedActivities();
        AppRun.tap(picture);
        Intent login = AppRun.awaitStarted(20000);
        assertNotNull(login);
        assertEquals(JTLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(Screens.dialog(main, LJReceiveDialog.class));
    }

    /** While the new-user gift is pending (first start) the chain starts the gift flow, whose offer reads on its picture, instead of a pop-up. */
    @Test
    public void newUserGetsGiftFlowInsteadOfPopup() throws Exception {
        Activity main = AppRun.main();
        Intent next = AppRun.awaitStarted(20000);
        assertNotNull(next);
        assertEquals(NewGiftActivity.class.getName(), next.getComponent().getClassName());
        assertNull(Screens.dialog(main, LJReceiveDialog.class));
        TextView offer = AppRun.build(next).findViewById(R.id.v_gift1_desc);
        assertTrue(offer.getText().toString(), offer.getText().toString().startsWith("最高可达") && Screens.readable(offer));
    }

    /** After the start-up pop-up is closed the home guide highlights the takeaway row; a tap closes it for good. */
    @Test
    public void homeGuideShownOnceAfterPopup() throws Exception {
        returningUser();
        Activity main = AppRun.main();
        View guide = main.findViewById(R.id.v_wm);
        assertTrue("no guide over the pop-up", guide.getVisibility() != View.VISIBLE);
        assertTrue(Screens.await(() -> Screens.dialog(main, LJReceiveDialog.class) != null, 20000));
        Screens.dialog(main, LJReceiveDialog.class).getDialog().findViewById(R.id.fl_root).performClick();
        for (int i = 0; i < 40 && guide.getVisibility() != View.VISIBLE; i++) AppRun.idle(100);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        AppRun.idle(500);
        assertEquals(View.GONE, guide.getVisibility());

        AppRun.last.pause().stop().destroy();   // the user leaves the app
        AppRun.launcher();   // consent given before: straight on to the main screen
        Activity again = AppRun.build(AppRun.awaitStarted(20000));
        assertTrue(Screens.await(() -> Screens.dialog(again, LJReceiveDialog.class) != null, 20000));
        Screens.dialog(again, LJReceiveDialog.class).getDialog().findViewById(R.id.fl_root).performClick();
        AppRun.idle(2000);
        assertTrue("shown once", again.findViewById(R.id.v_wm).getVisibility() != View.VISIBLE);
    }
}
