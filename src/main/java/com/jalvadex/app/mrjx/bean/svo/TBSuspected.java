/*
 * Wraps a recommendation id, an estimated commission and a nested SuspectedGoods, and moves them
 * between Android components as a Parcelable. Both numeric fields are nullable, so writeToParcel
 * puts a presence byte before each one and the Parcel constructor reads it back to restore null.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class TBSuspected implements Parcelable {
    /**
     * 猜你喜欢(Long)
     */
    public Long guessId;
    /**
     * 预估赚
     */
    public Double estimateCommission;
    /**
     * 订单推荐包含
     */
    public SuspectedGoods orderInfo;

    public Long getGuessId() {
        return guessId;
    }

    public void setGuessId(Long guessId) {
        this.guessId = guessId;
    }

    public Double getEstimateCommission() {
        return estimateCommission;
    }

    public void setEstimateCommission(Double estimateCommission) {
        this.estimateCommission = estimateCommission;
    }

    public SuspectedGoods getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(SuspectedGoods orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Collapses null, zero and negative ids to 0, so -3 gives 0 and 42 gives 42. Callers can then
     * test a plain long against 0.
     */
    public long guessId() {
        return guessId != null && guessId > 0 ? guessId : 0;
    }

    @Override
    public String toString() {
        return "TBSuspected{" +
                "guessId=" + guessId +
                ", estimateCommission=" + estimateCommission +
                ", orderInfo=" + orderInfo +
                '}';
    }

    public TBSuspected() {
    }

    /**
     * Reads in the order writeToParcel writes: the flag and guessId, the flag and
     * estimateCommission, then the nested orderInfo, loaded with its own class loader.
     */
    protected TBSuspected(Parcel in) {
        if (in.readByte() == 0) {
            guessId = null;
        } else {
            guessId = in.readLong();
        }
        if (in.readByte() == 0) {
            estimateCommission = null;
        } else {
            estimateCommission = in.readDouble();
        }
        orderInfo = in.readParcelable(SuspectedGoods.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (guessId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(guessId);
        }
        if (estimateCommission == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(estimateCommission);
        }
        // writeParcelable also accepts a null orderInfo, which readParcelable in the constructor
        // returns as null.
        dest.writeParcelable(orderInfo, flags);
    }

    /**
     * Used by Android to rebuild TBSuspected objects and arrays from a parcel.
     */
    public static final Creator<TBSuspected> CREATOR = new Creator<TBSuspected>() {
        @Override
        public TBSuspected createFromParcel(Parcel in) {
            return new TBSuspected(in);
        }

        @Override
        public TBSuspected[] newArray(int size) {
            return new TBSuspected[size];
        }
    };
}
