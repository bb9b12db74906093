/*
 * Carries one flag, myBuyMenu, through an Android Parcel so it can be handed between components.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyMenu implements Parcelable {
    public boolean myBuyMenu;

    public boolean isMyBuyMenu() {
        return myBuyMenu;
    }

    public void setMyBuyMenu(boolean myBuyMenu) {
        this.myBuyMenu = myBuyMenu;
    }

    @Override
    public String toString() {
        return "BuyMenu{" +
                "myBuyMenu=" + myBuyMenu +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a single byte, 1 or 0; the Parcel constructor treats any nonzero byte as
        // true, so the two must stay paired.
        dest.writeByte(this.myBuyMenu ? (byte) 1 : (byte) 0);
    }

    public BuyMenu() {
    }

    protected BuyMenu(Parcel in) {
        this.myBuyMenu = in.readByte() != 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild the object from a Parcel.
     */
    public static final Creator<BuyMenu> CREATOR = new Creator<BuyMenu>() {
        @Override
        public BuyMenu createFromParcel(Parcel source) {
            return new BuyMenu(source);
        }

        @Override
        public BuyMenu[] newArray(int size) {
            return new BuyMenu[size];
        }
    };
}
