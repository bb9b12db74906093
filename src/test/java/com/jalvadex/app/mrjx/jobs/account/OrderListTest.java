package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import com.jalvadex.app.mrjx.ui.order.act.OrderWMExplainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** The order list of the mine tab, its rebate claim and the takeaway hint. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private Activity main;

    @org.junit.Rule
    public org.junit.rules.TemporaryFolder folder = new org.junit.rules.TemporaryFolder();

    @Before
    public void setUp() {
        Account.start();
        main = mineOrders();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
    }

    /** The order list of the mine tab (the OrderFragment page of its pager). */
    private com.aspsine.irecyclerview.IRecyclerView rows() {
        return rows(main);
    }

    /** The order list of the mine tab of this main screen (the OrderFragment page of its pager), or null. */
    static com.aspsine.irecyclerview.IRecyclerView rows(Activity main) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalvadex.app.mrjx.ui.main.frg.main.MimeFragment && f.getView() != null) return (com.aspsine.irecyclerview.IRecyclerView) findList(f.getView().findViewById(R.id.vp));
        }
        return null;
    }

    private static RecyclerView findList(View v) {
        if (v instanceof com.aspsine.irecyclerview.IRecyclerView
                && ((com.aspsine.irecyclerview.IRecyclerView) v).getIAdapter() instanceof com.jalvadex.app.mrjx.ui.mime.adapter.MimeOrderAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private String row(int position) {
        return row(main, position);
    }

    /** The texts of the order row at this position. */
    static String row(Activity main, int position) {
        return String.join("|", Screens.texts(Account.row(rows(main), position)));
    }

    /** The mine tab of a signed-in user, its order list loaded. */
    static Activity mineOrders() {
        Activity main = Account.mine();
        assertNotNull(Account.awaitRequest("app/user/order/list"));
        Account.await(() -> rows(main) != null && rows(main).getIAdapter() != null && rows(main).getIAdapter().getItemCount() >= 3);
        return main;
    }

    /** Where the label lies in its row (which may lie below the screen's edge). */
    private static android.graphics.Rect in(View row, View label) {
        android.graphics.Rect r = new android.graphics.Rect();
        label.getDrawingRect(r);
        ((ViewGroup) row).offsetDescendantRectToMyCoords(label, r);
        return r;
    }

    /** Touches the middle of the label as a finger does, through its row, and lets the app run. */
    private static void tap(View row, View label) {
        android.graphics.Rect r = in(row, label);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            row.dispatchTouchEvent(e);
            e.recycle();
        }
        Screens.idle(1500);
    }

    /** The mine tab lists my orders (page 1, ten a page) with status, rebate and readable review and share buttons; tapping one opens its detail. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myOrdersOpenDetail() {
        String req = Backends.request(Account.requests(), "app/user/order/list");
        assertTrue(req, req.contains("pageNo=1") && req.contains("pageSize=10"));
        String first = row(0);
        assertTrue(first, first.contains("夏季纯棉短袖T恤 男女同款宽松百搭") && first.contains("订单已完成") && first.contains("写经验再返3.2元"));
        assertTrue(row(2), row(2).contains(com.jalvadex.app.mrjx.ui.mime.adapter.MimeOrderAdapter.MTWM_DESC));
        View row = Account.row(rows(), 0);
        assertTrue("写经验再返 readable", Screens.contrast(row, row.findViewById(R.id.tv_comment)) > 2);
        assertTrue("分享再返 readable", Screens.contrast(row, row.findViewById(R.id.tv_share)) > 2);
        row = Account.row(rows(), 2);
        assertTrue("分享给好友 readable", Screens.contrast(row, row.findViewById(R.id.tv_share)) > 2);
        Account.clickRow(rows(), 0);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("detail started", intent);
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("ORDER_INFO"), intent.getStringExtra("ORDER_INFO").contains("3000"));
    }

    /** An approved review's "经验返利" button claims the rebate once (type 2 = shaidan); the earnings reload. */
    @Test
    public void claimReviewRebate() {
        Account.clearRequests();
        View claim = Account.row(rows(), 1).findViewById(R.id.tv_comment);
        assertEquals("经验返利12.5元", ((android.widget.TextView) claim).getText().toString());
        claim.performClick();
        Screens.idle(1500);
        String req = Account.awaitRequest("app/user/order/receiveRebate");
        assertTrue(req, req != null && req.contains("mappingId=3001") && req.contains("type=2"));
        assertNotNull(Account.awaitRequest("app/user/extInfo"));
        Account.clearRequests();
        Account.row(rows(), 1).findViewById(R.id.tv_comment).performClick();
        Screens.idle(1500);
        assertNull("claimed only once", Backends.request(Account.requests(), "app/user/order/receiveRebate"));
    }

    /** A takeaway order's rebate hint (a tap on its words) opens the takeaway explanation page: its picture shows, and its back control closes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takeawayHintExplains() {
        View row = Account.row(rows(), 2);
        tap(row, row.findViewById(R.id.tv_hint));
        Activity explain = Account.next();
        assertTrue(String.valueOf(explain), explain instanceof OrderWMExplainActivity);
        Screens.idle(500);
        View page = explain.getWindow().getDecorView();
        android.graphics.Bitmap shown = Screens.drawn(page);
        assertNotEquals("the page is blank", android.graphics.Color.WHITE, shown.getPixel(page.getWidth() / 2, page.getHeight() / 2));
        View back = explain.findViewById(R.id.iv_back);
        assertTrue("back control shows", Screens.drawsItself(back));
        Account.tap(back);
        assertTrue(explain.isFinishing());
    }


    /** An order not settled yet (its settleDate null) is listed with the others when the list reloads. */
    @Test
    public void unsettledOrderIsListed() throws Exception {
        String list = Backends.dataText("app_user_order_list.json").replaceFirst("\"settleDate\": \"[^\"]*\"", "\"settleDate\": null")
                .replaceFirst("夏季纯棉短袖T恤 男女同款宽松百搭", "未结算的纯棉短袖T恤");
        Backends.answer(folder.newFolder("backend"), "app_user_order_list.json", list);
        Account.clearRequests();
        new com.jalvadex.baserx.RxManager().post("MIME_ORDER", "全部订单");
        assertNotNull(Account.awaitRequest("app/user/order/list"));
        assertTrue(row(0), Account.await(() -> row(0).contains("未结算的纯棉短袖T恤")));
    }
}
