/*
 * Holds a category name and a boxed Long id and carries them across Android Parcels. writeToParcel
 * writes the name and then the id, and the Parcel constructor reads them back in that same order,
 * so the two must always change together.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeshopCats implements Parcelable {
    public String cid1Name;
    public Long cid1;

    public String getCid1Name() {
        return cid1Name;
    }

    public void setCid1Name(String cid1Name) {
        this.cid1Name = cid1Name;
    }

    public Long getCid1() {
        return cid1;
    }

    public void setCid1(Long cid1) {
        this.cid1 = cid1;
    }

    @Override
    public String toString() {
        return "FreeshopCats{" +
                "cid1Name='" + cid1Name + '\'' +
                ", cid1=" + cid1 +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid1Name);
        // writeValue is used instead of writeLong because cid1 is a boxed Long that may be null;
        // writeValue stores a type tag with the value, so a null id survives the round trip.
        dest.writeValue(this.cid1);
    }

    public FreeshopCats() {
    }

    protected FreeshopCats(Parcel in) {
        this.cid1Name = in.readString();
        // readValue returns Object, so the cast restores the Long, and an id written as null comes
        // back as null.
        this.cid1 = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android reads this static CREATOR field when it unparcels the type.
     */
    public static final Parcelable.Creator<FreeshopCats> CREATOR = new Parcelable.Creator<FreeshopCats>() {
        @Override
        public FreeshopCats createFromParcel(Parcel source) {
            return new FreeshopCats(source);
        }

        @Override
        public FreeshopCats[] newArray(int size) {
            return new FreeshopCats[size];
        }
    };
}
