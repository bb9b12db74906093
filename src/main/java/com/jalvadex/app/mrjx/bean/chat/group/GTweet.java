package com.jalvadex.app.mrjx.bean.chat.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

/**
 * A message posted in a group topic; sku holds the goods when the message shares one.
 */
public class GTweet implements Parcelable {

    public Long tweetId;
    public long topicId;
    public User user;
    public String content;
    public GGoods sku;
    public String createDate;

    public GTweet() {
    }

    public Long getTweetId() {
        return tweetId;
    }

    public void setTweetId(Long tweetId) {
        this.tweetId = tweetId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GGoods getSku() {
        return sku;
    }

    public void setSku(GGoods sku) {
        this.sku = sku;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.tweetId);
        dest.writeLong(this.topicId);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeParcelable(this.sku, flags);
        dest.writeString(this.createDate);
    }

    protected GTweet(Parcel in) {
        this.tweetId = (Long) in.readValue(Long.class.getClassLoader());
        this.topicId = in.readLong();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.content = in.readString();
        this.sku = in.readParcelable(GGoods.class.getClassLoader());
        this.createDate = in.readString();
    }

    public static final Parcelable.Creator<GTweet> CREATOR = new Parcelable.Creator<GTweet>() {
        @Override
        public GTweet createFromParcel(Parcel source) {
            return new GTweet(source);
        }

        @Override
        public GTweet[] newArray(int size) {
            return new GTweet[size];
        }
    };
}
