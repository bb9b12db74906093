/*
 * Holds a result as a code, two link strings and an error message, all carried across Parcels as
 * four strings. A Parcel is read by position, so writeToParcel and the Parcel constructor must
 * list the fields in the same order. Because every field is a String, swapping two writes would
 * not fail: the values would just land in the wrong fields.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodLink implements Parcelable {
    public String code;
    public String shareLink;
    public String link;
    public String errmsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "GoodLink{" +
                "code='" + code + '\'' +
                ", shareLink='" + shareLink + '\'' +
                ", link='" + link + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire layout is code, shareLink, link, errmsg; writeString accepts null, so any of
        // the four may be unset.
        dest.writeString(this.code);
        dest.writeString(this.shareLink);
        dest.writeString(this.link);
        dest.writeString(this.errmsg);
    }

    public GoodLink() {
    }

    protected GoodLink(Parcel in) {
        // Reads in write order; a string written as null comes back as null.
        this.code = in.readString();
        this.shareLink = in.readString();
        this.link = in.readString();
        this.errmsg = in.readString();
    }

    /**
     * CREATOR builds instances from a Parcel, and newArray supplies typed arrays for bulk reads
     * such as createTypedArray.
     */
    public static final Parcelable.Creator<GoodLink> CREATOR = new Parcelable.Creator<GoodLink>() {
        @Override
        public GoodLink createFromParcel(Parcel source) {
            return new GoodLink(source);
        }

        @Override
        public GoodLink[] newArray(int size) {
            return new GoodLink[size];
        }
    };
}
