/*
 * Wraps one rebate product that comes from one of three sources, held in sku, tbSku or pddSku. It
 * exposes title, image, platform name, sales text, prices, coupon discount and rebate amount by
 * checking those fields in that order. discount, estimatePoint and discountStr format their value
 * once and cache it in private fields. initQuan combines the first two into a styled
 * SpannableString that quan() later returns. Only type and the three product fields are parcelled,
 * so on an unparcelled copy the caches and the styled text start empty, and initQuan must run
 * again before quan() is used.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.commonutils.UIUtils;

/**
 * 返利商品类 最上层
 */

public class JTSKU implements Parcelable {


    public int type;
    public Goods sku;
    public TBGoods tbSku;
    public PDDGoods pddSku;

    /**
     * Built only by initQuan. It stays null until initQuan runs with a non-empty discount or
     * rebate, and it is left unchanged when both are empty.
     */
    private SpannableString sp_quan;
    /**
     * The three caches are filled lazily by the methods of the same names. They are re-derived
     * whenever they are null or empty, and they are not parcelled.
     */
    private String discount;
    private String estimatePoint;
    private String discountStr;

    /**
     * Picks one of three layouts: coupon plus rebate, coupon only, or rebate only. Numeric runs
     * get qb_px_14 and the numeric typeface, and the surrounding text runs get qb_px_13 and
     * FakeBoldSpan. Because discount() and estimatePoint() are called first, both caches are
     * filled as a side effect.
     */
    public void initQuan() {
        String discount = discount();
        String estimatePoint = estimatePoint();
        if (!TextUtils.isEmpty(discount)) {
            //存在优惠券
            if (!TextUtils.isEmpty(estimatePoint)) {// (优惠券 返利)
                // The fixed text between the two numbers is six characters long, which is why
                // discount.length() + 6 marks where the rebate digits start. Example: discount "5"
                // and rebate "1.2" give a string of length 11. The spans then cover [0,1) as
                // numeric, [1,7) as text, [7,10) as numeric and [10,11) as the trailing character.
                sp_quan = new SpannableString(discount + "元券 · 返" + estimatePoint + "元");
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discount.length(), discount.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new FakeBoldSpan(FontType.NOMAL), discount.length(), discount.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), discount.length() + 6, sp_quan.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), discount.length() + 6, sp_quan.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp_quan.length() - 1, sp_quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new FakeBoldSpan(FontType.NOMAL), sp_quan.length() - 1, sp_quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体
            } else {// (优惠券)
                // The digits occupy [0, discount.length()) and the two trailing characters take
                // the rest of the string.
                sp_quan = new SpannableString(discount + "元券");
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discount.length(), sp_quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new FakeBoldSpan(FontType.NOMAL), discount.length(), sp_quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体
            }
        } else {
            if (!TextUtils.isEmpty(estimatePoint)) {// (返利)
                // Example: rebate "1.2" gives a five-character string. [0,1) is the leading
                // character, [1,4) the digits and [4,5) the trailing character.
                sp_quan = new SpannableString("返" + estimatePoint + "元");
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0,1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, estimatePoint.length()+1 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, estimatePoint.length()+1 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体
                sp_quan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp_quan.length() - 1, sp_quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置绝对大小 SP
                sp_quan.setSpan(new FakeBoldSpan(FontType.NOMAL), sp_quan.length() - 1, sp_quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体
            }
        }
    }

    public SpannableString quan() {
        return sp_quan;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public TBGoods getTbSku() {
        return tbSku;
    }

    public void setTbSku(TBGoods tbSku) {
        this.tbSku = tbSku;
    }

    public PDDGoods getPddSku() {
        return pddSku;
    }

    public void setPddSku(PDDGoods pddSku) {
        this.pddSku = pddSku;
    }

    /**
     * The image comes from shareImg() for sku but from img() for the other two sources. The result
     * is null when no source is set.
     */
    public String img(){
        if(sku!=null){
            return sku.shareImg();
        }
        if(tbSku!=null){
            return tbSku.img();
        }
        if(pddSku!=null){
            return pddSku.img();
        }
        return null;
    }

    /**
     * A non-null sku always yields the fixed label, while the other two sources supply their own
     * name.
     */
    public String plateName() {
        if (sku != null) {//京东
            return "京东";
        } else if (tbSku != null) {
            return tbSku.plateName();
        } else if (pddSku != null) {
            return pddSku.plateName();
        }
        return null;
    }

    /**
     * Unlike title or price, each branch also needs a positive figure. A non-null sku with a zero
     * goodCommentsRate therefore falls through to tbSku and then to pddSku. The result is null
     * when no source has a positive figure.
     */
    public String soldTotal() {
        if (sku != null && sku.goodCommentsRate>0) {//京东
            return String.valueOf("好评"+ NumFormatUtils.percent100UP(2,sku.goodCommentsRate));
        } else if (tbSku != null && tbSku.soldTotal> 0) {
            return String.valueOf("月销"+tbSku.soldTotal+"+");
        } else if (pddSku != null && pddSku.soldTotal()>0) {
            return String.valueOf("销量" + pddSku.soldTotal());
        }
        return null;
    }


    public String title() {
        if (sku != null) {
            return sku.title();
        } else if (tbSku != null) {
            return tbSku.title;
        } else if (pddSku != null) {
            return pddSku.title();
        }
        return null;
    }

    /**
     * The first non-null source wins even if its price is zero. The method returns 0 when no
     * source is set.
     */
    public float price() {
        if (sku != null) {
            return sku.price;
        } else if (tbSku != null) {
            return tbSku.price;
        } else if (pddSku != null) {
            return pddSku.price();
        }
        return 0;
    }

    public float originPrice() {
        if (sku != null) {
            return sku.originPrice;
        } else if (tbSku != null) {
            return tbSku.originPrice;
        } else if (pddSku != null) {
            return pddSku.originPrice();
        }
        return 0;
    }

    /**
     * Takes the first coupon of sku, or the single coupon of tbSku or pddSku, but only when its
     * discount is positive. The text formatted by NumFormatUtils.pointUP(2, ...) is cached. A null
     * result is not cached, so the search repeats on every call.
     */
    public String discount() {
        if (!TextUtils.isEmpty(discount)) {
            return discount;
        }
        if (sku != null && sku.coupons != null && sku.coupons.size() > 0 && sku.coupons.get(0) != null && sku.coupons.get(0).discount > 0) {
            discount = NumFormatUtils.pointUP(2, sku.coupons.get(0).discount);
            return discount;
        }
        if (tbSku != null && (tbSku.coupon != null) && tbSku.coupon.discount > 0) {
            discount = NumFormatUtils.pointUP(2, tbSku.coupon.discount);
            return discount;
        }
        if (pddSku != null && pddSku.coupon != null && pddSku.coupon.discount > 0) {
            discount = NumFormatUtils.pointUP(2, pddSku.coupon.discount);
            return discount;
        }
        return null;
    }

    /**
     * Uses the same lookup as discount() for the rebate value. tbSku's estimateReturnPoint is a
     * nullable wrapper, so it is checked for null before the comparison unboxes it.
     */
    public String estimatePoint() {
        if (!TextUtils.isEmpty(estimatePoint)) {
            return estimatePoint;
        }
        if (sku != null && sku.estimatePoint > 0) {
            estimatePoint = NumFormatUtils.pointUP(2, sku.estimatePoint);
            return estimatePoint;
        }
        if (tbSku != null && (tbSku.estimateReturnPoint != null) && tbSku.estimateReturnPoint > 0) {
            estimatePoint = NumFormatUtils.pointUP(2, tbSku.estimateReturnPoint);
            return estimatePoint;
        }
        if (pddSku != null && pddSku.estimateReturnPoint > 0) {
            estimatePoint = NumFormatUtils.pointUP(2, pddSku.estimateReturnPoint);
            return estimatePoint;
        }
        return null;
    }

    /**
     * Unlike the two methods above, the first non-null source is copied even if its discountStr is
     * empty. An empty result is looked up again on the next call.
     */
    public String discountStr() {
        if (!TextUtils.isEmpty(discountStr)) {
            return discountStr;
        }
        if (sku != null) {
            discountStr = sku.discountStr;
            return discountStr;
        } else if (tbSku != null) {
            discountStr = tbSku.discountStr;
            return discountStr;
        } else if (pddSku != null) {
            discountStr = pddSku.discountStr();
            return discountStr;
        }
        return null;
    }

    @Override
    public String toString() {
        return "JTSKU{" +
                "type=" + type +
                ", sku=" + sku +
                ", tbSku=" + tbSku +
                ", pddSku=" + pddSku +
                '}';
    }

    public JTSKU() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these four fields are written. The Parcel constructor reads them back in the same
        // order.
        dest.writeInt(this.type);
        dest.writeParcelable(this.sku, flags);
        dest.writeParcelable(this.tbSku, flags);
        dest.writeParcelable(this.pddSku, flags);
    }

    protected JTSKU(Parcel in) {
        this.type = in.readInt();
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.tbSku = in.readParcelable(TBGoods.class.getClassLoader());
        this.pddSku = in.readParcelable(PDDGoods.class.getClassLoader());
    }

    public static final Parcelable.Creator<JTSKU> CREATOR = new Parcelable.Creator<JTSKU>() {
        @Override
        public JTSKU createFromParcel(Parcel source) {
            return new JTSKU(source);
        }

        @Override
        public JTSKU[] newArray(int size) {
            return new JTSKU[size];
        }
    };
}
