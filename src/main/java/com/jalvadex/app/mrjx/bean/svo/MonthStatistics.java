/*
 * Carries one month's statistics: a Long id, a month string, thirteen Float totals and one Double,
 * all nullable so that a missing value can be told apart from zero. writeToParcel and the Parcel
 * constructor handle the fields in the same fixed order. Each nullable number is stored as a
 * presence byte followed by the value only when that byte is 1, and CREATOR calls the constructor
 * to undo this. Callers that want a value with no null checks use month() and actualPointTotal(),
 * which return defaults in place of null.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MonthStatistics implements Parcelable {

    /**
     * A boxed Long rather than a long, so an absent id stays null and does not become 0; the
     * parcel code keeps that null through its presence byte.
     */
    public Long statisticsId;
    public String month;
    public Float tbkActualPoint;
    public Float promoteOrders;
    public Float pddActualPoint;
    public Float pddOrderTotal;
    public Float tbkOrderTotal;
    public Float estimatePoint;
    public Float tbkEsatimatePoint;
    public Float estimateCommission;
    public Float actualCommission;
    /**
     * The only Double among the numeric fields, so its parcel path uses writeDouble and
     * readDouble, which take eight bytes where the Float fields take four.
     */
    public Double actualBackPoint;
    public Float buyOrders;
    public Float actualPointTotal;
    public Float pddEstimatePoint;

    public Long getStatisticsId() {
        return statisticsId;
    }

    public void setStatisticsId(Long statisticsId) {
        this.statisticsId = statisticsId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Float getTbkActualPoint() {
        return tbkActualPoint;
    }

    public void setTbkActualPoint(Float tbkActualPoint) {
        this.tbkActualPoint = tbkActualPoint;
    }

    public Float getPromoteOrders() {
        return promoteOrders;
    }

    public void setPromoteOrders(Float promoteOrders) {
        this.promoteOrders = promoteOrders;
    }

    public Float getPddActualPoint() {
        return pddActualPoint;
    }

    public void setPddActualPoint(Float pddActualPoint) {
        this.pddActualPoint = pddActualPoint;
    }

    public Float getPddOrderTotal() {
        return pddOrderTotal;
    }

    public void setPddOrderTotal(Float pddOrderTotal) {
        this.pddOrderTotal = pddOrderTotal;
    }

    public Float getTbkOrderTotal() {
        return tbkOrderTotal;
    }

    public void setTbkOrderTotal(Float tbkOrderTotal) {
        this.tbkOrderTotal = tbkOrderTotal;
    }

    public Float getEstimatePoint() {
        return estimatePoint;
    }

    public void setEstimatePoint(Float estimatePoint) {
        this.estimatePoint = estimatePoint;
    }

    public Float getTbkEsatimatePoint() {
        return tbkEsatimatePoint;
    }

    public void setTbkEsatimatePoint(Float tbkEsatimatePoint) {
        this.tbkEsatimatePoint = tbkEsatimatePoint;
    }

    public Float getEstimateCommission() {
        return estimateCommission;
    }

    public void setEstimateCommission(Float estimateCommission) {
        this.estimateCommission = estimateCommission;
    }

    public Float getActualCommission() {
        return actualCommission;
    }

    public void setActualCommission(Float actualCommission) {
        this.actualCommission = actualCommission;
    }

    public Double getActualBackPoint() {
        return actualBackPoint;
    }

    public void setActualBackPoint(Double actualBackPoint) {
        this.actualBackPoint = actualBackPoint;
    }

    public Float getBuyOrders() {
        return buyOrders;
    }

    public void setBuyOrders(Float buyOrders) {
        this.buyOrders = buyOrders;
    }

    public Float getActualPointTotal() {
        return actualPointTotal;
    }

    public void setActualPointTotal(Float actualPointTotal) {
        this.actualPointTotal = actualPointTotal;
    }

    public Float getPddEstimatePoint() {
        return pddEstimatePoint;
    }

    public void setPddEstimatePoint(Float pddEstimatePoint) {
        this.pddEstimatePoint = pddEstimatePoint;
    }

    /**
     * Never returns null. TextUtils.isEmpty is true for both null and "", so both cases return "".
     * For example, month = null gives "", and month = "2" gives "2".
     */
    public String month() {
        if (!TextUtils.isEmpty(month)) return month;
        return "";
    }

    /**
     * Unboxes the Float and uses 0 when it is null, so callers can do arithmetic without a null
     * check. For example, actualPointTotal = 12.5f returns 12.5, and null returns 0.
     */
    public float actualPointTotal() {
        if (actualPointTotal != null) return actualPointTotal;
        return 0;
    }

    @Override
    public String toString() {
        // String concatenation prints unset boxed fields as the text "null", not as 0.
        return "MonthStatistics{" +
                "statisticsId=" + statisticsId +
                ", month='" + month + '\'' +
                ", tbkActualPoint=" + tbkActualPoint +
                ", promoteOrders=" + promoteOrders +
                ", pddActualPoint=" + pddActualPoint +
                ", pddOrderTotal=" + pddOrderTotal +
                ", tbkOrderTotal=" + tbkOrderTotal +
                ", estimatePoint=" + estimatePoint +
                ", tbkEsatimatePoint=" + tbkEsatimatePoint +
                ", estimateCommission=" + estimateCommission +
                ", actualCommission=" + actualCommission +
                ", actualBackPoint=" + actualBackPoint +
                ", buyOrders=" + buyOrders +
                ", actualPointTotal=" + actualPointTotal +
                ", pddEstimatePoint=" + pddEstimatePoint +
                '}';
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Each numeric field is a presence byte,
     * then the value only when that byte is nonzero. If one read is skipped or reordered, every
     * later field is read from the wrong offset.
     */
    protected MonthStatistics(Parcel in) {
        // A 0 byte means the writer stored no value, so the readLong is skipped. For example, a
        // null id takes one byte, and a set id takes one byte plus eight.
        if (in.readByte() == 0) {
            statisticsId = null;
        } else {
            statisticsId = in.readLong();
        }
        // No presence byte here, because readString can return null when writeString wrote null.
        month = in.readString();
        if (in.readByte() == 0) {
            tbkActualPoint = null;
        } else {
            tbkActualPoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            promoteOrders = null;
        } else {
            promoteOrders = in.readFloat();
        }
        if (in.readByte() == 0) {
            pddActualPoint = null;
        } else {
            pddActualPoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            pddOrderTotal = null;
        } else {
            pddOrderTotal = in.readFloat();
        }
        if (in.readByte() == 0) {
            tbkOrderTotal = null;
        } else {
            tbkOrderTotal = in.readFloat();
        }
        if (in.readByte() == 0) {
            estimatePoint = null;
        } else {
            estimatePoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            tbkEsatimatePoint = null;
        } else {
            tbkEsatimatePoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            estimateCommission = null;
        } else {
            estimateCommission = in.readFloat();
        }
        if (in.readByte() == 0) {
            actualCommission = null;
        } else {
            actualCommission = in.readFloat();
        }
        // Uses readDouble to match writeDouble for this Double field. Reading it with readFloat
        // would take four of its eight bytes and shift every later field.
        if (in.readByte() == 0) {
            actualBackPoint = null;
        } else {
            actualBackPoint = in.readDouble();
        }
        if (in.readByte() == 0) {
            buyOrders = null;
        } else {
            buyOrders = in.readFloat();
        }
        if (in.readByte() == 0) {
            actualPointTotal = null;
        } else {
            actualPointTotal = in.readFloat();
        }
        if (in.readByte() == 0) {
            pddEstimatePoint = null;
        } else {
            pddEstimatePoint = in.readFloat();
        }
    }

    /**
     * Lets Parcel recreate instances: createFromParcel calls the protected constructor, and
     * newArray allocates typed arrays of the requested size.
     */
    public static final Creator<MonthStatistics> CREATOR = new Creator<MonthStatistics>() {
        @Override
        public MonthStatistics createFromParcel(Parcel in) {
            return new MonthStatistics(in);
        }

        @Override
        public MonthStatistics[] newArray(int size) {
            return new MonthStatistics[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, so any field that is
     * added, removed or moved must be changed in both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null and 1 followed by the value otherwise. The flag is needed because
        // writeLong cannot take a null Long, and unboxing a null would throw.
        if (statisticsId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(statisticsId);
        }
        // writeString accepts null directly, so month needs no presence byte.
        dest.writeString(month);
        if (tbkActualPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(tbkActualPoint);
        }
        if (promoteOrders == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(promoteOrders);
        }
        if (pddActualPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(pddActualPoint);
        }
        if (pddOrderTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(pddOrderTotal);
        }
        if (tbkOrderTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(tbkOrderTotal);
        }
        if (estimatePoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(estimatePoint);
        }
        if (tbkEsatimatePoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(tbkEsatimatePoint);
        }
        if (estimateCommission == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(estimateCommission);
        }
        if (actualCommission == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(actualCommission);
        }
        // The only writeDouble call; its reader must use readDouble.
        if (actualBackPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(actualBackPoint);
        }
        if (buyOrders == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(buyOrders);
        }
        if (actualPointTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(actualPointTotal);
        }
        // This last field closes the stream. Any new field appended after it must also be read
        // last in the Parcel constructor.
        if (pddEstimatePoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(pddEstimatePoint);
        }
    }
}
