/*
 * Holds four strings, code, errmsg, info and qrcodeLink, in one Parcelable value. writeToParcel
 * writes them in that order, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UnlimitQrcode implements Parcelable {

    /**
     * code is a String, not a number, so any comparison against an expected value must be a string
     * comparison. Nothing here checks it or ties errmsg to it.
     */
    public String code;
    public String errmsg;
    public String info;
    public String qrcodeLink;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getQrcodeLink() {
        return qrcodeLink;
    }

    public void setQrcodeLink(String qrcodeLink) {
        this.qrcodeLink = qrcodeLink;
    }

    @Override
    public String toString() {
        return "UnlimitQrcode{" +
                "code='" + code + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", info='" + info + '\'' +
                ", qrcodeLink='" + qrcodeLink + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are strings, so reordering these writes would not fail at runtime.
        // Instead it would silently move values, for example handing the errmsg text to info after
        // unparceling.
        dest.writeString(this.code);
        dest.writeString(this.errmsg);
        dest.writeString(this.info);
        dest.writeString(this.qrcodeLink);
    }

    public UnlimitQrcode() {
    }

    protected UnlimitQrcode(Parcel in) {
        this.code = in.readString();
        this.errmsg = in.readString();
        this.info = in.readString();
        this.qrcodeLink = in.readString();
    }

    public static final Parcelable.Creator<UnlimitQrcode> CREATOR = new Parcelable.Creator<UnlimitQrcode>() {
        @Override
        public UnlimitQrcode createFromParcel(Parcel source) {
            return new UnlimitQrcode(source);
        }

        @Override
        public UnlimitQrcode[] newArray(int size) {
            return new UnlimitQrcode[size];
        }
    };
}
