package com.jalvadex.app.mrjx.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.guide.act.GuideActivity;
import com.jalvadex.app.mrjx.ui.list.act.TBRecommActivity;
import com.jalvadex.app.mrjx.ui.main.frg.home.JXFragment;
import com.jalvadex.app.mrjx.ui.search.act.JTSearchActivity;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyDetailActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home screen, its platform tabs and lists, and what their items open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void defaultData() {
        System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
    }

    static Activity home() throws Exception {
        Activity main = AppRun.main();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        return main;
    }

    static String started() {
        Intent i = AppRun.awaitStarted(20000);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The first shown list of the current page of the home pager. */
    private static RecyclerView list(View root) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getChildCount() > 0 && root.isShown()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (at[0] >= 0 && at[0] < root.getResources().getDisplayMetrics().widthPixels) return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps the list's items in order until one opens a screen; returns that screen's class name. */
    private static String tapFirstItem(Activity main) {
        RecyclerView rv = list(main.findViewById(R.id.vp));
        assertNotNull("no list shown", rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            rv.getChildAt(i).performClick();
            Intent next = AppRun.awaitStarted(600);
            if (next != null) return next.getComponent().getClassName();
        }
        return null;
    }

    /** On the first card of the shown list with the block shown (a discount, a coupon), the block holds its text. */
    private static void inItsBlock(Activity main, int blockId, int textId) {
        RecyclerView rv = list(main.findViewById(R.id.vp));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View block = rv.getChildAt(i).findViewById(blockId);
            if (block != null && block.isShown()) {
                assertTrue(Screens.holds(block, rv.getChildAt(i).findViewById(textId)));
                return;
            }
        }
        throw new AssertionError("no block shown");
    }

    private static void selectTab(Activity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(index).getCustomView().performClick();
        AppRun.idle(3000);
    }

    /**
     * The header's search entries open search; 省钱教程 opens the tutorial with its three tabs (in their bar
     * above the scrolling pages) and its bottom bar, which closes it.
     */
    @Test
    public void headerOpensSearchAndTutorial() throws Exception {
        Activity main = home();
        main.findViewById(R.id.iv_side).performClick();
        assertEquals(JTSearchActivity.class.getName(), started());
        main.findViewById(R.id.ll_search).performClick();
        AppRun.idle(1500);
        assertEquals(JTSearchActivity.class.getName(), started());
        main.findViewById(R.id.v_sqjc).performClick();
        Intent guide = AppRun.awaitStarted(20000);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity page = AppRun.build(guide);
        List<String> texts = Screens.texts(page.findViewById(R.id.ll_tabs));
        assertTrue(texts.toString(), texts.contains("京东省钱") && texts.contains("淘宝省钱") && texts.contains("拼多多省钱"));
        assertTrue("the chosen tab reads on its pill", Screens.readable(AppRun.shownText(page.findViewById(R.id.ll_tabs), "京东省钱")));
        assertTrue(Screens.texts(page.findViewById(R.id.nest)).contains("保存二维码"));
        assertTrue(Screens.onScreen(page.findViewById(R.id.v_bot)));
        AppRun.tap(page.findViewById(R.id.v_bot));
        assertTrue(page.isFinishing());
    }

    /**
     * The 推荐 tab lists app/goods/home (with the pos-3 banner; a topic's name and subtitle on its coloured card,
     * the name's first character after its mark); an article opens its detail.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendListOpensArticle() throws Exception {
        Activity main = home();
        List<String> req = AppRun.requests();
        assertTrue(req.toString(), AppRun.requested(req, "app/goods/home"));
        assertTrue(req.toString(), AppRun.requested(req, "app/banner/list", "position=3"));
        RecyclerView rv = list(main.findViewById(R.id.vp));
        View topic = null;
        for (int i = 0; i < 12 && topic == null; i++) {
            topic = rv.findViewById(R.id.v_topic_item);
            if (topic == null) rv.scrollBy(0, 200);
            AppRun.idle(200);
        }
        assertNotNull("topic card", topic);
        String onCard = String.join("|", Screens.texts(topic));
        assertTrue(onCard, onCard.contains("居家好物") && onCard.contains("发现生活里的小确幸"));
        TextView title = topic.findViewById(R.id.tv_topic_title);
        View mark = topic.findViewById(R.id.v_topic_icon);
        int[] t = new int[2], m = new int[2];
        title.getLocationInWindow(t);
        mark.getLocationInWindow(m);
        float first = t[0] + title.getTotalPaddingLeft() + title.getLayout().getPrimaryHorizontal(title.getText().toString().indexOf("居家好物"));
        assertTrue(first + " under the mark", first >= m[0] + mark.getWidth());
        rv.scrollToPosition(0);
        AppRun.idle(300);
        View dots = rv.findViewById(R.id.indicator);
        assertTrue("the banner's dots show on their ground", dots != null && dots.isShown() && Screens.contrast((View) dots.getParent(), dots) >= 3);
        assertEquals(ArticleDetailActivity.class.getName(), tapFirstItem(main));
    }

    /**
     * The 京东 tab shows the server's categories (app/v2/goods/categorys) after 京选, the chosen one readable on
     * its pill.
     */
    @Test
    public void jdTabShowsServerCategories() throws Exception {
        Activity main = home();
        selectTab(main, 1);
        View page = main.findViewById(R.id.vp);
        assertNotNull("a server category that is not among the built-in ones", AppRun.shownText(page, "家居"));
        TextView chosen = AppRun.shownText(page, "京选");
        assertTrue(chosen != null && Screens.readable(chosen));
    }

    /** Recreated (a rotation), the main screen's 京东 tab still shows the server's categories. */
    @Test
    public void jdTabKeepsServerCategoriesWhenRecreated() throws Exception {
        selectTab(home(), 1);
        AppRun.last.recreate();
        AppRun.idle(3000);
        Activity main = AppRun.last.get();
        selectTab(main, 1);
        assertNotNull(AppRun.shownText(main.findViewById(R.id.vp), "家居"));
    }

    /** The 京东 tab's 京选 list opens the JD goods detail. */
    @Test
    public void jdTabOpensGoodsDetail() throws Exception {
        Activity main = home();
        selectTab(main, 1);
        assertTrue(AppRun.requested(AppRun.requests(), "app/v2/goods/jingxuan"));
        assertNull("no stray word on the goods cards", AppRun.shownText(main.findViewById(R.id.vp), "sku"));
        inItsBlock(main, R.id.discount, R.id.tv_discount);
        assertEquals(GoodDetailActivity.class.getName(), tapFirstItem(main));
    }

    /**
     * The 淘宝 tab opens on its "guess" category (app/tbk/goods/recommend), a coupon's words in its coupon box; its items open the similar-goods list;
     * logged out, the list ends in the login footer alone, without the hidden guess footer's word; folded, the tab and
     * chip rows stand clear of the logo, the search box and the side search mark.
     */
    @Test
    public void taobaoTabOpensGoodsDetail() throws Exception {
        Activity main = home();
        selectTab(main, 2);
        assertTrue(AppRun.requested(AppRun.requests(), "app/tbk/goods/recommend"));
        inItsBlock(main, R.id.discount, R.id.tv_discount);
        inItsBlock(main, R.id.iv_money_line, R.id.tv_quan);
        assertEquals(TBRecommActivity.class.getName(), tapFirstItem(main));
        RecyclerView rv = list(main.findViewById(R.id.vp));
        ((AppBarLayout) main.findViewById(R.id.appbar)).setExpanded(false, false);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppRun.idle(500);
        assertTrue("the login footer's word shows", Screens.onScreen(AppRun.shownText(rv, "点击登陆后, 查看更多商品")));
        assertFalse("the hidden guess footer's word does not", Screens.onScreen(rv.findViewById(R.id.tv_guess_hint)));
        Rect row = new Rect(), chips = new Rect(), m = new Rect();
        main.findViewById(R.id.tabs).getGlobalVisibleRect(row);
        main.findViewById(R.id.vp).getGlobalVisibleRect(chips);
        for (int mark : new int[] {R.id.iv_logo, R.id.ll_search, R.id.iv_side}) {
            boolean shown = main.findViewById(mark).getGlobalVisibleRect(m);
            assertFalse(main.getResources().getResourceEntryName(mark), shown && (Rect.intersects(m, row) || Rect.intersects(m, chips)));
        }
    }

    /** A home tab that comes without a data type still gets its page (the 京东 tab: its categories). */
    @Test
    public void tabWithoutDataTypeStillShowsItsPage() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_common_menu.json",
                Backends.dataText("app_common_menu.json").replaceFirst("\"dataType\": \"sku\",", ""));
        Activity main = home();
        selectTab(main, 1);
        assertNotNull(AppRun.shownText(main.findViewById(R.id.vp), "京选"));
    }

    /** The fragment of this class among those the manager (and the managers under it) hold, or null. */
    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The 京选 list paged on to page 2 and then shown again (after another category) reloads from page 1. */
    @Test
    public void jdPicksShownAgainReloadFromFirstPage() throws Exception {
        Activity main = home();
        selectTab(main, 1);
        JXFragment picks = fragment(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager(), JXFragment.class);
        picks.onLoadMore(null);
        AppRun.idle(1500);
        ViewPager categories = (ViewPager) picks.getView().getParent();
        categories.setCurrentItem(1, false);
        AppRun.idle(1500);
        AppRun.backend();
        categories.setCurrentItem(0, false);
        AppRun.idle(1500);
        List<String> req = AppRun.requests();
        assertTrue(req.toString(), AppRun.requested(req, "app/v2/goods/jingxuan", "pageNo=1&"));
    }

    /** The 拼多多 tab lists app/pdd/goods/recommend; an item opens the PDD goods detail. */
    @Test
    public void pddTabOpensGoodsDetail() throws Exception {
        Activity main = home();
        selectTab(main, 3);
        assertTrue(AppRun.requested(AppRun.requests(), "app/pdd/goods/recommend"));
        assertEquals(PddDetailActivity.class.getName(), tapFirstItem(main));
    }

    /** The takeaway row opens the takeaway page, the subsidy entry its detail. */
    @Test
    public void takeawayRowOpensTakeawayAndSubsidy() throws Exception {
        Activity main = home();
        main.findViewById(R.id.v_wm_mt).performClick();
        assertEquals(WMActivity.class.getName(), started());
        main.findViewById(R.id.v_sidy).performClick();
        assertEquals(SidyDetailActivity.class.getName(), started());
    }

    /** The subsidy page recreated (a rotation) still lists the goods of its first category. */
    @Test
    public void subsidyCategoryListedAfterRecreate() throws Exception {
        Activity main = home();
        main.findViewById(R.id.v_sidy).performClick();
        AppRun.build(AppRun.awaitStarted(20000));
        AppRun.idle(1500);
        AppRun.backend();
        AppRun.last.recreate();
        AppRun.idle(3000);
        List<String> req = AppRun.requests();
        assertTrue(req.toString(), AppRun.requested(req, "app/tbk/goods/recommend", "type=13366"));
    }
}
