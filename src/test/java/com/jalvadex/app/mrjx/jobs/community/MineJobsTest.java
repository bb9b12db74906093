package com.jalvadex.app.mrjx.jobs.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.mime.act.ClickSKUActivity;
import com.jalvadex.app.mrjx.ui.mime.act.CollectActivity;
import com.jalvadex.app.mrjx.ui.mime.act.CommentActivity;
import com.jalvadex.app.mrjx.ui.mime.act.MimeZhmActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My publications, my comments, the browsing footprint and the collection, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineJobsTest {

    @org.junit.Rule
    public org.junit.rules.TemporaryFolder folder = new org.junit.rules.TemporaryFolder();

    @After
    public void leaveApp() {
        Screens.closeAll();
        System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
    }

    /**
     * Signs in and starts the mine grid's entry as MimePresenter.startAct does for its title.
     */
    private static Activity openFromMine(String title, String screen) throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        if (title.equals("我的发布")) MimeZhmActivity.startAction(main, 1);
        else if (title.equals("我的评论")) CommentActivity.startAction(main);
        else if (title.equals("浏览记录")) ClickSKUActivity.startAction(main);
        return Community.open(screen);
    }

    /** 我的发布 opens MimeZhmActivity listing the user's articles (app/article/list) and shaidans. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void myPublications() throws Exception {
        Activity screen = openFromMine("我的发布", "MimeZhmActivity");
        assertTrue(Screens.shown(screen), Community.shows(screen, "夏天必备的五款清凉好物推荐"));
        assertTrue(Community.requests("app/article/list").size() > 0);
        assertTrue("back is in the top bar", Community.above(screen.findViewById(R.id.iv_back), screen.findViewById(R.id.vp)));
        android.view.View card = screen.findViewById(R.id.cv_order_sku);
        android.view.View goods = card.findViewById(R.id.tv_order_sku_title);
        assertTrue("a shaidan's goods card holds the goods", goods != null && Screens.holds(card, goods));
        assertTrue(Screens.shown(screen), Community.shows(screen, "编辑"));
        Community.click(screen.findViewById(R.id.iv_ac_more));
        android.app.Dialog delete = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("the delete sheet lies on its backdrop", java.util.Arrays.asList("删除", "取消"), Screens.texts(delete.findViewById(R.id.root)));
        delete.dismiss();
        Community.click(screen.findViewById(R.id.v_edit));
        Activity editor = Community.open("PubShaidanActivity");
        // the stand-in answers app/tag/listTopic with a full page of 20 topics and the search for 咖啡 with its match
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"name\":\"话题").append(i).append("\",\"id\":").append(400 + i).append(",\"type\":1}");
        Backends.answer(folder.newFolder("backend"), "app_tag_listTopic.json", "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[" + page + "],\"total\":20,\"hasMore\":true}",
                "app_tag_search@keyword=" + java.net.URLEncoder.encode("咖啡", "UTF-8") + ".json",
                "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[{\"name\":\"咖啡探店\",\"id\":500,\"type\":1}]}");
        Community.click(editor.findViewById(R.id.v_choose_topic));
        Activity topics = Community.open("ChooseTopicListActivity");
        android.view.View back = topics.findViewById(R.id.iv_back);
        assertTrue("the chooser's back mark lies in its bar, above the search field", Screens.holds(topics.findViewById(R.id.toolbar), back)
                && Community.above(back, topics.findViewById(R.id.et_search)));
        android.view.View clear = topics.findViewById(R.id.iv_clear);
        assertTrue("no clear mark on the empty search field", !clear.isShown());
        android.widget.EditText field = topics.findViewById(R.id.et_search);
        field.setText("居家");
        Community.idle(1000);
        assertTrue("typed words bring a clear mark that draws", clear.isShown() && Screens.drawsItself(clear));
        int[] f = new int[2], c = new int[2];
        field.getLocationOnScreen(f);
        clear.getLocationOnScreen(c);
        assertTrue("the clear mark stands in the field's row, right of it", !Community.above(field, clear)
                && !Community.above(clear, field) && c[0] >= f[0] + field.getWidth());
        android.view.View sure = topics.findViewById(R.id.v_sure), found = topics.findViewById(R.id.v_keyword);
        int[] s = new int[2];
        sure.getLocationOnScreen(s);
        assertTrue("under a page of 20 topics that scrolls, 确定 stands within the window", Community.find(topics.findViewById(R.id.sv_success), "话题1") != null
                && topics.findViewById(R.id.rv_sku).canScrollVertically(1) && sure.isShown() && s[1] + sure.getHeight() <= topics.getWindow().getDecorView().getHeight());
        field.setText("咖啡");
        Community.idle(1000);
        assertTrue("a typed word's match is shown", found.isShown() && found.getHeight() > 0 && Community.find(found, "咖啡探店") != null);
    }

    /** Refreshed when the user's articles are all gone, 我的发布 drops the old rows and says none are published. */
    @Test
    public void refreshToNoPublications() throws Exception {
        Activity screen = openFromMine("我的发布", "MimeZhmActivity");
        androidx.fragment.app.Fragment page = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalvadex.app.mrjx.ui.mime.frg.MimeZhmFragment) page = f;
        }
        assertTrue(Screens.shown(screen), page != null && Community.reveal(page.getView(), "夏天必备的五款清凉好物推荐") != null);
        Backends.answer(folder.newFolder("backend"), "app_article_list.json", "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[],\"total\":0,\"hasMore\":false}");
        Community.findByClass(page.getView(), com.aspsine.irecyclerview.IRecyclerView.class).setRefreshing(true);
        Community.idle(2000);
        String shown = String.join("|", Screens.texts(page.getView()));
        assertTrue(shown, !shown.contains("夏天必备的五款清凉好物推荐") && shown.contains("暂未发表"));
    }

    /** 我的评论 lists app/comment/listMy; a row opens its article. */
    @Test
    public void myComments() throws Exception {
        Activity screen = openFromMine("我的评论", "CommentActivity");
        assertTrue(Screens.shown(screen), Community.shows(screen, "写得真好，收藏了！"));
        assertTrue(Community.requests("app/comment/listMy").size() > 0);
    }

    /** 浏览记录 lists app/user/skuBrowseHistory, its marks readable; a goods row opens its detail. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void footprint() throws Exception {
        Activity screen = openFromMine("浏览记录", "ClickSKUActivity");
        assertTrue(Screens.shown(screen), Community.shows(screen, "夏季纯棉短袖T恤"));
        android.widget.TextView mark = Community.reveal(screen.getWindow().getDecorView(), "京东自营");
        assertTrue("the 京东自营 mark reads on its ground", mark != null && Screens.contrast(mark) >= 3);
        android.widget.TextView seckill = Community.reveal(screen.getWindow().getDecorView(), "秒杀中");
        assertTrue("the 秒杀中 mark reads on its ground, right of its left mark", seckill != null && Screens.contrast(seckill) >= 3
                && seckill.getTop() == ((android.view.View) seckill.getParent()).findViewById(R.id.left_mark).getTop());
        Community.clickText(screen.getWindow().getDecorView(), "夏季纯棉短袖T恤");
        assertTrue(Community.started("GoodDetailActivity"));
    }

    /** A footprint page holding an empty entry still lists its goods. */
    @Test
    public void footprintWithEmptyEntry() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_user_skuBrowseHistory.json",
                Backends.dataText("app_user_skuBrowseHistory.json").replaceFirst("\"data\": \\[", "\"data\": [null,"));
        Activity screen = openFromMine("浏览记录", "ClickSKUActivity");
        assertTrue(Screens.shown(screen), Community.shows(screen, "夏季纯棉短袖T恤"));
    }

    /** The collection (not in the mine grid; started by CollectActivity.startAction) lists app/user/listCollect. */
    @Test
    public void collection() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        CollectActivity.startAction(main);
        Activity screen = Community.open("CollectActivity");
        String shown = Screens.shown(screen);
        assertTrue(shown, shown.contains("夏季纯棉短袖T恤"));
        assertTrue(Community.lastBody("app/user/listCollect").contains("stub-session-0001"));
        Community.clickText(screen.getWindow().getDecorView(), "夏季纯棉短袖T恤");
        assertTrue(Community.started("GoodDetailActivity"));
    }
}
