package com.jalvadex.app.mrjx.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.act.MenuListActivity;
import com.jalvadex.app.mrjx.ui.list.act.ZhmListActivity;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;
import com.jalvadex.app.mrjx.view.menu.HBlockView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The blocks of the home header: channel menus, the activity banner strip, the gift-coupon card, the barrage. */
@RunWith(RobolectricTestRunner.class)
public class HomeBlocksJobsTest {

    /** A returning user: the new-user gift flow is done (MMKV keeps its state here). */
    @Before
    public void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)
                .edit().putInt("NEWGIFT_STATUS", 4).commit();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void defaultData() {
        System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
    }

    /** The page the strip's pager shows at the given item, tapped. */
    private static Intent tapPage(ViewPager vp, int item) {
        // set and laid out at once, with no looper turn before the tap in which the strip's own timer could move it;
        // by way of another page, as a jump to the page the timer already chose would leave its slide where it is
        vp.setCurrentItem(item == 1 ? 2 : 1, false);
        vp.setCurrentItem(item, false);
        vp.measure(View.MeasureSpec.makeMeasureSpec(vp.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(vp.getHeight(), View.MeasureSpec.EXACTLY));
        vp.layout(vp.getLeft(), vp.getTop(), vp.getRight(), vp.getBottom());
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page.getLeft() == vp.getScrollX()) {
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                page.findViewById(R.id.iv_banner).performClick();
                return AppRun.awaitStarted(20000);
            }
        }
        throw new AssertionError("no page at " + item);
    }

    private static String extras(Intent i) {
        if (i.getExtras() == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String k : i.getExtras().keySet()) sb.append(k).append('=').append(i.getExtras().get(k)).append(';');
        return sb.toString();
    }

    /** The strip below the channel menus shows the pos-8 activity banners with a page indicator that shows on its ground; a tap opens the banner (a goods one: its detail). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void activityStripShowsBannersAndOpensOne() throws Exception {
        Activity main = HomeJobsTest.home();
        assertTrue(AppRun.requested(AppRun.requests(), "app/banner/list", "position=8"));
        View strip = main.findViewById(R.id.v_act_banner);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.VISIBLE, strip.findViewById(R.id.vp_act_indicator).getVisibility());
        assertTrue("the dots show on their ground", Screens.contrast(strip, strip.findViewById(R.id.vp_act_indicator)) >= 3);
        Intent next = tapPage((ViewPager) strip.findViewById(R.id.vp_act_banner), 2);
        assertNotNull(next);
        assertEquals(GoodDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A Taobao link banner that comes without a link opens nothing on a tap, and the app stays. */
    @Test
    public void taobaoLinkBannerWithoutLinkOpensNothing() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_banner_list@position=8.json",
                Backends.dataText("app_banner_list@position=8.json").replaceFirst("\"ecPlatform\": 1", "\"ecPlatform\": 2")
                        .replace("\"link\": \"{{base}}page/act_jd.html\"", "\"desc\": \"淘宝会场\""));
        Activity main = HomeJobsTest.home();
        assertNull(tapPage((ViewPager) main.findViewById(R.id.v_act_banner).findViewById(R.id.vp_act_banner), 1));
        assertTrue(main.findViewById(R.id.v_act_banner).isShown());
    }

    /**
     * A banner opens what its kind says: a JD goods banner the goods detail, an in-app link (url JSON) its page,
     * a 种草 tag banner the article list; a JD link banner, once the privacy policy is agreed (AGENT_AGENT), goes to
     * Baichuan's openByUrl (BrowserActivity.startAction), whose stand-in answers "淘宝服务不可用".
     */
    @Test
    public void bannerOpensWhatItsKindSays() throws Exception {
        Activity main = HomeJobsTest.home();
        ViewPager vp = main.findViewById(R.id.v_act_banner).findViewById(R.id.vp_act_banner);
        Intent h5 = tapPage(vp, 1);
        assertEquals(null, h5);
        assertEquals("淘宝服务不可用", Screens.awaitToast("淘宝", 20000));
        Intent sku = tapPage(vp, 2);
        assertEquals(GoodDetailActivity.class.getName(), sku.getComponent().getClassName());
        assertTrue(extras(sku), extras(sku).contains("100012345601"));
        Intent url = tapPage(vp, 3);
        assertEquals(WMActivity.class.getName(), url.getComponent().getClassName());
        Intent zhm = tapPage(vp, 4);
        assertEquals(ZhmListActivity.class.getName(), zhm.getComponent().getClassName());
        assertTrue(extras(zhm), extras(zhm).contains("夏日好物"));
    }

    /** The channel blocks show the homeChannel menus, previewed from their own list api; a tap opens the menu's goods list. */
    @Test
    public void channelMenuPreviewsAndOpensList() throws Exception {
        Activity main = HomeJobsTest.home();
        assertTrue(AppRun.requested(AppRun.requests(), "app/menu/goods"));
        View block = main.findViewById(R.id.v_block);
        List<String> texts = Screens.texts(block);
        assertTrue(texts.toString(), texts.contains("9块9包邮") && texts.contains("大额券"));
        View menu = block.findViewById(R.id.v_menu1_bg);
        if (menu == null) menu = block.findViewById(R.id.v_block_menubg);
        menu.performClick();
        assertEquals(MenuListActivity.class.getName(), HomeJobsTest.started());
    }

    /** With banners for the block, its top row shows the banner beside the block of its first two menus. */
    @Test
    public void blockTopRowHoldsBannerBesideMenus() throws Exception {
        Activity main = HomeJobsTest.home();
        HBlockView block = main.findViewById(R.id.v_block);
        ListMenu menu = new Gson().fromJson("{\"title\":\"9块9包邮\",\"dataType\":\"sku\",\"api\":\"app/menu/goods\",\"menuId\":11}", ListMenu.class);
        block.initMenu(Arrays.asList(menu, menu, menu, menu), Arrays.asList(new Banner(), new Banner()));
        AppRun.idle(500);
        View top = block.findViewById(R.id.ll_block_top);
        View banner = block.findViewById(R.id.vblock_banner), right = block.findViewById(R.id.v_block_right);
        assertTrue(Screens.holds(top, banner) && Screens.holds(top, right));
        assertTrue(Screens.onScreen(banner) && Screens.onScreen(right));
    }

    /**
     * Logged out, the 礼金 card shows; a tap asks to sign in, and once signed in the coupon is looked up and
     * received for the new session. (The card's countdown state is not asserted: the backend stand-in is stateless,
     * so a detail reloaded after the sign-in may again say "not received".)
     */
    @Test
    public void giftCouponCardReceivesAfterSignIn() throws Exception {
        Activity main = HomeJobsTest.home();
        View card = main.findViewById(R.id.v_lj);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Intent next = AppRun.awaitStarted(20000);
        assertNotNull(next);
        assertEquals(JTLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = AppRun.build(next);
        AppRun.backend();
        String captcha = Backends.dataText("captcha.txt").trim();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_code)).setText(captcha);
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.login).performClick();
        AppRun.idle(3000);
        List<String> req = AppRun.requests();
        assertTrue(req.toString(), AppRun.requested(req, "app/coupon/detail", "sessionId=stub-session-0001", "couponId=801"));
        assertTrue(req.toString(), AppRun.requested(req, "app/user/coupon/receive", "sessionId=stub-session-0001", "couponId=801"));
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    /** A coupon detail that leaves isReceive out (not received) still has the coupon received once signed in. */
    @Test
    public void giftCouponWithoutReceiveFlagIsReceived() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_coupon_detail.json",
                Backends.dataText("app_coupon_detail.json").replace("\"isReceive\": false,", ""));
        Activity main = HomeJobsTest.home();
        main.findViewById(R.id.v_lj).performClick();
        Activity login = AppRun.build(AppRun.awaitStarted(20000));
        AppRun.backend();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_code)).setText(Backends.dataText("captcha.txt").trim());
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.login).performClick();
        AppRun.idle(3000);
        List<String> req = AppRun.requests();
        assertTrue(req.toString(), AppRun.requested(req, "app/user/coupon/receive", "sessionId=stub-session-0001", "couponId=801"));
    }

    /** The barrage shows the savings of the users app/goods/safeFlow names, one after another. */
    @Test
    public void barrageShowsRecentSavers() throws Exception {
        Activity main = HomeJobsTest.home();
        assertTrue(AppRun.requested(AppRun.requests(), "app/goods/safeFlow"));
        ViewGroup dm = main.findViewById(R.id.dmparent);
        List<String> seen = new ArrayList<>(Screens.texts(dm));
        // each item is read as it comes onto the strip: animations run at once here, so it has crossed and left
        // the strip by the next look; a round of the three savers takes about 10 s
        dm.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                seen.addAll(Screens.texts(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        for (int i = 0; i < 25 && !(seen.contains("3.5元") && seen.contains("12.8元")); i++) {
            AppRun.idle(500);
            seen.addAll(Screens.texts(dm));
        }
        assertTrue(seen.toString(), seen.contains("3.5元") && seen.contains("12.8元"));
    }

    /** A short first page of a channel menu is still previewed when the page 2 it fetches next fails to load. */
    @Test
    public void channelMenuKeepsFirstPageWhenPageTwoFails() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_menu_goods@pageNo=2.json", "unreadable");
        Activity main = HomeJobsTest.home();
        List<String> texts = Screens.texts(main.findViewById(R.id.v_block));
        assertTrue(texts.toString(), texts.contains("9块9包邮") && texts.toString().contains("¥"));
    }

    /**
     * The barrage holds only the items still crossing it: one every 3.5 s for 10 s each is at most three at a time,
     * however long it runs (an item that has crossed leaves the strip).
     */
    @Test
    public void barrageDropsItemsThatHaveCrossed() throws Exception {
        Activity main = HomeJobsTest.home();
        ViewGroup dm = main.findViewById(R.id.dmparent);
        AppRun.idle(20000);
        assertTrue("items held: " + dm.getChildCount(), dm.getChildCount() <= 3);
    }
}
