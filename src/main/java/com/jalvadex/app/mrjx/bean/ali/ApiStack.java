package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One apiStack entry of a Taobao detail: its name and its JSON value as text.
 */
public class ApiStack implements Parcelable {

    public String name;
    public String value;

    public ApiStack() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected ApiStack(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ApiStack> CREATOR = new Parcelable.Creator<ApiStack>() {
        @Override
        public ApiStack createFromParcel(Parcel source) {
            return new ApiStack(source);
        }

        @Override
        public ApiStack[] newArray(int size) {
            return new ApiStack[size];
        }
    };
}
