package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The mine tab after signing in, its shortcuts, the withdrawals it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        Account.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The mine tab loads the profile and the earnings: nickname and saved money show, the earnings card's numbers can be read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mineOverview() {
        Activity main = Account.mine();
        assertNotNull(Account.awaitRequest("app/user/getInfo"));
        assertNotNull(Account.awaitRequest("app/user/extInfo"));
        String screen = Account.awaitScreen(main, "已通过京淘节省");
        assertTrue(screen, screen.contains("京淘用户8888"));
        assertTrue(screen, screen.contains("已通过京淘节省"));
        android.view.ViewGroup unsettled = main.findViewById(R.id.v_point).findViewById(R.id.tv_unsettlement);
        assertTrue("earnings shown", Account.await(() -> unsettled.getChildCount() > 0));
        Screens.idle(1000);
        assertTrue("the earnings card's numbers stand out from the card", Screens.contrast(unsettled) > 1);
    }

    /** Earnings → withdraw screen (balance loaded); more than the balance is refused, a whole amount is sent. */
    @Test
    public void withdraw() {
        Activity main = Account.mine();
        main.findViewById(R.id.v_point).performClick();
        Screens.idle(1000);
        Activity wd = Account.next();
        assertTrue(String.valueOf(wd), wd instanceof WithDrawActivity);
        Screens.idle(2000);
        Account.tap(wd.findViewById(R.id.tv_settlement_num)); // the button's word 提现
        Account.dialogClick(R.id.tv_cancle); // phone permission explained, not now
        EditText input = (EditText) android.app.Dialog.class.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.et_input);
        assertNotNull("withdraw dialog", input);
        input.setText("100000");
        Account.dialogClick(R.id.rv_withdraw);
        assertTrue(Account.dialogTexts().toString(), Account.dialogTexts().contains("提取金额超过余额"));
        input.setText("10");
        Account.dialogClick(R.id.rv_withdraw);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/user/backPointWithdraw");
        assertTrue(req, req != null && req.contains("10"));
    }

    /** Each shortcut of the mine grid opens its screen when its title or its icon is tapped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shortcutGrid() {
        Activity main = Account.mine();
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.rv_normal);
        assertTrue("grid filled", Account.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 7 && grid.getChildCount() == 7));
        Map<String, Class<?>> expected = new LinkedHashMap<>();
        expected.put("抽奖记录", com.jalvadex.app.mrjx.ui.luck.act.MimeLuckActivity.class);
        expected.put("我的评论", com.jalvadex.app.mrjx.ui.mime.act.CommentActivity.class);
        expected.put("浏览记录", com.jalvadex.app.mrjx.ui.mime.act.ClickSKUActivity.class);
        expected.put("我的发布", com.jalvadex.app.mrjx.ui.mime.act.MimeZhmActivity.class);
        expected.put("联系客服", com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity.class);
        expected.put("设置", com.jalvadex.app.mrjx.ui.setting.act.SettingActivity.class);
        expected.put("幸运抽奖", com.jalvadex.app.mrjx.ui.luck.act.LuckEnterActivity.class);
        Map<String, String> opened = new LinkedHashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.view.View row = grid.getChildAt(i);
            String title = ((android.widget.TextView) row.findViewById(R.id.tv_mime)).getText().toString();
            Account.tap(row.findViewById(i % 2 == 0 ? R.id.tv_mime : R.id.iv_mime));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened.put(title, intent == null ? null : intent.getComponent().getClassName());
            if ("联系客服".equals(title) && intent != null) assertEquals("http://localhost/h5/contact.html", intent.getStringExtra("WEBVIEW_PATH"));
        }
        Map<String, String> names = new LinkedHashMap<>();
        expected.forEach((k, v) -> names.put(k, v.getName()));
        assertEquals(names, opened);
    }

    /** The config names a WeChat service account: the mine tab's gif opens the add-WeChat sheet, 添加 copies the account and says so. */
    @Test
    public void addWechatServiceAccount() {
        Activity main = Account.mine();
        android.view.View gif = main.findViewById(R.id.iv_gif);
        assertTrue("gif tappable", gif.hasOnClickListeners());
        gif.performClick();
        Screens.idle(1000);
        assertEquals("the sheet lies on its backdrop", java.util.Arrays.asList("添加"), Screens.texts(Screens.dialog().findViewById(R.id.root)));
        Account.dialogClick(R.id.v_add);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("jingtao_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Account.toastShown("微信号已复制,请到微信添加客服"));
    }

    /** The withdraw screen's 规则 opens the rebate rules page in the app's browser. */
    @Test
    public void rebateRules() {
        Account.signIn();
        WithDrawActivity.startAction(Account.host());
        Activity wd = Account.next();
        Screens.idle(1000);
        Account.click(wd, R.id.v_rule);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("rules page", browser);
        assertEquals(com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://localhost/h5/rule/withdraw.html", browser.getStringExtra("WEBVIEW_PATH"));
    }

    /** 我的免单 shows the free-order balance; 提现 (WeChat bound) sends the whole balance to app/user/freeshopWithdraw and says it worked. */
    @Test
    public void freeOrderWithdraw() {
        Account.signIn();
        com.jalvadex.app.mrjx.ui.free.act.FreeActivity.startAction(Account.host());
        Activity free = Account.next();
        assertNotNull(Account.awaitRequest("app/user/getInfo"));
        android.widget.TextView balance = free.findViewById(R.id.tv_free);
        assertTrue(Account.await(() -> "8.8".equals(balance.getText().toString())));
        Account.click(free, R.id.tv_withdraw);
        String req = Account.awaitRequest("app/user/freeshopWithdraw");
        assertTrue(req, req != null && req.contains("money=8.8") && req.contains("sessionId=stub-session-0001"));
        assertEquals("恭喜, 提现成功!", Account.awaitToast("恭喜, 提现成功!"));
    }

    /** After a withdraw went through, 我的免单 shows a 0 balance and a second 提现 sends nothing. */
    @Test
    public void freeOrderWithdrawEmptiesBalance() {
        Account.signIn();
        com.jalvadex.app.mrjx.ui.free.act.FreeActivity.startAction(Account.host());
        Activity free = Account.next();
        android.widget.TextView balance = free.findViewById(R.id.tv_free);
        assertTrue(Account.await(() -> "8.8".equals(balance.getText().toString())));
        Account.click(free, R.id.tv_withdraw);
        assertEquals("恭喜, 提现成功!", Account.awaitToast("恭喜, 提现成功!"));
        assertEquals("0", balance.getText().toString());
        Account.clearRequests();
        Account.click(free, R.id.tv_withdraw);
        assertEquals("抱歉, 余额不足!", Account.awaitToast("抱歉, 余额不足!"));
        assertTrue(Account.requests().toString(), com.jalvadex.app.mrjx.Backends.request(Account.requests(), "app/user/freeshopWithdraw") == null);
    }

    /** 我的免单 rebuilt by the system (a rotation) still asks for its free orders. */
    @Test
    public void freeOrderListedAfterRecreate() {
        Account.signIn();
        com.jalvadex.app.mrjx.ui.free.act.FreeActivity.startAction(Account.host());
        Activity free = Account.next();
        assertNotNull(Account.awaitRequest("app/user/listEnableFreeShopping"));
        Account.clearRequests();
        free.recreate();
        assertNotNull(Account.awaitRequest("app/user/listEnableFreeShopping"));
    }

    /** The earnings and income lists title each goods sold with its buyer's name, then 售出 and the goods' title. */
    @Test
    public void earningsTitleNamesTheBuyer() throws Exception {
        String sold = "{\"buyer\":{\"nickname\":\"小明\",\"avatar\":\"http://localhost/img/a.png\"},\"sku\":{\"title\":\"电热水壶\"}}";
        com.jalvadex.app.mrjx.Backends.answer(java.nio.file.Files.createTempDirectory("earnings-backend").toFile(),
                "app_user_monthSettlement.json", "{\"code\":\"0\",\"data\":[" + sold + "]}",
                "app_user_monthOrders.json", "{\"code\":\"0\",\"data\":[" + sold + "]}",
                "app_user_month.json", "{\"code\":\"0\",\"data\":[{\"year\":2024,\"month\":6,\"data\":[" + sold + "]}]}");
        try {
            List<String> titles = new java.util.ArrayList<>();
            new com.jalvadex.app.mrjx.ui.withdraw.module.EarningListModel().monthList("s-20000", 2024, 6, 1, 10)
                    .subscribe(r -> titles.add("earnings " + r.data.get(0).title));
            new com.jalvadex.app.mrjx.ui.withdraw.module.InComeListModel().incomeList("s-20000", 2024, 6, 1, 10)
                    .subscribe(r -> titles.add("income " + r.data.get(0).title));
            new com.jalvadex.app.mrjx.ui.withdraw.module.InComeModel().incomeList("s-20000", 1, 10)
                    .subscribe(r -> r.data.forEach(m -> { if (m.data != null) titles.add("months " + m.data.get(0).title); }));
            assertTrue("lists loaded", Account.await(() -> titles.size() == 3));
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("earnings 小明售出 电热水壶", "income 小明售出 电热水壶", "months 小明售出 电热水壶")),
                    new java.util.HashSet<>(titles));
        } finally {
            System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
        }
    }
}
