/*
 * Carries the display and link data for one activity as eight nullable strings, with getters,
 * setters and Android Parcelable support. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in the same order. Adding, removing or reordering a
 * field therefore means changing both methods together. The only constructor declared takes a
 * Parcel, and CREATOR uses it to rebuild instances.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class ActInfo implements Parcelable {

    public String name; //名称
    public String clickUrl; //url
    public String startName; //按钮名称
    public String wxMiniprogramPath; // 小程序页面路径
    public String shortClickUrl;
    public String wxQrcodeUrl; // 二维码
    public String terminalType;
    /**
     * Kept as raw text; nothing in this class parses it as a time.
     */
    public String endTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getWxMiniprogramPath() {
        return wxMiniprogramPath;
    }

    public void setWxMiniprogramPath(String wxMiniprogramPath) {
        this.wxMiniprogramPath = wxMiniprogramPath;
    }

    public String getShortClickUrl() {
        return shortClickUrl;
    }

    public void setShortClickUrl(String shortClickUrl) {
        this.shortClickUrl = shortClickUrl;
    }

    public String getWxQrcodeUrl() {
        return wxQrcodeUrl;
    }

    public void setWxQrcodeUrl(String wxQrcodeUrl) {
        this.wxQrcodeUrl = wxQrcodeUrl;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Each value is quoted, so an unset field prints as 'null'.
        return "ActInfo{" +
                "name='" + name + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", startName='" + startName + '\'' +
                ", wxMiniprogramPath='" + wxMiniprogramPath + '\'' +
                ", shortClickUrl='" + shortClickUrl + '\'' +
                ", wxQrcodeUrl='" + wxQrcodeUrl + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire order that the Parcel constructor reads back. writeString accepts
        // null, and readString returns it as null.
        dest.writeString(name);
        dest.writeString(clickUrl);
        dest.writeString(startName);
        dest.writeString(wxMiniprogramPath);
        dest.writeString(shortClickUrl);
        dest.writeString(wxQrcodeUrl);
        dest.writeString(terminalType);
        dest.writeString(endTime);
    }

    /**
     * Each read must match the write at the same position above, or the fields shift into one
     * another.
     */
    protected ActInfo(Parcel in) {
        name = in.readString();
        clickUrl = in.readString();
        startName = in.readString();
        wxMiniprogramPath = in.readString();
        shortClickUrl = in.readString();
        wxQrcodeUrl = in.readString();
        terminalType = in.readString();
        endTime = in.readString();
    }

    /**
     * Android uses this to rebuild ActInfo objects and arrays from a Parcel.
     */
    public static final Creator<ActInfo> CREATOR = new Creator<ActInfo>() {
        @Override
        public ActInfo createFromParcel(Parcel source) {
            return new ActInfo(source);
        }

        @Override
        public ActInfo[] newArray(int size) {
            return new ActInfo[size];
        }
    };
}
