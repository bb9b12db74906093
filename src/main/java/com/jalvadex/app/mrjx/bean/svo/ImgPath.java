package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the home style: its address and its design size (scaled with SWConvertUtil.dimen).
 */
public class ImgPath extends ImageProp {

    public String path;

    public ImgPath() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.path);
    }

    protected ImgPath(Parcel in) {
        super(in);
        this.path = in.readString();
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
