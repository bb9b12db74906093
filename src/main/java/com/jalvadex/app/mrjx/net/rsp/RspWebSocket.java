/*
 * Serializable payload pairing a RspGoods sku and a UserInfo user with a num kept as a String and
 * a saveMoney double, all private with unchecked getters and setters.
 */
package com.jalvadex.app.mrjx.net.rsp;

import com.jalvadex.app.mrjx.net.vo.UserInfo;

import java.io.Serializable;

public class RspWebSocket implements Serializable {
    /**
     * num is a String, not a number, so it has to be parsed before any arithmetic and may be null.
     */
    private String num;
    private double saveMoney;
    private RspGoods sku;
    private UserInfo user;

    public String getNum() {
        return num;
    }

    public double getSaveMoney() {
        return saveMoney;
    }

    public RspGoods getSku() {
        return sku;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSaveMoney(double saveMoney) {
        this.saveMoney = saveMoney;
    }

    public void setSku(RspGoods sku) {
        this.sku = sku;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "RspWebSocket{" +
                "num='" + num + '\'' +
                ", saveMoney=" + saveMoney +
                ", sku=" + sku +
                ", user=" + user +
                '}';
    }
}
