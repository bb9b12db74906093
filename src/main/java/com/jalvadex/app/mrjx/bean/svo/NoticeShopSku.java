/*
 * Carries the shop_sku fields used in a notice: a description, a nullable free flag, a nested
 * Goods, a nullable id, a User, a comment count and a creation date string. It serialises through
 * writeToParcel and the Parcel constructor in one fixed order. The nullable Boolean and the
 * nullable Long each use a byte encoding that keeps null distinct from a real value.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class NoticeShopSku implements Parcelable {
    public String shop_sku_description;
    /**
     * A boxed Boolean, so it can be true, false or null, and the parcel encoding keeps all three
     * apart.
     */
    public Boolean shop_sku_is_free;
    public Goods sku;
    public Long shopSkuId;
    public User user;
    public int commentCount;
    public String createDate;

    public String getShop_sku_description() {
        return shop_sku_description;
    }

    public void setShop_sku_description(String shop_sku_description) {
        this.shop_sku_description = shop_sku_description;
    }

    public Boolean getShop_sku_is_free() {
        return shop_sku_is_free;
    }

    public void setShop_sku_is_free(Boolean shop_sku_is_free) {
        this.shop_sku_is_free = shop_sku_is_free;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public Long getShopSkuId() {
        return shopSkuId;
    }

    public void setShopSkuId(Long shopSkuId) {
        this.shopSkuId = shopSkuId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        return "NoticeShopSku{" +
            "shop_sku_description='" + shop_sku_description + '\'' +
            ", shop_sku_is_free=" + shop_sku_is_free +
            ", sku=" + sku +
            ", shopSkuId=" + shopSkuId +
            ", user=" + user +
            ", commentCount=" + commentCount +
            ", createDate='" + createDate + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shop_sku_description);
        // Three-state byte: 0 for null, 1 for true, 2 for false, so false is not read back as
        // null.
        dest.writeByte(this.shop_sku_is_free == null ? (byte) 0 : this.shop_sku_is_free ? (byte) 1 : (byte) 2);
        dest.writeParcelable(this.sku, flags);
        // Same presence-byte scheme as the other notice classes: a lone 0 for null, or 1 followed
        // by the long.
        if (this.shopSkuId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.shopSkuId);
        }
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.commentCount);
        dest.writeString(this.createDate);
    }

    public NoticeShopSku() {
    }

    /**
     * Reads in write order: description, free flag, sku, shopSkuId, user, commentCount,
     * createDate.
     */
    protected NoticeShopSku(Parcel in) {
        this.shop_sku_description = in.readString();
        byte tmpShop_sku_is_free = in.readByte();
        // Inverse of the write: byte 0 gives null, byte 1 gives true, and 2, or any other byte,
        // gives false.
        this.shop_sku_is_free = tmpShop_sku_is_free == 0 ? null : tmpShop_sku_is_free == 1;
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        if (in.readByte() == 0) {
            this.shopSkuId = null;
        } else {
            this.shopSkuId = in.readLong();
        }
        this.user = in.readParcelable(User.class.getClassLoader());
        this.commentCount = in.readInt();
        this.createDate = in.readString();
    }

    public static final Creator<NoticeShopSku> CREATOR = new Creator<NoticeShopSku>() {
        @Override
        public NoticeShopSku createFromParcel(Parcel source) {
            return new NoticeShopSku(source);
        }

        @Override
        public NoticeShopSku[] newArray(int size) {
            return new NoticeShopSku[size];
        }
    };
}
