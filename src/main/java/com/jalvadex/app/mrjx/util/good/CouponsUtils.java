/*
 * Reads the first coupon of a Goods object to decide whether a coupon or seckill price should be
 * shown and what discount text to display. The public checks tolerate a null goods, an empty
 * coupon list and a null first coupon. The discount text is stored back into the goods object once
 * computed.
 */
package com.jalvadex.app.mrjx.util.good;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.commonutils.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class CouponsUtils {


    private static boolean isValid(Goods goods) {
        boolean isValid = false;
        // Only the first coupon's end date counts; it is parsed as year-month-day and compared
        // with today by year, then month, then day, ignoring time of day.
        if (goods.isValid && goods.coupons != null && goods.coupons.size() > 0 && !TextUtils.isEmpty(goods.coupons.get(0).endDate)) {

            Date date = TimeUtil.getDateByFormat(goods.coupons.get(0).endDate, TimeUtil.dateFormatYMD);
            Calendar cal = Calendar.getInstance();

            //当前日期
            int y2 = cal.get(Calendar.YEAR);
            int mon2 = cal.get(Calendar.MONTH) + 1;  //月份需要加一，从0开始的
            int day2 = cal.get(Calendar.DAY_OF_MONTH);

            //期限日期
            cal.setTime(date);
            int y3 = cal.get(Calendar.YEAR);
            int mon3 = cal.get(Calendar.MONTH) + 1;
            int day3 = cal.get(Calendar.DAY_OF_MONTH);
            // The end day is inclusive: with equal year and month, today's day 15 against end day
            // 15 gives true, day 16 gives false.
            if (y2 < y3) {
                isValid = true;
            } else if (y2 == y3) {
                if (mon2 < mon3) {
                    isValid = true;
                } else if (mon2 == mon3) {
                    if (day2 <= day3) {
                        isValid = true;
                    }
                }
            }
        }
        return isValid;
    }

    public static boolean isShow(Goods goods) {
        return goods != null && goods.coupons != null && goods.coupons.size() > 0&&goods.coupons.get(0)!=null&&goods.coupons.get(0).discount>0;
    }

    public static String disc(Goods goods) {
        if (goods != null && !TextUtils.isEmpty(goods.discountStr)) {
            return goods.discountStr;
        } else {
            if(goods != null && goods.coupons != null && goods.coupons.size() > 0&&goods.coupons.get(0)!=null&&goods.coupons.get(0).discount>0) {
                // Caching means later calls return this text even if the coupons change.
                goods.discountStr=String.valueOf(goods.coupons.get(0).discount);
                return goods.discountStr;
            }else {
                return "";
            }
        }

    }
    public static boolean isShowSeckill(Goods goods){
        return goods!=null&&goods.isSeckill()&&goods.price!=goods.originPrice;
    }
}
