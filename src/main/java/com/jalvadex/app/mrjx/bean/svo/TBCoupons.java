/*
 * Holds a coupon's amounts, share URL, start and end times as strings, optional total and
 * remaining counts, and an info text. Besides accessors it offers two views of the same data:
 * endDate formats endTime through TimeUtil, and jsonSerialize builds a Gson JsonObject with one
 * property per field. Parcel writing and reading follow one fixed order, with each nullable count
 * preceded by a presence byte.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.commonutils.TimeUtil;

public class TBCoupons implements Parcelable {
    public float quota;
    public float discount;
    public String shareUrl;
    /**
     * Times are kept as strings. endDate expects endTime to hold a whole number that
     * Long.parseLong accepts.
     */
    public String startTime;
    public String endTime;
    /**
     * Boxed so they can be absent. Each is sent through the Parcel as a presence byte followed,
     * when present, by a long.
     */
    public Long totalCount;
    public Long remainCount;
    public String info;

    public float getQuota() {
        return quota;
    }

    public void setQuota(float quota) {
        this.quota = quota;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public Long getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(Long remainCount) {
        this.remainCount = remainCount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns null when endTime is null or empty. It also returns null when endTime does not parse
     * as a long or formatting throws, because any exception is caught and only printed. Otherwise
     * the parsed number goes to TimeUtil.formatData with dateFormatYMD; for "12ab" the parse fails
     * and the result is null.
     */
    public String endDate() {
        String endDate = null;
        if (!TextUtils.isEmpty(endTime)) {
            try {
                long end = Long.parseLong(endTime);
                endDate = TimeUtil.formatData(TimeUtil.dateFormatYMD, end);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return endDate;
    }

    @Override
    public String toString() {
        return "TBCoupons{" +
                "quota=" + quota +
                ", discount=" + discount +
                ", shareUrl='" + shareUrl + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", totalCount=" + totalCount +
                ", remainCount=" + remainCount +
                ", info='" + info + '\'' +
                '}';
    }

    public TBCoupons() {
    }

    protected TBCoupons(Parcel in) {
        quota = in.readFloat();
        discount = in.readFloat();
        shareUrl = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // The stream has two presence bytes, one for totalCount and then one for remainCount, and
        // they must be consumed in that same order.
        if (in.readByte() == 0) {
            totalCount = null;
        } else {
            totalCount = in.readLong();
        }
        if (in.readByte() == 0) {
            remainCount = null;
        } else {
            remainCount = in.readLong();
        }
        info = in.readString();
    }

    /**
     * Adds each field under its own name, so the JSON keys equal the field names. The floats and
     * Longs go through Gson's Number overload and the text fields through its String overload.
     */
    public JsonElement jsonSerialize() {
        JsonObject obj = new JsonObject();
        obj.addProperty("quota", quota);
        obj.addProperty("discount", discount);
        obj.addProperty("shareUrl", shareUrl);
        obj.addProperty("startTime", startTime);
        obj.addProperty("endTime", endTime);
        obj.addProperty("totalCount", totalCount);
        obj.addProperty("remainCount", remainCount);
        obj.addProperty("info", info);
        return obj;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(quota);
        dest.writeFloat(discount);
        dest.writeString(shareUrl);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // A 0 byte alone stands for null; a 1 is followed by the long value.
        if (totalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(totalCount);
        }
        if (remainCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(remainCount);
        }
        dest.writeString(info);
    }

    /**
     * Returns 0, meaning no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TBCoupons> CREATOR = new Creator<TBCoupons>() {
        @Override
        public TBCoupons createFromParcel(Parcel in) {
            return new TBCoupons(in);
        }

        @Override
        public TBCoupons[] newArray(int size) {
            return new TBCoupons[size];
        }
    };
}
