package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

import java.util.List;

/**
 * A comment on an article, a shaidan or goods, or a reply under one (replyId set; atUser is the
 * user replied to). reply holds the first replies, replyCount all of them; isExpanded is the
 * list state of the replies (not sent by the server).
 */
public class ZhmComment implements Parcelable {

    public Long commentId;
    public Long replyId;
    public String content;
    public String publishDate;
    public User user;
    public User atUser;
    public List<ZhmComment> reply;
    public int replyCount;
    public int likeCount;
    public boolean isLike;
    public boolean isDelete;
    public Zhm article;
    public Shaidan orderComment;
    public boolean isExpanded;

    public ZhmComment() {
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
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

    public List<ZhmComment> getReply() {
        return reply;
    }

    public void setReply(List<ZhmComment> reply) {
        this.reply = reply;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public Zhm getArticle() {
        return article;
    }

    public void setArticle(Zhm article) {
        this.article = article;
    }

    public Shaidan getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(Shaidan orderComment) {
        this.orderComment = orderComment;
    }

    public boolean getLike() {
        return isLike;
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * True when id names this comment.
     */
    public boolean isEqual(Long id) {
        return id != null && commentId != null && commentId.longValue() == id.longValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.commentId);
        dest.writeValue(this.replyId);
        dest.writeString(this.content);
        dest.writeString(this.publishDate);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.atUser, flags);
        dest.writeTypedList(this.reply);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.likeCount);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.article, flags);
        dest.writeParcelable(this.orderComment, flags);
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
    }

    protected ZhmComment(Parcel in) {
        this.commentId = (Long) in.readValue(Long.class.getClassLoader());
        this.replyId = (Long) in.readValue(Long.class.getClassLoader());
        this.content = in.readString();
        this.publishDate = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.atUser = in.readParcelable(User.class.getClassLoader());
        this.reply = in.createTypedArrayList(ZhmComment.CREATOR);
        this.replyCount = in.readInt();
        this.likeCount = in.readInt();
        this.isLike = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.article = in.readParcelable(Zhm.class.getClassLoader());
        this.orderComment = in.readParcelable(Shaidan.class.getClassLoader());
        this.isExpanded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ZhmComment> CREATOR = new Parcelable.Creator<ZhmComment>() {
        @Override
        public ZhmComment createFromParcel(Parcel source) {
            return new ZhmComment(source);
        }

        @Override
        public ZhmComment[] newArray(int size) {
            return new ZhmComment[size];
        }
    };
}
