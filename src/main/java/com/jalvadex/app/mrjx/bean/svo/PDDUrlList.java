package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The promotion link PDD returns for one goods.
 */
public class PDDUrlList implements Parcelable {

    public String url;

    public PDDUrlList() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    protected PDDUrlList(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<PDDUrlList> CREATOR = new Parcelable.Creator<PDDUrlList>() {
        @Override
        public PDDUrlList createFromParcel(Parcel source) {
            return new PDDUrlList(source);
        }

        @Override
        public PDDUrlList[] newArray(int size) {
            return new PDDUrlList[size];
        }
    };
}
