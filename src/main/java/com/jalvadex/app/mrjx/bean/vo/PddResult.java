/*
 * Holds five link strings and moves them through a Parcel. writeToParcel and the protected Parcel
 * constructor handle the strings in the same order. CREATOR rebuilds instances from that stream.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拼多多推广信息
 */
public class PddResult implements Parcelable {
    public String shortUrl;
    public String mobileUrl;
    public String mobileShortUrl;
    public String url;
    public String schemaUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getMobileShortUrl() {
        return mobileShortUrl;
    }

    public void setMobileShortUrl(String mobileShortUrl) {
        this.mobileShortUrl = mobileShortUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

    @Override
    public String toString() {
        return "PddResult{" +
                "shortUrl='" + shortUrl + '\'' +
                ", mobileUrl='" + mobileUrl + '\'' +
                ", mobileShortUrl='" + mobileShortUrl + '\'' +
                ", url='" + url + '\'' +
                ", schemaUrl='" + schemaUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null values. The order shortUrl, mobileUrl, mobileShortUrl, url,
        // schemaUrl must match the reads in the constructor, since the strings are told apart only
        // by position.
        dest.writeString(this.shortUrl);
        dest.writeString(this.mobileUrl);
        dest.writeString(this.mobileShortUrl);
        dest.writeString(this.url);
        dest.writeString(this.schemaUrl);
    }

    /**
     * This is the only declared constructor, so Java generates no no-argument one. Code outside
     * the package and its subclasses gets instances through CREATOR.
     */
    protected PddResult(Parcel in) {
        this.shortUrl = in.readString();
        this.mobileUrl = in.readString();
        this.mobileShortUrl = in.readString();
        this.url = in.readString();
        this.schemaUrl = in.readString();
    }

    public static final Creator<PddResult> CREATOR = new Creator<PddResult>() {
        @Override
        public PddResult createFromParcel(Parcel source) {
            return new PddResult(source);
        }

        @Override
        public PddResult[] newArray(int size) {
            return new PddResult[size];
        }
    };
}
