/*
 * Carries the details of one coupon offer: primitive counters and amounts, nullable Boolean flags,
 * a title, a receive-end string and a nested UserCoupon. It passes them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor walk the twelve fields in one fixed
 * order. They use writeValue and readValue for the nullable Booleans and the UserCoupon, so each
 * value is tagged with its type and a null is kept as null. isReceive collapses its nullable flag
 * to a plain boolean.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.vo.UserCoupon;

/**
 * lj 详细信息
 */
public class LJCouponDetail implements Parcelable {

    public String receiveEnd;
    /**
     * The three Boolean fields are nullable and stay null until set, unlike the primitive fields,
     * which default to 0 or 0f.
     */
    public Boolean limitFirstOrder;
    public int receive;
    public int total;
    public UserCoupon userCoupon;
    public float quota;
    public float discount;
    public int receiveLimit;
    public Boolean isReceive;
    public int couponId;
    public String title;
    public Boolean isDeviceUnique;

    public String getReceiveEnd() {
        return receiveEnd;
    }

    public void setReceiveEnd(String receiveEnd) {
        this.receiveEnd = receiveEnd;
    }

    public Boolean getLimitFirstOrder() {
        return limitFirstOrder;
    }

    public void setLimitFirstOrder(Boolean limitFirstOrder) {
        this.limitFirstOrder = limitFirstOrder;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getDeviceUnique() {
        return isDeviceUnique;
    }

    public void setDeviceUnique(Boolean deviceUnique) {
        isDeviceUnique = deviceUnique;
    }

    public void setIsReceive(Boolean isReceive) {
        this.isReceive = isReceive;
    }

    /**
     * Treats a missing value as false, so null and an explicit false look the same to callers;
     * read the field directly to tell them apart.
     */
    public boolean isReceive() {
        return null != isReceive ? isReceive : false;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public UserCoupon getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(UserCoupon userCoupon) {
        this.userCoupon = userCoupon;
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

    public int getReceiveLimit() {
        return receiveLimit;
    }

    public void setReceiveLimit(int receiveLimit) {
        this.receiveLimit = receiveLimit;
    }


    @Override
    public String toString() {
        return "LJCouponDetail{" +
                "receiveEnd='" + receiveEnd + '\'' +
                ", limitFirstOrder=" + limitFirstOrder +
                ", receive=" + receive +
                ", total=" + total +
                ", userCoupon=" + userCoupon +
                ", quota=" + quota +
                ", discount=" + discount +
                ", receiveLimit=" + receiveLimit +
                ", isReceive=" + isReceive +
                ", couponId=" + couponId +
                ", title='" + title + '\'' +
                ", isDeviceUnique=" + isDeviceUnique +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be added at the same position in the Parcel constructor, since
     * reads are positional and a mismatch corrupts every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiveEnd);
        dest.writeValue(this.limitFirstOrder);
        dest.writeInt(this.receive);
        dest.writeInt(this.total);
        dest.writeValue(this.userCoupon);
        dest.writeFloat(this.quota);
        dest.writeFloat(this.discount);
        dest.writeInt(this.receiveLimit);
        dest.writeValue(this.isReceive);
        dest.writeInt(this.couponId);
        dest.writeString(this.title);
        dest.writeValue(this.isDeviceUnique);
    }

    /**
     * Leaves every field at its default, so quota and discount read 0 and the Booleans and
     * userCoupon stay null until set.
     */
    public LJCouponDetail() {
    }

    protected LJCouponDetail(Parcel in) {
        this.receiveEnd = in.readString();
        // readValue returns null when writeValue was given null, so an unset flag stays unset
        // after the round trip.
        this.limitFirstOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.receive = in.readInt();
        this.total = in.readInt();
        // UserCoupon's class loader is passed so readValue can resolve the app's own class when it
        // rebuilds the nested object.
        this.userCoupon = (UserCoupon) in.readValue(UserCoupon.class.getClassLoader());
        this.quota = in.readFloat();
        this.discount = in.readFloat();
        this.receiveLimit = in.readInt();
        this.isReceive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.couponId = in.readInt();
        this.title = in.readString();
        this.isDeviceUnique = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<LJCouponDetail> CREATOR = new Creator<LJCouponDetail>() {
        @Override
        public LJCouponDetail createFromParcel(Parcel source) {
            return new LJCouponDetail(source);
        }

        @Override
        public LJCouponDetail[] newArray(int size) {
            return new LJCouponDetail[size];
        }
    };
}
