/*
 * Describes one recommended product posted by a user. It holds the recommendation text, a free
 * flag, the Goods itself, its id, the poster, a comment count and a creation date string.
 * Instances move between Android components through Parcel, with writeToParcel and the Parcel
 * constructor sharing one field order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class ShopSku implements Parcelable {

    /**
     * 推荐理由
     */
    public String shop_sku_description;
    public boolean shop_sku_is_free;
    /**
     * 推荐商品
     */
    public Goods sku;
    /**
     * 商品ID
     */
    public Long shopSkuId;
    /**
     * 发布人
     */
    public User user;
    /**
     * 评论数
     */
    public int commentCount;
    /**
     * 发布时间
     */
    public String createDate;

    public String getShop_sku_description() {
        return shop_sku_description;
    }

    public void setShop_sku_description(String shop_sku_description) {
        this.shop_sku_description = shop_sku_description;
    }

    public boolean isShop_sku_is_free() {
        return shop_sku_is_free;
    }

    public void setShop_sku_is_free(boolean shop_sku_is_free) {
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
        return "ShopSku{" +
                "shop_sku_description='" + shop_sku_description + '\'' +
                ", shop_sku_is_free=" + shop_sku_is_free +
                ", sku=" + sku +
                ", shopSkuId=" + shopSkuId +
                ", user=" + user +
                ", commentCount=" + commentCount +
                ", createDate='" + createDate + '\'' +
                '}';
    }

    public ShopSku() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shop_sku_description);
        // writeBoolean stores the flag as a 0 or 1 int slot, the same slot size readByte consumes,
        // so the reader's readByte() != 0 recovers it.
        dest.writeBoolean(this.shop_sku_is_free);
        dest.writeParcelable(this.sku, flags);
        // null marker, matching the reader below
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

    /**
     * Reads the fields in the order writeToParcel writes them. Moving any line on one side only
     * would shift every later value.
     */
    protected ShopSku(Parcel in) {
        this.shop_sku_description = in.readString();
        this.shop_sku_is_free = in.readByte() != 0;
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        // Reads the presence byte first, then the long only when that byte is non-zero, giving
        // null otherwise.
        this.shopSkuId = in.readByte()==0?null:in.readLong();
        // User is rebuilt through its own Parcelable support, which is why its class loader is
        // passed; a null written user comes back as null.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.commentCount = in.readInt();
        this.createDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopSku> CREATOR = new Creator<ShopSku>() {
        @Override
        public ShopSku createFromParcel(Parcel source) {
            return new ShopSku(source);
        }

        @Override
        public ShopSku[] newArray(int size) {
            return new ShopSku[size];
        }
    };

}
