/*
 * Pairs an int position with an isRed flag and carries both across a Parcel: the position first,
 * then the flag as one byte.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeStatus implements Parcelable {
    public int position;
    public boolean isRed;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean red) {
        isRed = red;
    }

    @Override
    public String toString() {
        return "NoticeStatus{" +
            "position=" + position +
            ", isRed=" + isRed +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeByte(this.isRed ? (byte) 1 : (byte) 0);
    }

    public NoticeStatus() {
    }

    /**
     * Fills both fields at once; the empty constructor instead leaves position at 0 and isRed
     * false.
     */
    public NoticeStatus(int position, boolean isRed) {
        this.position = position;
        this.isRed = isRed;
    }

    protected NoticeStatus(Parcel in) {
        this.position = in.readInt();
        // Any non-zero byte reads back as true, matching the 1 written for true.
        this.isRed = in.readByte() != 0;
    }

    public static final Creator<NoticeStatus> CREATOR = new Creator<NoticeStatus>() {
        @Override
        public NoticeStatus createFromParcel(Parcel source) {
            return new NoticeStatus(source);
        }

        @Override
        public NoticeStatus[] newArray(int size) {
            return new NoticeStatus[size];
        }
    };
}
