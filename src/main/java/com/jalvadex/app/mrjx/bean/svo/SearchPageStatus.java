/*
 * Tracks two flags for a search page: whether a result came back empty and whether loading
 * finished. Each flag is parcelled as one byte. setStatus records a finished result, and reset
 * brings both flags back to their starting values.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchPageStatus implements Parcelable {
    public boolean isNull;
    public boolean isComplish;

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }

    public boolean isComplish() {
        return isComplish;
    }

    public void setComplish(boolean complish) {
        isComplish = complish;
    }

    @Override
    public String toString() {
        return "SearchPageStatus{" +
                "isNull=" + isNull +
                ", isComplish=" + isComplish +
                '}';
    }

    public SearchPageStatus() {
        this.isNull = false;
        this.isComplish = false;
    }

    /**
     * Sets isComplish to true whatever the argument is. For example, setStatus(false) leaves
     * isNull false and isComplish true.
     */
    public void setStatus(boolean isNull) {
        this.isNull = isNull;
        this.isComplish = true;
    }

    /**
     * Restores the same state a new instance starts in: both flags false.
     */
    public void reset() {
        this.isNull = false;
        this.isComplish = false;
    }

    /**
     * Any nonzero byte reads as true. isNull is read before isComplish to match writeToParcel.
     */
    protected SearchPageStatus(Parcel in) {
        isNull = in.readByte() != 0;
        isComplish = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isNull ? 1 : 0));
        dest.writeByte((byte) (isComplish ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchPageStatus> CREATOR = new Creator<SearchPageStatus>() {
        @Override
        public SearchPageStatus createFromParcel(Parcel in) {
            return new SearchPageStatus(in);
        }

        @Override
        public SearchPageStatus[] newArray(int size) {
            return new SearchPageStatus[size];
        }
    };
}
