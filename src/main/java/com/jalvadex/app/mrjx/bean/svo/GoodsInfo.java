/*
 * Parcelable holder for a title string and a pay price, so the pair can be passed between Android
 * components.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfo implements Parcelable {

    public String smsTitle;
    public float payPrice;

    public String getSmsTitle() {
        return smsTitle;
    }

    public void setSmsTitle(String smsTitle) {
        this.smsTitle = smsTitle;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    @Override
    public String toString() {
        return "GoodsInfo{" +
                "smsTitle='" + smsTitle + '\'' +
                ", payPrice=" + payPrice +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null smsTitle survives the round trip. The reader takes
        // the string and then the float, in this order.
        dest.writeString(this.smsTitle);
        dest.writeFloat(this.payPrice);
    }

    /**
     * This is the only constructor, so outside this package and its subclasses, instances come
     * through CREATOR.
     */
    protected GoodsInfo(Parcel in) {
        this.smsTitle = in.readString();
        this.payPrice = in.readFloat();
    }

    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel source) {
            return new GoodsInfo(source);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
