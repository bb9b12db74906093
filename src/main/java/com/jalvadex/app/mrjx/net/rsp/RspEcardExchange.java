/*
 * Holds a price and a remaining count for a card exchange. Both can be set through the
 * two-argument constructor or through the setters.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspEcardExchange implements Serializable {
    private double price;
    private int remain;

    /**
     * Leaves price at 0.0 and remain at 0 until set. Callers can't tell these defaults from real
     * zero values.
     */
    public RspEcardExchange() {
    }

    public RspEcardExchange(double price, int remain) {
        this.price = price;
        this.remain = remain;
    }

    public double getPrice() {
        return price;
    }

    public int getRemain() {
        return remain;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    @Override
    public String toString() {
        return "RspEcardExchange{" +
                "price=" + price +
                ", remain=" + remain +
                '}';
    }
}
