package com.jalvadex.app.mrjx.jobs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.enums.NotifyPage;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.act.DTKListActivity;
import com.jalvadex.app.mrjx.ui.list.act.MenuListActivity;
import com.jalvadex.app.mrjx.ui.list.act.SeckillActivity;
import com.jalvadex.app.mrjx.ui.list.act.TBRecommActivity;
import com.jalvadex.app.mrjx.ui.list.act.ZhmListActivity;
import com.jalvadex.app.mrjx.ui.supersku.act.SuperSkuActivity;
import com.jalvadex.app.mrjx.ui.ztc.act.ZTCTopicActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ListJobsTest {
    static final String T1 = "夏季纯棉短袖T恤 男女同款宽松百搭";
    static final String T2 = "家用大容量电热水壶 1.7L 304不锈钢";
    static final String T3 = "无线蓝牙耳机 主动降噪 超长续航";

    static void waitNet() {
        for (int i = 0; i < 6; i++) {
            try { Thread.sleep(150); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            Screens.idle(500);
        }
    }

    static Activity shown(Class<?> type) {
        Activity a = Screens.next();
        assertNotNull("nothing started", a);
        assertEquals(type, a.getClass());
        waitNet();
        return a;
    }

    static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /** Whether the text shows whole on the screen, in a colour that is not see-through. */
    static boolean onScreen(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            Rect r = new Rect();
            return root.isShown() && root.getGlobalVisibleRect(r) && r.height() == root.getHeight()
                    && (((TextView) root).getCurrentTextColor() >>> 24) != 0;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (onScreen(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first shown view with this id under root (in a list, each row has one), or null. */
    static View firstShown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = firstShown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** Taps the item showing the text and returns the screen the app started. */
    static String tap(Activity a, String text) {
        assertTrue(texts(a).toString(), SearchJobsTest.clickText(a.getWindow().getDecorView(), text));
        Screens.idle(500);
        Intent i = Screens.nextIntent();
        assertNotNull("tap started nothing", i);
        return i.getComponent().getClassName();
    }

    /** A menu opens its goods list (title + the menu's api, paged) and an item opens the JD detail; dtk and superSku menus go to their own lists. */
    @Test
    public void menuGoodsList() {
        Activity main = Backend.host();
        MenuListActivity.startAction(main, new Gson().fromJson(
                "{\"title\":\"9块9包邮\",\"dataType\":\"sku\",\"orderSource\":\"home_99\",\"api\":\"app/menu/goods\"}", ListMenu.class));
        Activity list = shown(MenuListActivity.class);
        assertTrue(texts(list).contains("9块9包邮"));
        assertEquals("1", Backend.all("app/menu/goods").get(0).get("pageNo"));
        assertEquals(GoodDetailActivity.class.getName(), tap(list, T1));
        MenuListActivity.startAction(main, new Gson().fromJson("{\"title\":\"试用\",\"dataType\":\"dtkTbItem\"}", ListMenu.class));
        assertEquals(DTKListActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        MenuListActivity.startAction(main, new Gson().fromJson(
                "{\"title\":\"合集\",\"dataType\":\"superSku\",\"orderSource\":\"superSku\",\"_extra\":{\"param.albumId\":\"51\"}}", ListMenu.class));
        assertEquals(SuperSkuActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /** The brand-try list shows the act's albums as tabs and their goods right under them; an item opens the TB detail. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void brandTryList() {
        Activity main = Backend.host();
        DTKListActivity.startAction(main, 1000);
        Activity list = shown(DTKListActivity.class);
        assertEquals("1000", Backend.last("app/bhztc/actInfo").get("actId"));
        assertTrue(texts(list).toString(), texts(list).contains("人气榜") && texts(list).contains("新品榜"));
        assertNotNull(Backend.last("app/bhztc/goodsList"));
        View tabs = list.findViewById(R.id.tabs);
        assertTrue("goods not right under the tabs", top(list.findViewById(R.id.vp)) - (top(tabs) + tabs.getHeight()) < tabs.getHeight());
        assertEquals(TBGoodDetailActivity.class.getName(), tap(list, T1));
    }

    /** A rank list loads its detail and goods; an item opens the TB goods. */
    @Test
    public void rankListDetail() {
        Activity main = Backend.host();
        ZTCTopicActivity.startAction(main, 41);
        Activity list = shown(ZTCTopicActivity.class);
        assertEquals("41", Backend.last("app/bhztc/detail").get("ztcId"));
        assertTrue(texts(list).toString(), texts(list).contains("夏日清凉人气榜"));
        assertTrue("the title in its title block", Screens.holds(list.findViewById(R.id.v_topic_title), list.findViewById(R.id.tv_topic_title)));
        assertNotNull(Backend.last("app/bhztc/goodsList"));
        String next = tap(list, T1);
        assertTrue(next, next.equals(TBGoodDetailActivity.class.getName()) || next.endsWith("JTAliBrowserActivity"));
    }

    /** The super-SKU album shows its title (the album's title picture) and all its goods (one a Pinduoduo goods) in its scrolling list; a goods opens its detail. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void superSkuAlbum() {
        Activity main = Backend.host();
        SuperSkuActivity.startAction(main, 51L);
        Activity album = shown(SuperSkuActivity.class);
        assertEquals("51", Backend.last("app/supersku/detail").get("albumId"));
        assertNotNull(Backend.last("app/supersku/listGoods"));
        ImageView title = album.findViewById(R.id.iv_title);
        assertTrue(title.isShown() && title.getDrawable() != null && title.getGlobalVisibleRect(new Rect()));
        ViewGroup nsv = album.findViewById(R.id.nsv);
        assertTrue(Screens.texts(nsv).toString(), Screens.texts(nsv).containsAll(Arrays.asList(T1, T2, T3)));
        nsv.scrollTo(0, nsv.getChildAt(0).getHeight());
        Screens.idle(200);
        assertTrue(texts(album).toString(), onScreen(nsv, T3));
        String next = tap(album, T1);
        assertTrue(next, next.endsWith("DetailActivity"));
    }

    /** Similar TB goods for a goods, a discount in its badge; an item opens the TB detail. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void similarTbGoods() {
        Activity main = Backend.host();
        TBRecommActivity.startAction(main, new Gson().fromJson("{\"itemId\":\"610001234500\",\"title\":\"" + T1 + "\"}", TBGoods.class));
        Activity list = shown(TBRecommActivity.class);
        assertTrue("the back mark draws, readable on its white ground", Screens.readsOnWhite(list.findViewById(R.id.iv_back)));
        assertTrue("the bar holds the back mark and the title", Screens.holds(list.findViewById(R.id.toolbar), list.findViewById(R.id.iv_back))
                && Screens.holds(list.findViewById(R.id.toolbar), list.findViewById(R.id.tv_title)));
        assertEquals("610001234500", Backend.last("app/tbk/goods/recommend").get("itemId"));
        View badge = firstShown(list.getWindow().getDecorView(), R.id.discount);
        Rect b = new Rect(), t = new Rect();
        assertTrue("the discount lies in its badge", badge != null && badge.getGlobalVisibleRect(b)
                && ((View) badge.getParent()).findViewById(R.id.tv_discount).getGlobalVisibleRect(t) && b.contains(t));
        assertEquals(TBGoodDetailActivity.class.getName(), tap(list, T1));
    }

    /** The seckill list (as the lottery mission starts it) shows its title and special goods down the screen; an item opens the JD detail. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void specialGoodsList() {
        Activity main = Backend.host();
        SeckillActivity.startAction(main, SourceCodeEnum.SECONDS.value());
        Activity list = shown(SeckillActivity.class);
        assertTrue("the back mark draws, readable on its white ground", Screens.readsOnWhite(list.findViewById(R.id.iv_back)));
        assertTrue(texts(list).toString(), texts(list).contains("秒杀"));
        assertNotNull(Backend.paths().toString(), Backend.last("app/v2/goods/specialGoods"));
        assertTrue(texts(list).toString(), onScreen(list.getWindow().getDecorView(), T2));
        assertEquals(GoodDetailActivity.class.getName(), tap(list, T1));
    }

    /** A category push message (active, page cats) opened in the seckill list searches its categories at the level it names. */
    @Test
    public void categoryPushSearchesItsLevel() {
        Activity main = Backend.host();
        SeckillActivity.startAction(main, SourceCodeEnum.SECONDS.value());
        SeckillActivity list = (SeckillActivity) shown(SeckillActivity.class);
        JDJPushMSG push = new JDJPushMSG();
        push.type = NotifyType.active.getValue();
        push.page = NotifyPage.cats.getValue();
        push.level = "two";
        push.cids = "737";
        list.mPresenter.listNetData(null, push, 1, 10);
        waitNet();
        Map<String, String> search = Backend.last("app/v2/goods/getCidTwoSearch");
        assertNotNull(Backend.paths().toString(), search);
        assertEquals("737", search.get("cids"));
    }

    /** A banner's article list shows the articles; an article opens its detail. */
    @Test
    public void bannerArticleList() {
        Activity main = Backend.host();
        ZhmListActivity.startAction(main, new Gson().fromJson("{\"bannerId\":7,\"title\":\"种草清单\",\"tagId\":3}", Banner.class));
        Activity list = shown(ZhmListActivity.class);
        assertNotNull(Backend.paths().toString(), Backend.last("app/article/list"));
        // the title row carries the "占位" place-holder the adapter puts in front for its icon span
        assertEquals(ArticleDetailActivity.class.getName(), tap(list, "占位夏天必备的五款清凉好物推荐"));
    }

    /** A tag's article list opened over another keeps each list on its own tag as it loads further pages. */
    @Test
    public void tagListsKeepTheirTags() {
        Activity main = Backend.host();
        ZhmListActivity.startAction(main, new Gson().fromJson("{\"bannerId\":8,\"title\":\"种草清单\",\"dataType\":4,\"link\":\"3\"}", Banner.class));
        ZhmListActivity first = (ZhmListActivity) shown(ZhmListActivity.class);
        assertEquals("3", Backend.last("app/article/list").get("tagId"));
        ZhmListActivity.startAction(first, new Gson().fromJson("{\"bannerId\":9,\"title\":\"好物种草\",\"dataType\":5,\"link\":\"夏日好物\"}", Banner.class));
        shown(ZhmListActivity.class);
        assertEquals("夏日好物", Backend.last("app/article/list").get("tagName"));
        Backend.forget();
        first.onLoadMore(null);
        waitNet();
        Map<String, String> more = Backend.last("app/article/list");
        assertNotNull(Backend.paths().toString(), more);
        assertEquals("2", more.get("pageNo"));
        assertEquals("3", more.get("tagId"));
        assertNull(more.get("tagName"));
    }

    /** The dtk rank list, recreated by the system (a turn of the screen), comes back with its ranks and goods. */
    @Test
    public void dtkListSurvivesRecreation() {
        Backend.host();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTKListActivity.class).putExtra("INTENT_TITLE", 41);
        ActivityController<? extends Activity> list = Screens.activityController(intent).setup();
        assertTrue("the ranks' pages", Screens.await(() -> !((DTKListActivity) list.get()).getSupportFragmentManager().getFragments().isEmpty(), 20000));
        list.recreate();
        waitNet();
        assertTrue(texts(list.get()).toString(), texts(list.get()).contains("新品榜") && texts(list.get()).contains(T1));
    }

    /** An album with more goods than its first page asks for the next page when its list reaches the end; once that page is in, the list's footer lets it ask again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void superSkuAlbumLoadsNextPage() throws Exception {
        String page = com.jalvadex.app.mrjx.Backends.dataText("app_supersku_listGoods.json").replace("\"total\": 3,", "\"total\": 9,");
        com.jalvadex.app.mrjx.Backends.answer(java.nio.file.Files.createTempDirectory("supersku-backend").toFile(), "app_supersku_listGoods.json", page);
        try {
            Activity main = Backend.host();
            SuperSkuActivity.startAction(main, 51L);
            SuperSkuActivity album = (SuperSkuActivity) shown(SuperSkuActivity.class);
            com.aspsine.irecyclerview.IRecyclerView rv = album.findViewById(R.id.rv);
            album.onLoadMore(rv.getLoadMoreFooterView());
            waitNet();
            assertEquals("2", Backend.last("app/supersku/listGoods").get("pageNo"));
            assertTrue("the footer still loads", ((com.aspsine.irecyclerview.widget.LoadMoreFooterView) rv.getLoadMoreFooterView()).canLoadMore());
        } finally {
            System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
        }
    }

    /** A tag's article list that the server refuses (an error code, no data) shows the server's own message. */
    @Test
    public void articleListShowsServerError() throws Exception {
        com.jalvadex.app.mrjx.Backends.answer(java.nio.file.Files.createTempDirectory("article-backend").toFile(),
                "app_article_list@tagId=9.json", "{\"code\":\"-9999\",\"errmsg\":\"服务器异常\"}");
        try {
            Activity main = Backend.host();
            ZhmListActivity.startAction(main, new Gson().fromJson("{\"bannerId\":10,\"title\":\"种草清单\",\"dataType\":4,\"link\":\"9\"}", Banner.class));
            shown(ZhmListActivity.class);
            assertEquals("9", Backend.last("app/article/list").get("tagId"));
            assertEquals("服务器异常", Screens.toast());
        } finally {
            System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
        }
    }
}
