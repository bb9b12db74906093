/*
 * Holds one coupon record as public fields with getter/setter pairs, and lets Android pass it
 * between components by flattening it into a Parcel and rebuilding it through CREATOR. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must visit the eleven fields
 * in the same order with matching types. GGoods keeps a list of these and rebuilds it with this
 * class's CREATOR.
 */
package com.jalvadex.app.mrjx.bean.chat.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GCoupons  implements Parcelable {
    public String id;
    /**
     * Boxed Long rather than long, so a coupon can have no id at all; writeValue and readValue
     * carry that null through the Parcel.
     */
    public Long couponId;
    public float discount;
    public String buyLink;
    public String link;
    public float quota;
    public boolean isWechatOnly;
    /**
     * Both dates are kept as raw strings; nothing in this class parses or checks them.
     */
    public String startDate;
    public String endDate;
    public String capture;
    public String sendContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getBuyLink() {
        return buyLink;
    }

    public void setBuyLink(String buyLink) {
        this.buyLink = buyLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public float getQuota() {
        return quota;
    }

    public void setQuota(float quota) {
        this.quota = quota;
    }

    public boolean isWechatOnly() {
        return isWechatOnly;
    }

    public void setWechatOnly(boolean wechatOnly) {
        isWechatOnly = wechatOnly;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCapture() {
        return capture;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    @Override
    public String toString() {
        // Unset object fields print as the text null; string fields are wrapped in single quotes,
        // while numbers and the flag are not.
        return "GCoupons{" +
                "id='" + id + '\'' +
                ", couponId=" + couponId +
                ", discount=" + discount +
                ", buyLink='" + buyLink + '\'' +
                ", link='" + link + '\'' +
                ", quota=" + quota +
                ", isWechatOnly=" + isWechatOnly +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", capture='" + capture + '\'' +
                ", sendContent='" + sendContent + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeValue writes a type tag before the number, so a null couponId survives; writeLong
        // would need unboxing and would throw on null.
        dest.writeValue(this.couponId);
        dest.writeFloat(this.discount);
        dest.writeString(this.buyLink);
        dest.writeString(this.link);
        dest.writeFloat(this.quota);
        // The flag goes out as a single byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isWechatOnly ? (byte) 1 : (byte) 0);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.capture);
        dest.writeString(this.sendContent);
    }

    public GCoupons() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Swapping two same-typed reads, such as
     * discount and quota, would silently swap their values. A read of the wrong type would
     * misplace every later field.
     */
    protected GCoupons(Parcel in) {
        this.id = in.readString();
        // The class loader lets readValue resolve the tagged value; the cast holds because only a
        // Long or null is ever written at this position.
        this.couponId = (Long) in.readValue(Long.class.getClassLoader());
        this.discount = in.readFloat();
        this.buyLink = in.readString();
        this.link = in.readString();
        this.quota = in.readFloat();
        // Any nonzero byte counts as true, so the 1 written for true reads back as true.
        this.isWechatOnly = in.readByte() != 0;
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.capture = in.readString();
        this.sendContent = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances; GGoods passes it to
     * createTypedArrayList to restore its coupon list.
     */
    public static final Parcelable.Creator<GCoupons> CREATOR = new Parcelable.Creator<GCoupons>() {
        @Override
        public GCoupons createFromParcel(Parcel source) {
            return new GCoupons(source);
        }

        @Override
        public GCoupons[] newArray(int size) {
            return new GCoupons[size];
        }
    };
}
