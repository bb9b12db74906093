/*
 * Parcelable holder for a coupon id and its image, so the pair can be passed between Android
 * components.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class FirstGiftCoupon implements Parcelable {
    public int couponId;
    public ImgUrl image;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public ImgUrl getImage() {
        return image;
    }

    public void setImage(ImgUrl image) {
        this.image = image;
    }

    @Override
    public String toString() {
        return "FirstGiftCoupon{" +
                "couponId=" + couponId +
                ", image=" + image +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and then the image, and the Parcel constructor reads them in the same
        // order. A null image is written, and read back, as null.
        dest.writeInt(this.couponId);
        dest.writeParcelable(this.image, flags);
    }

    public FirstGiftCoupon() {
    }

    protected FirstGiftCoupon(Parcel in) {
        this.couponId = in.readInt();
        // The ImgUrl class loader lets the Parcel locate that type's CREATOR.
        this.image = in.readParcelable(ImgUrl.class.getClassLoader());
    }

    public static final Creator<FirstGiftCoupon> CREATOR = new Creator<FirstGiftCoupon>() {
        @Override
        public FirstGiftCoupon createFromParcel(Parcel source) {
            return new FirstGiftCoupon(source);
        }

        @Override
        public FirstGiftCoupon[] newArray(int size) {
            return new FirstGiftCoupon[size];
        }
    };
}
