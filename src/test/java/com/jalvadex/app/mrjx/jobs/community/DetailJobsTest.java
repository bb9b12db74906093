package com.jalvadex.app.mrjx.jobs.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The article, ZHM and shaidan details, the shaidan list and the comments page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailJobsTest {

    @After
    public void leaveApp() {
        Screens.closeAll();
    }

    /** Opens the feed row showing the text from the 种草 tab and returns the screen it starts. */
    private static Activity openFromFeed(String text, String screen) throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Community.click(main.findViewById(R.id.zhm));
        Community.clickText(main.getWindow().getDecorView(), text);
        return Community.open(screen);
    }

    /** The article detail shows app/article/detail; a like reaches app/article/like and says 点赞成功; a comment is posted. */
    @Test
    public void articleDetailLikeAndComment() throws Exception {
        Activity detail = openFromFeed("夏天必备的五款清凉好物推荐", "ArticleDetailActivity");
        String shown = Screens.shown(detail);
        assertTrue(shown, shown.contains("夏天必备的五款清凉好物推荐"));
        assertTrue(Community.lastBody("app/article/detail").contains("articleId=1000"));
        android.widget.ImageView share = detail.findViewById(R.id.gd_toolbar).findViewById(R.id.iv_share);
        assertTrue("the share mark is drawn in the toolbar", share.getDrawable() != null
                && Screens.holds(detail.findViewById(R.id.gd_toolbar), share));
        Screens.touch(share);
        Community.idle(1000);
        assertTrue("tapping it opens the share sheet", Screens.dialog(detail, com.jalvadex.app.mrjx.widget.jtdialog.ArticleShareFragment.class) != null);
        Screens.dialog(detail, com.jalvadex.app.mrjx.widget.jtdialog.ArticleShareFragment.class).dismiss();
        Community.idle(500);

        android.view.View bar = detail.findViewById(R.id.v_bot);
        assertTrue("the like button holds its icon and count", Screens.holds(bar.findViewById(R.id.v_like), bar.findViewById(R.id.iv_like))
                && Screens.holds(bar.findViewById(R.id.v_like), bar.findViewById(R.id.tv_like)));
        assertTrue(Screens.texts(bar).toString(), Screens.texts(bar).containsAll(java.util.Arrays.asList("商品", "分享")));
        assertTrue("the comments lie in their card", Screens.holds(detail.findViewById(R.id.cv_root_comment), detail.findViewById(R.id.rv_comments)));
        Community.click(bar.findViewById(R.id.v_like));
        assertTrue(Community.lastBody("app/article/like").contains("articleId=1000"));
        assertEquals("点赞成功", Screens.toast());

        Community.click(detail.findViewById(R.id.v_bot_input));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the comment bar lies on the sheet's backdrop", Screens.holds(dialog.findViewById(R.id.root), dialog.findViewById(R.id.et_push_comment))
                && Screens.onScreen(dialog.findViewById(R.id.v_send)));
        ((EditText) dialog.findViewById(R.id.et_push_comment)).setText("很实用");
        Community.click(dialog.findViewById(R.id.v_send));
        String post = Community.lastBody("app/comment/post");
        assertTrue(post, post != null && post.contains("articleId=1000") && post.contains("%E5%BE%88%E5%AE%9E%E7%94%A8"));
    }

    /** Each comment posted on an article raises the count in its bottom bar by one. */
    @Test
    public void articleCommentCountPerPost() throws Exception {
        Activity detail = openFromFeed("夏天必备的五款清凉好物推荐", "ArticleDetailActivity");
        android.widget.TextView count = detail.findViewById(R.id.v_bot).findViewById(R.id.tv_comment);
        assertEquals("12", count.getText().toString());
        for (String text : new String[] {"很实用", "已收藏"}) {
            Community.click(detail.findViewById(R.id.v_bot_input));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_push_comment)).setText(text);
            Community.click(dialog.findViewById(R.id.v_send));
            Community.idle(1000);
        }
        assertEquals("14", count.getText().toString());
    }

    /** A ZHM-type article opens ZHMDetailActivity with the article, its shaidan samples and the JD comments. */
    @Test
    public void zhmDetail() throws Exception {
        Activity detail = openFromFeed("厨房收纳小技巧", "ZHMDetailActivity");
        assertTrue(Screens.shown(detail), Community.shows(detail, "厨房收纳小技巧，空间翻倍不是梦") && Community.shows(detail, "商品评价"));
        assertTrue(Community.lastBody("app/article/detail").contains("articleId=1001"));
        assertTrue(Community.requests("app/user/order/listByArticleId").size() > 0);
        assertTrue("the bottom bar shows", Screens.onScreen(detail.findViewById(R.id.v_bot).findViewById(R.id.v_like)));
        assertTrue("the buy button holds its words", Screens.holds(detail.findViewById(R.id.v_bot).findViewById(R.id.v_buy), detail.findViewById(R.id.v_bot).findViewById(R.id.tv_buy)));
        android.view.ViewGroup thumbs = detail.findViewById(R.id.ll_zhm_topics);
        assertTrue("the shaidan thumbnails stand in one row in their scroll view", thumbs.getChildCount() == 2
                && Screens.holds(detail.findViewById(R.id.hsv_zhm_topics), thumbs.getChildAt(0)) && Screens.holds(detail.findViewById(R.id.hsv_zhm_topics), thumbs.getChildAt(1))
                && thumbs.getChildAt(1).getTop() == thumbs.getChildAt(0).getTop());
        Community.click(thumbs.getChildAt(0));
        Activity list = Community.open("ShaidanNewListActivity");
        assertTrue(Community.lastBody("app/user/order/listByArticleId").contains("articleId=1001"));
        android.view.View row = Community.find(list.getWindow().getDecorView(), "爱购物的小猫");
        assertTrue("the shaidan list lies in its scroll view, on screen", row != null && Screens.holds(list.findViewById(R.id.nsv), row) && Screens.holds(list.findViewById(R.id.pager), row) && Screens.onScreen(row));
        assertTrue("its back mark stands in the bar, on screen", Screens.holds(list.findViewById(R.id.appbar), list.findViewById(R.id.iv_back)) && Screens.onScreen(list.findViewById(R.id.iv_back)));
        assertTrue("the list ends within the screen", Screens.onScreen(list.findViewById(R.id.nsv)));
        android.widget.TextView likes = list.findViewById(R.id.tv_thumb_num);
        assertTrue("the like count reads on its ground", likes.isShown() && Screens.readable(likes));
    }

    /** A shaidan row opens ShaidanDetailActivity with app/user/order/commentDetail; a like reaches commentLike. */
    @Test
    public void shaidanDetailLike() throws Exception {
        Activity detail = openFromFeed("这次活动价太香了", "ShaidanDetailActivity");
        assertTrue(Screens.shown(detail), Community.shows(detail, "夏季纯棉短袖T恤"));
        assertTrue("the bottom bar shows", Screens.onScreen(detail.findViewById(R.id.v_bot).findViewById(R.id.v_like)));
        Community.click(detail.findViewById(R.id.v_bot).findViewById(R.id.v_like));
        assertTrue(Community.requests("app/user/order/commentLike").size() > 0);
        assertEquals("点赞成功", Screens.toast());
    }

    /** A SHAIDAN-type article opens ShaidanListActivity, which pages app/article/detailByPage. */
    @Test
    public void shaidanList() throws Exception {
        Activity list = openShaidanList();
        assertTrue(Community.lastBody("app/article/detailByPage").contains("articleId=1000"));
        assertTrue(Screens.shown(list), Community.shows(list, "#入手一周的真实体验#"));
        assertTrue("the title shows in the header", Screens.holds(list.findViewById(R.id.appbar), list.findViewById(R.id.tv_title)));
        assertTrue("the back mark stands whole in its bar", Screens.holds(list.findViewById(R.id.fl_top), list.findViewById(R.id.iv_back)));
        ((com.google.android.material.appbar.AppBarLayout) list.findViewById(R.id.appbar)).setExpanded(false, false);
        Screens.idle(500);
        assertTrue("with the header folded, the list ends within the screen", Screens.onScreen(list.findViewById(R.id.nsv)));
    }

    /**
     * The article's comment button opens JTCommentActivity, which asks app/comment/list for the article's
     * comments and lists them.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void commentsPage() throws Exception {
        Activity detail = openFromFeed("夏天必备的五款清凉好物推荐", "ArticleDetailActivity");
        Community.click(detail.findViewById(R.id.v_comment));
        Activity comments = Community.open("JTCommentActivity");
        assertTrue("the back mark draws, readable on its white ground", Screens.readsOnWhite(comments.findViewById(R.id.iv_back)));
        assertTrue(Screens.shown(comments), Community.shows(comments, "所有评价"));
        String list = Community.lastBody("app/comment/list");
        assertTrue(list, list != null && list.contains("=1000"));
        assertTrue(Screens.shown(comments), Community.shows(comments, "写得真好，收藏了！"));
        android.view.ViewGroup box = comments.findViewById(R.id.ll_children);
        android.view.ViewGroup replies = box.findViewById(R.id.ll_comment_children);
        assertTrue("a reply lies in its comment's reply box", replies != null && replies.getChildCount() > 0 && Screens.holds(box, replies.getChildAt(0)));
        assertTrue(Screens.shown(comments), Screens.texts(comments.findViewById(R.id.v_sku_jd)).containsAll(java.util.Arrays.asList("详情", "领券")));
        android.widget.TextView more = comments.findViewById(R.id.iv_ac_more);
        assertEquals("更多", more.getText().toString());
        Community.click(more);
        Dialog handle = ShadowDialog.getLatestDialog();
        assertEquals("the sheet lies on its backdrop", java.util.Arrays.asList("回复", "取消"), Screens.texts(handle.findViewById(R.id.root)));
    }

    /** A recommended topic opened in the same list screen, its first page empty, shows no shaidans of the topic before. */
    @Test
    public void recommendedTopicWithoutShaidans() throws Exception {
        Backends.answer(java.nio.file.Files.createTempDirectory("backend").toFile(),
                "app_article_detailByPage@articleId=1001.json", "{\"code\":\"0\",\"errmsg\":\"\",\"data\":[],\"hasMore\":false}");
        try {
            Activity list = openShaidanList();
            assertTrue(Screens.shown(list), !Community.shows(list, "暂无晒单"));
            Zhm other = new Zhm();
            other.articleId = 1001L;
            other.type = 3;
            other.title = "厨房收纳小技巧，空间翻倍不是梦";
            com.jalvadex.app.mrjx.ui.shaidan.act.ShaidanListActivity.startAction(list, other);
            android.content.Intent again = Screens.nextIntent();
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(list, "onNewIntent",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, again));
            Community.idle(3000);
            assertTrue(Community.lastBody("app/article/detailByPage").contains("articleId=1001"));
            assertTrue(Screens.shown(list), Community.shows(list, "暂无晒单"));
        } finally {
            System.clearProperty(com.jalvadex.app.mrjx.stub.BackendStandIn.DATA_PROPERTY);
        }
    }

    /** Opens the SHAIDAN-type article 1000 signed in, which leads to ShaidanListActivity. */
    private static Activity openShaidanList() throws Exception {
        Backends.signIn();
        MainActivity main = Community.startApp();
        Zhm zhm = new Zhm();
        zhm.articleId = 1000L;
        zhm.type = 3;
        zhm.title = "入手一周的真实体验";
        ArticleDetailActivity.startAction(main, zhm);
        return Community.open("ShaidanListActivity");
    }
}
