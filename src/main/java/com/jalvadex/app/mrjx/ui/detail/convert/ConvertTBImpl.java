/*
 * Binds a TBGoods item into a product card, mostly from public fields such as title, price,
 * soldTotal and coupon, with plateName() and img() read as accessors. convertSKU fills image,
 * mark, monthly sales, title, coupon line and price. It also fills an original price gated by
 * showOriprice() and a discount badge; convertNoSKU skips those last two. couponTB styles the
 * coupon and rebate text and toggles iv_money_line together with tv_quan.
 */
package com.jalvadex.app.mrjx.ui.detail.convert;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

/**
 * Stateless converter for TBGoods; one instance can bind any row.
 */
public class ConvertTBImpl implements IAdapterConvert<TBGoods>
{
    /**
     * Binds the full layout, so every id below, ll_oprice and discount included, must exist in it;
     * position is not read.
     */
    @Override
    public void convertSKU(ViewHolderHelper helper, TBGoods data, int position)
    {
        ImageView ivImg = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        View iv_money_line = helper.getView(R.id.iv_money_line);
        NPLinearLayout llNprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout llOprice = helper.getView(R.id.ll_oprice);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        View discountLayout = helper.getView(R.id.discount);

        ImgUtils.setImg(ivImg, data.img());
        mark.initTB(data.plateName());
        // A positive soldTotal is shown between the monthly-sales label and a trailing plus sign,
        // so 300 renders as 月销300+; zero or less hides the view.
        if (data.soldTotal > 0)
        {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + data.soldTotal + "+");
        } else
        {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(data.title);
        couponTB(tv_quan, iv_money_line, data);
        llNprice.setPrice(data.price);

        // showOriprice() decides; when it is true, the original price is passed with plateName()
        // and a true flag to setTBPrice.
        if (data.showOriprice())
        {
            llOprice.setVisibility(View.VISIBLE);
            llOprice.setTBPrice(data.plateName(), data.originPrice, true);
        } else
        {
            llOprice.setVisibility(View.GONE);
        }

        // An empty or null discountStr hides the whole discount container; otherwise the number
        // font is set before the text.
        if (!TextUtils.isEmpty(data.discountStr))
        {
            discountLayout.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(data.discountStr);
        } else
        {
            discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reduced binding without original price and discount, for a layout lacking those views; sales
     * and coupon handling match convertSKU.
     */
    private void convertNoSKU(ViewHolderHelper helper, TBGoods data, int position)
    {
        ImageView ivImg = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        View iv_money_line = helper.getView(R.id.iv_money_line);
        NPLinearLayout llNprice = helper.getView(R.id.ll_nprice);

        ImgUtils.setImg(ivImg, data.img());
        mark.initTB(data.plateName());
        if (data.soldTotal > 0)
        {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + data.soldTotal + "+");
        } else
        {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(data.title);
        couponTB(tv_quan, iv_money_line, data);
        llNprice.setPrice(data.price);
    }

    /**
     * Same four outcomes as the other converters: coupon and rebate, coupon only, rebate only, or
     * neither, where both views turn INVISIBLE and keep their space. A non-null coupon chooses the
     * coupon branches, and after either of them the line and text are made visible together.
     */
    private void couponTB(TextView tv_quan, View iv_money_line, TBGoods data)
    {
        if (data.coupon != null)
        {//有优惠卷
            String promiseDiscount = NumFormatUtils.pointUP(2, data.coupon.discount);
            SpannableString cs;
            // estimateReturnPoint is tested for null before the comparison because unboxing a null
            // would throw NullPointerException; a null rebate is treated like zero and drops the
            // rebate part.
            if (data.estimateReturnPoint != null && data.estimateReturnPoint > 0)
            {
                String point = NumFormatUtils.pointUP(2, data.estimateReturnPoint);
                cs = new SpannableString(promiseDiscount + "元券 · 返" + point + "元");

                // Offsets follow string lengths: a six-character label sits between the two
                // numbers and the unit is the last character. Discount "3.00" with point "12.50"
                // gives 16 characters: number 0-4, label 4-10, number 10-15, unit 15-16.
                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, promiseDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cs.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, promiseDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), promiseDiscount.length(), promiseDiscount.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), promiseDiscount.length(), promiseDiscount.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), promiseDiscount.length() + 6, cs.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), promiseDiscount.length() + 6, cs.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), cs.length() - 1, cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), cs.length() - 1, cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else
            {
                // Coupon only: the number gets the number style, then the two-character suffix
                // gets the label style.
                cs = new SpannableString(promiseDiscount + "元券");

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, promiseDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cs.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, promiseDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), promiseDiscount.length(), cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), promiseDiscount.length(), cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            ViewUtils.visibleStatus(iv_money_line, View.VISIBLE);
            ViewUtils.visibleStatus(tv_quan, View.VISIBLE);
            tv_quan.setText(cs);
        } else
        {//没有优惠卷
            // Same null guard as above before unboxing the rebate; here the formatted value comes
            // from the estimateReturnPoint() accessor rather than the field.
            if (data.estimateReturnPoint != null && data.estimateReturnPoint > 0)
            {
                String point = NumFormatUtils.pointUP(2, data.estimateReturnPoint());

                // Index 0 holds the rebate character, the number fills 1 to point.length() + 1,
                // and the unit is last; point "8.00" gives spans 0-1, 1-5 and 5-6.
                SpannableString cs = new SpannableString("返" + point + "元");
                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, point.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cs.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, point.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), cs.length() - 1, cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), cs.length() - 1, cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ViewUtils.visibleStatus(iv_money_line, View.VISIBLE);
                ViewUtils.visibleStatus(tv_quan, View.VISIBLE);
                tv_quan.setText(cs);
            } else
            {
                // Neither coupon nor rebate: INVISIBLE keeps the views' space, so card height does
                // not change between rows.
                ViewUtils.visibleStatus(iv_money_line, View.INVISIBLE);
                ViewUtils.visibleStatus(tv_quan, View.INVISIBLE);
            }
        }
    }
}
