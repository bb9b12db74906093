/*
 * Turns prices and coupon amounts into display text and styles price TextViews. The format
 * overloads pass values to FormatValueUtils; the float one returns its text bare, while the double
 * and String ones prefix "¥ ". The coupon helpers subtract using BigDecimals built from
 * Float.toString and print whole results without a decimal part. The npriceUI and opriceUI methods
 * format a float price, apply colour and size spans, and hide the view when the price is not
 * positive.
 */
package com.jalvadex.app.mrjx.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.commonutils.UIUtils;

import java.math.BigDecimal;

public class PriceFormatUtils {
	public static String format(float value) {
        return FormatValueUtils.formatFloatString(value);
	}

	public static String formatPoint(double value) {
		return FormatValueUtils.formatDoubleString(value);
	}

	public static String format(double value) {
		return "¥ " + FormatValueUtils.formatDoubleString(value);
	}

	public static String format(String value) {
        return "¥ " + FormatValueUtils.formatFloatString(value);
	}

    /**
     * Subtracts price2 from price on the decimal text of each float, so 10.5 minus 3.2 gives
     * exactly 7.3 rather than float noise; showunit appends "元券". A whole difference such as 10.0
     * minus 3.0 compares 7 == 7.0 and prints "7".
     */
    public static String coupons(float price, float price2, boolean showunit) {
        BigDecimal bigDecimal1 = new BigDecimal(Float.toString(price));
        BigDecimal bigDecimal2 = new BigDecimal(Float.toString(price2));

        BigDecimal subtract = bigDecimal1.subtract(bigDecimal2);

        if (showunit) {
            if (subtract.intValue() == subtract.floatValue()) {
                return subtract.intValue() + "元券";
            } else {
                return subtract.floatValue() + "元券";
            }
        } else {
            if (subtract.intValue() == subtract.floatValue()) {
                return String.valueOf(subtract.intValue());
            } else {
                return String.valueOf(subtract.floatValue());
            }
        }
    }

	/**
	 * Behaves like coupons with showunit set to true.
	 */
	public static String coupons(float price, float price2) {
		BigDecimal bigDecimal1 = new BigDecimal(Float.toString(price));
		BigDecimal bigDecimal2 = new BigDecimal(Float.toString(price2));

		BigDecimal subtract = bigDecimal1.subtract(bigDecimal2);

		if (subtract.intValue() == subtract.floatValue()) {
			return subtract.intValue() + "元券";
		} else {
			return subtract.floatValue() + "元券";
		}
	}

    /**
     * Whole differences print as a bare integer; others go through the float format overload,
     * which adds no "¥ " prefix.
     */
    public static String couponContent(float price, float price2) {
        BigDecimal bigDecimal1 = new BigDecimal(Float.toString(price));
        BigDecimal bigDecimal2 = new BigDecimal(Float.toString(price2));

        BigDecimal subtract = bigDecimal1.subtract(bigDecimal2);

        if (subtract.intValue() == subtract.floatValue()) {
            return String.valueOf(subtract.intValue());
        } else {
            return format(subtract.floatValue());
        }
    }

    /**
     * A whole amount such as 5.0 prints "5元", while 5.5 prints "5.5元" from BigDecimal.floatValue.
     */
    public static String couponsCopy(float coupons) {
	    BigDecimal bigDecimal = new BigDecimal(Float.toString(coupons));
	    if (bigDecimal.intValue() == bigDecimal.floatValue()) {
	        return bigDecimal.intValue() + "元";
        } else {
	        return bigDecimal.floatValue() + "元";
        }
    }

	//处理商品新平拼
	public static void npriceUI(TextView price,int bige_color, float oprice, float bigsize, float smallsize) {
		//价格包含小数点，处理小数点前后的字体大小
		if (oprice > 0) {
			// Only a positive price shows the view; zero, negatives and NaN fail the test above
			// and hide it.
			price.setVisibility(View.VISIBLE);
            String format = format(oprice);
            SpannableString os_price = new SpannableString(format);
            // Splits at the first point: if the text were 12.5, "12" gets bigsize and ".5" gets
            // smallsize; an indexOf of -1 (no point) or 0 falls through to one size for all of it.
            int indexOf = format.indexOf(".");
            // The colour span covers the whole text, independent of the size split below.
            os_price.setSpan(new ForegroundColorSpan(UIUtils.getColor(bige_color)), 0, os_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (indexOf > 0) {
                os_price.setSpan(new AbsoluteSizeSpan((int)UIUtils.sp2px(bigsize)), 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                os_price.setSpan(new AbsoluteSizeSpan((int)UIUtils.sp2px(smallsize)), indexOf, os_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                os_price.setSpan(new AbsoluteSizeSpan((int)UIUtils.sp2px(bigsize)), 0, os_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            price.setText(os_price);
        } else {
			price.setVisibility(View.GONE);
		}
	}

	//处理商品新平拼
	public static void npriceUI(TextView price,float oprice, float bigsize) {
		// Same visibility rule as the coloured version, but with a single size span and the
		// TextView's own colour.
		if (oprice > 0) {
			price.setVisibility(View.VISIBLE);
            String format = format(oprice);
			SpannableString os_price = new SpannableString(format);
            os_price.setSpan(new AbsoluteSizeSpan((int)UIUtils.sp2px(bigsize)), 0, os_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			price.setText(os_price);
		} else {
			price.setVisibility(View.GONE);
		}
	}

	//显示 原券后价
	public static void opriceUI(TextView price,int color, float oprice, float bigsize) {
		// Colour and size both span the whole text; there is no split at the point.
		if (oprice > 0) {
			price.setVisibility(View.VISIBLE);
            String format = format(oprice);
			SpannableString os_price = new SpannableString(format);
            os_price.setSpan(new ForegroundColorSpan(UIUtils.getColor(color)), 0, os_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            os_price.setSpan(new AbsoluteSizeSpan((int)UIUtils.sp2px(bigsize)), 0, os_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			price.setText(os_price);
		} else {
			price.setVisibility(View.GONE);
		}
	}

	//显示 原券后价
	public static void opriceUI(TextView price,float oprice, float bigsize) {
		// Only the size span is applied, so the TextView keeps its own colour.
		if (oprice > 0) {
			price.setVisibility(View.VISIBLE);
            String format = format(oprice);
			SpannableString os_price = new SpannableString(format);
            os_price.setSpan(new AbsoluteSizeSpan((int)UIUtils.sp2px(bigsize)), 0, os_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			price.setText(os_price);
		} else {
			price.setVisibility(View.GONE);
		}
	}

    /**
     * This is true only when the fractional digits of the float's text parse to zero, or, for text
     * in exponent notation, when the value is whole, e.g. 3.0 gives true and 3.5 gives false.
     * "NaN" has no point and gives false.
     */
    public static boolean isInt(float value){
        String str = String.valueOf(value);
        if (TextUtils.isEmpty(str)) return false;
        if (str.contains("E")) return new BigDecimal(str).stripTrailingZeros().scale() <= 0;
        // split takes a regular expression, so the point is escaped; unescaped it would match
        // every character.
        String[] split = str.split("\\.");
        if (split != null && split.length >= 2) {
            int i = Integer.parseInt(split[1]);
            if (i == 0) {
                return true;
            }
        }
        return false;
    }

}
