/*
 * One selectable option in a filter list: an index, a condition id from SearchConditionEnum and a
 * display name. It is Parcelable so it can be passed between Android components. The is*
 * predicates classify the option by id alone.
 */
package com.jalvadex.app.mrjx.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 不同id的一样的filter方案，ui全部通用
 */
public class SearchConditionItem implements Parcelable {


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name;

    @Override
    public String toString() {
        return "SearchConditionItem{" +
                "index=" + index +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * True for ids 11 and 12, the same test as SearchCondition.isForceZH(item).
     */
    public boolean isForceZH() {
        return id == SearchConditionEnum.XL.ASC.id() || id == SearchConditionEnum.XL.DESC.id();
    }

    /**
     * True only for id 0.
     */
    public boolean isZH() {
        return id == SearchConditionEnum.ZH.id();
    }

    /**
     * Accepts only 21 and 22, not 20, unlike SearchCondition.isJGType(), which also accepts 20.
     */
    public boolean isJG() {
        return id == SearchConditionEnum.JG.ASC.id() || id == SearchConditionEnum.JG.DESC.id();
    }

    /**
     * Covers 10, 11 and 12, so ids 11 and 12 satisfy both isXL() and isForceZH().
     */
    public boolean isXL() {
        return id == SearchConditionEnum.XL.XL.id()
                || id == SearchConditionEnum.XL.ASC.id()
                || id == SearchConditionEnum.XL.DESC.id();
    }


    public SearchConditionItem(int index, int id, String name) {
        this.index = index;
        this.id = id;
        this.name = name;
    }

    /**
     * Read order must match writeToParcel: index, id, name.
     */
    protected SearchConditionItem(Parcel in) {
        index = in.readInt();
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild items and arrays from a Parcel.
     */
    public static final Creator<SearchConditionItem> CREATOR = new Creator<SearchConditionItem>() {
        @Override
        public SearchConditionItem createFromParcel(Parcel in) {
            return new SearchConditionItem(in);
        }

        @Override
        public SearchConditionItem[] newArray(int size) {
            return new SearchConditionItem[size];
        }
    };


}
