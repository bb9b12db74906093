/*
 * Holds one item's listing data: id, image, two float prices, platform id and name, title,
 * category, URL, tbItemSign and a TBSeller. The data is exposed both as public fields and through
 * getters and setters. It is copied across Parcels: writeToParcel writes the fields in a fixed
 * order and the protected constructor reads them back in that same order, so adding or reordering
 * a field means changing both.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class SuspectedGoods implements Parcelable {
    /**
     * Boxed so it can be absent; the Parcel code marks its presence with a byte before the value.
     */
    public Long itemId;
    public String image;
    public float price;
    public float payPrice;
    public int platformId;
    public String platformName;
    public String title;
    public String tbItemSign;
    public String categoryName;
    public String itemUrl;
    /**
     * A nested Parcelable, written last and read back with TBSeller's own class loader.
     */
    public TBSeller seller;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTbItemSign() {
        return tbItemSign;
    }

    public void setTbItemSign(String tbItemSign) {
        this.tbItemSign = tbItemSign;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public TBSeller getSeller() {
        return seller;
    }

    public void setSeller(TBSeller seller) {
        this.seller = seller;
    }

    @Override
    public String toString() {
        // Lists every field, quoting the strings, and shows seller through its own toString.
        return "SuspectedGoods{" +
                "itemId=" + itemId +
                ", image='" + image + '\'' +
                ", price=" + price +
                ", payPrice=" + payPrice +
                ", platformId=" + platformId +
                ", platformName='" + platformName + '\'' +
                ", title='" + title + '\'' +
                ", tbItemSign='" + tbItemSign + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", itemUrl='" + itemUrl + '\'' +
                ", seller=" + seller +
                '}';
    }

    public SuspectedGoods() {
    }

    /**
     * Mirrors writeToParcel step for step. Reading one field out of order would shift every value
     * after it.
     */
    protected SuspectedGoods(Parcel in) {
        // A 0 byte means the item id was null and nothing more was written for it; otherwise a
        // long follows.
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readLong();
        }
        image = in.readString();
        price = in.readFloat();
        payPrice = in.readFloat();
        platformId = in.readInt();
        platformName = in.readString();
        title = in.readString();
        tbItemSign = in.readString();
        categoryName = in.readString();
        itemUrl = in.readString();
        // Passes TBSeller's class loader so the nested object's class can be resolved. A null
        // seller written by writeParcelable reads back as null.
        seller = in.readParcelable(TBSeller.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte comes first so the reader knows whether to consume a long.
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(itemId);
        }
        dest.writeString(image);
        dest.writeFloat(price);
        dest.writeFloat(payPrice);
        dest.writeInt(platformId);
        dest.writeString(platformName);
        dest.writeString(title);
        dest.writeString(tbItemSign);
        dest.writeString(categoryName);
        dest.writeString(itemUrl);
        dest.writeParcelable(seller, flags);
    }

    /**
     * Returns 0, meaning the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray
     * supplies typed arrays for lists of them.
     */
    public static final Creator<SuspectedGoods> CREATOR = new Creator<SuspectedGoods>() {
        @Override
        public SuspectedGoods createFromParcel(Parcel in) {
            return new SuspectedGoods(in);
        }

        @Override
        public SuspectedGoods[] newArray(int size) {
            return new SuspectedGoods[size];
        }
    };
}
