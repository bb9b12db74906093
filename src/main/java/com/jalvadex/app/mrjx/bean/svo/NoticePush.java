package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.util.NumFormatUtils;

/**
 * A pushed notice of the message tab: title, body, picture, what a tap opens (page + data, or the
 * attached article or goods), its colours and whether it was read.
 */
public class NoticePush implements Parcelable {

    public String title;
    public String body;
    public String image;
    public String page;
    public String data;
    public String createDate;
    public boolean isRead;
    public NoticeContentStyle contentStyle;
    public Zhm article;
    public Goods sku;
    public TBGoods tbItem;
    public PDDGoods pddGoods;

    public NoticePush() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public NoticeContentStyle getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(NoticeContentStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public Zhm getArticle() {
        return article;
    }

    public void setArticle(Zhm article) {
        this.article = article;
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

    /**
     * page names what a tap opens: "article" an article (data is its id), "h5" a web page (data is the
     * address), "meituan" / "elm" a takeaway page; goods pages carry sku, tbItem or pddGoods.
     */
    public boolean isArticle() {
        return TextUtils.equals(page, "article");
    }

    public boolean isH5() {
        return TextUtils.equals(page, "h5");
    }

    public boolean isMTWM() {
        return TextUtils.equals(page, "meituan");
    }

    public boolean isELM() {
        return TextUtils.equals(page, "elm");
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

    public String skuImg() {
        if (sku != null) {
            return sku.shareImg();
        } else if (tbItem != null) {
            return tbItem.img();
        } else if (pddGoods != null) {
            return pddGoods.img();
        }
        return null;
    }

    /**
     * Platform mark of Taobao or PDD goods; JD goods show their own mark (null here).
     */
    public String skuPlateName() {
        if (tbItem != null) {
            return tbItem.plateName();
        } else if (pddGoods != null) {
            return pddGoods.plateName();
        }
        return null;
    }

    public double skuPrice() {
        if (sku != null) {
            return sku.price;
        } else if (tbItem != null) {
            return tbItem.price;
        } else if (pddGoods != null) {
            return pddGoods.price();
        }
        return 0;
    }

    public double skuOriginPrice() {
        if (sku != null) {
            return sku.originPrice;
        } else if (tbItem != null) {
            return tbItem.originPrice;
        } else if (pddGoods != null) {
            return pddGoods.originPrice();
        }
        return 0;
    }

    /**
     * The coupon, e.g. "5元券"; null when the goods has none.
     */
    public String skuCoupon() {
        float discount = 0;
        if (sku != null) {
            discount = sku.coupon() != null ? sku.coupon().discount : 0;
        } else if (tbItem != null) {
            discount = tbItem.coupon != null ? tbItem.coupon.discount : 0;
        } else if (pddGoods != null) {
            discount = pddGoods.discount();
        }
        return discount > 0 ? NumFormatUtils.pointYQ(2, discount) : null;
    }

    public String skuDiscount() {
        if (sku != null) {
            return sku.discountStr;
        } else if (tbItem != null) {
            return tbItem.discountStr;
        } else if (pddGoods != null) {
            return pddGoods.discountStr();
        }
        return null;
    }

    /**
     * Sales, e.g. "已售1200件"; null when unknown.
     */
    public String skuSoldTotal() {
        long sold = 0;
        if (sku != null) {
            sold = sku.soldTotal;
        } else if (tbItem != null) {
            sold = tbItem.soldTotal;
        } else if (pddGoods != null) {
            sold = pddGoods.soldTotal();
        }
        return sold > 0 ? "已售" + sold + "件" : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.image);
        dest.writeString(this.page);
        dest.writeString(this.data);
        dest.writeString(this.createDate);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.contentStyle, flags);
        dest.writeParcelable(this.article, flags);
        dest.writeParcelable(this.sku, flags);
        dest.writeParcelable(this.tbItem, flags);
        dest.writeParcelable(this.pddGoods, flags);
    }

    protected NoticePush(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.image = in.readString();
        this.page = in.readString();
        this.data = in.readString();
        this.createDate = in.readString();
        this.isRead = in.readByte() != 0;
        this.contentStyle = in.readParcelable(NoticeContentStyle.class.getClassLoader());
        this.article = in.readParcelable(Zhm.class.getClassLoader());
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.tbItem = in.readParcelable(TBGoods.class.getClassLoader());
        this.pddGoods = in.readParcelable(PDDGoods.class.getClassLoader());
    }

    public static final Parcelable.Creator<NoticePush> CREATOR = new Parcelable.Creator<NoticePush>() {
        @Override
        public NoticePush createFromParcel(Parcel source) {
            return new NoticePush(source);
        }

        @Override
        public NoticePush[] newArray(int size) {
            return new NoticePush[size];
        }
    };
}
