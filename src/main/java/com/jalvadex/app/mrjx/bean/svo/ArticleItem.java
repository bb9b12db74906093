/*
 * Holds one goods or article entry for display: image, price before and after coupon, tap link,
 * image size, caption, priority, a platform code, optional SKU numbers and optional nested goods
 * objects for two platforms. Platform is decided in two ways: isJD, isTB and isPdd compare the
 * goodsPlatform code with enum values, while both plateName methods go by which nested goods
 * object is non-null. The two can disagree for the same item. The class is Parcelable, and the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.jalvadex.app.mrjx.bean.enums.ZhmPlateFormEnum;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;

/**
 * Fields are public and most also have a getter and setter, so callers may assign them directly;
 * pddGoods has no accessor here and is set only through the field or by unparceling.
 */
public class ArticleItem implements Parcelable {
    /**
     * 具体窗在每个分类中的ID
     */
    public String itemId;

    /**
     * 图片的网址
     */
    public String image;

    /**
     * 窗类型
     */
    public int itemType;

    /**
     * 优惠前的价格
     */
    public float price;

    /**
     * 券后价
     */
    public float payPrice;

    /**
     * 图片点击跳转的链接
     */
    public String link;

    /**
     * 图片窗尺寸
     */
    public ImageProp imageProp;

    /**
     * 窗附加文字
     */
    public String caption;

    /**
     * 窗优先级
     */
    public int priority;

    public String content;

    /**
     * 商品渠道
     */
    public int goodsPlatform;

    /**
     * skuid
     */
    public Long skuId;

    /**
     * skucode
     */
    public Long skuCode;

    /**
     * When non-null, this takes precedence over pddGoods in both plateName methods.
     */
    public TBGoods tbItem;

    /**
     * Consulted for the platform label only when tbItem is null.
     */
    public PDDGoods pddGoods;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ImageProp getImageProp() {
        return imageProp;
    }

    public void setImageProp(ImageProp imageProp) {
        this.imageProp = imageProp;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getGoodsPlatform() {
        return goodsPlatform;
    }

    public void setGoodsPlatform(int goodsPlatform) {
        this.goodsPlatform = goodsPlatform;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(Long skuCode) {
        this.skuCode = skuCode;
    }

    public TBGoods getTbItem() {
        return tbItem;
    }

    public void setTbItem(TBGoods tbItem) {
        this.tbItem = tbItem;
    }

    /**
     * Fills and shows the label from the first non-null nested goods, tbItem before pddGoods, and
     * passes that object's plateName() into initTB in both cases. With neither present the view is
     * set to GONE and its text is left as it was. A null view is ignored.
     */
    public void plateName(MarkView tvPlateName) {
        if (null == tvPlateName)
            return;
        if (null != this.tbItem) {
            tvPlateName.initTB(tbItem.plateName());
            ViewUtils.visibleStatus(tvPlateName, View.VISIBLE);
        } else if (null != this.pddGoods) {
            tvPlateName.initTB(pddGoods.plateName());
            ViewUtils.visibleStatus(tvPlateName, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(tvPlateName, View.GONE);
        }
    }

    /**
     * Uses the same precedence as the view overload, but falls back to a fixed literal instead of
     * hiding anything. It never reads goodsPlatform, so an item whose code names a platform but
     * has no nested goods still gets the fallback.
     */
    public String plateName() {
        if (null != this.tbItem) {
            return tbItem.plateName();
        } else if (null != this.pddGoods) {
            return pddGoods.plateName();
        } else {
            return "京东";
        }
    }

    /**
     * Unlike plateName, these three checks look only at goodsPlatform and ignore the nested goods
     * objects.
     */
    public boolean isJD() {
        return goodsPlatform == ZhmPlateFormEnum.JD.value();
    }

    public boolean isTB() {
        return goodsPlatform == ZhmPlateFormEnum.TB.value();
    }

    public boolean isPdd() {
        return goodsPlatform == ZhmPlateFormEnum.PDD.value();
    }

    @Override
    public String toString() {
        return "ArticleItem{" +
                "itemId=" + itemId +
                ", image='" + image + '\'' +
                ", itemType=" + itemType +
                ", price=" + price +
                ", payPrice=" + payPrice +
                ", link='" + link + '\'' +
                ", imageProp=" + imageProp +
                ", caption='" + caption + '\'' +
                ", priority=" + priority +
                ", content='" + content + '\'' +
                ", goodsPlatform='" + goodsPlatform + '\'' +
                ", skuId=" + skuId +
                ", skuCode=" + skuCode +
                ", tbItem=" + tbItem +
                ", pddGoods=" + pddGoods +
                '}';
    }

    public ArticleItem() {
    }

    /**
     * Reads in the same order writeToParcel writes. Adding or reordering a field on one side only
     * shifts every later read.
     */
    protected ArticleItem(Parcel in) {
        this.itemId = in.readString();
        this.image = in.readString();
        this.itemType = in.readInt();
        this.price = in.readFloat();
        this.payPrice = in.readFloat();
        this.link = in.readString();
        this.imageProp = in.readParcelable(ImageProp.class.getClassLoader());
        this.caption = in.readString();
        this.priority = in.readInt();
        this.content = in.readString();
        this.goodsPlatform = in.readInt();
        // Each nullable Long is preceded by a presence byte. A 0 means null and no long follows;
        // any other value means a long follows.
        if (in.readByte() == 0) {
            skuId = null;
        } else {
            skuId = in.readLong();
        }
        if (in.readByte() == 0) {
            skuCode = null;
        } else {
            skuCode = in.readLong();
        }
        this.tbItem = in.readParcelable(TBGoods.class.getClassLoader());
        this.pddGoods = in.readParcelable(PDDGoods.class.getClassLoader());
    }

    /**
     * Rebuilds items and typed arrays from a Parcel. newArray only allocates, leaving each slot
     * null.
     */
    public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
        @Override
        public ArticleItem createFromParcel(Parcel source) {
            return new ArticleItem(source);
        }

        @Override
        public ArticleItem[] newArray(int size) {
            return new ArticleItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.image);
        dest.writeInt(this.itemType);
        dest.writeFloat(this.price);
        dest.writeFloat(this.payPrice);
        dest.writeString(this.link);
        dest.writeParcelable(this.imageProp, flags);
        dest.writeString(this.caption);
        dest.writeInt(this.priority);
        dest.writeString(this.content);
        dest.writeInt(this.goodsPlatform);
        // The marker byte keeps a null skuId distinct from 0 and tells the reader whether to
        // consume a long.
        if (skuId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(skuId);
        }
        if (skuCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(skuCode);
        }
        // writeParcelable stores each object's class name, so the reader needs a class loader that
        // can see TBGoods and PDDGoods. A null writes only a marker and reads back as null.
        dest.writeParcelable(this.tbItem, flags);
        dest.writeParcelable(this.pddGoods, flags);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
