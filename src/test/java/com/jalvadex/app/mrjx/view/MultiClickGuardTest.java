package com.jalvadex.app.mrjx.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.enums.MainType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's bottom bar (MainBottomView on MutiClickListener): a tap chooses the tab, a
 * second tap within 300 ms chooses it again as a double tap (refresh), further quick taps are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiClickGuardTest {

    @Test
    public void quickSecondTapIsADoubleTapAndFurtherQuickTapsAreDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainBottomView bottom = new MainBottomView(activity);
        List<String> chosen = new ArrayList<>();
        bottom.setOnChooseItemListener((type, twice) -> chosen.add(type + (twice ? " double" : "")));
        View zhm = bottom.findViewById(R.id.zhm);
        int type = MainType.ZHM.getType();

        zhm.performClick();
        Screens.idle(100);
        zhm.performClick();
        Screens.idle(100);
        zhm.performClick();
        assertEquals(List.of(type + "", type + " double"), chosen);

        Screens.idle(500);
        zhm.performClick();
        assertEquals(List.of(type + "", type + " double", type + ""), chosen);
    }
}
