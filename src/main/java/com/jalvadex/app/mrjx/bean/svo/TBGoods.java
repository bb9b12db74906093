/*
 * Holds one goods record from the listing service and converts it into other forms. jsonSerialize
 * builds a Gson JsonObject, and writeToParcel with the Parcel constructor carry the record between
 * Android components. transform maps it onto a Goods and adjusts the prices by the coupon. Helpers
 * such as img, imgToArr, estimateReturnPoint and lijinAmount return display-ready values, falling
 * back when a field is empty or null. The private full helper normalises image and link URLs and
 * is shared by transform and imgsAdd0. transform rewrites this object's own price and originPrice,
 * so those fields read differently before and after a call.
 */
package com.jalvadex.app.mrjx.bean.svo;

import com.jalvadex.app.mrjx.gson.IGson;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvadex.app.mrjx.bean.vo.Coupons;
import com.jalvadex.app.mrjx.util.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements Parcelable through CREATOR and the protected Parcel constructor, which must read
 * fields in exactly the order writeToParcel writes them.
 */
public class TBGoods implements Parcelable, IGson {

    /*
    商品ID
     */
    public String itemId;
    /*
    商品主图
     */
    public String image;

    /**
     * Gallery image URLs, which may be null or hold empty entries. imgToArr drops empty entries,
     * while transform copies every entry through, including empty ones.
     */
    public String[] images;
    /**
     * 商品白底图
     */
    public String whiteImage;
    /**
     * 佣金比例
     */
    public float commissionRate;

    /**
     * 平台id,1:淘宝 2:天猫
     */
    public int platformId;
    /**
     * 商品30天销量
     */
    public long soldTotal;
    /**
     * 商品标题(String)
     */
    public String title;
    /**
     * 商品小标题(String)
     */
    public String subTitle;

    public String shortTitle;
    /**
     * 一级类目名称(String)
     */
    public String categoryName;
    /**
     * 	商品ID加密串
     */
    public String tbItemSign;
    /**
     * 预估佣金
     */
    public float estimatePoint;
    /**
     * 商品抵后价
     */
    public float price;
    /**
     * 商品原价
     */
    public float originPrice;
    /**
     * 商品折扣价
     */
    public Float zkFinalPrice;
    /**
     * 预估返利积分
     */
    public Float estimateReturnPoint;
    /**
     * 30天销量
     */
    public Long volume;
    /**
     * 叶子类目
     */
    public Long cid2;
    /**
     * 描述
     */
    public String itemDescription;

    /*
    平台名称
     */
    public String platformName;

    /*
    商品链接
     */
    public String itemUrl;
    /**
     * 淘宝类目ID
     */
    public Integer categoryId;

    /**
     * 折扣
     */
    public String discountStr;

    /*
    优惠券
     */
    public TBCoupons coupon;

    /**
     * Seller details, written as a nested object by jsonSerialize and parcelled as the last field
     * after coupon.
     */
    public TBSeller seller;
    /*
    利金金额
     */
    public Double lijinAmount;

    /**
     * Compared with exactly 1 by isSimilar. It is not written by jsonSerialize or writeToParcel,
     * so it reads as 0 after a parcel round trip.
     */
    public float similarity;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    /**
     * Returns null, not an empty list, when images is null or empty. Otherwise it returns a new
     * list without null or empty entries, so {"a", "", null} gives ["a"], and an array holding
     * only empty entries gives an empty list.
     */
    public List<String> imgToArr() {
        List<String> imgs = null;
        if (images != null && images.length > 0) {
            imgs = new ArrayList<>();
            for (String img : images) {
                if (!TextUtils.isEmpty(img)) {
                    imgs.add(img);
                }
            }
        }
        return imgs;
    }

    public String getWhiteImage() {
        return whiteImage;
    }

    public void setWhiteImage(String whiteImage) {
        this.whiteImage = whiteImage;
    }

    public float getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(float commissionRate) {
        this.commissionRate = commissionRate;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public long getSoldTotal() {
        return soldTotal;
    }

    public void setSoldTotal(long soldTotal) {
        this.soldTotal = soldTotal;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTbItemSign() {
        return tbItemSign;
    }

    public void setTbItemSign(String tbItemSign) {
        this.tbItemSign = tbItemSign;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public Float getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(Float zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public Float getEstimateReturnPoint() {
        return estimateReturnPoint;
    }

    public TBCoupons getCoupon() {
        return coupon;
    }

    public void setCoupon(TBCoupons coupon) {
        this.coupon = coupon;
    }

    public void setEstimateReturnPoint(Float estimateReturnPoint) {
        this.estimateReturnPoint = estimateReturnPoint;
    }

    /**
     * Unboxes the nullable field and gives 0 when no value was set, so callers can do arithmetic
     * without a null check.
     */
    public float estimateReturnPoint() {
        return estimateReturnPoint != null ? estimateReturnPoint : 0f;
    }

    /**
     * Same idea for lijinAmount: null becomes 0.0, otherwise the stored amount is returned.
     */
    public double lijinAmount() {
        return lijinAmount != null ? lijinAmount : 0;
    }

    public Long getVolume() {
        return volume;
    }

    public void setVolume(Long volume) {
        this.volume = volume;
    }

    public Long getCid2() {
        return cid2;
    }

    public void setCid2(Long cid2) {
        this.cid2 = cid2;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }

    /**
     * Reads the same coupon field as getCoupon; coupons and setCoupons are alternative accessor
     * names for it.
     */
    public TBCoupons coupons() {
        return coupon;
    }

    public void setCoupons(TBCoupons couponInfo) {
        coupon = couponInfo;
    }

    /**
     * True whenever the two floats differ at all, in either direction. The comparison is exact, so
     * a tiny rounding difference also counts.
     */
    public boolean showOriprice() {
        return originPrice != price;
    }

    public TBSeller getSeller() {
        return seller;
    }

    public void setSeller(TBSeller seller) {
        this.seller = seller;
    }

    public float getEstimatePoint() {
        return estimatePoint;
    }

    public void setEstimatePoint(float estimatePoint) {
        this.estimatePoint = estimatePoint;
    }

    /**
     * Prefers the main image and falls back to whiteImage when image is null or empty. It still
     * returns null or empty if both are missing.
     */
    public String img() {
        return !TextUtils.isEmpty(image) ? image : whiteImage;
    }

    /**
     * platformId 2 maps to one label. Every other value, including 0 from an unset field, maps to
     * the other label.
     */
    public String plateName() {
        return platformId == 2 ? "天猫" : "淘宝";
    }

    /**
     * Exact float comparison, so only a similarity of exactly 1.0 counts.
     */
    public boolean isSimilar() {
        return similarity == 1;
    }
    /**
     * True only when a coupon exists and its discount is positive; a zero or negative discount
     * counts as nothing to show.
     */
    public boolean isShow() {
        return coupon != null && coupon.discount > 0;
    }

    @Override
    public String toString() {
        return "TBGoods{" +
                "itemId=" + itemId +
                ", image='" + image + '\'' +
                ", images=" + Arrays.toString(images) +
                ", whiteImage='" + whiteImage + '\'' +
                ", commissionRate=" + commissionRate +
                ", platformId=" + platformId +
                ", soldTotal=" + soldTotal +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", tbItemSign='" + tbItemSign + '\'' +
                ", estimatePoint=" + estimatePoint +
                ", price=" + price +
                ", originPrice=" + originPrice +
                ", zkFinalPrice=" + zkFinalPrice +
                ", estimateReturnPoint=" + estimateReturnPoint +
                ", volume=" + volume +
                ", cid2=" + cid2 +
                ", itemDescription='" + itemDescription + '\'' +
                ", platformName='" + platformName + '\'' +
                ", itemUrl='" + itemUrl + '\'' +
                ", categoryId=" + categoryId +
                ", discountStr='" + discountStr + '\'' +
                ", coupon=" + coupon +
                ", seller=" + seller +
                ", lijinAmount=" + lijinAmount +
                ", similarity=" + similarity +
                '}';
    }

    /**
     * Builds a Goods from this record. The caller's buffer is cleared first and reused to join
     * image URLs, so its old contents are lost and one buffer can serve many calls in a loop.
     */
    public Goods transform(StringBuffer sb) {
        sb.delete(0, sb.length());
        Goods goods = new Goods();
        goods.sourceCode = itemId;
        goods.image = (image);
        // whiteImage seeds both hdImg and firstImg. firstImg is replaced below by the first
        // gallery image when the array has one.
        goods.hdImg = (whiteImage);
        goods.firstImg = (whiteImage);
        if (images != null) {
            if (images.length > 0) {
                goods.firstImg = (images[0]);
            }
            if (images.length > 1) {
                goods.twoImg = (images[1]);
            }
            if (images.length > 2) {
                goods.threeImg = (images[2]);
            }
            // Joins all gallery URLs with commas, so {"a","b"} gives "a,b". An empty array yields
            // an empty string rather than null, while a null array leaves goods.images unset.
            for (int i = 0; i < images.length; i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(images[i]);
            }
            goods.images = (sb.toString());
        }
        goods.title = (title);
        goods.categoryName = (categoryName);
        goods.categoryId = categoryId;
        // Only the item link and the coupon link pass through full here; image URLs are copied
        // exactly as received.
        goods.link = (full(itemUrl));
        // Wraps the single coupon in a one-element list of Coupons carrying quota, discount and a
        // normalised share link.
        if (coupon != null) {
            ArrayList<Coupons> list = new ArrayList<>(1);
            Coupons c = new Coupons();
            c.quota = coupon.quota;
            c.discount = (coupon.discount);
            c.link = (full(coupon.shareUrl));
            list.add(c);
            goods.coupons = (list);
        }
        // Traced example: originPrice 0, price 30, zkFinalPrice 25 and discount 5. originPrice
        // falls back to price and becomes 30. price takes the positive discount price, 25, then
        // drops to 20 after the coupon. These lines assign this object's own fields, so a later
        // call starts from the adjusted values.
        originPrice = ((originPrice > 0) ? originPrice : price);
        price = ((zkFinalPrice != null && zkFinalPrice > 0) ? zkFinalPrice : price);
        if (coupon != null) {
            price -= coupon.discount;
        }
        // discountStr is only computed for a positive final price. When the coupon discount equals
        // or exceeds the price, the Goods keeps its default discountStr while price still carries
        // the zero or negative value.
        if (price > 0) {
            goods.discountStr = (MathUtils.discount(price, originPrice));
        }
        goods.price = price;
        goods.originPrice = originPrice;
        goods.soldTotal = (soldTotal);
        return goods;
    }
    /**
     * Fills images with a single normalised image URL only when images is null or empty and img
     * finds an image. A non-empty array is left as it is, whatever its first entry holds.
     */
    public void imgsAdd0() {
        if (images == null || images.length <= 0 || !TextUtils.equals(images[0], full(image))) {
            if ((images == null || images.length <= 0) && !TextUtils.isEmpty(img())) {
                images = new String[]{
                        full(image)
                };
            }
        }
    }

    /**
     * 统一图片尺寸并补全协议头
     */
    private String full(String link) {
        // Null or empty input is returned unchanged, so a missing link stays missing instead of
        // becoming a bare scheme.
        if (TextUtils.isEmpty(link)) return link;
        // Any one-digit path segment such as "/n7/" becomes "/shaidan/", and a size token such as
        // "s200x200_jfs" becomes "s616x405_jfs", so every image requests the same size.
        link = link.replaceAll("/n[0-9]/", "/shaidan/");
        link = link.replaceAll("s[0-9]{1,3}x[0-9]{1,3}_jfs", "s616x405_jfs");
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            if (link.startsWith("//")) {
                link = "https:" + link;
            } else {
                link = "https://" + link;
            }
        }
        return link;
    }

    /**
     * Matches by itemId only. It returns false when the other record or either id is null, so two
     * records without ids never count as the same.
     */
    public boolean isSame(TBGoods suspected) {
        if (suspected != null && suspected.itemId != null && itemId != null) {
            return suspected.itemId.equals(itemId);
        }
        return false;
    }

    /**
     * Writes each field under its own name. Gson stores a null value as JSON null, so absent
     * strings and boxed numbers appear as explicit nulls rather than missing keys. lijinAmount and
     * similarity are not written.
     */
    public JsonObject jsonSerialize() {
        JsonObject root = new JsonObject();
        root.addProperty("itemId", itemId);
        root.addProperty("image", image);
        root.addProperty("whiteImage", whiteImage);
        root.addProperty("commissionRate", commissionRate);
        root.addProperty("platformId", platformId);
        root.addProperty("soldTotal", soldTotal);
        root.addProperty("title", title);
        root.addProperty("subTitle", subTitle);
        root.addProperty("shortTitle", shortTitle);
        root.addProperty("categoryName", categoryName);
        root.addProperty("tbItemSign", tbItemSign);
        root.addProperty("estimatePoint", estimatePoint);
        root.addProperty("price", price);
        root.addProperty("originPrice", originPrice);
        root.addProperty("zkFinalPrice", zkFinalPrice);
        root.addProperty("estimateReturnPoint", estimateReturnPoint);
        root.addProperty("volume", volume);
        root.addProperty("cid2", cid2);
        root.addProperty("itemDescription", itemDescription);
        root.addProperty("platformName", platformName);
        root.addProperty("itemUrl", itemUrl);
        root.addProperty("categoryId", categoryId);
        root.addProperty("discountStr", discountStr);
        JsonArray array = null;
        if (images != null) {
            array = new JsonArray();
            for (int i = 0; i < images.length; i++) {
                array.add(images[i]);
            }
        }
        // A null images array gives JSON null; otherwise every entry is added in order, including
        // null ones.
        root.add("images", array);
        if (coupon != null) {
            // Nested objects come from each part's own jsonSerialize, which decides their key
            // names.
            root.add("coupon", coupon.jsonSerialize());
        } else {
            root.add("coupon", null);
        }
        if (seller != null) {
            root.add("seller", seller.jsonSerialize());
        } else {
            root.add("seller", null);
        }
        return root;
    }

    public TBGoods() {
    }

    /**
     * Each nullable boxed number is preceded by a presence byte, where 0 means null and any other
     * value means a value follows. lijinAmount and similarity are not in the parcel, so they come
     * back as null and 0.
     */
    protected TBGoods(Parcel in) {
        itemId = in.readString();
        image = in.readString();
        images = in.createStringArray();
        whiteImage = in.readString();
        commissionRate = in.readFloat();
        platformId = in.readInt();
        soldTotal = in.readLong();
        title = in.readString();
        subTitle = in.readString();
        shortTitle = in.readString();
        categoryName = in.readString();
        tbItemSign = in.readString();
        estimatePoint = in.readFloat();
        price = in.readFloat();
        originPrice = in.readFloat();
        if (in.readByte() == 0) {
            zkFinalPrice = null;
        } else {
            zkFinalPrice = in.readFloat();
        }
        if (in.readByte() == 0) {
            estimateReturnPoint = null;
        } else {
            estimateReturnPoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            volume = null;
        } else {
            volume = in.readLong();
        }
        if (in.readByte() == 0) {
            cid2 = null;
        } else {
            cid2 = in.readLong();
        }
        itemDescription = in.readString();
        platformName = in.readString();
        itemUrl = in.readString();
        if (in.readByte() == 0) {
            categoryId = null;
        } else {
            categoryId = in.readInt();
        }
        discountStr = in.readString();
        // Nested parcelables are read with their own class loaders so their CREATOR fields can be
        // found.
        coupon = in.readParcelable(TBCoupons.class.getClassLoader());
        seller = in.readParcelable(TBSeller.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(image);
        dest.writeStringArray(images);
        dest.writeString(whiteImage);
        dest.writeFloat(commissionRate);
        dest.writeInt(platformId);
        dest.writeLong(soldTotal);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(shortTitle);
        dest.writeString(categoryName);
        dest.writeString(tbItemSign);
        dest.writeFloat(estimatePoint);
        dest.writeFloat(price);
        dest.writeFloat(originPrice);
        // Flag byte 1 followed by the value, or 0 alone for null, matching the checks in the
        // constructor.
        if (zkFinalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(zkFinalPrice);
        }
        if (estimateReturnPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(estimateReturnPoint);
        }
        if (volume == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(volume);
        }
        if (cid2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(cid2);
        }
        dest.writeString(itemDescription);
        dest.writeString(platformName);
        dest.writeString(itemUrl);
        if (categoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(categoryId);
        }
        dest.writeString(discountStr);
        dest.writeParcelable(coupon, flags);
        dest.writeParcelable(seller, flags);
    }

    /**
     * Used by Android to rebuild TBGoods instances and arrays from a Parcel.
     */
    public static final Creator<TBGoods> CREATOR = new Creator<TBGoods>() {
        @Override
        public TBGoods createFromParcel(Parcel in) {
            return new TBGoods(in);
        }

        @Override
        public TBGoods[] newArray(int size) {
            return new TBGoods[size];
        }
    };
}
