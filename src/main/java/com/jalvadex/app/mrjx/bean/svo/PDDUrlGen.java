/*
 * Holds a sign string and a nested PDDUrlList and moves both through an Android Parcel. link()
 * reads the url field of the nested list.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class PDDUrlGen implements Parcelable {
    public String sign;
    public PDDUrlList singleUrlList;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public PDDUrlList getSingleUrlList() {
        return singleUrlList;
    }

    public void setSingleUrlList(PDDUrlList singleUrlList) {
        this.singleUrlList = singleUrlList;
    }

    /**
     * Returns null instead of throwing when no PDDUrlList is set, so callers get a url only when
     * the nested object exists.
     */
    public String link() {
        if (singleUrlList != null) {
            return singleUrlList.url;
        }
        return null;
    }

    @Override
    public String toString() {
        return "PDDUrlGen{" +
                "sign='" + sign + '\'' +
                ", singleUrlList=" + singleUrlList +
                '}';
    }

    /**
     * Reads the sign string first and then the nested parcelable, the same order writeToParcel
     * writes them. Changing one order without the other would misread the stream.
     */
    protected PDDUrlGen(Parcel in) {
        sign = in.readString();
        singleUrlList = in.readParcelable(PDDUrlList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sign);
        dest.writeParcelable(singleUrlList, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor and
     * to size typed arrays.
     */
    public static final Creator<PDDUrlGen> CREATOR = new Creator<PDDUrlGen>() {
        @Override
        public PDDUrlGen createFromParcel(Parcel in) {
            return new PDDUrlGen(in);
        }

        @Override
        public PDDUrlGen[] newArray(int size) {
            return new PDDUrlGen[size];
        }
    };
}
