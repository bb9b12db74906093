package com.jalvadex.app.mrjx.util;

import static org.junit.Assert.assertEquals;

import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.NoticeDate;
import com.jalvadex.app.mrjx.ui.notice.module.NoticePushModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notice screen's day strip (NoticePushModel.listDate, formatted by DateUtils): yesterday to five days on, today selected. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void dayStripShowsWeekdayAndMonthDotDayFromYesterdayWithTodaySelected() {
        AtomicReference<List<NoticeDate>> got = new AtomicReference<>();
        new NoticePushModel().listDate().subscribe(got::set);
        for (int i = 0; i < 1000 && got.get() == null; i++) Screens.idle(100);

        List<String> expected = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        for (int n = 0; n < 7; n++) {
            expected.add("周" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1) + " "
                    + String.format("%02d.%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
                    + (n == 1 ? " selected" : ""));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<String> shown = new ArrayList<>();
        for (NoticeDate d : got.get()) shown.add(d.getWeek() + " " + d.getMonth() + (d.isSelect() ? " selected" : ""));
        assertEquals(expected, shown);
    }
}
