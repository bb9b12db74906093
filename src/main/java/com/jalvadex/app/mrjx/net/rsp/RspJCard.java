/*
 * Holds one card's price, its receive date as a String, and its card number. RspMessage and
 * RspECardExchanged each nest one of these.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspJCard implements Serializable {
    private double price;
    /**
     * Kept as text and never parsed here, so its format is whatever string the setter receives.
     */
    private String receiveDate;
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public double getPrice() {
        return price;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    @Override
    public String toString() {
        // Quotes receiveDate and cardNo, so a null one prints as 'null'.
        return "RspJCard{" +
                "price=" + price +
                ", receiveDate='" + receiveDate + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
