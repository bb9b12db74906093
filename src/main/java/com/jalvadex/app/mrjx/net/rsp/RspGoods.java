/*
 * Describes one product: identifiers (the sku string and skuId), display data, price, counters,
 * flags, coupons, and purchase figures in an RspBuyInfo. It is the item type inside RspClassGoods
 * lists and is nested in RspMessage, RspSearchResult, RspSnapBean and RspProductDetail. Every
 * field is stored as given, without checks.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;
import java.util.List;

public class RspGoods implements Serializable {
    /**
     * Written by both setChoiceness and setIsChoiceness and read by isChoiceness(), so either
     * setter name changes the same value.
     */
    private boolean isChoiceness;
    private int collectTotal;
    private String image;
    /**
     * Written by both setCollect and setIsCollect; the only getter is isCollect(), with no
     * isIsCollect here.
     */
    private boolean isCollect;
    private double price;
    private int shareTotal;
    /**
     * sku is text and skuId is a number; nothing in this class ties one to the other.
     */
    private String sku;
    private int skuId;
    private String title;
    private String categoryName;
    private double estimatePoint;
    /**
     * Null until set, so callers must handle null as well as an empty list.
     */
    private List<RspCoupons> coupons;
    /**
     * Typed RspBuyInfo, whereas RspCollectedBean holds the same figures in a BuyInfo.
     */
    private RspBuyInfo buyInfo;
    private int soldTotal;
    /**
     * Has only isSeckill() and setSeckill(), unlike RspCollectedBean, which also has isIsSeckill
     * and setIsSeckill.
     */
    private boolean isSeckill;

    public RspBuyInfo getBuyInfo() {
        return buyInfo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public List<RspCoupons> getCoupons() {
        return coupons;
    }

    public double getEstimatePoint() {
        return estimatePoint;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public int getShareTotal() {
        return shareTotal;
    }

    public String getSku() {
        return sku;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getSoldTotal() {
        return soldTotal;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChoiceness() {
        return isChoiceness;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isSeckill() {
        return isSeckill;
    }

    public void setBuyInfo(RspBuyInfo buyInfo) {
        this.buyInfo = buyInfo;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChoiceness(boolean choiceness) {
        isChoiceness = choiceness;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setCoupons(List<RspCoupons> coupons) {
        this.coupons = coupons;
    }

    public void setEstimatePoint(double estimatePoint) {
        this.estimatePoint = estimatePoint;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsChoiceness(boolean choiceness) {
        isChoiceness = choiceness;
    }

    public void setIsCollect(boolean collect) {
        isCollect = collect;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSeckill(boolean seckill) {
        isSeckill = seckill;
    }

    public void setShareTotal(int shareTotal) {
        this.shareTotal = shareTotal;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSoldTotal(int soldTotal) {
        this.soldTotal = soldTotal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints fields in an order that differs from declaration, with soldTotal last. Nested
        // coupons and buyInfo print through their own toString, and a null one prints as null.
        return "RspGoods{" +
                "collectTotal=" + collectTotal +
                ", image='" + image + '\'' +
                ", isChoiceness=" + isChoiceness +
                ", isCollect=" + isCollect +
                ", price=" + price +
                ", shareTotal=" + shareTotal +
                ", sku='" + sku + '\'' +
                ", skuId=" + skuId +
                ", title='" + title + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", estimatePoint=" + estimatePoint +
                ", isSeckill=" + isSeckill +
                ", coupons=" + coupons +
                ", buyInfo=" + buyInfo +
                ", soldTotal=" + soldTotal +
                '}';
    }
}
