/*
 * Fills each row of a recycler list from one Goods item, using the single item_luck_category
 * layout. The base adapter calls convert once per bound row and passes a holder whose views are
 * looked up by id. When the item is non-null, convert fills the image, mark, comment-rate label,
 * title, coupon or savings label, rebate label, both prices and the discount badge. Each optional
 * view is shown in one branch and hidden in the other, so a reused row does not keep the previous
 * item's state. coupons and estimate build red SpannableStrings whose number part gets a size span
 * and a numeric typeface, and fontType optionally wraps text in a typeface span.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.PriceFormatUtils;
import com.jalvadex.app.mrjx.util.SkuImgUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class HomeCategoryAdapter extends CommonRecycleViewAdapter<Goods> {


    /**
     * Every row uses the one item_luck_category layout, and datas is passed to the base adapter as
     * the list to bind.
     */
    public HomeCategoryAdapter(Context context, List<Goods> datas) {
        super(context, R.layout.item_luck_category, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, Goods sketchyGoods, int position) {
        // Each cast must match the view type declared in item_luck_category, or the lookup throws
        // ClassCastException at bind time.
        ImageView imgIv = (ImageView) holder.getView(R.id.iv_htq);
        MarkView mark = (MarkView) holder.getView(R.id.mark);
        TextView percent = (TextView) holder.getView(R.id.tv_seller_count);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView quan = (TextView) holder.getView(R.id.tv_quan);
        TextView estimate = (TextView) holder.getView(R.id.tv_estimate);
        NPLinearLayout qp = (NPLinearLayout) holder.getView(R.id.ll_nprice);
        OPLinearLayout op = (OPLinearLayout) holder.getView(R.id.ll_oprice);

        TextView discount = (TextView) holder.getView(R.id.tv_discount);
        View discountContainer = holder.getView(R.id.discount);

        mark.init(sketchyGoods);


        if (sketchyGoods != null) {
            SkuImgUtils.display(imgIv, sketchyGoods);
            // Only a positive rate shows the label. Zero or a negative rate sets it to GONE rather
            // than leaving the old text visible.
            if (sketchyGoods.goodCommentsRate > 0) {
                percent.setVisibility(View.VISIBLE);
                percent.setText("好评" + NumFormatUtils.percent100UP(2, sketchyGoods.goodCommentsRate));
            } else {
                percent.setVisibility(View.GONE);
            }
            // A fontType of 0 falls outside 1..3, so the title is set as plain text with no
            // typeface span.
            fontType(title, sketchyGoods.title, 0);
            // The first coupon's discount is read only when isShow returns true; an empty coupons
            // list reaching get(0) would throw. Otherwise the label shows a saving computed by
            // couponContent from originPrice and price.
            if (CouponsUtils.isShow(sketchyGoods)) {
                FontManager.mediumFont(quan, NumFormatUtils.pointYQ(2, sketchyGoods.coupons.get(0).discount));
            } else {
                FontManager.mediumFont(quan, "立省" + PriceFormatUtils.couponContent(sketchyGoods.originPrice, sketchyGoods.price) + "元");
            }

            // The rebate label appears only for a positive estimatePoint and is hidden otherwise.
            if (sketchyGoods.estimatePoint > 0) {
                estimate.setVisibility(View.VISIBLE);
                FontManager.mediumFont(estimate, "再返" + NumFormatUtils.pointUP(2, sketchyGoods.estimatePoint) + "元");
            } else {
                estimate.setVisibility(View.GONE);
            }

            qp.setPrice(sketchyGoods.price);
            op.setPrice(sketchyGoods.originPrice, false);

            //  是否有折扣
            if (!TextUtils.isEmpty(sketchyGoods.discountStr)) {
                // Visibility is toggled on the container view, not on the discount TextView
                // itself, so the whole badge appears or disappears together.
                discountContainer.setVisibility(View.VISIBLE);
                FontManager.setNumFont(discount);
                discount.setText(sketchyGoods.discountStr);
            } else {
                discountContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 优惠券
     */
    private void coupons(TextView tvCoupons, TextView tvCouponsTag, Goods sketchyGoods) {
        // Span indices follow the fixed one-character prefix. If coupons is "5.00", the text
        // "用5.00元券" has length 7: index 0 is the prefix, 1 to 5 the number, and 5 to 7 the suffix.
        if (CouponsUtils.isShow(sketchyGoods)) {
            tvCoupons.setVisibility(View.VISIBLE);
            tvCouponsTag.setVisibility(View.VISIBLE);
            String coupons = NumFormatUtils.pointUP(2, sketchyGoods.coupons.get(0).discount);
            String couponsCoupons = "用" + coupons + "元券";
            SpannableString ss = new SpannableString(couponsCoupons);
            // Red covers the whole string. The size and typeface spans below then split it into
            // the prefix, the number and the suffix.
            ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)),
                    0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The range 1 to coupons.length()+1 covers exactly the formatted number, which also
            // receives the numeric typeface on the next line.
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, coupons.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, coupons.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1 + coupons.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvCoupons.setText(ss);
        } else if (sketchyGoods.isSeckill()) {
            tvCoupons.setVisibility(View.VISIBLE);
            tvCouponsTag.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("秒杀中");
            ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)),
                    0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvCoupons.setText(ss);
        } else {
            tvCouponsTag.setVisibility(View.GONE);
            tvCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * 预估
     */
    private void estimate(TextView tvEstimate, Goods sketchyGoods) {
        // A zero or negative estimatePoint hides the view. A positive value builds a two-character
        // prefix followed by the number and a unit.
        if (sketchyGoods.estimatePoint > 0) {
            tvEstimate.setVisibility(View.VISIBLE);
            String estimate = NumFormatUtils.pointUP(2, sketchyGoods.estimatePoint);
            String couponsEstimate = "再返" + estimate + "元";
            SpannableString ss = new SpannableString(couponsEstimate);
            ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)),
                    0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The prefix is two characters, so the number starts at index 2. If estimate is
            // "3.50", the text "再返3.50元" places the number at 2 to 6 and the unit at 6 to 7.
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 2, estimate.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 2, estimate.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1 + estimate.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvEstimate.setText(ss);
        } else {
            tvEstimate.setVisibility(View.GONE);
        }
    }

    // fontType 1..3 applies a typeface family to the whole text; anything else sets plain text
    private void fontType(TextView tv, String str, int fontType) {
        // Values outside 1..3 take the plain path, which also accepts a null str. Inside the
        // range, str.length() on a null str would throw NullPointerException.
        if (fontType < 1 || fontType > 3) {
            tv.setText(str);
            return;
        }
        SpannableString ss = null;
        // Each of the three branches below spans the full string length, so the chosen family
        // applies to every character.
        ss = new SpannableString(str);
        if (fontType == 1) {
            ss.setSpan(new JTTypefaceSpan("monospace"), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (fontType == 2) {
            ss.setSpan(new JTTypefaceSpan("serif"), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (fontType == 3) {
            ss.setSpan(new JTTypefaceSpan("sans-serif"), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tv.setText(ss);
    }
}
