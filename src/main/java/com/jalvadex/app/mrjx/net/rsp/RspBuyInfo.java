/*
 * Carries the same four purchase figures as BuyInfo, with the same field names and accessors, but
 * as a separate Serializable type. RspGoods holds this type while RspCollectedBean holds BuyInfo,
 * so values must be copied field by field to move between the two.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspBuyInfo implements Serializable {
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
        // Output differs from BuyInfo only in the leading class name, which tells the two types
        // apart in logs.
        return "RspBuyInfo{" +
                "oriPrice=" + oriPrice +
                ", payPrice=" + payPrice +
                ", num=" + num +
                ", saveMoney=" + saveMoney +
                '}';
    }
}
