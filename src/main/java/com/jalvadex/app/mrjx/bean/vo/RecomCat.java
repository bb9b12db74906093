/*
 * Models one home-page navigation entry: a name, image URLs for the unselected and selected
 * states, and a cids value. It implements Parcelable so entries can travel in a Bundle or Intent:
 * writeToParcel writes the four strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页导航模块描述
 */
public class RecomCat implements Parcelable {
    /**
     * name : string
     * unselectedImageUrl : string
     * selectedImageUrl : string
     * cids : []
     */

    public String name;
    public String unselectedImageUrl;
    public String selectedImageUrl;
    /**
     * cids is kept as one String even though the field note shows a list; this class never splits
     * it into separate ids.
     */
    public String cids;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnselectedImageUrl() {
        return unselectedImageUrl;
    }

    public void setUnselectedImageUrl(String unselectedImageUrl) {
        this.unselectedImageUrl = unselectedImageUrl;
    }

    public String getSelectedImageUrl() {
        return selectedImageUrl;
    }

    public void setSelectedImageUrl(String selectedImageUrl) {
        this.selectedImageUrl = selectedImageUrl;
    }

    public String getCids() {
        return cids;
    }

    public void setCids(String cids) {
        this.cids = cids;
    }

    @Override
    public String toString() {
        return "RecomCat{" +
                "name='" + name + '\'' +
                ", unselectedImageUrl='" + unselectedImageUrl + '\'' +
                ", selectedImageUrl='" + selectedImageUrl + '\'' +
                ", cids='" + cids + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, unselectedImageUrl, selectedImageUrl, cids must match the reads in
        // RecomCat(Parcel). Because all four are strings, swapping two lines there silently swaps
        // those fields. Null strings survive the round trip as null.
        dest.writeString(this.name);
        dest.writeString(this.unselectedImageUrl);
        dest.writeString(this.selectedImageUrl);
        dest.writeString(this.cids);
    }

    public RecomCat() {
    }

    protected RecomCat(Parcel in) {
        this.name = in.readString();
        this.unselectedImageUrl = in.readString();
        this.selectedImageUrl = in.readString();
        this.cids = in.readString();
    }

    public static final Parcelable.Creator<RecomCat> CREATOR = new Parcelable.Creator<RecomCat>() {
        @Override
        public RecomCat createFromParcel(Parcel source) {
            return new RecomCat(source);
        }

        @Override
        public RecomCat[] newArray(int size) {
            return new RecomCat[size];
        }
    };
}
