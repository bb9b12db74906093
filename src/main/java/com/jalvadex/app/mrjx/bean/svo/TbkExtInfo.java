/*
 * Carries four optional figures, three Float and one Integer, each left null when absent.
 * saveMoney() and weekMoney() return primitive values that fall back to 0, while the plain getters
 * pass null through. The Parcel code writes a presence byte before each number so that nulls
 * survive the round trip. The reader must take the same four fields, with the same types, in the
 * same order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class TbkExtInfo implements Parcelable {
    public Float tbkWeekPoint;//本周效果
    public Integer tbkOrderTotal;//总下单量
    public Float tbkPointTotal;//累计发单
    public Float tbkSaveMoney;//累计节省金额

    public Float getTbkWeekPoint() {
        return tbkWeekPoint;
    }

    public void setTbkWeekPoint(Float tbkWeekPoint) {
        this.tbkWeekPoint = tbkWeekPoint;
    }

    public Integer getTbkOrderTotal() {
        return tbkOrderTotal;
    }

    public void setTbkOrderTotal(Integer tbkOrderTotal) {
        this.tbkOrderTotal = tbkOrderTotal;
    }

    public Float getTbkPointTotal() {
        return tbkPointTotal;
    }

    public void setTbkPointTotal(Float tbkPointTotal) {
        this.tbkPointTotal = tbkPointTotal;
    }

    public Float getTbkSaveMoney() {
        return tbkSaveMoney;
    }

    public void setTbkSaveMoney(Float tbkSaveMoney) {
        this.tbkSaveMoney = tbkSaveMoney;
    }

    /**
     * A null value gives 0, and 12.5f stays 12.5. Unboxing a null Float directly would throw
     * NullPointerException.
     */
    public float saveMoney() {
        if (tbkSaveMoney != null) return tbkSaveMoney;
        return 0;
    }

    /**
     * Same null-to-0 fallback as saveMoney(), applied to tbkWeekPoint.
     */
    public float weekMoney() {
        if (tbkWeekPoint != null) return tbkWeekPoint;
        return 0;
    }

    @Override
    public String toString() {
        return "TbkExtInfo{" +
                "tbkWeekPoint=" + tbkWeekPoint +
                ", tbkOrderTotal=" + tbkOrderTotal +
                ", tbkPointTotal=" + tbkPointTotal +
                ", tbkSaveMoney=" + tbkSaveMoney +
                '}';
    }

    /**
     * Protected, so only subclasses and same-package code can create an empty instance directly.
     */
    protected TbkExtInfo() {
    }

    /**
     * Reads float, int, float, float in that order, each behind a presence byte. Reading a type
     * out of order would misread the following bytes.
     */
    protected TbkExtInfo(Parcel in) {
        if (in.readByte() == 0) {
            tbkWeekPoint = null;
        } else {
            tbkWeekPoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            tbkOrderTotal = null;
        } else {
            tbkOrderTotal = in.readInt();
        }
        if (in.readByte() == 0) {
            tbkPointTotal = null;
        } else {
            tbkPointTotal = in.readFloat();
        }
        if (in.readByte() == 0) {
            tbkSaveMoney = null;
        } else {
            tbkSaveMoney = in.readFloat();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (tbkWeekPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(tbkWeekPoint);
        }
        if (tbkOrderTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tbkOrderTotal);
        }
        if (tbkPointTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(tbkPointTotal);
        }
        if (tbkSaveMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(tbkSaveMoney);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<TbkExtInfo> CREATOR = new Creator<TbkExtInfo>() {
        @Override
        public TbkExtInfo createFromParcel(Parcel in) {
            return new TbkExtInfo(in);
        }

        @Override
        public TbkExtInfo[] newArray(int size) {
            return new TbkExtInfo[size];
        }
    };
}
