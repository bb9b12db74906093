/*
 * Holds one feed entry that carries either an article or a comment, with type set to 1 or 2 by the
 * matching create factory. The id checks compare entries by article id or comment mapping id using
 * long values, so two separate Long objects with the same value still match. The entry moves
 * between Android components as a Parcelable, and writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZhmGroup implements Parcelable {

    public int type;
    public Zhm article;
    public Shaidan comment;
    public List<TagKeyword> topic;
    public List<TagKeyword> featuredTag;
    public int lineCount;
    public String publishDate;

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

    public List<TagKeyword> getTopic() {
        return topic;
    }

    public void setTopic(List<TagKeyword> topic) {
        this.topic = topic;
    }

    public List<TagKeyword> getFeaturedTag() {
        return featuredTag;
    }

    public void setFeaturedTag(List<TagKeyword> featuredTag) {
        this.featuredTag = featuredTag;
    }

    /**
     * Returns the first tag in the article's topicTag list, or null when there is no article, no
     * list or an empty list; the topic field is not consulted.
     */
    public TagKeyword topic() {
        if (article != null && article.topicTag != null && article.topicTag.size() > 0) {
            return article.topicTag.get(0);
        }
        return null;
    }

    @Override
    public String toString() {
        return "ZhmGroup{" +
                "type=" + type +
                ", article=" + article +
                ", comment=" + comment +
                ", topic=" + topic +
                ", featuredTag=" + featuredTag +
                '}';
    }

    /**
     * Returns null for a null article rather than an empty group, so callers must check the
     * result.
     */
    public static ZhmGroup create(Zhm article) {
        if (article == null) return null;
        ZhmGroup g = new ZhmGroup();
        g.setType(1);
        g.setArticle(article);

        return g;
    }

    public static ZhmGroup create(Shaidan comment) {
        if (comment == null) return null;
        ZhmGroup g = new ZhmGroup();
        g.setType(2);
        g.setComment(comment);

        return g;
    }

    /**
     * Article ids are tried first and comment mapping ids second. An id of zero or less on the
     * argument never matches, so two entries whose article ids are both 0 fall through to the
     * comment check. Example: article ids 7 and 7 give true; article ids 7 and 8 with comment ids
     * 3 and 3 also give true.
     */
    public boolean isEqualsId(ZhmGroup g) {
        if (g != null) {
            if (g.article != null && g.article.getArticleId() != null && article != null && article.getArticleId() != null) {
                if (g.article.getArticleId() > 0 && g.article.getArticleId().longValue() == article.getArticleId().longValue()) {
                    return true;
                }
            }
            if (g.comment != null && g.comment.getMappingCommentId() != null && comment != null && comment.getMappingCommentId() != null) {
                if (g.comment.getMappingCommentId() > 0 && g.comment.getMappingCommentId().longValue() == comment.getMappingCommentId().longValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the same article test as isEqualsId without the comment fallback, so comment-only
     * entries never match.
     */
    public boolean isEqualsArticleId(ZhmGroup g) {

        if (g != null) {
            if (g.article != null && g.article.getArticleId() != null && article != null && article.getArticleId() != null) {
                if (g.article.getArticleId() > 0 && g.article.getArticleId().longValue() == article.getArticleId().longValue()) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * True if the group's article id, or for a group without an article its comment's mapping
     * comment id, equals id. A null group or id never matches.
     */
    public static boolean isOfId(ZhmGroup zhmGroup, Long id) {
        if (zhmGroup == null || id == null) {
            return false;
        }
        // Unlike the other checks, zero is not rejected here, so id 0 matches an article id of 0.
        // Long.equals gives false when the stored id is null.
        if (zhmGroup.article != null) {
            return id.equals(zhmGroup.article.articleId);
        } else if (zhmGroup.comment != null) {
            return id.equals(zhmGroup.comment.mappingCommentId);
        }
        return false;
    }

    /**
     * Compares only against this group's own comment; a group without a comment, or mapping ids of
     * zero or less, give false.
     */
    public boolean isEqualsCommentId(Shaidan comment) {
        if (comment != null) {
            if (comment != null && comment.getMappingCommentId() != null && this.comment != null && this.comment.getMappingCommentId() != null) {
                if (comment.getMappingCommentId() > 0 && comment.getMappingCommentId().longValue() == this.comment.getMappingCommentId().longValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    public ZhmGroup() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. featuredTag, lineCount and
     * publishDate are not read, so they keep their defaults in the rebuilt object.
     */
    protected ZhmGroup(Parcel in) {
        this.type = in.readInt();
        this.article = in.readParcelable(Zhm.class.getClassLoader());
        this.comment = in.readParcelable(Shaidan.class.getClassLoader());
        this.topic = in.createTypedArrayList(TagKeyword.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type is written first and the topic list last; any new field has to go in the same place
        // in the Parcel constructor.
        dest.writeInt(this.type);
        dest.writeParcelable(this.article, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeTypedList(this.topic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZhmGroup> CREATOR = new Creator<ZhmGroup>() {
        @Override
        public ZhmGroup createFromParcel(Parcel source) {
            return new ZhmGroup(source);
        }

        @Override
        public ZhmGroup[] newArray(int size) {
            return new ZhmGroup[size];
        }
    };
}
