/*
 * Holds strings describing a product for sharing: title, link, background and thumbnail image
 * URLs, original and current price, a tag and a spare field. Every field is a String, so prices
 * are kept as text and no arithmetic happens here. Parcelable support writes all eight strings in
 * declaration order, and the Parcel constructor reads them back in that order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBitmapBean implements Parcelable {

    /**
     * title : string
     * link : string
     * picbg : string
     * thumb : string
     * originPrice : string (原价，不带价格标识的)
     * currentPrice : string (现价，不带价格标识的)
     * tag : string (新品 、热门、限时 等)
     * spare : string (备用字段 1款或2款 ，标签 ，平台)
     */

    public String title;
    /**
     * link is stored as given; nothing here checks that it is a valid URL.
     */
    public String link;
    public String picbg;    // 背景图
    public String thumb;    // 商品缩略图
    /**
     * Prices stay Strings, so the class never parses or compares them; a value such as 99.00 keeps
     * exactly the text it was set to.
     */
    public String originPrice;  // 原价，不带价格标识的
    public String currentPrice; // 现价，不带价格标识的
    public String tag;      // 新品 、热门、限时 等
    /**
     * spare has no fixed meaning in this class and is simply carried along with the rest.
     */
    public String spare;    // 备用字段

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPicbg() {
        return picbg;
    }

    public void setPicbg(String picbg) {
        this.picbg = picbg;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    @Override
    public String toString() {
        return "ShareBitmapBean{" +
                "title='" + title + '\'' +
                ", link='" + link + '\'' +
                ", picbg='" + picbg + '\'' +
                ", thumb='" + thumb + '\'' +
                ", originPrice='" + originPrice + '\'' +
                ", currentPrice='" + currentPrice + '\'' +
                ", tag='" + tag + '\'' +
                ", spare='" + spare + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight writeString calls in declaration order. Because every field is a String, a
        // misordered read would not fail but would put, say, the tag text into the title.
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.picbg);
        dest.writeString(this.thumb);
        dest.writeString(this.originPrice);
        dest.writeString(this.currentPrice);
        dest.writeString(this.tag);
        dest.writeString(this.spare);
    }

    public ShareBitmapBean() {
    }

    protected ShareBitmapBean(Parcel in) {
        // Reads must follow the exact order of writeToParcel; a null written for any field reads
        // back as null.
        this.title = in.readString();
        this.link = in.readString();
        this.picbg = in.readString();
        this.thumb = in.readString();
        this.originPrice = in.readString();
        this.currentPrice = in.readString();
        this.tag = in.readString();
        this.spare = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays
     * from a parcel.
     */
    public static final Parcelable.Creator<ShareBitmapBean> CREATOR = new Parcelable.Creator<ShareBitmapBean>() {
        @Override
        public ShareBitmapBean createFromParcel(Parcel source) {
            return new ShareBitmapBean(source);
        }

        @Override
        public ShareBitmapBean[] newArray(int size) {
            return new ShareBitmapBean[size];
        }
    };
}
