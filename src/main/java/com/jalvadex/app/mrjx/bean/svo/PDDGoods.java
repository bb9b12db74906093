/*
 * Models one goods listing with prices, sales, rebate, a nested coupon, basic goods info and mall
 * info, and derives display values from them. price(), originPrice() and discountStr() compute on
 * first use and store the result in the price, oriPrice and discountStr fields, so later calls
 * return the stored value instead of recomputing. Several accessors prefer goodsInfo and fall back
 * to this object's own fields. The object travels as a Parcel, whose constructor reads fields in
 * exactly the order writeToParcel writes them, and as a hand-built JsonObject.
 */
package com.jalvadex.app.mrjx.bean.svo;

import com.jalvadex.app.mrjx.gson.IGson;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvadex.app.mrjx.util.MathUtils;

import java.util.List;

/**
 商品
 **/
public class PDDGoods implements Parcelable, IGson {
    //品牌名称
    public String brandName;
    //券信息
    public PDDCoupons coupon;
    //最低拼团价
    public Float minGroupPrice;
    //销量
    public int salesTotal;
    //预计返利金额
    public float estimateReturnPoint;
    //是否有券
    public Boolean hasCoupon;
    //查询id
    public transient String searchId;
    //单买价
    public Float minNormalPrice;
    //已售
    public String salesTip;
    //商品基础信息
    public PDDGoodsInfo goodsInfo;
    /* 扩展信息  */
    //商户信息
    public PDDMallInfo mallInfo;
    //优惠标签
    private String discountStr;
    //商品轮播，多张图片
    public List<String> goodsGalleryUrls;
    //预估返利
    public Float predictEstimateReturnPoint;
    //商品介绍视频链接
    public List<String> videoUrls;
    // 商品缩略图
    public String thumbnailUrl;
    //商品签名
    public String goodsSign;
    /**
     * Fixed label returned by plateName(). It never changes, so it is neither parceled nor put
     * into JSON.
     */
    private final String PLATENAME = "拼多多";

    public String plateName() {
        return PLATENAME;
    }
    public String getBrandName() {
        return this.brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public PDDCoupons getCoupon() {
        return this.coupon;
    }

    public void setCoupon(PDDCoupons coupon) {
        this.coupon = coupon;
    }

    public float getMinGroupPrice() {
        return this.minGroupPrice;
    }

    public void setMinGroupPrice(float minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public int getSalesTotal() {
        return this.salesTotal;
    }

    public void setSalesTotal(int salesTotal) {
        this.salesTotal = salesTotal;
    }

    public float getEstimateReturnPoint() {
        return this.estimateReturnPoint;
    }

    public void setEstimateReturnPoint(float estimateReturnPoint) {
        this.estimateReturnPoint = estimateReturnPoint;
    }

    /**
     * True when there is no predicted rebate or it is zero or below. hasPredict() gives the
     * opposite answer for every non-NaN value.
     */
    public boolean show0Hint() {
        return (this.predictEstimateReturnPoint == null || this.predictEstimateReturnPoint <= (float) 0.0);
    }

    public Boolean getHasCoupon() {
        return this.hasCoupon;
    }

    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getSearchId() {
        return this.searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public float getMinNormalPrice() {
        return this.minNormalPrice;
    }

    public void setMinNormalPrice(float minNormalPrice) {
        this.minNormalPrice = minNormalPrice;
    }

    public String getSalesTip() {
        return this.salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public PDDGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(PDDGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public PDDMallInfo getMallInfo() {
        return this.mallInfo;
    }

    public void setMallInfo(PDDMallInfo mallInfo) {
        this.mallInfo = mallInfo;
    }

    public String getDiscountStr() {
        return this.discountStr;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }

    public List<String> getGoodsGalleryUrls() {
        return this.goodsGalleryUrls;
    }

    public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public Float getPredictEstimateReturnPoint() {
        return predictEstimateReturnPoint;
    }

    public void setPredictEstimateReturnPoint(Float predictEstimateReturnPoint) {
        this.predictEstimateReturnPoint = predictEstimateReturnPoint;
    }

    public List<String> getVideoUrls() {
        return this.videoUrls;
    }

    public void setVideoUrls(List<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    /**
     * Takes the sign from goodsInfo whenever goodsInfo exists, even if that sign is null. This
     * object's own goodsSign field is used only when goodsInfo is null.
     */
    public String goodsSign() {
        if (goodsInfo != null) {
            return this.goodsInfo.goodsSign;
        } else {
            return this.goodsSign;
        }
    }

    /**
     * Writes only into goodsInfo, creating an empty PDDGoodsInfo first if needed, and leaves this
     * object's goodsSign field unchanged. goodsSign() then returns the new value because goodsInfo
     * is now present.
     */
    public void setGoodsSign(String goodsSign) {
        if (goodsInfo == null) {
            goodsInfo = new PDDGoodsInfo();
        }
        goodsInfo.setGoodsSign(goodsSign);
    }
    public float discount() {
        if (this.coupon != null) {
            return this.coupon.getDiscount();
        }
        return 0;
    }
    public float estimatePoint() {
        return this.estimateReturnPoint;
    }
    public List<String> images() {
        return goodsGalleryUrls;
    }

    /**
     * When goodsInfo exists, its img() result is used even if it is null, so thumbnailUrl here is
     * read only when goodsInfo is null.
     */
    public String img() {
        if (goodsInfo != null) {
            return goodsInfo.img();
        } else {
            return this.thumbnailUrl;
        }
    }

    /**
     * The title comes only from goodsInfo (name, else desc), so the result is null when there is
     * no goodsInfo.
     */
    public String title() {
        if (goodsInfo != null) {
            return goodsInfo.title();
        }
        return null;
    }

    /**
     * Cache for price(). Any value above 0 is returned as is, and it is parceled and put into
     * JSON, so a restored object keeps the earlier result.
     */
    public float price;

    /**
     * With a coupon whose discount is above 0, the result is MathUtils.minus(originPrice(),
     * discount). Otherwise it is minGroupPrice when that is set and not negative, else
     * originPrice(). Example: minGroupPrice 20, minNormalPrice 25 and coupon discount 5 make
     * originPrice() pick 20 because a coupon exists, so the result is minus(20, 5). Once a
     * positive value is stored, later changes to the coupon or prices have no effect. A result of
     * 0 or below is recomputed on every call.
     */
    public float price() {
        if (price > 0) {
            return price;
        }
        if (coupon != null && coupon.discount > 0) {
            price = MathUtils.minus(originPrice(), coupon.discount);
        } else {
            if (minGroupPrice != null && minGroupPrice >= 0) {
                price = minGroupPrice;
            } else {
                price = originPrice();
            }
        }
        return price;
    }
    //原价，首次计算后缓存
    public float oriPrice;

    /**
     * Caches its result in oriPrice once it is above 0. Without a coupon it prefers minNormalPrice
     * and falls back to minGroupPrice; with a coupon the order is reversed. A price counts only
     * when it is non-null and not negative. Example: minNormalPrice 25 and minGroupPrice 20 give
     * 25 with no coupon and 20 with one. If neither price is usable, oriPrice keeps its current
     * value, which is 0 for a fresh object.
     */
    public float originPrice() {
        if (oriPrice > 0) {
            return oriPrice;
        }
        if (coupon == null) {
            if (minNormalPrice != null && minNormalPrice >= 0) {
                oriPrice = minNormalPrice;
            } else {
                if (minGroupPrice != null && minGroupPrice >= 0) {
                    oriPrice = minGroupPrice;
                }
            }
        } else {
            if (minGroupPrice != null && minGroupPrice >= 0) {
                oriPrice = minGroupPrice;
            } else {
                if (minNormalPrice != null && minNormalPrice >= 0) {
                    oriPrice = minNormalPrice;
                }
            }
        }
        return oriPrice;
    }

    /**
     * Returns the stored label when it is non-empty. Otherwise, if price() and originPrice() are
     * both above 0, it builds the label with MathUtils.discount(price, origin) and stores it. If
     * either price is 0 or below, the stored value is returned as it is, which may be null or
     * empty.
     */
    public String discountStr() {
        if (!TextUtils.isEmpty(discountStr)) {
            return discountStr;
        }
        if (price() > 0 && originPrice() > 0) {
            discountStr = MathUtils.discount(price(), originPrice());
        }
        return discountStr;
    }

    public int soldTotal() {
        return salesTotal;
    }

    /**
     * Neither writeToParcel nor jsonSerialize writes this field, so it is 0 on an object rebuilt
     * from a Parcel.
     */
    public float similarity; //相似度，1 表示相似商品

    public boolean hasPredict() {
        return (this.predictEstimateReturnPoint != null && this.predictEstimateReturnPoint > 0);
    }

    /**
     * Uses an exact float comparison, so only a similarity of exactly 1.0 counts and 0.99 does
     * not.
     */
    public boolean isSimilar() {
        return similarity == 1.0f;
    }
    @Override
    public String toString() {
        return "PDDGoods{" +
                "brandName='" + brandName + '\'' +
                ", coupon=" + coupon +
                ", minGroupPrice=" + minGroupPrice +
                ", salesTotal=" + salesTotal +
                ", estimateReturnPoint=" + estimateReturnPoint +
                ", hasCoupon=" + hasCoupon +
                ", searchId='" + searchId + '\'' +
                ", minNormalPrice=" + minNormalPrice +
                ", salesTip='" + salesTip + '\'' +
                ", goodsInfo=" + goodsInfo +
                ", mallInfo=" + mallInfo +
                ", discountStr='" + discountStr + '\'' +
                ", goodsGalleryUrls=" + goodsGalleryUrls +
                ", predictEstimateReturnPoint=" + predictEstimateReturnPoint +
                ", videoUrls=" + videoUrls +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", goodsSign='" + goodsSign + '\'' +
                ", oriPrice=" + oriPrice +
                ", price=" + price +
                '}';
    }

    /**
     * discountStr is read raw through getDiscountStr(), so a label that discountStr() never
     * computed appears as null. searchId is added here even though being transient keeps it out of
     * Gson's default reflective output. Null lists and null nested objects become JSON nulls, and
     * non-null lists are copied element by element into new JsonArrays.
     */
    public JsonObject  jsonSerialize() {
        JsonObject json = new JsonObject();
        json.addProperty("brandName", this.brandName);
        json.addProperty("minGroupPrice", this.minGroupPrice);
        json.addProperty("salesTotal", this.salesTotal);
        json.addProperty("estimateReturnPoint", this.estimateReturnPoint);
        json.addProperty("hasCoupon", this.hasCoupon);
        json.addProperty("searchId", this.searchId);
        json.addProperty("minNormalPrice", this.minNormalPrice);
        json.addProperty("salesTip", this.salesTip);
        json.addProperty("discountStr", getDiscountStr());
        JsonArray goodsGalleryUrlsEm = null;
        if (goodsGalleryUrls != null) {
            goodsGalleryUrlsEm = new JsonArray();
            for (int i = 0; i < this.goodsGalleryUrls.size(); i++) {
                goodsGalleryUrlsEm.add(this.goodsGalleryUrls.get(i));
            }
        }
        json.add("goodsGalleryUrls", goodsGalleryUrlsEm);
        json.addProperty("predictEstimateReturnPoint", this.predictEstimateReturnPoint);
        JsonArray videoUrlsEm = null;
        if (videoUrls != null) {
            videoUrlsEm = new JsonArray();
            for (int i = 0; i < this.videoUrls.size(); i++) {
                videoUrlsEm.add(this.videoUrls.get(i));
            }
        }
        json.add("videoUrls", videoUrlsEm);
        json.addProperty("thumbnailUrl", this.thumbnailUrl);
        json.addProperty("goodsSign", this.goodsSign);
        if (this.coupon != null)
            json.add("coupon", this.coupon.jsonSerialize());
        else
            json.add("coupon", null);
        if (this.goodsInfo != null)
            json.add("goodsInfo", this.goodsInfo.jsonSerialize());
        else
            json.add("goodsInfo", null);
        if (this.mallInfo != null)
            json.add("mallInfo", this.mallInfo.jsonSerialize());
        else
            json.add("mallInfo", null);
        // The cached prices are written as they stand, so they are 0 if price() or originPrice()
        // was never called.
        json.addProperty("oriPrice", this.oriPrice);
        json.addProperty("price", this.price);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every read must match writeToParcel in order and type. Each nullable Float is preceded by a
     * presence byte, where 0 means null.
     */
    protected PDDGoods(Parcel in) {
        this.brandName = in.readString();
        this.coupon = in.readParcelable(PDDCoupons.class.getClassLoader());
        if (in.readByte() == 0) {
            this.minGroupPrice = null;
        } else {
            this.minGroupPrice = in.readFloat();
        }
        this.salesTotal = in.readInt();
        this.estimateReturnPoint = in.readFloat();
        byte tmpHasCoupon = in.readByte();
        // hasCoupon is stored as 0 for null, 1 for true and 2 for false. Any byte other than 0 or
        // 1 reads as false.
        this.hasCoupon = tmpHasCoupon == 0 ? null : tmpHasCoupon == 1;
        this.searchId = in.readString();
        if (in.readByte() == 0) {
            this.minNormalPrice = null;
        } else {
            this.minNormalPrice = in.readFloat();
        }
        this.salesTip = in.readString();
        this.goodsInfo = in.readParcelable(PDDGoodsInfo.class.getClassLoader());
        this.mallInfo = in.readParcelable(PDDMallInfo.class.getClassLoader());
        this.discountStr = in.readString();
        // createStringArrayList gives null when a null list was written, so a missing list stays
        // distinct from an empty one.
        this.goodsGalleryUrls = in.createStringArrayList();
        if (in.readByte() == 0) {
            this.predictEstimateReturnPoint = null;
        } else {
            this.predictEstimateReturnPoint = in.readFloat();
        }
        this.videoUrls = in.createStringArrayList();
        this.thumbnailUrl = in.readString();
        this.goodsSign = in.readString();
        this.oriPrice = in.readFloat();
        this.price = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandName);
        dest.writeParcelable(this.coupon, flags);
        if (this.minGroupPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.minGroupPrice);
        }
        dest.writeInt(this.salesTotal);
        dest.writeFloat(this.estimateReturnPoint);
        dest.writeByte((byte) (this.hasCoupon == null ? 0 : this.hasCoupon ? 1 : 2));
        dest.writeString(this.searchId);
        if (this.minNormalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.minNormalPrice);
        }
        dest.writeString(this.salesTip);
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeParcelable(this.mallInfo, flags);
        dest.writeString(this.discountStr);
        dest.writeStringList(this.goodsGalleryUrls);
        if (this.predictEstimateReturnPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.predictEstimateReturnPoint);
        }
        dest.writeStringList(this.videoUrls);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.goodsSign);
        dest.writeFloat(this.oriPrice);
        dest.writeFloat(this.price);
    }

    public static final Creator<PDDGoods> CREATOR = new Creator<PDDGoods>() {
        @Override
        public PDDGoods createFromParcel(Parcel source) {
            return new PDDGoods(source);
        }

        @Override
        public PDDGoods[] newArray(int size) {
            return new PDDGoods[size];
        }
    };

    /**
     * Builds an empty instance outside the Parcel path. All fields start null or 0, so price() and
     * originPrice() compute from scratch.
     */
    public PDDGoods() {
    }
}
