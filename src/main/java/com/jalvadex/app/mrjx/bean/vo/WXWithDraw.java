package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A withdrawal to WeChat: amount, status (2 done), date.
 */
public class WXWithDraw implements Parcelable {

    public double amount;
    public int stauts;
    public String createDate;

    public WXWithDraw() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStauts() {
        return stauts;
    }

    public void setStauts(int stauts) {
        this.stauts = stauts;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeInt(this.stauts);
        dest.writeString(this.createDate);
    }

    protected WXWithDraw(Parcel in) {
        this.amount = in.readDouble();
        this.stauts = in.readInt();
        this.createDate = in.readString();
    }

    public static final Parcelable.Creator<WXWithDraw> CREATOR = new Parcelable.Creator<WXWithDraw>() {
        @Override
        public WXWithDraw createFromParcel(Parcel source) {
            return new WXWithDraw(source);
        }

        @Override
        public WXWithDraw[] newArray(int size) {
            return new WXWithDraw[size];
        }
    };
}
