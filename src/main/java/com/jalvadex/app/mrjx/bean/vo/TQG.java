/*
 * Models an item with click and picture URLs, an id, a sold count, two float prices, start,
 * current and end time strings, and a title, and makes it Parcelable. writeToParcel writes the ten
 * fields in declaration order, and the protected Parcel constructor, reached through CREATOR,
 * reads them in exactly that order. The time fields are kept as strings, so no parsing or time
 * zone handling happens here.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class TQG implements Parcelable{

    public String clickUrl;
    public String picUrl;
    public int id;
    public int soldNum;
    /**
     * Prices are single-precision floats, so a value such as 19.9 is stored as the nearest float.
     * toString still prints 19.9 because Float.toString picks the shortest form that maps back to
     * it.
     */
    public float reservePrice;
    public float finalPrice;
    public String startTime;
    public String currentTime;
    public String endTime;
    public String title;

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public float getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(float reservePrice) {
        this.reservePrice = reservePrice;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public String toString() {
        return "TQG{" +
                "clickUrl='" + clickUrl + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", id=" + id +
                ", soldNum=" + soldNum +
                ", reservePrice=" + reservePrice +
                ", finalPrice=" + finalPrice +
                ", startTime='" + startTime + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence string, string, int, int, float, float, then four strings is the wire
        // layout. The Parcel constructor must read the same sequence, and a new field must be
        // added at the same position in both.
        dest.writeString(this.clickUrl);
        dest.writeString(this.picUrl);
        dest.writeInt(this.id);
        dest.writeInt(this.soldNum);
        dest.writeFloat(this.reservePrice);
        dest.writeFloat(this.finalPrice);
        dest.writeString(this.startTime);
        dest.writeString(this.currentTime);
        dest.writeString(this.endTime);
        dest.writeString(this.title);
    }

    public TQG() {
    }

    protected TQG(Parcel in) {
        this.clickUrl = in.readString();
        this.picUrl = in.readString();
        this.id = in.readInt();
        this.soldNum = in.readInt();
        // readFloat returns exactly the float that writeFloat stored, so prices survive the round
        // trip without further rounding.
        this.reservePrice = in.readFloat();
        this.finalPrice = in.readFloat();
        this.startTime = in.readString();
        this.currentTime = in.readString();
        this.endTime = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<TQG> CREATOR = new Parcelable.Creator<TQG>() {
        @Override
        public TQG createFromParcel(Parcel source) {
            return new TQG(source);
        }

        @Override
        public TQG[] newArray(int size) {
            // Parcel calls this when reading arrays of TQG; the returned slots are null until
            // filled.
            return new TQG[size];
        }
    };
}
