/*
 * Holds one notice entry about a reply: its id, count, date, text and delete flag, plus the
 * comment it belongs to, the two users and an orderComment. Like the comment notice, it crosses
 * Android components as a Parcel. writeToParcel emits the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The nested objects are
 * written as nested parcelables and may be null.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class NoticeReply implements Parcelable {

    public int replyCount;
    public boolean isDelete;
    /**
     * Boxed so that null is possible; the parcel code writes a presence byte in front of it.
     */
    public Long replyId;
    public String publishDate;
    public ZhmComment comment;
    public User user;
    public User atUser;
    public String content;
    public Shaidan orderComment;

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public ZhmComment getComment() {
        return comment;
    }

    public void setComment(ZhmComment comment) {
        this.comment = comment;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getAtUser() {
        return atUser;
    }

    public void setAtUser(User atUser) {
        this.atUser = atUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Shaidan getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(Shaidan orderComment) {
        this.orderComment = orderComment;
    }

    @Override
    public String toString() {
        return "NoticeReply{" +
            "replyCount=" + replyCount +
            ", isDelete=" + isDelete +
            ", replyId=" + replyId +
            ", publishDate='" + publishDate + '\'' +
            ", comment=" + comment +
            ", user=" + user +
            ", atUser=" + atUser +
            ", content='" + content + '\'' +
            ", orderComment=" + orderComment +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is replyCount, isDelete, replyId, publishDate, comment, user, atUser, content,
        // orderComment; any change here must be made in the Parcel constructor too.
        dest.writeInt(this.replyCount);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        // A null replyId writes just byte 0; a value such as 7 writes byte 1 followed by 7.
        if (this.replyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.replyId);
        }
        dest.writeString(this.publishDate);
        // Each nested object, or null, is written with its class so the reader can rebuild it.
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.atUser, flags);
        dest.writeString(this.content);
        dest.writeParcelable(this.orderComment, flags);
    }

    /**
     * Leaves every reference field null, replyCount 0 and isDelete false.
     */
    public NoticeReply() {
    }

    /**
     * Any field added to writeToParcel must be read here at the same position, or every later read
     * shifts.
     */
    protected NoticeReply(Parcel in) {
        this.replyCount = in.readInt();
        this.isDelete = in.readByte() != 0;
        if (in.readByte() == 0) {
            this.replyId = null;
        } else {
            this.replyId = in.readLong();
        }
        this.publishDate = in.readString();
        // The class loaders match the declared field types so each nested parcelable can be
        // rebuilt.
        this.comment = in.readParcelable(ZhmComment.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.atUser = in.readParcelable(User.class.getClassLoader());
        this.content = in.readString();
        this.orderComment = in.readParcelable(Shaidan.class.getClassLoader());
    }

    public static final Creator<NoticeReply> CREATOR = new Creator<NoticeReply>() {
        @Override
        public NoticeReply createFromParcel(Parcel source) {
            return new NoticeReply(source);
        }

        @Override
        public NoticeReply[] newArray(int size) {
            return new NoticeReply[size];
        }
    };
}
