/*
 * Pairs two strings, one named ios and one named android, and carries them through an Android
 * Parcel as two strings in a fixed order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class PathPlateForm implements Parcelable {
    public String ios;
    public String android;

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    @Override
    public String toString() {
        return "PathPlateForm{" +
                "ios='" + ios + '\'' +
                ", android='" + android + '\'' +
                '}';
    }

    /**
     * Reads ios before android, mirroring writeToParcel. Both values are strings, so swapping the
     * order on one side would silently exchange the values rather than fail.
     */
    protected PathPlateForm(Parcel in) {
        ios = in.readString();
        android = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ios);
        dest.writeString(android);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to recreate instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<PathPlateForm> CREATOR = new Creator<PathPlateForm>() {
        @Override
        public PathPlateForm createFromParcel(Parcel in) {
            return new PathPlateForm(in);
        }

        @Override
        public PathPlateForm[] newArray(int size) {
            return new PathPlateForm[size];
        }
    };
}
