/*
 * Holds one sign-in record's time string and parcels it as that single string. SigninInfo rebuilds
 * its record list through this class's CREATOR.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class SigninRecord implements Parcelable{

    public String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "SigninRecord{" +
                "time='" + time + '\'' +
                '}';
    }

    /**
     * Reads back the single string that writeToParcel writes. A null time survives the round trip
     * as null.
     */
    protected SigninRecord(Parcel in) {
        time = in.readString();
    }

    /**
     * Used by SigninInfo's createTypedArrayList to rebuild each record in its list.
     */
    public static final Creator<SigninRecord> CREATOR = new Creator<SigninRecord>() {
        @Override
        public SigninRecord createFromParcel(Parcel in) {
            return new SigninRecord(in);
        }

        @Override
        public SigninRecord[] newArray(int size) {
            return new SigninRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
    }
}
