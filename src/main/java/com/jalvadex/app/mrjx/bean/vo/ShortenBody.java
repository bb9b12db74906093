/*
 * Holds a user id, an sku string and a long lk, and lets Android pass them between components as a
 * Parcel. writeToParcel flattens the three fields in a fixed order, and CREATOR rebuilds an
 * instance through the protected Parcel constructor, which must read them back in that same order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortenBody implements Parcelable {

    public long userId;
    public String sku;
    public long lk;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public long getLk() {
        return lk;
    }

    public void setLk(long lk) {
        this.lk = lk;
    }

    @Override
    public String toString() {
        return "ShortenBody{" +
                "userId=" + userId +
                ", sku='" + sku + '\'' +
                ", lk=" + lk +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, string, long must match the Parcel constructor. writeString accepts a
        // null sku, and readString returns it as null.
        dest.writeLong(this.userId);
        dest.writeString(this.sku);
        dest.writeLong(this.lk);
    }

    public ShortenBody() {
    }

    protected ShortenBody(Parcel in) {
        this.userId = in.readLong();
        this.sku = in.readString();
        this.lk = in.readLong();
    }

    public static final Parcelable.Creator<ShortenBody> CREATOR = new Parcelable.Creator<ShortenBody>() {
        @Override
        public ShortenBody createFromParcel(Parcel source) {
            return new ShortenBody(source);
        }

        @Override
        public ShortenBody[] newArray(int size) {
            return new ShortenBody[size];
        }
    };
}
