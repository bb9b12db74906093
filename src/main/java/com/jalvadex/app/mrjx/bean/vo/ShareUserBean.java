/*
 * Holds one user's profile fields: icon, name, gender, note, user id, platform name, plateId and
 * wxUnionId. Getters and setters give plain access. Parcelable support writes the eight fields in
 * declaration order, six strings and two ints, and the Parcel constructor reads them back in that
 * order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareUserBean implements Parcelable {

    public String userIcon;
    public String userName;
    /**
     * gender is an int code; this class assigns no meaning to its values and never checks a range.
     */
    public int gender;
    public String userNote;
    public String userId;
    public String platFormName;
    /**
     * plateId is an int separate from platFormName; nothing here keeps the two consistent.
     */
    public int plateId;
    public String wxUnionId;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlatFormName() {
        return platFormName;
    }

    public void setPlatFormName(String platFormName) {
        this.platFormName = platFormName;
    }

    public int getPlateId() {
        return plateId;
    }

    public void setPlateId(int plateId) {
        this.plateId = plateId;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    /**
     * Returns the same CREATOR object held in the static field below.
     */
    public static Creator<ShareUserBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        return "ShareUserBean{" +
                "userIcon='" + userIcon + '\'' +
                ", userName='" + userName + '\'' +
                ", gender=" + gender +
                ", userNote='" + userNote + '\'' +
                ", userId='" + userId + '\'' +
                ", platFormName='" + platFormName + '\'' +
                ", plateId=" + plateId +
                ", wxUnionId='" + wxUnionId + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userIcon);
        dest.writeString(this.userName);
        // The two ints sit third and seventh among the writes. A read that skips or reorders one
        // shifts every later field, so a string read could land on an int's bytes.
        dest.writeInt(this.gender);
        dest.writeString(this.userNote);
        dest.writeString(this.userId);
        dest.writeString(this.platFormName);
        dest.writeInt(this.plateId);
        dest.writeString(this.wxUnionId);
    }

    public ShareUserBean() {
    }

    protected ShareUserBean(Parcel in) {
        this.userIcon = in.readString();
        this.userName = in.readString();
        // Each read mirrors writeToParcel position by position: string, string, int, string,
        // string, string, int, string.
        this.gender = in.readInt();
        this.userNote = in.readString();
        this.userId = in.readString();
        this.platFormName = in.readString();
        this.plateId = in.readInt();
        this.wxUnionId = in.readString();
    }

    /**
     * Android rebuilds ShareUserBean objects and arrays through this field.
     */
    public static final Creator<ShareUserBean> CREATOR = new Creator<ShareUserBean>() {
        @Override
        public ShareUserBean createFromParcel(Parcel source) {
            return new ShareUserBean(source);
        }

        @Override
        public ShareUserBean[] newArray(int size) {
            return new ShareUserBean[size];
        }
    };
}
