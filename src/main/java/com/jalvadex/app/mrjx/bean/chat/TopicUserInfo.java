/*
 * Holds one member's standing in a topic (role flags, block and subscribe state, an invite code,
 * an order count, a member id, an inviting user and the user) and passes it between Android
 * components as a Parcelable. NoLoginTopicUserInfo keeps a list of these and parcels it through
 * CREATOR, so the write and read sequence here also shapes that class's parceled form.
 */
package com.jalvadex.app.mrjx.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

/**
 * 群组用户信息类
 */
public class TopicUserInfo implements Parcelable {
    /**
     * 管理员
     */
    public boolean isMaster;
    public boolean isManager;
    /**
     * 群主
     */
    public boolean isTopicOwner;
    public boolean isBlock;
    public String topicUserInviteCode;
    /**
     * The only private field, reached through getOrderCount and setOrderCount, yet it is parceled
     * and printed like the public ones.
     */
    private int orderCount;
    public int topicUserId;
    /**
     * 是否订阅
     */
    public boolean isSubscribe;
    /**
     * Kept separate from user; both are nested Parcelables that may be null, since writeParcelable
     * and readParcelable carry null through.
     */
    public User inviteInTopicUser;
    public User user;

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public String getTopicUserInviteCode() {
        return topicUserInviteCode;
    }

    public void setTopicUserInviteCode(String topicUserInviteCode) {
        this.topicUserInviteCode = topicUserInviteCode;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getTopicUserId() {
        return topicUserId;
    }

    public void setTopicUserId(int topicUserId) {
        this.topicUserId = topicUserId;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public User getInviteInTopicUser() {
        return inviteInTopicUser;
    }

    public void setInviteInTopicUser(User inviteInTopicUser) {
        this.inviteInTopicUser = inviteInTopicUser;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isTopicOwner() {
        return isTopicOwner;
    }

    public void setTopicOwner(boolean topicOwner) {
        isTopicOwner = topicOwner;
    }

    @Override
    public String toString() {
        return "TopicUserInfo{" +
                "isMaster=" + isMaster +
                ", isManager=" + isManager +
                ", isTopicOwner=" + isTopicOwner +
                ", isBlock=" + isBlock +
                ", topicUserInviteCode='" + topicUserInviteCode + '\'' +
                ", orderCount=" + orderCount +
                ", topicUserId=" + topicUserId +
                ", isSubscribe=" + isSubscribe +
                ", inviteInTopicUser=" + inviteInTopicUser +
                ", user=" + user +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isMaster ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTopicOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBlock ? (byte) 1 : (byte) 0);
        dest.writeString(this.topicUserInviteCode);
        dest.writeInt(this.orderCount);
        dest.writeInt(this.topicUserId);
        dest.writeByte(this.isSubscribe ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.inviteInTopicUser, flags);
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Leaves all flags false, counts at 0 and references null.
     */
    public TopicUserInfo() {
    }

    protected TopicUserInfo(Parcel in) {
        // A byte of 1 reads back as true and 0 as false; any other non-zero byte would also read
        // as true.
        this.isMaster = in.readByte() != 0;
        this.isManager = in.readByte() != 0;
        this.isTopicOwner = in.readByte() != 0;
        this.isBlock = in.readByte() != 0;
        this.topicUserInviteCode = in.readString();
        this.orderCount = in.readInt();
        this.topicUserId = in.readInt();
        this.isSubscribe = in.readByte() != 0;
        // Both users load with User's class loader so User's CREATOR resolves.
        this.inviteInTopicUser = in.readParcelable(User.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Found by Android by name, and also passed directly to createTypedArrayList in
     * NoLoginTopicUserInfo to rebuild its member list.
     */
    public static final Parcelable.Creator<TopicUserInfo> CREATOR = new Parcelable.Creator<TopicUserInfo>() {
        @Override
        public TopicUserInfo createFromParcel(Parcel source) {
            return new TopicUserInfo(source);
        }

        @Override
        public TopicUserInfo[] newArray(int size) {
            return new TopicUserInfo[size];
        }
    };
}
