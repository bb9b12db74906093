/*
 * Describes one daily special-price offer: click and picture URLs, stock and sold counts, three
 * float prices, an id, start and end times as strings, a title, a nested Goods and a separate
 * skuId. Apart from getters, setters and toString, the logic is the Parcelable round trip, where
 * writeToParcel and the Parcel constructor must list the thirteen fields in one shared order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.svo.Goods;

/**
 * 每日特价商品
 */
public class SecondGoods implements Parcelable{
    public String clickUrl;
    public String picUrl;
    /**
     * totalAmount and soldNum are plain counts; nothing here checks that soldNum stays at or below
     * totalAmount.
     */
    public int totalAmount;
    public int soldNum;
    /**
     * Prices are floats, so values like 9.9 are stored approximately. reservePrice, finalPrice and
     * originPrice are independent and never compared here.
     */
    public float reservePrice;
    public float finalPrice;
    // 商品的原始价格
    public float originPrice;
    public long id;
    /**
     * Times stay as unparsed strings; this class does no date handling.
     */
    public String startTime;
    public String endTime;
    public String title;
    /**
     * sku and skuId are set separately, and nothing in this class ties skuId to the contents of
     * sku.
     */
    public Goods sku;
    public String skuId;

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public float getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(float reservePrice) {
        this.reservePrice = reservePrice;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SecondGoods{" +
                "clickUrl='" + clickUrl + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", totalAmount=" + totalAmount +
                ", soldNum=" + soldNum +
                ", reservePrice=" + reservePrice +
                ", finalPrice=" + finalPrice +
                ", originPrice=" + originPrice +
                ", id=" + id +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", title='" + title + '\'' +
                ", sku=" + sku +
                ", skuId='" + skuId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clickUrl);
        dest.writeString(this.picUrl);
        // Both counts are ints written back to back, so swapping the two readInt calls would
        // silently exchange totalAmount and soldNum; the same holds for the three floats.
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.soldNum);
        dest.writeFloat(this.reservePrice);
        dest.writeFloat(this.finalPrice);
        dest.writeFloat(this.originPrice);
        // writeLong takes 8 bytes; the Parcel constructor must read it with readLong at the same
        // position or every later field is misread.
        dest.writeLong(this.id);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.title);
        // A null sku is written as null and rebuilt as null; a non-null one is nested using Goods'
        // own writeToParcel.
        dest.writeParcelable(this.sku, flags);
        dest.writeString(this.skuId);
    }

    public SecondGoods() {
    }

    protected SecondGoods(Parcel in) {
        this.clickUrl = in.readString();
        this.picUrl = in.readString();
        this.totalAmount = in.readInt();
        this.soldNum = in.readInt();
        this.reservePrice = in.readFloat();
        this.finalPrice = in.readFloat();
        this.originPrice = in.readFloat();
        this.id = in.readLong();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.title = in.readString();
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.skuId = in.readString();
    }

    /**
     * CREATOR builds SecondGoods instances from parcels, and sized arrays of them, for Android's
     * Parcelable machinery.
     */
    public static final Parcelable.Creator<SecondGoods> CREATOR = new Parcelable.Creator<SecondGoods>() {
        @Override
        public SecondGoods createFromParcel(Parcel source) {
            return new SecondGoods(source);
        }

        @Override
        public SecondGoods[] newArray(int size) {
            return new SecondGoods[size];
        }
    };
}
