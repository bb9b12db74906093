/*
 * Carries the same kinds of values as LuckCode except createDate, and parcels them on its own. Its
 * write order (note, lotteryCode, createTime, userId, lotteryId, bindAddress, winnerAddress)
 * differs from LuckCode's, so data written by one cannot be read by the other's constructor.
 * LuckCodes stores a list of these through CREATOR.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class LuckJoin implements Parcelable {

    public String note;
    public long lotteryCode;
    public String createTime;
    public long userId;
    public long lotteryId;
    public boolean bindAddress;
    public Address winnerAddress;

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public boolean isBindAddress() {
        return bindAddress;
    }

    public void setBindAddress(boolean bindAddress) {
        this.bindAddress = bindAddress;
    }

    public Address getWinnerAddress() {
        return winnerAddress;
    }

    public void setWinnerAddress(Address winnerAddress) {
        this.winnerAddress = winnerAddress;
    }

    @Override
    public String toString() {
        return "LuckJoin{" +
                "note='" + note + '\'' +
                ", lotteryCode=" + lotteryCode +
                ", createTime='" + createTime + '\'' +
                ", userId=" + userId +
                ", lotteryId=" + lotteryId +
                ", bindAddress=" + bindAddress +
                ", winnerAddress=" + winnerAddress +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these seven values back in this same order; a field added,
     * removed or moved here must change there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.note);
        dest.writeLong(this.lotteryCode);
        dest.writeString(this.createTime);
        dest.writeLong(this.userId);
        dest.writeLong(this.lotteryId);
        // true becomes byte 1 and false byte 0; the constructor reads it back with != 0.
        dest.writeByte(this.bindAddress ? (byte) 1 : (byte) 0);
        // A null winnerAddress is written as a null marker and reads back as null.
        dest.writeParcelable(this.winnerAddress, flags);
    }

    public LuckJoin() {
    }

    protected LuckJoin(Parcel in) {
        this.note = in.readString();
        this.lotteryCode = in.readLong();
        this.createTime = in.readString();
        this.userId = in.readLong();
        this.lotteryId = in.readLong();
        this.bindAddress = in.readByte() != 0;
        // Address's class loader lets the Address class named in the parcel be found.
        this.winnerAddress = in.readParcelable(Address.class.getClassLoader());
    }

    /**
     * Used directly by LuckCodes through createTypedArrayList, and by the platform for any parcel
     * holding a LuckJoin.
     */
    public static final Parcelable.Creator<LuckJoin> CREATOR = new Parcelable.Creator<LuckJoin>() {
        @Override
        public LuckJoin createFromParcel(Parcel source) {
            return new LuckJoin(source);
        }

        @Override
        public LuckJoin[] newArray(int size) {
            return new LuckJoin[size];
        }
    };
}
