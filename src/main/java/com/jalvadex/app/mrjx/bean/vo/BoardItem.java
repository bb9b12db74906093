/*
 * Carries a list of BoardModels plus a showPrice flag and passes them through an Android Parcel,
 * with writeToParcel and the Parcel constructor kept in the same field order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.BoardModels;

import java.util.List;

public class BoardItem implements Parcelable {
    public boolean showPrice;
    public List<BoardModels> models;

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public List<BoardModels> getModels() {
        return models;
    }

    public void setModels(List<BoardModels> models) {
        this.models = models;
    }

    @Override
    public String toString() {
        return "BoardItem{" +
                "showPrice=" + showPrice +
                ", models=" + models +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes as one byte, 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte(this.showPrice ? (byte) 1 : (byte) 0);
        // writeTypedList stores the count and then each element; a null list is recorded as such,
        // and createTypedArrayList in the constructor then returns null.
        dest.writeTypedList(this.models);
    }

    public BoardItem() {
    }

    protected BoardItem(Parcel in) {
        this.showPrice = in.readByte() != 0;
        this.models = in.createTypedArrayList(BoardModels.CREATOR);
    }

    public static final Creator<BoardItem> CREATOR = new Creator<BoardItem>() {
        @Override
        public BoardItem createFromParcel(Parcel source) {
            return new BoardItem(source);
        }

        @Override
        public BoardItem[] newArray(int size) {
            return new BoardItem[size];
        }
    };
}
