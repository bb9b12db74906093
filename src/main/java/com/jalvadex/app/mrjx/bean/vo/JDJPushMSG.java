/*
 * Holds a push message payload: a numeric type, display text, a target page with its parameters,
 * and ids that point at an item, brand, reply, comment, article, lottery or mapping to open.
 * Besides accessors there are three helpers: setClipBoard and isClipBoard set and test the source
 * marker kept in mark, and isArticle decides from type and page whether the message opens an
 * article-style page. Being Parcelable, it can travel between components. writeToParcel and the
 * Parcel constructor walk the same sequence and put a presence byte before each boxed number, so
 * null comes back as null rather than as 0.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.bean.enums.NotifyPage;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;

/**
 * 极光推送数据
 *
 */
public class JDJPushMSG implements Parcelable {

    /**
     * 消息类型
     */
    public int type;
    /**
     * 内容
     */
    public String content;

    /**
     * 跳转页面
     */
    public String page;

    /**
     * 跳转参数
     */
    public String cids;

    /**
     * 模式
     */
    public String level;

    /**
     * 分类
     */
    public String cid;

    /**
     * 跳转Sku
     */
    public long skuId;

    /**
     * 跳转商品id
     */
    public String itemId;

    /**
     * 跳转sign
     */
    public String sku;

    /**
     * 来源标记
     */
    public String mark;

    /**
     * 品牌id
     */
    public long brandId;

    /**
     * 跳转url
     */
    public String url;
    /**
     * 回复ID
     */
    public Long replyId;

    /**
     * 评论ID
     */
    public Long commentId;

    /**
     * 文章ID
     */
    public Long articleId;

    /**
     * 大抽奖
     */
    public long lotteryId;


    /**
     * 日历审核状态
     */
    public Integer auditStatus;

    /**
     * 商品id
     */
    public Long mappingId;
    /**
     * 淘宝商品签名
     */
    public String tbItemSign;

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

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCids() {
        return cids;
    }

    public void setCids(String cids) {
        this.cids = cids;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getMappingId() {
        return mappingId;
    }

    public void setMappingId(Long mappingId) {
        this.mappingId = mappingId;
    }

    /**
     * Stores the CLIPBOARD source value in mark, overwriting any earlier mark; isClipBoard tests
     * for exactly that value.
     */
    public void setClipBoard() {
        this.mark = SourceCodeEnum.CLIPBOARD.value();
    }

    /**
     * TextUtils.equals accepts null on either side, so a message whose mark was never set does not
     * throw here.
     */
    public boolean isClipBoard() {
        return  TextUtils.equals(SourceCodeEnum.CLIPBOARD.value(), this.mark);
    }

    /**
     * 是否是招惠猫消息
     */
    public boolean isArticle() {
        // Both parts must hold: type must equal the active notify type, and page must equal either
        // the zhm or the article page value. For example, an active type with the article page
        // gives true, while the same page with any other type gives false.
        return  this.type == NotifyType.active.getValue()
                && (TextUtils.equals(this.page, NotifyPage.zhm.getValue()) || TextUtils.equals(this.page, NotifyPage.article.getValue()));
    }

    @Override
    public String toString() {
        return "JDJPushMSG{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", page='" + page + '\'' +
                ", cids='" + cids + '\'' +
                ", level='" + level + '\'' +
                ", cid='" + cid + '\'' +
                ", skuId=" + skuId +
                ", itemId=" + itemId +
                ", sku='" + sku + '\'' +
                ", mark='" + mark + '\'' +
                ", brandId=" + brandId +
                ", url='" + url + '\'' +
                ", replyId=" + replyId +
                ", commentId=" + commentId +
                ", articleId=" + articleId +
                ", lotteryId=" + lotteryId +
                ", auditStatus=" + auditStatus +
                ", mappingId=" + mappingId +
                '}';
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order written here is the wire format: type, content, page, cids, level, cid, skuId,
     * itemId, sku, mark, brandId, url, replyId, commentId, articleId, lotteryId, auditStatus,
     * mappingId, tbItemSign. A new field must go at the same position in both this method and the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive fields are written unconditionally, so skuId, brandId and lotteryId arrive as
        // 0 when never set, and a receiver cannot tell unset from zero.
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.page);
        dest.writeString(this.cids);
        dest.writeString(this.level);
        dest.writeString(this.cid);
        dest.writeLong(this.skuId);
        dest.writeString(this.itemId);
        dest.writeString(this.sku);
        dest.writeString(this.mark);
        dest.writeLong(this.brandId);
        dest.writeString(this.url);
        // Each boxed Long, and auditStatus, gets a presence byte first: 0 alone for null, or 1
        // followed by the value. The null check has to come first because writeLong would unbox a
        // null and throw a NullPointerException.
        if (this.replyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.replyId);
        }
        if (this.commentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.commentId);
        }
        if (this.articleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.articleId);
        }
        // lotteryId is a primitive long, so it sits between the flagged fields with no presence
        // byte of its own.
        dest.writeLong(this.lotteryId);
        if (this.auditStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.auditStatus);
        }
        if (this.mappingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.mappingId);
        }
        // tbItemSign closes the stream; writeString accepts null, so an unset signature is carried
        // as null.
        dest.writeString(this.tbItemSign);
    }

    /**
     * Leaves the boxed ids null and the primitive ids 0, for code that fills the fields one at a
     * time.
     */
    public JDJPushMSG() {
    }

    /**
     * Mirrors writeToParcel step for step. The Parcel is a plain sequence with no field names, so
     * one read out of place shifts every later value into the wrong field.
     */
    protected JDJPushMSG(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
        this.page = in.readString();
        this.cids = in.readString();
        this.level = in.readString();
        this.cid = in.readString();
        this.skuId = in.readLong();
        this.itemId = in.readString();
        this.sku = in.readString();
        this.mark = in.readString();
        this.brandId = in.readLong();
        this.url = in.readString();
        // Each presence byte decides whether a value follows: 0 leaves the field null and reads
        // nothing more for it, while any other value means the next long is the id.
        if (in.readByte() == 0) {
            this.replyId = null;
        } else {
            this.replyId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.commentId = null;
        } else {
            this.commentId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.articleId = null;
        } else {
            this.articleId = in.readLong();
        }
        this.lotteryId = in.readLong();
        // auditStatus is the only flagged field stored as an int, so readInt here has to match
        // writeInt on the writing side.
        if (in.readByte() == 0) {
            this.auditStatus = null;
        } else {
            this.auditStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.mappingId = null;
        } else {
            this.mappingId = in.readLong();
        }
        this.tbItemSign = in.readString();
    }

    /**
     * The framework uses this static factory to rebuild messages from a Parcel, for example when
     * one is read out of an Intent extra.
     */
    public static final Creator<JDJPushMSG> CREATOR = new Creator<JDJPushMSG>() {
        @Override
        public JDJPushMSG createFromParcel(Parcel source) {
            return new JDJPushMSG(source);
        }

        @Override
        public JDJPushMSG[] newArray(int size) {
            return new JDJPushMSG[size];
        }
    };
}
