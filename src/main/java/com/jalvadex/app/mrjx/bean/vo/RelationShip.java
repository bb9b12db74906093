/*
 * Carries two blacklist flags, bePullBlack and inBlackList, and parcels them as one byte each, in
 * that order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关系拦截链 实体类
 */

public class RelationShip implements Parcelable {
    /**
     * bePullBlack and inBlackList are independent; nothing here stops both being true.
     */
    public boolean bePullBlack;
    public boolean inBlackList;

    public boolean isBePullBlack() {
        return bePullBlack;
    }

    public void setBePullBlack(boolean bePullBlack) {
        this.bePullBlack = bePullBlack;
    }

    public boolean isInBlackList() {
        return inBlackList;
    }

    public void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    @Override
    public String toString() {
        return "RelationShip{" +
                "bePullBlack=" + bePullBlack +
                ", inBlackList=" + inBlackList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0; writes and reads must keep bePullBlack first.
        dest.writeByte(this.bePullBlack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inBlackList ? (byte) 1 : (byte) 0);
    }

    public RelationShip() {
    }

    protected RelationShip(Parcel in) {
        // Any nonzero byte reads as true, so only 0 gives false.
        this.bePullBlack = in.readByte() != 0;
        this.inBlackList = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild RelationShip objects from a parcel;
     * it must keep this exact name.
     */
    public static final Creator<RelationShip> CREATOR = new Creator<RelationShip>() {
        @Override
        public RelationShip createFromParcel(Parcel source) {
            return new RelationShip(source);
        }

        @Override
        public RelationShip[] newArray(int size) {
            return new RelationShip[size];
        }
    };
}
