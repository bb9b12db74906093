/*
 * Describes one purchase of a product: name, image, link, original and paid price, points, saved
 * amount, offer, quantity and identifiers for several shops. Besides Parcelable support, its
 * converters copy the shared fields into the goods models PDDGoods, PDDGoodsInfo, Goods and
 * TBGoods, and jsonSerialize builds a Gson JsonObject of every field. The nullable Long and
 * Boolean fields go into the Parcel behind marker bytes, so writeToParcel and the Parcel
 * constructor have to change together.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoodsInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;

public class BuyInfo implements Parcelable {

    /** 商品名称 */
    public String skuName;
    /** 原价 */
    public float oriPrice;
    /** 实付金额 */
    public float payPrice;
    /** 返积分 */
    public float returnPoint;
    /** 节省金额 */
    public float saveMoney;
    public int act;
    /** 优惠描述 */
    public String actName;
    /** 商品链接 */
    public String itemLink;
    /** 件数 */
    public int num;
    /**
     * Boxed Long so that it can be unset; goods and tbGoods turn it into text with String.valueOf,
     * which yields "null" when it is unset.
     */
    public Long sku;
    /** 商品图片 */
    public String skuImage;
    /** 拼多多 */
    public String goodsSign;
    /** 淘宝 */
    public String tbItemSign;
    /**
     * Nullable like sku and parceled the same way, behind its own marker byte.
     */
    public Long skuId;
    /**
     * isReturnCash has three states (null, true, false) and is separate from returnCash, the
     * amount; each of the two setReturnCash overloads writes one of them.
     */
    public Boolean isReturnCash;
    public double returnCash;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * Widens the stored float to double; setOriPrice still takes a float, so the value keeps only
     * float precision.
     */
    public double getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(float oriPrice) {
        this.oriPrice = oriPrice;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public float getReturnPoint() {
        return returnPoint;
    }

    public void setReturnPoint(float returnPoint) {
        this.returnPoint = returnPoint;
    }

    public float getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(float saveMoney) {
        this.saveMoney = saveMoney;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getItemLink() {
        return itemLink;
    }

    public void setItemLink(String itemLink) {
        this.itemLink = itemLink;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Long getSku() {
        return sku;
    }

    public void setSku(Long sku) {
        this.sku = sku;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Boolean getReturnCash() {
        return isReturnCash;
    }

    /**
     * The overload chosen decides the target: setReturnCash(3) widens the int to double and sets
     * the amount, while setReturnCash(true) or setReturnCash(null) goes to the Boolean version and
     * sets the flag.
     */
    public void setReturnCash(double returnCash) {
        this.returnCash = returnCash;
    }

    public void setReturnCash(Boolean returnCash) {
        isReturnCash = returnCash;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getTbItemSign() {
        return tbItemSign;
    }

    public void setTbItemSign(String tbItemSign) {
        this.tbItemSign = tbItemSign;
    }

    @Override
    public String toString() {
        return "BuyInfo{" +
                "skuName='" + skuName + '\'' +
                ", oriPrice=" + oriPrice +
                ", payPrice=" + payPrice +
                ", returnPoint=" + returnPoint +
                ", saveMoney=" + saveMoney +
                ", act=" + act +
                ", actName='" + actName + '\'' +
                ", itemLink='" + itemLink + '\'' +
                ", num=" + num +
                ", sku=" + sku +
                ", skuImage='" + skuImage + '\'' +
                ", goodsSign='" + goodsSign + '\'' +
                ", tbItemSign='" + tbItemSign + '\'' +
                ", skuId=" + skuId +
                ", isReturnCash=" + isReturnCash +
                ", returnCash=" + returnCash +
                '}';
    }

    public boolean isReturnCash() {
        // Reduces the three states to a primitive: null reads as false, so callers need no null
        // check.
        return isReturnCash != null ? isReturnCash : false;
    }


    /**
     * minGroupPrice and oriPrice both take oriPrice, and price takes payPrice; for example
     * oriPrice 59.9 and payPrice 39.9 give a PDDGoods with 59.9, 59.9 and 39.9.
     */
    public PDDGoods pddGoods() {
        PDDGoods goods = new PDDGoods();

        PDDGoodsInfo goodsInfo = new PDDGoodsInfo();
        goodsInfo.setName(skuName);
        goodsInfo.setGoodsSign(goodsSign);
        goodsInfo.setThumbnailUrl(skuImage);

        goods.goodsInfo = goodsInfo;
        goods.oriPrice = oriPrice;
        goods.minGroupPrice = oriPrice;
        goods.price = payPrice;
        return goods;
    }

    /**
     * Builds the same PDDGoodsInfo that pddGoods nests, for callers that need only the name,
     * goodsSign and image.
     */
    public PDDGoodsInfo pddGoodsInfo() {
        PDDGoodsInfo goodsInfo = new PDDGoodsInfo();
        goodsInfo.setName(skuName);
        goodsInfo.setGoodsSign(goodsSign);
        goodsInfo.setThumbnailUrl(skuImage);
        return goodsInfo;
    }


    /**
     * itemLink becomes Goods.link, payPrice the price and oriPrice the originPrice, and the
     * numeric sku becomes its decimal text, so 1234 gives "1234".
     */
    public Goods goods() {
        Goods goods = new Goods();
        goods.title = skuName;
        goods.image = skuImage;
        goods.link = itemLink;
        goods.skuId = skuId;
        goods.sku = String.valueOf(sku);
        goods.price = payPrice;
        goods.originPrice = oriPrice;
        return goods;
    }

    public TBGoods tbGoods() {
        TBGoods goods = new TBGoods();
        goods.title = skuName;
        goods.image = skuImage;
        // The one skuImage fills both image and whiteImage.
        goods.whiteImage = skuImage;
        goods.itemUrl = itemLink;
        // TBGoods is keyed here on the sku number as text, not on tbItemSign.
        goods.itemId = String.valueOf(sku);
        goods.price = payPrice;
        goods.originPrice = oriPrice;
        return goods;
    }

    /**
     * Property names match the field names, and Gson's addProperty stores a null String, Long or
     * Boolean as JsonNull, so unset values still appear as keys.
     */
    public JsonObject jsonSerialize() {
        JsonObject buyInfo = new JsonObject();
        buyInfo.addProperty("skuName", skuName);
        buyInfo.addProperty("oriPrice", oriPrice);
        buyInfo.addProperty("payPrice", payPrice);
        buyInfo.addProperty("returnPoint", returnPoint);
        buyInfo.addProperty("saveMoney", saveMoney);
        buyInfo.addProperty("act", act);
        buyInfo.addProperty("actName", actName);
        buyInfo.addProperty("itemLink", itemLink);
        buyInfo.addProperty("num", num);
        buyInfo.addProperty("sku", sku);
        buyInfo.addProperty("skuImage", skuImage);
        buyInfo.addProperty("goodsSign", goodsSign);
        buyInfo.addProperty("tbItemSign", tbItemSign);
        buyInfo.addProperty("skuId", skuId);
        buyInfo.addProperty("isReturnCash", isReturnCash);
        buyInfo.addProperty("returnCash", returnCash);
        return buyInfo;
    }

    public BuyInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; each nullable Long is preceded by a byte,
     * where 0 means unset and any other value means the long follows.
     */
    protected BuyInfo(Parcel in) {
        this.skuName = in.readString();
        this.oriPrice = in.readFloat();
        this.payPrice = in.readFloat();
        this.returnPoint = in.readFloat();
        this.saveMoney = in.readFloat();
        this.act = in.readInt();
        this.actName = in.readString();
        this.itemLink = in.readString();
        this.num = in.readInt();
        this.sku = in.readByte() == 0 ? null : in.readLong();
        this.skuImage = in.readString();
        this.goodsSign = in.readString();
        this.tbItemSign = in.readString();
        if (in.readByte() == 0) {
            skuId = null;
        } else {
            skuId = in.readLong();
        }
        byte tmpIsReturnCash = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and 2 gives false, and any
        // other nonzero byte also gives false.
        isReturnCash = tmpIsReturnCash != 0 ? tmpIsReturnCash == 1 : null;
        returnCash = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skuName);
        dest.writeFloat(this.oriPrice);
        dest.writeFloat(this.payPrice);
        dest.writeFloat(this.returnPoint);
        dest.writeFloat(this.saveMoney);
        dest.writeInt(this.act);
        dest.writeString(this.actName);
        dest.writeString(this.itemLink);
        dest.writeInt(this.num);
        // sku may be null, so a marker byte comes first, as for skuId. The Parcel constructor
        // reads it back the same way.
        if (sku == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.sku);
        }
        dest.writeString(this.skuImage);
        dest.writeString(this.goodsSign);
        dest.writeString(this.tbItemSign);
        if (skuId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.skuId);
        }
        // 0: null, 1: true, 2: false
        dest.writeByte((byte) (isReturnCash == null ? 0 : isReturnCash ? 1 : 2));
        // returnCash is a primitive double, so it is written every time, with no marker.
        dest.writeDouble(this.returnCash);
    }

    /**
     * Android finds this static CREATOR by name to rebuild BuyInfo objects and arrays from a
     * Parcel.
     */
    public static final Creator<BuyInfo> CREATOR = new Creator<BuyInfo>() {
        @Override
        public BuyInfo createFromParcel(Parcel source) {
            return new BuyInfo(source);
        }

        @Override
        public BuyInfo[] newArray(int size) {
            return new BuyInfo[size];
        }
    };
}
