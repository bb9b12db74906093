/*
 * Holds the search filter for a third product source with three tri-state flags: store type,
 * coupon and free shipping. Selections arrive through set(SearchConditionItem), which runs setImpl
 * and then records the id. setImpl clears all three flags on the reset id, hands shared ids to
 * SearchCondition.setCommon, and otherwise toggles the matching flag. isNeedZH is true only while
 * all three flags are off. The parcel form is three bytes, one per flag, in a fixed order that
 * writeToParcel and the Parcel constructor must share.
 */
package com.jalvadex.app.mrjx.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 搜索条件
 */

public class SearchTBCondition extends SearchCondition {

    public Boolean isTmall; // 是否天猫

    public Boolean hasCoupon; // 是否有优惠券

    public Boolean needFreeShipment; //是否包邮

    public boolean isTM() {
        return is(isTmall);
    }

    public boolean isQuan() {
        return is(hasCoupon);
    }

    public boolean isPost() {
        return is(needFreeShipment);
    }

    public void setTM(boolean isTM) {
        isTmall = setBoolean(isTM);
    }

    public void setQuan(boolean isQuan) {
        hasCoupon = setBoolean(isQuan);
    }

    public void setPost(boolean isNeed) {
        needFreeShipment = setBoolean(isNeed);
    }

    /**
     * Off becomes null rather than false, so after any setter a flag is only ever true or null.
     */
    private Boolean setBoolean(boolean isTM) {
        return isTM ? true : null;
    }

    /**
     * Treats both null and false as off.
     */
    private boolean is(Boolean farther) {
        return null != farther && farther;
    }

    @Override
    public String toString() {
        return "SearchTBCondition{" +
                "isTmall=" + isTmall +
                ", hasCoupon=" + hasCoupon +
                ", needFreeShipment=" + needFreeShipment +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", sortType=" + sortType +
                ", sort='" + sort + '\'' +
                ", priceFrom=" + priceFrom +
                ", priceTo=" + priceTo +
                '}';
    }

    public boolean isNeedZH() {
        return !isTM() && !isQuan() && !isPost();
    }

    public void set(SearchConditionItem searchConditionItem) {
        // Null items and negative ids change nothing.
        if (null != searchConditionItem && searchConditionItem.id >= 0) {
            setImpl(searchConditionItem.id);
            this.id = searchConditionItem.id;
        }
    }

    public void setImpl(int id) {
        if (id == SearchConditionEnum.ZH.id()) {
            setTM(false);
            setQuan(false);
            setPost(false);
            // The reset keeps the current sort while isXL reports it active; otherwise both sort
            // fields are cleared.
            if (!isXL()) {
                setSort(null);
                setSortType(null);
            }
            return;
        }
        // 公用的
        if (super.setCommon(id)) {
            return;
        }
        if (id == SearchConditionEnum.TB.TM.id()) {
            // Each of these ids toggles its flag, so picking the same one twice returns it to
            // null.
            setTM(!isTM());
        } else if (id == SearchConditionEnum.TB.JYQ.id()) {
            setQuan(!isQuan());
        } else if (id == SearchConditionEnum.TB.BY.id()) {
            setPost(!isPost());
        }
    }


    public SearchTBCondition() {
        super();
        setTM(false);
        setQuan(false);
        setPost(false);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte: 0 for null, 1 for true, 2 for false.
        dest.writeByte((byte) (isTmall == null ? 0 : isTmall ? 1 : 2));
        dest.writeByte((byte) (hasCoupon == null ? 0 : hasCoupon ? 1 : 2));
        dest.writeByte((byte) (needFreeShipment == null ? 0 : needFreeShipment ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchTBCondition> CREATOR = new Parcelable.Creator<SearchTBCondition>() {
        public SearchTBCondition createFromParcel(Parcel in) {
            return new SearchTBCondition(in);
        }

        public SearchTBCondition[] newArray(int size) {
            return new SearchTBCondition[size];
        }
    };

    protected SearchTBCondition(Parcel in) {
        // Reads the bytes in the order they were written; any byte other than 0 or 1 becomes
        // false.
        byte tmpIsTmall = in.readByte();
        isTmall = tmpIsTmall == 0 ? null : tmpIsTmall == 1;
        byte tmpHasCoupon = in.readByte();
        hasCoupon = tmpHasCoupon == 0 ? null : tmpHasCoupon == 1;
        byte tmpNeedFreeShipment = in.readByte();
        needFreeShipment = tmpNeedFreeShipment == 0 ? null : tmpNeedFreeShipment == 1;
    }
}
