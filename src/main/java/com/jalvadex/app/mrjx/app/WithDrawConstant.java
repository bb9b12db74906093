/*
 * Holds the minimum withdrawal amount in one static float that can travel in a Parcel.
 * writeToParcel writes it, and the Parcel constructor, reached through CREATOR, reads it back into
 * that same static, so every instance shares the value.
 */
package com.jalvadex.app.mrjx.app;

import android.os.Parcel;
import android.os.Parcelable;

public class WithDrawConstant implements Parcelable {
    /**
     * Starts at 0 until the setter or an unparcel assigns it, and either one changes it for the
     * whole process.
     */
    public static float WITHDRAW_MIN_AMOUNT = 0;

    public float getWITHDRAWA_MIN_MONEY() {
        return WITHDRAW_MIN_AMOUNT;
    }

    public void setWITHDRAWA_MIN_MONEY(float WITHDRAWA_MIN_MONEY) {
        WithDrawConstant.WITHDRAW_MIN_AMOUNT = WITHDRAWA_MIN_MONEY;
    }

    @Override
    public String toString() {
        return "WithDrawConstant{" +
                "WITHDRAW_MIN_AMOUNT=" + WITHDRAW_MIN_AMOUNT +
                '}';
    }

    protected WithDrawConstant(Parcel in) {
        WITHDRAW_MIN_AMOUNT = in.readFloat();
    }

    public static final Creator<WithDrawConstant> CREATOR = new Creator<WithDrawConstant>() {
        @Override
        public WithDrawConstant createFromParcel(Parcel in) {
            return new WithDrawConstant(in);
        }

        @Override
        public WithDrawConstant[] newArray(int size) {
            return new WithDrawConstant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(WITHDRAW_MIN_AMOUNT);
    }
}
