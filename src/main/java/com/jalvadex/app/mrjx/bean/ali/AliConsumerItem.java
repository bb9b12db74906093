package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One consumer-protection service of a Taobao item: AliTest's item bean, carried in a Parcel.
 */
public class AliConsumerItem extends AliTest.ConsumerProtectionBean.ItemsBean implements Parcelable {

    public AliConsumerItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getServiceId());
        dest.writeString(getTitle());
        dest.writeString(getDesc());
        dest.writeString(getType());
        dest.writeString(getPriority());
    }

    protected AliConsumerItem(Parcel in) {
        setServiceId(in.readString());
        setTitle(in.readString());
        setDesc(in.readString());
        setType(in.readString());
        setPriority(in.readString());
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
