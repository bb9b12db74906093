package com.jalvadex.commonutils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具。服务端时间字符串一般为 dateFormatYMDHMS 或 dateFormatYMD 格式。
 */
public class TimeUtil {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatYMDofChinese = "yyyy年MM月dd日";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 按format解析，空串或解析失败返回null
     */
    public static Date getDateByFormat(String date, String format) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format)) return null;
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按format解析成毫秒，空串或解析失败返回0
     */
    public static long getDatelongMills(String format, String date) {
        Date d = getDateByFormat(date, format);
        return d != null ? d.getTime() : 0;
    }

    /**
     * 毫秒按format格式化
     */
    public static String formatData(String format, long millis) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 把时间字符串(dateFormatYMDHMS或dateFormatYMD)转成format格式，无法解析时原样返回
     */
    public static String formatData(String date, String format) {
        Date d = parse(date);
        return d != null ? new SimpleDateFormat(format, Locale.getDefault()).format(d) : date;
    }

    /**
     * 中文日期：今年的显示"MM月dd日"，其他年份"yyyy年MM月dd日"；无法解析时原样返回，null返回""
     */
    public static String chineseDate(String date) {
        if (date == null) return "";
        Date d = parse(date);
        if (d == null) return date;
        Calendar then = Calendar.getInstance();
        then.setTime(d);
        String format = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                ? "MM月dd日" : dateFormatYMDofChinese;
        return new SimpleDateFormat(format, Locale.getDefault()).format(d);
    }

    /**
     * 相对时间，见lightTime(long)；无法解析时原样返回，null返回""
     */
    public static String lightTime(String date) {
        if (date == null) return "";
        Date d = parse(date);
        return d != null ? lightTime(d.getTime()) : date;
    }

    /**
     * 相对时间：1分钟内"刚刚"，1小时内"x分钟前"，今天"x小时前"，昨天"昨天 HH:mm"，
     * 7天内"x天前"，今年"MM-dd"，更早"yyyy-MM-dd"
     */
    public static String lightTime(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        long todayStart = dayStart(now);
        if (millis >= todayStart) return diff / HOUR + "小时前";
        if (millis >= todayStart - DAY) return "昨天 " + formatData(dateFormatHM, millis);
        if (millis >= todayStart - 6 * DAY) return Math.round((todayStart - dayStart(millis)) / (double) DAY) + "天前";
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return formatData("MM-dd", millis);
        }
        return formatData(dateFormatYMD, millis);
    }

    /**
     * 钱包记录时间："yyyy-MM-dd HH:mm"；无法解析时原样返回
     */
    public static String walletTime(String date) {
        return formatData(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 当前日期的字段：0 年，1 月(从0开始)，2 日
     */
    public static int year(int type) {
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case 0:
                return calendar.get(Calendar.YEAR);
            case 1:
                return calendar.get(Calendar.MONTH);
            case 2:
                return calendar.get(Calendar.DAY_OF_MONTH);
            default:
                return 0;
        }
    }

    /**
     * 距离date(按format解析)还有几天，按自然日计；已到或无法解析时返回""
     */
    public static String remainingDays(String date, String format) {
        Date d = getDateByFormat(date, format);
        return d != null ? remainingDays(d.getTime()) : "";
    }

    /**
     * 距离millis还有几天；format决定比较的精度(如dateFormatYMD按天)
     */
    public static String remainingDays(Long millis, String format) {
        if (millis == null) return "";
        Date d = getDateByFormat(formatData(format, millis), format);
        return d != null ? remainingDays(d.getTime()) : "";
    }

    private static String remainingDays(long target) {
        long days = Math.round((dayStart(target) - dayStart(System.currentTimeMillis())) / (double) DAY);
        return days > 0 ? String.valueOf(days) : "";
    }

    private static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static Date parse(String date) {
        Date d = getDateByFormat(date, dateFormatYMDHMS);
        return d != null ? d : getDateByFormat(date, dateFormatYMD);
    }
}
