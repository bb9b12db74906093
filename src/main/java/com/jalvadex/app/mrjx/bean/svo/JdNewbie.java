/*
 * Bundles seven optional strings and two optional Float amounts, and passes them across Android
 * components as a Parcelable. writeToParcel emits the strings in declaration order and then each
 * Float behind a presence byte. The Parcel constructor reads them back in that same order.
 * discountStr and quotaStr turn the two amounts into display text through NumFormatUtils, and
 * return null when there is nothing positive to show.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.util.NumFormatUtils;

public class JdNewbie implements Parcelable {
    public String takeBeginTime;
    public String takeEndTime;
    public String link; // 链接
    public String capture; // 截图
    public String beginTime; // 订单开始时间
    public String endTime; // 订单结束时间

    public String platform;

    public Float quota; // 满quota
    public Float discount; // 优惠 discount

    public String getTakeBeginTime() {
        return takeBeginTime;
    }

    public void setTakeBeginTime(String takeBeginTime) {
        this.takeBeginTime = takeBeginTime;
    }

    public String getTakeEndTime() {
        return takeEndTime;
    }

    public void setTakeEndTime(String takeEndTime) {
        this.takeEndTime = takeEndTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCapture() {
        return capture;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Float getQuota() {
        return quota;
    }

    public void setQuota(Float quota) {
        this.quota = quota;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    /**
     * Returns null when discount is null, zero or negative, so a caller can hide the field; only a
     * positive value is formatted.
     */
    public String discountStr() {
        if (discount != null && discount > 0) {
            return NumFormatUtils.format(discount.floatValue());
        }
        return null;
    }

    /**
     * Uses the same check as discountStr but on quota, and wraps the formatted number in fixed
     * prefix and suffix text; for example, a quota of 0 or null gives null rather than text around
     * a zero.
     */
    public String quotaStr() {
        if (quota != null && quota > 0) {
            return "满" + NumFormatUtils.format(quota.floatValue()) + "可用";
        }
        return null;
    }

    @Override
    public String toString() {
        return "JdNewbie{" +
                "takeBeginTime='" + takeBeginTime + '\'' +
                ", takeEndTime='" + takeEndTime + '\'' +
                ", link='" + link + '\'' +
                ", capture='" + capture + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", platform='" + platform + '\'' +
                ", quota=" + quota +
                ", discount=" + discount +
                '}';
    }

    /**
     * The field order here must mirror writeToParcel exactly, because moving or adding a field on
     * one side only shifts every later read. Strings come back as written, null included, and each
     * Float is read only if its presence byte is non-zero.
     */
    protected JdNewbie(Parcel in) {
        takeBeginTime = in.readString();
        takeEndTime = in.readString();
        link = in.readString();
        capture = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        platform = in.readString();
        if (in.readByte() == 0) {
            quota = null;
        } else {
            quota = in.readFloat();
        }
        if (in.readByte() == 0) {
            discount = null;
        } else {
            discount = in.readFloat();
        }
    }

    /**
     * CREATOR is the hook the Android framework uses to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<JdNewbie> CREATOR = new Creator<JdNewbie>() {
        @Override
        public JdNewbie createFromParcel(Parcel in) {
            return new JdNewbie(in);
        }

        @Override
        public JdNewbie[] newArray(int size) {
            return new JdNewbie[size];
        }
    };

    /**
     * No file descriptors are carried, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: quota 100 with discount null ends the parcel with 1 and 100.0, then 0 with no float
     * after it.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeString(takeBeginTime);
        dest.writeString(takeEndTime);
        dest.writeString(link);
        dest.writeString(capture);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(platform);
        if (quota == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeFloat(quota);
        }
        if (discount == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeFloat(discount);
        }
    }
}
