package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;

import java.util.List;

/**
 * An article of the content feeds: a plain article, a recommendation ("值得买") or a shaidan
 * (type, see ArticleEnum), with its author, pictures, body items, comments, tags and the goods it
 * recommends (sku JD, tbItem Taobao, pddGoods PDD) at a quoted price.
 */
public class Zhm implements Parcelable {

    public Long articleId;
    public int type;
    public String title;
    public String content;
    public String recommendContent;
    public String publishDate;
    public Long userId;
    public User user;
    public String coverImage;
    public ImageProp coverImageProp;
    public List<String> images;
    public List<ArticleItem> item;
    public int itemTotal;
    public List<ZhmComment> comment;
    public int commentCount;
    public boolean isLike;
    public int likeCount;
    public List<TagKeyword> topicTag;
    public List<TagKeyword> keywordTag;
    public Goods sku;
    public TBGoods tbItem;
    public PDDGoods pddGoods;
    public Long skuId;
    public Long tbItemId;
    public int goodsPlatform;
    public int goodsPurity;
    public int buyCount;
    public double payAmount;
    public double perAmount;

    public Zhm() {
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public ImageProp getCoverImageProp() {
        return coverImageProp;
    }

    public void setCoverImageProp(ImageProp coverImageProp) {
        this.coverImageProp = coverImageProp;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ArticleItem> getItem() {
        return item;
    }

    public void setItem(List<ArticleItem> item) {
        this.item = item;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public List<ZhmComment> getComment() {
        return comment;
    }

    public void setComment(List<ZhmComment> comment) {
        this.comment = comment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public List<TagKeyword> getTopicTag() {
        return topicTag;
    }

    public void setTopicTag(List<TagKeyword> topicTag) {
        this.topicTag = topicTag;
    }

    public List<TagKeyword> getKeywordTag() {
        return keywordTag;
    }

    public void setKeywordTag(List<TagKeyword> keywordTag) {
        this.keywordTag = keywordTag;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public TBGoods getTbItem() {
        return tbItem;
    }

    public void setTbItem(TBGoods tbItem) {
        this.tbItem = tbItem;
    }

    public PDDGoods getPddGoods() {
        return pddGoods;
    }

    public void setPddGoods(PDDGoods pddGoods) {
        this.pddGoods = pddGoods;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getTbItemId() {
        return tbItemId;
    }

    public void setTbItemId(Long tbItemId) {
        this.tbItemId = tbItemId;
    }

    public int getGoodsPlatform() {
        return goodsPlatform;
    }

    public void setGoodsPlatform(int goodsPlatform) {
        this.goodsPlatform = goodsPlatform;
    }

    public int getGoodsPurity() {
        return goodsPurity;
    }

    public void setGoodsPurity(int goodsPurity) {
        this.goodsPurity = goodsPurity;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getPerAmount() {
        return perAmount;
    }

    public void setPerAmount(double perAmount) {
        this.perAmount = perAmount;
    }

    public boolean getLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String id() {
        return articleId != null ? String.valueOf(articleId) : null;
    }

    public boolean isArticle() {
        return type == ArticleEnum.ARTICLE.value();
    }

    public boolean isZhm() {
        return type == ArticleEnum.ZHM.value();
    }

    public boolean isShaidan() {
        return type == ArticleEnum.SHAIDAN.value();
    }

    /**
     * Same article: both ids set and equal.
     */
    public boolean isEquals(Zhm zhm) {
        return zhm != null && articleId != null && zhm.articleId != null
                && articleId.longValue() == zhm.articleId.longValue();
    }

    /**
     * True when the article carries no goods of any platform.
     */
    public boolean isNoSku() {
        return sku == null && tbItem == null && pddGoods == null;
    }

    /**
     * The author, who is credited when a reader buys through the article.
     */
    public Long pUserId() {
        return user != null && user.userId != null ? user.userId : userId;
    }

    /**
     * Cover image, else the first picture, else the goods image; null when there is none.
     */
    public String img() {
        if (!TextUtils.isEmpty(coverImage)) {
            return coverImage;
        }
        if (images != null && images.size() > 0 && !TextUtils.isEmpty(images.get(0))) {
            return images.get(0);
        }
        return skuImg();
    }

    /**
     * Image for a share card: the goods image, else img().
     */
    public String shareImg() {
        String img = skuImg();
        return !TextUtils.isEmpty(img) ? img : img();
    }

    private String skuImg() {
        if (sku != null) {
            return sku.shareImg();
        } else if (tbItem != null) {
            return tbItem.img();
        } else if (pddGoods != null) {
            return pddGoods.img();
        }
        return null;
    }

    public int imgSize() {
        return images != null ? images.size() : 0;
    }

    public String skuTitle() {
        if (sku != null) {
            return sku.title();
        } else if (tbItem != null) {
            return tbItem.title;
        } else if (pddGoods != null) {
            return pddGoods.title();
        }
        return null;
    }

    /**
     * First text of the article body, else the recommendation, else the content.
     */
    public String desc() {
        if (item != null) {
            for (ArticleItem articleItem : item) {
                if (articleItem != null && articleItem.itemType == ArticleItemEnum.TXT.value()
                        && !TextUtils.isEmpty(articleItem.content)) {
                    return articleItem.content;
                }
            }
        }
        return !TextUtils.isEmpty(recommendContent) ? recommendContent : content;
    }

    /**
     * The price the article quotes: per piece when several are bought (perAmount), else payAmount.
     */
    public double payPrice() {
        return perAmount > 0 ? perAmount : payAmount;
    }

    public double originPrice() {
        if (sku != null) {
            return sku.originPrice;
        } else if (tbItem != null) {
            return tbItem.originPrice;
        } else if (pddGoods != null) {
            return pddGoods.originPrice();
        }
        return 0;
    }

    public boolean hasOprice() {
        return originPrice() > payPrice();
    }

    public double estimatePoint() {
        if (sku != null) {
            return sku.estimatePoint;
        } else if (tbItem != null) {
            return tbItem.estimatePoint;
        } else if (pddGoods != null) {
            return pddGoods.estimatePoint();
        }
        return 0;
    }

    /**
     * What the quoted price saves against the original price; null when nothing.
     */
    public String saveMoneyStr() {
        double save = originPrice() - payPrice();
        return payPrice() > 0 && save > 0 ? NumFormatUtils.pointUP(2, save) : null;
    }

    /**
     * Platform of the goods; "京东" when there is no Taobao or PDD goods.
     */
    public String plateName() {
        if (tbItem != null) {
            return tbItem.plateName();
        } else if (pddGoods != null) {
            return pddGoods.plateName();
        }
        return "京东";
    }

    /**
     * Shows the goods' platform mark, or hides the view when the article has no goods.
     */
    public void plateName(MarkView markView) {
        if (markView == null) {
            return;
        }
        if (sku != null) {
            markView.init(sku);
        } else if (tbItem != null || pddGoods != null) {
            markView.initTB(plateName());
        } else {
            ViewUtils.visibleStatus(markView, View.GONE);
            return;
        }
        ViewUtils.visibleStatus(markView, View.VISIBLE);
    }

    /**
     * Platform label put before the goods title (JD tells own sale and seckill); null without goods.
     */
    public String plateNameSku() {
        if (sku != null) {
            if (sku.isJdSale()) {
                return sku.isSeckill() ? "自营秒杀中" : "京东自营";
            }
            return sku.isSeckill() ? "京东秒杀中" : "京东";
        } else if (tbItem != null) {
            return tbItem.plateName();
        } else if (pddGoods != null) {
            return pddGoods.plateName();
        }
        return null;
    }

    /**
     * The deal when several pieces are bought, e.g. "拍2件 共¥59.8"; null for a single piece.
     */
    public String propertyMutiText() {
        if (buyCount > 1) {
            return "拍" + buyCount + "件 共¥" + NumFormatUtils.pointUP(2, payAmount);
        }
        return null;
    }

    /**
     * The text under the price: the several-pieces deal, else "到手价".
     */
    public String propertyText() {
        String muti = propertyMutiText();
        return !TextUtils.isEmpty(muti) ? muti : "到手价";
    }

    /**
     * Second line under the price: the rebate of an order, null when there is none.
     */
    public String propertyText2() {
        double point = estimatePoint();
        return point > 0 ? "下单返¥" + NumFormatUtils.pointUP(2, point) : null;
    }

    /**
     * The several-pieces deal in brackets, "" for a single piece.
     */
    public String propertyTextKH() {
        String muti = propertyMutiText();
        return !TextUtils.isEmpty(muti) ? "(" + muti + ")" : "";
    }

    /**
     * Last day of the goods' coupon; null when it has none.
     */
    public String endDate() {
        if (sku != null) {
            return sku.coupon() != null ? sku.coupon().endDate : null;
        } else if (tbItem != null) {
            return tbItem.coupon != null ? tbItem.coupon.endDate() : null;
        } else if (pddGoods != null) {
            return pddGoods.coupon != null ? pddGoods.coupon.endDate() : null;
        }
        return null;
    }

    /**
     * Amount of the goods' coupon; 0 when it has none.
     */
    public double discount() {
        if (sku != null) {
            return sku.coupon() != null ? sku.coupon().discount : 0;
        } else if (tbItem != null) {
            return tbItem.coupon != null ? tbItem.coupon.discount : 0;
        } else if (pddGoods != null) {
            return pddGoods.discount();
        }
        return 0;
    }

    public String tbItemId() {
        if (tbItem != null && !TextUtils.isEmpty(tbItem.itemId)) {
            return tbItem.itemId;
        }
        return tbItemId != null ? String.valueOf(tbItemId) : null;
    }

    public String tbItemSign() {
        return tbItem != null ? tbItem.tbItemSign : null;
    }

    /**
     * The goods to buy, type 1 JD, 2 Taobao, 3 PDD; null without goods.
     */
    public JTSKU createJTSku() {
        JTSKU jtsku = null;
        if (sku != null) {
            jtsku = new JTSKU();
            jtsku.sku = sku;
            jtsku.type = 1;
        } else if (tbItem != null) {
            jtsku = new JTSKU();
            jtsku.tbSku = tbItem;
            jtsku.type = 2;
        } else if (pddGoods != null) {
            jtsku = new JTSKU();
            jtsku.pddSku = pddGoods;
            jtsku.type = 3;
        }
        return jtsku;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.articleId);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.recommendContent);
        dest.writeString(this.publishDate);
        dest.writeValue(this.userId);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.coverImage);
        dest.writeParcelable(this.coverImageProp, flags);
        dest.writeStringList(this.images);
        dest.writeTypedList(this.item);
        dest.writeInt(this.itemTotal);
        dest.writeTypedList(this.comment);
        dest.writeInt(this.commentCount);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeTypedList(this.topicTag);
        dest.writeTypedList(this.keywordTag);
        dest.writeParcelable(this.sku, flags);
        dest.writeParcelable(this.tbItem, flags);
        dest.writeParcelable(this.pddGoods, flags);
        dest.writeValue(this.skuId);
        dest.writeValue(this.tbItemId);
        dest.writeInt(this.goodsPlatform);
        dest.writeInt(this.goodsPurity);
        dest.writeInt(this.buyCount);
        dest.writeDouble(this.payAmount);
        dest.writeDouble(this.perAmount);
    }

    protected Zhm(Parcel in) {
        this.articleId = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.recommendContent = in.readString();
        this.publishDate = in.readString();
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.coverImage = in.readString();
        this.coverImageProp = in.readParcelable(ImageProp.class.getClassLoader());
        this.images = in.createStringArrayList();
        this.item = in.createTypedArrayList(ArticleItem.CREATOR);
        this.itemTotal = in.readInt();
        this.comment = in.createTypedArrayList(ZhmComment.CREATOR);
        this.commentCount = in.readInt();
        this.isLike = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.topicTag = in.createTypedArrayList(TagKeyword.CREATOR);
        this.keywordTag = in.createTypedArrayList(TagKeyword.CREATOR);
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.tbItem = in.readParcelable(TBGoods.class.getClassLoader());
        this.pddGoods = in.readParcelable(PDDGoods.class.getClassLoader());
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        this.tbItemId = (Long) in.readValue(Long.class.getClassLoader());
        this.goodsPlatform = in.readInt();
        this.goodsPurity = in.readInt();
        this.buyCount = in.readInt();
        this.payAmount = in.readDouble();
        this.perAmount = in.readDouble();
    }

    public static final Parcelable.Creator<Zhm> CREATOR = new Parcelable.Creator<Zhm>() {
        @Override
        public Zhm createFromParcel(Parcel source) {
            return new Zhm(source);
        }

        @Override
        public Zhm[] newArray(int size) {
            return new Zhm[size];
        }
    };
}
