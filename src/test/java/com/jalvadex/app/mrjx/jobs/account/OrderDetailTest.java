package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import com.jalvadex.app.mrjx.ui.shaidan.act.PubShaidanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An order's detail (as a rebate push or the list opens it) and writing the order's review from there. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Before
    public void setUp() {
        Account.start();
        Account.signIn();
    }

    @org.junit.Rule
    public org.junit.rules.TemporaryFolder folder = new org.junit.rules.TemporaryFolder();

    @After
    public void tearDown() {
        Screens.closeAll();
        System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
    }

    private Activity detail() {
        OrderDetailActivity.startAction(RuntimeEnvironment.getApplication(), 3000L);
        Activity detail = Account.next();
        Screens.idle(1500);
        String req = Account.awaitRequest("app/user/order/detail");
        assertTrue(req, req != null && req.contains("mappingId=3000"));
        Account.awaitScreen(detail, "20240601880000");
        return detail;
    }

    /** The detail loads the order (goods, number, status, rebate rows) onto the screen; the goods' title opens the goods detail. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void orderDetail() {
        Activity detail = detail();
        String screen = Screens.shown(detail);
        assertTrue(screen, screen.contains("订单详情") && screen.contains("夏季纯棉短袖T恤 男女同款宽松百搭")
                && screen.contains("订单已完成") && screen.contains("去写经验") && screen.contains("分享成功"));
        android.graphics.Rect number = new android.graphics.Rect();
        assertTrue("order number on screen", detail.findViewById(R.id.tv_num).getGlobalVisibleRect(number) && !number.isEmpty());
        Account.tap(detail.findViewById(R.id.tv_sku_title));
        Intent goods = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("goods detail started", goods);
        assertEquals(GoodDetailActivity.class.getName(), goods.getComponent().getClassName());
    }

    /** A PDD order's goods title opens the PDD goods detail of that order's goods (its goodsSign). */
    @Test
    public void pddOrderOpensItsGoods() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_user_order_detail.json", Backends.dataText("app_user_order_detail.json")
                .replace("\"orderType\": 1", "\"orderType\": 3").replace("\"sku\": 100012345600", "\"goodsSign\": \"Y9_pddsign01\""));
        Activity detail = detail();
        Account.tap(detail.findViewById(R.id.tv_sku_title));
        Intent goods = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("goods detail started", goods);
        assertEquals(com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(goods.getStringExtra("GOODS"), goods.getStringExtra("GOODS").contains("Y9_pddsign01"));
    }

    /** 去写经验 → the review editor; its publish control shows; empty content is refused; with text, "publish without image" sends it, then back closes the detail. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void writeReview() {
        Activity detail = detail();
        Account.tap(detail.findViewById(R.id.tv_edit_shaidan));
        Activity pub = Account.next();
        assertTrue(String.valueOf(pub), pub instanceof PubShaidanActivity);
        Screens.idle(1000);
        android.widget.TextView hint = pub.findViewById(R.id.tv_hint);
        assertEquals("the hint asks for a picture", "请上传订单截图", hint.getText().toString());
        Account.click(pub, R.id.iv_add);
        Shadows.shadowOf(pub).receiveResult(Shadows.shadowOf(pub).getNextStartedActivityForResult().intent, 4,
                new Intent().putExtra("pic", System.getProperty("mrjx.api.base") + "img/upload.png"));
        Screens.idle(1000);
        assertEquals("with a picture the hint says how to edit it", "请上传订单截图(长按下图即可编辑)", hint.getText().toString());
        Account.click(pub, R.id.iv_del);
        Account.clearRequests();
        android.view.View back = pub.findViewById(R.id.iv_back);
        int bar = Screens.pixelsWhere(back, back)[back.getWidth() * (back.getHeight() / 2) + back.getWidth() / 2];
        assertTrue("back mark draws and reads on its cyan bar", Screens.readsOn(back, bar));
        assertTrue("publish control shows", Screens.contrast(pub.findViewById(R.id.v_bot)) > 1);
        Account.tap(pub.findViewById(R.id.v_bot));
        assertEquals("评论不能为空", Screens.toast());
        assertTrue("the empty fields say what to type", ((EditText) pub.findViewById(R.id.et_title)).getHint() != null
                && ((EditText) pub.findViewById(R.id.et_content)).getHint() != null);
        ((EditText) pub.findViewById(R.id.et_title)).setText("很舒服的T恤");
        ((EditText) pub.findViewById(R.id.et_content)).setText("面料柔软，尺码标准，洗后不变形。");
        Account.tap(pub.findViewById(R.id.v_bot));
        assertNull(Backends.request(Account.requests(), "app/user/order/comment"));
        Account.dialogClick(R.id.tv_direct);
        String req = Account.awaitRequest("app/user/order/comment");
        assertTrue(req, req != null && req.contains("mappingId=3000") && req.contains("comment=面料柔软，尺码标准，洗后不变形。") && req.contains("title=很舒服的T恤"));
        Account.await(() -> Account.dialogTexts().size() > 0 && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_order) != null);
        assertEquals("the card lies on its backdrop", java.util.Arrays.asList("查看我的晒单", "返回"), Screens.texts(Screens.dialog().findViewById(R.id.root)));
        Account.dialogClick(R.id.tv_order);
        assertTrue("detail closed", Account.await(detail::isFinishing));
    }

    /** The order comes again (as a like push brings it) with its review approved: the row says so, and a tap on it opens no editor. */
    @Test
    public void approvedReviewOpensNoEditor() {
        Activity detail = detail();
        String approved = Backends.dataText("app_user_order_detail.json").replace("\"isComment\": false", "\"isComment\": true")
                .replace("\"commentSuc\": false", "\"commentSuc\": true");
        new com.jalvadex.baserx.RxManager().post("ORDER_ZAN", new com.google.gson.Gson().fromJson(
                com.google.gson.JsonParser.parseString(approved).getAsJsonObject().get("data"), com.jalvadex.app.mrjx.bean.vo.OrderInfo.class));
        Account.awaitScreen(detail, "已写经验, 审核成功");
        Account.tap(detail.findViewById(R.id.tv_edit_shaidan));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
