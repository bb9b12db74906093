package com.jalvadex.app.mrjx.bean.chat.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group topic (chat group): its id, title, icon, description and mode switches.
 */
public class GTopic implements Parcelable {

    public long id;
    public String topicCode;
    public String title;
    public String topicIcon;
    public String description;
    public boolean isWYMode;
    public boolean isForbid;
    public int attendanceTotal;

    public GTopic() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicIcon() {
        return topicIcon;
    }

    public void setTopicIcon(String topicIcon) {
        this.topicIcon = topicIcon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isWYMode() {
        return isWYMode;
    }

    public void setWYMode(boolean isWYMode) {
        this.isWYMode = isWYMode;
    }

    public boolean isForbid() {
        return isForbid;
    }

    public void setForbid(boolean isForbid) {
        this.isForbid = isForbid;
    }

    public int getAttendanceTotal() {
        return attendanceTotal;
    }

    public void setAttendanceTotal(int attendanceTotal) {
        this.attendanceTotal = attendanceTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.topicCode);
        dest.writeString(this.title);
        dest.writeString(this.topicIcon);
        dest.writeString(this.description);
        dest.writeByte(this.isWYMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.attendanceTotal);
    }

    protected GTopic(Parcel in) {
        this.id = in.readLong();
        this.topicCode = in.readString();
        this.title = in.readString();
        this.topicIcon = in.readString();
        this.description = in.readString();
        this.isWYMode = in.readByte() != 0;
        this.isForbid = in.readByte() != 0;
        this.attendanceTotal = in.readInt();
    }

    public static final Parcelable.Creator<GTopic> CREATOR = new Parcelable.Creator<GTopic>() {
        @Override
        public GTopic createFromParcel(Parcel source) {
            return new GTopic(source);
        }

        @Override
        public GTopic[] newArray(int size) {
            return new GTopic[size];
        }
    };
}
