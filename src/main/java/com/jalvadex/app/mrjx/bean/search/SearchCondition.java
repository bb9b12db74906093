/*
 * Holds one search's filter and sort state: a chosen condition id and name, a sort type code, a
 * sort direction string and an optional price range. It is Parcelable, so it can be passed through
 * Android intents and bundles. setCommon turns a condition id from SearchConditionEnum into
 * sortType (1 for the XL ids, 2 for the JG ids) plus "asc" or "desc". getSort reports no direction
 * while sortType is null.
 */
package com.jalvadex.app.mrjx.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索条件，根据需求配置
 */
public class SearchCondition implements Parcelable {

    /**
     * Tests the id field against 20, 21 and 22, whereas isJG() looks only at sortType; the two can
     * disagree.
     */
    public boolean isJGType() {
        return id == SearchConditionEnum.JG.JG.id() || id == SearchConditionEnum.JG.ASC.id() || id == SearchConditionEnum.JG.DESC.id();
    }

    /**
     * 即类型为JG
     * @return true  sortType = 2
     */
    public boolean isJG() {
        return sortType != null && sortType == 2;
    }

    /**
     *
     * @param jg 为true sortType = 2
     *           为false sortType = null
     */
    public void setJG(boolean jg) {
        setSortType(jg ? 2 : null);
    }

    /**
     * Stores the string as given without checking sortType, unlike setSort(boolean); getSort still
     * hides it while sortType is null.
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public String sort = null;
    /**
     * 1 after an XL id, 2 after a JG ASC or DESC id, null when no sort type is active.
     */
    public Integer sortType = null;

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public boolean isXL() {

        return sortType != null && sortType == 1;
    }

    /**
     * isXL == true， sortType = 1，sort = "desc"
     * isXL == false, sortType == null, sort == null
     */
    public void setXL(boolean xl) {
        if (xl) {
            // sortType has to be set first, because setSort(false) writes "desc" only when
            // sortType is already non-null.
            setSortType(1);
            setSort(false);
        } else {
            setSortType(null);
            setSort(null);
        }
    }

    public String getSort() {
        // Returns sort only while sortType is set; otherwise it also clears the stored value, so a
        // direction written by setSort(String) with no sortType reads back as null and is lost.
        return sortType != null ? sort : (sort = null);
    }

    public void setSort(boolean asc) {
        // Stores "asc" or "desc" only when sortType is non-null, and null otherwise.
        sort = sortType != null ? (asc ? "asc" : "desc"): (sort = null);
    }

    public int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name;


    public Double priceFrom = null;
    public Double priceTo = null;


    public Double getPriceFrom() {
        return priceFrom;
    }

    public void setPriceFrom(Double priceFrom) {
        this.priceFrom = priceFrom;
    }

    public Double getPriceTo() {
        return priceTo;
    }

    public void setPriceTo(Double priceTo) {
        this.priceTo = priceTo;
    }

    @Override
    public String toString() {
        return "SearchCondition{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", sortType=" + sortType +
                ", sort='" + sort + '\'' +
                ", priceFrom=" + priceFrom +
                ", priceTo=" + priceTo +
                '}';
    }

    /**
     * Looks only at the item's id, not at this condition's state; true for ids 11 and 12.
     */
    public boolean isForceZH(SearchConditionItem item) {
        return item.id == SearchConditionEnum.XL.ASC.id() || item.id == SearchConditionEnum.XL.DESC.id();
    }

    /**
     * 通用逻辑
     * @return true 已处理，false 未处理
     */
    protected boolean setCommon(int id) {
        // Id 10 toggles: from sortType null, isXL() is false, so setXL(true) gives sortType 1 and
        // sort "desc"; a second id 10 clears both to null.
        if (id == SearchConditionEnum.XL.XL.id()) {
            setXL(!isXL());
            return true;
        }
        // Each direction sets sortType before the direction, as in setXL; e.g. id 11 gives 1 and
        // "asc", and id 22 gives 2 and "desc".
        if (id == SearchConditionEnum.XL.ASC.id()) {
            setSortType(1);
            setSort(true);
            return true;
        }

        if (id == SearchConditionEnum.XL.DESC.id()) {
            setSortType(1);
            setSort(false);
            return true;
        }

        // Id 20 does not toggle like id 10; this branch clears both fields.
        if (id == SearchConditionEnum.JG.JG.id()) {
            setSortType(null);
            setSort(null);
            return true;
        }

        if (id == SearchConditionEnum.JG.ASC.id()) {
            setSortType(2);
            setSort(true);
            return true;
        }

        if (id == SearchConditionEnum.JG.DESC.id()) {
            setSortType(2);
            setSort(false);
            return true;
        }
        // Any other id, including 0 and the price-range ids 23 to 26, leaves the state unchanged.
        return false;

    }

    public void priceFromTo(Double from, Double to) {
        setPriceFrom(from);
        setPriceTo(to);
    }

    public SearchCondition() {

    }

    /**
     * Reads must match writeToParcel's order exactly; each nullable field is preceded by a 0 or 1
     * presence byte.
     */
    protected SearchCondition(Parcel in) {
        id = in.readInt();
        name = in.readString();
        if (in.readByte() == 0) {
            sortType = null;
        } else {
            sortType = in.readInt();
        }
        sort = in.readString();
        if (in.readByte() == 0) {
            priceFrom = null;
        } else {
            priceFrom = in.readDouble();
        }
        if (in.readByte() == 0) {
            priceTo = null;
        } else {
            priceTo = in.readDouble();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and the presence bytes mirror the Parcel constructor, so a new field must be
        // added at the same position in both.
        dest.writeInt(id);
        dest.writeString(name);
        if (sortType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sortType);
        }
        dest.writeString(sort);
        if (priceFrom == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(priceFrom);
        }
        if (priceTo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(priceTo);
        }
    }

    public static final Creator<SearchCondition> CREATOR = new Creator<SearchCondition>() {
        @Override
        public SearchCondition createFromParcel(Parcel in) {
            return new SearchCondition(in);
        }

        @Override
        public SearchCondition[] newArray(int size) {
            return new SearchCondition[size];
        }
    };
}
