/*
 * Holds a card's price, receive date and number in private fields reached through accessors, and
 * carries them across Parcels as a float followed by two strings. The Parcel constructor reads
 * back in that same order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class JCard implements Parcelable {
    /**
     * price is a float, so values need more than about seven significant digits lose precision; a
     * parcel round trip leaves it unchanged.
     */
    private float price;
    /**
     * receiveDate is kept as an unparsed string, so no date check or format is applied here.
     */
    private String receiveDate;
    private String cardNo;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public String toString() {
        return "RspJCard{" +
                "price=" + price +
                ", receiveDate='" + receiveDate + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is float, string, string, and it must match the Parcel constructor.
        dest.writeFloat(this.price);
        dest.writeString(this.receiveDate);
        dest.writeString(this.cardNo);
    }

    public JCard() {
    }

    protected JCard(Parcel in) {
        // A mismatch with the write order would read float bytes as a string length and corrupt
        // both strings.
        this.price = in.readFloat();
        this.receiveDate = in.readString();
        this.cardNo = in.readString();
    }

    public static final Parcelable.Creator<JCard> CREATOR = new Parcelable.Creator<JCard>() {
        @Override
        public JCard createFromParcel(Parcel source) {
            return new JCard(source);
        }

        @Override
        public JCard[] newArray(int size) {
            return new JCard[size];
        }
    };
}
