/*
 * Parcelable holder for a week label, a month label and a selection flag, written and read in that
 * order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeDate implements Parcelable {
    private String week;
    private String month;
    private boolean isSelect;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "NoticeData{" +
            "week='" + week + '\'' +
            ", month='" + month + '\'' +
            ", isSelect=" + isSelect +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.week);
        dest.writeString(this.month);
        // isSelect travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public NoticeDate() {
    }

    /**
     * Reads in the same order writeToParcel writes; any non-zero byte comes back as a true
     * isSelect.
     */
    protected NoticeDate(Parcel in) {
        this.week = in.readString();
        this.month = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<NoticeDate> CREATOR = new Creator<NoticeDate>() {
        @Override
        public NoticeDate createFromParcel(Parcel source) {
            return new NoticeDate(source);
        }

        @Override
        public NoticeDate[] newArray(int size) {
            return new NoticeDate[size];
        }
    };
}
