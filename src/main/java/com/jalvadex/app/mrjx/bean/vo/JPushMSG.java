/*
 * Holds a second push message shape: a type code and text, ids for a goods item, rebate trade,
 * order, topic, invite and user, a topic code, and a JSON string for the user who left a topic
 * message. Beyond the accessors and a debug toString it has no logic; its only work besides
 * storage is the Parcelable round trip. writeToParcel and the Parcel constructor walk the twelve
 * fields in declaration order, which differs from the order of the accessors.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 极光推送数据
 *
 */
public class JPushMSG implements Parcelable{

    /**
     * 消息类型
     */
    public int type;

    /**
     * 文章内容
     */
    public String content;

    /**
     * sku
     */
    public String sku;

    /**
     * sku Id
     */
    public long skuId;


    /**
     * 返利单号
     */
    public long tradeId;

    /**
     * 订单id
     */
    public long orderId;

    /**
     * 标记
     */
    public String mark;

    /**
     * 话题id
     */
    public long topicId;

    /**
     * 话题code
     */
    public String topicCode;


    /**
     * 话题留言用户
     */
    public String leaveUserJson;

    /**
     * 邀请好友id
     */
    public long inviteId;

    /**
     * 用户id
     */
    public long userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getInviteId() {
        return inviteId;
    }

    public void setInviteId(long inviteId) {
        this.inviteId = inviteId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getLeaveUserJson() {
        return leaveUserJson;
    }

    public void setLeaveUserJson(String leaveUserJson) {
        this.leaveUserJson = leaveUserJson;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "JPushMSG{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", sku='" + sku + '\'' +
                ", skuId=" + skuId +
                ", tradeId=" + tradeId +
                ", orderId=" + orderId +
                ", mark='" + mark + '\'' +
                ", topicId=" + topicId +
                ", topicCode='" + topicCode + '\'' +
                ", leaveUserJson='" + leaveUserJson + '\'' +
                ", inviteId=" + inviteId +
                ", userId=" + userId +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every id is a primitive long, so one that was never set travels as 0 and comes back as
        // 0, and a receiver cannot tell a missing id from a real zero.
        dest.writeInt(this.type);
        // content, sku, mark, topicCode and leaveUserJson go through writeString, which also
        // carries null, so unset strings stay null after reading.
        dest.writeString(this.content);
        dest.writeString(this.sku);
        dest.writeLong(this.skuId);
        dest.writeLong(this.tradeId);
        dest.writeLong(this.orderId);
        dest.writeString(this.mark);
        dest.writeLong(this.topicId);
        dest.writeString(this.topicCode);
        // leaveUserJson is passed on as an opaque string; nothing here parses it, so its structure
        // is up to the code that writes and reads it.
        dest.writeString(this.leaveUserJson);
        dest.writeLong(this.inviteId);
        dest.writeLong(this.userId);
    }

    /**
     * All numbers start at 0 and all strings at null, for code that fills the fields afterwards.
     */
    public JPushMSG() {
    }

    /**
     * Reads the same sequence writeToParcel writes: an int, two strings, three longs, a string, a
     * long, two strings, then two longs. A new field must go at the same position in both methods,
     * or later values would be read from the wrong place.
     */
    protected JPushMSG(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
        this.sku = in.readString();
        this.skuId = in.readLong();
        this.tradeId = in.readLong();
        this.orderId = in.readLong();
        this.mark = in.readString();
        this.topicId = in.readLong();
        this.topicCode = in.readString();
        this.leaveUserJson = in.readString();
        this.inviteId = in.readLong();
        this.userId = in.readLong();
    }

    /**
     * Entry point the framework uses to recreate messages and typed arrays; newArray only
     * allocates and leaves every slot null.
     */
    public static final Creator<JPushMSG> CREATOR = new Creator<JPushMSG>() {
        @Override
        public JPushMSG createFromParcel(Parcel source) {
            return new JPushMSG(source);
        }

        @Override
        public JPushMSG[] newArray(int size) {
            return new JPushMSG[size];
        }
    };
}
