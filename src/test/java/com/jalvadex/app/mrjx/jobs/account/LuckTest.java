package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.jobs.start.AppRun;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.luck.act.LuckDetailActivity;
import com.jalvadex.app.mrjx.ui.luck.act.LuckEnterActivity;
import com.jalvadex.app.mrjx.ui.luck.act.MimeLuckActivity;
import com.jalvadex.app.mrjx.ui.setting.act.AddressActivity;
import com.jalvadex.app.mrjx.ui.share.act.ShareLuckSuccessActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The lottery hall (as the mine grid's 抽奖活动 and the push open it), a lottery's detail, claiming a prize, the missions for more codes, my records. */
@RunWith(RobolectricTestRunner.class)
public class LuckTest {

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
        System.clearProperty(BackendStandIn.DATA_PROPERTY);
    }

    private Activity hall() {
        LuckEnterActivity.startAction(RuntimeEnvironment.getApplication());
        Activity hall = Account.next();
        Screens.idle(2500);
        return hall;
    }

    /** The hall lists the running lottery and guess-goods; tapping it opens its detail, which loads it (app/v2/lottery/detail). */
    @Test
    public void hallAndDetail() {
        Activity hall = hall();
        assertNotNull(Account.awaitRequest("app/v2/lottery/active"));
        assertNotNull(Account.awaitRequest("app/v3/goods/guessLike"));
        assertTrue(Account.awaitScreen(hall, "无线蓝牙耳机 主动降噪款").contains("无线蓝牙耳机 主动降噪款"));
        ((ViewGroup) hall.findViewById(R.id.ll_luck)).getChildAt(0).performClick();
        Screens.idle(1000);
        Activity detail = Account.next();
        assertTrue(String.valueOf(detail), detail instanceof LuckDetailActivity);
        Screens.idle(2500);
        String req = Account.awaitRequest("app/v2/lottery/detail");
        assertTrue(req, req != null && req.contains("1100"));
        assertTrue(Account.awaitScreen(detail, "无线蓝牙耳机 主动降噪款").contains("无线蓝牙耳机 主动降噪款"));
    }

    /** A lottery's picture in the hall opens the image viewer over the screen; back closes the viewer, not the hall. */
    @Test
    public void backClosesImageViewerFirst() {
        Activity hall = hall();
        Account.awaitScreen(hall, "无线蓝牙耳机 主动降噪款");
        ((ViewGroup) hall.findViewById(R.id.ll_luck)).getChildAt(0).findViewById(R.id.iv_luck_good).performClick();
        Screens.idle(1000);
        View viewer = hall.getWindow().getDecorView().findViewById(R.id.view_image_watcher);
        assertTrue("no image viewer", viewer != null && viewer.isShown());
        hall.onBackPressed();
        Screens.idle(2000);
        assertFalse("back closed the hall", hall.isFinishing());
        assertFalse("viewer still shown", viewer.isShown());
    }

    /** Pulling the hall's list down reloads it (app/v2/lottery/active, guessLike) and lays the two running lotteries out once. */
    @Test
    public void pullToRefresh() {
        Activity hall = hall();
        Account.awaitScreen(hall, "真空保温杯 500ml");
        ViewGroup cards = hall.findViewById(R.id.ll_luck);
        int[] added = new int[1];
        cards.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        Account.clearRequests();
        pullDown(cards.getChildAt(0));
        assertNotNull(Account.awaitRequest("app/v2/lottery/active"));
        assertNotNull(Account.awaitRequest("app/v3/goods/guessLike"));
        Screens.idle(1000);
        assertEquals("cards laid out once", 2, added[0]);
    }

    /** After the guess-goods scrolled on to page 2, pulling the hall down asks for page 1 only. */
    @Test
    public void pullToRefreshAfterPagingAsksFirstPage() {
        Activity hall = hall();
        Account.awaitScreen(hall, "真空保温杯 500ml");
        androidx.core.widget.NestedScrollView nsv = hall.findViewById(R.id.nsv);
        nsv.scrollTo(0, nsv.getChildAt(0).getMeasuredHeight() - nsv.getMeasuredHeight());
        assertTrue(Account.await(() -> guessLikes().stream().anyMatch(r -> r.contains("pageNo=2"))));
        Screens.idle(1000);
        nsv.scrollTo(0, 0);
        Account.clearRequests();
        pullDown(((ViewGroup) hall.findViewById(R.id.ll_luck)).getChildAt(0));
        assertNotNull(Account.awaitRequest("app/v3/goods/guessLike"));
        Screens.idle(1000);
        java.util.List<String> asked = guessLikes();
        assertTrue(asked.toString(), asked.stream().allMatch(r -> r.contains("pageNo=1")));
    }

    private static java.util.List<String> guessLikes() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String r : Account.requests()) if (r.startsWith("app/v3/goods/guessLike?")) out.add(r);
        return out;
    }

    /** A finger dragging down from the shown part of this view, as a pull-to-refresh. */
    private static void pullDown(View v) {
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        float x = shown.left + 10;
        float y = shown.top + 10;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 400, 0));
    }

    /** With no running lottery (app/v2/lottery/active answers an empty list) the hall asks for the upcoming ones and lists them. */
    @Test
    public void noRunningLotteryListsUpcoming() throws IOException {
        Backends.answer(folder.newFolder("backend"), "app_v2_lottery_active.json", "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[]}");
        Activity hall = hall();
        assertNotNull(Account.awaitRequest("app/v2/lottery/forecast"));
        assertTrue(Account.awaitScreen(hall, "纯牛奶 250ml*24盒").contains("纯牛奶 250ml*24盒"));
    }

    /** 抽奖记录 in the hall → my lottery records, loaded page by page. */
    @Test
    public void myRecords() {
        Account.click(hall(), R.id.fl_record);
        Activity records = Account.next();
        assertTrue(String.valueOf(records), records instanceof MimeLuckActivity);
        Screens.idle(2500);
        assertNotNull(Account.awaitRequest("app/v2/lottery/myJoin"));
        assertTrue(Account.awaitScreen(records, "无线蓝牙耳机 主动降噪款").contains("无线蓝牙耳机 主动降噪款"));
    }

    /** A further page of records that fails is asked for again on the next load-more, not skipped. */
    @Test
    public void myRecordsRetryFailedPage() throws IOException {
        Backends.answer(folder.newFolder("backend"), "app_v2_lottery_myJoin@pageNo=2.json", "{\"code\":\"-9999\",\"errmsg\":\"服务器异常\"}");
        Account.click(hall(), R.id.fl_record);
        MimeLuckActivity records = (MimeLuckActivity) Account.next();
        Account.awaitScreen(records, "无线蓝牙耳机 主动降噪款");
        Account.clearRequests();
        records.onLoadMore(null);
        String failed = Account.awaitRequest("app/v2/lottery/myJoin");
        assertTrue(failed, failed != null && failed.matches(".*[?&]pageNo=2(&.*)?"));
        Screens.idle(500);
        Account.clearRequests();
        records.onLoadMore(null);
        String req = Account.awaitRequest("app/v2/lottery/myJoin");
        assertTrue(req, req != null && req.matches(".*[?&]pageNo=2(&.*)?"));
    }

    /** The detail of a lottery, as the hall, the records and the pushes open it. */
    private Activity detail(long lotteryId) {
        LuckDetailActivity.startAction(RuntimeEnvironment.getApplication(), lotteryId);
        Activity detail = Account.next();
        Screens.idle(2500);
        String req = Account.awaitRequest("app/v2/lottery/detail");
        assertTrue(req, req != null && req.contains("lotteryId=" + lotteryId));
        return detail;
    }

    /** Pulling a lottery's detail down loads it again (app/v2/lottery/detail). */
    @Test
    public void pullToRefreshDetail() {
        Activity detail = detail(1100L);
        Account.awaitScreen(detail, "无线蓝牙耳机 主动降噪款");
        Account.clearRequests();
        pullDown(detail.findViewById(R.id.luck));
        String req = Account.awaitRequest("app/v2/lottery/detail");
        assertTrue(req, req != null && req.contains("lotteryId=1100"));
    }

    /** After a further page of guess-goods, pulling the detail down loads the goods from their first page again. */
    @Test
    public void pullToRefreshReloadsFirstGoodsPage() {
        LuckDetailActivity detail = (LuckDetailActivity) detail(1100L);
        Account.awaitScreen(detail, "夏季纯棉短袖T恤 男女同款宽松百搭");
        Account.clearRequests();
        detail.onLoadMore(null);
        String more = Account.awaitRequest("app/v3/goods/guessLike");
        assertTrue(more, more != null && more.matches(".*[?&]pageNo=2(&.*)?"));
        Screens.idle(500);
        Account.clearRequests();
        pullDown(detail.findViewById(R.id.luck));
        String req = Account.awaitRequest("app/v3/goods/guessLike");
        assertTrue(req, req != null && req.matches(".*[?&]pageNo=1(&.*)?"));
    }

    /** A won lottery → the prize address row picks another address (AddressActivity, request 10) → 确认领奖 sends it (setAddress) → the success dialog. */
    @Test
    public void claimPrizeAddress() {
        Activity detail = detail(1101L);
        String shown = Account.awaitScreen(detail, "确认领奖");
        assertTrue(shown, shown.contains("上海市浦东新区世纪大道100号 12楼"));
        Account.click(detail, R.id.fl_add);
        Intent pick = Shadows.shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(10, Shadows.shadowOf(detail).peekNextStartedActivityForResult().requestCode);
        Activity addresses = Account.next();
        assertTrue(String.valueOf(addresses), addresses instanceof AddressActivity);
        Screens.idle(1500);
        assertNotNull(Account.awaitRequest("app/v2/address/list"));
        Account.await(() -> Screens.shown(addresses).contains("北京市朝阳区建国路88号 3单元502"));
        Account.row((RecyclerView) addresses.findViewById(R.id.rv_content), 1).findViewById(R.id.tv_use).performClick();
        Screens.idle(500);
        assertTrue(addresses.isFinishing());
        Shadows.shadowOf(detail).receiveResult(pick, Shadows.shadowOf(addresses).getResultCode(), Shadows.shadowOf(addresses).getResultIntent());
        Screens.idle(500);
        assertTrue(Screens.shown(detail), Screens.shown(detail).contains("北京市朝阳区建国路88号 3单元502") && Screens.shown(detail).contains("确认领奖"));
        Account.clearRequests();
        Account.click(detail, R.id.tv_add_sure);
        String req = Account.awaitRequest("app/v2/lottery/setAddress");
        assertTrue(req, req != null && req.contains("lotteryCode=10013") && req.contains("addressId=900"));
        assertTrue("success dialog", Account.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fl_get) != null));
        assertNotNull("the success card lies on its backdrop", ShadowDialog.getLatestDialog().findViewById(R.id.fl_root).findViewById(R.id.fl_get));
    }

    /** The close mark of the claim's success dialog closes it. */
    @Test
    public void successDialogCloses() {
        Activity detail = detail(1101L);
        Account.awaitScreen(detail, "确认领奖");
        Account.click(detail, R.id.tv_add_sure);
        assertTrue("success dialog", Account.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fl_get) != null));
        Account.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertTrue("closed", Account.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** 多抽 uses the one draw left (extInfo) → app/v2/lottery/draw; with none left it opens the missions (todayMissions); the invite mission opens the invite share screen for this lottery, whose close mark shows and closes it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void missionsForMoreCodes() {
        Activity detail = detail(1100L);
        Account.clearRequests();
        Account.click(detail, R.id.ll_more_button);
        String req = Account.awaitRequest("app/v2/lottery/draw");
        assertTrue(req, req != null && req.contains("lotteryId=1100"));
        Screens.idle(500);
        Account.clearRequests();
        Account.click(detail, R.id.ll_more_button);
        req = Account.awaitRequest("app/v2/mission/todayMissions");
        assertTrue(req, req != null && req.contains("lotteryId=1100"));
        assertNull("no draw without draws left", Backends.request(Account.requests(), "app/v2/lottery/draw"));
        Account.await(() -> Account.dialogTexts().contains("邀请好友参与"));
        RecyclerView missions = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_chats);
        assertNotNull("the missions lie in their sheet", ShadowDialog.getLatestDialog().findViewById(R.id.fl_container).findViewById(R.id.rv_chats));
        assertNotNull("the sheet lies on its backdrop", ShadowDialog.getLatestDialog().findViewById(R.id.fl_root).findViewById(R.id.rv_chats));
        assertTrue("the mission button reads on its background", Screens.readable((TextView) Account.row(missions, 1).findViewById(R.id.tv_sure)));
        Account.clickRow(missions, 1);
        Activity share = Account.next();
        assertTrue(String.valueOf(share), share instanceof ShareLuckSuccessActivity);
        Screens.idle(500);
        View close = share.findViewById(R.id.iv_close);
        assertTrue("close mark shows", Screens.onScreen(close) && Screens.drawsItself(close));
        Account.tap(close);
        assertTrue(share.isFinishing());
    }

    /** A running lottery's ranking lists an entry that has no stat, with the one after it. */
    @Test
    public void rankingEntryWithoutStat() throws IOException {
        Backends.answer(folder.newFolder("backend"), "app_v2_lottery_detail.json", Backends.dataText("app_v2_lottery_detail.json").replaceFirst("\"data\": \\{",
                "\"data\": {\"ranking\": [{\"user\": {\"userId\": 20005, \"nickname\": \"新来的小鹿\"}},"
                        + " {\"user\": {\"userId\": 20001, \"nickname\": \"省钱小能手\"}, \"stat\": {\"partCount\": 3, \"rank\": 2}}],"));
        Activity detail = detail(1100L);
        String ranks = Account.awaitScreen(detail, "新来的小鹿");
        assertTrue(ranks, ranks.contains("新来的小鹿") && ranks.contains("3个抽奖码"));
    }

    /** A drawn lottery's winner list shows a winner whose entry has no stat. */
    @Test
    public void winnerEntryWithoutStat() throws IOException {
        Backends.answer(folder.newFolder("backend"), "app_v2_lottery_detail@lotteryId=1101.json",
                Backends.dataText("app_v2_lottery_detail@lotteryId=1101.json").replaceFirst("\"data\": \\{",
                        "\"data\": {\"ranking\": [{\"user\": {\"userId\": 20005, \"nickname\": \"新来的小鹿\"}}],"));
        Activity detail = detail(1101L);
        assertTrue(Account.awaitScreen(detail, "新来的小鹿").contains("新来的小鹿"));
    }

    /** 预约抽奖 on an upcoming lottery that the server refuses (app/v2/lottery/join answers an error) shows the server's message. */
    @Test
    public void joinUpcomingRefusedShowsMessage() throws IOException {
        Backends.answer(folder.newFolder("backend"), "app_v2_lottery_active.json", "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[]}",
                "app_v2_lottery_join.json", "{\"code\":\"-1\",\"errmsg\":\"活动太火爆，请稍后再试\"}");
        Activity hall = hall();
        Account.awaitScreen(hall, "预约抽奖");
        ((ViewGroup) hall.findViewById(R.id.ll_luck)).getChildAt(0).findViewById(R.id.rtv_join).performClick();
        String req = Account.awaitRequest("app/v2/lottery/join");
        assertTrue(req, req != null && req.contains("1102"));
        assertEquals("活动太火爆，请稍后再试", Account.awaitToast("活动太火爆，请稍后再试"));
    }

    /** A hall card's barrage of joined users holds only those still crossing it (one every 5.5 s for 10 s each: at most two), however long the hall stays open. */
    @Test
    public void hallBarrageDropsUsersThatHaveCrossed() {
        Activity hall = hall();
        Account.awaitScreen(hall, "无线蓝牙耳机 主动降噪款");
        ViewGroup dm = ((ViewGroup) hall.findViewById(R.id.ll_luck)).getChildAt(0).findViewById(R.id.dmparent);
        Screens.idle(30000);
        assertTrue("users held: " + dm.getChildCount(), dm.getChildCount() <= 2);
    }
}
