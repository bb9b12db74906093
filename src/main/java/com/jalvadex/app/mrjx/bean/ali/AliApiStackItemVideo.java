/*
 * Parcelable pair of strings, url and videoThumbnailURL, used as the element type of
 * AliApiStackItem.videos. The strings are written and read in the same order, and AliApiStackItem
 * passes this CREATOR to createTypedArrayList to rebuild its list.
 */
package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

public class AliApiStackItemVideo implements Parcelable {
    public String url;
    public String videoThumbnailURL;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoThumbnailURL() {
        return videoThumbnailURL;
    }

    public void setVideoThumbnailURL(String videoThumbnailURL) {
        this.videoThumbnailURL = videoThumbnailURL;
    }

    @Override
    public String toString() {
        return "AliApiStackItemVideo{" +
                "url='" + url + '\'' +
                ", videoThumbnailURL='" + videoThumbnailURL + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the url first, then the thumbnail. The Parcel constructor must read in the same
        // order, because the strings carry no names and swapping one side would exchange the two
        // values.
        dest.writeString(this.url);
        dest.writeString(this.videoThumbnailURL);
    }

    public AliApiStackItemVideo() {
    }

    protected AliApiStackItemVideo(Parcel in) {
        this.url = in.readString();
        this.videoThumbnailURL = in.readString();
    }

    public static final Parcelable.Creator<AliApiStackItemVideo> CREATOR = new Parcelable.Creator<AliApiStackItemVideo>() {
        @Override
        public AliApiStackItemVideo createFromParcel(Parcel source) {
            return new AliApiStackItemVideo(source);
        }

        @Override
        public AliApiStackItemVideo[] newArray(int size) {
            return new AliApiStackItemVideo[size];
        }
    };
}
