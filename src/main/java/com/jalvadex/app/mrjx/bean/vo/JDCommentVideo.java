/*
 * Holds one video's address, description, width and height so Android can pass it between
 * components as a Parcel. writeToParcel and the Parcel constructor move the four fields in the
 * same order, two strings then two ints. CREATOR is the static entry the platform uses to rebuild
 * instances.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class JDCommentVideo implements Parcelable {
    /**
     * 视频地址
     */
    public String mainUrl;

    /**
     * 视频说明
     */
    public String remark;

    /**
     * 视频宽度, 高度
     */
    public int videoWidth;
    public int videoHeight;



    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    @Override
    public String toString() {
        return "JDCommentVideo{" +
                "mainUrl='" + mainUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", videoWidth='" + videoWidth + '\'' +
                ", videoHeight='" + videoHeight + '\'' +
                '}';
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mainUrl);
        dest.writeString(this.remark);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
    }

    public JDCommentVideo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so swapping any two reads would put remark
     * into mainUrl or the height into the width.
     */
    protected JDCommentVideo(Parcel in) {
        this.mainUrl = in.readString();
        this.remark = in.readString();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
    }

    /**
     * Parcelable requires this static field, which the framework uses to rebuild single objects
     * and typed arrays; newArray only allocates, leaving every slot null.
     */
    public static final Creator<JDCommentVideo> CREATOR = new Creator<JDCommentVideo>() {
        @Override
        public JDCommentVideo createFromParcel(Parcel source) {
            return new JDCommentVideo(source);
        }

        @Override
        public JDCommentVideo[] newArray(int size) {
            return new JDCommentVideo[size];
        }
    };
}
