/*
 * Describes one time-limited entry: start date, end date and server time as text; endSec and
 * countdown as longs; cost and price as doubles; an id; an isSub flag; and the RspGoods it
 * concerns. All values are stored as given.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspSnapBean implements Serializable {
    /**
     * endSec and countdown are kept exactly as set; nothing here works either one out from the
     * dates or from serverTime.
     */
    private long endSec;
    private double cost;
    private String endDate;
    private double price;
    private long countdown;
    private String serverTime;
    private String startDate;
    private int id;
    /**
     * Accessed as isSub() and setSub(), so under JavaBeans naming this property is sub.
     */
    private boolean isSub;
    private RspGoods sku;

    public double getCost() {
        return cost;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getEndSec() {
        return endSec;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getServerTime() {
        return serverTime;
    }

    public RspGoods getSku() {
        return sku;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * This overload takes an int and widens it to double, so setCost(5) stores 5.0. With both
     * overloads present, an int argument picks this one and a double picks the other.
     */
    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndSec(long endSec) {
        this.endSec = endSec;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Same int overload as setCost: setPrice(12) stores 12.0 in the double field.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSku(RspGoods sku) {
        this.sku = sku;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    @Override
    public String toString() {
        // Prints the nested sku through RspGoods.toString, so the output includes the whole goods
        // item.
        return "RspSnapBean{" +
                "endSec=" + endSec +
                ", cost=" + cost +
                ", endDate='" + endDate + '\'' +
                ", price=" + price +
                ", countdown=" + countdown +
                ", serverTime='" + serverTime + '\'' +
                ", startDate='" + startDate + '\'' +
                ", id=" + id +
                ", isSub=" + isSub +
                ", sku=" + sku +
                '}';
    }
}
