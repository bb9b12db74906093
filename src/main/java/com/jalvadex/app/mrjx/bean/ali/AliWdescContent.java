package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The picture description of a Taobao detail, one entry a page.
 */
public class AliWdescContent implements Parcelable {

    public List<String> pages;

    public AliWdescContent() {
    }

    public List<String> getPages() {
        return pages;
    }

    public void setPages(List<String> pages) {
        this.pages = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.pages);
    }

    protected AliWdescContent(Parcel in) {
        this.pages = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AliWdescContent> CREATOR = new Parcelable.Creator<AliWdescContent>() {
        @Override
        public AliWdescContent createFromParcel(Parcel source) {
            return new AliWdescContent(source);
        }

        @Override
        public AliWdescContent[] newArray(int size) {
            return new AliWdescContent[size];
        }
    };
}
