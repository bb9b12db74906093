/*
 * Binds each TBGoods item to a row of a search result list. Each row is filled with an image, a
 * platform mark, monthly sales, a title, a coupon or rebate line, the current and original prices,
 * and a discount badge. The type support given to the base class maps every item to one layout, so
 * convert always hands off to convertTB. convertTB reads the row's views from the holder and calls
 * couponTB to build the styled coupon and rebate text. Every optional element is shown or hidden
 * on each bind because holders are reused between rows.
 */
package com.jalvadex.app.mrjx.ui.search.skuadapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkImageView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class TBGuessSearchAdapter extends MultiItemRecycleViewAdapter<TBGoods> {
    public TBGuessSearchAdapter(Context context, List<TBGoods> datas) {
        // The anonymous type support gives every item view type 0 and maps that type to
        // item_search_whole_sku, so all rows share one holder kind.
        super(context, datas, new MultiItemTypeSupport<TBGoods>() {
            @Override
            public int getItemViewType(int position, TBGoods content) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_search_whole_sku;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, TBGoods item, int position) {
        // Only item_search_whole_sku is handled here; a holder with any other layout would be left
        // unbound.
        switch (holder.getLayoutId()) {
            case R.layout.item_search_whole_sku:
                convertTB(holder, item, position);
                break;
        }
    }

    public void convertTB(ViewHolderHelper holder, TBGoods item, int position) {
        ImageView img = (ImageView) holder.getView(R.id.iv_img);
        TextView tvPercent = (TextView) holder.getView(R.id.tv_percent);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvCoupon = (TextView) holder.getView(R.id.tv_quan);
        View moneyline = holder.getView(R.id.iv_money_line);

        NPLinearLayout nPriceLayout = (NPLinearLayout) holder.getView(R.id.ll_nprice);
        OPLinearLayout oPriceLayout = (OPLinearLayout) holder.getView(R.id.ll_oprice);

        TextView tvDicount = (TextView) holder.getView(R.id.tv_discount);
        View discount = holder.getView(R.id.discount);
        MarkImageView ivPlatform = (MarkImageView) holder.getView(R.id.iv_plateform);

        ImgUtils.setImg(img, item.img());
        ivPlatform.plateform(item);
        // The sales label shows only for a positive soldTotal, so 120 gives "月销120+"; zero or less
        // hides it with GONE. Both branches set visibility so a recycled holder drops the previous
        // row's state.
        if (item.soldTotal > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + item.soldTotal + "+");
        } else {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(item.title);

        // couponTB sets both the text and the visibility of tvCoupon and moneyline, including the
        // case where both are hidden.
        couponTB(tvCoupon, moneyline, item);

        nPriceLayout.setPrice(item.price);

        // The original price row appears only when item.showOriprice() is true, and setTBPrice
        // also receives the platform name.
        if (item.showOriprice()) {
            oPriceLayout.setVisibility(View.VISIBLE);
            oPriceLayout.setTBPrice(item.plateName(), item.originPrice, true);
        } else {
            oPriceLayout.setVisibility(View.GONE);
        }

        // A null or empty discountStr hides the whole discount container, not just the text view.
        // The number font is applied on every bind before the text is set.
        if (!TextUtils.isEmpty(item.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDicount);
            tvDicount.setText(item.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the coupon and rebate line as a SpannableString. Numeric runs use the number typeface
     * at qb_px_14, and the word runs use FakeBoldSpan at qb_px_13. There are four cases: a coupon
     * with a rebate, a coupon only, a rebate only, or neither.
     */
    private void couponTB(TextView tvCoupon, View moneyline, TBGoods item) {
        if (item.coupon != null) {
            String coupon = NumFormatUtils.pointUP(2, item.coupon.discount);
            final SpannableString ss;
            // A null or non-positive estimateReturnPoint counts as no rebate. The null check comes
            // first so the boxed value is never unboxed while null.
            if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, item.estimateReturnPoint.floatValue());
                // The offsets depend on the literal between the two numbers being 6 characters
                // long ("元券 · 返"). For example, coupon "10" and money "1.5" give "10元券 · 返1.5元",
                // length 12, with the number at 0–2, words at 2–8, the number at 8–11 and the
                // final "元" at 11–12. Editing the literal means editing the +6 as well.
                ss = new SpannableString(coupon + "元券 · 返" + money + "元");
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), coupon.length(), coupon.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), coupon.length(), coupon.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), coupon.length() + 6, ss.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), coupon.length() + 6, ss.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            } else {
                // With a coupon and no rebate, the number spans 0 to coupon.length() and the
                // trailing "元券" is styled as words.
                ss = new SpannableString(coupon + "元券");
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), coupon.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), coupon.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }

            ViewUtils.visibleStatus(moneyline, View.VISIBLE);
            ViewUtils.visibleStatus(tvCoupon, View.VISIBLE);
            tvCoupon.setText(ss);
        } else {
            if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, item.estimateReturnPoint());
                // With a rebate and no coupon, "返" sits at 0–1, the money at 1 to
                // money.length()+1, and "元" is last. For "1.5" that gives "返1.5元" with spans 0–1,
                // 1–4 and 4–5.
                SpannableString ss = new SpannableString("返" + money + "元");
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                ViewUtils.visibleStatus(moneyline, View.VISIBLE);
                ViewUtils.visibleStatus(tvCoupon, View.VISIBLE);
                tvCoupon.setText(ss);
            } else {
                // INVISIBLE, unlike GONE, keeps the space of both views when there is neither a
                // coupon nor a rebate.
                ViewUtils.visibleStatus(moneyline, View.INVISIBLE);
                ViewUtils.visibleStatus(tvCoupon, View.INVISIBLE);
            }
        }
    }


}
