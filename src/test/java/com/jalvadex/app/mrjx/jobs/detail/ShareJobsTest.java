package com.jalvadex.app.mrjx.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.callback.share.IDrawBGCallback;
import com.jalvadex.app.mrjx.ui.action.ZhmShareFactory;
import com.jalvadex.app.mrjx.ui.share.act.ShareLuckSuccessActivity;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyDetailActivity;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;
import com.jalvadex.app.mrjx.ui.ztc.act.ZTCTopicActivity;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.TXShareFragment;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;

import com.jalvadex.app.mrjx.ui.list.act.PurchasedRecordActivity;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Sharing through the WeChat SDK (not installed here) and the ShareSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareJobsTest {

    @org.junit.Rule
    public org.junit.rules.TemporaryFolder folder = new org.junit.rules.TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Backends.start();
        Backends.signIn();
    }

    @After
    public void tearDown() {
        System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
    }

    /** The JD detail's share opens the goods card; WeChat draws the poster and, WeChat not installed, hands it to ShareSDK's Wechat platform, whose failure the app toasts. */
    @Test
    public void goodsPosterGoesToShareSdkWechat() throws Exception {
        Goods goods = Backends.data("app_v2_goods_list.json", Goods[].class)[0];
        GoodDetailActivity.startAction(RuntimeEnvironment.getApplication(), null, goods);
        Activity detail = Screens.next();
        Screens.idle(3000);
        Detail.click(detail, R.id.iv_share);
        Dialog card = Screens.dialog();
        assertNotNull("no share card", card);
        String shown = String.join("|", Screens.texts(card.findViewById(R.id.root)));
        assertTrue("the goods and the buttons lie in the sheet: " + shown, shown.contains(goods.title) && shown.contains("微信|朋友圈"));
        card.findViewById(R.id.tv_wx).performClick();
        String toast = Screens.awaitToast("分享", 30000);
        assertNotNull("no share result shown", toast);
        assertTrue(toast, toast.startsWith("分享时发生了错误") && toast.contains("Wechat"));
    }

    /** The article's share sheet sends the article page through ShareSDK's WechatMoments platform; the stand-in's failure shows as "分享失败". */
    @Test
    public void articleShareGoesToShareSdk() throws Exception {
        Zhm article = Backends.data("app_article_detail.json", Zhm.class);
        ArticleDetailActivity.startAction(RuntimeEnvironment.getApplication(), article);
        Activity detail = Screens.next();
        Screens.idle(3000);
        Detail.click(detail, R.id.iv_share);
        Dialog sheet = Screens.dialog();
        assertNotNull("no share sheet", sheet);
        assertEquals("the sheet holds its buttons", java.util.Arrays.asList("微信", "朋友圈", "取消"), Screens.texts(sheet.findViewById(R.id.root)));
        sheet.findViewById(R.id.ll_moment).performClick();
        assertEquals("分享失败 WechatMoments 分享服务不可用", Screens.awaitToast("分享", 20000));
    }

    /**
     * The lottery invite poster is drawn and shown on screen in the card the app sizes for it, centred under the close mark, and its WeChat button
     * hands it to ShareSDK's Wechat platform; the stand-in's failure is shown.
     */
    @Test
    public void lotteryInvitePosterGoesToShareSdk() throws Exception {
        Activity share = lotteryPosterShown();
        View poster = share.findViewById(R.id.iv_bitmap);
        View card = share.findViewById(R.id.cv_bitmap);
        assertTrue("poster not on screen", Screens.onScreen(poster));
        assertEquals("poster not in its card", card.getWidth() + "x" + card.getHeight(), poster.getWidth() + "x" + poster.getHeight());
        View close = share.findViewById(R.id.iv_close);
        int[] c = new int[2], p = new int[2];
        close.getLocationOnScreen(c);
        card.getLocationOnScreen(p);
        assertTrue("poster at " + p[0] + " not centred under the close mark at " + c[0], Math.abs(c[0] + close.getWidth() / 2 - p[0] - card.getWidth() / 2) <= 1);
        share.findViewById(R.id.ll_wx).performClick();
        assertEquals("分享时发生了错误 : Wechat 分享服务不可用", Screens.awaitToast("分享", 30000));
    }

    /**
     * After a withdrawal the app shows the withdrawal share sheet (WithDrawActivity.shareImpl) with the amount readable;
     * WeChat draws the amount poster and hands it to ShareSDK's Wechat platform.
     */
    @Test
    public void withdrawalPosterGoesToShareSdk() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WithDrawActivity.startAction(host);
        FragmentActivity withdraw = (FragmentActivity) Screens.next();
        Screens.idle(2000);
        DialogFragmentManager.getInstance().show(withdraw, TXShareFragment.class, 12.5, null);
        Screens.idle(1000);
        Dialog sheet = Screens.dialog();
        assertNotNull("no share sheet", sheet);
        assertTrue(String.join("|", Screens.texts(sheet.getWindow().getDecorView())).contains("12.5"));
        assertNotNull("the sheet lies on its backdrop", sheet.findViewById(R.id.root).findViewById(R.id.ll_wechat));
        View amount = sheet.findViewById(R.id.tv_tx_point);
        double contrast = Screens.contrast(amount);
        assertTrue("amount hard to read, contrast " + contrast, contrast >= 3);
        sheet.findViewById(R.id.ll_wechat).performClick();
        assertEquals("分享时发生了错误 : Wechat 分享服务不可用", Screens.awaitToast("分享", 30000));
    }

    /** The rank list's more button (in its bar, beside the back mark) opens its share sheet; the rank page goes to ShareSDK's Wechat platform as a web page. */
    @Test
    public void rankListShareGoesToShareSdk() throws Exception {
        ZtcPreview rank = Backends.data("app_bhztc_list.json", ZtcPreview[].class)[0];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZTCTopicActivity.startAction(host, rank);
        Activity ztc = Screens.next();
        Screens.idle(3000);
        assertTrue("back and more in the bar", Screens.holds(ztc.findViewById(R.id.toolbar), ztc.findViewById(R.id.iv_back)) && Screens.holds(ztc.findViewById(R.id.toolbar), ztc.findViewById(R.id.iv_more)));
        Detail.click(ztc, R.id.iv_more);
        Dialog sheet = Screens.dialog();
        assertNotNull("no share sheet", sheet);
        assertNotNull("the sheet lies on its backdrop", sheet.findViewById(R.id.root).findViewById(R.id.v_wechat));
        sheet.findViewById(R.id.v_wechat).performClick();
        assertEquals("分享失败 Wechat 分享服务不可用", Screens.awaitToast("分享", 20000));
    }

    /** The subsidy page's share button opens the sheet with the QR; WeChat Moments draws the subsidy poster and hands it to ShareSDK. */
    @Test
    public void subsidyPosterGoesToShareSdk() throws Exception {
        SidyDetailActivity.startAction(RuntimeEnvironment.getApplication());
        Activity sidy = Screens.next();
        Screens.idle(3000);
        Detail.click(sidy, R.id.iv_share);
        Dialog sheet = Screens.dialog();
        assertNotNull("no share sheet", sheet);
        assertNotNull("the QR lies on the backdrop", sheet.findViewById(R.id.root).findViewById(R.id.iv_qrcode));
        assertNotNull("the QR lies in its card", sheet.findViewById(R.id.ll_tx_center).findViewById(R.id.iv_qrcode));
        sheet.findViewById(R.id.ll_moment).performClick();
        assertEquals("分享时发生了错误 : WechatMoments 分享服务不可用", Screens.awaitToast("分享", 30000));
    }

    /**
     * A bought goods whose 助力 is done is shared as a WeChat mini-program: its card asks for the goods link, Moments
     * shortens the mini-program body and asks the QR code for it, draws the poster and hands it to ShareSDK's
     * WechatMoments platform, whose failure the app toasts.
     */
    @Test
    public void boughtGoodsMiniProgramPosterGoesToShareSdk() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PurchasedRecordActivity.startAction(host, 0);
        Activity records = Screens.next();
        Screens.await(() -> Detail.text(records.getWindow().getDecorView(), "分享给好友") != null, 20000);
        View share = Detail.text(records.getWindow().getDecorView(), "分享给好友");
        assertNotNull("no share of a liked order " + Screens.shown(records), share);
        Detail.requests();
        share.performClick();
        Screens.idle(1000);
        Dialog card = Screens.dialog();
        assertNotNull("no mini-program card", card);
        assertTrue(Screens.shown(records), String.join("|", Screens.texts(card.findViewById(R.id.root))).contains("家用大容量电热水壶 1.7L 304不锈钢"));
        card.findViewById(R.id.tv_moment).performClick();
        assertEquals("分享时发生了错误 : WechatMoments 分享服务不可用", Screens.awaitToast("分享", 30000));
        List<String> requests = Detail.requests();
        String shorten = Backends.request(requests, "app/v2/shortlink/shorten");
        assertNotNull("no shorten " + requests, shorten);
        long user = Backends.data("app_user_getInfo.json", com.jalvadex.app.mrjx.bean.comm.User.class).userId;
        assertTrue(shorten, shorten.contains("body=userId=" + user + "&skuId=1001"));
        String qr = Backends.request(requests, "wxa/qrcode/getUnlimitQrcode");
        assertNotNull("no QR request", qr);
        assertTrue(qr, qr.contains("scene=id=31"));
    }

    /**
     * An order whose 助力 is open shows "去分享"; it fetches the order's share info and opens the 助力 card; Moments
     * shortens the order's like body, asks the QR code for the short id, draws the poster with the QR and hands it to
     * ShareSDK's WechatMoments platform.
     */
    @Test
    public void orderLikeShareGoesToShareSdk() throws Exception {
        OrderDetailActivity.startAction(RuntimeEnvironment.getApplication(), 3001L);
        Activity order = Screens.next();
        Screens.idle(3000);
        assertTrue(Screens.shown(order), Screens.shown(order).contains("去分享"));
        Detail.requests();
        Detail.click(order, R.id.v_zan);
        List<String> requests = Detail.requests();
        String info = Backends.request(requests, "app/user/order/shareInfo");
        assertNotNull("no share info request " + requests, info);
        assertTrue(info, info.contains("mappingId=3001"));
        Dialog card = Screens.dialog();
        assertNotNull("no 助力 card", card);
        card.findViewById(R.id.tv_moment).performClick();
        assertEquals("分享时发生了错误 : WechatMoments 分享服务不可用", Screens.awaitToast("分享", 30000));
        requests = Detail.requests();
        String shorten = Backends.request(requests, "app/v2/shortlink/shorten");
        assertNotNull("no shorten", shorten);
        assertTrue(shorten, shorten.contains("3001"));
        String qr = Backends.request(requests, "wxa/qrcode/getUnlimitQrcode");
        assertNotNull("no QR request", qr);
        assertTrue(qr, qr.contains("scene=id=31"));
    }

    /** The 助力 poster of an order whose goods has no coupon is drawn too and handed to ShareSDK's WechatMoments platform. */
    @Test
    public void orderLikeShareWithoutCouponGoesToShareSdk() throws Exception {
        String info = Backends.dataText("app_user_order_shareInfo.json").replaceFirst("(?s)\"coupons\": \\[.*?\\],", "");
        Backends.answer(folder.newFolder("backend"), "app_user_order_shareInfo.json", info);
        OrderDetailActivity.startAction(RuntimeEnvironment.getApplication(), 3001L);
        Activity order = Screens.next();
        Screens.idle(3000);
        Detail.click(order, R.id.v_zan);
        Dialog card = Screens.dialog();
        assertNotNull("no 助力 card", card);
        card.findViewById(R.id.tv_moment).performClick();
        assertEquals("分享时发生了错误 : WechatMoments 分享服务不可用", Screens.awaitToast("分享", 30000));
    }

    /** The article poster of a deal with a coupon labels the coupon with its amount: the same coupon on goods of another original price gives the same poster, another coupon a different one. */
    @Test
    public void articlePosterLabelsTheCouponAmount() throws Exception {
        Bitmap five = articlePoster(59.9f, 5f);
        assertTrue("the coupon label shows the original price", five.sameAs(articlePoster(99.9f, 5f)));
        assertFalse("the coupon label ignores the coupon", five.sameAs(articlePoster(59.9f, 20f)));
    }

    /** The article poster for the first goods with this original price and coupon, paid above either price so no original price is drawn. */
    private static Bitmap articlePoster(float originPrice, float discount) {
        Zhm article = Backends.data("app_article_detail.json", Zhm.class);
        article.sku = Backends.data("app_v2_goods_list.json", Goods[].class)[0];
        article.sku.originPrice = originPrice;
        article.sku.coupon().discount = discount;
        article.payAmount = 1000;
        Bitmap[] poster = new Bitmap[1];
        ZhmShareFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                poster[0] = bitmap;
            }

            @Override
            public void onFailed(String error) {
            }
        });
        ZhmShareFactory.getInstance().create(article);
        assertTrue("no poster", Screens.await(() -> poster[0] != null, 30000));
        return poster[0];
    }

    /** On a phone set to German (a comma before the decimals) the lottery invite poster, its background scaled to size, is still drawn and shown. */
    @Test
    public void lotteryInvitePosterDrawnUnderCommaLocale() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            lotteryPosterShown();
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    /** Opens the lottery invite share screen for the first active lottery and waits for its poster. */
    private static Activity lotteryPosterShown() throws Exception {
        LotteryActive luck = Backends.data("app_v2_lottery_active.json", LotteryActive[].class)[0];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareLuckSuccessActivity.startAction(host, luck);
        Activity share = Screens.next();
        View wx = share.findViewById(R.id.ll_wx);
        Screens.await(() -> wx.getVisibility() == View.VISIBLE, 30000);
        assertEquals("poster not shown", View.VISIBLE, wx.getVisibility());
        return share;
    }
}
