/*
 * Describes the seller of a goods record and converts it for storage and transfer. jsonSerialize
 * emits a Gson object, which TBGoods nests under its seller key. writeToParcel and the Parcel
 * constructor carry it between Android components in a fixed field order, and plateName turns
 * userType into a platform label.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TBSeller implements Parcelable {
    public String nick;
    /**
     * 卖家id
     */
    public Long sellerId;
    /**
     * 店铺名称
     */
    public String shopTitle;
    /**
     * 平台标识
     * 1:天猫
     * 其他:淘宝
     */
    public int userType;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        return "TBSeller{" +
                "nick='" + nick + '\'' +
                ", sellerId=" + sellerId +
                ", shopTitle='" + shopTitle + '\'' +
                ", userType=" + userType +
                '}';
    }

    /**
     * userType 1 gives one label, and every other value, including the default 0, gives the other.
     * This keys on a different number than TBGoods.plateName, which tests platformId against 2.
     */
    public String plateName() {
        return userType == 1 ? "天猫" : "淘宝";
    }

    /**
     * A null sellerId or string becomes JSON null. userType is always written as a number, 0 when
     * unset.
     */
    public JsonElement jsonSerialize() {
        JsonObject root = new JsonObject();
        root.addProperty("nick", nick);
        root.addProperty("sellerId", sellerId);
        root.addProperty("shopTitle", shopTitle);
        root.addProperty("userType", userType);
        return root;
    }

    public TBSeller() {
    }

    /**
     * sellerId is preceded by a presence byte, 0 for null, so an absent id comes back as null
     * rather than 0.
     */
    protected TBSeller(Parcel in) {
        nick = in.readString();
        if (in.readByte() == 0) {
            sellerId = null;
        } else {
            sellerId = in.readLong();
        }
        shopTitle = in.readString();
        userType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nick, the sellerId flag and value, shopTitle, then userType; the constructor reads in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nick);
        if (sellerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(sellerId);
        }
        dest.writeString(shopTitle);
        dest.writeInt(userType);
    }

    /**
     * Used by Android to rebuild TBSeller objects and arrays from a parcel.
     */
    public static final Creator<TBSeller> CREATOR = new Creator<TBSeller>() {
        @Override
        public TBSeller createFromParcel(Parcel in) {
            return new TBSeller(in);
        }

        @Override
        public TBSeller[] newArray(int size) {
            return new TBSeller[size];
        }
    };
}
