/*
 * Holds an activity's id, icon and title, and moves them between Android components as a
 * Parcelable by writing the int id followed by the two strings.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 专题活动信息
 */
public class ZtcActInfo implements Parcelable {
    public int bhztcActId;//活动id
    public String icon;//活动图片
    public String title;//活动标题

    public int getBhztcActId() {
        return bhztcActId;
    }

    public void setBhztcActId(int bhztcActId) {
        this.bhztcActId = bhztcActId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ZtcAcInfo{" +
                "bhztcActId=" + bhztcActId +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them: the int id, then icon,
     * then title. Changing one side without the other shifts every later field.
     */
    protected ZtcActInfo(Parcel in) {
        this.bhztcActId = in.readInt();
        this.icon = in.readString();
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString keep null strings as null, so icon and title may be null
        // after unparceling.
        dest.writeInt(this.bhztcActId);
        dest.writeString(this.icon);
        dest.writeString(this.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZtcActInfo> CREATOR = new Creator<ZtcActInfo>() {
        @Override
        public ZtcActInfo createFromParcel(Parcel source) {
            return new ZtcActInfo(source);
        }

        @Override
        public ZtcActInfo[] newArray(int size) {
            return new ZtcActInfo[size];
        }
    };
}
