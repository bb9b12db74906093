/*
 * Holds two strings, _0 and _1, and moves them through an Android Parcel, writing and reading them
 * in that order. The only constructor takes a Parcel, so instances come from CREATOR or from code
 * in this package or a subclass.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class PDDTags implements Parcelable{
    public String _0;
    public String _1;

    public String get_0() {
        return _0;
    }

    public void set_0(String _0) {
        this._0 = _0;
    }

    public String get_1() {
        return _1;
    }

    public void set_1(String _1) {
        this._1 = _1;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PDDTags{");
        sb.append("_0=\'").append(this._0).append('\'');
        sb.append(", _1=\'").append(this._1).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads _0 and then _1, so changing the order on one side alone would
     * swap the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._0);
        dest.writeString(this._1);
    }

    protected PDDTags(Parcel in) {
        this._0 = in.readString();
        this._1 = in.readString();
    }

    public static final Creator<PDDTags> CREATOR = new Creator<PDDTags>() {
        @Override
        public PDDTags createFromParcel(Parcel source) {
            return new PDDTags(source);
        }

        @Override
        public PDDTags[] newArray(int size) {
            return new PDDTags[size];
        }
    };
}
