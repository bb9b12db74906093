package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One consumer-protection service of a Taobao item.
 */
public class AliConsumerItem implements Parcelable {

    public String serviceId;
    public String title;
    public String desc;
    public String type;
    public String priority;

    public AliConsumerItem() {
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceId);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.type);
        dest.writeString(this.priority);
    }

    protected AliConsumerItem(Parcel in) {
        this.serviceId = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.type = in.readString();
        this.priority = in.readString();
    }

    public static final Parcelable.Creator<AliConsumerItem> CREATOR = new Parcelable.Creator<AliConsumerItem>() {
        @Override
        public AliConsumerItem createFromParcel(Parcel source) {
            return new AliConsumerItem(source);
        }

        @Override
        public AliConsumerItem[] newArray(int size) {
            return new AliConsumerItem[size];
        }
    };
}
