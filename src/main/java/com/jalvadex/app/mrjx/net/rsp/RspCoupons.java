/*
 * Holds one coupon: an id, a discount amount, a quota, a capture string, a link and a WeChat-only
 * flag. RspGoods and RspCollectedBean each carry a list of these. All values are plain fields with
 * no checks.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspCoupons implements Serializable {
    private String capture;
    private int couponId;
    private double discount;
    /**
     * Accessed as isWechatOnly() and setWechatOnly(), so under JavaBeans naming this property is
     * wechatOnly.
     */
    private boolean isWechatOnly;
    private String link;
    private int quota;

    public String getCapture() {
        return capture;
    }

    public int getCouponId() {
        return couponId;
    }

    public double getDiscount() {
        return discount;
    }

    public String getLink() {
        return link;
    }

    public int getQuota() {
        return quota;
    }


    public boolean isWechatOnly() {
        return isWechatOnly;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }


    public void setWechatOnly(boolean wechatOnly) {
        isWechatOnly = wechatOnly;
    }

    @Override
    public String toString() {
        // Wraps the two string fields in single quotes and leaves the numbers and the flag bare. A
        // null capture or link therefore prints as 'null', not as an empty value.
        return "RspCoupons{" +
                "capture='" + capture + '\'' +
                ", couponId=" + couponId +
                ", discount=" + discount +
                ", isWechatOnly=" + isWechatOnly +
                ", link='" + link + '\'' +
                ", quota=" + quota +
                '}';
    }
}
