/*
 * Pairs a long id with a body string for a short link, and parcels the two fields: id first, then
 * body.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 终点url短链接
 */
public class Shorten implements Parcelable {
    public long id;
    public String body;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "Shorten{" +
                "id=" + id +
                ", body='" + body + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong comes before writeString; the Parcel constructor must call readLong before
        // readString or both values come back wrong.
        dest.writeLong(this.id);
        dest.writeString(this.body);
    }

    public Shorten() {
    }

    protected Shorten(Parcel in) {
        this.id = in.readLong();
        // A null body written above reads back as null; an id that was never set reads back as 0.
        this.body = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Shorten objects and arrays.
     */
    public static final Creator<Shorten> CREATOR = new Creator<Shorten>() {
        @Override
        public Shorten createFromParcel(Parcel source) {
            return new Shorten(source);
        }

        @Override
        public Shorten[] newArray(int size) {
            return new Shorten[size];
        }
    };
}
