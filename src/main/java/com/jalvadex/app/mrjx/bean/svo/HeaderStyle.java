/*
 * Parcelable wrapper around a single AppHomeStyle, so the style can be passed between components
 * as one object.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class HeaderStyle implements Parcelable {

    public AppHomeStyle headerStyle;

    public AppHomeStyle getHeaderStyle() {
        return headerStyle;
    }

    public void setHeaderStyle(AppHomeStyle headerStyle) {
        this.headerStyle = headerStyle;
    }

    public HeaderStyle() {

    }

    @Override
    public String toString() {
        return "HeaderStyle{" +
                "headerStyle=" + headerStyle +
                '}';
    }

    /**
     * Reads back the one nested value written by writeToParcel. It uses AppHomeStyle's class
     * loader so the Parcel can build the concrete type.
     */
    protected HeaderStyle(Parcel in) {
        headerStyle = in.readParcelable(AppHomeStyle.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(headerStyle, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HeaderStyle> CREATOR = new Creator<HeaderStyle>() {
        @Override
        public HeaderStyle createFromParcel(Parcel in) {
            return new HeaderStyle(in);
        }

        @Override
        public HeaderStyle[] newArray(int size) {
            return new HeaderStyle[size];
        }
    };
}
