/*
 * Pairs a count with a list of LuckJoin entries and moves both through a Parcel, count first. The
 * count is stored on its own, so nothing here keeps codeCount equal to codes.size().
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LuckCodes implements Parcelable {

    public int codeCount;
    public List<LuckJoin> codes;

    public int getCodeCount() {
        return codeCount;
    }

    public void setCodeCount(int codeCount) {
        this.codeCount = codeCount;
    }

    public List<LuckJoin> getCodes() {
        return codes;
    }

    public void setCodes(List<LuckJoin> codes) {
        this.codes = codes;
    }

    @Override
    public String toString() {
        return "LuckCodes{" +
                "codeCount=" + codeCount +
                ", codes=" + codes +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.codeCount);
        // writeTypedList writes the size and then each LuckJoin through its own writeToParcel; a
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.codes);
    }

    public LuckCodes() {
    }

    protected LuckCodes(Parcel in) {
        this.codeCount = in.readInt();
        // The list read back is a new ArrayList built by LuckJoin.CREATOR, whatever List type was
        // set before writing.
        this.codes = in.createTypedArrayList(LuckJoin.CREATOR);
    }

    public static final Parcelable.Creator<LuckCodes> CREATOR = new Parcelable.Creator<LuckCodes>() {
        @Override
        public LuckCodes createFromParcel(Parcel source) {
            return new LuckCodes(source);
        }

        @Override
        public LuckCodes[] newArray(int size) {
            return new LuckCodes[size];
        }
    };
}
