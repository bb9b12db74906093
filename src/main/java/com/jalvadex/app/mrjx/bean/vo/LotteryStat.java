/*
 * LotteryStat records one user's participation in one lottery: part count, join date and
 * description, a LuckCode, rank, win code, user and lottery ids, last date and a win flag.
 * LotteryActive reads isWin from it to choose between SUCCESS and FAILED, and LotteryJoinUser
 * nests it for each listed user. Parcelling writes the fields in a fixed order that the
 * constructor reads back.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryStat implements Parcelable {
    public int partCount;
    public String joinDate;
    public String joindesc;
    /**
     * A nested Parcelable, written with writeParcelable and rebuilt through LuckCode's class
     * loader.
     */
    public LuckCode lotteryCode;
    public long rank;
    public long winCode;
    public Long userId;
    public Long lotteryId;
    public String lastDate;
    /**
     * A primitive flag, so it is false unless set. LotteryActive.isWin and lotteryAction read it.
     */
    public boolean isWin;

    public int getPartCount() {
        return partCount;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getJoindesc() {
        return joindesc;
    }

    public void setJoindesc(String joindesc) {
        this.joindesc = joindesc;
    }

    public LuckCode getLotteryCode() {
        return lotteryCode;
    }

    public void setLotteryCode(LuckCode lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getWinCode() {
        return winCode;
    }

    public void setWinCode(long winCode) {
        this.winCode = winCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public boolean isWin() {
        return isWin;
    }

    public void setWin(boolean win) {
        isWin = win;
    }

    @Override
    public String toString() {
        return "LotteryStat{" +
                "partCount=" + partCount +
                ", joinDate='" + joinDate + '\'' +
                ", joindesc='" + joindesc + '\'' +
                ", lotteryCode=" + lotteryCode +
                ", rank=" + rank +
                ", winCode=" + winCode +
                ", userId=" + userId +
                ", lotteryId=" + lotteryId +
                ", lastDate='" + lastDate + '\'' +
                ", isWin=" + isWin +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.partCount);
        dest.writeString(this.joinDate);
        dest.writeString(this.joindesc);
        dest.writeParcelable(this.lotteryCode, flags);
        dest.writeLong(this.rank);
        dest.writeLong(this.winCode);
        // userId and lotteryId are boxed Longs written with writeValue. The constructor reads them
        // with readValue, so a null survives the round trip.
        dest.writeValue(this.userId);
        dest.writeValue(this.lotteryId);
        dest.writeString(this.lastDate);
        // writeValue autoboxes the primitive isWin, so the stored Boolean is never null. The cast
        // and unboxing in the constructor depend on that.
        dest.writeValue(this.isWin);
    }

    public LotteryStat() {
    }

    /**
     * Reads back in the same order writeToParcel wrote. The three readValue calls pair with the
     * three writeValue calls.
     */
    protected LotteryStat(Parcel in) {
        this.partCount = in.readInt();
        this.joinDate = in.readString();
        this.joindesc = in.readString();
        this.lotteryCode = in.readParcelable(LuckCode.class.getClassLoader());
        this.rank = in.readLong();
        this.winCode = in.readLong();
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.lotteryId = (Long) in.readValue(Long.class.getClassLoader());
        this.lastDate = in.readString();
        // Unboxes the Boolean that writeToParcel stored from a primitive, restoring the flag.
        this.isWin = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this field by name. LotteryJoinUser's readParcelable of its stat goes
     * through it.
     */
    public static final Creator<LotteryStat> CREATOR = new Creator<LotteryStat>() {
        @Override
        public LotteryStat createFromParcel(Parcel source) {
            return new LotteryStat(source);
        }

        @Override
        public LotteryStat[] newArray(int size) {
            return new LotteryStat[size];
        }
    };
}
