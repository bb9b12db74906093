/*
 * Lottery holds one lottery's listing data as public fields with plain getters and setters. It
 * also cuts year, month and day out of date strings by fixed character positions, and flattens
 * itself into an Android Parcel. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must visit the same fields in the same order, each with a matching read and write
 * call. CREATOR rebuilds instances through that constructor, and LotteryActive nests a Lottery and
 * reads its status and lotteryId.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvadex.commonutils.TimeUtil;

public class Lottery implements Parcelable {
    public String image;
    public int luckyTotal;
    public int joinCount;
    public int prizeType;
    public String lotteryCycleName;
    public int winTotal;
    /**
     * Boxed so that a missing id stays null. LotteryActive.lotteryId and isSame treat a null id as
     * "no id" rather than as zero.
     */
    public Long lotteryId;
    public double price;
    public String statusName;
    public int lotteryCycle;
    public String startTime;
    public String startDate;
    public String endTime;
    public String endDate;
    public String lotteryName;
    /**
     * LotteryActive compares this value with LotteryStatus.DRAWED.getValue() to decide whether the
     * draw is finished and whether the user won or lost.
     */
    public int status;
    public String detailImage;
    public String prizeData;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLuckyTotal() {
        return luckyTotal;
    }

    public void setLuckyTotal(int luckyTotal) {
        this.luckyTotal = luckyTotal;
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

    public String getLotteryCycleName() {
        return lotteryCycleName;
    }

    public void setLotteryCycleName(String lotteryCycleName) {
        this.lotteryCycleName = lotteryCycleName;
    }

    public int getWinTotal() {
        return winTotal;
    }

    public void setWinTotal(int winTotal) {
        this.winTotal = winTotal;
    }

    public Long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getLotteryCycle() {
        return lotteryCycle;
    }

    public void setLotteryCycle(int lotteryCycle) {
        this.lotteryCycle = lotteryCycle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public String getPrizeData() {
        return prizeData;
    }

    public void setPrizeData(String prizeData) {
        this.prizeData = prizeData;
    }

    /**
     * Returns the first four characters, which is the year for a string laid out as yyyy-MM-dd. A
     * null or empty string returns null. A string shorter than four characters makes substring
     * throw, and the catch turns that into null, so callers must handle null.
     */
    public String year(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return date.substring(0, 4);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats the current time with TimeUtil.dateFormatYMDHMS and passes it to year(). The result
     * is a year only if that format begins with a four-digit year.
     */
    public String currentYear() {
        return year(TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis()));
    }

    /**
     * Takes the characters at indexes 5 and 6, so "yyyy-MM-dd" yields "MM". An input shorter than
     * seven characters falls into the catch and returns null.
     */
    public String month(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return date.substring(5, 7);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes the characters at indexes 8 and 9, which is the day in "yyyy-MM-dd". Anything shorter
     * than ten characters returns null through the catch.
     */
    public String day(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return date.substring(8, 10);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "Lottery{" +
                "image='" + image + '\'' +
                ", luckyTotal=" + luckyTotal +
                ", joinCount=" + joinCount +
                ", prizeType=" + prizeType +
                ", lotteryCycleName='" + lotteryCycleName + '\'' +
                ", winTotal=" + winTotal +
                ", lotteryId=" + lotteryId +
                ", price=" + price +
                ", statusName='" + statusName + '\'' +
                ", lotteryCycle=" + lotteryCycle +
                ", startTime='" + startTime + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endTime='" + endTime + '\'' +
                ", endDate='" + endDate + '\'' +
                ", lotteryName='" + lotteryName + '\'' +
                ", status=" + status +
                ", detailImage='" + detailImage + '\'' +
                ", prizeData='" + prizeData + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor below. Adding, removing
        // or reordering a field must be done in both places, or every later field is read from the
        // wrong bytes.
        dest.writeString(this.image);
        dest.writeInt(this.luckyTotal);
        dest.writeInt(this.joinCount);
        dest.writeInt(this.prizeType);
        dest.writeString(this.lotteryCycleName);
        dest.writeInt(this.winTotal);
        // lotteryId is a boxed Long and may be null, so it travels with writeValue. The constructor
        // reads it with readValue, so a null survives the round trip.
        dest.writeValue(this.lotteryId);
        dest.writeDouble(this.price);
        dest.writeString(this.statusName);
        dest.writeInt(this.lotteryCycle);
        dest.writeString(this.startTime);
        dest.writeString(this.startDate);
        dest.writeString(this.endTime);
        dest.writeString(this.endDate);
        dest.writeString(this.lotteryName);
        dest.writeInt(this.status);
        dest.writeString(this.detailImage);
        dest.writeString(this.prizeData);
    }

    public Lottery() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each readInt or readString must
     * pair with the writeInt or writeString of the same field.
     */
    protected Lottery(Parcel in) {
        this.image = in.readString();
        this.luckyTotal = in.readInt();
        this.joinCount = in.readInt();
        this.prizeType = in.readInt();
        this.lotteryCycleName = in.readString();
        this.winTotal = in.readInt();
        this.lotteryId = (Long) in.readValue(Long.class.getClassLoader());
        this.price = in.readDouble();
        this.statusName = in.readString();
        this.lotteryCycle = in.readInt();
        this.startTime = in.readString();
        this.startDate = in.readString();
        this.endTime = in.readString();
        this.endDate = in.readString();
        this.lotteryName = in.readString();
        this.status = in.readInt();
        this.detailImage = in.readString();
        this.prizeData = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels a Lottery. LotteryActive's
     * readParcelable of its lottery goes through it.
     */
    public static final Creator<Lottery> CREATOR = new Creator<Lottery>() {
        @Override
        public Lottery createFromParcel(Parcel source) {
            return new Lottery(source);
        }

        @Override
        public Lottery[] newArray(int size) {
            return new Lottery[size];
        }
    };
}
