/*
 * Holds one month's order counts, commission total and status, plus an optional list of
 * MonthGoods, and carries them across Android Parcels. writeToParcel and the protected Parcel
 * constructor form a pair that must stay in step. Each field is written and read in the same order
 * with the same primitive width, so adding, removing or reordering a field on one side only shifts
 * every later read. The platform rebuilds instances through CREATOR, which delegates to that
 * constructor.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MonthInfo implements Parcelable {
    public int month;
    public int year;
    public int channelOrderCount;
    /**
     * totalCommission is a float, so it round-trips through writeFloat and readFloat; changing it
     * to double means changing both Parcel methods together.
     */
    public float totalCommission;
    public int totalOrderCount;
    public int id;
    public int buyOrderCount;
    public int status;
    public boolean isCurrentMonth;
    /**
     * May be null; the typed-list Parcel calls keep null distinct from an empty list.
     */
    public List<MonthGoods> data;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getChannelOrderCount() {
        return channelOrderCount;
    }

    public void setChannelOrderCount(int channelOrderCount) {
        this.channelOrderCount = channelOrderCount;
    }

    public float getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(float totalCommission) {
        this.totalCommission = totalCommission;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBuyOrderCount() {
        return buyOrderCount;
    }

    public void setBuyOrderCount(int buyOrderCount) {
        this.buyOrderCount = buyOrderCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MonthGoods> getData() {
        return data;
    }

    public void setData(List<MonthGoods> data) {
        this.data = data;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    @Override
    public String toString() {
        return "MonthInfo{" +
                "month=" + month +
                ", year=" + year +
                ", channelOrderCount=" + channelOrderCount +
                ", totalCommission=" + totalCommission +
                ", totalOrderCount=" + totalOrderCount +
                ", id=" + id +
                ", buyOrderCount=" + buyOrderCount +
                ", status=" + status +
                ", isCurrentMonth=" + isCurrentMonth +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is month, year, channelOrderCount, totalCommission, totalOrderCount, id,
        // buyOrderCount, status, isCurrentMonth, data. The Parcel constructor reads in exactly
        // this order, because a Parcel stores no field names.
        dest.writeInt(this.month);
        dest.writeInt(this.year);
        dest.writeInt(this.channelOrderCount);
        dest.writeFloat(this.totalCommission);
        dest.writeInt(this.totalOrderCount);
        dest.writeInt(this.id);
        dest.writeInt(this.buyOrderCount);
        dest.writeInt(this.status);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isCurrentMonth ? (byte) 1 : (byte) 0);
        // writeTypedList writes a length followed by each MonthGoods through its own
        // writeToParcel. A null list is written as length -1, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(this.data);
    }

    public MonthInfo() {
    }

    protected MonthInfo(Parcel in) {
        this.month = in.readInt();
        this.year = in.readInt();
        this.channelOrderCount = in.readInt();
        this.totalCommission = in.readFloat();
        this.totalOrderCount = in.readInt();
        this.id = in.readInt();
        this.buyOrderCount = in.readInt();
        this.status = in.readInt();
        this.isCurrentMonth = in.readByte() != 0;
        // Must use MonthGoods.CREATOR to match the writeTypedList call; the list comes back as a
        // new ArrayList.
        this.data = in.createTypedArrayList(MonthGoods.CREATOR);
    }

    public static final Creator<MonthInfo> CREATOR = new Creator<MonthInfo>() {
        @Override
        public MonthInfo createFromParcel(Parcel source) {
            return new MonthInfo(source);
        }

        @Override
        public MonthInfo[] newArray(int size) {
            return new MonthInfo[size];
        }
    };
}
