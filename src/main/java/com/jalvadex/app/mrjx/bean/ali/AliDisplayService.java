package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service badge shown with a Taobao item.
 */
public class AliDisplayService implements Parcelable {

    public String id;
    public String name;
    public String icon;

    public AliDisplayService() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
    }

    protected AliDisplayService(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<AliDisplayService> CREATOR = new Parcelable.Creator<AliDisplayService>() {
        @Override
        public AliDisplayService createFromParcel(Parcel source) {
            return new AliDisplayService(source);
        }

        @Override
        public AliDisplayService[] newArray(int size) {
            return new AliDisplayService[size];
        }
    };
}
