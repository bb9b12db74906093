/*
 * Wraps one nullable Boolean and parcels it as a single byte so that null, true and false stay
 * distinct.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class Privilege implements Parcelable {
    public Boolean enableArticle;

    public Boolean getEnableArticle() {
        return enableArticle;
    }

    public void setEnableArticle(Boolean enableArticle) {
        this.enableArticle = enableArticle;
    }

    @Override
    public String toString() {
        return "Privilege{" +
                "enableArticle=" + enableArticle +
                '}';
    }

    /**
     * Byte 0 becomes null and byte 1 becomes true. Any other byte, including the 2 written for
     * false, becomes false.
     */
    protected Privilege(Parcel in) {
        byte tmpEnableArticle = in.readByte();
        enableArticle = tmpEnableArticle == 0 ? null : tmpEnableArticle == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 0: null, 1: true, 2: false
        dest.writeByte((byte) (enableArticle == null ? 0 : enableArticle ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Privilege> CREATOR = new Creator<Privilege>() {
        @Override
        public Privilege createFromParcel(Parcel in) {
            return new Privilege(in);
        }

        @Override
        public Privilege[] newArray(int size) {
            return new Privilege[size];
        }
    };

    /**
     * Leaves enableArticle null, which writeToParcel encodes as byte 0.
     */
    public Privilege() {
    }
}
