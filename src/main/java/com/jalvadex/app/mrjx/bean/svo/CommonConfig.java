/*
 * Carries app-wide settings as one object: a minimum withdrawal amount, a QR code string, the home
 * header style, a global search count and a saved-money total, a first-coupon gift, a service
 * account name, and gradient colour lists for article topics. Fields are public with upper-case
 * names. The class is Parcelable, so the Parcel constructor and writeToParcel share a single field
 * order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommonConfig implements Parcelable {

    /**
     * Read and written by the getWITHDRAWA_MIN_MONEY and setWITHDRAWA_MIN_MONEY pair, whose names
     * differ from this field's.
     */
    public float WITHDRAW_MIN_AMOUNT;

    public String CUSTOM_QR_CODE;

    public HeaderStyle APP_HOME_STYLE;

    /**
     * Declared long, so it must be parceled with writeLong and readLong.
     */
    public long GLOBAL_SEARCH_TIMES;

    /**
     * Declared double, so it is parceled with writeDouble and readDouble, not the float calls used
     * for WITHDRAW_MIN_AMOUNT.
     */
    public double GLOBAL_SAVE_MONEY;

    public FirstGiftCoupon USER_FIRST_COUPON_GIFT_COUPON;

    public String WECHAT_SERVICE_ACCOUNT;

    /**
     * 文章专题背景渐变色
     */
    public List<List<String>> ARTICLE_TOPIC_BG_COLOR;

    /**
     * Returns WITHDRAW_MIN_AMOUNT; no separate field backs this name.
     */
    public float getWITHDRAWA_MIN_MONEY() {
        return WITHDRAW_MIN_AMOUNT;
    }

    public void setWITHDRAWA_MIN_MONEY(float WITHDRAWA_MIN_MONEY) {
        this.WITHDRAW_MIN_AMOUNT = WITHDRAWA_MIN_MONEY;
    }

    public String getCUSTOM_QR_CODE() {
        return CUSTOM_QR_CODE;
    }

    public void setCUSTOM_QR_CODE(String CUSTOM_QR_CODE) {
        this.CUSTOM_QR_CODE = CUSTOM_QR_CODE;
    }

    public HeaderStyle getAPP_HOME_STYLE() {
        return APP_HOME_STYLE;
    }

    public void setAPP_HOME_STYLE(HeaderStyle APP_HOME_STYLE) {
        this.APP_HOME_STYLE = APP_HOME_STYLE;
    }

    public long getGLOBAL_SEARCH_TIMES() {
        return GLOBAL_SEARCH_TIMES;
    }

    public void setGLOBAL_SEARCH_TIMES(long GLOBAL_SEARCH_TIMES) {
        this.GLOBAL_SEARCH_TIMES = GLOBAL_SEARCH_TIMES;
    }

    public double getGLOBAL_SAVE_MONEY() {
        return GLOBAL_SAVE_MONEY;
    }

    public void setGLOBAL_SAVE_MONEY(double GLOBAL_SAVE_MONEY) {
        this.GLOBAL_SAVE_MONEY = GLOBAL_SAVE_MONEY;
    }

    public FirstGiftCoupon getUSER_FIRST_COUPON_GIFT_COUPON() {
        return USER_FIRST_COUPON_GIFT_COUPON;
    }

    public void setUSER_FIRST_COUPON_GIFT_COUPON(FirstGiftCoupon USER_FIRST_COUPON_GIFT_COUPON) {
        this.USER_FIRST_COUPON_GIFT_COUPON = USER_FIRST_COUPON_GIFT_COUPON;
    }

    public String getWECHAT_SERVICE_ACCOUNT() {
        return WECHAT_SERVICE_ACCOUNT;
    }

    public void setWECHAT_SERVICE_ACCOUNT(String WECHAT_SERVICE_ACCOUNT) {
        this.WECHAT_SERVICE_ACCOUNT = WECHAT_SERVICE_ACCOUNT;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this config.
     */
    public List<List<String>> getARTICLE_TOPIC_BG_COLOR() {
        return ARTICLE_TOPIC_BG_COLOR;
    }

    public void setARTICLE_TOPIC_BG_COLOR(List<List<String>> ARTICLE_TOPIC_BG_COLOR) {
        this.ARTICLE_TOPIC_BG_COLOR = ARTICLE_TOPIC_BG_COLOR;
    }

    @Override
    public String toString() {
        return "CommonConfig{" +
                "WITHDRAW_MIN_AMOUNT=" + WITHDRAW_MIN_AMOUNT +
                ", CUSTOM_QR_CODE='" + CUSTOM_QR_CODE + '\'' +
                ", APP_HOME_STYLE=" + APP_HOME_STYLE +
                ", GLOBAL_SEARCH_TIMES=" + GLOBAL_SEARCH_TIMES +
                ", GLOBAL_SAVE_MONEY=" + GLOBAL_SAVE_MONEY +
                ", USER_FIRST_COUPON_GIFT_COUPON=" + USER_FIRST_COUPON_GIFT_COUPON +
                ", WECHAT_SERVICE_ACCOUNT='" + WECHAT_SERVICE_ACCOUNT + '\'' +
                ", ARTICLE_TOPIC_BG_COLOR='" + ARTICLE_TOPIC_BG_COLOR + '\'' +
                '}';
    }

    public CommonConfig() {
    }

    /**
     * The read sequence is float, string, parcelable, long, double, parcelable, string, list, matching
     * writeToParcel. Reading GLOBAL_SEARCH_TIMES with readInt instead of readLong would shift
     * every field after it.
     */
    protected CommonConfig(Parcel in) {
        this.WITHDRAW_MIN_AMOUNT = in.readFloat();
        this.CUSTOM_QR_CODE = in.readString();
        this.APP_HOME_STYLE = in.readParcelable(HeaderStyle.class.getClassLoader());
        this.GLOBAL_SEARCH_TIMES = in.readLong();
        this.GLOBAL_SAVE_MONEY = in.readDouble();
        this.USER_FIRST_COUPON_GIFT_COUPON = in.readParcelable(FirstGiftCoupon.class.getClassLoader());
        this.WECHAT_SERVICE_ACCOUNT = in.readString();
        // readArrayList returns a raw ArrayList, and the inner lists come back as ArrayList too,
        // because writeList wrote each inner List as a list value. A null outer list reads back as
        // null.
        this.ARTICLE_TOPIC_BG_COLOR = in.readArrayList(CommonConfig.class.getClassLoader());
    }

    public static final Creator<CommonConfig> CREATOR = new Creator<CommonConfig>() {
        @Override
        public CommonConfig createFromParcel(Parcel source) {
            return new CommonConfig(source);
        }

        @Override
        public CommonConfig[] newArray(int size) {
            return new CommonConfig[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.WITHDRAW_MIN_AMOUNT);
        dest.writeString(this.CUSTOM_QR_CODE);
        dest.writeParcelable(this.APP_HOME_STYLE, flags);
        dest.writeLong(this.GLOBAL_SEARCH_TIMES);
        dest.writeDouble(this.GLOBAL_SAVE_MONEY);
        dest.writeParcelable(this.USER_FIRST_COUPON_GIFT_COUPON, flags);
        dest.writeString(this.WECHAT_SERVICE_ACCOUNT);
        // writeList writes each element with writeValue, so each inner list of strings is written
        // as a nested list, in the last position the reader expects.
        dest.writeList(this.ARTICLE_TOPIC_BG_COLOR);
    }
}
