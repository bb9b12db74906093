/*
 * Holds one coupon's issued and remaining counts, spend threshold, discount amount and start and
 * end time strings, and moves them through Android Parcels and a Gson JsonObject. endDate reparses
 * endTime into a shorter date string. The Parcel constructor must read fields in the same order
 * that writeToParcel writes them. The only constructor takes a Parcel, so instances come from
 * CREATOR or from code in this package or a subclass.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.commonutils.TimeUtil;

import java.util.Date;

/**
 * 优惠卷
 **/
public class PDDCoupons implements Parcelable {
    //优惠券发行数量
    public int total;
    //优惠券剩余数量
    public int remain;
    //优惠券使用门槛
    public float quota;
    //抵用金额
    public float discount;
    //开始时间
    public String startTime;
    //结束时间
    public String endTime;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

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

    public String endDateChinese() {
        return TimeUtil.chineseDate(endTime);
    }

    /**
     * Parses endTime with the YMDHMS pattern, then formats the same instant with the YMD pattern.
     * It returns null when endTime is null or empty, when parsing gives no date, or when
     * formatting throws; the exception is only printed.
     */
    public String endDate() {
        if (!TextUtils.isEmpty(endTime)) {
            Date date = TimeUtil.getDateByFormat(endTime, TimeUtil.dateFormatYMDHMS);
            if (date != null) {
                try {
                    return TimeUtil.formatData(TimeUtil.dateFormatYMD, date.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PDDCoupons{");
        sb.append("total=").append(this.total);
        sb.append(", remain=").append(this.remain);
        sb.append(", quota=").append(this.quota);
        sb.append(", discount=").append(this.discount);
        sb.append(", startTime=\'").append(this.startTime).append('\'');
        sb.append(", endTime=\'").append(this.endTime).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each field becomes a property of the same name, and a null startTime or endTime is stored as
     * a JSON null.
     */
    public JsonElement jsonSerialize() {
        JsonObject json = new JsonObject();
        json.addProperty("total", this.total);
        json.addProperty("remain", this.remain);
        json.addProperty("quota", this.quota);
        json.addProperty("discount", this.discount);
        json.addProperty("startTime", this.startTime);
        json.addProperty("endTime", this.endTime);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.remain);
        dest.writeFloat(this.quota);
        dest.writeFloat(this.discount);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    protected PDDCoupons(Parcel in) {
        this.total = in.readInt();
        this.remain = in.readInt();
        this.quota = in.readFloat();
        this.discount = in.readFloat();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    /**
     * Android uses this to rebuild coupons, for example when PDDGoods reads its coupon with
     * readParcelable.
     */
    public static final Creator<PDDCoupons> CREATOR = new Creator<PDDCoupons>() {
        @Override
        public PDDCoupons createFromParcel(Parcel source) {
            return new PDDCoupons(source);
        }

        @Override
        public PDDCoupons[] newArray(int size) {
            return new PDDCoupons[size];
        }
    };
}
