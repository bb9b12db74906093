/*
 * Holds a status code, an error text and a SkuValid detail, and moves them through an Android
 * Parcel. Unlike the BaseResp wrappers it has no success test, so callers read code themselves.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckGoods implements Parcelable {
    public String code;
    public String errmsg;
    public SkuValid detail;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public SkuValid getDetail() {
        return detail;
    }

    public void setDetail(SkuValid detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "CheckGoods{" +
                "code='" + code + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", detail=" + detail +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.errmsg);
        // detail is a nested Parcelable: a null detail comes back as null, and SkuValid's class
        // loader in the constructor lets readParcelable find its class.
        dest.writeParcelable(this.detail, flags);
    }

    public CheckGoods() {
    }

    /**
     * Reads code, errmsg and detail in the order writeToParcel wrote them; reordering one side
     * alone would misread every field.
     */
    protected CheckGoods(Parcel in) {
        this.code = in.readString();
        this.errmsg = in.readString();
        this.detail = in.readParcelable(SkuValid.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckGoods> CREATOR = new Parcelable.Creator<CheckGoods>() {
        @Override
        public CheckGoods createFromParcel(Parcel source) {
            return new CheckGoods(source);
        }

        @Override
        public CheckGoods[] newArray(int size) {
            return new CheckGoods[size];
        }
    };
}
