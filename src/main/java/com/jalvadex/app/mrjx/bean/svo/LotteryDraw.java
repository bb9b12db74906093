/*
 * Carries one lottery draw record as plain public fields with matching accessors, and moves it
 * across Android components as a Parcelable. The four boxed number fields may be null, so the
 * parcel format writes a presence byte before each of them, while primitives and strings go
 * straight through. writeToParcel and the Parcel constructor must handle fields in the same order,
 * because Parcel data carries no field names.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryDraw implements Parcelable {
    public String note;
    public Integer missionId;
    public Integer lotteryResidueDegree;
    public int rewardType;
    public Integer userMissionId;
    public String typeName;
    public int type;
    public Long userId;
    public String createDate;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getMissionId() {
        return missionId;
    }

    public void setMissionId(Integer missionId) {
        this.missionId = missionId;
    }

    public Integer getLotteryResidueDegree() {
        return lotteryResidueDegree;
    }

    public void setLotteryResidueDegree(Integer lotteryResidueDegree) {
        this.lotteryResidueDegree = lotteryResidueDegree;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public Integer getUserMissionId() {
        return userMissionId;
    }

    public void setUserMissionId(Integer userMissionId) {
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        return "LotteryDraw{" +
                "note='" + note + '\'' +
                ", missionId=" + missionId +
                ", lotteryResidueDegree=" + lotteryResidueDegree +
                ", rewardType=" + rewardType +
                ", userMissionId=" + userMissionId +
                ", typeName='" + typeName + '\'' +
                ", type=" + type +
                ", userId=" + userId +
                ", createDate='" + createDate + '\'' +
                '}';
    }

    /**
     * Mirrors writeToParcel step by step: a presence byte of 0 restores null, and any other value
     * means the next int or long holds the value. Reading one field out of order would shift every
     * later value into the wrong field.
     */
    protected LotteryDraw(Parcel in) {
        note = in.readString();
        if (in.readByte() == 0) {
            missionId = null;
        } else {
            missionId = in.readInt();
        }
        if (in.readByte() == 0) {
            lotteryResidueDegree = null;
        } else {
            lotteryResidueDegree = in.readInt();
        }
        rewardType = in.readInt();
        if (in.readByte() == 0) {
            userMissionId = null;
        } else {
            userMissionId = in.readInt();
        }
        typeName = in.readString();
        type = in.readInt();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        createDate = in.readString();
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel; the Parcelable
     * contract requires the name CREATOR.
     */
    public static final Creator<LotteryDraw> CREATOR = new Creator<LotteryDraw>() {
        @Override
        public LotteryDraw createFromParcel(Parcel in) {
            return new LotteryDraw(in);
        }

        @Override
        public LotteryDraw[] newArray(int size) {
            return new LotteryDraw[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable field is preceded by a byte: 0 alone for null, or 1 followed by the value. For
     * example, missionId 42 writes 1 then 42, while a null userId writes only 0. Unboxing happens
     * only on the non-null branch.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(note);
        if (missionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(missionId);
        }
        if (lotteryResidueDegree == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lotteryResidueDegree);
        }
        dest.writeInt(rewardType);
        if (userMissionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userMissionId);
        }
        dest.writeString(typeName);
        dest.writeInt(type);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(createDate);
    }
}
