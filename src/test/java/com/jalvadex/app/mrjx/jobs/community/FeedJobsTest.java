package com.jalvadex.app.mrjx.jobs.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.view.zhm.ZhmFeaturedItemView;
import com.jalvadex.app.mrjx.view.ztc.ZTCHeaderView;
import com.jalvadex.app.mrjx.view.zhm.ZhmFeaturedMoreView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The ZHM and ZCQ tabs, their feeds and the topic screens they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedJobsTest {

    @After
    public void leaveApp() {
        Screens.closeAll();
    }

    /** The 种草 tab lists the keyword tabs and the recommend feed (type 2); an article row opens its detail. */
    @Test
    public void zhmTabFeedOpensArticle() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zhm));
        assertTrue(Screens.shown(main), Community.shows(main, "居家好物") && Community.shows(main, "夏天必备的五款清凉好物推荐"));
        assertTrue(Community.lastBody("app/zhm/list").contains("type=2"));
        View page = main.findViewById(R.id.vp_zhm);
        View root = page.findViewById(R.id.root);
        assertTrue("root holds the tag tabs and their feed", Screens.holds(root, page.findViewById(R.id.tabs_cate_item))
                && Screens.holds(root, page.findViewById(R.id.vp_cate_item)));
        View zhmRow = (View) Community.reveal(main.getWindow().getDecorView(), "厨房收纳小技巧").getParent();
        View avatar = zhmRow.findViewById(R.id.v_zhm_avator);
        assertTrue("the avatar lies in its rounding card", Screens.holds(avatar.findViewById(R.id.cv_circle), avatar.findViewById(R.id.iv_circle_avator)));
        assertTrue("a tag's name lies on its background", Screens.holds(zhmRow.findViewById(R.id.v_tag_bg), zhmRow.findViewById(R.id.tv_zhm_tag)));
        Community.clickText(main.getWindow().getDecorView(), "夏天必备的五款清凉好物推荐");
        Community.open("ArticleDetailActivity");
    }

    /** The 种草 tab's 更多 opens the group panel over the page; a tag chosen there and 确定 switch the feed to that tag. */
    @Test
    public void zhmTabTagPanel() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zhm));
        TextView more = main.findViewById(R.id.iv_topic_more);
        assertEquals("更多", more.getText().toString());
        Community.click(more);
        View panel = main.findViewById(R.id.v_anim_cate);
        TextView sure = panel.findViewById(R.id.v_sure);
        assertEquals("重置", ((TextView) panel.findViewById(R.id.v_reset)).getText().toString());
        assertEquals("确定", sure.getText().toString());
        assertTrue("the panel's buttons show", Screens.onScreen(sure));
        android.graphics.drawable.Drawable sheet = ((View) sure.getParent()).getBackground();
        assertTrue("the panel hides the feed under it", sheet != null && sheet.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        Community.clickText(panel, "数码测评");
        Community.click(sure);
        assertTrue(Community.lastBody("app/zhm/list").contains("tagId=301"));
    }

    /**
     * A shaidan group of the 种草 feed shows as such (title, text, the "+N" count of further pictures, the
     * goods); its thumb likes the shaidan through app/user/order/commentLike.
     */
    @Test
    public void shaidanGroupInFeed() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zhm));
        TextView title = Community.reveal(main.getWindow().getDecorView(), "耳机晒单：通勤神器");
        assertTrue(Screens.shown(main), title != null);
        View row = (View) title.getParent();
        String shown = String.join("|", Screens.texts(row));
        assertTrue(shown, shown.contains("降噪效果明显") && shown.contains("+2") && shown.contains("[京东] 无线蓝牙耳机"));
        Community.click(row.findViewById(R.id.v_thumb));
        assertTrue(Community.lastBody("app/user/order/commentLike").contains("mappingCommentId=1002"));
    }

    /** The 排行榜 page lists the ranks of app/bhztc/list; a rank opens ZTCTopicActivity. */
    @Test
    public void rankPageOpensTopic() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zhm));
        Community.clickText(main.getWindow().getDecorView(), "排行榜");
        Community.idle(2000);
        String shown = Screens.shown(main);
        assertTrue(shown, shown.contains("夏日清凉人气榜"));
        View header = Community.find(main.getWindow().getDecorView(), "夏日清凉人气榜");
        while (!(header instanceof ZTCHeaderView)) header = (View) header.getParent();
        android.view.ViewGroup ranks = header.findViewById(R.id.ll_ztc_header);
        assertTrue("the ranks stand in one row in the header's scroll view", ranks.getChildCount() == 2
                && Screens.holds(header.findViewById(R.id.hsv_ztc_header), ranks.getChildAt(0))
                && ranks.getChildAt(1).getTop() == ranks.getChildAt(0).getTop());
        ViewPager pages = main.findViewById(R.id.vp_zhm);
        pages.setCurrentItem(1, false);
        pages.computeScroll(); // no frames are drawn here, so the tab's smooth scroll to the page ends now
        View page = header;
        while (page.findViewById(R.id.lv_imgs) == null) page = (View) page.getParent();
        ViewGroup goods = page.findViewById(R.id.lv_imgs);
        assertEquals("the first rank row lists its goods", 3, goods.getChildCount());
        for (int i = 0; i < goods.getChildCount(); i++) {
            assertTrue("goods " + i + " of a rank row shows in it", Screens.holds(goods, goods.getChildAt(i))
                    && goods.getChildAt(i).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        Community.clickText(main.getWindow().getDecorView(), "夏日清凉人气榜");
        assertTrue(Community.started("ZTCTopicActivity"));
    }

    /** The login-gated 找草圈 tab shows the header topics and the type-1 feed. */
    @Test
    public void zcqTabShowsTopicsAndFeed() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zcq));
        Community.idle(2000);
        assertTrue(Screens.shown(main), Community.shows(main, "美食分享") && Community.shows(main, "夏天必备的五款清凉好物推荐"));
        assertTrue(Community.lastBody("app/zhm/list").contains("type=1"));
        View card = Community.findByClass(main.getWindow().getDecorView(), ZhmFeaturedItemView.class);
        assertTrue("a topic's name shows on its card", Screens.holds(card.findViewById(R.id.v_featured_item), card.findViewById(R.id.tv_title)));
    }

    /** A header topic opens TopicDetailActivity, which shows the topic and asks app/zhm/list for its feed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topicDetailFromZcq() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zcq));
        Community.idle(2000);
        Community.clickText(main.getWindow().getDecorView(), "美食分享");
        Activity topic = Community.open("TopicDetailActivity");
        assertTrue(Screens.shown(topic), Community.shows(topic, "美食分享") && Community.shows(topic, "88人关注"));
        assertTrue("the topic's feed shows", Screens.onScreen(Community.reveal(topic.getWindow().getDecorView(), "夏天必备的五款清凉好物推荐")));
        assertTrue(Community.lastBody("app/zhm/list").contains("tagId=302"));
        View bar = topic.findViewById(R.id.gd_toolbar), back = bar.findViewById(R.id.iv_back), tabs = topic.findViewById(R.id.tabs);
        assertTrue("the share mark reads on the header", Screens.contrast(bar.findViewById(R.id.iv_share)) >= 3);
        ((AppBarLayout) topic.findViewById(R.id.appbar)).setExpanded(false, false);
        Community.idle(1000);
        assertTrue("after a swipe the back mark stays in the bar, above the tabs and the feed",
                Screens.holds(bar.findViewById(R.id.toolbar), back) && Community.above(back, tabs));
        int[] at = new int[2];
        tabs.getLocationOnScreen(at);
        assertEquals("the header folds down to the bar and its band only", bar.findViewById(R.id.v_top_view).getHeight()
                + topic.getResources().getDimensionPixelSize(R.dimen.qb_px_40), at[1]);
        ImageView share = bar.findViewById(R.id.iv_share);
        assertTrue("the share mark shows a picture", share.getDrawable() != null && Screens.onScreen(share));
        ViewPager vp = topic.findViewById(R.id.vp);
        View page = null;
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).getLeft() == vp.getScrollX()) page = vp.getChildAt(i);
        RecyclerView list = Community.findByClass(page, RecyclerView.class);
        // swiped to its end, the feed asks for its next page and, none coming, shows its end footer; the list's last two rows
        // are the footer's and the load-more one's, so its last row is the one before them
        for (int i = 0; i < 5 && !Screens.onScreen(Community.find(page, "- 到底了 -")); i++) swipeUp(list);
        assertTrue("folded and scrolled to the end, the feed's last row and its end show",
                Screens.onScreen(list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 3))
                        && Screens.onScreen(Community.find(page, "- 到底了 -")));
        assertTrue("folded, no header word lies under the bar's marks", plain(back, bar) && plain(share, bar));
    }

    /** A finger drags up across what shows of the view, from near its bottom to near its top, then lifts; the app then runs. */
    private static void swipeUp(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 16 * i, action, r.exactCenterX(), r.bottom - 10 - (r.height() - 20) * Math.min(i, 10) / 10f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        Community.idle(1000);
    }

    /** Whether the page shows one colour under the mark, the bar drawn away: a ground and nothing on it. */
    private static boolean plain(View mark, View bar) {
        return Arrays.stream(Screens.pixelsWhere(mark, bar)).distinct().count() == 1;
    }

    /** The header's "more" opens the topic directory: groups, then the topics of the first group. */
    @Test
    public void topicDirectory() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zcq));
        Community.idle(2000);
        View more = Community.findByClass(main.getWindow().getDecorView(), ZhmFeaturedMoreView.class);
        assertTrue("the header's more shows", Screens.onScreen(more));
        assertEquals("更多", String.join("|", Screens.texts(more)));
        Community.click(more);
        Activity list = Community.open("ZhmTopicListActivity");
        String shown = Screens.shown(list);
        assertTrue(shown, shown.contains("热门") && shown.contains("数码测评"));
        assertTrue("back is in the top bar", Community.above(list.findViewById(R.id.iv_back), list.findViewById(R.id.tabs)));
        assertTrue(Community.lastBody("app/tag/listTopicByGroupId").contains("10"));
        Community.clickText(list.getWindow().getDecorView(), "数码测评");
        assertTrue(Community.started("TopicDetailActivity"));
    }

    /** The topic screen, recreated as after a configuration change, comes back showing its topic (its feed pages are rebuilt, not lost in a crash). */
    @Test
    public void topicDetailRecreated() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zcq));
        Community.idle(2000);
        Community.clickText(main.getWindow().getDecorView(), "美食分享");
        org.robolectric.android.controller.ActivityController<? extends Activity> topic = Screens.activityController(Screens.nextIntent()).setup();
        Community.idle(3000);
        topic.recreate();
        Community.idle(3000);
        assertTrue(Screens.shown(topic.get()), Community.shows(topic.get(), "美食分享"));
        topic.pause().stop().destroy();
    }
}
