/*
 * Records one history entry: an id, a click time, a date part derived from it, a type code and up
 * to three goods records (Goods, TBGoods, PDDGoods). The clickTime constructor fills the date part
 * at once through ymd(). The no-argument constructor and the setters leave that step to the
 * caller. The entry is Parcelable, writing its fields in a fixed order that the Parcel constructor
 * mirrors.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HistorySku implements Parcelable {

    public Long historyId;
    public String clickTime;
    public int skuType;
    public String ymd;
    public Goods sku;
    public TBGoods item;
    public PDDGoods goods;

    public Long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public String getYMD() {
        return ymd;
    }

    public void setYMD(String ymd) {
        this.ymd = ymd;
    }

    public TBGoods getItem() {
        return item;
    }

    public void setItem(TBGoods item) {
        this.item = item;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public PDDGoods getGoods() {
        return goods;
    }

    public void setGoods(PDDGoods goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        return "HistorySku{" +
                "historyId=" + historyId +
                ", clickTime='" + clickTime + '\'' +
                ", skuType=" + skuType +
                ", ymd='" + ymd + '\'' +
                ", item=" + item +
                ", sku=" + sku +
                ", goods=" + goods +
                '}';
    }

    // Takes the date part of "date time" from clickTime.
    public void ymd(){
        // A null or empty clickTime leaves ymd unchanged. The split is on a single space, and ymd
        // is set only when there are exactly two parts. For example, "A B" gives "A", while "A",
        // "A B C" or "A  B" (two spaces in a row) leave ymd as it was.
        if (!TextUtils.isEmpty(clickTime)){
            String[] clickTimes = clickTime.split(" ");
            if (clickTimes != null && clickTimes.length == 2){
                ymd =clickTimes[0];
            }
        }
    }


    public HistorySku() {
    }

    /**
     * Sets skuType to 0 and derives ymd immediately, so the caller needs no separate ymd() call.
     */
    public HistorySku(String clickTime) {
        this.skuType = 0;
        this.clickTime = clickTime;
        ymd();
    }

    /**
     * Nested records are read in the order item, sku, goods. That is the order writeToParcel uses,
     * not the declaration order, so both sides must stay in step.
     */
    protected HistorySku(Parcel in) {
        // Presence byte 0 means historyId was null; otherwise a long follows.
        if (in.readByte() == 0) {
            historyId = null;
        } else {
            historyId = in.readLong();
        }
        clickTime = in.readString();
        skuType = in.readInt();
        ymd = in.readString();
        item = in.readParcelable(TBGoods.class.getClassLoader());
        sku = in.readParcelable(Goods.class.getClassLoader());
        goods = in.readParcelable(PDDGoods.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (historyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(historyId);
        }
        dest.writeString(clickTime);
        dest.writeInt(skuType);
        dest.writeString(ymd);
        dest.writeParcelable(item, flags);
        dest.writeParcelable(sku, flags);
        dest.writeParcelable(goods, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HistorySku> CREATOR = new Creator<HistorySku>() {
        @Override
        public HistorySku createFromParcel(Parcel in) {
            return new HistorySku(in);
        }

        @Override
        public HistorySku[] newArray(int size) {
            return new HistorySku[size];
        }
    };
}
