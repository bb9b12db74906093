/*
 * Holds one finished mission record with its LuckCode reward and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor move the ten fields in the
 * same fixed order, and CREATOR calls that constructor when a Parcel is read back.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AccomplishedMission implements Parcelable {
    /**
     * Written as a nested Parcelable, so it may be null: the Parcel records a null marker and
     * readParcelable returns null on the way back.
     */
    public LuckCode reward;
    public String note;
    /**
     * missionId and userId are long while userMissionId is int; writeToParcel and the constructor
     * use writeLong/readLong and writeInt/readInt to match, so changing a field's type means
     * changing both sides.
     */
    public long missionId;
    public int rewardType;
    public int userMissionId;
    public String typeName;
    public int type;
    public long userId;
    public String createTime;
    public String createDate;

    public LuckCode getReward() {
        return reward;
    }

    public void setReward(LuckCode reward) {
        this.reward = reward;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getMissionId() {
        return missionId;
    }

    public void setMissionId(long missionId) {
        this.missionId = missionId;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getUserMissionId() {
        return userMissionId;
    }

    public void setUserMissionId(int userMissionId) {
        this.userMissionId = userMissionId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    @Override
    public String toString() {
        return "AccomplishedMission{" +
                "reward=" + reward +
                ", note='" + note + '\'' +
                ", missionId=" + missionId +
                ", rewardType=" + rewardType +
                ", userMissionId=" + userMissionId +
                ", typeName='" + typeName + '\'' +
                ", type=" + type +
                ", userId=" + userId +
                ", createTime='" + createTime + '\'' +
                ", createDate='" + createDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields is a file descriptor, so no special marshalling flag is
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor must read the same fields in the
        // same sequence, or every later value is taken from the wrong bytes.
        dest.writeParcelable(this.reward, flags);
        dest.writeString(this.note);
        dest.writeLong(this.missionId);
        dest.writeInt(this.rewardType);
        dest.writeInt(this.userMissionId);
        dest.writeString(this.typeName);
        dest.writeInt(this.type);
        dest.writeLong(this.userId);
        dest.writeString(this.createTime);
        dest.writeString(this.createDate);
    }

    public AccomplishedMission() {
    }

    protected AccomplishedMission(Parcel in) {
        // LuckCode's class loader lets readParcelable find the reward's class from the name that
        // writeParcelable stored.
        this.reward = in.readParcelable(LuckCode.class.getClassLoader());
        this.note = in.readString();
        this.missionId = in.readLong();
        this.rewardType = in.readInt();
        this.userMissionId = in.readInt();
        this.typeName = in.readString();
        this.type = in.readInt();
        this.userId = in.readLong();
        this.createTime = in.readString();
        this.createDate = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild AccomplishedMission objects
     * and arrays from a Parcel.
     */
    public static final Creator<AccomplishedMission> CREATOR = new Creator<AccomplishedMission>() {
        @Override
        public AccomplishedMission createFromParcel(Parcel source) {
            return new AccomplishedMission(source);
        }

        @Override
        public AccomplishedMission[] newArray(int size) {
            return new AccomplishedMission[size];
        }
    };
}
