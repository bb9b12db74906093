/*
 * Holds one notice entry about a comment as public fields, each also reachable through a plain
 * getter and setter. Objects move between Android components through a Parcel: writeToParcel runs
 * on the sending side, and the Parcel constructor, reached through CREATOR, runs on the receiving
 * side. Both must handle the same fields in the same order, because a Parcel carries no field
 * names. The nested objects shopSku, user, atUser, article and orderComment are written as nested
 * parcelables, so their own classes decide their layout, and any of them may be null.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class NoticeComment implements Parcelable {

    public int replyCount;
    public boolean isDelete;
    /**
     * Boxed so an absent id stays null; writeToParcel puts a presence byte in front of it so that
     * null survives the round trip, and the same holds for articleId and commentId.
     */
    public Long replyId;
    public String publishDate;
    public Long articleId;
    public Long commentId;
    public NoticeShopSku shopSku;
    public int type;
    public User user;
    public User atUser;
    public String content;
    public Zhm article;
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

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public NoticeShopSku getShopSku() {
        return shopSku;
    }

    public void setShopSku(NoticeShopSku shopSku) {
        this.shopSku = shopSku;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    @Override
    public String toString() {
        return "NoticeComment{" +
            "replyCount=" + replyCount +
            ", isDelete=" + isDelete +
            ", replyId=" + replyId +
            ", publishDate='" + publishDate + '\'' +
            ", articleId=" + articleId +
            ", commentId=" + commentId +
            ", shopSku=" + shopSku +
            ", type=" + type +
            ", user=" + user +
            ", atUser=" + atUser +
            ", content='" + content + '\'' +
            ", article=" + article +
            ", orderComment=" + orderComment +
            '}';
    }

    /**
     * Leaves every reference field null, both ints at 0 and isDelete false until setters or direct
     * field writes fill them in.
     */
    public NoticeComment() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is replyCount, isDelete, replyId, publishDate, articleId, commentId,
        // shopSku, type, user, atUser, content, article, orderComment, and the Parcel constructor
        // must read in exactly this order.
        dest.writeInt(this.replyCount);
        // The boolean goes out as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        // Nullable Long layout: a lone byte 0 for null, or byte 1 followed by the long, so replyId
        // 42 writes 1 then 42 and null writes only 0.
        if (this.replyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.replyId);
        }
        dest.writeString(this.publishDate);
        if (this.articleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.articleId);
        }
        if (this.commentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.commentId);
        }
        // writeParcelable records the nested object's class along with its data and also accepts
        // null, which is why the reader passes a class loader.
        dest.writeParcelable(this.shopSku, flags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.atUser, flags);
        dest.writeString(this.content);
        dest.writeParcelable(this.article, flags);
        dest.writeParcelable(this.orderComment, flags);
    }

    /**
     * Mirrors writeToParcel step by step; a field read out of order would shift every later read
     * and garble the rest of the object.
     */
    protected NoticeComment(Parcel in) {
        this.replyCount = in.readInt();
        this.isDelete = in.readByte() != 0;
        // A 0 presence byte restores null; any other byte means the long that follows is the
        // value.
        if (in.readByte() == 0) {
            this.replyId = null;
        } else {
            this.replyId = in.readLong();
        }
        this.publishDate = in.readString();
        if (in.readByte() == 0) {
            this.articleId = null;
        } else {
            this.articleId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.commentId = null;
        } else {
            this.commentId = in.readLong();
        }
        // Each class loader matches the declared field type so the nested object's CREATOR can be
        // found.
        this.shopSku = in.readParcelable(NoticeShopSku.class.getClassLoader());
        this.type = in.readInt();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.atUser = in.readParcelable(User.class.getClassLoader());
        this.content = in.readString();
        this.article = in.readParcelable(Zhm.class.getClassLoader());
        this.orderComment = in.readParcelable(Shaidan.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a Parcel and to allocate
     * typed arrays.
     */
    public static final Creator<NoticeComment> CREATOR = new Creator<NoticeComment>() {
        @Override
        public NoticeComment createFromParcel(Parcel source) {
            return new NoticeComment(source);
        }

        @Override
        public NoticeComment[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new NoticeComment[size];
        }
    };
}
