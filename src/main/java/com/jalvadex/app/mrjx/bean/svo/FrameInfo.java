/*
 * Parcelable holder for a user's subsidy state: two flags, a remaining count and an optional
 * ReceiveSubsidy detail object. remainAmount and amount read through to that detail object and
 * fall back to 0 when it is absent, so callers need no null check. writeToParcel and the Parcel
 * constructor handle the four fields in the same order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class FrameInfo implements Parcelable {
    public boolean hasThisTimeSubsidy;
    public boolean newbie;
    public int subsidyRemainTimes;
    public ReceiveSubsidy subsidyInfo;

    public boolean isHasThisTimeSubsidy() {
        return hasThisTimeSubsidy;
    }

    public void setHasThisTimeSubsidy(boolean hasThisTimeSubsidy) {
        this.hasThisTimeSubsidy = hasThisTimeSubsidy;
    }

    public boolean isNewbie() {
        return newbie;
    }

    public void setNewbie(boolean newbie) {
        this.newbie = newbie;
    }

    public int getSubsidyRemainTimes() {
        return subsidyRemainTimes;
    }

    public void setSubsidyRemainTimes(int subsidyRemainTimes) {
        this.subsidyRemainTimes = subsidyRemainTimes;
    }

    public ReceiveSubsidy getSubsidyInfo() {
        return subsidyInfo;
    }

    public void setSubsidyInfo(ReceiveSubsidy subsidyInfo) {
        this.subsidyInfo = subsidyInfo;
    }

    /**
     * Delegates to subsidyInfo; with no subsidy info the result is 0.0. amount below follows the
     * same rule.
     */
    public double remainAmount() {
        return subsidyInfo != null ? subsidyInfo.remainAmount() : 0d;
    }

    public double amount() {
        return subsidyInfo != null ? subsidyInfo.amount() : 0d;
    }

    @Override
    public String toString() {
        return "FrameInfo{" +
                "hasThisTimeSubsidy=" + hasThisTimeSubsidy +
                ", newbie=" + newbie +
                ", subsidyRemainTimes=" + subsidyRemainTimes +
                ", subsidyInfo=" + subsidyInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. The order must match
        // the Parcel constructor.
        dest.writeByte(this.hasThisTimeSubsidy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.newbie ? (byte) 1 : (byte) 0);
        dest.writeInt(this.subsidyRemainTimes);
        dest.writeParcelable(this.subsidyInfo, flags);
    }

    protected FrameInfo(Parcel in) {
        // Any nonzero byte reads back as true, so only 0 gives false.
        this.hasThisTimeSubsidy = in.readByte() != 0;
        this.newbie = in.readByte() != 0;
        this.subsidyRemainTimes = in.readInt();
        // A null subsidyInfo that was written out comes back as null here.
        this.subsidyInfo = in.readParcelable(ReceiveSubsidy.class.getClassLoader());
    }

    public static final Creator<FrameInfo> CREATOR = new Creator<FrameInfo>() {
        @Override
        public FrameInfo createFromParcel(Parcel source) {
            return new FrameInfo(source);
        }

        @Override
        public FrameInfo[] newArray(int size) {
            return new FrameInfo[size];
        }
    };
}
