/*
 * Holds a recommended product: the Goods sku, the User tied to it, a nullable free flag and a
 * description. Parcelable support nests the Goods and User parcels inside this one, so both types
 * must be Parcelable too. The constructor that CREATOR calls reads the fields back in write order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;

/**
 * 推荐商品
 */
public class RecomGoods implements Parcelable {
    /**
     * sku : {}
     * user : {}
     * shop_sku_is_free : true
     * shop_sku_description : string
     */

    public Goods sku;
    public User user;
    /**
     * Boxed Boolean, so besides true and false it can be null when the value is absent.
     */
    public Boolean shop_sku_is_free;
    public String shop_sku_description;

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Boolean getShop_sku_is_free() {
        return shop_sku_is_free;
    }

    public void setShop_sku_is_free(Boolean shop_sku_is_free) {
        this.shop_sku_is_free = shop_sku_is_free;
    }

    public String getShop_sku_description() {
        return shop_sku_description;
    }

    public void setShop_sku_description(String shop_sku_description) {
        this.shop_sku_description = shop_sku_description;
    }

    @Override
    public String toString() {
        return "RecomGoods{" +
                "sku=" + sku +
                ", user=" + user +
                ", shop_sku_is_free=" + shop_sku_is_free +
                ", shop_sku_description='" + shop_sku_description + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.sku, flags);
        dest.writeParcelable(this.user, flags);
        // writeValue keeps a null Boolean distinct from false, which writeByte could not; the
        // matching readValue in the Parcel constructor returns null for it.
        dest.writeValue(this.shop_sku_is_free);
        dest.writeString(this.shop_sku_description);
    }

    public RecomGoods() {
    }

    protected RecomGoods(Parcel in) {
        // Each readParcelable gets the target class's loader so the nested Goods or User can be
        // found and rebuilt; a null written earlier reads back as null.
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.shop_sku_is_free = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shop_sku_description = in.readString();
    }

    public static final Parcelable.Creator<RecomGoods> CREATOR = new Parcelable.Creator<RecomGoods>() {
        @Override
        public RecomGoods createFromParcel(Parcel source) {
            return new RecomGoods(source);
        }

        @Override
        public RecomGoods[] newArray(int size) {
            return new RecomGoods[size];
        }
    };
}
