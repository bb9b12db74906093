/*
 * Holds a user's daily sign-in state. This covers how many times they signed in today, how many
 * more times until a win, whether sign-in is locked, countdowns in seconds until the next light
 * and until the lock is released, remaining make-up chances, and a list of SigninRecord entries.
 * todayTimes() turns the raw count into the lit-light count. Everything, including the typed
 * record list, is parcelled in one fixed order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SigninInfo implements Parcelable{

    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    public boolean addSubsidyCount;

    /**
     * 今日签到次数
     */
    public int todayTimes;

    /**
     * 距离下次中奖还有几次
     */
    public int nextWinRemainTimes;

    /**
     * 签到是否被限制 (true被限制)
     */
    public boolean signinLock;

    /**
     * 下次点亮距离时间（秒）
     */
    public int nextLightRemainSec;

    /**
     * 补签机会剩余次数
     */
    public int subsidyRemainTimes;

    /**
     * 签到限制解除时间（秒）
     */
    public int releaseLockSec;

    /**
     * 签到记录
     */
    public List<SigninRecord> signinRecord;

    public boolean isAddSubsidyCount() {
        return addSubsidyCount;
    }

    public void setAddSubsidyCount(boolean addSubsidyCount) {
        this.addSubsidyCount = addSubsidyCount;
    }

    public int getTodayTimes() {
        return todayTimes;
    }

    public void setTodayTimes(int todayTimes) {
        this.todayTimes = todayTimes;
    }

    public int getNextWinRemainTimes() {
        return nextWinRemainTimes;
    }

    public void setNextWinRemainTimes(int nextWinRemainTimes) {
        this.nextWinRemainTimes = nextWinRemainTimes;
    }

    public boolean isSigninLock() {
        return signinLock;
    }

    public void setSigninLock(boolean signinLock) {
        this.signinLock = signinLock;
    }

    public int getNextLightRemainSec() {
        return nextLightRemainSec;
    }

    public void setNextLightRemainSec(int nextLightRemainSec) {
        this.nextLightRemainSec = nextLightRemainSec;
    }

    public int getSubsidyRemainTimes() {
        return subsidyRemainTimes;
    }

    public void setSubsidyRemainTimes(int subsidyRemainTimes) {
        this.subsidyRemainTimes = subsidyRemainTimes;
    }

    public int getReleaseLockSec() {
        return releaseLockSec;
    }

    public void setReleaseLockSec(int releaseLockSec) {
        this.releaseLockSec = releaseLockSec;
    }

    /**
     * 今日签到次数(签到亮灯)
     */
    public int todayTimes(){
        // Cycles through 0, 1 and 2. For example, 4 gives 1 lit light, and 3 gives 0, so a
        // completed set of three shows as none lit. Java's remainder keeps the sign, so a negative
        // count would give a negative result.
        return this.todayTimes % 3;
    }

    /**
     * Leaves out signinRecord, so logged output does not show the record list.
     */
    @Override
    public String toString() {
        return "SigninInfo{" +
                "addSubsidyCount=" + addSubsidyCount +
                ", todayTimes=" + todayTimes +
                ", nextWinRemainTimes=" + nextWinRemainTimes +
                ", signinLock=" + signinLock +
                ", nextLightRemainSec=" + nextLightRemainSec +
                ", subsidyRemainTimes=" + subsidyRemainTimes +
                ", releaseLockSec=" + releaseLockSec +
                '}';
    }

    /**
     * Reads in write order. Booleans come back from single bytes, and the record list is rebuilt
     * with SigninRecord.CREATOR; a list written as null is restored as null.
     */
    protected SigninInfo(Parcel in) {
        addSubsidyCount = in.readByte() != 0;
        todayTimes = in.readInt();
        nextWinRemainTimes = in.readInt();
        signinLock = in.readByte() != 0;
        nextLightRemainSec = in.readInt();
        subsidyRemainTimes = in.readInt();
        releaseLockSec = in.readInt();
        signinRecord = in.createTypedArrayList(SigninRecord.CREATOR);
    }

    public static final Creator<SigninInfo> CREATOR = new Creator<SigninInfo>() {
        @Override
        public SigninInfo createFromParcel(Parcel in) {
            return new SigninInfo(in);
        }

        @Override
        public SigninInfo[] newArray(int size) {
            return new SigninInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (addSubsidyCount ? 1 : 0));
        dest.writeInt(todayTimes);
        dest.writeInt(nextWinRemainTimes);
        dest.writeByte((byte) (signinLock ? 1 : 0));
        dest.writeInt(nextLightRemainSec);
        dest.writeInt(subsidyRemainTimes);
        dest.writeInt(releaseLockSec);
        // writeTypedList writes the size and then each element without class names, which is why
        // the reader must name SigninRecord.CREATOR explicitly.
        dest.writeTypedList(signinRecord);
    }
}
