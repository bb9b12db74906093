package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The seller part of a Taobao detail.
 */
public class AliSeller implements Parcelable {

    public String userId;
    public String shopId;
    public String shopName;
    public String shopIcon;
    public String sellerNick;

    public AliSeller() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopIcon);
        dest.writeString(this.sellerNick);
    }

    protected AliSeller(Parcel in) {
        this.userId = in.readString();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.shopIcon = in.readString();
        this.sellerNick = in.readString();
    }

    public static final Parcelable.Creator<AliSeller> CREATOR = new Parcelable.Creator<AliSeller>() {
        @Override
        public AliSeller createFromParcel(Parcel source) {
            return new AliSeller(source);
        }

        @Override
        public AliSeller[] newArray(int size) {
            return new AliSeller[size];
        }
    };
}
