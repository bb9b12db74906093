/*
 * Luck holds another view of a lottery: image, counts, the winning LuckCode, a win flag,
 * leaderboard and winner lists, the price, a ranking value, names and times, and the user's
 * LuckCodes. Apart from getters, setters and toString, it only flattens itself into an Android
 * Parcel and rebuilds itself. Nested LuckCode, LuckCodes, LearderBorad and LuckVictor objects
 * travel through their own Parcelable code. The writer and the constructor must keep one shared
 * field order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Luck implements Parcelable {
    public String image;
    public int joinCount;
    public int prizeType;
    public int winnerCount;
    public LuckCode winCode;
    /**
     * A primitive long, unlike Lottery's boxed id, so it is 0 when never set and travels with
     * writeLong rather than writeValue.
     */
    public long lotteryId;
    /**
     * Boxed and possibly null. writeValue and readValue carry the null through the parcel
     * unchanged.
     */
    public Boolean isWin;
    public List<LearderBorad> leaderboard;
    public List<LuckVictor> victor;
    /**
     * A float here, where Lottery keeps its price as a double. Both sides of the parcel use the
     * float calls.
     */
    public float price;
    public long paiming;
    public String name;
    public String statusName;
    public String startTime;
    public String endTime;
    public String startDate;
    public int status;
    public LuckCodes myCodes;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public int getWinnerCount() {
        return winnerCount;
    }

    public void setWinnerCount(int winnerCount) {
        this.winnerCount = winnerCount;
    }

    public LuckCode getWinCode() {
        return winCode;
    }

    public void setWinCode(LuckCode winCode) {
        this.winCode = winCode;
    }

    public long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public Boolean getWin() {
        return isWin;
    }

    public void setWin(Boolean win) {
        isWin = win;
    }

    public List<LearderBorad> getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(List<LearderBorad> leaderboard) {
        this.leaderboard = leaderboard;
    }

    public List<LuckVictor> getVictor() {
        return victor;
    }

    public void setVictor(List<LuckVictor> victor) {
        this.victor = victor;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getPaiming() {
        return paiming;
    }

    public void setPaiming(long paiming) {
        this.paiming = paiming;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public LuckCodes getMyCodes() {
        return myCodes;
    }

    public void setMyCodes(LuckCodes myCodes) {
        this.myCodes = myCodes;
    }

    @Override
    public String toString() {
        return "Luck{" +
                "image='" + image + '\'' +
                ", joinCount=" + joinCount +
                ", prizeType=" + prizeType +
                ", winnerCount=" + winnerCount +
                ", winCode=" + winCode +
                ", lotteryId=" + lotteryId +
                ", isWin=" + isWin +
                ", leaderboard=" + leaderboard +
                ", victor=" + victor +
                ", price=" + price +
                ", paiming=" + paiming +
                ", name='" + name + '\'' +
                ", statusName='" + statusName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", startDate='" + startDate + '\'' +
                ", status=" + status +
                ", myCodes=" + myCodes +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeInt(this.joinCount);
        dest.writeInt(this.prizeType);
        dest.writeInt(this.winnerCount);
        dest.writeParcelable(this.winCode, flags);
        dest.writeLong(this.lotteryId);
        dest.writeValue(this.isWin);
        // A null list is written as a marker and comes back as null. Present lists are rebuilt
        // with LearderBorad.CREATOR and LuckVictor.CREATOR.
        dest.writeTypedList(this.leaderboard);
        dest.writeTypedList(this.victor);
        dest.writeFloat(this.price);
        dest.writeLong(this.paiming);
        dest.writeString(this.name);
        dest.writeString(this.statusName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.startDate);
        dest.writeInt(this.status);
        dest.writeParcelable(this.myCodes, flags);
    }

    public Luck() {
    }

    /**
     * Mirrors writeToParcel field by field. The list reads use the element CREATORs, and the
     * nested objects use their classes' loaders.
     */
    protected Luck(Parcel in) {
        this.image = in.readString();
        this.joinCount = in.readInt();
        this.prizeType = in.readInt();
        this.winnerCount = in.readInt();
        this.winCode = in.readParcelable(LuckCode.class.getClassLoader());
        this.lotteryId = in.readLong();
        this.isWin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.leaderboard = in.createTypedArrayList(LearderBorad.CREATOR);
        this.victor = in.createTypedArrayList(LuckVictor.CREATOR);
        this.price = in.readFloat();
        this.paiming = in.readLong();
        this.name = in.readString();
        this.statusName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startDate = in.readString();
        this.status = in.readInt();
        this.myCodes = in.readParcelable(LuckCodes.class.getClassLoader());
    }

    /**
     * Android finds this field by name when it unparcels a Luck.
     */
    public static final Creator<Luck> CREATOR = new Creator<Luck>() {
        @Override
        public Luck createFromParcel(Parcel source) {
            return new Luck(source);
        }

        @Override
        public Luck[] newArray(int size) {
            return new Luck[size];
        }
    };
}
