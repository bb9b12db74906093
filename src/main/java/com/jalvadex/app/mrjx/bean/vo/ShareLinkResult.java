/*
 * Carries a share link together with free-order data: whether free-order mode can be opened, a
 * prompt message and an optional free-order id. It parcels those four fields, writing freeId as a
 * boxed value so that a missing id stays null after the round trip.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享链接
 */
public class ShareLinkResult implements Parcelable {
    /**
     * 免单Id
     */
    public Long freeId;
    /**
     * 是否可开启免单
     */
    public boolean canFreeshop;
    /**
     *  提示语
     */
    public String freeshopMsg;

    /**
     * 分享链接
     */
    public String shareLink;

    /**
     * Returns the boxed id, which may be null, so unboxing it into a long without a check can
     * throw.
     */
    public Long getFreeId() {
        return freeId;
    }

    public void setFreeId(Long freeId) {
        this.freeId = freeId;
    }

    public boolean isCanFreeshop() {
        return canFreeshop;
    }

    public void setCanFreeshop(boolean canFreeshop) {
        this.canFreeshop = canFreeshop;
    }

    public String getFreeshopMsg() {
        return freeshopMsg;
    }

    public void setFreeshopMsg(String freeshopMsg) {
        this.freeshopMsg = freeshopMsg;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    @Override
    public String toString() {
        return "ShareLinkResult{" +
                "freeId=" + freeId +
                ", canFreeshop=" + canFreeshop +
                ", freeshopMsg='" + freeshopMsg + '\'' +
                ", shareLink='" + shareLink + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null freeId distinct from 0; canFreeshop follows as one byte, 1 for
        // true.
        dest.writeValue(this.freeId);
        dest.writeByte(this.canFreeshop ? (byte) 1 : (byte) 0);
        dest.writeString(this.freeshopMsg);
        dest.writeString(this.shareLink);
    }

    public ShareLinkResult() {
    }

    protected ShareLinkResult(Parcel in) {
        // readValue must be cast back to Long. The read order freeId, canFreeshop, freeshopMsg,
        // shareLink mirrors writeToParcel.
        this.freeId = (Long) in.readValue(Long.class.getClassLoader());
        this.canFreeshop = in.readByte() != 0;
        this.freeshopMsg = in.readString();
        this.shareLink = in.readString();
    }

    public static final Parcelable.Creator<ShareLinkResult> CREATOR = new Parcelable.Creator<ShareLinkResult>() {
        @Override
        public ShareLinkResult createFromParcel(Parcel source) {
            return new ShareLinkResult(source);
        }

        @Override
        public ShareLinkResult[] newArray(int size) {
            return new ShareLinkResult[size];
        }
    };
}
