/*
 * Parcelable group of the strength, passValue and params strings, one nested AliDisplayService and
 * a list of AliConsumerItem entries, with getters, setters and a toString. It is the
 * consumerProtection part held by AliAPiStackValue. writeToParcel writes the fields as string,
 * string, parcelable, string, typed list, and the Parcel constructor reads them back in that same
 * sequence.
 */
package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AliConsumerProtection implements Parcelable {
    public String strength;
    public String passValue;
    public AliDisplayService displayService;
    public String params;
    public List<AliConsumerItem> items;

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getPassValue() {
        return passValue;
    }

    public void setPassValue(String passValue) {
        this.passValue = passValue;
    }

    public AliDisplayService getDisplayService() {
        return displayService;
    }

    public void setDisplayService(AliDisplayService displayService) {
        this.displayService = displayService;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public List<AliConsumerItem> getItems() {
        return items;
    }

    public void setItems(List<AliConsumerItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "AliConsumerProtection{" +
                "strength='" + strength + '\'' +
                ", passValue='" + passValue + '\'' +
                ", displayService=" + displayService +
                ", params='" + params + '\'' +
                ", items=" + items +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.strength);
        dest.writeString(this.passValue);
        // displayService is written with its class name by writeParcelable, so it is read with
        // readParcelable and a class loader. The items list carries no class names and is read
        // with AliConsumerItem.CREATOR.
        dest.writeParcelable(this.displayService, flags);
        dest.writeString(this.params);
        dest.writeTypedList(this.items);
    }

    public AliConsumerProtection() {
    }

    protected AliConsumerProtection(Parcel in) {
        // Must mirror writeToParcel step by step. params comes after displayService, not next to
        // the other strings, so reordering the string reads alone would shift values.
        this.strength = in.readString();
        this.passValue = in.readString();
        this.displayService = in.readParcelable(AliDisplayService.class.getClassLoader());
        this.params = in.readString();
        this.items = in.createTypedArrayList(AliConsumerItem.CREATOR);
    }

    public static final Parcelable.Creator<AliConsumerProtection> CREATOR = new Parcelable.Creator<AliConsumerProtection>() {
        @Override
        public AliConsumerProtection createFromParcel(Parcel source) {
            return new AliConsumerProtection(source);
        }

        @Override
        public AliConsumerProtection[] newArray(int size) {
            return new AliConsumerProtection[size];
        }
    };
}
