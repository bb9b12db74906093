/*
 * Wraps a single title string so it can pass through an Android Parcel. The constructor reads back
 * the one string that writeToParcel writes, and CREATOR rebuilds instances from it.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class TklParseTitle implements Parcelable {
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "TklParseTitle{" +
                "title='" + title + '\'' +
                '}';
    }

    /**
     * The only constructor is protected and takes a Parcel, so code outside this package and its
     * subclasses gets instances through CREATOR.
     */
    protected TklParseTitle(Parcel in) {
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TklParseTitle> CREATOR = new Creator<TklParseTitle>() {
        @Override
        public TklParseTitle createFromParcel(Parcel in) {
            return new TklParseTitle(in);
        }

        @Override
        public TklParseTitle[] newArray(int size) {
            return new TklParseTitle[size];
        }
    };
}
