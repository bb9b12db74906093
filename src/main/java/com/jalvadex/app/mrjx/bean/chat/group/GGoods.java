/*
 * Holds one goods entry as public fields with getters and setters: identifiers, prices, image and
 * link strings, many flags and counters, an optional Video, an optional BuyInfo and a list of
 * GCoupons. To move between Android components, it writes every field into a Parcel in one fixed
 * sequence and reads them back in the same sequence through its protected constructor. Nested
 * objects are handled by their own Parcelable code, and the coupon list is rebuilt through
 * GCoupons.CREATOR. Adding or reordering a field means editing writeToParcel and the constructor
 * in the same way.
 */
package com.jalvadex.app.mrjx.bean.chat.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.vo.BuyInfo;
import com.jalvadex.app.mrjx.bean.vo.Video;

import java.util.List;

public class GGoods implements Parcelable {
    public String id;
    /**
     * Primitive long, 0 on a new instance; the String sku field is stored separately and is not
     * derived from it.
     */
    public long skuId;
    public String title;
    /**
     * originPrice and price are stored independently; nothing in this class computes one from the
     * other or derives a discount from them.
     */
    public float originPrice;
    public float price;
    public String platformName;
    public String sku;
    public String image;
    public String images;
    public String hdImg;
    /**
     * Reached both through isSeckill()/setSeckill() and through getIsSeckill()/setIsSeckill(); all
     * four touch this one field.
     */
    public boolean isSeckill;
    public String endTime;
    public String shareLink;
    public String link;
    public String categoryName;
    public String materialUrl;
    public boolean hasMsg;
    public int nodeTotal;
    public boolean solitaireHas;
    public boolean isJdSale;
    public boolean isChoiceness;
    public boolean hasVideo;
    /**
     * May be null; writeParcelable records null and readParcelable hands it back as null.
     */
    public Video video;
    public String brandName;
    public int comments;
    public boolean isPingou;
    public int collectTotal;
    public boolean isValid;
    public boolean isCollect;
    public int soldTotal;
    public float sharePoint;
    public float upgradePoint;
    public boolean shopHas;
    public float orderSharePoint;
    public float estimatePoint;
    public int shareTotal;
    public int brandId;
    public boolean is99;
    public boolean hasNode;
    public int categoryId;
    public float goodCommentsRate;
    /**
     * Plain text kept as given; this class does not build it from coupons or prices.
     */
    public String discountStr;
    /**
     * May be null or empty, and the Parcel keeps the two apart: a null list is written as size -1
     * and comes back as null, while an empty list comes back empty.
     */
    public List<GCoupons> coupons;
    /**
     * Like video, it is flattened by its own Parcelable code and may be null.
     */
    public BuyInfo buyInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getHdImg() {
        return hdImg;
    }

    public void setHdImg(String hdImg) {
        this.hdImg = hdImg;
    }

    public boolean isSeckill() {
        return isSeckill;
    }

    public void setSeckill(boolean seckill) {
        isSeckill = seckill;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public boolean isHasMsg() {
        return hasMsg;
    }

    public void setHasMsg(boolean hasMsg) {
        this.hasMsg = hasMsg;
    }

    public int getNodeTotal() {
        return nodeTotal;
    }

    public void setNodeTotal(int nodeTotal) {
        this.nodeTotal = nodeTotal;
    }

    public boolean isSolitaireHas() {
        return solitaireHas;
    }

    public void setSolitaireHas(boolean solitaireHas) {
        this.solitaireHas = solitaireHas;
    }

    public boolean isJdSale() {
        return isJdSale;
    }

    public void setJdSale(boolean jdSale) {
        isJdSale = jdSale;
    }

    public boolean isChoiceness() {
        return isChoiceness;
    }

    public void setChoiceness(boolean choiceness) {
        isChoiceness = choiceness;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public boolean isPingou() {
        return isPingou;
    }

    public void setPingou(boolean pingou) {
        isPingou = pingou;
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public int getSoldTotal() {
        return soldTotal;
    }

    public void setSoldTotal(int soldTotal) {
        this.soldTotal = soldTotal;
    }

    public float getSharePoint() {
        return sharePoint;
    }

    public void setSharePoint(float sharePoint) {
        this.sharePoint = sharePoint;
    }

    public float getUpgradePoint() {
        return upgradePoint;
    }

    public void setUpgradePoint(float upgradePoint) {
        this.upgradePoint = upgradePoint;
    }

    public boolean isShopHas() {
        return shopHas;
    }

    public void setShopHas(boolean shopHas) {
        this.shopHas = shopHas;
    }

    public float getOrderSharePoint() {
        return orderSharePoint;
    }

    public void setOrderSharePoint(float orderSharePoint) {
        this.orderSharePoint = orderSharePoint;
    }

    public float getEstimatePoint() {
        return estimatePoint;
    }

    public void setEstimatePoint(float estimatePoint) {
        this.estimatePoint = estimatePoint;
    }

    public int getShareTotal() {
        return shareTotal;
    }

    public void setShareTotal(int shareTotal) {
        this.shareTotal = shareTotal;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public boolean isIs99() {
        return is99;
    }

    public void setIs99(boolean is99) {
        this.is99 = is99;
    }

    public boolean isHasNode() {
        return hasNode;
    }

    public void setHasNode(boolean hasNode) {
        this.hasNode = hasNode;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public float getGoodCommentsRate() {
        return goodCommentsRate;
    }

    public void setGoodCommentsRate(float goodCommentsRate) {
        this.goodCommentsRate = goodCommentsRate;
    }

    public List<GCoupons> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<GCoupons> coupons) {
        this.coupons = coupons;
    }

    public BuyInfo getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(BuyInfo buyInfo) {
        this.buyInfo = buyInfo;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }


    @Override
    public String toString() {
        // Nested video, coupons and buyInfo print through their own toString methods. With a
        // standard list implementation, each coupon therefore appears as its GCoupons text, and an
        // unset list prints as null.
        return "GGoods{" +
                "id='" + id + '\'' +
                ", skuId=" + skuId +
                ", title='" + title + '\'' +
                ", originPrice=" + originPrice +
                ", price=" + price +
                ", platformName='" + platformName + '\'' +
                ", sku='" + sku + '\'' +
                ", image='" + image + '\'' +
                ", images='" + images + '\'' +
                ", hdImg='" + hdImg + '\'' +
                ", isSeckill=" + isSeckill +
                ", endTime='" + endTime + '\'' +
                ", shareLink='" + shareLink + '\'' +
                ", link='" + link + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", materialUrl='" + materialUrl + '\'' +
                ", hasMsg=" + hasMsg +
                ", nodeTotal=" + nodeTotal +
                ", solitaireHas=" + solitaireHas +
                ", isJdSale=" + isJdSale +
                ", isChoiceness=" + isChoiceness +
                ", hasVideo=" + hasVideo +
                ", video=" + video +
                ", brandName='" + brandName + '\'' +
                ", comments=" + comments +
                ", isPingou=" + isPingou +
                ", collectTotal=" + collectTotal +
                ", isValid=" + isValid +
                ", isCollect=" + isCollect +
                ", soldTotal=" + soldTotal +
                ", sharePoint=" + sharePoint +
                ", upgradePoint=" + upgradePoint +
                ", shopHas=" + shopHas +
                ", orderSharePoint=" + orderSharePoint +
                ", estimatePoint=" + estimatePoint +
                ", shareTotal=" + shareTotal +
                ", brandId=" + brandId +
                ", is99=" + is99 +
                ", hasNode=" + hasNode +
                ", categoryId=" + categoryId +
                ", goodCommentsRate=" + goodCommentsRate +
                ", discountStr='" + discountStr + '\'' +
                ", coupons=" + coupons +
                ", buyInfo=" + buyInfo +
                '}';
    }


    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Begins the fixed write sequence; each line here pairs with the same-position line in the
        // Parcel constructor, so the two lists must stay in step.
        dest.writeString(this.id);
        // skuId is written as a long; the reader must use readLong here, or later fields would be
        // read from the wrong bytes.
        dest.writeLong(this.skuId);
        dest.writeString(this.title);
        dest.writeFloat(this.originPrice);
        dest.writeFloat(this.price);
        dest.writeString(this.platformName);
        dest.writeString(this.sku);
        dest.writeString(this.image);
        dest.writeString(this.images);
        dest.writeString(this.hdImg);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back with a
        // nonzero test.
        dest.writeByte(this.isSeckill ? (byte) 1 : (byte) 0);
        dest.writeString(this.endTime);
        dest.writeString(this.shareLink);
        dest.writeString(this.link);
        dest.writeString(this.categoryName);
        dest.writeString(this.materialUrl);
        dest.writeByte(this.hasMsg ? (byte) 1 : (byte) 0);
        dest.writeInt(this.nodeTotal);
        dest.writeByte(this.solitaireHas ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isJdSale ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChoiceness ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasVideo ? (byte) 1 : (byte) 0);
        // writeParcelable stores the object's class name ahead of its data so the reader can find
        // the matching CREATOR; a null video is written as a null marker.
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.brandName);
        dest.writeInt(this.comments);
        dest.writeByte(this.isPingou ? (byte) 1 : (byte) 0);
        dest.writeInt(this.collectTotal);
        dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.soldTotal);
        dest.writeFloat(this.sharePoint);
        dest.writeFloat(this.upgradePoint);
        dest.writeByte(this.shopHas ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.orderSharePoint);
        dest.writeFloat(this.estimatePoint);
        dest.writeInt(this.shareTotal);
        dest.writeInt(this.brandId);
        dest.writeByte(this.is99 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasNode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.categoryId);
        dest.writeFloat(this.goodCommentsRate);
        dest.writeString(this.discountStr);
        // writeTypedList writes the size, or -1 for null, then each element's own writeToParcel
        // output without class names. That is why the reader must supply GCoupons.CREATOR
        // explicitly.
        dest.writeTypedList(this.coupons);
        // Written last, so it must also be read last.
        dest.writeParcelable(this.buyInfo, flags);
    }

    /**
     * A second accessor pair for the same isSeckill field as isSeckill() and setSeckill(); a
     * change made through either pair is seen by the other.
     */
    public boolean getIsSeckill() {
        return this.isSeckill;
    }

    public void setIsSeckill(boolean isSeckill) {
        this.isSeckill = isSeckill;
    }

    public GGoods() {
    }

    /**
     * Must mirror writeToParcel field by field. For example, nodeTotal is an int written between
     * two byte-encoded flags. Reading it with another type, or leaving it out, would misread it
     * and every field after it, such as comments and collectTotal.
     */
    protected GGoods(Parcel in) {
        this.id = in.readString();
        this.skuId = in.readLong();
        this.title = in.readString();
        this.originPrice = in.readFloat();
        this.price = in.readFloat();
        this.platformName = in.readString();
        this.sku = in.readString();
        this.image = in.readString();
        this.images = in.readString();
        this.hdImg = in.readString();
        // A nonzero byte means true, so the stored 1 gives true and 0 gives false.
        this.isSeckill = in.readByte() != 0;
        this.endTime = in.readString();
        this.shareLink = in.readString();
        this.link = in.readString();
        this.categoryName = in.readString();
        this.materialUrl = in.readString();
        this.hasMsg = in.readByte() != 0;
        this.nodeTotal = in.readInt();
        this.solitaireHas = in.readByte() != 0;
        this.isJdSale = in.readByte() != 0;
        this.isChoiceness = in.readByte() != 0;
        this.hasVideo = in.readByte() != 0;
        // Video's class loader lets readParcelable load the class named in the stream; a null
        // marker yields null.
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.brandName = in.readString();
        this.comments = in.readInt();
        this.isPingou = in.readByte() != 0;
        this.collectTotal = in.readInt();
        this.isValid = in.readByte() != 0;
        this.isCollect = in.readByte() != 0;
        this.soldTotal = in.readInt();
        this.sharePoint = in.readFloat();
        this.upgradePoint = in.readFloat();
        this.shopHas = in.readByte() != 0;
        this.orderSharePoint = in.readFloat();
        this.estimatePoint = in.readFloat();
        this.shareTotal = in.readInt();
        this.brandId = in.readInt();
        this.is99 = in.readByte() != 0;
        this.hasNode = in.readByte() != 0;
        this.categoryId = in.readInt();
        this.goodCommentsRate = in.readFloat();
        this.discountStr = in.readString();
        // Each element is rebuilt with GCoupons.CREATOR; a stored size of -1 yields null rather
        // than an empty list.
        this.coupons = in.createTypedArrayList(GCoupons.CREATOR);
        // BuyInfo's class loader resolves the class name written by writeParcelable; this is the
        // final read and matches the final write.
        this.buyInfo = in.readParcelable(BuyInfo.class.getClassLoader());
    }

    /**
     * Android uses this static field to rebuild instances; newArray only allocates an array of the
     * requested size, with every slot null.
     */
    public static final Creator<GGoods> CREATOR = new Creator<GGoods>() {
        @Override
        public GGoods createFromParcel(Parcel source) {
            return new GGoods(source);
        }

        @Override
        public GGoods[] newArray(int size) {
            return new GGoods[size];
        }
    };
}
