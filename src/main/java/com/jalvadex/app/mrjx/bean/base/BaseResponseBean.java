/*
 * An empty Parcelable base that holds no fields: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so any subclass that adds fields must write and read them itself, in
 * the same order.
 */
package com.jalvadex.app.mrjx.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponseBean implements Parcelable {

    public BaseResponseBean() {
    }


    protected BaseResponseBean(Parcel in) {
    }

    /**
     * Rebuilds through the protected Parcel constructor, which consumes no bytes from the parcel.
     */
    public static final Creator<BaseResponseBean> CREATOR = new Creator<BaseResponseBean>() {
        @Override
        public BaseResponseBean createFromParcel(Parcel in) {
            return new BaseResponseBean(in);
        }

        @Override
        public BaseResponseBean[] newArray(int size) {
            return new BaseResponseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
