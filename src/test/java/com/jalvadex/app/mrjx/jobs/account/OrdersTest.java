package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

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

/** H5: finding a Taobao order by its number. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        Account.start();
        Account.signIn();
    }

    @After
    public void tearDown() {
        Account.stop();
    }

    /** H7: a friend's 助力 link on the clipboard (parsed as MainActivity's clipboard check does) → the order is fetched and shown; 助力 sends the like. */
    @Test
    public void helpAFriendsOrder() {
        Activity main = Account.host();
        String link = "京$" + com.jalvadex.app.mrjx.util.encrypt.Base64Encrypt.encrypt("{\"path\":\"orderLike\",\"mappingId\":\"3000\"}") + "$淘";
        com.jalvadex.app.mrjx.util.UriParse.getInstance().parseClipBoard((androidx.appcompat.app.AppCompatActivity) main, link);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/user/order/info");
        assertTrue(req, req != null && req.contains("3000"));
        Account.await(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity zan = Account.next();
        assertTrue(String.valueOf(zan), zan instanceof com.jalvadex.app.mrjx.ui.order.act.OrderZanActionActivity);
        Screens.idle(1000);
        Account.click(zan.findViewById(R.id.v_unzan), R.id.v_assit_bt);
        Screens.idle(2000);
        req = Account.awaitRequest("app/user/order/like");
        assertTrue(req, req != null && req.contains("3000"));
        assertEquals("恭喜，你已助力成功", Account.awaitToast("恭喜，你已助力成功"));
    }

    /** H9: JD purchase records list the bought goods. */
    @Test
    public void purchaseRecords() {
        Activity main = Account.host();
        com.jalvadex.app.mrjx.ui.list.act.PurchasedRecordActivity.startAction(main, 0);
        Activity records = Account.next();
        Screens.idle(2000);
        assertTrue(Account.awaitRequest("app/user/listOrders") != null);
        String screen = Account.awaitScreen(records, "夏季纯棉短袖T恤 男女同款宽松百搭");
        assertTrue(screen, screen.contains("夏季纯棉短袖T恤 男女同款宽松百搭") && screen.contains("实付39.9元"));
    }

    /** H5: an empty number is refused; a number is looked up and the result screen lists the order. */
    @Test
    public void findOrderByNumber() {
        FindSkuActivity.startAction(RuntimeEnvironment.getApplication());
        Activity find = Account.next();
        Account.click(find, R.id.v_search);
        assertEquals("订单号不能为空", Account.toast());
        assertNull(Account.request(Account.requests(), "app/tbk/order/findByOrderNo"));
        ((EditText) find.findViewById(R.id.et_input)).setText("1234567890123");
        Account.click(find, R.id.v_search);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/tbk/order/findByOrderNo");
        assertTrue(req, req != null && req.contains("1234567890123"));
        Account.await(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity result = Account.next();
        assertTrue(String.valueOf(result), result instanceof FindSkuResultActivity);
        Screens.idle(1500);
        assertTrue(Account.awaitScreen(result, "夏季纯棉短袖T恤 男女同款宽松百搭").contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
    }
}
