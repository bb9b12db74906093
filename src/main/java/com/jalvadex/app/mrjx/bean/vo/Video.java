/*
 * Holds the metadata of one video (play and cover addresses, width and height, duration, ids,
 * status and dates) and offers three outputs: toString for display, jsonSerialize for a Gson
 * JsonObject keyed by field name, and Parcelable for passing between Android components.
 * writeToParcel and the Parcel constructor must keep the same order and types. width and height
 * are Integer wrappers, so they may be null, and both the JSON and parcel paths preserve that
 * null.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class Video implements Parcelable {

    /**
     * 时长
     */
    public int duration;
    /**
     * 上次刷新时间
     */
    public String refreshDate;
    /**
     * 视频封面图片
     */
    public String imageUrl;
    /**
     * 视频宽
     */
    public Integer width;
    /**
     * 视频id
     */
    public int videoId;
    /**
     * 是否需要刷新视频
     */
    public boolean needRefresh;
    /**
     * 京东视频id
     */
    public int jdVideoId;
    public int skuId;
    /**
     * 创建时间
     */
    public String createDate;
    /**
     * 视频地址
     */
    public String playUrl;
    /**
     * 视频高
     */
    public Integer height;
    /**
     * 状态
     */
    public int status;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public int getJdVideoId() {
        return jdVideoId;
    }

    public void setJdVideoId(int jdVideoId) {
        this.jdVideoId = jdVideoId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Video{" +
                "duration=" + duration +
                ", refreshDate='" + refreshDate + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", width=" + width +
                ", videoId=" + videoId +
                ", needRefresh=" + needRefresh +
                ", jdVideoId=" + jdVideoId +
                ", skuId=" + skuId +
                ", createDate='" + createDate + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", height=" + height +
                ", status=" + status +
                '}';
    }

    /**
     * Builds a new JsonObject on every call, with keys equal to the field names. For the String
     * and Integer fields, Gson's addProperty stores a JSON null when the value is null, so width,
     * height and the strings are never dropped from the object. The int and boolean fields always
     * appear as numbers and booleans.
     */
    public JsonObject jsonSerialize() {
        JsonObject json = new JsonObject();
        json.addProperty("duration", this.duration);
        json.addProperty("refreshDate", this.refreshDate);
        json.addProperty("imageUrl", this.imageUrl);
        json.addProperty("width", this.width);
        json.addProperty("videoId", this.videoId);
        json.addProperty("needRefresh", this.needRefresh);
        json.addProperty("jdVideoId", this.jdVideoId);
        json.addProperty("skuId", this.skuId);
        json.addProperty("createDate", this.createDate);
        json.addProperty("playUrl", this.playUrl);
        json.addProperty("height", this.height);
        json.addProperty("status", this.status);
        return json;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeString(this.refreshDate);
        dest.writeString(this.imageUrl);
        // writeValue writes a type tag ahead of the value and writes a null tag for a null
        // Integer. This lets width and height come back as null instead of 0.
        dest.writeValue(this.width);
        dest.writeInt(this.videoId);
        // The boolean is written as a single byte, 1 or 0, and read back as true for any nonzero
        // byte.
        dest.writeByte(this.needRefresh ? (byte) 1 : (byte) 0);
        dest.writeInt(this.jdVideoId);
        dest.writeInt(this.skuId);
        dest.writeString(this.createDate);
        dest.writeString(this.playUrl);
        dest.writeValue(this.height);
        dest.writeInt(this.status);
    }

    public Video() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A mismatch in order or type
     * would shift every later read.
     */
    protected Video(Parcel in) {
        this.duration = in.readInt();
        this.refreshDate = in.readString();
        this.imageUrl = in.readString();
        // readValue returns either an Integer or null, according to the tag writeValue wrote, and
        // the cast accepts both. The class loader is passed for readValue's class lookup.
        this.width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.videoId = in.readInt();
        this.needRefresh = in.readByte() != 0;
        this.jdVideoId = in.readInt();
        this.skuId = in.readInt();
        this.createDate = in.readString();
        this.playUrl = in.readString();
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readInt();
    }

    /**
     * The platform finds this field by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array whose elements are all null.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
