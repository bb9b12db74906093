/*
 * Carries what a share screen needs: title, text, like points, a mini-program appId and path, a
 * platform label, and one of several goods sources with an optional PDD result.
 * orderInfo(OrderInfo) merges an order into this object; it rewrites like points, the discount
 * text on the sku or TB goods, the platform and the order type. link picks a URL from whichever
 * source is set, and isWM reports whether the order is a takeout type. Every field travels through
 * Parcel in a fixed order shared by the constructor and writeToParcel.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.bean.vo.PddResult;
import com.jalvadex.app.mrjx.util.MathUtils;

public class ShareInfo implements Parcelable{
    // 标题
    public String  title;
    // 内容
    public String  content;
    // 点赞积分
    public float  likePoint;
    // 小程序appId
    public String  miniAppId;
    // 小程序路径
    public String path;
    // 来源
    public String platform;
    /**
     * Three-state flag: null, true or false. hasItem() treats null as false.
     */
    public Boolean hasItem;
    /**
     * Parcelled with a presence byte and shown in toString.
     */
    private Long mappingId;
    // 是否点赞成功
    private Boolean likeSuc;

    public Goods skuInfo;
    // 淘宝商品
    public TBGoods itemInfo;
    public TBGoods itemInfoPlain;

    public PDDGoods pddGoods;

    public GoodsInfo goodsInfo;

    public PddResult pddResult;

    // 订单类型
    public int orderType;

    // 订单信息
    public OrderInfo orderInfo;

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

    public float getLikePoint() {
        return likePoint;
    }

    public void setLikePoint(float likePoint) {
        this.likePoint = likePoint;
    }


    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Unboxes hasItem safely; null becomes false, so callers never hit an unboxing
     * NullPointerException.
     */
    public boolean hasItem(){
        return hasItem != null ? hasItem : false;
    }

    public Boolean getHasItem() {
        return hasItem;
    }

    public void setHasItem(Boolean hasItem) {
        this.hasItem = hasItem;
    }

    public Goods getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(Goods skuInfo) {
        this.skuInfo = skuInfo;
    }

    public TBGoods getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(TBGoods itemInfo) {
        this.itemInfo = itemInfo;
    }

    public TBGoods getItemInfoPlain() {
        return itemInfoPlain;
    }

    public void setItemInfoPlain(TBGoods itemInfoPlain) {
        this.itemInfoPlain = itemInfoPlain;
    }

    public PddResult getPddResult() {
        return pddResult;
    }

    public void setPddResult(PddResult pddResult) {
        this.pddResult = pddResult;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Must run after skuInfo or itemInfo is set, because it writes the discount into whichever of
     * them exists, preferring skuInfo. The quantity is at least 1: a missing buyInfo or a num of 0
     * or 1 both give 1. With num 3 and originPrice 10, the discount is computed from price against
     * 30. The platform is replaced only by a non-empty value, and a null info leaves everything
     * unchanged.
     */
    public void orderInfo(OrderInfo info){
        if (info == null){
            return;
        }
        this.likePoint = info.likePoint();
        int num = info.buyInfo != null && info.buyInfo.num > 1 ? info.buyInfo.num : 1;
        if (skuInfo != null){
            skuInfo.discountStr = MathUtils.discount(skuInfo.price, skuInfo.originPrice * num);
        }else if(itemInfo != null){
            itemInfo.discountStr = MathUtils.discount(itemInfo.price, itemInfo.originPrice * num);
        }
        String plain = info.platform();
        if(!TextUtils.isEmpty(plain)){
            this.platform = plain;
        }
        this.orderType = info.orderType;
        this.orderInfo  = info;
    }

    /**
     * True only when the flag says an item exists and the TBGoods object is actually present.
     */
    public boolean itemInfo() {
        return hasItem() && itemInfo != null;
    }

    public boolean itemInfoPlain() {
        return itemInfoPlain != null;
    }

    /**
     * These static helpers build a request fragment from an id, or return an empty string for
     * null. For example, 42 gives "mappingId=42", "wmId=42" or "orderLike?pddId=42".
     */
    public static String likeBody(Long mappingId){
        return mappingId != null  ? "mappingId=" + mappingId : "";
    }

    public static String wmId(Long mappingId){
        return mappingId != null  ? "wmId=" + mappingId : "";
    }

    public static String pddId(Long pddId){
        return pddId != null  ? "orderLike?pddId=" + pddId : "";
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * A sku wins and gives its materialUrl. When pddGoods is set, only pddResult's url is
     * considered, and TB items are skipped even if present. Otherwise itemInfo is used (when
     * hasItem is set), then itemInfoPlain, and null when none applies.
     */
    public String link(){
        if (skuInfo != null){
            return skuInfo.materialUrl;
        }else if(pddGoods != null){
            if (pddResult != null){
                return pddResult.url;
            }
        }else{
            if(itemInfo()){
                return itemInfo.itemUrl;
            }else if(itemInfoPlain != null){
                return itemInfoPlain.itemUrl;
            }
        }
        return null;
    }

    /**
     * 是否外卖
     * @return true 外卖，false非外卖
     */
    public boolean isWM(){
        // ELM and MT order types count as takeout on their own. Any other type defers to orderInfo
        // and gives false when it is null.
        if (orderType == OrderTypeEnum.ELM.getType() || orderType == OrderTypeEnum.MT.getType()){
            return true;
        }
        return orderInfo != null && orderInfo.isWM();
    }

    @Override
    public String toString() {
        return "ShareInfo{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", likePoint=" + likePoint +
                ", miniAppId='" + miniAppId + '\'' +
                ", path='" + path + '\'' +
                ", platform='" + platform + '\'' +
                ", hasItem=" + hasItem +
                ", mappingId=" + mappingId +
                ", likeSuc=" + likeSuc +
                ", skuInfo=" + skuInfo +
                ", itemInfo=" + itemInfo +
                ", itemInfoPlain=" + itemInfoPlain +
                ", pddGoods=" + pddGoods +
                ", goodsInfo=" + goodsInfo +
                ", pddResult=" + pddResult +
                ", orderType=" + orderType +
                ", orderInfo=" + orderInfo +
                '}';
    }

    public ShareInfo() {
    }

    /**
     * Must stay in the same order as writeToParcel. A Boolean byte of 0 restores null, 1 restores
     * true, and any other value restores false.
     */
    protected ShareInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        likePoint = in.readFloat();
        miniAppId = in.readString();
        path = in.readString();
        platform = in.readString();
        byte tmpHasItem = in.readByte();
        hasItem = tmpHasItem == 0 ? null : tmpHasItem == 1;
        skuInfo = in.readParcelable(Goods.class.getClassLoader());
        itemInfo = in.readParcelable(TBGoods.class.getClassLoader());
        itemInfoPlain = in.readParcelable(TBGoods.class.getClassLoader());
        if (in.readByte() == 0) {
            mappingId = null;
        } else {
            mappingId = in.readLong();
        }
        byte tmpLikeSuc = in.readByte();
        likeSuc = tmpLikeSuc == 0 ? null : tmpLikeSuc == 1;
        pddGoods = in.readParcelable(PDDGoods.class.getClassLoader());
        goodsInfo = in.readParcelable(GoodsInfo.class.getClassLoader());
        pddResult = in.readParcelable(PddResult.class.getClassLoader());
        orderType = in.readInt();
        orderInfo = in.readParcelable(OrderInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeFloat(likePoint);
        dest.writeString(miniAppId);
        dest.writeString(path);
        dest.writeString(platform);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false, matching the
        // constructor's decoding.
        dest.writeByte((byte) (hasItem == null ? 0 : hasItem ? 1 : 2));
        dest.writeParcelable(skuInfo, flags);
        dest.writeParcelable(itemInfo, flags);
        dest.writeParcelable(itemInfoPlain, flags);
        // Presence byte, then the long only when present, because a null Long cannot be written
        // directly.
        if (mappingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mappingId);
        }
        dest.writeByte((byte) (likeSuc == null ? 0 : likeSuc ? 1 : 2));
        dest.writeParcelable(pddGoods, flags);
        dest.writeParcelable(goodsInfo, flags);
        dest.writeParcelable(pddResult, flags);
        dest.writeInt(orderType);
        dest.writeParcelable(orderInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
