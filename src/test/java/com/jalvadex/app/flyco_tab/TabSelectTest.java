package com.jalvadex.app.flyco_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.list.act.DTKListActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped tab reaches the screen's OnTabSelectListener, which turns its pager to that page. */
@RunWith(RobolectricTestRunner.class)
public class TabSelectTest {

    @Before
    public void backend() {
        BackendStandIn.start();
    }

    private static TextView tab(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = tab(((ViewGroup) root).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void segmentTabOfTheTakeawayScreenTurnsItsPageAndColours() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WMActivity.class).putExtra("INTENT_REQ_ADDRESS", 0);
        Activity activity = Robolectric.buildActivity(WMActivity.class, intent).setup().get();
        View tabs = activity.findViewById(R.id.tabs);
        tab(tabs, "饿了么外卖").performClick();
        Screens.idle(500);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(Color.parseColor("#FF5CB5FF"), ((ColorDrawable) activity.findViewById(R.id.root).getBackground()).getColor());
        assertEquals(Color.parseColor("#FF0096FE"), tab(tabs, "饿了么外卖").getCurrentTextColor());
    }

    @Test
    public void slidingTabOfTheRankListTurnsItsPager() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTKListActivity.class).putExtra("INTENT_TITLE", 41);
        Activity activity = Robolectric.buildActivity(DTKListActivity.class, intent).setup().get();
        TextView second = null;
        for (int i = 0; i < 1000 && second == null; i++) {
            Screens.idle(100);
            second = tab(activity.findViewById(R.id.tabs), "新品榜");
        }
        assertNotNull("the tabs from app/bhztc/actInfo", second);
        second.performClick();
        Screens.idle(500);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
    }
}
