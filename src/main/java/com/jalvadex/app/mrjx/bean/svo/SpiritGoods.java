/*
 * Bundles a boolean flag, one Goods item (sku) and a list of recommended Goods, and moves them
 * across Android Parcels. writeToParcel and the Parcel constructor must handle the fields in the
 * same order: flag byte, recommend list, then sku.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SpiritGoods implements Parcelable {
    public boolean isFind;

    @Override
    public String toString() {
        return "SpiritGoods{" +
                "isFind=" + isFind +
                ", recommend=" + recommend +
                ", sku=" + sku +
                '}';
    }

    public Goods sku;
    public List<Goods> recommend;

    public boolean isFind() {
        return isFind;
    }

    public void setFind(boolean find) {
        isFind = find;
    }

    public List<Goods> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<Goods> recommend) {
        this.recommend = recommend;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public SpiritGoods() {
    }

    /**
     * Reads in the order writeToParcel wrote. A null list or a null sku comes back as null,
     * because the typed-list and parcelable writers record the null.
     */
    protected SpiritGoods(Parcel in) {
        isFind = in.readByte() != 0;
        recommend = in.createTypedArrayList(Goods.CREATOR);
        sku = in.readParcelable(Goods.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isFind ? 1 : 0));
        dest.writeTypedList(recommend);
        dest.writeParcelable(sku, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpiritGoods> CREATOR = new Creator<SpiritGoods>() {
        @Override
        public SpiritGoods createFromParcel(Parcel in) {
            return new SpiritGoods(in);
        }

        @Override
        public SpiritGoods[] newArray(int size) {
            return new SpiritGoods[size];
        }
    };
}
