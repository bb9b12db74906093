package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery of a Taobao item: where from, where to, postage text.
 */
public class AliDelivery implements Parcelable {

    public String from;
    public String to;
    public String areaId;
    public String postage;
    public String completedTo;

    public AliDelivery() {
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getCompletedTo() {
        return completedTo;
    }

    public void setCompletedTo(String completedTo) {
        this.completedTo = completedTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.areaId);
        dest.writeString(this.postage);
        dest.writeString(this.completedTo);
    }

    protected AliDelivery(Parcel in) {
        this.from = in.readString();
        this.to = in.readString();
        this.areaId = in.readString();
        this.postage = in.readString();
        this.completedTo = in.readString();
    }

    public static final Parcelable.Creator<AliDelivery> CREATOR = new Parcelable.Creator<AliDelivery>() {
        @Override
        public AliDelivery createFromParcel(Parcel source) {
            return new AliDelivery(source);
        }

        @Override
        public AliDelivery[] newArray(int size) {
            return new AliDelivery[size];
        }
    };
}
