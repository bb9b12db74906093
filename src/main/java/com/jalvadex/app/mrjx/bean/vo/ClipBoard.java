/*
 * Bundles an isFind flag, one Goods in sku and an ArrayList of recommended Goods, and passes them
 * through an Android Parcel. writeToParcel and the Parcel constructor move the three fields in the
 * same order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.svo.Goods;

import java.util.ArrayList;

public class ClipBoard implements Parcelable {
    public boolean isFind;
    public Goods sku;
    public ArrayList<Goods> recommend;

    public boolean isFind() {
        return isFind;
    }

    public void setFind(boolean find) {
        isFind = find;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public ArrayList<Goods> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<Goods> recommend) {
        this.recommend = recommend;
    }

    @Override
    public String toString() {
        return "ClipBoard{" +
                "isFind=" + isFind +
                ", sku=" + sku +
                ", recommend=" + recommend +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any nonzero byte reads back as true.
        dest.writeByte(this.isFind ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.sku, flags);
        // writeTypedList writes the count and then each Goods, and a null list is recorded as
        // null.
        dest.writeTypedList(this.recommend);
    }

    public ClipBoard() {
    }

    protected ClipBoard(Parcel in) {
        this.isFind = in.readByte() != 0;
        // sku may be null: readParcelable returns null when writeParcelable stored none.
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        // createTypedArrayList returns an ArrayList, which matches the field's declared type, and
        // builds each element with Goods.CREATOR.
        this.recommend = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Creator<ClipBoard> CREATOR = new Creator<ClipBoard>() {
        @Override
        public ClipBoard createFromParcel(Parcel source) {
            return new ClipBoard(source);
        }

        @Override
        public ClipBoard[] newArray(int size) {
            return new ClipBoard[size];
        }
    };
}
