package com.jalvadex.app.mrjx.jobs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.alibctriver.AlibcImageCenter;
import com.alibaba.triver.kit.api.proxy.IImageProxy;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.free.act.FreeActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftCateActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NewGiftActivity;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyDetailActivity;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyEnterActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.protocol.ProtocolUtils;
import com.jalvadex.basebean.BaseRespose;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WebGiftJobsTest {

    static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = webView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    static Activity build(Intent intent) throws Exception {
        Activity a = Screens.activityController(intent).setup().get();
        ListJobsTest.waitNet();
        return a;
    }

    /** The new-user gift: gift1 (its white words on the card's own colour) asks for login; closing moves on to the category screen with its three tabs and their lists, the coupons on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newUserGift() throws Exception {
        Activity host = Backend.host();
        NewGiftActivity.startAction(host);
        Activity gift = ListJobsTest.shown(NewGiftActivity.class);
        View card = (View) gift.findViewById(R.id.v_gift1_desc).getParent();
        assertTrue(card.getBackground() instanceof ColorDrawable && ((ColorDrawable) card.getBackground()).getColor() != 0xFFFFFFFF);
        gift.findViewById(R.id.v_gift1).performClick();
        assertEquals("com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity", Screens.nextIntent().getComponent().getClassName());
        gift.findViewById(R.id.iv_close).performClick();
        Activity cate = ListJobsTest.shown(NGiftCateActivity.class);
        assertTrue(gift.isFinishing());
        assertTrue(ListJobsTest.texts(cate).toString(), ListJobsTest.texts(cate).containsAll(java.util.Arrays.asList("有券必领", "大额返利", "新人必买")));
        assertNotNull(Backend.paths().toString(), Backend.last("app/goods/listByCouponDiscountRange"));
        assertTrue(ListJobsTest.texts(cate).toString(), ListJobsTest.onScreen(cate.getWindow().getDecorView(), "500"));
        ((TabLayout) cate.findViewById(R.id.tabs)).getTabAt(1).select();
        ListJobsTest.waitNet();
        assertNotNull(Backend.paths().toString(), Backend.last("app/goods/hugeRebate"));
    }

    /** A Meituan takeaway tab (the screen in the tab's colour) asks for the activity ids and the link and opens it in the trade browser, which sends it through the link check and loads it as it is; the tab words 饿了么外卖 and 饿了么买菜 show whole and read on the bar, chosen or not. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takeawayCouponOpensTradeBrowser() throws Exception {
        Activity host = Backend.host();
        Backend.signIn();
        WMActivity.startAction(host, 0);
        Activity wm = ListJobsTest.shown(WMActivity.class);
        assertTrue(wm.findViewById(R.id.root).getHeight() > wm.getWindow().getDecorView().getHeight() / 2);
        ViewGroup strip = (ViewGroup) ((ViewGroup) wm.findViewById(R.id.tabs)).getChildAt(0);
        for (int i : new int[] {1, 3}) {
            TextView tab = (TextView) strip.getChildAt(i);
            assertTrue(tab.getText() + " cut off", tab.getPaint().measureText(tab.getText().toString()) <= tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight());
            assertTrue(tab.getText() + " hard to read, contrast " + Screens.contrast(tab), Screens.contrast(tab) >= 3);
        }
        wm.findViewById(R.id.iv_wm_bg).performClick();
        ListJobsTest.waitNet();
        assertNotNull(Backend.paths().toString(), Backend.last("app/common/mtelm"));
        assertNotNull(Backend.paths().toString(), Backend.last("app/mt/getLink"));
        Intent open = Screens.nextIntent();
        assertEquals(JTAliBrowserActivity.class.getName(), open.getComponent().getClassName());
        String link = open.getStringExtra("WEBVIEW_PATH");
        assertTrue(link, link.endsWith("/page/meituan.html"));
        Activity browser = build(open);
        assertEquals(link, Backend.last("app/v2/goods/convertJDLink").get("link"));
        assertEquals(link, shadowOf(webView(browser.getWindow().getDecorView())).getLastLoadedUrl());
        TextView elmmc = (TextView) strip.getChildAt(3);
        elmmc.performClick();
        Screens.idle(500);
        assertTrue("chosen 饿了么买菜 hard to read, contrast " + Screens.contrast(elmmc), Screens.contrast(elmmc) >= 3);
    }

    /** The subsidy pop-up shows its words on a card of its own; its join opens the subsidy page, which loads its four parts; with no subsidy yet 规则 and the floating 领取补贴 both show, neither over the other, and the amount to grab reads on its panel; once 领取补贴 is taken, 已使用 0 元专贴 reads on its panel; the goods show once its header is scrolled away, with no header words showing through the bar or under 规则; v_rule opens the rule page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subsidyPage() throws Exception {
        Activity host = Backend.host();
        Backend.signIn();
        SidyEnterActivity.startAction(host);
        Activity enter = ListJobsTest.shown(SidyEnterActivity.class);
        TextView later = enter.findViewById(R.id.v_ignore);
        assertTrue("the pop-up's words read on its card", ((View) later.getParent()).getBackground() != null && Screens.readable(later));
        enter.findViewById(R.id.v_join).performClick();
        Activity sidy = ListJobsTest.shown(SidyDetailActivity.class);
        for (String p : new String[]{"app/subsidy/frameInfo", "app/subsidy/signinInfo", "app/subsidy/listTimeFrame", "app/subsidy/listTbkMaterialId"}) {
            assertNotNull(p + " " + Backend.paths(), Backend.last(p));
        }
        // the answer for a user with no subsidy yet (the stand-in's user has one): the floating panel offers 领取补贴, the board the amount
        ((SidyDetailActivity) sidy).frameInfo(new Gson().fromJson("{\"code\":\"0\",\"data\":{\"subsidyRemainTimes\":2}}", new TypeToken<BaseRespose<FrameInfo>>() {}.getType()));
        Screens.idle(500);
        View ruleWord = sidy.findViewById(R.id.v_rule), suspen = sidy.findViewById(R.id.v_suspen);
        assertTrue("规则 and 领取补贴 on screen", Screens.onScreen(ruleWord) && Screens.onScreen(sidy.findViewById(R.id.v_suspen_join)));
        Rect r = new Rect(), j = new Rect();
        ruleWord.getGlobalVisibleRect(r);
        suspen.getGlobalVisibleRect(j);
        assertFalse("规则 " + r + " over 领取补贴 " + j, Rect.intersects(r, j));
        double amount = Screens.contrast(sidy.findViewById(R.id.tv_rob_num));
        assertTrue("amount hard to read, contrast " + amount, amount >= 3);
        Screens.touch(sidy.findViewById(R.id.v_suspen_join));
        Screens.idle(1000);
        ViewGroup used = sidy.findViewById(R.id.v_receive).findViewById(R.id.v_amount);
        for (int id : new int[] {R.id.tv_use_before, R.id.tv_use_amount, R.id.tv_use_after}) {
            TextView word = used.findViewById(id);
            assertTrue(word.getText() + " hard to read, contrast " + Screens.contrast(word), Screens.contrast(word) >= 3);
        }
        ((com.google.android.material.appbar.AppBarLayout) sidy.findViewById(R.id.appbar)).setExpanded(false, false);
        Screens.idle(1000);
        assertTrue(ListJobsTest.texts(sidy).toString(), ListJobsTest.onScreen(sidy.findViewById(R.id.vp), ListJobsTest.T1));
        View bar = sidy.findViewById(R.id.toolbar), header = sidy.findViewById(R.id.appbar);
        assertTrue("header words show through the bar", Arrays.equals(Screens.pixelsWhere(bar), Screens.pixelsWhere(bar, header)));
        DoubleSummaryStatistics under = Arrays.stream(Screens.pixelsWhere(ruleWord, ruleWord)).mapToDouble(Color::luminance).summaryStatistics();
        assertTrue("header words under 规则", (under.getMax() + 0.05) / (under.getMin() + 0.05) < 1.5);
        sidy.findViewById(R.id.v_rule).performClick();
        Intent rule = Screens.nextIntent();
        assertEquals(BrowserActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(sidy.getString(R.string.sidy_rule), rule.getStringExtra("WEBVIEW_PATH"));
    }

    /** The free-order page loads the balance and its order tabs, the orders right under the tabs; the rule link opens the rule page. */
    @Test
    public void freeOrders() throws Exception {
        Activity host = Backend.host();
        Backend.signIn();
        FreeActivity.startAction(host);
        Activity free = ListJobsTest.shown(FreeActivity.class);
        assertTrue(ListJobsTest.texts(free).toString(), ListJobsTest.texts(free).contains("我的免单"));
        int[] tabs = new int[2];
        int[] orders = new int[2];
        free.findViewById(R.id.tabs).getLocationOnScreen(tabs);
        free.findViewById(R.id.viewpager).getLocationOnScreen(orders);
        assertEquals(tabs[1] + free.findViewById(R.id.tabs).getHeight(), orders[1]);
        assertEquals("s-20000", Backend.last("app/user/getInfo").get("sessionId"));
        free.findViewById(R.id.tv_free_rule).performClick();
        Intent rule = Screens.nextIntent();
        assertEquals(BrowserActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(free.getString(R.string.free_withdraw_rule), rule.getStringExtra("WEBVIEW_PATH"));
    }

    /** The in-app browser, asked for no link conversion, loads an agreement page as it is (no link check) in a web view filling the screen under its bar and shows the page's title. */
    @Test
    public void browserLoadsPageAndShowsTitle() throws Exception {
        Activity host = Backend.host();
        String url = host.getString(R.string.user_agree);
        BrowserActivity.startAction(host, url, false);
        Activity browser = build(Screens.nextIntent());
        WebView web = webView(browser.getWindow().getDecorView());
        assertNull(Backend.paths().toString(), Backend.last("app/v2/goods/convertJDLink"));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(browser.findViewById(R.id.webview_container).getHeight() > browser.getWindow().getDecorView().getHeight() / 2);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户使用协议");
        assertEquals("用户使用协议", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The page's `jt` bridge: getUserInfo answers the signed-in user, activeClose closes the browser. */
    @Test
    public void jsBridge() throws Exception {
        Activity host = Backend.host();
        Backend.signIn();
        BrowserActivity.startAction(host, BackendStandIn.start().url("/page/bridge.html").toString(), false);
        Activity browser = build(Screens.nextIntent());
        Object jt = shadowOf(webView(browser.getWindow().getDecorView())).getJavascriptInterface("jt");
        assertNotNull(jt);
        Method getUserInfo = jt.getClass().getMethod("getUserInfo");
        assertNotNull(getUserInfo.getAnnotation(android.webkit.JavascriptInterface.class));
        JsonObject user = JsonParser.parseString((String) getUserInfo.invoke(jt)).getAsJsonObject();
        assertEquals("s-20000", user.get("sessionId").getAsString());
        assertEquals("爱购物的小猫", user.get("nickname").getAsString());
        jt.getClass().getMethod("activeClose").invoke(jt);
        Screens.idle(500);
        assertTrue(browser.isFinishing());
    }

    /** 《隐私政策》 in the consent text opens the privacy page in the in-app browser, which loads the page's own URL without a link check. */
    @Test
    public void privacyPageLoadsItsOwnUrl() throws Exception {
        Activity host = Backend.host();
        ProtocolUtils.clickDialogSpan(host, "《隐私政策》").getSpans(0, 1, android.text.style.ClickableSpan.class)[0].onClick(null);
        Activity browser = build(Screens.nextIntent());
        String url = host.getString(R.string.privacy_agree);
        assertNull(Backend.paths().toString(), Backend.last("app/v2/goods/convertJDLink"));
        assertEquals(url, shadowOf(webView(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** The image hook the app registers with the trade SDK shows a picture through the app's image loader. */
    @Test
    public void tradeImageHookShowsPicture() throws Exception {
        Activity host = Backend.host();
        AliTradeCaller.getInstance().checkInit(null);
        IImageProxy hook = ReflectionHelpers.getStaticField(AlibcImageCenter.class, "sImageProxy");
        ImageView view = new ImageView(host);
        host.addContentView(view, new ViewGroup.LayoutParams(96, 96));
        hook.setImageUrl(view, BackendStandIn.start().url("/img/hook.png").toString(), new IImageProxy.ImageStrategy());
        assertTrue("no picture", Screens.await(() -> view.getDrawable() != null, 20000));
    }

    /** On a subsidy page whose frame info did not load (its request failed), taking 领取补贴 says 领取成功 and the page stays. */
    @Test
    public void subsidyReceivedWithoutFrameInfo() throws Exception {
        Backends.answer(java.nio.file.Files.createTempDirectory("sidy-backend").toFile(), "app_subsidy_frameInfo.json", "{\"code\":\"-9999\",\"errmsg\":\"服务器异常\"}");
        try {
            Activity host = Backend.host();
            Backend.signIn();
            SidyDetailActivity.startAction(host);
            Activity sidy = ListJobsTest.shown(SidyDetailActivity.class);
            sidy.findViewById(R.id.v_suspen_join).performClick();
            assertEquals("领取成功", Screens.awaitToast("领取", 20000));
            assertFalse(sidy.isFinishing());
        } finally {
            System.clearProperty(BackendStandIn.DATA_PROPERTY);
        }
    }

    /** On the subsidy page, 加载更多 tapped again while the next page is still coming skips no page: the tap after it asks for the page that follows. */
    @Test
    public void subsidyGuessLoadMoreSkipsNoPage() throws Exception {
        Activity host = Backend.host();
        Backend.signIn();
        shadowOf(host.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        SidyDetailActivity.startAction(host);
        Activity sidy = ListJobsTest.shown(SidyDetailActivity.class);
        View guess = sidy.findViewById(R.id.v_guess), more = guess.findViewById(R.id.v_loadmore);
        RecyclerView rv = guess.findViewById(R.id.rv_guess);
        assertTrue("guess goods shown", Screens.await(() -> { Screens.idle(100); return rv.getAdapter().getItemCount() > 0; }, 20000));
        Backend.forget();
        more.performClick();
        more.performClick();
        Screens.await(() -> { Screens.idle(100); return !Backend.all("app/tbk/goods/recommend").isEmpty(); }, 20000);
        Screens.idle(1000, 200);
        more.performClick();
        Screens.await(() -> { Screens.idle(100); return Backend.all("app/tbk/goods/recommend").size() >= 2; }, 20000);
        List<String> pages = new ArrayList<>();
        for (Map<String, String> r : Backend.all("app/tbk/goods/recommend")) pages.add(r.get("pageNo"));
        assertEquals("[2, 3]", pages.toString());
    }
}
