/*
 * A Parcelable holder for one subscription entry: member users, subscription timestamp and date,
 * the block flag, the author and a Topic from this package. Only the last five are written to and
 * read from a Parcel, in one shared order, so users is absent from any copy rebuilt from a Parcel
 * and from toString.
 */
package com.jalvadex.app.mrjx.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

import java.util.List;

public class ChatList implements Parcelable {
    /**
     * Not parceled, so after a Parcel round trip this field is null.
     */
    public List<User> users;

    /***
     *  subscribeTimestamp: 订阅日期的时间戳
     *  subscribeDate: 订阅日期
     *  isBlock: 是否屏蔽
     */
    public long subscribeTimestamp;
    /**
     * A nullable Boolean, so null stays distinct from false when parceled.
     */
    public Boolean isBlock;
    public String subscribeDate;

    public User author;
    /**
     * This package's Topic type, not the GTopic used by ChatDetail.
     */
    public Topic topic;


    public long getSubscribeTimestamp() {
        return subscribeTimestamp;
    }

    public void setSubscribeTimestamp(long subscribeTimestamp) {
        this.subscribeTimestamp = subscribeTimestamp;
    }

    /**
     * May return null because isBlock is a Boolean.
     */
    public Boolean getBlock() {
        return isBlock;
    }

    public void setBlock(Boolean block) {
        isBlock = block;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public void setSubscribeDate(String subscribeDate) {
        this.subscribeDate = subscribeDate;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    @Override
    public String toString() {
        return "ChatList{" +
                "subscribeTimestamp=" + subscribeTimestamp +
                ", isBlock=" + isBlock +
                ", subscribeDate='" + subscribeDate + '\'' +
                ", author=" + author +
                ", topic=" + topic +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is timestamp, isBlock, date, author, topic; the Parcel constructor must read in
        // the same order.
        dest.writeLong(this.subscribeTimestamp);
        // writeValue records a type tag, so a null isBlock survives the round trip.
        dest.writeValue(this.isBlock);
        dest.writeString(this.subscribeDate);
        // writeParcelable also records nulls, so a missing author or topic reads back as null.
        dest.writeParcelable(this.author, flags);
        dest.writeParcelable(this.topic, flags);
    }

    public ChatList() {
    }

    /**
     * Mirrors writeToParcel field for field; users is not read and keeps its default null.
     */
    protected ChatList(Parcel in) {
        this.subscribeTimestamp = in.readLong();
        // The class loader is passed so readValue can resolve the tagged value before the cast.
        this.isBlock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.subscribeDate = in.readString();
        this.author = in.readParcelable(User.class.getClassLoader());
        this.topic = in.readParcelable(Topic.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild ChatList objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ChatList> CREATOR = new Parcelable.Creator<ChatList>() {
        @Override
        public ChatList createFromParcel(Parcel source) {
            return new ChatList(source);
        }

        @Override
        public ChatList[] newArray(int size) {
            return new ChatList[size];
        }
    };
}
