/*
 * Holds a list of time slots together with the current time text and timestamp, the seconds left
 * to the next slot and an amount cap. indexOfCurrent(), currentTimeFrame() and nextTimeFrame()
 * each scan the list for the first slot flagged current. isSameCurrent() compares the time of that
 * slot with the current slot of another config. nextTimeFrame() treats the list as cyclic: after
 * the last slot comes the first, prefixed with 明日 (tomorrow).
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class TimeFrameConfig implements Parcelable {
    public String nowTimeTxt;//当前时间
    public long nextFrameRemainSec;//下一个时间段剩余秒
    public double maxAmount;//红包taskAmount可放的最大值。
    public long nowTimestamp;
    public List<TimeFrame> timeFrame;

    public String getNowTimeTxt() {
        return nowTimeTxt;
    }

    public void setNowTimeTxt(String nowTimeTxt) {
        this.nowTimeTxt = nowTimeTxt;
    }

    public long getNextFrameRemainSec() {
        return nextFrameRemainSec;
    }

    public void setNextFrameRemainSec(long nextFrameRemainSec) {
        this.nextFrameRemainSec = nextFrameRemainSec;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public void setNowTimestamp(long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }

    public List<TimeFrame> getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(List<TimeFrame> timeFrame) {
        this.timeFrame = timeFrame;
    }

    /**
     * Gives -1 for a null or empty list and the index of the first flagged slot otherwise. When no
     * slot is flagged it gives size(): for example, four unflagged slots give 4, which is not a
     * valid index.
     */
    public int indexOfCurrent() {
        if (timeFrame == null || timeFrame.isEmpty()) return -1;
        for (int i = 0; i < timeFrame.size(); i++) {
            if (timeFrame.get(i).isCurrent()) {
                return i;
            }
        }
        return timeFrame.size();
    }

    /**
     * Gives true only when both configs have a current slot and the two time strings are equal. An
     * empty old time gives false even if the new one is also empty.
     */
    public boolean isSameCurrent(TimeFrameConfig newTiem) {
        if (newTiem == null) return false;
        TimeFrame oldTf = currentTimeFrame();
        TimeFrame newTf = newTiem.currentTimeFrame();
        if (oldTf == null || newTf == null) return false;
        if (TextUtils.isEmpty(oldTf.getTime())) return false;
        return TextUtils.equals(oldTf.getTime(), newTf.getTime());
    }

    /**
     * Returns the first flagged slot. A null list, an empty list or a list with no flagged slot
     * gives null.
     */
    public TimeFrame currentTimeFrame() {
        TimeFrame timeFrame = null;
        if (this.timeFrame == null) return timeFrame;
        for (int i = 0; i < this.timeFrame.size(); i++) {
            if (this.timeFrame.get(i).isCurrent()) {
                timeFrame = this.timeFrame.get(i);
                break;
            }
        }
        return timeFrame;
    }

    /**
     * With times ["10:00", "14:00", "20:00"], a current middle slot gives "20:00", a current last
     * slot wraps to "明日10:00", and no current slot gives null.
     */
    public String nextTimeFrame() {
        if (timeFrame == null || timeFrame.isEmpty()) return null;
        int index = -1;
        for (int i = 0; i < timeFrame.size(); i++) {
            if (timeFrame.get(i).isCurrent()) {
                index = i;
                break;
            }
        }
        if (index < 0 || index >= timeFrame.size()) {
            return null;
        }

        if (index == timeFrame.size() - 1)
            return "明日" + timeFrame.get(0).getTime();

        return timeFrame.get(index + 1).getTime();
    }

    @Override
    public String toString() {
        return "TimeFrameConfig{" +
                "nowTimeTxt='" + nowTimeTxt + '\'' +
                ", nextFrameRemainSec=" + nextFrameRemainSec +
                ", maxAmount=" + maxAmount +
                ", nowTimestamp=" + nowTimestamp +
                ", timeFrame=" + timeFrame +
                '}';
    }

    /**
     * Reads the string, the long, the double and the long in the order writeToParcel writes them,
     * then rebuilds the list through TimeFrame.CREATOR.
     */
    protected TimeFrameConfig(Parcel in) {
        nowTimeTxt = in.readString();
        nextFrameRemainSec = in.readLong();
        maxAmount = in.readDouble();
        nowTimestamp = in.readLong();
        timeFrame = in.createTypedArrayList(TimeFrame.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nowTimeTxt);
        dest.writeLong(nextFrameRemainSec);
        dest.writeDouble(maxAmount);
        dest.writeLong(nowTimestamp);
        dest.writeTypedList(timeFrame);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeFrameConfig> CREATOR = new Creator<TimeFrameConfig>() {
        @Override
        public TimeFrameConfig createFromParcel(Parcel in) {
            return new TimeFrameConfig(in);
        }

        @Override
        public TimeFrameConfig[] newArray(int size) {
            return new TimeFrameConfig[size];
        }
    };
}
