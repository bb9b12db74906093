/*
 * Carries two nullable Boolean flags, unionOk and skuOk, and makes them Parcelable so they can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor move both flags in the
 * same order, and CREATOR connects that constructor to Android's unparceling.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuValid implements Parcelable {

    public Boolean unionOk;
    public Boolean skuOk;

    public Boolean getUnionOk() {
        return unionOk;
    }

    public void setUnionOk(Boolean unionOk) {
        this.unionOk = unionOk;
    }

    public Boolean getSkuOk() {
        return skuOk;
    }

    public void setSkuOk(Boolean skuOk) {
        this.skuOk = skuOk;
    }

    @Override
    public String toString() {
        return "SkuValid{" +
                "unionOk=" + unionOk +
                ", skuOk=" + skuOk +
                '}';
    }

    public SkuValid() {

    }

    protected SkuValid(Parcel in) {
        this.unionOk = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.skuOk = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null flag is written as null and
        // readValue returns null rather than false. A primitive byte would lose this third state.
        dest.writeValue(this.unionOk);
        dest.writeValue(this.skuOk);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SkuValid> CREATOR = new Creator<SkuValid>() {
        @Override
        public SkuValid createFromParcel(Parcel source) {
            return new SkuValid(source);
        }

        @Override
        public SkuValid[] newArray(int size) {
            return new SkuValid[size];
        }
    };
}
