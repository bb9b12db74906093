/*
 * Pairs an activity's header info with the list of its album tabs and moves both between Android
 * components as a Parcelable.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 专题
 */
public class ZtcAct implements Parcelable {

    public ZtcActInfo actInfo;
    public List<ZtcTab> albums;//专题列表

    public ZtcActInfo getActInfo() {
        return actInfo;
    }

    public void setActInfo(ZtcActInfo actInfo) {
        this.actInfo = actInfo;
    }

    public List<ZtcTab> getAlbums() {
        return albums;
    }

    public void setAlbums(List<ZtcTab> albums) {
        this.albums = albums;
    }

    @Override
    public String toString() {
        return "ZtcAct{" +
                "actInfo=" + actInfo +
                ", albums=" + albums +
                '}';
    }

    /**
     * This is the only constructor declared. It reads the info first and then the tab list,
     * mirroring writeToParcel. A null list written by writeTypedList reads back as null.
     */
    protected ZtcAct(Parcel in) {
        this.actInfo = in.readParcelable(ZtcActInfo.class.getClassLoader());
        this.albums = in.createTypedArrayList(ZtcTab.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeParcelable(this.actInfo, flags);
        dest.writeTypedList(this.albums);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZtcAct> CREATOR = new Creator<ZtcAct>() {
        @Override
        public ZtcAct createFromParcel(Parcel source) {
            return new ZtcAct(source);
        }

        @Override
        public ZtcAct[] newArray(int size) {
            return new ZtcAct[size];
        }
    };
}
