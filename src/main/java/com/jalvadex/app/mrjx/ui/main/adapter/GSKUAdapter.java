/*
 * Binds Goods rows into a load-more RecyclerView list. The list has a single layout, so every row
 * goes through convert into convertSKU. That method fills the image, mark, positive-review rate,
 * title, coupon or rebate label, current and original price, and discount badge. The coupon label
 * is assembled in coupon as a SpannableString: numbers get the numeric typeface at one size, and
 * Chinese label text gets a fake-bold span at another size.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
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

import java.util.List;

public class GSKUAdapter extends MultiItemLMRVAdapter<Goods> {

    public GSKUAdapter(Context context, List<Goods> data) {
        // Every position reports view type 0 and the same layout id. The helper's layout id
        // therefore always matches the one case in convert.
        super(context, data, new MultiItemTypeSupport<Goods>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_zhm_sku_coupon;
            }

            @Override
            public int getItemViewType(int position, Goods goods) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, Goods item, int position) {
        // Only the coupon SKU layout has a case here. A layout id added to getLayoutId would bind
        // nothing until a case is added for it.
        switch (helper.getLayoutId()) {
            case R.layout.item_zhm_sku_coupon:
                convertSKU(helper, item, position);
                break;
        }
    }


    private void convertSKU(ViewHolderHelper helper, Goods item, int position) {
        ImageView imageItem = helper.getView(R.id.iv_img);
        MarkView markView = helper.getView(R.id.mark);
        TextView tvHp = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        NPLinearLayout llnp = helper.getView(R.id.ll_nprice);
        OPLinearLayout llop = helper.getView(R.id.ll_oprice);

        TextView tvZk = helper.getView(R.id.tv_discount);
        View dis = helper.getView(R.id.discount);
        ImgUtils.setImg(imageItem, item.image);
        markView.init(item);
        // Each optional view is set both VISIBLE and GONE explicitly, because recycled rows can
        // still carry the state of an earlier item. A rate of 0 or below hides the "好评" (positive
        // review) percentage.
        if (item.goodCommentsRate > 0) {
            tvHp.setVisibility(View.VISIBLE);
            tvHp.setText("好评" + NumFormatUtils.percent100UP(2, item.goodCommentsRate));
        } else {
            tvHp.setVisibility(View.GONE);
        }
        tvTitle.setText(item.title);

        coupon(tvQuan, item);

        llnp.setPrice(item.price);
        // The crossed-out original price is shown only when a coupon or a seckill applies to the
        // item. Otherwise llop is hidden.
        if (CouponsUtils.isShow(item) || CouponsUtils.isShowSeckill(item)) {
            llop.setVisibility(View.VISIBLE);
            llop.setPrice(item.originPrice, true);
        } else {
            llop.setVisibility(View.GONE);
        }
        // An empty or null discountStr hides the whole discount container, not just the text view.
        if (!TextUtils.isEmpty(item.discountStr)) {
            dis.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvZk);
            tvZk.setText(item.discountStr);
        } else {
            dis.setVisibility(View.GONE);
        }
    }

    private void convertNoSKU(ViewHolderHelper helper, Goods item, int position) {
        ImageView imageItem = helper.getView(R.id.iv_img);
        MarkView markView = helper.getView(R.id.mark);
        TextView tvHp = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        NPLinearLayout llnp = helper.getView(R.id.ll_nprice);
        ImgUtils.setImg(imageItem, item.image);
        markView.init(item);
        if (item.goodCommentsRate > 0) {
            tvHp.setVisibility(View.VISIBLE);
            tvHp.setText("好评" + NumFormatUtils.percent100UP(2, item.goodCommentsRate));
        } else {
            tvHp.setVisibility(View.GONE);
        }
        tvTitle.setText(item.title);

        coupon(tvQuan, item);

        llnp.setPrice(item.price);
    }

    /**
     * Picks one of four labels. A shown coupon with a positive rebate gives a combined text. A
     * shown coupon alone gives the coupon amount plus "元券". A rebate alone gives "返" plus the
     * amount plus "元". With neither, the view is hidden.
     */
    private void coupon(TextView tvQuan, Goods couponOrigin) {
        if (CouponsUtils.isShow(couponOrigin)) {
            if (couponOrigin.estimatePoint > 0) {
                // Uses the first coupon in the list, so coupons must hold at least one entry
                // whenever CouponsUtils.isShow returns true.
                String quan = NumFormatUtils.pointUP(2, couponOrigin.coupons.get(0).discount);
                String money = NumFormatUtils.pointUP(2, couponOrigin.estimatePoint);
                // The span offsets depend on the fixed label "元券 · 返" being exactly 6 characters.
                // For example, if quan has 1 character and money has 3, the text is 11 characters
                // long. The spans are then 0–1 (coupon number), 1–7 (label), 7–10 (rebate number)
                // and 10–11 (the final "元").
                SpannableString spannableString = new SpannableString(quan + "元券 · 返" + money + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), 6 + quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), 6 + quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 6 + quan.length(), spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 6 + quan.length(), spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                tvQuan.setVisibility(View.VISIBLE);
                tvQuan.setText(spannableString);
            } else {
                String quan = NumFormatUtils.pointUP(2, couponOrigin.coupons.get(0).discount);
                // The coupon number spans 0 to quan.length() in the numeric typeface. The trailing
                // "元券" gets the smaller size and the fake bold.
                SpannableString spannableString = new SpannableString(quan + "元券");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                tvQuan.setVisibility(View.VISIBLE);
                tvQuan.setText(spannableString);
            }
        } else {
            if (couponOrigin.estimatePoint > 0) {
                String money = NumFormatUtils.pointUP(2, couponOrigin.estimatePoint);
                // The leading "返" occupies index 0–1. The amount runs from 1 to money.length()+1,
                // and the final "元" is the last character. For example, a money string of 4
                // characters gives spans 0–1, 1–5 and 5–6.
                SpannableString spannableString = new SpannableString("返" + money + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvQuan.setVisibility(View.VISIBLE);
                tvQuan.setText(spannableString);
            } else {
                // GONE here removes the label's space entirely. The TB adapter instead keeps the
                // space by using INVISIBLE.
                tvQuan.setVisibility(View.GONE);
            }
        }
    }


    private void fontType(TextView tv, String str, int font_type) {
        if (font_type < 1 || font_type > 3) {
            tv.setText(str);
            return;
        }
        SpannableString spannableString = new SpannableString(str);
        if (font_type == 1) {
            spannableString.setSpan(new JTTypefaceSpan("monospace"), 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (font_type == 2) {
            spannableString.setSpan(new JTTypefaceSpan("serif"), 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (font_type == 3) {
            spannableString.setSpan(new JTTypefaceSpan("sans-serif"), 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tv.setText(spannableString);
    }
}
