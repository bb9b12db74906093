/*
 * Holds one item of a selection list that may carry banners, a goods record (sku) or an article,
 * plus an optional numeric _id and a type. id() derives a string key from the goods' sku value, or
 * else from the article id. isEquals compares two items by that key. The nullable _id is parcelled
 * with a presence byte ahead of the other fields.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 精选 全部 分类产品 父
 */

public class JXGoods implements Parcelable {


    public Long _id;
    public int type;
    public List<Banner> banners;
    public Goods sku;
    public Zhm article;


    public Long get_id() {
        return _id;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public Zhm getArticle() {
        return article;
    }

    public void setArticle(Zhm article) {
        this.article = article;
    }

    /**
     * The goods key takes precedence over the article id. An item with only banners has no key and
     * returns null.
     */
    public String id(){
        if(sku!=null&&!TextUtils.isEmpty(sku.sku)){
            return String.valueOf(sku.sku);
        }
        if(article!=null&&!TextUtils.isEmpty(article.id())){
            return article.id();
        }
        return null;
    }

    /**
     * Two items are equal only when both keys are non-empty and identical, so keyless items never
     * match, not even themselves. The source is not compared, so a goods key "100" matches an
     * article id "100".
     */
    public boolean isEquals(JXGoods target) {
        if(target==null){
            return false;
        }
        String newId = target.id();
        String oldId = id();
        if(TextUtils.isEmpty(newId)){
            return false;
        }
        if(TextUtils.isEmpty(oldId)){
            return false;
        }
        return TextUtils.equals(newId,oldId);
    }

    @Override
    public String toString() {
        return "JXGoods{" +
                "_id=" + _id +
                ", type=" + type +
                ", banners=" + banners +
                ", sku=" + sku +
                ", article=" + article +
                '}';
    }

    public JXGoods() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte (0 for absent, 1 for present) precedes the long so the reader can restore
        // null. The constructor must read this byte before the long, or every later field would
        // shift.
        if (this._id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this._id);
        }
        dest.writeInt(this.type);
        dest.writeTypedList(this.banners);
        dest.writeParcelable(this.sku, flags);
        dest.writeParcelable(this.article, flags);
    }

    protected JXGoods(Parcel in) {
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.type = in.readInt();
        this.banners = in.createTypedArrayList(Banner.CREATOR);
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.article = in.readParcelable(Zhm.class.getClassLoader());
    }

    public static final Parcelable.Creator<JXGoods> CREATOR = new Parcelable.Creator<JXGoods>() {
        @Override
        public JXGoods createFromParcel(Parcel source) {
            return new JXGoods(source);
        }

        @Override
        public JXGoods[] newArray(int size) {
            return new JXGoods[size];
        }
    };
}
