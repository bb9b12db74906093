/*
 * Holds a week count and a today count that can travel inside a Parcel. writeToParcel writes week
 * and then today, and CREATOR's Parcel constructor reads them back in the same order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class MimeZhmCount implements Parcelable {

    public int week;
    public int today;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    @Override
    public String toString() {
        return "MimeZhmCount{" +
                "week=" + week +
                ", today=" + today +
                '}';
    }

    public MimeZhmCount() {}

    /**
     * Both fields are ints, so swapping the two reads would not fail; it would silently exchange
     * week and today.
     */
    protected MimeZhmCount(Parcel in) {
        week = in.readInt();
        today = in.readInt();
    }

    public static final Creator<MimeZhmCount> CREATOR = new Creator<MimeZhmCount>() {
        @Override
        public MimeZhmCount createFromParcel(Parcel in) {
            return new MimeZhmCount(in);
        }

        @Override
        public MimeZhmCount[] newArray(int size) {
            return new MimeZhmCount[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(week);
        dest.writeInt(today);
    }
}
