/*
 * Binds one Goods item into a product card: image, mark, good-review rate, title, coupon and
 * rebate line, current price and, in convertSKU, an original price and a discount badge. Both bind
 * methods fetch views by id from the ViewHolderHelper and hand the coupon line to coupon. coupon
 * builds a SpannableString that mixes two text sizes and two fonts. Each optional view is set
 * either visible or gone on every call, so a reused holder keeps nothing from the item it showed
 * before.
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
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

/**
 * Stateless converter for Goods; with no fields, one instance can bind any number of rows.
 */
public class ConvertJDImpl implements IAdapterConvert<Goods>
{
    /**
     * Binds the full layout, so every id below must exist in it, including ll_oprice and discount,
     * which convertNoSKU never reads; position is not used.
     */
    @Override
    public void convertSKU(ViewHolderHelper helper, Goods data, int position)
    {
        ImageView ivImg = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);

        NPLinearLayout llNprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout llOprice = helper.getView(R.id.ll_oprice);

        TextView tvDiscount = helper.getView(R.id.tv_discount);
        View discountLayout = helper.getView(R.id.discount);


        ImgUtils.setImg(ivImg, data.image);
        mark.init(data);

        // Only a positive rate is shown, placed after the good-review label and formatted by
        // percent100UP with two digits; a rate of zero or below hides the view.
        if (data.goodCommentsRate > 0)
        {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("好评" + NumFormatUtils.percent100UP(2, data.goodCommentsRate));
        } else
        {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(data.title);
        coupon(tv_quan, data);

        llNprice.setPrice(data.price);
        // The original price is shown only when CouponsUtils reports a coupon or a seckill to
        // show; otherwise the current price stands alone.
        if (CouponsUtils.isShow(data) || CouponsUtils.isShowSeckill(data))
        {
            llOprice.setVisibility(View.VISIBLE);
            llOprice.setPrice(data.originPrice, true);
        } else
        {
            llOprice.setVisibility(View.GONE);
        }

        // A null or empty discountStr hides the whole discount container, not just its text; the
        // number font is applied before the text is set.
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
     * Same binding as convertSKU without the original price and discount views, for a layout that
     * lacks them.
     */
    private void convertNoSKU(ViewHolderHelper helper, Goods data, int position)
    {
        ImageView ivImg = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        NPLinearLayout llNprice = helper.getView(R.id.ll_nprice);

        ImgUtils.setImg(ivImg, data.image);
        mark.init(data);

        if (data.goodCommentsRate > 0)
        {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("好评" + NumFormatUtils.percent100UP(2, data.goodCommentsRate));
        } else
        {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(data.title);
        coupon(tv_quan, data);

        llNprice.setPrice(data.price);
    }

    /**
     * Picks one of four outcomes from two tests, CouponsUtils.isShow and estimatePoint above zero:
     * coupon plus rebate, coupon only, rebate only, or neither, which hides the view. In each case
     * that shows text, digits get size qb_px_14 and the number typeface, while the words around
     * them get qb_px_13 and FakeBoldSpan.
     */
    private void coupon(TextView tv_quan, Goods goods)
    {
        if (CouponsUtils.isShow(goods))
        {//有优惠卷
            if (goods.estimatePoint > 0)
            {
                // Only the first coupon's discount is shown; a true isShow must come with a
                // non-empty coupons list, since get(0) throws otherwise.
                String promiseDiscount = NumFormatUtils.pointUP(2, goods.coupons.get(0).discount);
                String point = NumFormatUtils.pointUP(2, goods.estimatePoint);

                SpannableString cs = new SpannableString(promiseDiscount + "元券 · 返" + point + "元");

                // Offsets come from string lengths, and the label between the two numbers is six
                // characters, spaces included. With discount text "5.00" and point "1.20" the
                // string has 15 characters: number 0-4, label 4-10, number 10-14, and the final 元
                // at 14-15.
                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, promiseDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cs.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, promiseDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), promiseDiscount.length(), promiseDiscount.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), promiseDiscount.length(), promiseDiscount.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), promiseDiscount.length() + 6, cs.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), promiseDiscount.length() + 6, cs.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), cs.length() - 1, cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), cs.length() - 1, cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(cs);
            } else
            {
                // The two-character suffix after the discount takes the label style from
                // promiseDiscount.length() to the end.
                String promiseDiscount = NumFormatUtils.pointUP(2, goods.coupons.get(0).discount);

                SpannableString cs = new SpannableString(promiseDiscount + "元券");

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, promiseDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cs.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, promiseDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), promiseDiscount.length(), cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), promiseDiscount.length(), cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(cs);
            }
        } else
        {//没有优惠卷
            if (goods.estimatePoint > 0)
            {
                String point = NumFormatUtils.pointUP(2, goods.estimatePoint);

                // Index 0 is the rebate character, the number spans 1 to point.length() + 1, and
                // the last character is the unit; point "3.5" gives length 5 with spans 0-1, 1-4
                // and 4-5.
                SpannableString cs = new SpannableString("返" + point + "元");
                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, point.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cs.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, point.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                cs.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), cs.length() - 1, cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                cs.setSpan(new FakeBoldSpan(FontType.NOMAL), cs.length() - 1, cs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(cs);
            } else
            {
                // With neither coupon nor rebate the line is GONE and takes no space, whereas the
                // PDD and TB converters use INVISIBLE.
                tv_quan.setVisibility(View.GONE);
            }
        }
    }
}
