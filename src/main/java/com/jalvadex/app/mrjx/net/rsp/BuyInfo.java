/*
 * Holds four purchase figures (an original price, a paid price, a count and a saved amount) as
 * plain mutable fields with getters and setters. The class is Serializable, so an instance can be
 * passed or stored whole. No field is derived from another: saveMoney is kept exactly as set, not
 * worked out from the two prices.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class BuyInfo implements Serializable {
    private double oriPrice;
    private double payPrice;
    private int num;
    private double saveMoney;

    public int getNum() {
        return num;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public double getSaveMoney() {
        return saveMoney;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriPrice(double oriPrice) {
        this.oriPrice = oriPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setSaveMoney(double saveMoney) {
        this.saveMoney = saveMoney;
    }

    @Override
    public String toString() {
        // Prints all four fields in declaration order. Numbers appear bare, so a default instance
        // prints oriPrice=0.0, payPrice=0.0, num=0, saveMoney=0.0.
        return "BuyInfo{" +
                "oriPrice=" + oriPrice +
                ", payPrice=" + payPrice +
                ", num=" + num +
                ", saveMoney=" + saveMoney +
                '}';
    }
}
