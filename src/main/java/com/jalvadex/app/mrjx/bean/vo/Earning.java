package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A monthly commission credited to the user; description and desc are the texts the list builds from the month.
 */
public class Earning implements Parcelable {

    public int incomeYear;
    public int incomeMonth;
    public double amount;
    public String createDate;
    public String description;
    public String desc;

    public Earning() {
    }

    public int getIncomeYear() {
        return incomeYear;
    }

    public void setIncomeYear(int incomeYear) {
        this.incomeYear = incomeYear;
    }

    public int getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncomeMonth(int incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.incomeYear);
        dest.writeInt(this.incomeMonth);
        dest.writeDouble(this.amount);
        dest.writeString(this.createDate);
        dest.writeString(this.description);
        dest.writeString(this.desc);
    }

    protected Earning(Parcel in) {
        this.incomeYear = in.readInt();
        this.incomeMonth = in.readInt();
        this.amount = in.readDouble();
        this.createDate = in.readString();
        this.description = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<Earning> CREATOR = new Parcelable.Creator<Earning>() {
        @Override
        public Earning createFromParcel(Parcel source) {
            return new Earning(source);
        }

        @Override
        public Earning[] newArray(int size) {
            return new Earning[size];
        }
    };
}
