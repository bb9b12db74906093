/*
 * Holds two ids, two links, two prices, a title and five time values kept as strings, and copies
 * them to and from a Parcel in one fixed order so Android can pass the object between components.
 * It has no nested objects: every field is a String, float or long, written with the matching
 * Parcel call. Two accessor pairs, getgId/setgId and getGId/setGId, reach the same gId field.
 */
package com.jalvadex.app.mrjx.bean.chat.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GJHS implements Parcelable {
    /**
     * The String gId is separate from the long id declared below; both are written to the Parcel.
     */
    public String gId;
    public String clickUrl;
    public String picUrl;
    public float price;
    /**
     * All five time values are plain strings; nothing in this class parses, compares or orders
     * them.
     */
    public String startTime;
    public String currentTime;
    public String showTime;
    public String endShowTime;
    public String endTime;
    /**
     * Primitive long, so a new instance holds 0 until it is set.
     */
    public long id;
    public float originPrice;
    public String title;

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getEndShowTime() {
        return endShowTime;
    }

    public void setEndShowTime(String endShowTime) {
        this.endShowTime = endShowTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String fields print in single quotes and unset ones as null; id and both prices print as
        // plain numbers.
        return "GJHS{" +
                "gId='" + gId + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", price=" + price +
                ", startTime='" + startTime + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", showTime='" + showTime + '\'' +
                ", endShowTime='" + endShowTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", id=" + id +
                ", originPrice=" + originPrice +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Begins the fixed write order: gId, clickUrl, picUrl, price, then the five times, id,
        // originPrice and title. The constructor must read in the same order.
        dest.writeString(this.gId);
        dest.writeString(this.clickUrl);
        dest.writeString(this.picUrl);
        dest.writeFloat(this.price);
        dest.writeString(this.startTime);
        dest.writeString(this.currentTime);
        dest.writeString(this.showTime);
        dest.writeString(this.endShowTime);
        dest.writeString(this.endTime);
        // The only long in the record, sitting between the time strings and originPrice; the
        // reader must call readLong at exactly this position.
        dest.writeLong(this.id);
        dest.writeFloat(this.originPrice);
        dest.writeString(this.title);
    }

    /**
     * Reads and writes the same gId field as getgId/setgId, so either pair can be used.
     */
    public String getGId() {
        return this.gId;
    }

    public void setGId(String gId) {
        this.gId = gId;
    }

    public GJHS() {
    }

    /**
     * Mirrors writeToParcel line for line; moving or dropping one read would misplace every later
     * field, for example putting a time string into title.
     */
    protected GJHS(Parcel in) {
        this.gId = in.readString();
        this.clickUrl = in.readString();
        this.picUrl = in.readString();
        this.price = in.readFloat();
        this.startTime = in.readString();
        this.currentTime = in.readString();
        this.showTime = in.readString();
        this.endShowTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readLong();
        this.originPrice = in.readFloat();
        this.title = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<GJHS> CREATOR = new Parcelable.Creator<GJHS>() {
        @Override
        public GJHS createFromParcel(Parcel source) {
            return new GJHS(source);
        }

        @Override
        public GJHS[] newArray(int size) {
            return new GJHS[size];
        }
    };
}
