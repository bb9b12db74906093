/*
 * Carries three score strings, serv, lgst and desc, and moves them through an Android Parcel. They
 * are written and read back in that order, so writeToParcel and the Parcel constructor must change
 * together. The only constructor takes a Parcel, so instances come from CREATOR or from code in
 * this package or a subclass.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 评分信息
 **/
public class PDDScoreInfo implements Parcelable{
    /* 服务评分 */
    public String serv;
    /* 物流评分 */
    public String lgst;
    /* 描述评分 */
    public String desc;

    public String getServ() {
        return serv;
    }

    public void setServ(String serv) {
        this.serv = serv;
    }

    public String getLgst() {
        return lgst;
    }

    public void setLgst(String lgst) {
        this.lgst = lgst;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "PDDScoreInfo{" +
                "serv='" + serv + '\'' +
                ", lgst='" + lgst + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serv);
        dest.writeString(this.lgst);
        dest.writeString(this.desc);
    }

    protected PDDScoreInfo(Parcel in) {
        this.serv = in.readString();
        this.lgst = in.readString();
        this.desc = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays of this type from a Parcel.
     */
    public static final Creator<PDDScoreInfo> CREATOR = new Creator<PDDScoreInfo>() {
        @Override
        public PDDScoreInfo createFromParcel(Parcel source) {
            return new PDDScoreInfo(source);
        }

        @Override
        public PDDScoreInfo[] newArray(int size) {
            return new PDDScoreInfo[size];
        }
    };
}
