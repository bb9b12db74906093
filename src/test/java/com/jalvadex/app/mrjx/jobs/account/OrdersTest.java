package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.order.act.FindSkuActivity;
import com.jalvadex.app.mrjx.ui.order.act.FindSkuResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding a Taobao order by its number, the suspected-order prompt, helping a friend's order, JD purchase records. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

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

    /** A friend's 助力 link on the clipboard (parsed as MainActivity's clipboard check does) → the order is fetched and shown; 助力 sends the like. */
    @Test
    public void helpAFriendsOrder() {
        Activity main = Account.host();
        String link = "京$" + com.jalvadex.app.mrjx.util.encrypt.Base64Encrypt.encrypt("{\"path\":\"orderLike\",\"mappingId\":\"3000\"}") + "$淘";
        com.jalvadex.app.mrjx.util.UriParse.getInstance().parseClipBoard((androidx.appcompat.app.AppCompatActivity) main, link);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/user/order/info");
        assertTrue(req, req != null && req.contains("3000"));
        Activity zan = Account.next();
        assertTrue(String.valueOf(zan), zan instanceof com.jalvadex.app.mrjx.ui.order.act.OrderZanActionActivity);
        Screens.idle(1000);
        assertNotNull("the 助力 card lies on its backdrop", zan.findViewById(R.id.root).findViewById(R.id.v_unzan));
        Account.click(zan.findViewById(R.id.v_unzan), R.id.v_assit_bt);
        Screens.idle(2000);
        req = Account.awaitRequest("app/user/order/like");
        assertTrue(req, req != null && req.contains("3000"));
        assertEquals("恭喜，你已助力成功", Account.awaitToast("恭喜，你已助力成功"));
    }

    /** JD purchase records list the bought goods; the share-again button's words stand out from it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void purchaseRecords() {
        Activity main = Account.host();
        com.jalvadex.app.mrjx.ui.list.act.PurchasedRecordActivity.startAction(main, 0);
        Activity records = Account.next();
        Screens.idle(2000);
        Account.backInBar(records);
        assertEquals("the bar shows the screen's name", java.util.Arrays.asList("已购记录"), Screens.texts(records.findViewById(R.id.toolbar)));
        assertTrue(Account.awaitRequest("app/user/listOrders") != null);
        String screen = Account.awaitScreen(records, "夏季纯棉短袖T恤 男女同款宽松百搭");
        assertTrue(screen, screen.contains("夏季纯棉短袖T恤 男女同款宽松百搭") && screen.contains("实付39.9元"));
        android.widget.TextView share = records.findViewById(R.id.tv_share);
        assertEquals("分享再返3.2元", share.getText().toString());
        assertTrue("share-again words stand out", Screens.contrast(share) > 1);
    }

    /** An empty number is refused; a number is looked up and the result screen lists the order (both back marks in their toolbars, the form in its scroll view). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void findOrderByNumber() {
        FindSkuActivity.startAction(RuntimeEnvironment.getApplication());
        Activity find = Account.next();
        Account.backInBar(find);
        android.view.View form = find.findViewById(R.id.nsv);
        assertTrue("the form scrolls", form.findViewById(R.id.et_input) != null && form.findViewById(R.id.v_search) != null);
        Account.click(find, R.id.v_search);
        assertEquals("订单号不能为空", Screens.toast());
        assertNull(Backends.request(Account.requests(), "app/tbk/order/findByOrderNo"));
        ((EditText) find.findViewById(R.id.et_input)).setText("1234567890123");
        Account.click(find, R.id.v_search);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/tbk/order/findByOrderNo");
        assertTrue(req, req != null && req.contains("1234567890123"));
        Activity result = Account.next();
        assertTrue(String.valueOf(result), result instanceof FindSkuResultActivity);
        Screens.idle(1500);
        Account.backInBar(result);
        assertTrue(Account.awaitScreen(result, "夏季纯棉短袖T恤 男女同款宽松百搭").contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
    }

    /** The stand-in's data with app/tbk/order/suspected answering one suspected Taobao order (guessId 7001). */
    private void suspectedOrder() throws java.io.IOException {
        String body = "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[{\"guessId\":7001,\"estimateCommission\":1.5,"
                + "\"orderInfo\":{\"itemId\":6001,\"title\":\"便携式迷你榨汁杯\",\"payPrice\":59.0,\"image\":\"{{base}}img/tb0.png\"}}]}";
        Backends.answer(folder.newFolder("backend"), "app_tbk_order_suspected.json", body);
    }

    /** At start (config, banner and suspected orders loaded, then the first clipboard pass) a returning user with a suspected Taobao order gets the prompt; 找到了 opens the order search and confirms the guess. */
    @Test
    public void suspectedOrderPrompt() throws Exception {
        suspectedOrder();
        RuntimeEnvironment.getApplication().getSharedPreferences("mmkv.default", android.content.Context.MODE_PRIVATE)
                .edit().putInt("NEWGIFT_STATUS", 4).commit();
        com.jalvadex.app.mrjx.ui.main.act.MainActivity.startAction(RuntimeEnvironment.getApplication());
        Activity main = Account.next();
        Screens.idle(1000);
        assertTrue(Account.awaitRequest("app/tbk/order/suspected") != null);
        Screens.idle(1000);
        Account.dismissDialogs();
        // the main screen's first clipboard pass (MainActivity, isFirst) asks for the start-up prompt
        com.jalvadex.app.mrjx.ui.update.UpdateManager.getInstance().setFirstClipBoard(true);
        com.jalvadex.app.mrjx.ui.update.UpdateManager.getInstance().showClipDialog((androidx.appcompat.app.AppCompatActivity) main);
        Screens.idle(1000);
        assertTrue(Account.dialogTexts().toString(), Account.await(() -> Account.dialogTexts().contains("便携式迷你榨汁杯")));
        assertTrue(Account.dialogTexts().toString(), Account.dialogTexts().contains("实付59.0元"));
        assertNotNull("the prompt lies on its backdrop", Screens.dialog().findViewById(R.id.fl_root).findViewById(R.id.v_find));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Account.clearRequests();
        Account.dialogClick(R.id.v_find);
        String req = Account.awaitRequest("app/tbk/order/suspectedConfirm");
        assertTrue(req, req != null && req.contains("guessId=7001"));
        android.content.Intent find = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FindSkuActivity.class.getName(), find == null ? null : find.getComponent().getClassName());
        assertTrue(Account.dialogTexts().isEmpty());
    }
}
