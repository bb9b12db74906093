/*
 * Carries the texts hint, content, sure and cancle, an optional background colour and a flag, and
 * moves them between components as a Parcelable. The shorter constructors all delegate to the
 * six-argument one. They fill in null for the colour and false for the flag when these are not
 * given.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class HintInfo implements Parcelable {

    public String hint;
    public String content;
    public String sure;
    public String cancle;
    /**
     * Boxed so that null can mean no colour was given; the parcel keeps that distinction with a
     * presence byte.
     */
    public Integer backgroundColor;
    public boolean isCancleBGClick;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public String getCancle() {
        return cancle;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isCancleBGClick() {
        return isCancleBGClick;
    }

    public void setCancleBGClick(boolean cancleBGClick) {
        isCancleBGClick = cancleBGClick;
    }

    public HintInfo() {
    }

    /**
     * Equivalent to the full constructor with backgroundColor null and isCancleBGClick false.
     */
    public HintInfo(String hint, String content, String sure, String cancle) {
        this(hint, content, sure, cancle, null, false);
    }

    public HintInfo(String hint, String content, String sure, String cancle, boolean isCancleBGClick) {
        this(hint, content, sure, cancle, null, isCancleBGClick);
    }

    public HintInfo(String hint, String content, String sure, String cancle, Integer backgroundColor, boolean isCancleBGClick) {
        this.hint = hint;
        this.content = content;
        this.sure = sure;
        this.cancle = cancle;
        this.backgroundColor = backgroundColor;
        this.isCancleBGClick = isCancleBGClick;
    }

    @Override
    public String toString() {
        return "HintInfo{" +
                "hint='" + hint + '\'' +
                ", content='" + content + '\'' +
                ", sure='" + sure + '\'' +
                ", cancle='" + cancle + '\'' +
                ", backgroundColor=" + backgroundColor +
                ", isCancleBGClick=" + isCancleBGClick +
                '}';
    }

    /**
     * Reads in the same order writeToParcel writes: four strings, then the optional colour, then
     * the flag byte. Changing one side without the other shifts every later field.
     */
    protected HintInfo(Parcel in) {
        hint = in.readString();
        content = in.readString();
        sure = in.readString();
        cancle = in.readString();
        // Presence byte 0 restores null; otherwise an int colour follows.
        if (in.readByte() == 0) {
            backgroundColor = null;
        } else {
            backgroundColor = in.readInt();
        }
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isCancleBGClick = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hint);
        dest.writeString(content);
        dest.writeString(sure);
        dest.writeString(cancle);
        if (backgroundColor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(backgroundColor);
        }
        dest.writeByte((byte) (isCancleBGClick ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HintInfo> CREATOR = new Creator<HintInfo>() {
        @Override
        public HintInfo createFromParcel(Parcel in) {
            return new HintInfo(in);
        }

        @Override
        public HintInfo[] newArray(int size) {
            return new HintInfo[size];
        }
    };
}
