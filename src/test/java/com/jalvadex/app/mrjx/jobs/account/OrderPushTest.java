package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.jpush.PushMessageReceiver;

import cn.jpush.android.api.NotificationMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes about my orders (a friend's like, a review's audit) arriving while the app runs. */
@RunWith(RobolectricTestRunner.class)
public class OrderPushTest {

    private Activity main;

    @Before
    public void setUp() {
        Account.start();
        main = OrderListTest.mineOrders();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private boolean mineShown() {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalvadex.app.mrjx.ui.main.frg.main.MimeFragment) return f.isVisible();
        }
        return false;
    }

    /** A like push (type 15) switches to the mine tab, fetches that order and updates its row; a review push (type 14) refreshes the row with the review's audit result. */
    @Test
    public void likePushUpdatesOrder() {
        assertTrue(OrderListTest.row(main, 0), OrderListTest.row(main, 0).contains("分享再返3.2元"));
        main.findViewById(R.id.home).performClick();
        Screens.idle(500);
        assertFalse("home tab shown", mineShown());
        Account.clearRequests();
        NotificationMessage push = new NotificationMessage();
        push.notificationExtras = "{\"type\":\"15\",\"mappingId\":\"3000\"}";
        new PushMessageReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), push);
        Screens.idle(1000);
        String req = Account.awaitRequest("app/user/order/detail");
        assertTrue(req, req != null && req.contains("mappingId=3000"));
        assertTrue(Account.await(() -> OrderListTest.row(main, 0).contains("分享返利3.2元")));
        assertTrue("mine tab shown again", mineShown());
        push.notificationExtras = "{\"type\":\"14\",\"commentMappingId\":\"3100\",\"auditStatus\":\"3\"}";
        new PushMessageReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), push);
        req = Account.awaitRequest("app/user/order/commentDetail");
        assertTrue(req, req != null && req.contains("mappingCommentId=3100"));
        assertTrue(OrderListTest.row(main, 0), Account.await(() -> OrderListTest.row(main, 0).contains("审核未通过")));
    }
}
