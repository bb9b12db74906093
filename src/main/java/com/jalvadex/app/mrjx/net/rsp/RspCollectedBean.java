/*
 * Describes one item in a collected list: display data (image, title, category), counters, price,
 * flags, a coupon list, and nested snap, purchase and point objects. It mirrors RspGoods but adds
 * snappedUp and point, and it holds BuyInfo rather than RspBuyInfo. Every field is stored without
 * checks, and unset objects and lists stay null.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;
import java.util.List;

public class RspCollectedBean implements Serializable {
    /**
     * Read through isChoiceness() and written only through setChoiceness(); unlike RspGoods, there
     * is no setIsChoiceness here.
     */
    private boolean isChoiceness;
    private String image;
    private int collectTotal;
    /**
     * Has two getters (isCollect, isIsCollect) and two setters (setCollect, setIsCollect) that all
     * touch this one field, so both naming styles always read and write the same value.
     */
    private boolean isCollect;
    private int soldTotal;
    private String title;
    private String categoryName;
    private double estimatePoint;
    private int shareTotal;
    private double price;
    /**
     * Has the same double accessor pairs as isCollect (isSeckill/isIsSeckill and
     * setSeckill/setIsSeckill), all backed by this single field.
     */
    private boolean isSeckill;
    private String sku;
    private int skuId;
    /**
     * Null until set; callers iterating it must handle null as well as an empty list.
     */
    private List<RspCoupons> coupons;
    private RspSnapBean snappedUp;
    /**
     * Typed BuyInfo, whereas RspGoods holds the same four figures in an RspBuyInfo.
     */
    private BuyInfo buyInfo;
    /**
     * Unlike every other field, point has no getter or setter and does not appear in toString.
     */
    private RspUserPoint point;

    public BuyInfo getBuyInfo() {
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

    public RspSnapBean getSnappedUp() {
        return snappedUp;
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

    /**
     * Second getter for isCollect, returning exactly what isCollect() returns.
     */
    public boolean isIsCollect() {
        return isCollect;
    }

    /**
     * Second getter for isSeckill, returning exactly what isSeckill() returns.
     */
    public boolean isIsSeckill() {
        return isSeckill;
    }

    public boolean isSeckill() {
        return isSeckill;
    }

    public void setBuyInfo(BuyInfo buyInfo) {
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

    /**
     * Writes the same field as setCollect, so whichever of the two is called last wins.
     */
    public void setIsCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * Writes the same field as setSeckill, so whichever of the two is called last wins.
     */
    public void setIsSeckill(boolean seckill) {
        isSeckill = seckill;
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

    public void setSnappedUp(RspSnapBean snappedUp) {
        this.snappedUp = snappedUp;
    }

    public void setSoldTotal(int soldTotal) {
        this.soldTotal = soldTotal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints every field except point. Nested coupons, snappedUp and buyInfo print through
        // their own toString, and a null one prints as null.
        return "RspCollectedBean{" +
                "isChoiceness=" + isChoiceness +
                ", image='" + image + '\'' +
                ", collectTotal=" + collectTotal +
                ", isCollect=" + isCollect +
                ", soldTotal=" + soldTotal +
                ", title='" + title + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", estimatePoint=" + estimatePoint +
                ", shareTotal=" + shareTotal +
                ", price=" + price +
                ", isSeckill=" + isSeckill +
                ", sku='" + sku + '\'' +
                ", skuId=" + skuId +
                ", coupons=" + coupons +
                ", snappedUp=" + snappedUp +
                ", buyInfo=" + buyInfo +
                '}';
    }
}
