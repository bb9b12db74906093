/*
 * Holds a title and two double point amounts, backPoint and totalPoint, as a Parcelable value. The
 * Parcel constructor, called through CREATOR, reads the string and the two doubles in the same
 * order writeToParcel writes them.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalPoint implements Parcelable {

    public String title;
    /**
     * Neither amount is derived from the other here; both are set independently through setters or
     * the Parcel constructor.
     */
    public double backPoint;
    public double totalPoint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getBackPoint() {
        return backPoint;
    }

    public void setBackPoint(double backPoint) {
        this.backPoint = backPoint;
    }

    public double getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(double totalPoint) {
        this.totalPoint = totalPoint;
    }

    @Override
    public String toString() {
        return "TotalPoint{" +
                "title='" + title + '\'' +
                ", backPoint=" + backPoint +
                ", totalPoint=" + totalPoint +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Doubles are written at full 64-bit precision, so a value such as 12.5 comes back
        // unchanged. Swapping these two writes would silently exchange the amounts after a round
        // trip, since both are doubles.
        dest.writeDouble(this.backPoint);
        dest.writeDouble(this.totalPoint);
    }

    public TotalPoint() {
    }

    protected TotalPoint(Parcel in) {
        this.title = in.readString();
        this.backPoint = in.readDouble();
        this.totalPoint = in.readDouble();
    }

    public static final Parcelable.Creator<TotalPoint> CREATOR = new Parcelable.Creator<TotalPoint>() {
        @Override
        public TotalPoint createFromParcel(Parcel source) {
            return new TotalPoint(source);
        }

        @Override
        public TotalPoint[] newArray(int size) {
            return new TotalPoint[size];
        }
    };
}
