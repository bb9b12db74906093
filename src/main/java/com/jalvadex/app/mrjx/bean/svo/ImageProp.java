package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pixel size of an image, to keep its aspect ratio when it is shown.
 */
public class ImageProp implements Parcelable {

    public int width;
    public int height;

    public ImageProp() {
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
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected ImageProp(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<ImageProp> CREATOR = new Parcelable.Creator<ImageProp>() {
        @Override
        public ImageProp createFromParcel(Parcel source) {
            return new ImageProp(source);
        }

        @Override
        public ImageProp[] newArray(int size) {
            return new ImageProp[size];
        }
    };
}
