/*
 * Describes one chat topic (its id and code, title, icon, creation date, two member counts and
 * flags for states such as subscription, forbidding and system status) and passes it between
 * Android components as a Parcelable. Every field is public and also has getters and setters; each
 * of the five flags has two accessor pairs, isX/setX and getIsX/setIsX, that read and write the
 * same field. writeToParcel and the Parcel constructor must keep the same field sequence.
 */
package com.jalvadex.app.mrjx.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class Topic implements Parcelable {

    /**
     * 群组编号id
     */
    public String topicCode;
    /**
     * Text field kept apart from the boolean isSubscribe; setSubscribe is overloaded, the String
     * version writing this field and the boolean version writing isSubscribe, so the argument type
     * decides which one changes.
     */
    public String subscribe;
    /**
     * 群组id
     */
    public long id;
    /**
     * Each boolean flag here is parceled as a single byte, 1 for true and 0 for false, and read
     * back as true for any non-zero byte.
     */
    public boolean isWYMode;
    public boolean isActive;
    /**
     * 当前用户是否订阅
     */
    public boolean isSubscribe;
    /**
     * 是否禁用
     */
    public boolean isForbid;
    /**
     * 是否系统
     */
    public boolean isSystem;
    /**
     * 订阅人数
     */
    public int attendanceTotal;
    /**
     * 群组图标
     */
    public String topicIcon;
    /**
     * 群组标题
     */
    public String title;
    /**
     * Stored and parceled separately from attendanceTotal; nothing in this class keeps the two
     * counts in step.
     */
    public int attendance;
    public String createDate;

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getSubscribe() {
        return subscribe;
    }

    /**
     * A boolean argument selects the other overload below, which sets isSubscribe instead of this
     * field.
     */
    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isWYMode() {
        return isWYMode;
    }

    public void setWYMode(boolean WYMode) {
        isWYMode = WYMode;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public boolean isForbid() {
        return isForbid;
    }

    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    public int getAttendanceTotal() {
        return attendanceTotal;
    }

    public void setAttendanceTotal(int attendanceTotal) {
        this.attendanceTotal = attendanceTotal;
    }

    public String getTopicIcon() {
        return topicIcon;
    }

    public void setTopicIcon(String topicIcon) {
        this.topicIcon = topicIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null text field prints as null without quotes
        // and an empty one as two quotes, which tells the two apart in logs.
        return "Topic{" +
                "topicCode='" + topicCode + '\'' +
                ", subscribe='" + subscribe + '\'' +
                ", id=" + id +
                ", isWYMode=" + isWYMode +
                ", isActive=" + isActive +
                ", isSubscribe=" + isSubscribe +
                ", isForbid=" + isForbid +
                ", isSystem=" + isSystem +
                ", attendanceTotal=" + attendanceTotal +
                ", topicIcon='" + topicIcon + '\'' +
                ", title='" + title + '\'' +
                ", attendance=" + attendance +
                ", createDate='" + createDate + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicCode);
        dest.writeString(this.subscribe);
        dest.writeLong(this.id);
        dest.writeByte(this.isWYMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubscribe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSystem ? (byte) 1 : (byte) 0);
        dest.writeInt(this.attendanceTotal);
        dest.writeString(this.topicIcon);
        dest.writeString(this.title);
        dest.writeInt(this.attendance);
        dest.writeString(this.createDate);
    }

    /**
     * Reads the same field as isWYMode(), so a change through either accessor pair shows up in
     * both.
     */
    public boolean getIsWYMode() {
        return this.isWYMode;
    }

    public void setIsWYMode(boolean isWYMode) {
        this.isWYMode = isWYMode;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsSubscribe() {
        return this.isSubscribe;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public boolean getIsForbid() {
        return this.isForbid;
    }

    public void setIsForbid(boolean isForbid) {
        this.isForbid = isForbid;
    }

    public boolean getIsSystem() {
        return this.isSystem;
    }

    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    /**
     * Leaves id and counts at 0, flags false and strings null until set.
     */
    public Topic() {
    }

    /**
     * Mirrors writeToParcel read for read; for instance, the third read is readLong for id because
     * the third write was writeLong, and any shift here would push string bytes into numeric
     * fields.
     */
    protected Topic(Parcel in) {
        this.topicCode = in.readString();
        this.subscribe = in.readString();
        this.id = in.readLong();
        this.isWYMode = in.readByte() != 0;
        this.isActive = in.readByte() != 0;
        this.isSubscribe = in.readByte() != 0;
        this.isForbid = in.readByte() != 0;
        this.isSystem = in.readByte() != 0;
        this.attendanceTotal = in.readInt();
        this.topicIcon = in.readString();
        this.title = in.readString();
        this.attendance = in.readInt();
        this.createDate = in.readString();
    }

    /**
     * Android finds this static field by name to turn a Parcel back into a Topic.
     */
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
