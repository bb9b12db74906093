/*
 * Holds the search filter for one product source, extending the shared SearchCondition with an
 * owner string and a tri-state coupon flag. Callers pass a picked option to
 * set(SearchConditionItem), which dispatches on its id. The reset id clears both flags, shared ids
 * go to setCommon, and the remaining ids toggle one flag. isNeedZH then reports whether neither
 * flag is on. The Parcel constructor and writeToParcel must stay in step: superclass fields first,
 * then owner, then the coupon byte.
 */
package com.jalvadex.app.mrjx.bean.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * description: 搜索条件
 */

public class SearchJDCondition extends SearchCondition {

    /**
     * The no-arg constructor's setZY(false) overwrites this with null, and the Parcel constructor
     * overwrites it with the value read, so "p" survives neither constructor.
     */
    public String owner = "p";
    /**
     * setQuan only ever stores true or null here, but a parcel can also bring back false, which
     * isQuan treats as off.
     */
    public Boolean isFilterCoupon = null; // 是否筛选有券


    public boolean isZY() {
        return TextUtils.equals("g", owner);
    }

    public boolean isQuan() {
        return isFilterCoupon != null && isFilterCoupon;
    }

    public void setZY(boolean isZY) {
        // Turning the filter off stores null rather than going back to "p".
        owner = isZY ? "g" : null;
    }

    public void setQuan(boolean isQuan) {
        isFilterCoupon = isQuan ? true : null;
    }

    @Override
    public String toString() {
        return "SearchJDCondition{" +
                "isFilterCoupon=" + isFilterCoupon +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", sortType=" + sortType +
                ", sort='" + sort + '\'' +
                ", priceFrom=" + priceFrom +
                ", priceTo=" + priceTo +
                '}';
    }

    public boolean isNeedZH() {
        return !isZY() && !isQuan();
    }

    public void set(SearchConditionItem searchConditionItem) {
        // Null items and negative ids are ignored; otherwise the filters change first and the id
        // is recorded afterwards.
        if (null != searchConditionItem && searchConditionItem.id >= 0) {
            set(searchConditionItem.id);
            this.id = searchConditionItem.id;
        }
    }

    public void set(int id) {
        if (id == SearchConditionEnum.ZH.id()) {
            setZY(false);
            setQuan(false);
            // The reset keeps the current sort while isXL reports it active.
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

        if (id == SearchConditionEnum.JD.ZY.id()) {
            setZY(!isZY());
        } else if (id == SearchConditionEnum.JD.ZY.id()) {
            setZY(!isZY());
        } else if (id == SearchConditionEnum.JD.JYQ.id()) {
            // Calling twice with this id moves isFilterCoupon from null to true and back to null.
            setQuan(!isQuan());
        }

    }


    public SearchJDCondition() {
        super();
        setZY(false);
        setQuan(false);
    }


    protected SearchJDCondition(Parcel in) {
        super(in);
        owner = in.readString();
        byte tmpIsFilterCoupon = in.readByte();
        // Byte 0 means null, 1 means true and any other byte means false, mirroring the 0/1/2
        // written by writeToParcel.
        isFilterCoupon = tmpIsFilterCoupon == 0 ? null : tmpIsFilterCoupon == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(owner);
        dest.writeByte((byte) (isFilterCoupon == null ? 0 : isFilterCoupon ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchJDCondition> CREATOR = new Parcelable.Creator<SearchJDCondition>() {
        public SearchJDCondition createFromParcel(Parcel in) {
            return new SearchJDCondition(in);
        }

        public SearchJDCondition[] newArray(int size) {
            return new SearchJDCondition[size];
        }
    };
}
