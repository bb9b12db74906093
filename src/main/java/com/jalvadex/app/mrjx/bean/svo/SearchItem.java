/*
 * Holds one search entry: a type int that is checked against SearchTypeEnum values, alongside
 * optional payloads of clipboard text, a Goods, a SearchTBGoods, a content string and a
 * ListCategorys. Each setter returns this, so an entry can be built in one chained expression.
 * isValid range-checks the type, isItems asks whether the parsed result carries a list, and copy
 * makes a shallow duplicate that can be parcelled like the original.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;

public class SearchItem implements Parcelable {
    public int type;// 类型，见 SearchTypeEnum
    public String clipContent;//原文内容
    public Goods sku; //解析后的商品信息
    public SearchTBGoods tbSku; //解析后的商品信息
    public String content;
    public ListCategorys categorys;// 分类

    public int getType() {
        return type;
    }

    public SearchItem setType(int type) {
        this.type = type;
        return this;
    }

    public String getClipContent() {
        return clipContent;
    }

    public SearchItem setClipContent(String clipContent) {
        this.clipContent = clipContent;
        return this;
    }

    public Goods getSku() {
        return sku;
    }

    public SearchItem setSku(Goods sku) {
        this.sku = sku;
        return this;
    }

    public SearchTBGoods getTbSku() {
        return tbSku;
    }

    public SearchItem setTbSku(SearchTBGoods tbSku) {
        this.tbSku = tbSku;
        return this;
    }

    public String getContent() {
        return content;
    }

    public SearchItem setContent(String content) {
        this.content = content;
        return this;
    }

    public ListCategorys getCategorys() {
        return categorys;
    }

    public SearchItem setCategorys(ListCategorys categorys) {
        this.categorys = categorys;
        return this;
    }

    /**
     * Short-circuits: tbSku is consulted only when type equals the CLIP_TBSKU value. In that case
     * the result is whether tbSku holds a non-accurate, non-empty list.
     */
    public boolean isItems() {
        return type == SearchTypeEnum.CLIP_TBSKU.value() && tbSku.isItems();
    }

    @Override
    public String toString() {
        return "SearchItem{" +
                "type=" + type +
                ", clipContent='" + clipContent + '\'' +
                ", sku=" + sku +
                ", tbSku=" + tbSku +
                ", content='" + content + '\'' +
                ", categorys=" + categorys +
                '}';
    }

    /**
     * Accepts any type from the TITLE value to the CATE value, inclusive. Values outside that
     * range, including the default 0 if it lies outside, count as invalid.
     */
    public boolean isValid() {
        return type >= SearchTypeEnum.TITLE.value() && type <= SearchTypeEnum.CATE.value();
    }

    /**
     * Returns null for null input. Otherwise it makes a shallow copy in which the new entry shares
     * the same sku, tbSku and categorys objects as the source, so a change made to one of those
     * objects shows in both entries.
     */
    public static SearchItem copy(SearchItem item) {
        if (item == null) {
            return null;
        }
        SearchItem searchItem = new SearchItem();
        searchItem.type = item.type;
        searchItem.clipContent = item.clipContent;
        searchItem.sku = item.sku;
        searchItem.tbSku = item.tbSku;
        searchItem.content = item.content;
        searchItem.categorys = item.categorys;
        return searchItem;
    }

    /**
     * The read order int, string, parcelable, parcelable, string, parcelable must match
     * writeToParcel, and each nested object is read with its own class's loader.
     */
    protected SearchItem(Parcel in) {
        type = in.readInt();
        clipContent = in.readString();
        sku = in.readParcelable(Goods.class.getClassLoader());
        tbSku = in.readParcelable(SearchTBGoods.class.getClassLoader());
        content = in.readString();
        categorys = in.readParcelable(ListCategorys.class.getClassLoader());
    }

    public static final Creator<SearchItem> CREATOR = new Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel in) {
            return new SearchItem(in);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(clipContent);
        dest.writeParcelable(sku, flags);
        dest.writeParcelable(tbSku, flags);
        dest.writeString(content);
        dest.writeParcelable(categorys, flags);
    }

    /**
     * Leaves type at 0 and every reference null; the chained setters are meant to fill it in.
     */
    public SearchItem() {
    }
}
