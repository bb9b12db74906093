/*
 * Holds one user-posted entry: images, text, audit state, like and comment counts, topics and the
 * product it refers to. The product may be carried as a Goods, TBGoods or PDDGoods object, or only
 * through an OrderInfo. ecType picks which product object the display helpers read for title,
 * image, prices and platform label, and most of them fall back to order.buyInfo when the matching
 * object is absent. The entry moves between components through a Parcel, whose constructor must
 * read fields in exactly the order writeToParcel writes them, and to JSON through jsonSerialize.
 * Two display strings are built lazily and cached on the instance.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.ZhmPlateFormEnum;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class Shaidan implements Parcelable {
    /**
     * isSameMid compares against this; an argument that is null, zero or negative never matches.
     */
    public Long mappingId;
    /**
     * isSameCMId and isEquals compare against this.
     */
    public Long mappingCommentId;

    //图片
    public List<String> images;
    /**
     * 1, 2 and 3 are the only values the status helpers recognise; orderStatus gives an empty
     * string for anything else, including null.
     */
    public Integer auditStatus;
    //返利价格
    public Double saveMoney;

    /**
     * May be null; getUserType reports null as 0.
     */
    public Integer userType;

    /**
     * Compared with ZhmPlateFormEnum values to choose between sku, item and goods. If it is null
     * or matches none of them, the title and price helpers use the order fallback.
     */
    public Integer ecType;

    public User user;
    public String content;
    public String refuseResult;
    public String createDate;

    /**
     * The display helpers choose among these three by ecType. createJTSku ignores ecType and takes
     * the first non-null in the order sku, item, goods, and skuId checks only sku and then item.
     */
    public Goods sku;
    public TBGoods item;
    public PDDGoods goods;
    /**
     * Supplies fallback title, image and prices through buyInfo; fullOrderInfo creates one when it
     * is null.
     */
    public OrderInfo order;

    /**
     * The three Boolean flags are tri-state: the getters turn null into false, and the parcel code
     * stores them as bytes 0, 1 and 2.
     */
    public Boolean isLike;
    public Boolean isHomeFeatured;//首页推荐
    public Boolean isZhmFeatured;
    public String title;//标题
    public Integer commentTotal;
    public Integer likeCount;
    //圈子关联标签
    public List<TagKeyword> topics;


    public Shaidan() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Each nullable number is preceded
     * by a presence byte, where 0 means null. Reordering either side shifts every later read.
     */
    protected Shaidan(Parcel in) {
        if (in.readByte() == 0) {
            mappingId = null;
        } else {
            mappingId = in.readLong();
        }
        if (in.readByte() == 0) {
            mappingCommentId = null;
        } else {
            mappingCommentId = in.readLong();
        }
        images = in.createStringArrayList();
        if (in.readByte() == 0) {
            saveMoney = null;
        } else {
            saveMoney = in.readDouble();
        }
        if (in.readByte() == 0) {
            auditStatus = null;
        } else {
            auditStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            userType = null;
        } else {
            userType = in.readInt();
        }
        if (in.readByte() == 0) {
            ecType = null;
        } else {
            ecType = in.readInt();
        }
        user = in.readParcelable(User.class.getClassLoader());
        content = in.readString();
        refuseResult = in.readString();
        createDate = in.readString();
        sku = in.readParcelable(Goods.class.getClassLoader());
        item = in.readParcelable(TBGoods.class.getClassLoader());
        goods = in.readParcelable(PDDGoods.class.getClassLoader());
        // Tri-state byte: 0 is null, 1 is true, and any other value (writeToParcel uses 2) is
        // false.
        byte tmpIsLike = in.readByte();
        isLike = tmpIsLike == 0 ? null : tmpIsLike == 1;
        byte tmpIsHomeFeatured = in.readByte();
        isHomeFeatured = tmpIsHomeFeatured == 0 ? null : tmpIsHomeFeatured == 1;
        byte tmpIsZhmFeatured = in.readByte();
        isZhmFeatured = tmpIsZhmFeatured == 0 ? null : tmpIsZhmFeatured == 1;
        title = in.readString();
        if (in.readByte() == 0) {
            commentTotal = null;
        } else {
            commentTotal = in.readInt();
        }
        if (in.readByte() == 0) {
            likeCount = null;
        } else {
            likeCount = in.readInt();
        }
        // order and topics are read last because writeToParcel writes them last, even though order
        // is declared earlier.
        order = in.readParcelable(OrderInfo.class.getClassLoader());
        topics = in.createTypedArrayList(TagKeyword.CREATOR);
    }

    /**
     * Used to rebuild instances and arrays from a Parcel; createFromParcel defers to the protected
     * constructor.
     */
    public static final Creator<Shaidan> CREATOR = new Creator<Shaidan>() {
        @Override
        public Shaidan createFromParcel(Parcel in) {
            return new Shaidan(in);
        }

        @Override
        public Shaidan[] newArray(int size) {
            return new Shaidan[size];
        }
    };

    public Long getMappingId() {
        return mappingId;
    }

    public void setMappingId(Long mappingId) {
        this.mappingId = mappingId;
    }

    public Long getMappingCommentId() {
        return mappingCommentId;
    }

    public void setMappingCommentId(Long mappingCommentId) {
        this.mappingCommentId = mappingCommentId;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Double getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(Double saveMoney) {
        this.saveMoney = saveMoney;
    }

    public int getUserType() {
        return userType != null ? userType : 0;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getEcType() {
        return ecType;
    }

    public void setEcType(Integer ecType) {
        this.ecType = ecType;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRefuseResult() {
        return refuseResult;
    }

    public void setRefuseResult(String refuseResult) {
        this.refuseResult = refuseResult;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean getLike() {
        return isLike != null ? isLike : false;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    /**
     * getLikeCount and getCommentTotal both report null as 0.
     */
    public int getLikeCount() {
        return likeCount != null ? likeCount : 0;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public List<TagKeyword> getTopics() {
        return topics;
    }

    public void setTopics(List<TagKeyword> topics) {
        this.topics = topics;
    }

    public boolean getHomeFeatured() {
        return isHomeFeatured != null ? isHomeFeatured : false;
    }

    public void setHomeFeatured(Boolean homeFeatured) {
        isHomeFeatured = homeFeatured;
    }

    public boolean getZhmFeatured() {
        return isZhmFeatured != null ? isZhmFeatured : false;
    }

    public void setZhmFeatured(Boolean zhmFeatured) {
        isZhmFeatured = zhmFeatured;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCommentTotal() {
        return commentTotal != null ? commentTotal : 0;
    }

    public void setCommentTotal(Integer commentTotal) {
        this.commentTotal = commentTotal;
    }

    public Goods getSku() {
        return sku;
    }

    /**
     * Prefers sku's skuId converted to text, then item's itemId. goods is never consulted, so an
     * entry with only goods set yields null.
     */
    public String skuId() {
        return sku != null ? String.valueOf(sku.skuId) : (item != null ? item.itemId : null);
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public TBGoods getItem() {
        return item;
    }

    public void setItem(TBGoods item) {
        this.item = item;
    }

    public PDDGoods getGoods() {
        return goods;
    }

    public void setGoods(PDDGoods goods) {
        this.goods = goods;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    /**
     * Maps auditStatus 1, 2 and 3 to fixed labels. Null or any other value yields an empty string
     * rather than null.
     */
    public String orderStatus() {
        String statusStr = "";
        if (auditStatus != null) {
            if (auditStatus == 1) {
                statusStr = "待审核";
            } else if (auditStatus == 2) {
                statusStr = "审核通过";
            } else if (auditStatus == 3) {
                statusStr = "审核失败";
            }
        }
        return statusStr;
    }

    /**
     * Each predicate handles null and tests one status code, matching the labels in orderStatus.
     */
    public boolean isReview() {
        return auditStatus != null && auditStatus == 1;
    }

    public boolean isAudit() {
        return auditStatus != null && auditStatus == 2;
    }

    public boolean isAuditFailed() {
        return auditStatus != null && auditStatus == 3;
    }

    public double saveMoney() {
        return saveMoney != null ? saveMoney : 0;
    }

    /**
     * Returns null unless saveMoney is positive; tempSkuDesc relies on this to choose its short
     * layout. The text comes from String.valueOf(Double), so 3.5 gives "3.5" and 10 gives "10.0".
     */
    public String saveMoneyStr() {
        return saveMoney != null && saveMoney > 0 ? String.valueOf(saveMoney) : null;
    }

    /**
     * Null when there is no user.
     */
    public Long userId() {
        return user != null ? user.userId : null;
    }

    @Override
    public String toString() {
        return "Shaidan{" +
                "mappingId=" + mappingId +
                ", mappingCommentId=" + mappingCommentId +
                ", images=" + images +
                ", auditStatus=" + auditStatus +
                ", saveMoney=" + saveMoney +
                ", userType=" + userType +
                ", ecType=" + ecType +
                ", user=" + user +
                ", content='" + content + '\'' +
                ", refuseResult='" + refuseResult + '\'' +
                ", createDate='" + createDate + '\'' +
                ", sku=" + sku +
                ", item=" + item +
                ", goods=" + goods +
                ", order=" + order +
                ", isLike=" + isLike +
                ", isHomeFeatured=" + isHomeFeatured +
                ", isZhmFeatured=" + isZhmFeatured +
                ", title='" + title + '\'' +
                ", commentTotal=" + commentTotal +
                ", likeCount=" + likeCount +
                ", topics=" + topics +
                ", tempSkuTitle='" + tempSkuTitle + '\'' +
                '}';
    }

    /**
     * Falls back to the same label as ZhmPlateFormEnum.JD when ecType is null or matches none of
     * the five values, so the result is never null.
     */
    public String plateName() {
        String plateName = "京东";
        if (ecType != null) {
            if (ecType == ZhmPlateFormEnum.JD.value()) {
                plateName = "京东";
            } else if (ecType == ZhmPlateFormEnum.TB.value()) {
                plateName = "淘宝";
            } else if (ecType == ZhmPlateFormEnum.PDD.value()) {
                plateName = "拼多多";
            } else if (ecType == ZhmPlateFormEnum.ELM.value()) {
                plateName = "饿了么";
            } else if (ecType == ZhmPlateFormEnum.MT.value()) {
                plateName = "美团";
            }
        }
        return plateName;
    }

    public String title() {
        return title;
    }

    /**
     * Only the PDD branch skips an empty title; for JD and TB, a present object's title is
     * returned even if it is empty. With no matching object, or a null ecType, it falls back to
     * order.buyInfo.skuName, and finally to an empty string.
     */
    public String skuTitle() {
        if (ecType != null) {
            if (ecType == ZhmPlateFormEnum.JD.value()) {
                if (sku != null) {
                    return sku.title();
                }
            } else if (ecType == ZhmPlateFormEnum.TB.value()) {
                if (item != null) {
                    return item.title;
                }
            } else if (ecType == ZhmPlateFormEnum.PDD.value()) {
                if (goods != null && !TextUtils.isEmpty(goods.title())) {
                    return goods.title();
                }
            }
        }
        return order != null && order.buyInfo != null ? order.buyInfo.skuName : "";
    }

    /**
     * Cache for tempSkuTitle(). It is public and appears in toString, but it is not parceled,
     * serialized or copied by createComment, so it is rebuilt after a parcel round trip.
     */
    public String tempSkuTitle;
    /**
     * Cache for tempSkuDesc(). Once built it is returned unchanged, so later edits to prices or
     * saveMoney do not appear on this instance.
     */
    private SpannableString tempSpSkuDesc = null;

    /**
     * Builds "[" + plateName() + "] " + title once, e.g. a title "Shoes" gives the bracketed
     * platform label followed by a space and "Shoes". While skuTitle is empty the field stays as
     * it was, so the method returns null unless something assigned the public field. skuTitle
     * still runs on every call.
     */
    public String tempSkuTitle() {
        String title = skuTitle();
        if (TextUtils.isEmpty(tempSkuTitle) && !TextUtils.isEmpty(title)) {
            tempSkuTitle = "[" + plateName() + "] " + title;
        }
        return tempSkuTitle;
    }

    /**
     * Builds a styled price line. Span offsets are counted in characters: the bracketed label plus
     * its trailing space is 5 characters (0 to 5), and the price text starts at 5.
     */
    public SpannableString tempSkuDesc() {
        if (tempSpSkuDesc != null) {
            return tempSpSkuDesc;
        }
        // Uses the original price. String.valueOf(float) gives text such as "99.0", and its length
        // sets every later span boundary.
        String priceStr = String.valueOf(oprice());

        // Short layout: label, price, then a 2-character tail. With priceStr "99.0", the label
        // spans 0..5 at qb_px_13, the price 5..9 at qb_px_15, and the tail 9..11 at qb_px_13.
        if (TextUtils.isEmpty(saveMoneyStr())) {
            tempSpSkuDesc = new SpannableString("[价格] " + priceStr + "元 ");
            tempSpSkuDesc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The medium weight covers only the label; the normal weight covers everything after
            // it.
            tempSpSkuDesc.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, tempSpSkuDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, priceStr.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), priceStr.length() + 5, tempSpSkuDesc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // Long layout adds an 8-character middle text and the saving amount. Example: priceStr
            // "99.0" and saveMoneyStr "3.5" give label 0..5, price 5..9, middle text 9..17, saving
            // 17..20 and the closing character 20..21. The hard-coded 5 and 8 must change if the
            // literal text changes.
            tempSpSkuDesc = new SpannableString("[价格] " + priceStr + "元 使用京淘节省" + saveMoneyStr() + "元");
            tempSpSkuDesc.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, tempSpSkuDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, priceStr.length() + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), priceStr.length() + 5, priceStr.length() + 5 + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), priceStr.length() + 5 + 8, priceStr.length() + 5 + 8 + saveMoneyStr().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tempSpSkuDesc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), priceStr.length() + 5 + 8 + saveMoneyStr().length(), tempSpSkuDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return tempSpSkuDesc;
    }

    /**
     * Unlike the title and price helpers, order.buyInfo.skuImage wins whenever buyInfo exists,
     * even if that image is null. The product objects are consulted only without buyInfo, and an
     * empty product image leaves the result null.
     */
    public String img() {
        String img = null;
        if (order != null && order.buyInfo != null) {
            img = order.buyInfo.skuImage;
        } else if (ecType != null) {
            if (ecType == ZhmPlateFormEnum.JD.value()) {
                if (sku != null && !TextUtils.isEmpty(sku.shareImg())) {
                    img = sku.shareImg();
                }
            } else if (ecType == ZhmPlateFormEnum.TB.value()) {
                if (item != null && !TextUtils.isEmpty(item.img())) {
                    img = item.img();
                }
            } else if (ecType == ZhmPlateFormEnum.PDD.value()) {
                if (goods != null && !TextUtils.isEmpty(goods.img())) {
                    img = goods.img();
                }
            }
        }
        return img;
    }

    /**
     * Prefers the first user image when it is non-empty; otherwise falls back to img(). Later
     * images are never examined, so an empty first entry goes straight to img().
     */
    public String skuImg() {
        String img = null;
        if (images != null && images.size() > 0) {
            img = !TextUtils.isEmpty(images.get(0)) ? images.get(0) : null;
        }
        return img != null ? img : img();
    }

    /**
     * Original price chosen by ecType, else order.buyInfo.oriPrice, else 0. The PDD branch returns
     * goods.price(), the same value nprice returns, so both prices match for such entries.
     */
    public float oprice() {
        if (ecType != null) {
            if (ecType == ZhmPlateFormEnum.JD.value()) {
                if (sku != null) {
                    return sku.originPrice;
                }
            } else if (ecType == ZhmPlateFormEnum.TB.value()) {
                if (item != null) {
                    return item.originPrice;
                }
            } else if (ecType == ZhmPlateFormEnum.PDD.value()) {
                if (goods != null) {
                    return goods.price();
                }
            }
        }
        return order != null && order.buyInfo != null ? order.buyInfo.oriPrice : 0;
    }

    /**
     * Follows the same selection as oprice, but reads the current price fields and then
     * buyInfo.payPrice.
     */
    public float nprice() {
        if (ecType != null) {
            if (ecType == ZhmPlateFormEnum.JD.value()) {
                if (sku != null) {
                    return sku.price;
                }
            } else if (ecType == ZhmPlateFormEnum.TB.value()) {
                if (item != null) {
                    return item.price;
                }
            } else if (ecType == ZhmPlateFormEnum.PDD.value()) {
                if (goods != null) {
                    return goods.price();
                }
            }
        }
        return order != null && order.buyInfo != null ? order.buyInfo.payPrice : 0;
    }

    /**
     * When no order exists, creates one keyed by this mappingId and flags it as a comment order;
     * the new order is kept in the field, so later calls and the parcel include it. Since order is
     * non-null by the second check, every call attaches a fresh copy of this entry, replacing any
     * earlier order.comment.
     */
    public OrderInfo fullOrderInfo() {
        if (order == null) {
            order = new OrderInfo();
            order.mappingId = mappingId;
            order.isComment = true;
            order.commentSuc = null;
        }

        if (order != null) {
            Shaidan comment = createComment();
            order.comment = comment;
        }

        return order;
    }

    /**
     * Copies references, not contents: images, topics, user and the product objects are shared
     * with this instance. order and the two caches are left unset, so the copy does not refer back
     * to the order that holds it.
     */
    private Shaidan createComment() {
        Shaidan shaidan = new Shaidan();
        shaidan.mappingId = mappingId;
        shaidan.mappingCommentId = mappingCommentId;
        shaidan.images = images;
        shaidan.auditStatus = auditStatus;
        shaidan.saveMoney = saveMoney;
        shaidan.userType = userType;
        shaidan.ecType = ecType;
        shaidan.user = user;
        shaidan.content = content;
        shaidan.refuseResult = refuseResult;
        shaidan.createDate = createDate;
        shaidan.sku = sku;
        shaidan.item = item;
        shaidan.goods = goods;
        shaidan.isZhmFeatured = isZhmFeatured;
        shaidan.isHomeFeatured = isHomeFeatured;
        shaidan.isLike = isLike;
        shaidan.likeCount = likeCount;
        shaidan.commentTotal = commentTotal;
        shaidan.title = title;
        shaidan.topics = topics;
        return shaidan;
    }

    /**
     * Dispatches on isCommentId; both comparisons treat a null or non-positive id as no match.
     */
    public boolean isSameId(Long id, boolean isCommentId) {
        return isCommentId ? isSameCMId(id) : isSameMid(id);
    }

    /**
     * Compares longValue so that separate Long boxes with equal values match. For example,
     * mappingId 42 with mId 42 gives true, while mId 0 gives false even when mappingId is 0.
     */
    public boolean isSameMid(Long mId) {
        boolean isSame = false;
        if (mId != null && mId > 0) {
            isSame = mappingId != null && mappingId.longValue() == mId.longValue();
        }
        return isSame;
    }

    public boolean isSameCMId(Long cmId) {
        boolean isSame = false;
        if (cmId != null && cmId > 0) {
            isSame = mappingCommentId != null && mappingCommentId.longValue() == cmId.longValue();
        }
        return isSame;
    }

    /**
     * Only positive comment ids on both sides can match. If this entry has no positive
     * mappingCommentId, the result is false even when the argument is the same instance; a null
     * argument also returns false.
     */
    public boolean isEquals(Shaidan comment) {
        boolean isEquals = false;
        if (mappingCommentId != null && mappingCommentId > 0) {
            if (comment == null) {
                return false;
            }
            if (comment.mappingCommentId != null && comment.mappingCommentId > 0) {
                isEquals = mappingCommentId.longValue() == comment.mappingCommentId.longValue();
            }
        }
        return isEquals;
    }

    /**
     * Wraps the first non-null of sku, item and goods with type 1, 2 or 3 respectively. Returns
     * null when all three are null.
     */
    public JTSKU createJTSku() {
        if (sku != null) {
            JTSKU jtsku = new JTSKU();
            jtsku.sku = sku;
            jtsku.type = 1;
            return jtsku;
        } else if (item != null) {
            JTSKU jtsku = new JTSKU();
            jtsku.tbSku = item;
            jtsku.type = 2;
            return jtsku;
        } else if (goods != null) {
            JTSKU jtsku = new JTSKU();
            jtsku.pddSku = goods;
            jtsku.type = 3;
            return jtsku;
        }
        return null;
    }

    /**
     * Every key is written on every call; Gson stores a null value as JSON null, so absent fields
     * appear as null rather than being left out. The two caches are not included.
     */
    public JsonObject jsonSerialize() {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("mappingId", mappingId);
        jsonObject.addProperty("mappingCommentId", mappingCommentId);

        jsonObject.addProperty("auditStatus", auditStatus);

        jsonObject.addProperty("saveMoney", saveMoney);

        jsonObject.addProperty("userType", userType);

        jsonObject.addProperty("ecType", ecType);

        jsonObject.addProperty("content", content);
        jsonObject.addProperty("refuseResult", refuseResult);
        jsonObject.addProperty("createDate", createDate);

        // A null list gives null, while an empty list gives an empty array; topics behave
        // differently, as topicsToJsonElement shows.
        JsonArray jsonArray = null;
        if (images != null) {
            jsonArray = new JsonArray();
            for (int i = 0; i < images.size(); i++) {
                jsonArray.add(images.get(i));
            }
        }
        jsonObject.add("images", jsonArray);

        if (user != null) {
            jsonObject.add("user", user.jsonSerialize());
        } else {
            jsonObject.add("user", null);
        }

        if (sku != null) {
            jsonObject.add("sku", sku.jsonSerialize());
        } else {
            jsonObject.add("sku", null);
        }

        if (item != null) {
            jsonObject.add("item", item.jsonSerialize());
        } else {
            jsonObject.add("item", null);
        }

        if (goods != null) {
            jsonObject.add("goods", goods.jsonSerialize());
        } else {
            jsonObject.add("goods", null);
        }

        if (order != null) {
            jsonObject.add("order", order.jsonSerialize());
        } else {
            jsonObject.add("order", null);
        }

        jsonObject.addProperty("isLike", isLike);
        jsonObject.addProperty("likeCount", likeCount);
        jsonObject.addProperty("commentTotal", commentTotal);
        jsonObject.addProperty("isHomeFeatured", isHomeFeatured);
        jsonObject.addProperty("isZhmFeatured", isZhmFeatured);
        jsonObject.addProperty("title", title);

        if (topics != null) {
            jsonObject.add("topics", topicsToJsonElement());
        } else {
            jsonObject.add("topics", null);
        }

        return jsonObject;
    }

    /**
     * Returns null for an empty list as well as a null one, and skips null entries. A list holding
     * only nulls therefore gives an empty array.
     */
    private JsonElement topicsToJsonElement() {
        JsonArray jsonArray = null;
        if (topics != null && topics.size() > 0) {
            jsonArray = new JsonArray();
            for (int i = 0; i < topics.size(); i++) {
                TagKeyword tagKeyword = topics.get(i);
                if (tagKeyword != null) {
                    jsonArray.add(tagKeyword.jsonSerialize());
                }
            }
        }
        return jsonArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the layout the Parcel constructor reads. saveMoney precedes
     * auditStatus on both sides, unlike the declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mappingId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mappingId);
        }
        if (mappingCommentId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mappingCommentId);
        }
        // Paired with createStringArrayList in the constructor.
        dest.writeStringList(this.images);
        if (saveMoney == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(saveMoney);
        }
        if (auditStatus == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(auditStatus);
        }
        if (userType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(userType);
        }
        if (ecType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(ecType);
        }
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeString(this.refuseResult);
        dest.writeString(this.createDate);
        dest.writeParcelable(this.sku, flags);
        dest.writeParcelable(this.item, flags);
        dest.writeParcelable(this.goods, flags);
        // Boolean flags are written as 0 for null, 1 for true and 2 for false.
        dest.writeByte((byte) (isLike == null ? 0 : isLike ? 1 : 2));
        dest.writeByte((byte) (isHomeFeatured == null ? 0 : isHomeFeatured ? 1 : 2));
        dest.writeByte((byte) (isZhmFeatured == null ? 0 : isZhmFeatured ? 1 : 2));
        dest.writeString(this.title);
        if (commentTotal == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(commentTotal);
        }
        if (likeCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(likeCount);
        }
        dest.writeParcelable(this.order, flags);
        // Read back with createTypedArrayList(TagKeyword.CREATOR), so the entries are rebuilt as
        // TagKeyword.
        dest.writeTypedList(this.topics);
    }
}
