/*
 * Marks one time slot, given as a string, and whether it is the current one; TimeFrameConfig scans
 * a list of these. In a Parcel, the flag travels as one byte (1 for true, 0 for false) followed by
 * the time string.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeFrame implements Parcelable {
    public boolean current;
    public String time;

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "TimeFrame{" +
                "current=" + current +
                ", time='" + time + '\'' +
                '}';
    }

    protected TimeFrame(Parcel in) {
        // Any non-zero byte reads as true.
        current = in.readByte() != 0;
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (current ? 1 : 0));
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeFrame> CREATOR = new Creator<TimeFrame>() {
        @Override
        public TimeFrame createFromParcel(Parcel in) {
            return new TimeFrame(in);
        }

        @Override
        public TimeFrame[] newArray(int size) {
            return new TimeFrame[size];
        }
    };
}
