/*
 * Wraps a User with two strings, letter and pinyin, and two flags, isLetter and isChecked, and
 * carries all five through a Parcel in field order. The flags are changed through setters as well
 * as read through their is-methods.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class MemberIsCheck implements Parcelable {
    public String letter;
    public boolean isLetter;
    public String pinyin;
    public boolean isChecked;
    public User user;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isLetter() {
        return isLetter;
    }

    /**
     * setLetter is overloaded: this boolean version sets isLetter, while setLetter(String) below
     * sets letter, so the argument type decides which field changes.
     */
    public void setLetter(boolean letter) {
        isLetter = letter;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Changes only the in-memory flag; a copy already written to a Parcel keeps the old value.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "MemberIsCheck{" +
                "letter='" + letter + '\'' +
                ", isLetter=" + isLetter +
                ", pinyin='" + pinyin + '\'' +
                ", isChecked=" + isChecked +
                ", user=" + user +
                '}';
    }

    public MemberIsCheck() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag goes out as one byte, 1 for true and 0 for false, between the strings; the
     * constructor reads letter, isLetter, pinyin, isChecked, user in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.letter);
        dest.writeByte(this.isLetter ? (byte) 1 : (byte) 0);
        dest.writeString(this.pinyin);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // A null user is written as a null marker and reads back as null.
        dest.writeParcelable(this.user, flags);
    }

    protected MemberIsCheck(Parcel in) {
        this.letter = in.readString();
        this.isLetter = in.readByte() != 0;
        this.pinyin = in.readString();
        this.isChecked = in.readByte() != 0;
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<MemberIsCheck> CREATOR = new Parcelable.Creator<MemberIsCheck>() {
        @Override
        public MemberIsCheck createFromParcel(Parcel source) {
            return new MemberIsCheck(source);
        }

        @Override
        public MemberIsCheck[] newArray(int size) {
            return new MemberIsCheck[size];
        }
    };
}
