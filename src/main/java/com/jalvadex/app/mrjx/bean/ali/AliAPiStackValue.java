/*
 * Parcelable bundle of three nested Parcelable parts, consumerProtection, delivery and item, with
 * getters, setters and a toString that prints each part. writeToParcel writes the parts with
 * writeParcelable. The Parcel constructor reads them back in the same order, using each part's
 * class loader so the nested types can be found, and CREATOR wraps that constructor.
 */
package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

public class AliAPiStackValue implements Parcelable {

        public AliConsumerProtection consumerProtection;
        public AliDelivery delivery;
        public AliApiStackItem item;
        public AliConsumerProtection getConsumerProtection() {
            return consumerProtection;
        }

        public void setConsumerProtection(AliConsumerProtection consumerProtection) {
            this.consumerProtection = consumerProtection;
        }

        public AliDelivery getDelivery() {
            return delivery;
        }

        public void setDelivery(AliDelivery delivery) {
            this.delivery = delivery;
        }

        public AliApiStackItem getItem() {
            return item;
        }

        public void setItem(AliApiStackItem item) {
            this.item = item;
        }

    @Override
    public String toString() {
        return "AliAPiStackValue{" +
                "consumerProtection=" + consumerProtection +
                ", delivery=" + delivery +
                ", item=" + item +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records each part's class name and accepts null, which
        // readParcelable returns as null, so any part may be absent.
        dest.writeParcelable(this.consumerProtection, flags);
        dest.writeParcelable(this.delivery, flags);
        dest.writeParcelable(this.item, flags);
    }

    public AliAPiStackValue() {
    }

    protected AliAPiStackValue(Parcel in) {
        // The class loader of each declared type lets the reader instantiate the recorded class.
        // Reads must keep the order used when writing: consumerProtection, then delivery, then
        // item.
        this.consumerProtection = in.readParcelable(AliConsumerProtection.class.getClassLoader());
        this.delivery = in.readParcelable(AliDelivery.class.getClassLoader());
        this.item = in.readParcelable(AliApiStackItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<AliAPiStackValue> CREATOR = new Parcelable.Creator<AliAPiStackValue>() {
        @Override
        public AliAPiStackValue createFromParcel(Parcel source) {
            return new AliAPiStackValue(source);
        }

        @Override
        public AliAPiStackValue[] newArray(int size) {
            return new AliAPiStackValue[size];
        }
    };
}
