/*
 * LotteryActive ties one Lottery to the current user's part in it: the join and ranking lists of
 * LotteryJoinUser, the user's own LotteryStat and rank, and several flags. Its derived methods
 * lotteryAction, isFinished, isWin, isSame and lotteryId reach into the nested lottery and
 * myLotteryStat with null checks. A partly filled object therefore yields a default answer instead
 * of throwing. The Parcel writer and constructor mirror each other field by field, and the nested
 * Lottery, LotteryStat and list elements travel through their own CREATORs.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.enums.LotteryAction;
import com.jalvadex.app.mrjx.bean.enums.LotteryStatus;

import java.util.List;

public class LotteryActive implements Parcelable {
    public List<LotteryJoinUser> joinUser;
    public LotteryStat myLotteryStat;
    public long myRank;
    public boolean imIn;
    public boolean inputAddressExpire;
    public boolean isForecast;
    /**
     * Boxed so that "not sent" (null) stays distinct from 0. The parcel code keeps the difference
     * with a flag byte, and lotteryResidueDegree() maps null to 0 for callers that need a number.
     */
    public Integer lotteryResidueDegree;
    public Lottery lottery;
    public List<LotteryJoinUser> ranking;

    public List<LotteryJoinUser> getJoinUser() {
        return joinUser;
    }

    public void setJoinUser(List<LotteryJoinUser> joinUser) {
        this.joinUser = joinUser;
    }

    public LotteryStat getMyLotteryStat() {
        return myLotteryStat;
    }

    public void setMyLotteryStat(LotteryStat myLotteryStat) {
        this.myLotteryStat = myLotteryStat;
    }

    public long getMyRank() {
        return myRank;
    }

    public void setMyRank(long myRank) {
        this.myRank = myRank;
    }

    public boolean isImIn() {
        return imIn;
    }

    public void setImIn(boolean imIn) {
        this.imIn = imIn;
    }

    public boolean isForecast() {
        return isForecast;
    }

    public void setForecast(boolean forecast) {
        isForecast = forecast;
    }

    public Lottery getLottery() {
        return lottery;
    }

    public void setLottery(Lottery lottery) {
        this.lottery = lottery;
    }

    public List<LotteryJoinUser> getRanking() {
        return ranking;
    }

    public void setRanking(List<LotteryJoinUser> ranking) {
        this.ranking = ranking;
    }

    public boolean isInputAddressExpire() {
        return inputAddressExpire;
    }

    public void setInputAddressExpire(boolean inputAddressExpire) {
        this.inputAddressExpire = inputAddressExpire;
    }

    public Integer getLotteryResidueDegree() {
        return lotteryResidueDegree;
    }

    public void setLotteryResidueDegree(Integer lotteryResidueDegree) {
        this.lotteryResidueDegree = lotteryResidueDegree;
    }

    /**
     * For example, a null field returns 0 and a stored 3 returns 3. The null check comes first
     * because unboxing a null Integer would throw.
     */
    public int lotteryResidueDegree() {
        return this.lotteryResidueDegree != null ? lotteryResidueDegree : 0;
    }

    /**
     * False when there is no own stat, so a user who never joined never counts as a winner.
     */
    public boolean isWin() {
        return myLotteryStat != null && myLotteryStat.isWin();
    }

    /**
     * Joining is checked first, so a user who is not in always gets UNJOINED, even for a drawn
     * lottery. A joined user gets SUCCESS or FAILED only when the lottery is DRAWED and a stat
     * exists. Every other joined case, including a null lottery or a missing stat, falls through
     * to JOINED.
     */
    public LotteryAction lotteryAction() {
        if (!imIn) {
            return LotteryAction.UNJOINED;
        }

        if (lottery != null && lottery.getStatus() == LotteryStatus.DRAWED.getValue()) {
            if (myLotteryStat != null) {
                return myLotteryStat.isWin() ? LotteryAction.SUCCESS : LotteryAction.FAILED;
            }
        }

        return LotteryAction.JOINED;
    }

    /**
     * Compares the primitive long values because == on two Long objects compares references. A
     * null argument, or a missing id on either side, gives false, so two objects with no id are
     * never treated as the same.
     */
    public boolean isSame(LotteryActive lotteryActive) {
        if (lotteryActive != null &&
                lotteryActive.lotteryId() != null
                && this.lotteryId() != null
                && lotteryActive.lotteryId().longValue() == this.lotteryId().longValue()) {
            return true;
        }
        return false;
    }

    /**
     * True only when the lottery is present and its status equals LotteryStatus.DRAWED.getValue().
     * A null lottery counts as not finished.
     */
    public boolean isFinished() {
        if (lottery != null && lottery.getStatus() == LotteryStatus.DRAWED.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when either the lottery or its id is missing. isSame depends on that null to
     * reject the comparison.
     */
    public Long lotteryId() {
        if (lottery != null && lottery.getLotteryId() != null) {
            return lottery.getLotteryId();
        }
        return null;
    }

    @Override
    public String toString() {
        return "LotteryActive{" +
                "joinUser=" + joinUser +
                ", myLotteryStat=" + myLotteryStat +
                ", myRank=" + myRank +
                ", imIn=" + imIn +
                ", inputAddressExpire=" + inputAddressExpire +
                ", isForecast=" + isForecast +
                ", lotteryResidueDegree=" + lotteryResidueDegree +
                ", lottery=" + lottery +
                ", ranking=" + ranking +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createTypedArrayList in the constructor turns it
        // back into null rather than an empty list.
        dest.writeTypedList(this.joinUser);
        dest.writeParcelable(this.myLotteryStat, flags);
        dest.writeLong(this.myRank);
        dest.writeByte(this.imIn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inputAddressExpire ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForecast ? (byte) 1 : (byte) 0);
        // A flag byte precedes the int, so a null count is written as the single byte 0. The
        // constructor reads the flag first and reads the int only when the flag is 1.
        if (lotteryResidueDegree == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lotteryResidueDegree);
        }
        // The order up to here must match the constructor: lists, stat, rank, three flag bytes,
        // the optional count, lottery, ranking.
        dest.writeParcelable(this.lottery, flags);
        dest.writeTypedList(this.ranking);
    }

    public LotteryActive() {
    }

    protected LotteryActive(Parcel in) {
        // Elements are rebuilt through LotteryJoinUser.CREATOR, which must match the
        // writeTypedList call used for joinUser and ranking.
        this.joinUser = in.createTypedArrayList(LotteryJoinUser.CREATOR);
        this.myLotteryStat = in.readParcelable(Lottery.class.getClassLoader());
        this.myRank = in.readLong();
        this.imIn = in.readByte() != 0;
        this.inputAddressExpire = in.readByte() != 0;
        this.isForecast = in.readByte() != 0;
        // Reads the flag written by writeToParcel. Only when it is non-zero does an int follow, so
        // skipping this check would shift every later read.
        if (in.readByte() == 0) {
            this.lotteryResidueDegree = null;
        } else {
            this.lotteryResidueDegree = in.readInt();
        }
        this.lottery = in.readParcelable(Lottery.class.getClassLoader());
        this.ranking = in.createTypedArrayList(LotteryJoinUser.CREATOR);
    }

    public static final Creator<LotteryActive> CREATOR = new Creator<LotteryActive>() {
        @Override
        public LotteryActive createFromParcel(Parcel source) {
            return new LotteryActive(source);
        }

        @Override
        public LotteryActive[] newArray(int size) {
            return new LotteryActive[size];
        }
    };
}
