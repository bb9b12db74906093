/*
 * Holds nine monetary and point totals as primitive doubles and carries them across Parcels.
 * writeToParcel and the Parcel constructor both follow field declaration order, and since every
 * field is a double, a change to one order that is not made in the other would misassign values
 * without any error.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;


public class IncomeInfo implements Parcelable {

    /**
     * Every amount is a primitive double, so missing values read as 0.0 and are never null. Binary
     * floating point is not exact: 0.1 + 0.2 gives 0.30000000000000004. Display code should round
     * rather than print raw sums.
     */
    public double monthCommission;
    public double monthBackPoint;
    public double totalBackPoint;
    public double monthTotalPoint;
    public double totalPreviousMonthPoint;
    public double previousMonthCommission;
    public double totalRevenue;
    public double previousMonthBackPoint;
    public double totalCommission;

    public double getMonthCommission() {
        return monthCommission;
    }

    public void setMonthCommission(double monthCommission) {
        this.monthCommission = monthCommission;
    }

    public double getMonthBackPoint() {
        return monthBackPoint;
    }

    public void setMonthBackPoint(double monthBackPoint) {
        this.monthBackPoint = monthBackPoint;
    }

    public double getTotalBackPoint() {
        return totalBackPoint;
    }

    public void setTotalBackPoint(double totalBackPoint) {
        this.totalBackPoint = totalBackPoint;
    }

    public double getMonthTotalPoint() {
        return monthTotalPoint;
    }

    public void setMonthTotalPoint(double monthTotalPoint) {
        this.monthTotalPoint = monthTotalPoint;
    }

    public double getTotalPreviousMonthPoint() {
        return totalPreviousMonthPoint;
    }

    public void setTotalPreviousMonthPoint(double totalPreviousMonthPoint) {
        this.totalPreviousMonthPoint = totalPreviousMonthPoint;
    }

    public double getPreviousMonthCommission() {
        return previousMonthCommission;
    }

    public void setPreviousMonthCommission(double previousMonthCommission) {
        this.previousMonthCommission = previousMonthCommission;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public double getPreviousMonthBackPoint() {
        return previousMonthBackPoint;
    }

    public void setPreviousMonthBackPoint(double previousMonthBackPoint) {
        this.previousMonthBackPoint = previousMonthBackPoint;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }

    @Override
    public String toString() {
        // The doubles are formatted with Double.toString, so 12.5 prints as "12.5" but ten million
        // prints as "1.0E7"; this output suits logs, not UI.
        return "IncomeInfo{" +
                "monthCommission=" + monthCommission +
                ", monthBackPoint=" + monthBackPoint +
                ", totalBackPoint=" + totalBackPoint +
                ", monthTotalPoint=" + monthTotalPoint +
                ", totalPreviousMonthPoint=" + totalPreviousMonthPoint +
                ", previousMonthCommission=" + previousMonthCommission +
                ", totalRevenue=" + totalRevenue +
                ", previousMonthBackPoint=" + previousMonthBackPoint +
                ", totalCommission=" + totalCommission +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These nine writes are 8 bytes each, 72 bytes in all, in declaration order. Adding a
        // field means adding it at the same position here and in the Parcel constructor.
        dest.writeDouble(this.monthCommission);
        dest.writeDouble(this.monthBackPoint);
        dest.writeDouble(this.totalBackPoint);
        dest.writeDouble(this.monthTotalPoint);
        dest.writeDouble(this.totalPreviousMonthPoint);
        dest.writeDouble(this.previousMonthCommission);
        dest.writeDouble(this.totalRevenue);
        dest.writeDouble(this.previousMonthBackPoint);
        dest.writeDouble(this.totalCommission);
    }

    public IncomeInfo() {
    }

    /**
     * Reads the nine doubles in exactly the write order; the types alone cannot catch a misordered
     * field.
     */
    protected IncomeInfo(Parcel in) {
        this.monthCommission = in.readDouble();
        this.monthBackPoint = in.readDouble();
        this.totalBackPoint = in.readDouble();
        this.monthTotalPoint = in.readDouble();
        this.totalPreviousMonthPoint = in.readDouble();
        this.previousMonthCommission = in.readDouble();
        this.totalRevenue = in.readDouble();
        this.previousMonthBackPoint = in.readDouble();
        this.totalCommission = in.readDouble();
    }

    /**
     * Android uses this CREATOR when it unparcels IncomeInfo objects.
     */
    public static final Parcelable.Creator<IncomeInfo> CREATOR = new Parcelable.Creator<IncomeInfo>() {
        @Override
        public IncomeInfo createFromParcel(Parcel source) {
            return new IncomeInfo(source);
        }

        @Override
        public IncomeInfo[] newArray(int size) {
            return new IncomeInfo[size];
        }
    };
}
