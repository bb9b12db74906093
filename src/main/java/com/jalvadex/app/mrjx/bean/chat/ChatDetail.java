/*
 * A Parcelable holder for a chat group or subscription: order counts and commissions, block flags,
 * subscription time, the last message, the owner and member users, the topic and a UI selection
 * flag. writeToParcel and the Parcel constructor handle all sixteen fields as one fixed sequence,
 * so adding or reordering a field means changing both places in step. Nested GTweet, User and
 * GTopic values are parceled as Parcelables.
 */
package com.jalvadex.app.mrjx.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.chat.group.GTopic;
import com.jalvadex.app.mrjx.bean.chat.group.GTweet;
import com.jalvadex.app.mrjx.bean.comm.User;

import java.util.List;

public class ChatDetail  implements Parcelable {

    /***
     * 本月总订单佣金
     */
    public float monthOrderCommission;

    /***
     * 频道的全部订单的总佣金额
     */
    public float totalOrderCommission;

    /***
     * 本月订单总数量
     */
    public int monthOrderCount;

    /***
     * 当天的订单佣金总额
     */
    public float dayOrderCommission;

    /***
     * 当天的订单数量
     */
    public int dayOrderCount;

    /***
     * 所有订单的总数量
     */
    public int totalOrderCount;

    /***
     *  ownBlock: true | false
     *  屏蔽该群后的结果，false: 未屏蔽
     */
    public boolean ownBlock;

    /***
     *  subscribeTimestamp: 订阅日期的时间戳
     *  subscribeDate: 订阅日期
     */
    public long subscribeTimestamp;
    /**
     * Paired with subscribeTimestamp; both are carried as given, and nothing here converts one
     * into the other.
     */
    public String subscribeDate;

    /***
     * isBlock: 屏蔽该群后的结果 屏蔽用true 否则false
     */
    public Boolean isBlock;



    /***
     * 最后一条消息
     */
    public GTweet lastSkuMsg;



    /**
     * Per the author note, the UI shows either this user or author.
     */
    public User user;

    /***
     * 群组的所有者，发布者，该字段与user二选一显示
     */
    public User author;


    /***
     * 群组内的人员列表
     * 例：该订阅的成员列表
     */
    public List<User> users;


    /***
     * 群名称和公告等id说明
     */
    public GTopic topic;



    /***
     * 是否选中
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

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public GTopic getTopic() {
        return topic;
    }

    public void setTopic(GTopic topic) {
        this.topic = topic;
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
     * May return null, because isBlock is a Boolean.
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }


    /**
     * Lists every field, including the nested objects' own toString output.
     */
    @Override
    public String toString() {
        return "ChatDetail{" +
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
        // Write order is the contract: floats, ints and booleans first, then the nullable and
        // nested values, ending with isCheck.
        dest.writeFloat(this.monthOrderCommission);
        dest.writeFloat(this.totalOrderCommission);
        dest.writeInt(this.monthOrderCount);
        dest.writeFloat(this.dayOrderCommission);
        dest.writeInt(this.dayOrderCount);
        dest.writeInt(this.totalOrderCount);
        // Booleans go out as a single byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.ownBlock ? (byte) 1 : (byte) 0);
        dest.writeLong(this.subscribeTimestamp);
        // writeValue records a type tag, so a null isBlock comes back as null rather than false.
        dest.writeValue(this.isBlock);
        dest.writeString(this.subscribeDate);
        // writeParcelable also records null, so missing nested objects round-trip as null.
        dest.writeParcelable(this.lastSkuMsg, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.author, flags);
        // Written without class names; the reader must use User.CREATOR to rebuild the elements.
        dest.writeTypedList(this.users);
        dest.writeParcelable(this.topic, flags);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public ChatDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch would shift every later field.
     */
    protected ChatDetail(Parcel in) {
        this.monthOrderCommission = in.readFloat();
        this.totalOrderCommission = in.readFloat();
        this.monthOrderCount = in.readInt();
        this.dayOrderCommission = in.readFloat();
        this.dayOrderCount = in.readInt();
        this.totalOrderCount = in.readInt();
        this.ownBlock = in.readByte() != 0;
        this.subscribeTimestamp = in.readLong();
        // The class loader is passed so readValue can resolve the tagged value before the cast.
        this.isBlock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.subscribeDate = in.readString();
        this.lastSkuMsg = in.readParcelable(GTweet.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.author = in.readParcelable(User.class.getClassLoader());
        // Returns a new ArrayList built with User.CREATOR, or null if null was written.
        this.users = in.createTypedArrayList(User.CREATOR);
        this.topic = in.readParcelable(GTopic.class.getClassLoader());
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild ChatDetail objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ChatDetail> CREATOR = new Parcelable.Creator<ChatDetail>() {
        @Override
        public ChatDetail createFromParcel(Parcel source) {
            return new ChatDetail(source);
        }

        @Override
        public ChatDetail[] newArray(int size) {
            return new ChatDetail[size];
        }
    };
}
