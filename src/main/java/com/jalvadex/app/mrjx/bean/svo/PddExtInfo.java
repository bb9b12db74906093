/*
 * Holds three nullable numbers, two Float and one Integer, and parcels each behind a presence byte
 * so that null survives the round trip. saveMoney() and weekMoney() return primitive floats that
 * treat null as 0, so callers can do arithmetic without checking for null first.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class PddExtInfo implements Parcelable {
    public Float pddSaveMoney;
    public Float pddPointTotal;
    public Integer pddOrderTotal;

    public Integer getPddOrderTotal() {
        return pddOrderTotal;
    }

    public void setPddOrderTotal(Integer pddOrderTotal) {
        this.pddOrderTotal = pddOrderTotal;
    }

    public Float getPddSaveMoney() {
        return pddSaveMoney;
    }

    public void setPddSaveMoney(Float pddSaveMoney) {
        this.pddSaveMoney = pddSaveMoney;
    }

    public Float getPddPointTotal() {
        return pddPointTotal;
    }

    public void setPddPointTotal(Float pddPointTotal) {
        this.pddPointTotal = pddPointTotal;
    }

    /**
     * Falls back to 0f when pddSaveMoney is null; unboxing the null Float directly would throw a
     * NullPointerException.
     */
    public float saveMoney() {
        return pddSaveMoney != null ? pddSaveMoney : 0f;
    }

    /**
     * Reads pddPointTotal rather than a separate field, and returns 0f when that field is null.
     */
    public float weekMoney() {
        return pddPointTotal != null ? pddPointTotal : 0f;
    }

    @Override
    public String toString() {
        return "PddExtInfo{" +
                "pddSaveMoney=" + pddSaveMoney +
                ", pddPointTotal=" + pddPointTotal +
                ", pddOrderTotal=" + pddOrderTotal +
                '}';
    }

    /**
     * A marker byte comes before each field: 0 means null and no value follows, while any other
     * byte means a value follows. The fields are read as save money, then point total, then order
     * total, matching writeToParcel.
     */
    protected PddExtInfo(Parcel in) {
        if (in.readByte() == 0) {
            pddSaveMoney = null;
        } else {
            pddSaveMoney = in.readFloat();
        }
        if (in.readByte() == 0) {
            pddPointTotal = null;
        } else {
            pddPointTotal = in.readFloat();
        }
        if (in.readByte() == 0) {
            pddOrderTotal = null;
        } else {
            pddOrderTotal = in.readInt();
        }
    }

    public static final Creator<PddExtInfo> CREATOR = new Creator<PddExtInfo>() {
        @Override
        public PddExtInfo createFromParcel(Parcel in) {
            return new PddExtInfo(in);
        }

        @Override
        public PddExtInfo[] newArray(int size) {
            return new PddExtInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For each field in the constructor's read order, writes marker 0 for null, or marker 1
     * followed by the float or int value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (pddSaveMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(pddSaveMoney);
        }
        if (pddPointTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(pddPointTotal);
        }
        if (pddOrderTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pddOrderTotal);
        }
    }

    /**
     * Leaves all three fields null, so saveMoney() and weekMoney() return 0f.
     */
    protected PddExtInfo() {

    }
}
