/*
 * Holds the collect state of one item identified by skuId: a collect total, whether the item is
 * collected, and a seckill value. Every field is a plain value set through its setter.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspCollect implements Serializable {
    private int collectTotal;
    /**
     * Accessed as isCollect() and setCollect(), so tools that follow JavaBeans naming see this
     * property as collect, not isCollect.
     */
    private boolean isCollect;
    private int skuId;
    /**
     * Kept as a String here, unlike the boolean isSeckill fields in RspGoods and RspCollectedBean.
     */
    private String seckill;

    public int getCollectTotal() {
        return collectTotal;
    }

    public String getSeckill() {
        return seckill;
    }

    public int getSkuId() {
        return skuId;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        this.isCollect = collect;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setSeckill(String seckill) {
        this.seckill = seckill;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    @Override
    public String toString() {
        return "RspCollect{" +
                "collectTotal=" + collectTotal +
                ", isCollect=" + isCollect +
                ", skuId=" + skuId +
                ", seckill='" + seckill + '\'' +
                '}';
    }
}
