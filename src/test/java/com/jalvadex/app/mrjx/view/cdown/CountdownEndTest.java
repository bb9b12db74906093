package com.jalvadex.app.mrjx.view.cdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.free.presenter.FreeActionPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The free-order screen's countdown (FreeActionPresenter.adjustTimeUI) counts down and reports its end once. */
@RunWith(RobolectricTestRunner.class)
public class CountdownEndTest {

    @Test
    public void countdownShowsTheTimeLeftAndTellsItsListenerOnceAtZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownView countdown = new CountdownView(activity);
        activity.setContentView(countdown);
        List<CountdownView> ended = new ArrayList<>();
        // 2 s left: the presenter adds one second.
        new FreeActionPresenter().adjustTimeUI(countdown, false, 2, ended::add);
        assertEquals("00:00:03", countdown.getText().toString());
        Screens.idle(1000);
        assertEquals("00:00:02", countdown.getText().toString());
        assertEquals(0, ended.size());
        Screens.idle(3000);
        assertEquals("00:00:00", countdown.getText().toString());
        assertEquals(1, ended.size());
        assertSame(countdown, ended.get(0));
    }
}
