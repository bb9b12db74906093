/*
 * Describes a coupon entry with use and expiry flags, a source type with its label, a buy link, a
 * quota, a discount, dates, an id and an attached Goods object, and makes it Parcelable.
 * writeToParcel flattens the fields in declaration order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same order. The two booleans travel as bytes and
 * the nested Goods through writeValue, so Goods must be a type that Parcel can write.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.svo.Goods;

public class UserCoupon  implements Parcelable {

    /**
     * isUse and isExpire are independent flags; nothing here keeps them consistent with expireDate
     * or userDate.
     */
    public boolean isUse;
    public int sourceType;
    public String buyLink;
    public int quota;
    public float discount;
    public String sourceTypeLabel;
    public String expireDate;
    public int userCouponId;
    public boolean isExpire;
    public String userDate;
    public Goods sku;

    /**
     * The field and this getter share the name isUse, which Java allows because fields and methods
     * live in separate namespaces.
     */
    public boolean isUse() {
        return isUse;
    }

    /**
     * The parameter is named use, so the bare isUse on the next line refers to the field without
     * needing this.
     */
    public void setUse(boolean use) {
        isUse = use;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getBuyLink() {
        return buyLink;
    }

    public void setBuyLink(String buyLink) {
        this.buyLink = buyLink;
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getSourceTypeLabel() {
        return sourceTypeLabel;
    }

    public void setSourceTypeLabel(String sourceTypeLabel) {
        this.sourceTypeLabel = sourceTypeLabel;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public String getUserDate() {
        return userDate;
    }

    public void setUserDate(String userDate) {
        this.userDate = userDate;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        return "UserCoupon{" +
                "isUse=" + isUse +
                ", sourceType=" + sourceType +
                ", buyLink='" + buyLink + '\'' +
                ", quota=" + quota +
                ", discount=" + discount +
                ", sourceTypeLabel='" + sourceTypeLabel + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", userCouponId=" + userCouponId +
                ", isExpire=" + isExpire +
                ", userDate='" + userDate + '\'' +
                ", sku=" + sku +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as one byte, 1 for true and 0 for false. The constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.isUse ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sourceType);
        dest.writeString(this.buyLink);
        dest.writeInt(this.quota);
        dest.writeFloat(this.discount);
        dest.writeString(this.sourceTypeLabel);
        dest.writeString(this.expireDate);
        dest.writeInt(this.userCouponId);
        dest.writeByte(this.isExpire ? (byte) 1 : (byte) 0);
        dest.writeString(this.userDate);
        // writeValue writes a type tag before the Goods data, or a null tag when sku is null, so
        // readValue can return either null or a new Goods without an extra flag.
        dest.writeValue(this.sku);
    }

    public UserCoupon() {
    }

    protected UserCoupon(Parcel in) {
        this.isUse = in.readByte() != 0;
        this.sourceType = in.readInt();
        this.buyLink = in.readString();
        this.quota = in.readInt();
        this.discount = in.readFloat();
        this.sourceTypeLabel = in.readString();
        this.expireDate = in.readString();
        this.userCouponId = in.readInt();
        this.isExpire = in.readByte() != 0;
        this.userDate = in.readString();
        // The Goods class loader lets readValue find the nested class when it recreates sku.
        this.sku = (Goods) in.readValue(Goods.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserCoupon> CREATOR = new Parcelable.Creator<UserCoupon>() {
        @Override
        public UserCoupon createFromParcel(Parcel source) {
            return new UserCoupon(source);
        }

        @Override
        public UserCoupon[] newArray(int size) {
            return new UserCoupon[size];
        }
    };
}
