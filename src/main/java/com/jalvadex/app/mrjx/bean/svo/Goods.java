/*
 * Holds one product record and moves it between layers in two forms: a Gson JsonObject built by
 * jsonSerialize, and an Android Parcel written by writeToParcel and read back through CREATOR and
 * the protected Parcel constructor. Most yes/no fields are nullable Booleans, so null, true and
 * false are all possible. Their is-accessors fold null into false, while JSON and the parcel both
 * keep the null. Helper methods derive display values from the raw fields, such as the first
 * coupon, a share image, a cleaned title and a list of small images split out of one string. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.jalvadex.app.mrjx.bean.svo;

import com.jalvadex.app.mrjx.gson.IGson;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvadex.app.mrjx.bean.vo.BuyInfo;
import com.jalvadex.app.mrjx.bean.vo.Coupons;
import com.jalvadex.app.mrjx.bean.vo.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and are also wrapped by getters and setters, so callers can touch either.
 * Nested Video, BuyInfo, SeckillInfo, PingouInfo and Coupons objects travel with the record in
 * both JSON and parcel form, except for buyInfo, which is only parcelled.
 */
public class Goods implements Parcelable, IGson {

    /**
     * Nullable. hasSkuId treats both null and any value of 0 or less as having no id. The parcel
     * stores a presence byte ahead of the value.
     */
    public Long skuId;
    public Long freeId;


    public String title;
    /**
     * Primitive floats, so a record that never had a price set reads 0 rather than null in the
     * accessors, JSON and parcel.
     */
    public float price;
    public float originPrice;
    public String categoryName;//商品品类
    public String hdImg;//商品图片
    public String sku;
    public Boolean isJdSale;
    public Boolean isChoiceness;
    public Boolean hasVideo;
    public Boolean isPingou;
    public Boolean isValid;
    public Boolean isCollect;
    /**
     * Private, unlike the other flags. Code outside this class reads it only through isSeckill(),
     * which returns false for null. jsonSerialize and the parcel methods use the raw field and
     * keep the null.
     */
    private Boolean isSeckill;
    public Boolean is99;
    public Boolean hasNode;
    public Boolean solitaireHas;
    public Boolean hasMsg;//是否是资讯
    public Boolean shopHas;
    /**
     * setChecked takes a primitive boolean, so after any call to it this field is non-null. It
     * stays null only on a fresh record or one read back with a null flag.
     */
    public Boolean isChecked;//是否已选中

    public Video video;

    public String image;//商品主图
    public String imgUrl;
    /**
     * Only isSimilar reads this value. It is not part of the JSON output or the parcel, so a copy
     * made through either form has it at 0.
     */
    public float similarity;
    /**
     * One string of image URLs. imgToArr strips square brackets, splits on commas and drops empty
     * entries.
     */
    public String images; //宝贝小图列表
    public int comments; //评论数
    public int collectTotal;//收藏总数
    public long soldTotal;//销售总数
    public float orderSharePoint;//推广比例
    public float estimatePoint;//佣金
    public int shareTotal;//分享总数
    /**
     * Only the first element feeds coupon(), coupons(), couponId(), couponLink(), hasDiscount and
     * keyToString. The whole list goes into JSON and the parcel.
     */
    public List<Coupons> coupons; //精选优惠信息

    public String materialUrl;//活动地址
    /**
     * Nullable Integer, but getNodeTotal returns int by unboxing. The field must therefore be set
     * before that getter is called.
     */
    public Integer nodeTotal;//关联的攻略总数
    public Integer categoryId;//商品所属分类
    public float goodCommentsRate;
    public String brandName;//品牌名称
    public Integer brandId;//品牌id
    public String discountStr;//优惠详情
    public BuyInfo buyInfo;//购买信息
    public String seckillStartTime;//秒杀开始时间
    public String seckillEndTime;//秒杀结束时间
    public String endTime;
    public String firstImg;//广告图片地址
    public String twoImg;//广告图片地址
    public String threeImg;//广告图片地址
    public String shareLink;//带推广信息链接
    public String link;//商品链接
    public SeckillInfo seckillInfo;
    public PingouInfo pingouInfo;
    /**
     * Nullable Float. The parcel writes a presence byte so that null survives the round trip
     * instead of turning into 0.
     */
    public Float afterCouponPrice;//券后价

    public String sourceCode;//商品来源


    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getFreeId() {
        return freeId;
    }

    public void setFreeId(Long freeId) {
        this.freeId = freeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getHdImg() {
        return hdImg;
    }

    public void setHdImg(String hdImg) {
        this.hdImg = hdImg;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Turns a nullable Boolean into a primitive: null gives false. Only isChecked calls it; the
     * other is-accessors repeat the same null-to-false test inline.
     */
    public boolean booleanValue(Boolean isState) {
        return isState == null ? false : isState;
    }

    /**
     * Returns false when the flag was never set. getJdSale below returns the raw value, which may
     * be null.
     */
    public boolean isJdSale() {
        return null != isJdSale ? isJdSale : false;
    }

    public void setJdSale(Boolean isJdSale) {
        this.isJdSale = isJdSale;
    }

    public boolean isChoiceness() {
        return null != isChoiceness ? isChoiceness : false;
    }

    public void setChoiceness(Boolean choiceness) {
        isChoiceness = choiceness;
    }

    public boolean isHasVideo() {
        return hasVideo != null ? hasVideo : false;
    }

    public void setHasVideo(Boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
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


    /**
     * Removes every '[' and ']' anywhere in images, splits the rest on commas and keeps only
     * non-empty pieces. Example: "[a.jpg,b.jpg,,c.jpg]" becomes "a.jpg,b.jpg,,c.jpg", then
     * ["a.jpg","b.jpg","","c.jpg"], then the list [a.jpg, b.jpg, c.jpg].
     */
    public List<String> imgToArr() {
        // Null or empty images returns null. "[]" passes this check but reduces to "", which
        // splits to one empty piece, so the result is an empty list, not null. Spaces after commas
        // are not trimmed, so they stay at the front of each URL.
        if (!TextUtils.isEmpty(images)) {
            String imgStr = images.replace("[", "");
            imgStr = imgStr.replace("]", "");
            String[] imgArr = imgStr.split(",");
            if (null != imgArr && imgArr.length > 0) {
                List<String> arr = new ArrayList<>();
                for (String s : imgArr) {
                    if (!TextUtils.isEmpty(s)) arr.add(s);
                }
                return arr;
            }
        }
        return null;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public boolean isPingou() {
        return isPingou != null ? isPingou : false;
    }

    public void setPingou(Boolean pingou) {
        isPingou = pingou;
    }


    public int getCollectTotal() {
        return collectTotal;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public boolean isValid() {
        return isValid != null ? isValid : false;
    }


    public void setValid(Boolean valid) {
        isValid = valid;
    }

    public boolean isCollect() {
        return null != isCollect ? isCollect : false;
    }

    public void setCollect(Boolean collect) {
        isCollect = collect;
    }

    public long getSoldTotal() {
        return soldTotal;
    }

    public void setSoldTotal(long soldTotal) {
        this.soldTotal = soldTotal;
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

    public boolean isSeckill() {
        return isSeckill != null ? isSeckill : false;
    }

    public void setSeckill(Boolean seckill) {
        isSeckill = seckill;
    }

    public boolean is99() {
        return is99 != null ? is99 : false;
    }

    public void setIs99(Boolean is99) {
        this.is99 = is99;
    }

    public boolean isHasNode() {
        return null != hasNode ? hasNode : false;
    }

    public void setHasNode(Boolean hasNode) {
        this.hasNode = hasNode;
    }

    /**
     * Same result as coupon(): the first coupon, or null when the list is null or empty.
     */
    public Coupons coupons() {
        return null != coupons && coupons.size() > 0 ? coupons.get(0) : null;
    }

    public List<Coupons> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupons> coupons) {
        this.coupons = coupons;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public boolean isSolitaireHas() {
        return solitaireHas != null ? solitaireHas : false;
    }

    public void setSolitaireHas(Boolean solitaireHas) {
        this.solitaireHas = solitaireHas;
    }

    public boolean isHasMsg() {
        return hasMsg != null ? hasMsg : false;
    }

    public void setHasMsg(Boolean hasMsg) {
        this.hasMsg = hasMsg;
    }

    /**
     * Unboxes nodeTotal, so it needs a non-null value. The int setter always stores one.
     */
    public int getNodeTotal() {
        return nodeTotal;
    }

    public void setNodeTotal(int nodeTotal) {
        this.nodeTotal = nodeTotal;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public float getGoodCommentsRate() {
        return goodCommentsRate;
    }

    public void setGoodCommentsRate(float goodCommentsRate) {
        this.goodCommentsRate = goodCommentsRate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isShopHas() {
        return shopHas != null ? shopHas : false;
    }

    public void setShopHas(Boolean shopHas) {
        this.shopHas = shopHas;
    }

    /**
     * Unboxes brandId, so it needs a non-null value. Of the two setters, only setBrandId(Integer)
     * can store null.
     */
    public int getBrandId() {
        return brandId;
    }

    /**
     * Overload that autoboxes, so the field is never null after this call. The Integer overload
     * further down accepts null.
     */
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public boolean isChecked() {
        return booleanValue(isChecked);
    }

    /**
     * Autoboxes the argument into the nullable field; see booleanValue for how isChecked reads it
     * back.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }

    public BuyInfo getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(BuyInfo buyInfo) {
        this.buyInfo = buyInfo;
    }

    public String getSeckillStartTime() {
        return seckillStartTime;
    }

    public void setSeckillStartTime(String seckillStartTime) {
        this.seckillStartTime = seckillStartTime;
    }

    public String getSeckillEndTime() {
        return seckillEndTime;
    }

    public void setSeckillEndTime(String seckillEndTime) {
        this.seckillEndTime = seckillEndTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFirstImg() {
        return firstImg;
    }

    public void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    public String getTwoImg() {
        return twoImg;
    }

    public void setTwoImg(String twoImg) {
        this.twoImg = twoImg;
    }

    public String getThreeImg() {
        return threeImg;
    }

    public void setThreeImg(String threeImg) {
        this.threeImg = threeImg;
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

    /**
     * Raw accessor that can return null, unlike isJdSale, which maps null to false.
     */
    public Boolean getJdSale() {
        return isJdSale;
    }

    public Float getAfterCouponPrice() {
        return afterCouponPrice;
    }

    public void setAfterCouponPrice(Float afterCouponPrice) {
        this.afterCouponPrice = afterCouponPrice;
    }

    public SeckillInfo getSeckillInfo() {
        return seckillInfo;
    }

    public void setSeckillInfo(SeckillInfo seckillInfo) {
        this.seckillInfo = seckillInfo;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * The first coupon, or null for a null or empty list. The helpers below apply the same guard
     * before reading the first element.
     */
    public Coupons coupon() {
        return null != coupons && coupons.size() > 0 ? coupons.get(0) : null;
    }

    /**
     * Reads couponId from the first coupon. Returns null when there are no coupons, so callers
     * must handle a null Long.
     */
    public Long couponId() {
        return null != coupons && coupons.size() > 0 ? coupons.get(0).couponId : null;
    }

    /**
     * Same guard as couponId, returning the first coupon's link or null.
     */
    public String couponLink() {
        return null != coupons && coupons.size() > 0 ? coupons.get(0).link : null;
    }

    /**
     * Prefers hdImg, then image, treating null and "" alike as absent. Example: hdImg "" with
     * image "x.jpg" returns "x.jpg"; both empty returns null.
     */
    public String shareImg() {
        if (!TextUtils.isEmpty(hdImg)) return hdImg;
        if (!TextUtils.isEmpty(image)) return image;
        return null;
    }

    /**
     * Normalises an empty title to null so callers need only a null check. A non-empty title is
     * returned as is.
     */
    public String title() {
        if (!TextUtils.isEmpty(title)) return title;
        return null;
    }

    /**
     * True only when similarity is at least 1. For example, 1.0 gives true and 0.99 gives false.
     * The default 0 gives false.
     */
    public boolean isSimilar() {
        return this.similarity >= 1;
    }

    /**
     * False for a null skuId and for any value of 0 or below. A value such as 5 is positive and
     * gives true.
     */
    public boolean hasSkuId() {
        return null != skuId && skuId > 0;
    }

    /**
     * Lists every field except similarity. Nullable fields print as "null" and nested objects use
     * their own toString.
     */
    @Override
    public String toString() {
        return "Goods{" +
                "skuId=" + skuId +
                ", freeId=" + freeId +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", originPrice=" + originPrice +
                ", categoryName='" + categoryName + '\'' +
                ", hdImg='" + hdImg + '\'' +
                ", sku='" + sku + '\'' +
                ", isJdSale=" + isJdSale +
                ", isChoiceness=" + isChoiceness +
                ", hasVideo=" + hasVideo +
                ", isPingou=" + isPingou +
                ", isValid=" + isValid +
                ", isCollect=" + isCollect +
                ", isSeckill=" + isSeckill +
                ", is99=" + is99 +
                ", hasNode=" + hasNode +
                ", solitaireHas=" + solitaireHas +
                ", hasMsg=" + hasMsg +
                ", shopHas=" + shopHas +
                ", isChecked=" + isChecked +
                ", video=" + video +
                ", image='" + image + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", images='" + images + '\'' +
                ", comments=" + comments +
                ", collectTotal=" + collectTotal +
                ", soldTotal=" + soldTotal +
                ", orderSharePoint=" + orderSharePoint +
                ", estimatePoint=" + estimatePoint +
                ", shareTotal=" + shareTotal +
                ", coupons=" + coupons +
                ", materialUrl='" + materialUrl + '\'' +
                ", nodeTotal=" + nodeTotal +
                ", categoryId=" + categoryId +
                ", goodCommentsRate=" + goodCommentsRate +
                ", brandName='" + brandName + '\'' +
                ", brandId=" + brandId +
                ", discountStr='" + discountStr + '\'' +
                ", buyInfo=" + buyInfo +
                ", seckillStartTime='" + seckillStartTime + '\'' +
                ", seckillEndTime='" + seckillEndTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", firstImg='" + firstImg + '\'' +
                ", twoImg='" + twoImg + '\'' +
                ", threeImg='" + threeImg + '\'' +
                ", shareLink='" + shareLink + '\'' +
                ", link='" + link + '\'' +
                ", seckillInfo=" + seckillInfo +
                ", pingouInfo=" + pingouInfo +
                ", afterCouponPrice=" + afterCouponPrice +
                ", sourceCode='" + sourceCode + '\'' +
                '}';
    }


    /**
     * Builds a one-line summary of the price and coupon fields, for example "goods sku: ...
     * ,skuId: 12 ,originPrice: 9.9 ,price: 8.0 ,discountStr: ... ,isSeckill: false ,isPingou:
     * false ,coupon ,null". The seckill and pingou flags go through their accessors, so null
     * prints as false.
     */
    public String keyToString() {
        StringBuffer buffer = new StringBuffer("goods");
        buffer.append(" sku: " + sku);
        buffer.append(" ,skuId: " + skuId);
        buffer.append(" ,originPrice: " + originPrice);
        buffer.append(" ,price: " + price);
        buffer.append(" ,discountStr: " + discountStr);
        buffer.append(" ,isSeckill: " + isSeckill());
        buffer.append(" ,isPingou: " + isPingou());
        buffer.append(" ,coupon");
        // coupon() is called again for each part. Each call returns the same first element, so the
        // four parts describe one coupon.
        if (coupon() != null) {
            buffer.append(" discount: " + coupon().discount);
            buffer.append(" ,couponId: " + coupon().couponId);
            buffer.append(" ,startDate: " + coupon().startDate);
            buffer.append(" ,endDate: " + coupon().endDate);
        } else {
            buffer.append(" ,null ");
        }
        // trim drops the trailing space left by " ,null " when there is no coupon.
        return buffer.toString().trim();
    }

    /**
     * True only when a first coupon exists and its discount is above zero. No coupons, or a first
     * coupon with a discount of 0, gives false.
     */
    public boolean hasDiscount() {
        return null == coupon() ? false : coupon().discount > 0 ? true : false;
    }


    /**
     * Gson's addProperty and add store JsonNull for a null value. Unset nullable fields therefore
     * appear as explicit nulls in the output rather than being left out. Nullable Booleans are
     * written raw, not through their accessors. similarity and buyInfo are not included.
     */
    public JsonObject jsonSerialize() {
        JsonObject json = new JsonObject();
        json.addProperty("skuId", skuId);
        json.addProperty("freeId", freeId);
        json.addProperty("title", title);
        json.addProperty("price", price);
        json.addProperty("originPrice", originPrice);
        json.addProperty("categoryName", categoryName);
        json.addProperty("hdImg", hdImg);
        json.addProperty("sku", sku);
        json.addProperty("isJdSale", isJdSale);
        json.addProperty("isChoiceness", isChoiceness);
        json.addProperty("hasVideo", hasVideo);
        json.addProperty("isPingou", isPingou);
        json.addProperty("isValid", isValid);
        json.addProperty("isCollect", isCollect);
        json.addProperty("isSeckill", isSeckill);
        json.addProperty("is99", is99);
        json.addProperty("hasNode", hasNode);
        json.addProperty("solitaireHas", solitaireHas);
        json.addProperty("hasMsg", hasMsg);
        json.addProperty("shopHas", shopHas);
        json.addProperty("isChecked", isChecked);
        json.addProperty("image", image);
        json.addProperty("imgUrl", imgUrl);
        json.addProperty("images", images);
        json.addProperty("comments", comments);
        json.addProperty("collectTotal", collectTotal);
        json.addProperty("soldTotal", soldTotal);
        json.addProperty("orderSharePoint", orderSharePoint);
        json.addProperty("estimatePoint", estimatePoint);
        json.addProperty("shareTotal", shareTotal);
        json.addProperty("materialUrl", materialUrl);
        json.addProperty("nodeTotal", nodeTotal);
        json.addProperty("categoryId", categoryId);
        json.addProperty("goodCommentsRate", goodCommentsRate);
        json.addProperty("brandName", brandName);
        json.addProperty("brandId", brandId);
        json.addProperty("discountStr", discountStr);
        json.addProperty("seckillStartTime", seckillStartTime);
        json.addProperty("seckillEndTime", seckillEndTime);
        json.addProperty("endTime", endTime);
        json.addProperty("firstImg", firstImg);
        json.addProperty("twoImg", twoImg);
        json.addProperty("threeImg", threeImg);
        json.addProperty("shareLink", shareLink);
        json.addProperty("link", link);
        json.addProperty("afterCouponPrice", afterCouponPrice);
        json.addProperty("sourceCode", sourceCode);
        // Adds the coupons list before the nested video, seckill and pingou objects. Each nested
        // object is serialised by its own jsonSerialize, or written as null when absent.
        fullJsonCoupons(json);
        json.add("video", video != null ? video.jsonSerialize() : null);
        json.add("seckillInfo", seckillInfo != null ? seckillInfo.jsonSerialize() : null);
        json.add("pingouInfo", pingouInfo != null ? pingouInfo.jsonSerialize() : null);
        return json;
    }

    /**
     * A null list becomes a JSON null, while an empty list becomes an empty array. Readers of this
     * JSON can therefore tell the two apart.
     */
    private void fullJsonCoupons(JsonObject json) {
        JsonArray couponsArr = null;
        if (coupons != null) {
            couponsArr = new JsonArray();
            for (int i = 0; i < coupons.size(); i++) {
                couponsArr.add(coupons.get(i).jsonSerialize());
            }
        }
        json.add("coupons", couponsArr);
    }


    /**
     * No-argument constructor: every reference field starts as null and every primitive as 0.
     */
    public Goods() {
    }

    /**
     * Rebuilds a record from the exact byte sequence writeToParcel produces. Each read must match
     * the type and position of the write. If a field is added, removed or moved on only one side,
     * every later field is misread.
     */
    protected Goods(Parcel in) {
        // A presence byte comes before each nullable number: 0 means null and no value follows;
        // anything else means the value comes next.
        if (in.readByte() == 0) {
            skuId = null;
        } else {
            skuId = in.readLong();
        }
        if (in.readByte() == 0) {
            freeId = null;
        } else {
            freeId = in.readLong();
        }
        title = in.readString();
        price = in.readFloat();
        originPrice = in.readFloat();
        categoryName = in.readString();
        hdImg = in.readString();
        sku = in.readString();
        // Tri-state flag byte as written by writeToParcel: 0 gives null, 1 gives true, and any
        // other byte (the writer uses 2) gives false.
        byte tmpIsJdSale = in.readByte();
        isJdSale = tmpIsJdSale == 0 ? null : tmpIsJdSale == 1;
        byte tmpIsChoiceness = in.readByte();
        isChoiceness = tmpIsChoiceness == 0 ? null : tmpIsChoiceness == 1;
        byte tmpHasVideo = in.readByte();
        hasVideo = tmpHasVideo == 0 ? null : tmpHasVideo == 1;
        byte tmpIsPingou = in.readByte();
        isPingou = tmpIsPingou == 0 ? null : tmpIsPingou == 1;
        byte tmpIsValid = in.readByte();
        isValid = tmpIsValid == 0 ? null : tmpIsValid == 1;
        byte tmpIsCollect = in.readByte();
        isCollect = tmpIsCollect == 0 ? null : tmpIsCollect == 1;
        byte tmpIsSeckill = in.readByte();
        isSeckill = tmpIsSeckill == 0 ? null : tmpIsSeckill == 1;
        byte tmpIs99 = in.readByte();
        is99 = tmpIs99 == 0 ? null : tmpIs99 == 1;
        byte tmpHasNode = in.readByte();
        hasNode = tmpHasNode == 0 ? null : tmpHasNode == 1;
        byte tmpSolitaireHas = in.readByte();
        solitaireHas = tmpSolitaireHas == 0 ? null : tmpSolitaireHas == 1;
        byte tmpHasMsg = in.readByte();
        hasMsg = tmpHasMsg == 0 ? null : tmpHasMsg == 1;
        byte tmpShopHas = in.readByte();
        shopHas = tmpShopHas == 0 ? null : tmpShopHas == 1;
        byte tmpIsChecked = in.readByte();
        isChecked = tmpIsChecked == 0 ? null : tmpIsChecked == 1;
        // Nested parcelables are read with their own class's loader so that the unmarshalled type
        // can be resolved. writeParcelable and readParcelable also carry null through.
        video = in.readParcelable(Video.class.getClassLoader());
        // imgUrl is not read here, and the writer does not write it. A parcelled copy has imgUrl
        // null.
        image = in.readString();
        images = in.readString();
        comments = in.readInt();
        collectTotal = in.readInt();
        soldTotal = in.readLong();
        orderSharePoint = in.readFloat();
        estimatePoint = in.readFloat();
        shareTotal = in.readInt();
        // Pairs with writeTypedList: a list written as null comes back null, and each element is
        // rebuilt through Coupons.CREATOR.
        coupons = in.createTypedArrayList(Coupons.CREATOR);
        materialUrl = in.readString();
        if (in.readByte() == 0) {
            nodeTotal = null;
        } else {
            nodeTotal = in.readInt();
        }
        if (in.readByte() == 0) {
            categoryId = null;
        } else {
            categoryId = in.readInt();
        }
        goodCommentsRate = in.readFloat();
        brandName = in.readString();
        if (in.readByte() == 0) {
            brandId = null;
        } else {
            brandId = in.readInt();
        }
        discountStr = in.readString();
        buyInfo = in.readParcelable(BuyInfo.class.getClassLoader());
        seckillStartTime = in.readString();
        seckillEndTime = in.readString();
        endTime = in.readString();
        firstImg = in.readString();
        twoImg = in.readString();
        threeImg = in.readString();
        shareLink = in.readString();
        link = in.readString();
        seckillInfo = in.readParcelable(SeckillInfo.class.getClassLoader());
        pingouInfo = in.readParcelable(PingouInfo.class.getClassLoader());
        // Presence byte for the nullable price, matching the writer. Without it, a null
        // afterCouponPrice could not be told apart from 0.
        if (in.readByte() == 0) {
            afterCouponPrice = null;
        } else {
            afterCouponPrice = in.readFloat();
        }
        sourceCode = in.readString();
    }

    /**
     * Parcelable factory that the platform uses to unmarshal Goods. It hands each Parcel to the
     * protected constructor and sizes arrays for typed array reads.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    /**
     * Returns 0 because nothing written here is a file descriptor needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the parcel layout that the Parcel constructor reads back, field for
     * field. imgUrl and similarity are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable numbers get a leading 0 byte for null, or a 1 byte followed by the value.
        if (skuId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(skuId);
        }
        if (freeId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(freeId);
        }
        dest.writeString(title);
        dest.writeFloat(price);
        dest.writeFloat(originPrice);
        dest.writeString(categoryName);
        dest.writeString(hdImg);
        dest.writeString(sku);
        // Each nullable Boolean is packed into one byte: null as 0, true as 1 and false as 2. For
        // example, isJdSale = false writes 2, which the reader turns back into false because 2 is
        // neither 0 nor 1.
        dest.writeByte((byte) (isJdSale == null ? 0 : isJdSale ? 1 : 2));
        dest.writeByte((byte) (isChoiceness == null ? 0 : isChoiceness ? 1 : 2));
        dest.writeByte((byte) (hasVideo == null ? 0 : hasVideo ? 1 : 2));
        dest.writeByte((byte) (isPingou == null ? 0 : isPingou ? 1 : 2));
        dest.writeByte((byte) (isValid == null ? 0 : isValid ? 1 : 2));
        dest.writeByte((byte) (isCollect == null ? 0 : isCollect ? 1 : 2));
        dest.writeByte((byte) (isSeckill == null ? 0 : isSeckill ? 1 : 2));
        dest.writeByte((byte) (is99 == null ? 0 : is99 ? 1 : 2));
        dest.writeByte((byte) (hasNode == null ? 0 : hasNode ? 1 : 2));
        dest.writeByte((byte) (solitaireHas == null ? 0 : solitaireHas ? 1 : 2));
        dest.writeByte((byte) (hasMsg == null ? 0 : hasMsg ? 1 : 2));
        dest.writeByte((byte) (shopHas == null ? 0 : shopHas ? 1 : 2));
        dest.writeByte((byte) (isChecked == null ? 0 : isChecked ? 1 : 2));
        // flags is passed through to nested writes so that they get the same write context as this
        // call.
        dest.writeParcelable(video, flags);
        dest.writeString(image);
        dest.writeString(images);
        dest.writeInt(comments);
        dest.writeInt(collectTotal);
        dest.writeLong(soldTotal);
        dest.writeFloat(orderSharePoint);
        dest.writeFloat(estimatePoint);
        dest.writeInt(shareTotal);
        // Writes the list length followed by each coupon, or a marker for a null list, matching
        // createTypedArrayList on the read side.
        dest.writeTypedList(coupons);
        dest.writeString(materialUrl);
        if (nodeTotal == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(nodeTotal);
        }
        if (categoryId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(categoryId);
        }
        dest.writeFloat(goodCommentsRate);
        dest.writeString(brandName);
        if (brandId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(brandId);
        }
        dest.writeString(discountStr);
        dest.writeParcelable(buyInfo, flags);
        dest.writeString(seckillStartTime);
        dest.writeString(seckillEndTime);
        dest.writeString(endTime);
        dest.writeString(firstImg);
        dest.writeString(twoImg);
        dest.writeString(threeImg);
        dest.writeString(shareLink);
        dest.writeString(link);
        dest.writeParcelable(seckillInfo, flags);
        dest.writeParcelable(pingouInfo, flags);
        // Same presence-byte scheme as the other nullable numbers, here followed by a float.
        if (afterCouponPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(afterCouponPrice);
        }
        // Last field of the layout; the reader's final readString must line up with this write.
        dest.writeString(sourceCode);
    }
}
