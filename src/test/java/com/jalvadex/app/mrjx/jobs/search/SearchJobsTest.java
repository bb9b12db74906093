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

    /** D1: the home search bar opens search with its banner and hot board (on the scrolling default page, no results or mask over it); a search lands in the history, clear_his empties it. */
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
        EditText box = search.findViewById(R.id.et_search);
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


    /** D2: typing asks host 5 for suggestions, shows them, and tapping one searches it. */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void suggestionsWhileTyping() {
        Activity search = openSearch(false);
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
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        waitNet();
        assertEquals("风扇 新款", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.v_result).getVisibility());
        List<String> keywords = new java.util.ArrayList<>();
        for (Map<String, String> r : Backend.all("app/goods/wholeSearch")) keywords.add(r.get("keyword"));
        assertTrue(keywords.toString(), keywords.contains("风扇 新款"));
    }

    /** D3: a keyword search asks each platform tab's endpoint with the keyword, each coupon's words in its coupon box; a sort chip reloads the list; an empty keyword is ignored. */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void keywordResultsPerPlatformWithSort() {
        Activity search = openSearch(false);
        Backend.forget();
        type(search, "   ", true);
        assertTrue(Backend.paths().toString(), Backend.last("app/goods/wholeSearch") == null);
        type(search, "耳机", true);
        assertEquals("耳机", Backend.last("app/goods/wholeSearch").get("keyword"));
        List<String> shown = Screens.texts(search.findViewById(R.id.v_result));
        assertTrue(shown.toString(), shown.contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        TabLayout tabs = search.findViewById(R.id.tabs);
        String[][] platforms = {{"1", "app/tbk/goods/search"}, {"2", "app/v3/goods/searchAppend"}, {"3", "app/pdd/goods/search"}};
        for (String[] p : platforms) {
            tabs.getTabAt(Integer.parseInt(p[0])).select();
            waitNet();
            Map<String, String> req = Backend.last(p[1]);
            assertNotNull(p[1] + " " + Backend.paths(), req);
            assertEquals("耳机", req.get("keyword"));
        }
        assertTrue("coupon words shown", couponsInTheirBoxes(search.findViewById(R.id.v_result)) > 0);
        // JD tab: the 销量 chip reloads with another sort
        tabs.getTabAt(2).select();
        waitNet();
        Map<String, String> before = Backend.last("app/v3/goods/searchAppend");
        Backend.forget();
        View jd = currentPage(search);
        clickText(jd, "销量");
        waitNet();
        Map<String, String> after = Backend.last("app/v3/goods/searchAppend");
        assertNotNull(Backend.paths().toString(), after);
        assertTrue(before + " -> " + after, !String.valueOf(before.get("sortType")).equals(after.get("sortType"))
                || !String.valueOf(before.get("sort")).equals(after.get("sort")));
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

    private static View currentPage(Activity a) {
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.v_result).findViewById(R.id.vp);
        androidx.fragment.app.FragmentActivity fa = (androidx.fragment.app.FragmentActivity) a;
        for (androidx.fragment.app.Fragment f : fa.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.isVisible() && f.getUserVisibleHint()
                    && f.getClass().getSimpleName().equals("SearchJDFrg")) return f.getView();
        }
        return vp;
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

    /** D4: the copied JD goods card shows in search's scrolling card page; its detail area opens the goods detail. */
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
        Intent detail = Backend.started();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** D5: category browsing loads the JD categories and their goods; iv_side goes to search. */
    @Test
    public void categoryBrowsing() {
        Activity main = Backend.host();
        SearchCateActivity.startAction(main, 0, null);
        Activity cate = Screens.next();
        waitNet();
        assertNotNull(Backend.paths().toString(), Backend.last("app/v2/goods/categorys"));
        assertTrue(Screens.texts(cate.getWindow().getDecorView()).contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        cate.findViewById(R.id.iv_side).performClick();
        assertEquals(JTSearchActivity.class.getName(), Backend.started().getComponent().getClassName());
    }
}
