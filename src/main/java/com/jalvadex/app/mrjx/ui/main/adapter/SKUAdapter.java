/*
 * Binds Goods into list rows for a load-more RecyclerView adapter that uses two layouts.
 * getItemViewType classifies each goods through CouponsUtils: 2 when isShow or isShowSeckill
 * accepts it, 3 otherwise, and 0 for null. getLayoutId maps those codes to the coupon or no-coupon
 * layout, and convert dispatches on the holder's layout id to convertSKU or convertNoSKU. Both
 * binders call coupon(), which builds a styled coupon and estimated-return line from the first
 * coupon and estimatePoint. fontType sets a title in one of three generic font families chosen by
 * an index.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * 商品列表,显示是否有券的商品
 */
public class SKUAdapter extends MultiItemLMRVAdapter<Goods> {

    public SKUAdapter(Context context, List<Goods> datas) {
        super(context, datas, new MultiItemTypeSupport<Goods>() {
            @Override
            public int getLayoutId(int position) {
                // The argument is compared against the codes getItemViewType returns: 2 gives the
                // coupon layout, 3 the no-coupon layout, and any other value, including 0 for a
                // null goods, falls back to the coupon layout.
                int type = -1;
                if (position == 2) {//有券
                    type = R.layout.item_sku_coupon;
                } else if (position == 3) {//不存在券
                    type = R.layout.item_sku_nocoupon;
                } else {
                    type = R.layout.item_sku_coupon;
                }
                return type;
            }

            @Override
            public int getItemViewType(int position, Goods goods) {
                // A goods accepted by isShowSeckill but not by isShow is still classified 2 and
                // uses the coupon layout, although coupon() then shows only an estimated return or
                // nothing.
                if (goods != null) {
                    if (CouponsUtils.isShow(goods)
                            || CouponsUtils.isShowSeckill(goods)) {
                        return 2;
                    } else {
                        return 3;
                    }
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final Goods data, int position) {
        // With the mapping above, goods classified 2 (or 0) reach convertSKU and goods classified
        // 3 reach convertNoSKU; any other layout id leaves the row unbound.
        int viewIndex = helper.getLayoutId();
        //有卷
        switch (viewIndex) {
            case R.layout.item_sku_coupon:
                convertSKU(helper, data, position);
                break;
            case R.layout.item_sku_nocoupon:
                convertNoSKU(helper, data, position);
                break;

        }
    }

    /**
     * 带卷的商品显示
     *
     * @param helper
     * @param data
     * @param position
     */
    private void convertSKU(ViewHolderHelper helper, final Goods data, int position) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        View discount = helper.getView(R.id.discount);

        ImgUtils.setImg(iv_img, data.image);
        // The whole Goods is handed to MarkView.init here, whereas the PDD adapter passes only a
        // plate name to initTB.
        mark.init(data);
        // The rating label is hidden when goodCommentsRate is zero or negative; otherwise the rate
        // is formatted by NumFormatUtils.percent100UP with argument 2.
        if (data.goodCommentsRate > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, data.goodCommentsRate));
        } else {
            tv_percent.setVisibility(View.GONE);
        }

        tv_title.setText(data.title);

        // This row has no money-line divider lookup, so coupon() only controls tv_quan.
        coupon(tv_quan, data);

        ll_nprice.setPrice(data.price);
        // The original price shows under the same CouponsUtils condition that sends a goods to
        // this layout, so it is visible for every goods classified 2.
        if (CouponsUtils.isShow(data) || CouponsUtils.isShowSeckill(data)) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setPrice(data.originPrice, true);
        } else {
            ll_oprice.setVisibility(View.GONE);
        }
        // A null or empty discountStr hides the badge container; otherwise the numeric font is
        // applied to tv_discount before its text is set.
        if (!TextUtils.isEmpty(data.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_discount);
            tv_discount.setText(data.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }

    }

    /**
     * 无卷商品显示
     *
     * @param helper
     * @param data
     * @param position
     */
    private void convertNoSKU(ViewHolderHelper helper, final Goods data, int position) {
        // Same flow as convertSKU without the original price and discount badge; the rating label
        // uses the same prefix and formatting.
        ImageView iv_img = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);

        ImgUtils.setImg(iv_img, data.image);
        mark.init(data);
        if (data.goodCommentsRate > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, data.goodCommentsRate));
        } else {
            tv_percent.setVisibility(View.GONE);
        }

        tv_title.setText(data.title);

        coupon(tv_quan, data);

        ll_nprice.setPrice(data.price);
    }

    /**
     * 商品优惠显示
     *
     * @param tv_quan
     * @param data
     */
    private void coupon(TextView tv_quan, Goods data) {
        // Unlike the PDD version, the coupon branch is entered when CouponsUtils.isShow accepts
        // the goods rather than on a null check, the discount is read from coupons.get(0), and the
        // no-offer case uses GONE.
        SpannableString spannableString;
        //有卷
        if (CouponsUtils.isShow(data)) {
            //有预估
            if (data.estimatePoint > 0) {
                // The index arithmetic matches the PDD adapter: the 8-character separator puts the
                // return amount at quan.length() + 8. With a 3-character quan and a 5-character
                // fan the string has 17 characters: amount 11–16, unit 16–17.
                String quan = NumFormatUtils.pointUP(2, data.coupons.get(0).discount);
                String fan = NumFormatUtils.pointUP(2, data.estimatePoint);
                spannableString = new SpannableString(quan + "元券 · 预估返" + fan + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 8,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 8,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 8, spannableString.length() - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 8, spannableString.length() - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(spannableString);
            } else {
                // With a coupon but no estimate, the text is just the amount and the unit suffix,
                // styled as two ranges.
                String quan = NumFormatUtils.pointUP(2, data.coupons.get(0).discount);
                spannableString = new SpannableString(quan + "元券");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(spannableString);
            }
        } else if (data.estimatePoint > 0) {
            //有预估
            String fan = NumFormatUtils.pointUP(2, data.estimatePoint);
            // The 3-character prefix puts the amount at 3 to fan.length() + 3, and the trailing
            // unit character is the last index.
            spannableString = new SpannableString("预估返" + fan + "元");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, fan.length() + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, fan.length() + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tv_quan.setVisibility(View.VISIBLE);
            // The visibility is set along with the text in each branch, so a row hidden by the
            // final branch becomes visible again when it is recycled for an item with an offer.
            tv_quan.setText(spannableString);
        } else {
            //没有优惠券
            tv_quan.setVisibility(View.GONE);
        }
    }

    /**
     * Values below 1 or above 3 set the plain string; 1, 2 and 3 wrap the whole string in a
     * JTTypefaceSpan with the monospace, serif or sans-serif family respectively.
     */
    private void fontType(TextView tv_title, String str, int positin) {
        if (positin < 1 || positin > 3) {
            tv_title.setText(str);
        } else {
            SpannableString spanStr;
            spanStr = new SpannableString(str);
            // Each span covers indices 0 to str.length(), so the chosen family applies to every
            // character of the title.
            if (positin == 1)
                spanStr.setSpan(new JTTypefaceSpan("monospace"), 0, str.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            else if (positin == 2)
                spanStr.setSpan(new JTTypefaceSpan("serif"), 0, str.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            else if (positin == 3)
                spanStr.setSpan(new JTTypefaceSpan("sans-serif"), 0, str.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_title.setText(spanStr);
        }
    }
}
