package com.jalvadex.app.mrjx.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.comment.act.JDCommentActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Section E: goods detail per platform and buying, JD comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsDetailJobsTest {

    @Before
    public void setUp() throws Exception {
        Detail.start();
        Detail.signIn();
    }

    private static Activity openJD(Goods goods) {
        GoodDetailActivity.startAction(RuntimeEnvironment.getApplication(), null, goods);
        Activity detail = Screens.next();
        Screens.idle(3000);
        return detail;
    }

    private static void assertBrowser(String urlEnd) {
        Intent browser = Detail.nextIntent();
        assertNotNull("no browser started", browser);
        assertEquals(JTAliBrowserActivity.class.getName(), browser.getComponent().getClassName());
        String path = browser.getStringExtra("WEBVIEW_PATH");
        assertTrue(path, path != null && path.endsWith(urlEnd));
    }

    /** E1 + E1b: JD detail shows the goods; buy with the user's coupon for the sku goes to Kepler with the coupon's buyLink, and (no JD app) falls back to the in-app browser. */
    @Test
    public void jdDetailShowsGoodsAndBuyFallsBackToBrowser() throws Exception {
        Goods goods = Detail.data("app_v2_goods_list.json", Goods[].class)[0];
        Activity detail = openJD(goods);
        assertTrue(Detail.allTexts(detail), Detail.allTexts(detail).contains(goods.title));
        Detail.click(detail, R.id.v_buy);
        assertBrowser("page/buyLink0.html");
    }

    /** E4: a comment row of the detail opens the JD comments page (host-7 comments); its coupon button buys through app/goods/getLink and Kepler. */
    @Test
    public void jdCommentsShowAndCouponBuys() throws Exception {
        Goods goods = Detail.data("app_v2_goods_list.json", Goods[].class)[0];
        Activity detail = openJD(goods);
        ViewGroup rows = detail.findViewById(R.id.ll_sku_comments);
        assertTrue("no comment rows", rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent intent = Detail.nextIntent();
        assertEquals(JDCommentActivity.class.getName(), intent.getComponent().getClassName());
        Activity comments = org.robolectric.Robolectric.buildActivity(JDCommentActivity.class, intent).setup().get();
        Screens.idle(3000);
        assertTrue(Detail.allTexts(comments), Detail.allTexts(comments).contains("用了一段时间，做工细致，性价比很高，推荐给大家。"));
        Detail.requests();
        Detail.click(comments, R.id.v_coupon);
        String getLink = Detail.request(Detail.requests(), "app/goods/getLink");
        assertNotNull("no getLink request", getLink);
        assertTrue(getLink, getLink.contains("skuId=" + goods.skuId));
        assertBrowser("page/jd_item.html");
    }

    /** E2: Taobao detail from its item id; buy (phone permission already granted) reports the click and goes to the Baichuan stand-in, whose failure the app toasts. */
    @Test
    public void tbDetailShowsItemAndBuyReachesBaichuan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TBGoodDetailActivity.startAction(RuntimeEnvironment.getApplication(), "610001234500");
        Activity detail = Screens.next();
        Screens.idle(3000);
        assertTrue(Detail.allTexts(detail), Detail.allTexts(detail).contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        Detail.requests();
        Detail.click(detail, R.id.v_buy);
        String toast = Detail.awaitToast("淘宝", 5000);
        String click = Detail.request(Detail.requests(), "app/tbk/goods/click");
        assertNotNull("no click report", click);
        assertTrue(click, click.contains("itemId=610001234500"));
        assertEquals("淘宝服务不可用", toast);
    }

    /** E3: PDD detail; buy asks app/pdd/goods/getLink for the goods and (no PDD app) opens its url in the in-app browser. */
    @Test
    public void pddDetailShowsGoodsAndBuyOpensLink() throws Exception {
        PDDGoods goods = Detail.data("app_pdd_goods_detail.json", PDDGoods.class);
        PddDetailActivity.startAction(RuntimeEnvironment.getApplication(), goods);
        Activity detail = Screens.next();
        Screens.idle(3000);
        assertTrue(Detail.allTexts(detail), Detail.allTexts(detail).contains("无线蓝牙耳机 主动降噪 超长续航"));
        Detail.requests();
        Detail.click(detail, R.id.v_buy);
        String link = Detail.request(Detail.requests(), "app/pdd/goods/getLink");
        assertNotNull("no getLink request", link);
        assertTrue(link, link.contains("pddsign00"));
        assertBrowser("page/pdd.html");
    }
}
