/*
 * Holds seven public String fields (sourceDisplayName, appId, pagePath, title, userName,
 * weAppIconUrl and desc) and moves them across a Parcel. writeToParcel writes them in declaration
 * order, and the Parcel constructor reads them back in the same order. Because every field is a
 * String handled by writeString and readString, a field reordered in one method but not the other
 * would land in the wrong field without any error.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class PDDAppInfo implements Parcelable {

    public String sourceDisplayName;
    public String appId;
    public String pagePath;
    public String title;
    public String userName;
    public String weAppIconUrl;
    public String desc;

    public String getSourceDisplayName() {
        return sourceDisplayName;
    }

    public void setSourceDisplayName(String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWeAppIconUrl() {
        return weAppIconUrl;
    }

    public void setWeAppIconUrl(String weAppIconUrl) {
        this.weAppIconUrl = weAppIconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "PDDAppInfo{" +
            "sourceDisplayName='" + sourceDisplayName + '\'' +
            ", appId='" + appId + '\'' +
            ", pagePath='" + pagePath + '\'' +
            ", title='" + title + '\'' +
            ", userName='" + userName + '\'' +
            ", weAppIconUrl='" + weAppIconUrl + '\'' +
            ", desc='" + desc + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields stay null
        // after the round trip.
        dest.writeString(this.sourceDisplayName);
        dest.writeString(this.appId);
        dest.writeString(this.pagePath);
        dest.writeString(this.title);
        dest.writeString(this.userName);
        dest.writeString(this.weAppIconUrl);
        dest.writeString(this.desc);
    }

    /**
     * Leaves all seven strings null until they are set.
     */
    public PDDAppInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, since nothing in the data marks which
     * string is which.
     */
    protected PDDAppInfo(Parcel in) {
        this.sourceDisplayName = in.readString();
        this.appId = in.readString();
        this.pagePath = in.readString();
        this.title = in.readString();
        this.userName = in.readString();
        this.weAppIconUrl = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<PDDAppInfo> CREATOR = new Creator<PDDAppInfo>() {
        @Override
        public PDDAppInfo createFromParcel(Parcel source) {
            return new PDDAppInfo(source);
        }

        @Override
        public PDDAppInfo[] newArray(int size) {
            return new PDDAppInfo[size];
        }
    };
}
