/*
 * Groups a comment with its article, an optional reply and an int type, and passes them between
 * components as a Parcelable. Each nested object goes through writeParcelable, which also records
 * null, so any of the three may be absent.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class MimeComment implements Parcelable {
    // 评论
    public ZhmComment comment;

    public int type;
    public Zhm article;
    public ZhmComment reply;

    public ZhmComment getComment() {
        return comment;
    }

    public void setComment(ZhmComment comment) {
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Zhm getArticle() {
        return article;
    }

    public void setArticle(Zhm article) {
        this.article = article;
    }

    public ZhmComment getReply() {
        return reply;
    }

    public void setReply(ZhmComment reply) {
        this.reply = reply;
    }

    @Override
    public String toString() {
        return "MimeComment{" +
                "comment=" + comment +
                ", type=" + type +
                ", article=" + article +
                ", reply=" + reply +
                '}';
    }

    public MimeComment() {
    }

    /**
     * Reads in write order: comment, type, article, reply. Each class loader lets the platform
     * find the nested type when it rebuilds it.
     */
    protected MimeComment(Parcel in) {
        comment = in.readParcelable(ZhmComment.class.getClassLoader());
        type = in.readInt();
        article = in.readParcelable(Zhm.class.getClassLoader());
        reply = in.readParcelable(ZhmComment.class.getClassLoader());
    }

    public static final Creator<MimeComment> CREATOR = new Creator<MimeComment>() {
        @Override
        public MimeComment createFromParcel(Parcel in) {
            return new MimeComment(in);
        }

        @Override
        public MimeComment[] newArray(int size) {
            return new MimeComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must match the Parcel constructor, or values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(comment, flags);
        dest.writeInt(type);
        dest.writeParcelable(article, flags);
        dest.writeParcelable(reply, flags);
    }
}
