/*
 * Holds two optional Float figures and one optional Integer, and passes them between Android
 * components as a Parcelable. Each field is written as a presence byte, followed by its value only
 * when the field is non-null. The Parcel constructor reads them back in the same order, so nulls
 * survive the trip. saveMoney and weekMoney give callers a primitive that reads 0 instead of null.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * jd订单查询情况下的额外信息
 *
 */

public class JdExtInfo implements Parcelable {
    public Float jdWeekPoint; //近7天收益
    public Float jdSaveMoney; //当月省钱
    public Integer jdOrderTotal; // 当月订单数

    public Float getJdWeekPoint() {
        return jdWeekPoint;
    }

    public void setJdWeekPoint(Float jdWeekPoint) {
        this.jdWeekPoint = jdWeekPoint;
    }

    public Float getJdSaveMoney() {
        return jdSaveMoney;
    }

    public void setJdSaveMoney(Float jdSaveMoney) {
        this.jdSaveMoney = jdSaveMoney;
    }

    public Integer getJdOrderTotal() {
        return jdOrderTotal;
    }

    public void setJdOrderTotal(Integer jdOrderTotal) {
        this.jdOrderTotal = jdOrderTotal;
    }

    /**
     * Unboxes jdSaveMoney and falls back to 0 when it is null, so callers never hit a
     * NullPointerException; weekMoney does the same for jdWeekPoint.
     */
    public float saveMoney() {
        if (jdSaveMoney != null) {
            return jdSaveMoney;
        } else {
            return 0f;
        }
    }

    public float weekMoney() {
        if (jdWeekPoint != null) {
            return jdWeekPoint;
        } else {
            return 0f;
        }
    }

    @Override
    public String toString() {
        return "JdExtInfo{" +
                "jdWeekPoint=" + jdWeekPoint +
                ", jdSaveMoney=" + jdSaveMoney +
                ", jdOrderTotal=" + jdOrderTotal +
                '}';
    }

    /**
     * Protected, so only subclasses and classes in this package can build an empty instance.
     */
    protected JdExtInfo() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them: a byte of 0 means null
     * and no value follows, otherwise the float or int comes next.
     */
    protected JdExtInfo(Parcel in) {
        if (in.readByte() == 0) {
            jdWeekPoint = null;
        } else {
            jdWeekPoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            jdSaveMoney = null;
        } else {
            jdSaveMoney = in.readFloat();
        }
        if (in.readByte() == 0) {
            jdOrderTotal = null;
        } else {
            jdOrderTotal = in.readInt();
        }


    }

    public static final Creator<JdExtInfo> CREATOR = new Creator<JdExtInfo>() {
        @Override
        public JdExtInfo createFromParcel(Parcel in) {
            return new JdExtInfo(in);
        }

        @Override
        public JdExtInfo[] newArray(int size) {
            return new JdExtInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: jdWeekPoint null, jdSaveMoney 2.5 and jdOrderTotal 3 write 0, then 1 and 2.5, then
     * 1 and 3.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (jdWeekPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(jdWeekPoint);
        }
        if (jdSaveMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(jdSaveMoney);
        }
        if (jdOrderTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(jdOrderTotal);
        }
    }


}
