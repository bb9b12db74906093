/*
 * Holds the result of a link request: a status code and error text, the generated link and share
 * data, coupon and estimated rebate figures, and the goods it points at as a Goods, TBGoods or
 * PDDGoods object. setZhm and setGoods copy data from nested objects into the top-level fields,
 * and likeBody builds a key=value body from whichever identifiers are present. Parcel support
 * carries every field, with presence bytes for the nullable Longs and writeValue for the TBGoods
 * and PDDGoods.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;

/**
 * 生成链接
 */
public class LinkResult implements Parcelable {

    public String code;

    public Long likesId;

    /**
     * 链接
     */
    public String link;

    /**
     * 错误信息
     */
    public String errmsg;

    /**
     * 分享
     */
    public ShareInfo shareInfo;

    /**
     * 优惠券
     */
    public float discount;

    /**
     * 预计返利
     */
    public float estimatePoint;


    /**
     * 跳转商品的Sku
     */
    public String sku;

    /**
     * 展示商品
     */
    public Goods goods;

    /**
     * 跳转商品的Sku
     */
    public Long skuId;

    public Zhm zhm;

    public Long freeId;

    /** 淘宝商品 */
    public TBGoods tbGoods;

    /** 拼多多商品 */
    public PDDGoods pddGoods;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getLikesId() {
        return likesId;
    }

    public void setLikesId(Long likesId) {
        this.likesId = likesId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getEstimatePoint() {
        return estimatePoint;
    }

    public void setEstimatePoint(float estimatePoint) {
        this.estimatePoint = estimatePoint;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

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

    public Goods getGoods() {
        return goods;
    }

    public Zhm getZhm() {
        return zhm;
    }

    /**
     * Unpacks a non-null Zhm: each of its sku, tbItem and pddGoods parts that is not null replaces
     * goods, tbGoods or pddGoods, and null parts leave the current values alone. goods is assigned
     * directly rather than through setGoods, so skuId and sku are not refreshed from it.
     */
    public void setZhm(Zhm zhm) {
        this.zhm = zhm;
        if (zhm != null) {
            if (zhm.sku != null) {
                this.goods = zhm.sku;
            }
            if (zhm.tbItem != null) {
                this.tbGoods = zhm.tbItem;
            }
            if (zhm.pddGoods != null) {
                this.pddGoods = zhm.pddGoods;
            }
        }

    }

    public TBGoods getTbGoods() {
        return tbGoods;
    }

    public void setTbGoods(TBGoods tbGoods) {
        this.tbGoods = tbGoods;
    }

    public PDDGoods getPddGoods() {
        return pddGoods;
    }

    public void setPddGoods(PDDGoods pddGoods) {
        this.pddGoods = pddGoods;
    }

    /**
     * A null argument is ignored and keeps the current goods. Otherwise skuId and sku are copied
     * from the goods, which lets likeBody take its skuId branch without looking inside goods.
     */
    public void setGoods(Goods goods) {
        if (goods == null) return;
        this.skuId = goods.skuId;
        this.sku = goods.sku;
        this.goods = goods;
    }

    /**
     * Unlike setPddGoods, this overload ignores a null argument instead of clearing pddGoods.
     */
    public void setGoods(PDDGoods pddGoods) {
        if (pddGoods == null) return;
        this.pddGoods = pddGoods;
    }

    /**
     * Builds the body from the first case that applies: firstLike uses ui, fr and sku; then any
     * pddGoods uses its goodsSign; then a positive skuId; then a TBGoods itemId as mId; otherwise
     * the sku string. For example, with firstLike false, pddGoods null, skuId 0 and a tbGoods
     * whose itemId is 55, the skuId case is skipped because 0 is not positive, and the body
     * becomes userId=<id>&mId=55&lk=<likesId>. Values are joined as they are, without encoding,
     * and a null field prints as null.
     */
    public String likeBody(boolean firstLike) {

        if (firstLike) {
            return "ui=" + UserConstant.getUserId() + "&fr=" + freeId + "&sku=" + skuId;
        }
        // pddGoods wins even when skuId is set, so a result that carries both produces the
        // goodsSign form.
        if (pddGoods != null) {
            if (pddGoods.goodsInfo != null){
                return "userId=" + UserConstant.getUserId() + "&goodsSign=" + pddGoods.goodsInfo.goodsSign + "&lk=" + likesId;
            } else {
                return "userId=" + UserConstant.getUserId() + "&goodsSign=" + null+ "&lk=" + likesId;
            }
        } else if (skuId != null && skuId > 0) {
            return "userId=" + UserConstant.getUserId() + "&skuId=" + this.skuId + "&lk=" + likesId;
        } else if (tbGoods != null && tbGoods.itemId != null) {
            return "userId=" + UserConstant.getUserId() + "&mId=" + tbGoods.itemId + "&lk=" + likesId;
        } else {
            return "userId=" + UserConstant.getUserId() + "&sku=" + this.sku + "&lk=" + likesId;
        }
    }

    @Override
    public String toString() {
        return "LinkResult{" +
                "code='" + code + '\'' +
                ", likesId=" + likesId +
                ", link='" + link + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", shareInfo='" + shareInfo + '\'' +
                ", discount=" + discount +
                ", estimatePoint=" + estimatePoint +
                ", sku='" + sku + '\'' +
                ", goods=" + goods +
                ", zhm=" + zhm +
                ", skuId=" + skuId +
                ", freeId=" + freeId +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wire order is code, likesId, link, errmsg, shareInfo, discount, estimatePoint, sku, goods,
     * zhm, skuId, freeId, tbGoods, pddGoods. Each nullable Long is preceded by a flag byte: 0 for
     * null, or 1 followed by the long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        if (this.likesId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.likesId);
        }
        dest.writeString(this.link);
        dest.writeString(this.errmsg);
        // writeParcelable stores each nested object's class name ahead of its data, so a null
        // shareInfo, goods or zhm comes back as null.
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeFloat(this.discount);
        dest.writeFloat(this.estimatePoint);
        dest.writeString(this.sku);
        dest.writeParcelable(this.goods, flags);
        dest.writeParcelable(this.zhm, flags);
        if (this.skuId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.skuId);
        }
        if (this.freeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.freeId);
        }
        // writeValue puts a type tag before each value, and the constructor reads that tag back
        // with readValue, so these two fields must stay paired with readValue rather than
        // readParcelable.
        dest.writeValue(this.tbGoods);
        dest.writeValue(this.pddGoods);
    }

    public LinkResult() {
    }

    /**
     * Reads back in write order and checks a presence byte before each of likesId, skuId and
     * freeId; a byte of 0 leaves the field null without reading a long.
     */
    protected LinkResult(Parcel in) {
        this.code = in.readString();
        if (in.readByte() == 0) {
            this.likesId = null;
        } else {
            this.likesId = in.readLong();
        }
        this.link = in.readString();
        this.errmsg = in.readString();
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.discount = in.readFloat();
        this.estimatePoint = in.readFloat();
        this.sku = in.readString();
        this.goods = in.readParcelable(Goods.class.getClassLoader());
        this.zhm = in.readParcelable(Zhm.class.getClassLoader());
        if (in.readByte() == 0) {
            this.skuId = null;
        } else {
            this.skuId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.freeId = null;
        } else {
            this.freeId = in.readLong();
        }
        // readValue returns Object, so the result is cast; the class loader lets it find the
        // concrete goods class when unparcelling.
        this.tbGoods = (TBGoods) in.readValue(TBGoods.class.getClassLoader());
        this.pddGoods = (PDDGoods) in.readValue(PDDGoods.class.getClassLoader());
    }

    public static final Creator<LinkResult> CREATOR = new Creator<LinkResult>() {
        @Override
        public LinkResult createFromParcel(Parcel source) {
            return new LinkResult(source);
        }

        @Override
        public LinkResult[] newArray(int size) {
            return new LinkResult[size];
        }
    };
}
