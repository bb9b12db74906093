/*
 * Describes one media entry as an int type, a path and a thumbnail URL, parcelled in that order.
 * JDComment keeps a list of these and rebuilds it through this class's CREATOR, so this layout is
 * nested inside JDComment's parcel and must keep its order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodMedia implements Parcelable {
    /**
     * type is a primitive int, so an instance that was never set parcels and reads back as 0,
     * never as null.
     */
    public int type;
    public String path;
    public String videoThumbnailURL;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoThumbnailURL() {
        return videoThumbnailURL;
    }

    public void setVideoThumbnailURL(String videoThumbnailURL) {
        this.videoThumbnailURL = videoThumbnailURL;
    }

    @Override
    public String toString() {
        return "GoodType{" +
                "type=" + type +
                ", path='" + path + '\'' +
                ", videoThumbnailURL='" + videoThumbnailURL + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string; the Parcel constructor replays exactly this sequence.
        dest.writeInt(this.type);
        dest.writeString(this.path);
        dest.writeString(this.videoThumbnailURL);
    }

    public GoodMedia() {
    }

    protected GoodMedia(Parcel in) {
        // Reading a string where an int was written would misalign every later field, so this
        // order must match writeToParcel.
        this.type = in.readInt();
        this.path = in.readString();
        this.videoThumbnailURL = in.readString();
    }

    /**
     * JDComment passes this CREATOR to createTypedArrayList to rebuild its media list.
     */
    public static final Parcelable.Creator<GoodMedia> CREATOR = new Parcelable.Creator<GoodMedia>() {
        @Override
        public GoodMedia createFromParcel(Parcel source) {
            return new GoodMedia(source);
        }

        @Override
        public GoodMedia[] newArray(int size) {
            return new GoodMedia[size];
        }
    };
}
