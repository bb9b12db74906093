/*
 * Pairs one shared comment entry with the goods it points at, which may be a Goods sku, a TBGoods
 * item or a PDDGoods goods. The derived accessors choose the first non-null source in a fixed
 * priority to produce the title, image, prices and platform label. The comment entry is the last
 * fallback for prices. The whole graph moves through Parcel, with nested objects written by
 * writeParcelable in field order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShaidanList implements Parcelable{
    public int itemType;
    public int goodsPlatform;
    /**
     * 商品ID
     */
    public Long itemId;
    public Shaidan comment;
    public Goods sku;
    public TBGoods item;
    public PDDGoods goods;
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getGoodsPlatform() {
        return goodsPlatform;
    }

    public void setGoodsPlatform(int goodsPlatform) {
        this.goodsPlatform = goodsPlatform;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Shaidan getComment() {
        return comment;
    }

    public void setComment(Shaidan comment) {
        this.comment = comment;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public TBGoods getTbItem() {
        return item;
    }

    public void setTbItem(TBGoods item) {
        this.item = item;
    }

    /**
     * Returns null when either the comment or its user is missing, so callers get a boxed Long and
     * must null-check it before unboxing.
     */
    public Long userId(){
        return comment != null && comment.user != null ? comment.user.userId : null;
    }

    @Override
    public String toString() {
        return "OComment{" +
                "itemType=" + itemType +
                ", goodsPlatform=" + goodsPlatform +
                ", itemId=" + itemId +
                ", comment=" + comment +
                ", sku=" + sku +
                ", item=" + item +
                ", goods=" + goods +
                '}';
    }

    /**
     * Checks item before goods and never consults sku. Entries backed only by a sku, or with no
     * goods at all, both get the fixed fallback label.
     */
    public String plateName(){
        if (item != null){
            return item.plateName();
        }else if(goods != null){
            return goods.plateName();
        }
        return "京东";
    }

    /**
     * Uses the priority sku, item, goods and returns an empty string, not null, when none is set.
     */
    public String title(){
        if (sku != null){
            return sku.title;
        }else if(item != null){
            return item.title;
        }else if(goods != null){
            return goods.title();
        }
        return "";
    }

    /**
     * Uses the same priority as title but returns null when no goods source is present, so image
     * loaders must handle null.
     */
    public String img(){
        if (sku != null){
            return sku.shareImg();
        }else if(item != null){
            return item.img();
        }else if(goods != null){
            return goods.img();
        }
        return null;
    }

    /**
     * Only a positive saving becomes text, through String.valueOf. Zero, a negative value or a
     * missing comment all give null.
     */
    public String saveMoney(){
        if (comment != null && comment.saveMoney() > 0){
            return String.valueOf(comment.saveMoney());
        }else{
            return null;
        }
    }

    /**
     * The PDD branch has only price(), so for PDD-backed entries oprice and nprice are equal. The
     * comment is used only when no goods object exists at all, and 0 is the result when even that
     * is absent.
     */
    public float oprice(){
        if (sku != null){
            return sku.originPrice;
        }else if(item != null){
            return item.originPrice;
        }else if(goods != null){
            return goods.price();
        }else if(comment != null){
            return comment.oprice();
        }
        return 0;
    }

    /**
     * Mirrors oprice's priority so that the two prices always come from the same source.
     */
    public float nprice(){
        if (sku != null){
            return sku.price;
        }else if(item != null){
            return item.price;
        }else if(goods != null){
            return goods.price();
        }else if(comment != null){
            return comment.nprice();
        }
        return 0;
    }


    public ShaidanList() {
    }

    /**
     * Reads in write order. itemId is preceded by a presence byte: 0 restores null, and any other
     * value means a long follows.
     */
    protected ShaidanList(Parcel in) {
        itemType = in.readInt();
        goodsPlatform = in.readInt();
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readLong();
        }
        comment = in.readParcelable(Shaidan.class.getClassLoader());
        sku = in.readParcelable(Goods.class.getClassLoader());
        item = in.readParcelable(TBGoods.class.getClassLoader());
        goods = in.readParcelable(PDDGoods.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeInt(goodsPlatform);
        // The presence byte is needed because writeLong cannot carry a null Long.
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(itemId);
        }
        // writeParcelable records each nested object's class and allows null, which is why the
        // reader passes a class loader for every one.
        dest.writeParcelable(comment, flags);
        dest.writeParcelable(sku, flags);
        dest.writeParcelable(item, flags);
        dest.writeParcelable(goods, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShaidanList> CREATOR = new Creator<ShaidanList>() {
        @Override
        public ShaidanList createFromParcel(Parcel in) {
            return new ShaidanList(in);
        }

        @Override
        public ShaidanList[] newArray(int size) {
            return new ShaidanList[size];
        }
    };
}
