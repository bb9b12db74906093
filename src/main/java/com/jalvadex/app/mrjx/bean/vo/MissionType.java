/*
 * Holds two nullable Long ids and two strings, kept private behind getters and setters, and
 * parcels them in field order. The boxed ids let "no value" be told apart from 0, and the parcel
 * code keeps that difference.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class MissionType implements Parcelable {
    private Long missionId;
    private Long lotteryId;
    private String type;
    private String data;

    public Long getMissionId() {
        return missionId;
    }

    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

    public Long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MissionType{" +
                "missionId=" + missionId +
                ", lotteryId=" + lotteryId +
                ", type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the number, so a null id survives the round trip as
        // null, which a plain writeLong could not carry.
        dest.writeValue(this.missionId);
        dest.writeValue(this.lotteryId);
        dest.writeString(this.type);
        dest.writeString(this.data);
    }

    public MissionType() {
    }

    protected MissionType(Parcel in) {
        // readValue returns the object described by the tag written above. Both ids are Long, so
        // swapping the two reads would not fail but would exchange the values.
        this.missionId = (Long) in.readValue(Long.class.getClassLoader());
        this.lotteryId = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.data = in.readString();
    }

    public static final Parcelable.Creator<MissionType> CREATOR = new Parcelable.Creator<MissionType>() {
        @Override
        public MissionType createFromParcel(Parcel source) {
            return new MissionType(source);
        }

        @Override
        public MissionType[] newArray(int size) {
            return new MissionType[size];
        }
    };
}
