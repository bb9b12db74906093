package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Desc： 淘口令解析sku
 */
public class SearchTBGoods implements Parcelable {
    /**
     * Decides whether isItem or isItems can return true.
     */
    public boolean accurate;
    public TBGoods item;
    public List<TBGoods> items;

    public boolean isAccurate() {
        return accurate;
    }

    public void setAccurate(boolean accurate) {
        this.accurate = accurate;
    }

    public TBGoods getItem() {
        return item;
    }

    public void setItem(TBGoods item) {
        this.item = item;
    }

    public List<TBGoods> getItems() {
        return items;
    }

    public void setItems(List<TBGoods> items) {
        this.items = items;
    }

    /**
     * True only when accurate is false and the list has at least one element. An accurate result
     * that also carries a list still returns false.
     */
    public boolean isItems() {
        return !accurate && items != null && items.size() > 0;
    }

    /**
     * True only when accurate is set and item is non-null. A single item with accurate false
     * returns false.
     */
    public boolean isItem() {
        return accurate && item != null;
    }

    @Override
    public String toString() {
        return "SearchTBGoods{" +
                "accurate=" + accurate +
                ", item=" + item +
                ", items=" + items +
                '}';
    }

    /**
     * Ignores accurate, so a non-null item or a non-empty list is enough. This means it can be
     * true while both isItem and isItems are false, for example when accurate is true and only a
     * list is present.
     */
    public boolean isFind() {
        if (item != null) {
            return true;
        }
        if (items != null && items.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads the list with createTypedArrayList from TBGoods.CREATOR, paired with writeTypedList in
     * writeToParcel. A null list written that way reads back as null rather than as an empty list.
     */
    protected SearchTBGoods(Parcel in) {
        accurate = in.readByte() != 0;
        item = in.readParcelable(TBGoods.class.getClassLoader());
        items = in.createTypedArrayList(TBGoods.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (accurate ? 1 : 0));
        dest.writeParcelable(item, flags);
        dest.writeTypedList(items);
    }

    public static final Creator<SearchTBGoods> CREATOR = new Creator<SearchTBGoods>() {
        @Override
        public SearchTBGoods createFromParcel(Parcel in) {
            return new SearchTBGoods(in);
        }

        @Override
        public SearchTBGoods[] newArray(int size) {
            return new SearchTBGoods[size];
        }
    };

    /**
     * Leaves accurate false and both item and items null, so isFind returns false.
     */
    public SearchTBGoods() {
    }
}
