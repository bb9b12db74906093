/*
 * Holds one goods entry that may carry a Goods (jdSku), a TBGoods or a PDDGoods record, and
 * derives display values from whichever one is present. The image, price and coupon lookups check
 * jdSku first, then tbSku, then pddGoods. The point-return and sales texts instead let a later
 * source overwrite an earlier one. Several derived strings are cached in fields after the first
 * successful computation, so later changes to the source records do not show until that cache
 * field is cleared. Instances travel between components as Parcelables, with each nullable wrapper
 * written behind a presence byte.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.bean.vo.Coupons;
import com.jalvadex.app.mrjx.util.NumFormatUtils;

import java.util.List;

public class GoodsList implements Parcelable {

    private Boolean isDefault;
    private List<String> images;
    private Long goodsId;
    private Long albumId;
    private int skuType;
    private String sku;
    private Long priority;
    private TBGoods tbSku;
    private Goods jdSku;
    public PDDGoods pddGoods;
    /**
     * Cache for img(). It is public, so any non-empty value set here is returned as-is by img().
     */
    public String imgStr = null;
    /**
     * Cache for estimatePointStr(), filled by the first call that finds a source record.
     */
    private String estimatePointStr;
    private String goodPercentOrSoldCountStr;
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Null-safe view of isDefault: an unset flag reads as false here, while getDefault() still
     * returns the raw null.
     */
    public boolean isDefault(){
        if (isDefault != null) return isDefault;
        return false;
    }
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public TBGoods getTbSku() {
        return tbSku;
    }

    public void setTbSku(TBGoods tbSku) {
        this.tbSku = tbSku;
    }

    public Goods getJdSku() {
        return jdSku;
    }

    public void setJdSku(Goods jdSku) {
        this.jdSku = jdSku;
    }

    public PDDGoods getPddGoods() {
        return pddGoods;
    }

    public void setPddGoods(PDDGoods pddGoods) {
        this.pddGoods = pddGoods;
    }

    public GoodsList() {
    }

    @Override
    public String toString() {
        return "GoodsList{" +
                "isDefault=" + isDefault +
                ", images=" + images +
                ", goodsId=" + goodsId +
                ", albumId=" + albumId +
                ", skuType=" + skuType +
                ", sku='" + sku + '\'' +
                ", priority=" + priority +
                ", tbSku=" + tbSku +
                ", jdSku=" + jdSku +
                ", pddGoods=" + pddGoods +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added on one side must
     * be added at the same position on the other, or every later value shifts. Each nullable Long
     * is preceded by a presence byte: 0 means null, and any other value means a long follows.
     */
    protected GoodsList(Parcel in) {
        byte tmpIsDefault = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 (or any other non-zero
        // value) gives false.
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
        images = in.createStringArrayList();
        if (in.readByte() == 0) {
            goodsId = null;
        } else {
            goodsId = in.readLong();
        }
        if (in.readByte() == 0) {
            albumId = null;
        } else {
            albumId = in.readLong();
        }
        skuType = in.readInt();
        sku = in.readString();
        if (in.readByte() == 0) {
            priority = null;
        } else {
            priority = in.readLong();
        }
        // Each nested record is read with its own class's loader, so the Parcel can instantiate
        // the concrete type.
        tbSku = in.readParcelable(TBGoods.class.getClassLoader());
        jdSku = in.readParcelable(Goods.class.getClassLoader());
        pddGoods = in.readParcelable(PDDGoods.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
        dest.writeStringList(images);
        // Writes presence byte 1 plus the value, or 0 alone, matching the readByte checks in the
        // Parcel constructor.
        if (goodsId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(goodsId);
        }
        if (albumId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(albumId);
        }
        dest.writeInt(skuType);
        dest.writeString(sku);
        if (priority == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(priority);
        }
        dest.writeParcelable(tbSku, flags);
        dest.writeParcelable(jdSku, flags);
        dest.writeParcelable(pddGoods, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsList> CREATOR = new Creator<GoodsList>() {
        @Override
        public GoodsList createFromParcel(Parcel in) {
            return new GoodsList(in);
        }

        @Override
        public GoodsList[] newArray(int size) {
            return new GoodsList[size];
        }
    };

    /**
     * Returns the cached image when it is non-empty. Otherwise it takes the image from the first
     * present source in JD, TB, PDD order and caches it. The result stays null when no source is
     * set, and the next call then tries again.
     */
    public String img(){
        if (!TextUtils.isEmpty(imgStr))return imgStr;
        if (jdSku != null ){
            imgStr = jdSku.shareImg();
        }else  if (tbSku != null){
            imgStr = tbSku.img();
        }else if (pddGoods != null){
            imgStr = pddGoods.img();
        }
        return imgStr;
    }

    /**
     * Returns the price of the first present source in the same JD, TB, PDD order. The value is
     * not cached, and it is 0 when no source record is set.
     */
    public float price(){
        if (jdSku != null ){
            return jdSku.price;
        }else  if (tbSku != null){
            return tbSku.getPrice();
        }else if (pddGoods != null){
            return pddGoods.price();
        }
        return 0;
    }

    /**
     * True only when the first present source has a coupon with a discount above 0; a coupon with
     * discount 0 counts as none. Only that one source is checked, even if a later source has a
     * coupon.
     */
    public boolean hasCoupons(){
        if (jdSku != null ){
            Coupons coupons = jdSku.coupon();
            return coupons != null && coupons.discount >0;
        }else  if (tbSku != null){
            TBCoupons coupons = tbSku.coupon;
            return coupons != null && coupons.discount >0;
        }else if (pddGoods != null){
            PDDCoupons coupons = pddGoods.coupon;
            return coupons!= null && coupons.discount >0;
        }
        return false;
    }


    /**
     * Wraps the return amount, formatted by NumFormatUtils.pointUP with 2 as its first argument,
     * in fixed text. The checks are independent rather than else-if, so when several sources are
     * set the last one wins: pddGoods over tbSku over jdSku. With no source the result stays null
     * and is recomputed on the next call.
     */
    public String estimatePointStr(){
        if (!TextUtils.isEmpty(estimatePointStr))return estimatePointStr;
        if (jdSku != null ){
            estimatePointStr = "返"+ NumFormatUtils.pointUP(2,jdSku.estimatePoint) + "元";
        }
        if (tbSku != null){
            estimatePointStr = "返"+ NumFormatUtils.pointUP(2,tbSku.estimateReturnPoint()) + "元";
        }
        if (pddGoods != null){
            estimatePointStr = "返"+ NumFormatUtils.pointUP(2,pddGoods.estimateReturnPoint) + "元";
        }
        return estimatePointStr;
    }

    public String goodPercentOrSoldCountStr(){
        if (!TextUtils.isEmpty(goodPercentOrSoldCountStr))return goodPercentOrSoldCountStr;
        // Reached only when the field is null; an empty string skips this block and is returned
        // unchanged.
        if (goodPercentOrSoldCountStr == null){
            // Each later source with a positive figure overwrites the earlier text. A PDD sales
            // count therefore beats a TB sold total, which beats a JD goodCommentsRate percentage.
            // Sources with a zero or negative figure are skipped, and if all are skipped the
            // result is null.
            if (jdSku != null && jdSku.goodCommentsRate>0){
                goodPercentOrSoldCountStr = "好评" + NumFormatUtils.percent100UP(2, jdSku.goodCommentsRate);
            }
            if (tbSku != null && tbSku.soldTotal >0){
                goodPercentOrSoldCountStr = "月销"+ tbSku.soldTotal +"+";
            }
            if (pddGoods != null && pddGoods.soldTotal() >0){
                goodPercentOrSoldCountStr = "销量"+ pddGoods.soldTotal();
            }
        }

        return goodPercentOrSoldCountStr;
    }
    /**
     * Cache for discount(), set only when a positive coupon discount is found.
     */
    private String discount;
    /**
     * Unlike hasCoupons(), this tries every source in JD, TB, PDD order. The first one with a
     * positive discount is formatted via NumFormatUtils.pointYQ and cached. For JD it reads the
     * first entry of the coupons list rather than coupon(). It returns null, uncached, when no
     * source qualifies.
     */
    public String discount(){
        if (!TextUtils.isEmpty(discount))return discount;
        if (jdSku != null){
            if (jdSku.coupons != null && jdSku.coupons.size()>0&&jdSku.coupons.get(0)!=null && jdSku.coupons.get(0).discount >0){
                discount = NumFormatUtils.pointYQ(2, jdSku.coupons.get(0).discount);
                return discount;
            }
        }
        if (tbSku != null){
            if (tbSku.coupon != null && tbSku.coupon.discount >0){
                discount = NumFormatUtils.pointYQ(2, tbSku.coupon.discount);
                return discount;
            }
        }
        if (pddGoods != null){
            if (pddGoods.coupon != null && pddGoods.coupon.discount >0){
                discount = NumFormatUtils.pointYQ(2, pddGoods.coupon.discount);
                return discount;
            }
        }
        return null;
    }
    private String bannerImg;
    /**
     * Prefers the first entry of images when that entry is non-empty. Otherwise it falls back to
     * the same JD, TB, PDD image chain as img(). It caches into its own field and does not share
     * imgStr.
     */
    public String bannerImg(){
        if (!TextUtils.isEmpty(bannerImg))return bannerImg;
        if (images != null && images.size()>0 && !TextUtils.isEmpty(images.get(0))){
            bannerImg = images.get(0);
            return bannerImg;
        }
        if (jdSku != null ){
            bannerImg = jdSku.shareImg();
        }else  if (tbSku != null){
            bannerImg = tbSku.img();
        }else if (pddGoods != null){
            bannerImg = pddGoods.img();
        }
        return bannerImg;
    }
}
