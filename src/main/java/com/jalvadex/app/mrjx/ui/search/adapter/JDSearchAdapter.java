/*
 * Binds each Goods into a search-result card with a main image, platform mark, comment-rate label,
 * title, rebate line, current and original price, and discount badge. On each bind every optional
 * view is set to VISIBLE or GONE, because a recycled holder keeps the previous item's state.
 * coupon() checks three cases in order, a seckill form, a coupon form and a plain rebate form. It
 * styles the fixed text and the number runs with separate size, weight and typeface spans whose
 * bounds come from the string lengths.
 */
package com.jalvadex.app.mrjx.ui.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.MarkImageView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class JDSearchAdapter extends LMCommonRVAdapter<Goods> {

    public JDSearchAdapter(Context context, List<Goods> data) {
        super(context, R.layout.item_search_whole_sku, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, Goods item, int position) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        View discount = helper.getView(R.id.discount);
        MarkImageView iv_plateform = helper.getView(R.id.iv_plateform);
        ImageView iv_similar = helper.getView(R.id.iv_similar);

        ImgUtils.setImg(iv_img, item.image);
        iv_plateform.plateform(item);
        // Only a rate above zero shows the label; zero or a negative value hides it.
        if (item.goodCommentsRate > 0f) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, item.goodCommentsRate));
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(item.title);
        coupon(tv_quan, item);
        ll_nprice.setPrice(item.price);
        // The original price appears when either the coupon check or the seckill check passes;
        // otherwise only the current price shows.
        if (CouponsUtils.isShow(item) || CouponsUtils.isShowSeckill(item)) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setPrice(item.originPrice, true);
        } else {
            ll_oprice.setVisibility(View.GONE);
        }
        // A null or empty discount string hides the whole badge container, not just its text.
        if (!TextUtils.isEmpty(item.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_discount);
            tv_discount.setText(item.discountStr);
        } else {
            discount.setVisibility(View.GONE);


        }

    }


    /**
     * The seckill check comes first, so an item that is on seckill and also has a coupon gets the
     * seckill text.
     */
    private void coupon(TextView textView, Goods item) {
        if (item.isSeckill()) {
            // The fixed prefix is 8 chars long, so the number starts at index 8. With
            // estimatePoint "1.50" the text has 13 chars: 0..8 gets the smaller size, 0..3 the
            // medium weight and 3..8 the normal weight, 8..12 the larger size and number typeface,
            // and 12..13, the last char, the smaller size.
            String estimatePoint = NumFormatUtils.pointUP(2, item.estimatePoint);
            SpannableString ss = new SpannableString("秒杀中 · 再返" + estimatePoint + "元");
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, ss.length() - estimatePoint.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 3, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 8, 8 + estimatePoint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 8, 8 + estimatePoint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(ss);
        } else if (CouponsUtils.isShow(item)) {
            // Reads the first coupon, so this branch relies on CouponsUtils.isShow being true only
            // when coupons has at least one entry.
            String discount = NumFormatUtils.pointUP(2, item.coupons.get(0).discount);
            String estimatePoint = NumFormatUtils.pointUP(2, item.estimatePoint);
            // With discount "5.00" and estimatePoint "1.20" the text has 17 chars, with a 7-char
            // middle. The spans fall on 0..1 (leading char), 1..5 (discount), 5..12 (middle text),
            // 12..16 (rebate) and 16..17 (last char). Both numbers get the larger size and number
            // typeface; the rest gets the smaller size and normal weight.
            SpannableString ss = new SpannableString("用" + discount + "元券 · 再返" + estimatePoint + "元");
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 1, discount.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, discount.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), discount.length() + 1, ss.length() - estimatePoint.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), discount.length() + 1, ss.length() - estimatePoint.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), ss.length() - estimatePoint.length() - 1, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), ss.length() - estimatePoint.length() - 1, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(ss);
        } else {
            // With estimatePoint "0.80" the text has 6 chars: 0..1 and 5..6 hold the surrounding
            // chars at the smaller size, and 1..5 holds the number at the larger size and number
            // typeface.
            String estimatePoint = NumFormatUtils.pointUP(2, item.estimatePoint);
            SpannableString ss = new SpannableString("返" + estimatePoint + "元");
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 1, estimatePoint.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, estimatePoint.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(ss);
        }
    }


}
