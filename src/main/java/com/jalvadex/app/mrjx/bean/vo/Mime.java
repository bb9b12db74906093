/*
 * Pairs a text with an int image value and parcels both, content first and then img. There is no
 * no-argument constructor, so callers always supply content.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class Mime implements Parcelable {
    public String content;
    public int img;

    /**
     * img keeps its default of 0 when this constructor is used.
     */
    public Mime(String content) {
        this.content = content;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    @Override
    public String toString() {
        return "Mime{" +
                "content=" + content +
                ", img=" + img +
                '}';
    }

    public Mime(String content, int img) {
        this.content = content;
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.img);
    }

    /**
     * Reads in the order writeToParcel writes: content, then img.
     */
    protected Mime(Parcel in) {
        this.content = in.readString();
        this.img = in.readInt();
    }

    public static final Parcelable.Creator<Mime> CREATOR = new Parcelable.Creator<Mime>() {
        @Override
        public Mime createFromParcel(Parcel source) {
            return new Mime(source);
        }

        @Override
        public Mime[] newArray(int size) {
            return new Mime[size];
        }
    };
}
