/*
 * Carries one recommendation entry that may hold an article, comment, topic, featuredTag list,
 * style, superSku, rank, skuList, uTry preview and banners, together with a timestamp. isEquals
 * treats two entries as the same when any one kind of sub-object is present in both and matches by
 * that type's own comparison. publishDate() lazily turns the timestamp into display text and
 * caches it. All fourteen fields are written to and read from a Parcel in one fixed order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

/**
 * 推荐接口
 */
public class JTRecom implements Parcelable {

    /**
     * Parcelled and printed by toString. No method in this class branches on it.
     */
    public int type;
    public Zhm article;
    public Shaidan comment;
    public TagKeyword topic;
    public List<TagKeyword> featuredTag;
    public ListMenu style;
    public SuperSku superSku;
    public ZtcPreview rank;
    public List<Goods> skuList;
    public ZtcPreview uTry;
    /**
     * Source for publishDate() whenever publishDate is null or empty. It is passed to
     * TimeUtil.lightTime.
     */
    public long timestamp;
    /**
     * Cached display text. Once publishDate() fills it, it is parcelled with the rest, so the
     * unparcelled copy does not recompute it.
     */
    public String publishDate;
    public List<Banner> banners;
    /**
     * Parcelled and restored, but not read by any method of this class.
     */
    public int lineCount;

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

    public Shaidan getComment() {
        return comment;
    }

    public void setComment(Shaidan comment) {
        this.comment = comment;
    }

    public TagKeyword getTopic() {
        return topic;
    }

    public void setTopic(TagKeyword topic) {
        this.topic = topic;
    }

    public List<TagKeyword> getFeaturedTag() {
        return featuredTag;
    }

    public void setFeaturedTag(List<TagKeyword> featuredTag) {
        this.featuredTag = featuredTag;
    }

    public ListMenu getStyle() {
        return style;
    }

    public void setStyle(ListMenu style) {
        this.style = style;
    }

    public SuperSku getSuperSku() {
        return superSku;
    }

    public void setSuperSku(SuperSku superSku) {
        this.superSku = superSku;
    }

    public ZtcPreview getRank() {
        return rank;
    }

    public void setRank(ZtcPreview rank) {
        this.rank = rank;
    }

    public List<Goods> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<Goods> skuList) {
        this.skuList = skuList;
    }

    public ZtcPreview getuTry() {
        return uTry;
    }

    public void setuTry(ZtcPreview uTry) {
        this.uTry = uTry;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * publishDate, banners and lineCount are not included in this text.
     */
    @Override
    public String toString() {
        return "JTRecom{" +
                "type=" + type +
                ", article=" + article +
                ", comment=" + comment +
                ", topic=" + topic +
                ", featuredTag=" + featuredTag +
                ", style=" + style +
                ", superSku=" + superSku +
                ", rank=" + rank +
                ", skuList=" + skuList +
                ", uTry=" + uTry +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Checks article, comment, topic, superSku, rank and uTry in turn, and returns true at the
     * first pair where both sides are non-null and equal by that type's isEquals (isSame for
     * topic). A pair with one null side is skipped rather than counted as a mismatch, so entries
     * that share no sub-object kind are never equal. type, style, featuredTag, skuList, banners
     * and timestamp are not compared. Example: A has article X and rank R1, and B has article X
     * and rank R2; the result is true at the article step, and rank is never looked at.
     */
    public boolean isEquals(JTRecom target) {
        if(target==null){
            return false;
        }
        if (target.article != null && article != null) {
            if (article.isEquals(target.article)) {
                return true;
            }
        }
        if (comment != null && target.comment != null) {
            if (comment.isEquals(target.comment)) {
                return true;
            }
        }
        if (topic != null && target.topic != null) {
            if (topic.isSame(target.topic)) {
                return true;
            }
        }
        if (superSku != null && target.superSku != null) {
            if (superSku.isEquals(target.superSku)) {
                return true;
            }
        }
        if (rank != null && target.rank != null) {
            if (rank.isEquals(target.rank)) {
                return true;
            }
        }
        if (uTry != null && target.uTry != null) {
            if (uTry.isEquals(target.uTry)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Derives the text only when publishDate is null or empty, so the first call fixes it. A later
     * change to timestamp is not reflected until publishDate is cleared.
     */
    public String publishDate() {
        if(TextUtils.isEmpty(publishDate)){
            publishDate = TimeUtil.lightTime(timestamp);
        }
        return publishDate;
    }

    public JTRecom() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor. Nested objects go through
        // writeParcelable and lists through writeTypedList, which the reader undoes with
        // readParcelable and createTypedArrayList using each element type's CREATOR.
        dest.writeInt(this.type);
        dest.writeParcelable(this.article, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.topic, flags);
        dest.writeTypedList(this.featuredTag);
        dest.writeParcelable(this.style, flags);
        dest.writeParcelable(this.superSku, flags);
        dest.writeParcelable(this.rank, flags);
        dest.writeTypedList(this.skuList);
        dest.writeParcelable(this.uTry, flags);
        dest.writeLong(this.timestamp);
        dest.writeString(this.publishDate);
        dest.writeTypedList(this.banners);
        dest.writeInt(this.lineCount);
    }

    protected JTRecom(Parcel in) {
        this.type = in.readInt();
        // Each nested object is read with its own class's loader so the Parcel can instantiate it.
        // A null written on the other side comes back as null.
        this.article = in.readParcelable(Zhm.class.getClassLoader());
        this.comment = in.readParcelable(Shaidan.class.getClassLoader());
        this.topic = in.readParcelable(TagKeyword.class.getClassLoader());
        this.featuredTag = in.createTypedArrayList(TagKeyword.CREATOR);
        this.style = in.readParcelable(ListMenu.class.getClassLoader());
        this.superSku = in.readParcelable(SuperSku.class.getClassLoader());
        this.rank = in.readParcelable(ZtcPreview.class.getClassLoader());
        this.skuList = in.createTypedArrayList(Goods.CREATOR);
        this.uTry = in.readParcelable(ZtcPreview.class.getClassLoader());
        this.timestamp = in.readLong();
        this.publishDate = in.readString();
        this.banners = in.createTypedArrayList(Banner.CREATOR);
        this.lineCount = in.readInt();
    }

    public static final Creator<JTRecom> CREATOR = new Creator<JTRecom>() {
        @Override
        public JTRecom createFromParcel(Parcel source) {
            return new JTRecom(source);
        }

        @Override
        public JTRecom[] newArray(int size) {
            return new JTRecom[size];
        }
    };
}
