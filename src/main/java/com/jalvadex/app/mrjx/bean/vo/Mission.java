/*
 * Describes one item with ids, counts, texts and a list of AccomplishedMission records, and copies
 * all twelve fields through a Parcel. writeToParcel and the protected constructor keep one fixed
 * order, starting with the nested list. CREATOR rebuilds instances for the platform. Nothing here
 * ties doneCount to the size of doneMissions or to canDoNumber; each value is stored exactly as
 * given.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Mission implements Parcelable {

    /**
     * Each element is parcelled through AccomplishedMission's own Parcelable code and rebuilt with
     * its CREATOR.
     */
    public List<AccomplishedMission> doneMissions;
    public long missionId;
    public String data;
    public int doneCount;
    public int rewardType;
    public String name;
    public String typeName;
    public String icon;
    public int canDoNumber;
    public int type;
    public String missionData;
    public String desc;

    public List<AccomplishedMission> getDoneMissions() {
        return doneMissions;
    }

    public void setDoneMissions(List<AccomplishedMission> doneMissions) {
        this.doneMissions = doneMissions;
    }

    public long getMissionId() {
        return missionId;
    }

    public void setMissionId(long missionId) {
        this.missionId = missionId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCanDoNumber() {
        return canDoNumber;
    }

    public void setCanDoNumber(int canDoNumber) {
        this.canDoNumber = canDoNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMissionData() {
        return missionData;
    }

    public void setMissionData(String missionData) {
        this.missionData = missionData;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "Mission{" +
                "doneMissions=" + doneMissions +
                ", missionId=" + missionId +
                ", data='" + data + '\'' +
                ", doneCount=" + doneCount +
                ", rewardType=" + rewardType +
                ", name='" + name + '\'' +
                ", typeName='" + typeName + '\'' +
                ", icon='" + icon + '\'' +
                ", canDoNumber=" + canDoNumber +
                ", type=" + type +
                ", missionData='" + missionData + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is the format: doneMissions, missionId, data, doneCount, rewardType, name,
     * typeName, icon, canDoNumber, type, missionData, desc. If the constructor read one of these
     * out of place, that value and every read after it would come from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element; a null list becomes a
        // null marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.doneMissions);
        dest.writeLong(this.missionId);
        dest.writeString(this.data);
        dest.writeInt(this.doneCount);
        dest.writeInt(this.rewardType);
        dest.writeString(this.name);
        dest.writeString(this.typeName);
        dest.writeString(this.icon);
        dest.writeInt(this.canDoNumber);
        dest.writeInt(this.type);
        dest.writeString(this.missionData);
        dest.writeString(this.desc);
    }

    /**
     * Leaves ints and the long at 0 and the strings and list null until they are set.
     */
    public Mission() {
    }

    protected Mission(Parcel in) {
        // Builds a fresh ArrayList with AccomplishedMission.CREATOR, so the list read back is an
        // ArrayList whatever List type was set before writing.
        this.doneMissions = in.createTypedArrayList(AccomplishedMission.CREATOR);
        this.missionId = in.readLong();
        this.data = in.readString();
        this.doneCount = in.readInt();
        this.rewardType = in.readInt();
        this.name = in.readString();
        this.typeName = in.readString();
        this.icon = in.readString();
        this.canDoNumber = in.readInt();
        this.type = in.readInt();
        this.missionData = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<Mission> CREATOR = new Parcelable.Creator<Mission>() {
        @Override
        public Mission createFromParcel(Parcel source) {
            return new Mission(source);
        }

        @Override
        public Mission[] newArray(int size) {
            return new Mission[size];
        }
    };
}
