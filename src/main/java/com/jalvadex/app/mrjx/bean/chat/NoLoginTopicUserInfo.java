/*
 * Carries one topic's per-user data (order counts and commissions by day, month and total, block
 * and subscribe state, the user, the author, a list of member entries, the topic and a last
 * message) and moves it between Android components as a Parcelable. Fields are public and also
 * wrapped by plain getters and setters, so either route reads and writes the same state.
 * writeToParcel and the Parcel constructor must walk the fields in the same sequence, and CREATOR
 * connects that constructor to Android's unparceling.
 */
package com.jalvadex.app.mrjx.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.chat.group.GTopic;
import com.jalvadex.app.mrjx.bean.chat.group.GTweet;
import com.jalvadex.app.mrjx.bean.comm.User;

import java.util.List;

public class NoLoginTopicUserInfo implements Parcelable {
    public float monthOrderCommission;
    public float totalOrderCommission;
    public int monthOrderCount;
    public float dayOrderCommission;
    public int dayOrderCount;
    public int totalOrderCount;
    public boolean ownBlock;
    public long subscribeTimestamp;
    /**
     * Boxed Boolean, unlike ownBlock, so it can hold null; it is parceled with writeValue rather
     * than as a byte so that null survives the round trip.
     */
    public Boolean isBlock;
    public String subscribeDate;
    public GTweet lastSkuMsg;
    public User user;
    public User author;
    /**
     * Entries are parceled as a typed list through TopicUserInfo.CREATOR, so each element must be
     * a TopicUserInfo, and the receiving side gets a new ArrayList.
     */
    public List<TopicUserInfo> users;
    public GTopic topic;
    /**
     * Stands apart from the other fields, but it is parceled, so a value set on one side is kept
     * when the object is passed on.
     */
    public boolean isCheck;

    public float getMonthOrderCommission() {
        return monthOrderCommission;
    }

    public void setMonthOrderCommission(float monthOrderCommission) {
        this.monthOrderCommission = monthOrderCommission;
    }

    public float getTotalOrderCommission() {
        return totalOrderCommission;
    }

    public void setTotalOrderCommission(float totalOrderCommission) {
        this.totalOrderCommission = totalOrderCommission;
    }

    public int getMonthOrderCount() {
        return monthOrderCount;
    }

    public void setMonthOrderCount(int monthOrderCount) {
        this.monthOrderCount = monthOrderCount;
    }

    public float getDayOrderCommission() {
        return dayOrderCommission;
    }

    public void setDayOrderCommission(float dayOrderCommission) {
        this.dayOrderCommission = dayOrderCommission;
    }

    public int getDayOrderCount() {
        return dayOrderCount;
    }

    public void setDayOrderCount(int dayOrderCount) {
        this.dayOrderCount = dayOrderCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public boolean isOwnBlock() {
        return ownBlock;
    }

    public void setOwnBlock(boolean ownBlock) {
        this.ownBlock = ownBlock;
    }

    public long getSubscribeTimestamp() {
        return subscribeTimestamp;
    }

    public void setSubscribeTimestamp(long subscribeTimestamp) {
        this.subscribeTimestamp = subscribeTimestamp;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it directly gets a NullPointerException
     * when it was never set.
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

    public GTweet getLastSkuMsg() {
        return lastSkuMsg;
    }

    public void setLastSkuMsg(GTweet lastSkuMsg) {
        this.lastSkuMsg = lastSkuMsg;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public List<TopicUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<TopicUserInfo> users) {
        this.users = users;
    }

    public GTopic getTopic() {
        return topic;
    }

    public void setTopic(GTopic topic) {
        this.topic = topic;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and nested objects use their own toString, so null
        // fields print as null.
        return "NoLoginTopicUserInfo{" +
                "monthOrderCommission=" + monthOrderCommission +
                ", totalOrderCommission=" + totalOrderCommission +
                ", monthOrderCount=" + monthOrderCount +
                ", dayOrderCommission=" + dayOrderCommission +
                ", dayOrderCount=" + dayOrderCount +
                ", totalOrderCount=" + totalOrderCount +
                ", ownBlock=" + ownBlock +
                ", subscribeTimestamp=" + subscribeTimestamp +
                ", isBlock=" + isBlock +
                ", subscribeDate='" + subscribeDate + '\'' +
                ", lastSkuMsg=" + lastSkuMsg +
                ", user=" + user +
                ", author=" + author +
                ", users=" + users +
                ", topic=" + topic +
                ", isCheck=" + isCheck +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.monthOrderCommission);
        dest.writeFloat(this.totalOrderCommission);
        dest.writeInt(this.monthOrderCount);
        dest.writeFloat(this.dayOrderCommission);
        dest.writeInt(this.dayOrderCount);
        dest.writeInt(this.totalOrderCount);
        // Primitive booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.ownBlock ? (byte) 1 : (byte) 0);
        dest.writeLong(this.subscribeTimestamp);
        dest.writeValue(this.isBlock);
        dest.writeString(this.subscribeDate);
        // writeParcelable records the class name before the data, so a null field is allowed and
        // comes back as null.
        dest.writeParcelable(this.lastSkuMsg, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.author, flags);
        dest.writeTypedList(this.users);
        dest.writeParcelable(this.topic, flags);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Lets code build an empty instance; numbers start at 0, flags at false and references at
     * null.
     */
    public NoLoginTopicUserInfo() {
    }

    /**
     * Reads back exactly the sequence writeToParcel wrote; for example, the third read is readInt
     * for monthOrderCount because the third write was writeInt.
     */
    protected NoLoginTopicUserInfo(Parcel in) {
        this.monthOrderCommission = in.readFloat();
        this.totalOrderCommission = in.readFloat();
        this.monthOrderCount = in.readInt();
        this.dayOrderCommission = in.readFloat();
        this.dayOrderCount = in.readInt();
        this.totalOrderCount = in.readInt();
        // Any non-zero byte reads as true, matching the 1 or 0 written.
        this.ownBlock = in.readByte() != 0;
        this.subscribeTimestamp = in.readLong();
        // Boolean's class loader is enough here because readValue only rebuilds a boxed primitive;
        // a null written earlier reads back as null.
        this.isBlock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.subscribeDate = in.readString();
        // Each nested Parcelable loads with the class loader of its declared type so its CREATOR
        // can be found.
        this.lastSkuMsg = in.readParcelable(GTweet.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.author = in.readParcelable(User.class.getClassLoader());
        this.users = in.createTypedArrayList(TopicUserInfo.CREATOR);
        this.topic = in.readParcelable(GTopic.class.getClassLoader());
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<NoLoginTopicUserInfo> CREATOR = new Parcelable.Creator<NoLoginTopicUserInfo>() {
        @Override
        public NoLoginTopicUserInfo createFromParcel(Parcel source) {
            return new NoLoginTopicUserInfo(source);
        }

        @Override
        public NoLoginTopicUserInfo[] newArray(int size) {
            return new NoLoginTopicUserInfo[size];
        }
    };
}
