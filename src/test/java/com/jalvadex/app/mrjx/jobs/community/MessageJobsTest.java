package com.jalvadex.app.mrjx.jobs.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.jpush.MyReceiver;
import com.jalvadex.app.mrjx.jpush.PushMessageReceiver;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;

import cn.jpush.android.api.NotificationMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message tab, the unread badges, and pushes arriving and opened through the app's JPush receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageJobsTest {

    @org.junit.Rule
    public org.junit.rules.TemporaryFolder folder = new org.junit.rules.TemporaryFolder();

    @After
    public void leaveApp() {
        Screens.closeAll();
        System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
    }

    /** The message tab lists notices (pType 1); its 评论 page lists comment messages (pType 2). */
    @Test
    public void messageTabListsNoticesAndComments() throws Exception {
        MainActivity main = messageTab();
        String shown = Screens.shown(main);
        assertTrue(shown, shown.contains("欢迎来到京淘，快去看看今日好物吧。"));
        assertTrue("the tab's name is readable", Screens.readable(Community.find(main.getWindow().getDecorView(), "通知")));
        assertTrue(Community.requests("app/user/msg/list").get(0).getBody().clone().readUtf8().contains("pType=1"));
        Community.clickText(main.getWindow().getDecorView(), "评论");
        Community.idle(2000);
        assertTrue(Community.lastBody("app/user/msg/list").contains("pType=2"));
    }

    /**
     * Each kind of notice row holds its words, picture and date in the row (root) that takes the tap, the goods
     * in their card; no placeholder "root" word shows; tapping a lottery notice opens its lottery and marks it read.
     */
    @Test
    public void noticeRows() throws Exception {
        MainActivity main = messageTab();
        View screen = main.getWindow().getDecorView();
        String[] kinds = {"欢迎来到京淘", "预估返现为", "元返现已到账", "提现成功, 可以到微信钱包查看", "免单成功", "抽奖通知", "审核通知"};
        for (String kind : kinds) {
            View row = Community.reveal(screen, kind);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            View root = row.findViewById(R.id.root);
            assertTrue(kind, Screens.holds(root, Community.find(row, kind)));
            assertTrue(kind, Screens.holds(root, row.findViewById(R.id.tv_date)));
            View card = row.findViewById(R.id.cv_good);
            if (card != null) assertTrue(kind, Screens.holds(card, row.findViewById(R.id.tv_title)) && Screens.holds(card, row.findViewById(R.id.iv_img)));
        }
        assertTrue(Screens.shown(main), !Screens.texts(screen).contains("root"));
        Community.clickText(screen, "蓝牙耳机抽奖");
        assertTrue(Community.started("LuckDetailActivity"));
        assertTrue(Community.lastBody("app/user/msg/setReadBy"), Community.lastBody("app/user/msg/setReadBy").contains("msgId=1006"));
    }

    /** The 评论 page shows a reply to me whose own comment is gone, with who replied and what. */
    @Test
    public void replyWithoutItsComment() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_user_msg_list@pType=2.json", "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[{\"msgId\":2000,"
                + "\"type\":3,\"parentType\":2,\"date\":\"2024-06-05 10:00:00\",\"isRead\":false,\"reply\":{\"replyId\":300,\"content\":\"我也想买\","
                + "\"publishDate\":\"2024-06-05 10:00:00\",\"user\":{\"userId\":20002,\"nickname\":\"小鹿\"}}}]}");
        MainActivity main = messageTab();
        Community.clickText(main.getWindow().getDecorView(), "评论");
        Community.idle(2000);
        assertTrue(Screens.shown(main), Community.shows(main, "我也想买") && Community.shows(main, "小鹿 回复 我"));
    }

    /** A lottery notice without its lottery, shown in a row that held one before, shows no other lottery; a tap marks it read. */
    @Test
    public void noticeRowWithoutLottery() throws Exception {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            data.append("{\"msgId\":").append(3000 + i).append(",\"type\":13,\"parentType\":1,\"date\":\"2024-06-03 13:00:00\",\"isRead\":false,"
                    + "\"lottery\":{\"lotteryId\":").append(1200 + i).append(",\"lotteryName\":\"抽奖").append(i).append("\"}},");
        }
        data.append("{\"msgId\":3100,\"type\":12,\"parentType\":1,\"date\":\"2024-06-04 13:00:00\",\"isRead\":false,\"content\":\"这期没有奖品\"}");
        Backends.answer(folder.newFolder("backend"), "app_user_msg_list.json", "{\"code\":\"0\",\"errmsg\":\"\",\"hasMore\":false,\"data\":[" + data + "]}");
        MainActivity main = messageTab();
        View row = Community.reveal(main.getWindow().getDecorView(), "这期没有奖品");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        CharSequence lottery = ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText();
        assertEquals("", lottery.toString());
        Community.click(row.findViewById(R.id.root));
        assertTrue(String.valueOf(Community.lastBody("app/user/msg/setReadBy")), String.valueOf(Community.lastBody("app/user/msg/setReadBy")).contains("msgId=3100"));
    }

    /** A signed-in user's app on its message tab. */
    private static MainActivity messageTab() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.msg));
        return main;
    }

    /** The third tab, whose picture bears its word, opens the push calendar, whose dates stand readable in one row on screen. */
    @Test
    public void pushCalendar() throws Exception {
        MainActivity main = messageTab();
        View screen = main.getWindow().getDecorView();
        View tabs = Community.find(screen, "评论");
        while (!(tabs instanceof com.google.android.material.tabs.TabLayout)) tabs = (View) tabs.getParent();
        View calendar = ((com.google.android.material.tabs.TabLayout) tabs).getTabAt(2).getCustomView();
        android.widget.ImageView word = calendar.findViewById(R.id.iv);
        assertTrue("the tab's word", Screens.onScreen(word) && word.getDrawable().getIntrinsicWidth() > 2 * word.getDrawable().getIntrinsicHeight());
        Community.click(calendar);
        android.view.ViewGroup row = screen.findViewById(R.id.ll_notice_date);
        assertEquals(7, row.getChildCount());
        for (int i = 0; i < row.getChildCount(); i++) {
            View date = row.getChildAt(i);
            assertTrue("date " + i, Screens.onScreen(date) && date.getTop() == row.getChildAt(0).getTop()
                    && Screens.readable(date.findViewById(R.id.tv_item_date_month)));
        }
    }

    /** At start (after the first clipboard pass) a signed-in user's unread count lights the message tab's dot. */
    @Test
    public void unreadBadge() throws Exception {
        Backends.signIn();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", "今天买点什么好"));
        MainActivity main = Community.startApp();
        assertTrue(Community.lastBody("app/user/msg/unReadCount").contains("stub-session-0001"));
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.msg).findViewById(R.id.red).getVisibility());
    }

    /** A notification arriving while the app runs reloads the unread count and the notices. */
    @Test
    public void pushArrives() throws Exception {
        MainActivity main = messageTab();
        int counts = Community.requests("app/user/msg/unReadCount").size();
        int lists = Community.requests("app/user/msg/list").size();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"type\":\"7\",\"content\":\"您有一条新通知\"}";
        new PushMessageReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message);
        Community.idle(3000);
        assertTrue(Community.requests("app/user/msg/unReadCount").size() > counts);
        assertTrue(Community.requests("app/user/msg/list").size() > lists);
    }

    /** The screen a push opening leads to: MainActivity, through SplashActivity when the app's task is not running. */
    private static Activity openedApp() {
        if ("SplashActivity".equals(Community.peek())) {
            Community.open("SplashActivity");
        }
        return Community.open("MainActivity");
    }

    /** Opening an article push (JPush's NOTIFICATION_OPENED intent) fetches the article and opens its detail. */
    @Test
    public void pushOpenedArticle() throws Exception {
        Backends.signIn();
        Community.startApp();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"10\",\"page\":\"zhm\",\"data\":\"1000\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        openedApp();
        assertTrue(Community.lastBody("app/article/detail").contains("articleId=1000"));
        assertTrue(Community.started("ArticleDetailActivity"));
    }

    /** A push with no screen of its own (a plain notice) opens the app on the message tab. */
    @Test
    public void pushOpenedNoticeGoesToMessages() throws Exception {
        Backends.signIn();
        Community.startApp();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"7\",\"content\":\"您有一条新通知\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        Activity screen = openedApp();
        String shown = Screens.shown(screen);
        assertTrue(shown, shown.contains("欢迎来到京淘，快去看看今日好物吧。"));
    }

    /** A push list that holds a null entry still opens the push calendar and shows the other pushes. */
    @Test
    public void pushCalendarWithNullEntry() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_user_msg_pushList.json", "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[null,"
                + "{\"title\":\"今晚八点开抢\",\"body\":\"好物清单\",\"page\":\"h5\",\"createDate\":\"2024-06-01 10:00:00\"}]}");
        MainActivity main = messageTab();
        View tabs = Community.find(main.getWindow().getDecorView(), "评论");
        while (!(tabs instanceof com.google.android.material.tabs.TabLayout)) tabs = (View) tabs.getParent();
        Community.click(((com.google.android.material.tabs.TabLayout) tabs).getTabAt(2).getCustomView());
        Community.idle(2000);
        assertTrue(Screens.shown(main), Community.shows(main, "今晚八点开抢"));
    }
}
