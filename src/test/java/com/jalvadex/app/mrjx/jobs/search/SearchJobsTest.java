package com.jalvadex.app.mrjx.jobs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.jobs.start.AppRun;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.search.act.JTSearchActivity;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.search.act.SearchCateActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)

public class SearchJobsTest {

    private static void waitNet() {
        for (int i = 0; i < 8; i++) {
            try { Thread.sleep(150); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            Screens.idle(500);
        }
    }

    private static Activity openSearch(boolean fromHome) {
        if (fromHome) Backend.main().findViewById(R.id.iv_side).performClick();
        else SearchActivity.startAction(Backend.host());
        Activity search = Screens.next();
        assertTrue(search instanceof JTSearchActivity);
        waitNet();
        return search;
    }

    private static void type(Activity search, String text, boolean submit) {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(text);
        if (submit) et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitNet();
    }

    /** The home search bar opens search with its banner (its dots standing out on it) and hot board (on the scrolling default page, no results or mask over it); a search lands in the history, clear_his empties it. */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    public void searchDefaultPageHistoryBannerHotBoard() {
        Activity search = openSearch(true);
        assertFalse(search.findViewById(R.id.v_result).isShown() || search.findViewById(R.id.mask).isShown());
        List<String> positions = new java.util.ArrayList<>();
        for (Map<String, String> r : Backend.all("app/banner/list")) positions.add(r.get("position"));
        assertTrue(positions.toString(), positions.contains("5") && positions.contains("6"));
        View hot = search.findViewById(R.id.v_search_hot);
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertTrue(((androidx.recyclerview.widget.RecyclerView) hot.findViewById(R.id.rv_hots)).getAdapter().getItemCount() > 0);
        assertTrue(Screens.texts(search.findViewById(R.id.v_normal).findViewById(R.id.nsv)).contains("夏日清凉节 全场低至5折"));
        com.jalvadex.basebean.BaseRespose<List<Banner>> banners = new com.jalvadex.basebean.BaseRespose<>("0", ""); // the stand-in's banners, for the default tab
        banners.data = java.util.Arrays.asList(com.jalvadex.app.mrjx.Backends.data("app_banner_list.json", Banner[].class));
        for (Banner b : banners.data) b.searchPageTab = "10";
        View banner = search.findViewById(R.id.v_banner);
        ((com.jalvadex.app.mrjx.view.search.SearchBanner) banner).init(banners);
        waitNet();
        assertTrue("banner dots stand out", Screens.contrast(banner, banner.findViewById(R.id.indicator)) >= 3);
        EditText box = search.findViewById(R.id.et_search);
        assertEquals("the empty box says what to type", "搜索商品", String.valueOf(box.getHint()));
        View bar = (View) box.getParent(), button = bar.findViewById(R.id.v_search);
        assertTrue("header is one bar", bar.getHeight() <= 56 * bar.getResources().getDisplayMetrics().density);
        assertTrue("search button on screen", Screens.onScreen(button));
        type(search, "耳机", false);
        AppRun.tap(button);
        waitNet();
        assertTrue(Screens.texts(search.findViewById(R.id.his_flow)).contains("耳机"));
        assertTrue("the history scrolls with the page", Screens.texts(search.findViewById(R.id.v_normal).findViewById(R.id.nsv)).contains("耳机"));
        search.findViewById(R.id.clear_his).performClick();
        waitNet();
        assertEquals(View.GONE, search.findViewById(R.id.v_phis).getVisibility());
        assertTrue(Screens.texts(search.findViewById(R.id.his_flow)).isEmpty());
    }


    /**
     * Typing (over the results of an earlier search) asks host 5 for suggestions and shows the box's clear mark
     * drawn (none on the empty box); at xhdpi the head's back and clear marks, the box's text and 搜索 stand whole in the
     * head; the suggestions start right under the search box, on a ground that hides the page
     * beneath and takes the taps there (销量 under it does not reload the earlier keyword), and tapping one searches it.
     */
    @Config(qualifiers = "w360dp-h1600dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    public void suggestionsWhileTyping() {
        Activity search = openSearch(false);
        assertFalse("no clear mark on the empty box", search.findViewById(R.id.iv_clear).isShown());
        type(search, "耳机", true);
        Backend.forget();
        type(search, "风扇", false);
        Map<String, String> sug = Backend.last("host5/sug");
        assertNotNull(sug);
        assertEquals("风扇", sug.get("q"));
        View keyword = search.findViewById(R.id.v_keyword);
        assertEquals(View.VISIBLE, keyword.getVisibility());
        ListView lv = search.findViewById(R.id.lv_keywords);
        assertEquals(3, lv.getAdapter().getCount());
        assertTrue(Screens.texts(lv.getAdapter().getView(1, null, lv)).contains("风扇 新款"));
        View clear = search.findViewById(R.id.iv_clear);
        assertTrue("the clear mark shows and draws", clear.isShown() && java.util.Arrays.stream(pixels(clear)).anyMatch(p -> android.graphics.Color.alpha(p) > 0));
        assertTrue("the suggestions cover the page", java.util.Arrays.stream(pixels(keyword)).allMatch(p -> android.graphics.Color.alpha(p) == 255));
        View head = search.findViewById(R.id.v_search), box = search.findViewById(R.id.et_search);
        View bar = (View) box.getParent();
        for (View part : new View[] {bar.findViewById(R.id.iv_back), box, bar.findViewById(R.id.v_search), clear}) {
            android.widget.TextView t = part instanceof android.widget.TextView ? (android.widget.TextView) part : null;
            assertTrue(part.getResources().getResourceEntryName(part.getId()) + " whole in the search head", Screens.holds(head, part)
                    && (t == null || t.getLayout().getHeight() + t.getCompoundPaddingTop() + t.getCompoundPaddingBottom() <= t.getHeight()));
        }
        assertTrue("the suggestions start right under the search box", ListJobsTest.top(lv) <= ListJobsTest.top(head) + head.getHeight() && ListJobsTest.top(lv) >= ListJobsTest.top(box) + box.getHeight());
        Backend.forget();
        Screens.touch(chip(currentPage(search, "SearchAllFrg"), "销量"));
        waitNet();
        for (Map<String, String> r : Backend.all("app/goods/wholeSearch")) assertFalse("a tap under the box reached 销量: " + r, "耳机".equals(r.get("keyword")));
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        waitNet();
        assertEquals("风扇 新款", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.v_result).getVisibility());
        List<String> keywords = new java.util.ArrayList<>();
        for (Map<String, String> r : Backend.all("app/goods/wholeSearch")) keywords.add(r.get("keyword"));
        assertTrue(keywords.toString(), keywords.contains("风扇 新款"));
    }

    /**
     * A keyword search asks each platform tab's endpoint with the keyword, each coupon's words in its coupon box, and each tab's condition chips stand in
     * one row; on the JD tab the channel chips stand in a row, a tap on 销量 reloads sorted by sales and the price
     * range (its fields hint 最低价 / 最高价 and take numbers) reloads within the typed bounds; an empty keyword is ignored.
     */
    @Config(qualifiers = "w360dp-h1600dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    public void keywordResultsPerPlatformWithSort() {
        Activity search = openSearch(false);
        Backend.forget();
        type(search, "   ", true);
        assertTrue(Backend.paths().toString(), Backend.last("app/goods/wholeSearch") == null);
        type(search, "耳机", true);
        List<String> shown = Screens.texts(search.findViewById(R.id.v_result));
        assertTrue(shown.toString(), shown.contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        TabLayout tabs = search.findViewById(R.id.tabs);
        String[][] platforms = {{"app/goods/wholeSearch", "SearchAllFrg"}, {"app/tbk/goods/search", "SearchTBFrg"},
                {"app/v3/goods/searchAppend", "SearchJDFrg"}, {"app/pdd/goods/search", "SearchPDDFrg"}};
        for (int i = 0; i < platforms.length; i++) {
            tabs.getTabAt(i).select();
            waitNet();
            frame(search);
            Map<String, String> req = Backend.last(platforms[i][0]);
            assertNotNull(platforms[i][0] + " " + Backend.paths(), req);
            assertEquals("耳机", req.get("keyword"));
            inOneRow(currentPage(search, platforms[i][1]), R.id.hsv_condition, R.id.ll_cds, R.id.v_bg, R.id.tv);
        }
        assertTrue("coupon words shown", couponsInTheirBoxes(search.findViewById(R.id.v_result)) > 0);
        tabs.getTabAt(2).select();
        waitNet();
        frame(search);
        View jd = currentPage(search, "SearchJDFrg");
        inOneRow(jd, R.id.hsv_channel, R.id.ll_channels, R.id.v_schannel_item, R.id.tv_schannel_des);
        View drop = chip(jd, "综合").findViewById(R.id.iv_drop);
        assertTrue("综合's drop mark drawn", Screens.holds(chip(jd, "综合").findViewById(R.id.v_bg), drop)
                && ((android.widget.ImageView) drop).getDrawable() != null);
        Backend.forget();
        View sales = chip(jd, "销量");
        Screens.touch(sales);
        waitNet();
        Map<String, String> after = Backend.last("app/v3/goods/searchAppend");
        assertNotNull(Backend.paths().toString(), after);
        assertEquals(after.toString(), "1", after.get("sortType"));
        assertEquals(after.toString(), "desc", after.get("sort"));
        assertTrue("销量 reads when chosen", Screens.readable(sales.findViewById(R.id.tv)));
        Screens.touch(chip(jd, "价格区间"));
        Screens.idle(500);
        View pop = org.robolectric.Shadows.shadowOf(search.getApplication()).getLatestPopupWindow().getContentView();
        EditText from = pop.findViewById(R.id.et_price_start), to = pop.findViewById(R.id.et_price_end);
        for (EditText et : new EditText[] {from, to}) {
            assertTrue(Screens.onScreen(et));
            assertTrue("takes numbers", (et.getInputType() & android.text.InputType.TYPE_CLASS_NUMBER) != 0);
        }
        assertEquals("最低价|最高价", from.getHint() + "|" + to.getHint());
        from.setText("10");
        to.setText("50");
        Screens.touch(pop.findViewById(R.id.tv_price_sure));
        waitNet();
        after = Backend.last("app/v3/goods/searchAppend");
        assertEquals(after.toString(), "10.0|50.0", after.get("priceFrom") + "|" + after.get("priceTo"));
    }

    /** What the view draws, pixel by pixel. */
    private static int[] pixels(View v) {
        android.graphics.Bitmap drawn = Screens.drawn(v);
        int[] px = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(px, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        return px;
    }

    /** Asserts that each coupon word shown lies in the coupon box (iv_money_line) its row shows or hides with it; returns how many. */
    private static int couponsInTheirBoxes(View v) {
        if (v.getId() == R.id.tv_quan && v.isShown()) {
            View box = v;
            while (box.findViewById(R.id.iv_money_line) == null) box = (View) box.getParent();
            assertTrue(Screens.holds(box.findViewById(R.id.iv_money_line), v));
            return 1;
        }
        int n = 0;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += couponsInTheirBoxes(((android.view.ViewGroup) v).getChildAt(i));
        return n;
    }

    /**
     * The chips of the row (rowId) stand side by side from left to right at one top; each, brought in by a swipe of the
     * row's scroll view, shows whole inside it with its whole word on its ground (groundId, which the code colours);
     * the first, chosen one reads there.
     */
    private static void inOneRow(View page, int scrollId, int rowId, int groundId, int wordId) {
        android.view.ViewGroup row = page.findViewById(rowId);
        View scroll = page.findViewById(scrollId);
        assertTrue("chips in the row", row.getChildCount() >= 2);
        for (int i = 0; i < row.getChildCount(); i++) {
            View chip = row.getChildAt(i);
            android.widget.TextView word = chip.findViewById(wordId);
            scroll.scrollTo(Math.max(0, chip.getRight() - scroll.getWidth()), 0);
            assertTrue(word.getText() + " on screen in its row", Screens.onScreen(chip) && Screens.holds(scroll, chip)
                    && chip.getTop() == row.getChildAt(0).getTop() && (i == 0 || chip.getLeft() >= row.getChildAt(i - 1).getRight()));
            assertTrue(word.getText() + " whole on its ground", Screens.holds(chip.findViewById(groundId), word)
                    && word.getLayout().getHeight() <= word.getHeight() - word.getTotalPaddingTop() - word.getTotalPaddingBottom());
        }
        scroll.scrollTo(0, 0);
        android.widget.TextView first = row.getChildAt(0).findViewById(wordId);
        assertTrue(first.getText() + " reads", Screens.readable(first));
    }

    /** The condition chip of the page whose word is this text. */
    private static View chip(View page, String text) {
        android.view.ViewGroup row = page.findViewById(R.id.ll_cds);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (text.contentEquals(((android.widget.TextView) row.getChildAt(i).findViewById(R.id.tv)).getText())) return row.getChildAt(i);
        }
        throw new AssertionError("no chip " + text);
    }

    /** Draws the screen once, as the device does after a tab switch (the pager's slide to the tab's page ends in a frame). */
    private static void frame(Activity a) {
        Screens.drawn(a.getWindow().getDecorView());
    }

    private static View currentPage(Activity a, String page) {
        androidx.fragment.app.FragmentActivity fa = (androidx.fragment.app.FragmentActivity) a;
        for (androidx.fragment.app.Fragment f : fa.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.isVisible() && f.getClass().getSimpleName().equals(page)) return f.getView();
        }
        throw new AssertionError("no page " + page);
    }

    static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString().trim())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            (v == null ? root : v).performClick();
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The copied JD goods card shows in search's scrolling card page; its detail area opens the goods detail. */
    @Test
    public void clipboardSkuCard() {
        Activity main = Backend.host();
        Goods goods = new com.google.gson.Gson().fromJson(
                "{\"skuId\":1000,\"sku\":\"100012345600\",\"title\":\"夏季纯棉短袖T恤 男女同款宽松百搭\",\"price\":39.9}", Goods.class);
        SearchActivity.startAction(main, goods, null);
        Activity search = Screens.next();
        waitNet();
        View card = search.findViewById(R.id.v_sku_detail);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(Screens.texts(card).toString(), Screens.texts(card).contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        assertTrue(Screens.texts(search.findViewById(R.id.nsv_sku)).contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        card.performClick();
        Intent detail = Screens.nextIntent();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Category browsing loads the JD categories and their goods; iv_side goes to search. */
    @Test
    public void categoryBrowsing() {
        Activity main = Backend.host();
        SearchCateActivity.startAction(main, 0, null);
        Activity cate = Screens.next();
        waitNet();
        assertNotNull(Backend.paths().toString(), Backend.last("app/v2/goods/categorys"));
        assertTrue(Screens.texts(cate.getWindow().getDecorView()).contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        cate.findViewById(R.id.iv_side).performClick();
        assertEquals(JTSearchActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @org.junit.Rule
    public org.junit.rules.TemporaryFolder folder = new org.junit.rules.TemporaryFolder();

    @org.junit.After
    public void defaultData() {
        System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
    }

    /** A second keyword that finds no goods shows the same empty page again. */
    @Test
    public void twoSearchesWithoutGoods() throws Exception {
        com.jalvadex.app.mrjx.Backends.answer(folder.newFolder("backend"), "app_goods_wholeSearch.json", "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[]}");
        Activity search = openSearch(false);
        type(search, "耳机", true);
        type(search, "短袖", true);
        View page = currentPage(search, "SearchAllFrg");
        assertEquals(Backend.paths().toString(), "短袖", Backend.last("app/goods/wholeSearch").get("keyword"));
        android.view.ViewGroup pager = page.findViewById(R.id.pager);
        assertTrue("the empty page shows", pager.getChildCount() == 1
                && pager.getChildAt(0) instanceof com.jalvadex.app.mrjx.view.search.result.SearchGuessView);
    }

    /** A result tab that loaded a further page and is left and chosen again reloads from page 1, its goods shown once. */
    @Test
    public void resultTabChosenAgainReloadsFromFirstPage() {
        Activity search = openSearch(false);
        type(search, "耳机", true);
        TabLayout tabs = search.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        waitNet();
        com.jalvadex.app.mrjx.view.search.result.SearchListView<?> list = listIn(currentPage(search, "SearchJDFrg"));
        int first = list.adapter().getItemCount();
        assertTrue(first > 0);
        Backend.forget();
        list.onLoadMore(null);
        waitNet();
        assertEquals("2", Backend.last("app/v3/goods/searchAppend").get("pageNo"));
        tabs.getTabAt(3).select();
        waitNet();
        Backend.forget();
        tabs.getTabAt(2).select();
        waitNet();
        Map<String, String> req = Backend.last("app/v3/goods/searchAppend");
        assertNotNull(Backend.paths().toString(), req);
        assertEquals(req.toString(), "1", req.get("pageNo"));
        assertEquals(first, list.adapter().getItemCount());
    }

    /** On the 拼多多 tab a tap on 销量 asks for the sorted results' first page afresh, without the earlier list's listId. */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void pddSortStartsAFreshList() {
        Activity search = openSearch(false);
        type(search, "耳机", true);
        ((TabLayout) search.findViewById(R.id.tabs)).getTabAt(3).select();
        waitNet();
        frame(search);
        Backend.forget();
        Screens.touch(chip(currentPage(search, "SearchPDDFrg"), "销量"));
        waitNet();
        Map<String, String> req = Backend.last("app/pdd/goods/search");
        assertNotNull(Backend.paths().toString(), req);
        assertEquals(req.toString(), "1", req.get("pageNo"));
        assertEquals(req.toString(), null, req.get("listId"));
    }

    private static com.jalvadex.app.mrjx.view.search.result.SearchListView<?> listIn(View v) {
        if (v instanceof com.jalvadex.app.mrjx.view.search.result.SearchListView) return (com.jalvadex.app.mrjx.view.search.result.SearchListView<?>) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            com.jalvadex.app.mrjx.view.search.result.SearchListView<?> l = listIn(((android.view.ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }
}
