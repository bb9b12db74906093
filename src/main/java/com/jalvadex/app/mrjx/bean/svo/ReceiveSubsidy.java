/*
 * Holds an amount and a used amount as doubles, two time strings and a use count, and derives the
 * remaining amount from the two doubles. It moves through an Android Parcel with its fields in
 * declaration order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ReceiveSubsidy implements Parcelable {
    public String receiveTime;
    public double amount;
    public String expireTime;
    public double useAmount;
    public long useTimes;

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public double getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(double useAmount) {
        this.useAmount = useAmount;
    }

    public long getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(long useTimes) {
        this.useTimes = useTimes;
    }

    /**
     * Subtracts using BigDecimal values built from the two doubles, converts the result back to
     * double, and clamps negatives to 0. For example, amount 10 and useAmount 3 give 7, while
     * amount 10 and useAmount 12.5 give -2.5, which is returned as 0. new BigDecimal(double) keeps
     * each double's exact binary value, so the subtraction adds no rounding of its own.
     */
    public double remainAmount() {
        BigDecimal bigDecimal = new BigDecimal(amount).subtract(new BigDecimal(useAmount));
        double v = bigDecimal.doubleValue();
        return v > 0 ? v : 0d;
    }

    /**
     * Returns the same raw value as getAmount, with no clamping.
     */
    public double amount() {
        return amount;
    }

    @Override
    public String toString() {
        return "ReceiveSubsidy{" +
                "receiveTime='" + receiveTime + '\'' +
                ", amount=" + amount +
                ", expireTime='" + expireTime + '\'' +
                ", useAmount=" + useAmount +
                ", useTimes=" + useTimes +
                '}';
    }

    /**
     * The read order string, double, string, double, long must match writeToParcel exactly.
     */
    protected ReceiveSubsidy(Parcel in) {
        receiveTime = in.readString();
        amount = in.readDouble();
        expireTime = in.readString();
        useAmount = in.readDouble();
        useTimes = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receiveTime);
        dest.writeDouble(amount);
        dest.writeString(expireTime);
        dest.writeDouble(useAmount);
        dest.writeLong(useTimes);
    }

    public static final Creator<ReceiveSubsidy> CREATOR = new Creator<ReceiveSubsidy>() {
        @Override
        public ReceiveSubsidy createFromParcel(Parcel in) {
            return new ReceiveSubsidy(in);
        }

        @Override
        public ReceiveSubsidy[] newArray(int size) {
            return new ReceiveSubsidy[size];
        }
    };
}
