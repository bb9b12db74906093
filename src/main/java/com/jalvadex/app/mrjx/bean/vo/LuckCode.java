/*
 * Holds one code record, with owner and lottery ids, two time strings, a flag and an optional
 * nested Address, and carries it between Android components through a Parcel. writeToParcel and
 * the Parcel constructor form a pair: they write and read the same eight values in the same order.
 * CREATOR is the entry the platform uses to rebuild an instance from that data. The public fields
 * and the getters and setters reach the same state, so either route may be used.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class LuckCode implements Parcelable {

    public String note;
    public long lotteryCode;
    public String createTime;
    public String createDate;
    public Address winnerAddress;
    public long userId;
    public boolean bindAddress;
    public long lotteryId;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getLotteryCode() {
        return lotteryCode;
    }

    public void setLotteryCode(long lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Address getWinnerAddress() {
        return winnerAddress;
    }

    public void setWinnerAddress(Address winnerAddress) {
        this.winnerAddress = winnerAddress;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isBindAddress() {
        return bindAddress;
    }

    public void setBindAddress(boolean bindAddress) {
        this.bindAddress = bindAddress;
    }

    public long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(long lotteryId) {
        this.lotteryId = lotteryId;
    }

    /**
     * Lists every field; winnerAddress appears through its own toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        return "LuckCode{" +
                "note='" + note + '\'' +
                ", lotteryCode=" + lotteryCode +
                ", createTime='" + createTime + '\'' +
                ", createDate='" + createDate + '\'' +
                ", winnerAddress=" + winnerAddress +
                ", userId=" + userId +
                ", bindAddress=" + bindAddress +
                ", lotteryId=" + lotteryId +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag is
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: note, lotteryCode, createTime, createDate,
     * winnerAddress, userId, bindAddress, lotteryId. The Parcel constructor must read in exactly
     * this order, so a new field has to go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.note);
        dest.writeLong(this.lotteryCode);
        dest.writeString(this.createTime);
        dest.writeString(this.createDate);
        // writeParcelable records the Address class name before its data; a null address is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.winnerAddress, flags);
        dest.writeLong(this.userId);
        // true is stored as byte 1 and false as byte 0.
        dest.writeByte(this.bindAddress ? (byte) 1 : (byte) 0);
        dest.writeLong(this.lotteryId);
    }

    public LuckCode() {
    }

    protected LuckCode(Parcel in) {
        this.note = in.readString();
        this.lotteryCode = in.readLong();
        this.createTime = in.readString();
        this.createDate = in.readString();
        // Address's class loader is passed so the nested class named in the parcel can be
        // resolved.
        this.winnerAddress = in.readParcelable(Address.class.getClassLoader());
        this.userId = in.readLong();
        // Any non-zero byte reads back as true, matching the 1 or 0 written above.
        this.bindAddress = in.readByte() != 0;
        this.lotteryId = in.readLong();
    }

    /**
     * Looked up by the platform when a LuckCode is unparceled, including when it is nested through
     * readParcelable in another object.
     */
    public static final Parcelable.Creator<LuckCode> CREATOR = new Parcelable.Creator<LuckCode>() {
        @Override
        public LuckCode createFromParcel(Parcel source) {
            return new LuckCode(source);
        }

        @Override
        public LuckCode[] newArray(int size) {
            return new LuckCode[size];
        }
    };
}
