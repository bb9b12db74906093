/*
 * Binds TBGoods rows into a load-more RecyclerView list, using the same single coupon SKU layout
 * as the Goods adapter. Every row goes through convert into convertSKU. That method fills the
 * image and mark, taken from accessor methods, plus a monthly-sales count, title, prices and
 * discount badge. couponTB builds the coupon and rebate label as a SpannableString and toggles
 * both the label and its companion iv_money_line view together.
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

import java.util.List;

public class GTBSKUAdapter extends MultiItemLMRVAdapter<TBGoods> {

    public GTBSKUAdapter(Context context, List<TBGoods> data) {
        // Every position reports view type 0 and the same layout id, so convert always reaches
        // convertSKU.
        super(context, data, new MultiItemTypeSupport<TBGoods>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_zhm_sku_coupon;
            }

            @Override
            public int getItemViewType(int position, TBGoods goods) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, TBGoods item, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_zhm_sku_coupon:
                convertSKU(helper, item, position);
                break;
        }
    }

    private void convertSKU(ViewHolderHelper helper, TBGoods item, int position) {
        ImageView imageItem = helper.getView(R.id.iv_img);
        MarkView markView = helper.getView(R.id.mark);
        TextView tvHp = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        View tvIvMoneyQuan = helper.getView(R.id.iv_money_line);
        NPLinearLayout llnp = helper.getView(R.id.ll_nprice);

        OPLinearLayout llop = helper.getView(R.id.ll_oprice);

        TextView tvZk = helper.getView(R.id.tv_discount);
        View dis = helper.getView(R.id.discount);

        // The image and the mark both come from TBGoods accessor methods rather than raw fields.
        // The same plateName value is also passed to the original-price view.
        ImgUtils.setImg(imageItem, item.img());
        markView.initTB(item.plateName());
        // Shows a sales count such as soldTotal 120 as "月销120+" (monthly sales 120+). A count of 0
        // or below hides the view.
        if (item.soldTotal > 0) {
            tvHp.setVisibility(View.VISIBLE);
            tvHp.setText("月销" + item.soldTotal + "+");
        } else {
            tvHp.setVisibility(View.GONE);
        }
        tvTitle.setText(item.title);

        couponTB(tvQuan, tvIvMoneyQuan, item);

        llnp.setPrice(item.price);
        // TBGoods decides itself whether the original price applies, through showOriprice.
        // setTBPrice also receives plateName along with the price.
        if (item.showOriprice()) {
            llop.setVisibility(View.VISIBLE);
            llop.setTBPrice(item.plateName(), item.originPrice, true);
        } else {
            llop.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.discountStr)) {
            dis.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvZk);
            tvZk.setText(item.discountStr);
        } else {
            dis.setVisibility(View.GONE);
        }
    }

    private void convertNoSKU(ViewHolderHelper helper, TBGoods item, int position) {
        ImageView imageItem = helper.getView(R.id.iv_img);
        MarkView markView = helper.getView(R.id.mark);
        TextView tvHp = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        View tvIvMoneyQuan = helper.getView(R.id.iv_money_line);
        NPLinearLayout llnp = helper.getView(R.id.ll_nprice);
        ImgUtils.setImg(imageItem, item.img());
        markView.initTB(item.plateName());
        if (item.soldTotal > 0) {
            tvHp.setVisibility(View.VISIBLE);
            tvHp.setText("月销" + item.soldTotal + "+");
        } else {
            tvHp.setVisibility(View.GONE);
        }
        tvTitle.setText(item.title);

        couponTB(tvQuan, tvIvMoneyQuan, item);

        llnp.setPrice(item.price);
    }

    /**
     * The coupon check here is just coupon != null. Both the label and iv_money_line are toggled
     * as a pair in every branch, so the line never shows without the label.
     */
    private void couponTB(TextView tvQuan, View tvIvMoneyQuan, TBGoods couponOrigin) {
        if (couponOrigin.coupon != null) {
            SpannableString spannableString;
            String quan = NumFormatUtils.pointUP(2, couponOrigin.coupon.discount);
            // estimateReturnPoint is compared against null first. The comparison with 0 unboxes
            // it, and unboxing a null would throw NullPointerException.
            if (couponOrigin.estimateReturnPoint != null && couponOrigin.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, couponOrigin.estimateReturnPoint.floatValue());
                // The offsets rely on the fixed label "元券 · 返" being 6 characters long. With a
                // 2-character quan and a 4-character money string, the text is 13 characters. The
                // spans are then 0–2 (coupon number), 2–8 (label), 8–12 (rebate number) and 12–13
                // (the final "元").
                spannableString = new SpannableString(quan + "元券 · 返" + money + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), 6 + quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), 6 + quan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 6 + quan.length(), spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 6 + quan.length(), spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spannableString = new SpannableString(quan + "元券");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Both views are made visible only after the text is fully built. Both coupon
            // sub-cases share this step.
            ViewUtils.visibleStatus(tvIvMoneyQuan, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
            tvQuan.setText(spannableString);
        } else {
            // Without a coupon, a positive rebate shows only "返" plus the amount plus "元". In the
            // example where money has 3 characters, the spans are 0–1, 1–4 and 4–5.
            if (couponOrigin.estimateReturnPoint != null && couponOrigin.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, couponOrigin.estimateReturnPoint());
                SpannableString spannableString = new SpannableString("返" + money + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ViewUtils.visibleStatus(tvIvMoneyQuan, View.VISIBLE);
                ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
                tvQuan.setText(spannableString);
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the row, so the layout
                // does not shift between items with and without a coupon.
                ViewUtils.visibleStatus(tvIvMoneyQuan, View.INVISIBLE);
                ViewUtils.visibleStatus(tvQuan, View.INVISIBLE);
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
