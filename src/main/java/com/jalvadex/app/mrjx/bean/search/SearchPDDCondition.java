/*
 * Holds the search filter for another product source, adding a numeric activity marker and a
 * tri-state coupon flag to SearchCondition. set(SearchConditionItem) dispatches on the item's id.
 * The reset id clears both filters, sort ids are handled here by setCommonImpl rather than by the
 * superclass, and the remaining ids toggle one filter. Sort type 6 counts as the active state for
 * isXL. The parcel form holds only the two fields declared here: a presence byte plus an int, then
 * a coupon byte, read back in that order.
 */
package com.jalvadex.app.mrjx.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.enums.PDDEnum;

/**
 * description: 搜索条件
 */

public class SearchPDDCondition extends SearchCondition {

    /**
     * Null when off; setBYBT stores PDDEnum.ACTIVITY.BYBT.value() when on, and isBYBT() counts it
     * as on only while it is positive.
     */
    public Integer isBYBT; // 是否是百亿补贴活动商品
    public Boolean hasCoupon; //是否含优惠券， true或false


    public boolean isBYBT() {
        return null != isBYBT && isBYBT > 0;
    }

    public boolean isQuan() {
        return is(hasCoupon);
    }

    public void setBYBT(boolean isBYBT) {
        if (isBYBT) {
            this.isBYBT = PDDEnum.ACTIVITY.BYBT.value();
        } else {
            this.isBYBT = null;
        }
    }

    public void setQuan(boolean isQuan) {
        hasCoupon = setBoolean(isQuan);
    }

    private Boolean setBoolean(boolean isQuan) {
        // Off is stored as null, not false.
        return isQuan ? true : null;
    }

    private boolean is(Boolean farther) {
        // Treats both null and false as off.
        return null != farther && farther;
    }

    @Override
    public String toString() {
        return "SearchPDDCondition{" +
                "isBYBT=" + isBYBT +
                ", hasCoupon=" + hasCoupon +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", sortType=" + sortType +
                ", sort='" + sort + '\'' +
                ", priceFrom=" + priceFrom +
                ", priceTo=" + priceTo +
                '}';
    }

    /**
     * Returns null when no lower bound is set, otherwise the stored value's longValue(); priceTo
     * below works the same way.
     */
    public Long priceFrom() {
        if (null == priceFrom) {
            return null;
        }
        return priceFrom.longValue();
    }

    public Long priceTo() {
        if (null == priceTo) {
            return null;
        }
        return priceTo.longValue();
    }

    public boolean isNeedZH() {
        return !isBYBT() && !isQuan();
    }

    public void set(SearchConditionItem searchConditionItem) {
        if (null != searchConditionItem && searchConditionItem.id >= 0) {
            set(searchConditionItem.id);
            this.id = searchConditionItem.id;
        }
    }

    @Override
    public boolean isXL() {
        return null != sortType && sortType == 6;
    }

    protected boolean setCommonImpl(int id) {
        // This runs for every id, matched or not. An id that falls through to the filter toggles
        // still loses its sort value, and ASC, DESC and price picks all leave it null.
        setSort(null);
        if (id == SearchConditionEnum.XL.XL.id()) {
            // Example: from sortType null, the first XL pick sets 6 with sort true; a second pick
            // sees isXL true and clears both.
            if (!isXL()) {
                setSortType(6);
                setSort(true);
            } else {
                setSortType(null);
                setSort(null);
            }
            return true;
        } else if (id == SearchConditionEnum.XL.ASC.id()) {
            setSortType(5);
            return true;
        } else if (id == SearchConditionEnum.XL.DESC.id()) {
            setSortType(6);
            return true;
        } else if (id == SearchConditionEnum.JG.JG.id()) {
            setSortType(null);
            return true;
        } else if (id == SearchConditionEnum.JG.ASC.id()) {
            setSortType(3);
            return true;
        } else if (id == SearchConditionEnum.JG.DESC.id()) {
            setSortType(4);
            return true;
        }
        // Returning false sends set(int) on to the filter toggles.
        return false;
    }

    public void set(int id) {
        if (id == SearchConditionEnum.ZH.id()) {
            setBYBT(false);
            setQuan(false);
            if (!isXL()) {
                setSort(null);
                setSortType(null);
            }
            return;
        }
        // Uses setCommonImpl rather than super.setCommon, so the sort rules above apply to this
        // source.
        if (setCommonImpl(id)) {
            return;
        }
        if (id == SearchConditionEnum.PDD.BYBT.id()) {
            setBYBT(!isBYBT());
        } else if (id == SearchConditionEnum.PDD.JYQ.id()) {
            setQuan(!isQuan());
        }
    }


    public SearchPDDCondition() {
        super();
        setBYBT(false);
        setQuan(false);
    }


    protected SearchPDDCondition(Parcel in) {
        // Byte 0 means isBYBT was null; any other byte is followed by the int value.
        if (in.readByte() == 0) {
            isBYBT = null;
        } else {
            isBYBT = in.readInt();
        }
        byte tmpHasCoupon = in.readByte();
        // 0 is null, 1 is true and any other byte is false.
        hasCoupon = tmpHasCoupon == 0 ? null : tmpHasCoupon == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (isBYBT == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isBYBT);
        }
        dest.writeByte((byte) (hasCoupon == null ? 0 : hasCoupon ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchPDDCondition> CREATOR = new Parcelable.Creator<SearchPDDCondition>() {
        public SearchPDDCondition createFromParcel(Parcel in) {
            return new SearchPDDCondition(in);
        }

        public SearchPDDCondition[] newArray(int size) {
            return new SearchPDDCondition[size];
        }
    };
}
