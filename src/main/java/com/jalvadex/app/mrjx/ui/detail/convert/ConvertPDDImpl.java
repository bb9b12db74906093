/*
 * Binds a PDDGoods item into a product card, reading it through accessors such as img(), price()
 * and soldTotal(). convertSKU fills image, plate mark, sales count, title, coupon line, current
 * price, original price and discount badge; convertNoSKU fills the same without the last two.
 * coupon builds the styled coupon and rebate text. It sets iv_money_line's visibility together
 * with tv_quan's, so the two views always appear or vanish as a pair.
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
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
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
 * Stateless converter for PDDGoods; all data comes from the item passed in.
 */
public class ConvertPDDImpl implements IAdapterConvert<PDDGoods>
{
    /**
     * Binds the full layout; every id looked up here, including ll_oprice and discount, must exist
     * in it, and position is not read.
     */
    @Override
    public void convertSKU(ViewHolderHelper helper, PDDGoods data, int position)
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
        // The mark is set from plateName() alone, not from the whole item as the Goods converter
        // does.
        mark.initTB(data.plateName());
        // A positive sold count is shown after the sales-volume label; zero or less hides the view
        // so a reused holder shows no stale count.
        if (data.soldTotal() > 0)
        {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("销量" + data.soldTotal());
        } else
        {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(data.title());
        coupon(tv_quan, iv_money_line, data);
        llNprice.setPrice(data.price());
        // The original price appears whenever it differs from price(), and plateName() goes with
        // it to OPLinearLayout; equal values hide the view.
        if (data.originPrice() != data.price())
        {
            llOprice.setVisibility(View.VISIBLE);
            llOprice.setPrice(data.originPrice(), data.plateName());
        } else
        {
            llOprice.setVisibility(View.GONE);
        }

        // A null or empty discountStr() hides the whole discount container; otherwise the number
        // font is applied and the text set.
        if (!TextUtils.isEmpty(data.discountStr()))
        {
            discountLayout.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(data.discountStr());
        } else
        {
            discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the reduced layout without original price and discount; unlike convertSKU it puts the
     * monthly-sales label before the sold count.
     */
    private void convertNoSKU(ViewHolderHelper helper, PDDGoods data, int position)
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
        if (data.soldTotal() > 0)
        {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + data.soldTotal());
        } else
        {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(data.title());
        coupon(tv_quan, iv_money_line, data);
        llNprice.setPrice(data.price());
    }

    /**
     * Coupon presence is a null test on data.coupon. The discount string is formatted once for
     * both coupon branches, and the two views are made visible after the branch, so both coupon
     * cases end with text and line shown. With no coupon, the rebate alone decides.
     */
    private void coupon(TextView tv_quan, View iv_money_line, PDDGoods data)
    {
        if (data.coupon != null)
        {//有优惠卷
            String promiseDiscount = NumFormatUtils.pointUP(2, data.coupon.discount);
            SpannableString cs;
            // The rebate is added only when estimateReturnPoint is above zero; zero or less leaves
            // just the coupon amount.
            if (data.estimateReturnPoint > 0)
            {
                String point = NumFormatUtils.pointUP(2, data.estimateReturnPoint);
                cs = new SpannableString(promiseDiscount + "元券 · 返" + point + "元");

                // Six characters of label sit between the numbers. Discount text "10.00" and point
                // "0.50" give 16 characters: number 0-5, label 5-11, number 11-15, unit 15-16.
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
                // Coupon only: the two-character suffix after the number gets the label size and
                // FakeBoldSpan.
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
            if (data.estimateReturnPoint > 0)
            {
                String point = NumFormatUtils.pointUP(2, data.estimateReturnPoint);

                // Rebate only: index 0 is the rebate character, then the number, then the
                // one-character unit at cs.length() - 1.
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
                // INVISIBLE keeps the space of both views, so the card keeps its height when there
                // is neither coupon nor rebate.
                ViewUtils.visibleStatus(iv_money_line, View.INVISIBLE);
                ViewUtils.visibleStatus(tv_quan, View.INVISIBLE);
            }
        }
    }
}
