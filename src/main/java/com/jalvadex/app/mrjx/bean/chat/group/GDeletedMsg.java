/*
 * Carries two strings and a long, and copies them to and from a Parcel so the object can travel
 * between Android components. The Parcel constructor must read in the same order they are written:
 * id, subscribe, tweetId.
 */
package com.jalvadex.app.mrjx.bean.chat.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GDeletedMsg implements Parcelable {
    public String id;
    public String subscribe;
    /**
     * Primitive long, so a new instance holds 0 until it is set, and the Parcel always carries a
     * value for it.
     */
    public long tweetId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public long getTweetId() {
        return tweetId;
    }

    public void setTweetId(long tweetId) {
        this.tweetId = tweetId;
    }

    @Override
    public String toString() {
        return "GDeletedMsg{" +
                "id='" + id + '\'' +
                ", subscribe='" + subscribe + '\'' +
                ", tweetId=" + tweetId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.subscribe);
        // Written last, so it must also be read last; reading it before the strings would misread
        // their bytes.
        dest.writeLong(this.tweetId);
    }

    public GDeletedMsg() {
    }

    protected GDeletedMsg(Parcel in) {
        this.id = in.readString();
        this.subscribe = in.readString();
        this.tweetId = in.readLong();
    }

    /**
     * Android uses this static field to rebuild single instances and to size typed arrays.
     */
    public static final Parcelable.Creator<GDeletedMsg> CREATOR = new Parcelable.Creator<GDeletedMsg>() {
        @Override
        public GDeletedMsg createFromParcel(Parcel source) {
            return new GDeletedMsg(source);
        }

        @Override
        public GDeletedMsg[] newArray(int size) {
            return new GDeletedMsg[size];
        }
    };
}
