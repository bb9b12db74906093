package com.jalvadex.app.mrjx.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.ui.comment.act.JDCommentActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;

import java.util.List;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.manager.BannerManager;
import com.jalvadex.app.mrjx.widget.lj.LJHintFragment;
import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Goods detail per platform and buying, JD comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsDetailJobsTest {

    @Before
    public void setUp() throws Exception {
        Backends.start();
        Backends.signIn();
    }

    private static Activity openJD(Goods goods) {
        GoodDetailActivity.startAction(RuntimeEnvironment.getApplication(), null, goods);
        Activity detail = Screens.next();
        Screens.idle(3000);
        return detail;
    }

    private static void assertBrowser(String urlEnd) {
        Intent browser = Screens.nextIntent();
        assertNotNull("no browser started", browser);
        assertEquals(JTAliBrowserActivity.class.getName(), browser.getComponent().getClassName());
        String path = browser.getStringExtra("WEBVIEW_PATH");
        assertTrue(path, path != null && path.endsWith(urlEnd));
    }

    /**
     * JD detail shows the goods, its price on the first screen (the discount in its badge), under a toolbar
     * of one row (back and search side by side); buy on the bar at the bottom with the user's coupon for the sku goes to Kepler with the coupon's
     * buyLink, and (no JD app) falls back to the in-app browser.
     */
    @Test
    public void jdDetailShowsGoodsAndBuyFallsBackToBrowser() throws Exception {
        Goods goods = Backends.data("app_v2_goods_list.json", Goods[].class)[0];
        Activity detail = openJD(goods);
        assertTrue(Screens.shown(detail), Screens.shown(detail).contains(goods.title));
        assertTrue("price not on screen", Screens.onScreen(detail.findViewById(R.id.sku_nprice)));
        Rect badge = new Rect(), disc = new Rect();
        assertTrue("the discount lies in its badge", detail.findViewById(R.id.sku_disc).getGlobalVisibleRect(badge)
                && detail.findViewById(R.id.sku_tv_disc).getGlobalVisibleRect(disc) && badge.contains(disc));
        View bar = detail.findViewById(R.id.gd_toolbar);
        assertTrue("toolbar " + bar.getHeight() + "px high", bar.getHeight() <= 56 * detail.getResources().getDisplayMetrics().density);
        assertEquals("back and search in one row", top(detail.findViewById(R.id.iv_back)), top(detail.findViewById(R.id.iv_more)));
        Detail.tap(detail.findViewById(R.id.v_buy));
        assertBrowser("page/buyLink0.html");
    }

    /** The similar goods below the JD detail scroll into view; a tile's title opens that goods' detail. */
    @Test
    public void jdSimilarGoodsTileOpensItsDetail() throws Exception {
        Goods goods = Backends.data("app_v2_goods_list.json", Goods[].class)[0];
        Activity detail = openJD(goods);
        // scrolled up as a finger does: the header folds away first, then the page moves on to the list
        ((AppBarLayout) detail.findViewById(R.id.appbar)).setExpanded(false, false);
        ((NestedScrollView) detail.findViewById(R.id.nsv)).scrollTo(0, detail.findViewById(R.id.rv).getTop());
        Screens.idle(500);
        View tile = row(detail.findViewById(R.id.rv), "家用大容量电热水壶 1.7L 304不锈钢");
        assertNotNull("no similar goods tile", tile);
        View box = tile.findViewById(R.id.iv_money_line), quan = tile.findViewById(R.id.tv_quan);
        assertTrue("a tile's coupon words lie in their box", Screens.holds(box, quan));
        assertEquals("a tile's coupon box leaves no blank beside its words", quan.getWidth(), box.getWidth());
        Detail.tap(Detail.text(tile, "家用大容量电热水壶 1.7L 304不锈钢"));
        Intent next = Screens.nextIntent();
        assertNotNull("no detail opened", next);
        assertTrue(next.getStringExtra("GOODS"), next.getStringExtra("GOODS").contains("家用大容量电热水壶 1.7L 304不锈钢"));
    }

    /**
     * A comment row of the detail shows its stars in one row and its picture without room for the empty slots; it
     * opens the JD comments page (host-7 comments); its coupon button buys through app/goods/getLink and Kepler.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void jdCommentsShowAndCouponBuys() throws Exception {
        Goods goods = Backends.data("app_v2_goods_list.json", Goods[].class)[0];
        Activity detail = openJD(goods);
        ViewGroup rows = detail.findViewById(R.id.ll_sku_comments);
        assertTrue("no comment rows", rows.getChildCount() > 1);
        assertEquals("picture slots of a comment with one picture", 1, pictureSlots(rows.getChildAt(0)));
        assertEquals("picture slots of a comment without pictures", 0, pictureSlots(rows.getChildAt(1)));
        View first = rows.getChildAt(0);
        for (int id : new int[]{R.id.star2, R.id.star3, R.id.star4, R.id.star5}) {
            assertEquals("stars of a comment in one row", top(first.findViewById(R.id.star1)), top(first.findViewById(id)));
        }
        assertEquals("picture row as high as its picture", first.findViewById(R.id.iv_comment_media).getHeight(), first.findViewById(R.id.ll_v_media).getHeight());
        rows.getChildAt(0).performClick();
        Intent intent = Screens.nextIntent();
        assertEquals(JDCommentActivity.class.getName(), intent.getComponent().getClassName());
        Activity comments = org.robolectric.Robolectric.buildActivity(JDCommentActivity.class, intent).setup().get();
        Screens.idle(3000);
        assertTrue("the back mark draws, readable on its white ground", Screens.readsOnWhite(comments.findViewById(R.id.iv_back)));
        assertTrue(Screens.shown(comments), Screens.shown(comments).contains("用了一段时间，做工细致，性价比很高，推荐给大家。"));
        View plain = row(comments.getWindow().getDecorView(), "物流很快，包装完好，和描述一致，家里人都说好用。");
        assertNotNull("comment without pictures not on the first page " + Screens.shown(comments), plain);
        assertEquals(1, pictureSlots(row(comments.getWindow().getDecorView(), "用了一段时间，做工细致，性价比很高，推荐给大家。")));
        assertEquals(0, pictureSlots(plain));
        Detail.requests();
        Detail.click(comments, R.id.v_coupon);
        String getLink = Backends.request(Detail.requests(), "app/goods/getLink");
        assertNotNull("no getLink request", getLink);
        assertTrue(getLink, getLink.contains("skuId=" + goods.skuId));
        assertBrowser("page/jd_item.html");
    }

    /**
     * Taobao detail from its item id, its price on the first screen; buy on the bar at the bottom (phone permission
     * already granted) reports the click and goes to the Baichuan stand-in, whose failure the app toasts.
     */
    @Test
    public void tbDetailShowsItemAndBuyReachesBaichuan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TBGoodDetailActivity.startAction(RuntimeEnvironment.getApplication(), "610001234500");
        Activity detail = Screens.next();
        Screens.idle(3000);
        assertTrue(Screens.shown(detail), Screens.shown(detail).contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        assertTrue("price not on screen", Screens.onScreen(detail.findViewById(R.id.sku_nprice)));
        Detail.requests();
        Detail.tap(detail.findViewById(R.id.v_buy));
        String toast = Screens.awaitToast("淘宝", 20000);
        String click = Backends.request(Detail.requests(), "app/tbk/goods/click");
        assertNotNull("no click report", click);
        assertTrue(click, click.contains("itemId=610001234500"));
        assertEquals("淘宝服务不可用", toast);
    }

    /**
     * PDD detail, its price on the first screen; buy on the bar at the bottom asks app/pdd/goods/getLink for the
     * goods and (no PDD app) opens its url in the in-app browser.
     */
    @Test
    public void pddDetailShowsGoodsAndBuyOpensLink() throws Exception {
        PDDGoods goods = Backends.data("app_pdd_goods_detail.json", PDDGoods.class);
        PddDetailActivity.startAction(RuntimeEnvironment.getApplication(), goods);
        Activity detail = Screens.next();
        Screens.idle(3000);
        assertTrue(Screens.shown(detail), Screens.shown(detail).contains("无线蓝牙耳机 主动降噪 超长续航"));
        assertTrue("price not on screen", Screens.onScreen(detail.findViewById(R.id.sku_nprice)));
        Detail.requests();
        Detail.tap(detail.findViewById(R.id.v_buy));
        String link = Backends.request(Detail.requests(), "app/pdd/goods/getLink");
        assertNotNull("no getLink request", link);
        assertTrue(link, link.contains("pddsign00"));
        assertBrowser("page/pdd.html");
    }

    /** PDD detail opened from a push carrying the goods sign asks app/pdd/goods/detail for it, shows the goods and asks for its related list. */
    @Test
    public void pddDetailFromPushLoadsGoodsAndRelatedList() throws Exception {
        JDJPushMSG msg = new JDJPushMSG();
        msg.sku = "pddsign00";
        Detail.requests();
        Activity detail = Robolectric.buildActivity(PddDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PddDetailActivity.class)
                .putExtra("JPUSH_MESSAGE", msg)).setup().get();
        Screens.idle(3000);
        List<String> requests = Detail.requests();
        String goods = Backends.request(requests, "app/pdd/goods/detail");
        assertNotNull("no goods detail request " + requests, goods);
        assertTrue(goods, goods.contains("goodsSign=pddsign00"));
        assertTrue(Screens.shown(detail), Screens.shown(detail).contains("无线蓝牙耳机 主动降噪 超长续航"));
        String related = Backends.request(requests, "app/pdd/goods/recommend");
        assertNotNull("no related list request " + requests, related);
        assertTrue(related, related.contains("goodsSign=pddsign00"));
    }

    @After
    public void noGiftCoupon() {
        LJManager.ljCouponDetail = null;
        LJManager.userCoupon = null;
        LJManager.couponId = null;
    }

    /** Where the view's top is on the screen. */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** The item row (child of the list) holding a TextView with this text, or null. */
    private static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The unused new-user gift coupon (801) as the home screen keeps it (LJManager). */
    private static void keepGiftCoupon() {
        LJCouponDetail gift = Backends.data("app_coupon_detail.json", LJCouponDetail.class);
        gift.userCoupon = new UserCoupon();
        LJManager.couponId = 801;
        LJManager.ljCouponDetail = gift;
        LJManager.userCoupon = gift.userCoupon;
    }

    /** How many picture slots a comment row shows. */
    private static int pictureSlots(View row) {
        int shown = 0;
        for (int id : new int[]{R.id.v_media1, R.id.v_media2, R.id.v_media3, R.id.v_media4}) {
            if (row.findViewById(id).isShown()) shown++;
        }
        return shown;
    }

    /**
     * With the unused new-user gift coupon the home screen keeps (LJManager), buy on goods without a
     * coupon of its own shows the coupon hint; taking it (a tap on its words) receives the coupon, asks for the gift link
     * of this sku with the received user coupon, and Kepler gets that link (no JD app here, so the in-app browser opens it).
     */
    @Test
    public void giftCouponReceivedThenGiftLinkOpens() throws Exception {
        keepGiftCoupon();
        Goods goods = Backends.data("app_v2_goods_list.json", Goods[].class)[1];
        FragmentActivity detail = (FragmentActivity) openJD(goods);
        Detail.requests();
        Detail.click(detail, R.id.v_buy);
        LJHintFragment hint = null;
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof LJHintFragment) hint = (LJHintFragment) f;
        }
        assertNotNull("no gift coupon hint", hint);
        Detail.tap(hint.getDialog().findViewById(R.id.tv_sure));
        List<String> requests = Detail.requests();
        String receive = Backends.request(requests, "app/user/coupon/receive");
        assertNotNull("no coupon receive " + requests, receive);
        assertTrue(receive, receive.contains("couponId=801"));
        String link = Backends.request(requests, "app/goods/receiveGiftCoupon");
        assertNotNull("no gift link request " + requests, link);
        assertTrue(link, link.contains("userCouponId=800") && link.contains("skuId=" + goods.skuId));
        assertBrowser("page/jd_item.html");
    }

    /** The gift coupon hint's close mark shows on the dialog, its words on its card; a tap on it closes the hint, no coupon taken. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void giftCouponHintClosesOnItsMark() throws Exception {
        keepGiftCoupon();
        FragmentActivity detail = (FragmentActivity) openJD(Backends.data("app_v2_goods_list.json", Goods[].class)[1]);
        Detail.click(detail, R.id.v_buy);
        LJHintFragment hint = Screens.dialog(detail, LJHintFragment.class);
        assertNotNull("no gift coupon hint", hint);
        View close = hint.getDialog().findViewById(R.id.iv_close);
        assertTrue("close mark not seen on the dialog", Screens.contrast(close) > 3);
        TextView desc = hint.getDialog().findViewById(R.id.tv_desc);
        assertTrue("the hint's words read on its card", ((View) desc.getParent()).getBackground() != null && Screens.readable(desc));
        Detail.requests();
        Detail.tap(close);
        assertNull("hint still shows", Screens.dialog(detail, LJHintFragment.class));
        assertNull("coupon taken", Backends.request(Detail.requests(), "app/user/coupon/receive"));
    }

    /** A Taobao banner with an activity id asks app/tbk/goods/getActInfo for it and hands the click url to Baichuan, whose stand-in is unavailable (the app's toast). */
    @Test
    public void taobaoActivityByIdReachesBaichuan() throws Exception {
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        Banner banner = new Gson().fromJson("{\"dataType\":2,\"ecPlatform\":2,\"link\":\"act-20240601\"}", Banner.class);
        Detail.requests();
        BannerManager.startBanner((androidx.appcompat.app.AppCompatActivity) host, banner);
        String toast = Screens.awaitToast("淘宝", 20000);
        String act = Backends.request(Detail.requests(), "app/tbk/goods/getActInfo");
        assertNotNull("no getActInfo request", act);
        assertTrue(act, act.contains("actId=act-20240601"));
        assertEquals("淘宝服务不可用", toast);
    }

    /**
     * A JD coupon item of an article is converted (its coupon.jd link rewritten to the mobile coupon page) through
     * app/v2/goods/convertJDLink, Kepler gets the converted link (browser fallback), and the click is reported.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp-xhdpi")
    public void articleCouponItemConvertsAndReportsClick() throws Exception {
        Zhm article = Backends.data("app_article_detail.json", Zhm.class);
        article.articleId = 1003L;
        ArticleDetailActivity.startAction(RuntimeEnvironment.getApplication(), article);
        Activity detail = Screens.next();
        Screens.idle(3000);
        View coupon = row(detail.getWindow().getDecorView(), "满39减10 京东自营券");
        assertNotNull("no coupon item " + Screens.shown(detail), coupon);
        Detail.requests();
        coupon.performClick();
        Screens.idle(2000);
        List<String> requests = Detail.requests();
        String convert = Backends.request(requests, "app/v2/goods/convertJDLink");
        assertNotNull("no convert request " + requests, convert);
        assertTrue(convert, convert.contains("link=https://coupon.m.jd.com/coupons/show.action?key=c0ffee&roleId=9001"));
        String click = Backends.request(requests, "app/article/clickItem");
        assertNotNull("no click report", click);
        assertTrue(click, click.contains("itemId=710001234500"));
        assertBrowser("page/jd_item.html");
    }

    /** A group-buy (pingou) JD goods keeps its list price as the original price beside the price it sells at. */
    @Test
    public void jdDetailOfGroupBuyGoodsShowsListPriceAsOriginal() throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("backend").toFile();
        Backends.answer(dir, "app_goods_getSkuInfoBySkuId.json", Backends.dataText("app_goods_getSkuInfoBySkuId.json")
                .replace("\"skuId\": 1000,", "\"skuId\": 1000, \"isPingou\": true, \"pingouInfo\": {\"pingouPrice\": 29.9},"));
        try {
            Activity detail = openJD(Backends.data("app_v2_goods_list.json", Goods[].class)[0]);
            List<String> oprice = Screens.texts(detail.findViewById(R.id.sku_oprice));
            assertTrue(oprice.toString(), oprice.toString().contains("63.8"));
        } finally {
            System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
        }
    }
}
