package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the home style: its address and its design size (scaled with SWConvertUtil.dimen).
 */
public class ImgPath implements Parcelable {

    public String path;
    public int width;
    public int height;

    public ImgPath() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected ImgPath(Parcel in) {
        this.path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<ImgPath> CREATOR = new Parcelable.Creator<ImgPath>() {
        @Override
        public ImgPath createFromParcel(Parcel source) {
            return new ImgPath(source);
        }

        @Override
        public ImgPath[] newArray(int size) {
            return new ImgPath[size];
        }
    };
}
