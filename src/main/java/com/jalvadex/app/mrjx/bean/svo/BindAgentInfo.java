/*
 * Parcelable holder for an agent binding: the bind date as a string and the invite code used,
 * parceled as two strings in that order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class BindAgentInfo implements Parcelable {
    /**
     * 绑定时间
     */
    public String bindDate;
    /**
     * 绑定的邀请码
     */
    public String inviteCode;

    public String getBindDate() {
        return bindDate;
    }

    public void setBindDate(String bindDate) {
        this.bindDate = bindDate;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public String toString() {
        return "BindAgentInfo{" +
                "bindDate='" + bindDate + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                '}';
    }

    public BindAgentInfo() {
    }

    protected BindAgentInfo(Parcel in) {
        this.bindDate = in.readString();
        this.inviteCode = in.readString();
    }

    public static final Creator<BindAgentInfo> CREATOR = new Creator<BindAgentInfo>() {
        @Override
        public BindAgentInfo createFromParcel(Parcel source) {
            return new BindAgentInfo(source);
        }

        @Override
        public BindAgentInfo[] newArray(int size) {
            return new BindAgentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the Parcel constructor, bindDate first, then inviteCode. Either may be null and
     * reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bindDate);
        dest.writeString(this.inviteCode);
    }

}
