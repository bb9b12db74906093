package com.jalvadex.app.mrjx.util;

import com.jalvadex.app.mrjx.bean.svo.NoticeDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 日期条目: week 为 "周一".."周日", month 为 "MM.dd". date 为 null 时返回 null.
     */
    public static NoticeDate createDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        NoticeDate noticeDate = new NoticeDate();
        noticeDate.setWeek(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        noticeDate.setMonth(new SimpleDateFormat("MM.dd", Locale.CHINA).format(date));
        return noticeDate;
    }
}
