package com.jalvadex.app.mrjx.jobs.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.comment.act.JDCommentActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Section N: the image viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlbumJobsTest {

    @Before
    public void setUp() throws Exception {
        Detail.start();
        Detail.signIn();
    }

    /** N2: a comment picture on the JD comments page opens the image viewer over the screen; back closes the viewer, not the screen. */
    @Test
    public void commentPictureOpensViewerAndBackClosesIt() throws Exception {
        Goods goods = Detail.data("app_v2_goods_list.json", Goods[].class)[0];
        GoodDetailActivity.startAction(RuntimeEnvironment.getApplication(), null, goods);
        Activity detail = Screens.next();
        Screens.idle(3000);
        ((ViewGroup) detail.findViewById(R.id.ll_sku_comments)).getChildAt(0).performClick();
        Activity comments = Robolectric.buildActivity(JDCommentActivity.class, Detail.nextIntent()).setup().get();
        Screens.idle(3000);
        View picture = comments.findViewById(R.id.v_media1);
        assertNotNull("no comment picture", picture);
        picture.performClick();
        Screens.idle(1000);
        View viewer = comments.getWindow().getDecorView().findViewById(R.id.view_image_watcher);
        assertNotNull("no image viewer", viewer);
        assertTrue(viewer.isShown());
        comments.onBackPressed();
        Screens.idle(2000);
        assertFalse("back closed the screen", comments.isFinishing());
        View after = comments.getWindow().getDecorView().findViewById(R.id.view_image_watcher);
        assertTrue("viewer still shown", after == null || !after.isShown());
    }
}
