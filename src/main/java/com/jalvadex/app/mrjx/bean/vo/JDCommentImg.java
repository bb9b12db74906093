/*
 * Holds one review image as a URL and a title and carries them across Parcels as two strings, in
 * that order. JDComment stores a list of these and rebuilds it with this class's CREATOR.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class JDCommentImg implements Parcelable {
    public String imgUrl;
    public String imgTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }

    @Override
    public String toString() {
        return "JDCommentImg{" +
                "imgUrl='" + imgUrl + '\'' +
                ", imgTitle='" + imgTitle + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because both fields are strings, swapping these writes without swapping the reads would
        // exchange URL and title silently.
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgTitle);
    }

    public JDCommentImg() {
    }

    /**
     * Reads in write order; null strings stay null.
     */
    protected JDCommentImg(Parcel in) {
        this.imgUrl = in.readString();
        this.imgTitle = in.readString();
    }

    public static final Parcelable.Creator<JDCommentImg> CREATOR = new Parcelable.Creator<JDCommentImg>() {
        @Override
        public JDCommentImg createFromParcel(Parcel source) {
            return new JDCommentImg(source);
        }

        @Override
        public JDCommentImg[] newArray(int size) {
            return new JDCommentImg[size];
        }
    };
}
