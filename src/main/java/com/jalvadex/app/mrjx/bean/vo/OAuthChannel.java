/*
 * Holds one account-binding record: several string identifiers, a numeric relation id, two
 * nullable numeric ids and a code. The record can be moved through a Parcel. writeToParcel and the
 * protected Parcel constructor handle the seven fields in the same order. CREATOR rebuilds
 * instances from that stream.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 授权渠道
 */
public class OAuthChannel implements Parcelable {
    public String taobaoUserNick;
    public String taobaoUserId;
    /**
     * A primitive long, so an unset value is 0 and can never be null, unlike userId and specialId.
     */
    public long relationId;
    public String taobaoOpenUid;
    /**
     * Boxed, so userId and specialId may be null; the Parcel code keeps that null.
     */
    public Long userId;
    public Long specialId;
    public String code;

    public String getTaobaoUserNick() {
        return taobaoUserNick;
    }

    public void setTaobaoUserNick(String taobaoUserNick) {
        this.taobaoUserNick = taobaoUserNick;
    }

    public String getTaobaoUserId() {
        return taobaoUserId;
    }

    public void setTaobaoUserId(String taobaoUserId) {
        this.taobaoUserId = taobaoUserId;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getTaobaoOpenUid() {
        return taobaoOpenUid;
    }

    public void setTaobaoOpenUid(String taobaoOpenUid) {
        this.taobaoOpenUid = taobaoOpenUid;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSpecialId() {
        return specialId;
    }

    public void setSpecialId(Long specialId) {
        this.specialId = specialId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "OAuthChannel{" +
                "taobaoUserNick='" + taobaoUserNick + '\'' +
                ", taobaoUserId='" + taobaoUserId + '\'' +
                ", relationId=" + relationId +
                ", taobaoOpenUid='" + taobaoOpenUid + '\'' +
                ", userId=" + userId +
                ", specialId=" + specialId +
                ", code='" + code + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taobaoUserNick);
        dest.writeString(this.taobaoUserId);
        dest.writeLong(this.relationId);
        dest.writeString(this.taobaoOpenUid);
        // writeValue writes a type tag before the data, and a null tag for null. This lets userId
        // and specialId round-trip as null without a separate flag byte.
        dest.writeValue(this.userId);
        dest.writeValue(this.specialId);
        dest.writeString(this.code);
    }

    public OAuthChannel() {
    }

    protected OAuthChannel(Parcel in) {
        this.taobaoUserNick = in.readString();
        this.taobaoUserId = in.readString();
        this.relationId = in.readLong();
        this.taobaoOpenUid = in.readString();
        // readValue returns whatever type the tag records. The cast to Long holds because
        // writeValue was given a Long or null for these two fields.
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.specialId = (Long) in.readValue(Long.class.getClassLoader());
        this.code = in.readString();
    }

    public static final Creator<OAuthChannel> CREATOR = new Creator<OAuthChannel>() {
        @Override
        public OAuthChannel createFromParcel(Parcel source) {
            return new OAuthChannel(source);
        }

        @Override
        public OAuthChannel[] newArray(int size) {
            return new OAuthChannel[size];
        }
    };
}
