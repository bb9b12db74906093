/*
 * Binds a list of Goods into a load-more recycler list using one of two row layouts. The item-type
 * callback picks the coupon layout when either the coupon or the seckill check passes, and the
 * no-coupon layout otherwise. convert then dispatches on the inflated layout id to the matching
 * binder. Both binders fill the image, mark, good-review percentage, title and current price, and
 * share coupon() for the coupon and rebate label. The coupon layout also binds the original price
 * and an optional discount badge.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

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

public class MimeCollectAdapter extends MultiItemLMRVAdapter<Goods> {

    public MimeCollectAdapter(Context context, List<Goods> data) {
        super(context, data, new MultiItemTypeSupport<Goods>() {
            @Override
            public int getItemViewType(int position, Goods item) {
                // Type 2 is chosen when either check passes, so a seckill item with no coupon also
                // gets the coupon layout; coupon() still decides the label from isShow alone.
                if (CouponsUtils.isShow(item) || CouponsUtils.isShowSeckill(item)) {
                    return 2;
                }
                return 3;
            }

            @Override
            public int getLayoutId(int itemType) {
                // Every type other than 2, in practice 3, falls to the no-coupon layout through
                // default.
                switch (itemType) {
                    case 2:
                        return R.layout.item_sku_coupon;
                    default:
                        return R.layout.item_sku_nocoupon;
                }
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper helper, Goods item, int type) {
        // Dispatch uses the layout id held by the holder rather than the type argument; a layout
        // id matching neither case binds nothing.
        switch (helper.getLayoutId()) {
            case R.layout.item_sku_nocoupon:
                convertNoSKU(helper, item, type);
                break;
            case R.layout.item_sku_coupon:
                convertSKU(helper, item, type);
                break;
        }
    }


    /**
     * 带优惠券的商品
     */
    private void convertSKU(ViewHolderHelper helper, Goods item, int type) {
        ImageView vItemsImg = helper.getView(R.id.iv_img);
        MarkView vMark = helper.getView(R.id.mark);
        TextView vPercent = helper.getView(R.id.tv_percent);
        TextView vItemsTitle = helper.getView(R.id.tv_title);
        TextView vQuanAmount = helper.getView(R.id.tv_quan);
        NPLinearLayout vPrice = helper.getView(R.id.ll_nprice);
        OPLinearLayout vOriginPrice = helper.getView(R.id.ll_oprice);
        TextView mDiscountText = helper.getView(R.id.tv_discount);
        View mDiscountLayout = helper.getView(R.id.discount);

        ImgUtils.setImg(vItemsImg, item.image);
        vMark.init(item);
        // Rows are recycled, so visibility is set in both branches; a rate of zero or below hides
        // the percentage instead of leaving a previous row's text showing.
        if (item.goodCommentsRate > 0) {
            vPercent.setVisibility(View.VISIBLE);
            vPercent.setText("好评" + NumFormatUtils.percent100UP(2, item.goodCommentsRate));
        } else {
            vPercent.setVisibility(View.GONE);
        }
        vItemsTitle.setText(item.title);
        coupon(vQuanAmount, item);

        vPrice.setPrice(item.price);
        vOriginPrice.setPrice(item.originPrice, true);

        // A null or empty discountStr hides the whole discount layout, not just its text.
        if (!TextUtils.isEmpty(item.discountStr)) {
            mDiscountLayout.setVisibility(View.VISIBLE);
            FontManager.setNumFont(mDiscountText);
            mDiscountText.setText(item.discountStr);
        } else {
            mDiscountLayout.setVisibility(View.GONE);

        }
    }

    /**
     * 不带优惠券的商品
     */
    private void convertNoSKU(ViewHolderHelper helper, Goods item, int type) {
        ImageView vItemsImg = helper.getView(R.id.iv_img);
        MarkView vMark = helper.getView(R.id.mark);
        TextView vPercent = helper.getView(R.id.tv_percent);
        TextView vItemsTitle = helper.getView(R.id.tv_title);
        TextView vQuanAmount = helper.getView(R.id.tv_quan);
        NPLinearLayout vPrice = helper.getView(R.id.ll_nprice);

        ImgUtils.setImg(vItemsImg, item.image);
        vMark.init(item);
        if (item.goodCommentsRate > 0) {
            vPercent.setVisibility(View.VISIBLE);
            vPercent.setText("好评" + NumFormatUtils.percent100UP(2, item.goodCommentsRate));
        } else {
            vPercent.setVisibility(View.GONE);
        }
        vItemsTitle.setText(item.title);
        coupon(vQuanAmount, item);

        // The no-coupon layout binds only the current price; there is no original price or
        // discount badge to fill here.
        vPrice.setPrice(item.price);
    }

    /**
     * Chooses among four labels from two conditions: coupon plus rebate, coupon only, rebate only,
     * or nothing, in which case the view is hidden. Amounts are styled at 14px in the numeric
     * typeface, and the Chinese text at 13px with FakeBoldSpan in the normal weight.
     */
    private void coupon(TextView c, Goods item) {
        if (CouponsUtils.isShow(item)) {
            if (item.estimatePoint > 0) {
                // Only the first coupon's discount is shown, so coupons must hold at least one
                // entry whenever isShow returns true.
                String price1 = NumFormatUtils.pointUP(2, item.coupons.get(0).discount);
                String price2 = NumFormatUtils.pointUP(2, item.estimatePoint);
                String s = price1 + "元券 · 返" + price2 + "元";
                SpannableString span = new SpannableString(s);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, price1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, price1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The offset 6 is the length of "元券 · 返": two characters, a space, the dot, a
                // space, and one more. For price1 "5.00" and price2 "3.20", s is "5.00元券 · 返3.20元"
                // (15 chars); spans cover 0–4 for the amount, 4–10 for the text, 10–14 for the
                // second amount and 14–15 for the last character.
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), price1.length(), price1.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), price1.length(), price1.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), price1.length() + 6, span.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), price1.length() + 6, span.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                c.setVisibility(View.VISIBLE);
                c.setText(span);
            } else {
                // Coupon only: the amount occupies 0..price1.length() and the trailing "元券" runs
                // to the end, e.g. "5.00元券" splits at 4.
                String price1 = NumFormatUtils.pointUP(2, item.coupons.get(0).discount);
                String s = price1 + "元券";
                SpannableString span = new SpannableString(s);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, price1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, price1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), price1.length(), span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), price1.length(), span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                c.setVisibility(View.VISIBLE);
                c.setText(span);
            }
        } else {
            // No coupon is shown, but a positive estimatePoint still produces a rebate-only label.
            if (item.estimatePoint > 0) {
                String price1 = NumFormatUtils.pointUP(2, item.estimatePoint);
                String s = "返" + price1 + "元";
                SpannableString span = new SpannableString(s);
                // Index 0 is "返", the amount spans 1..price1.length()+1, and the final character
                // is "元"; for "3.20" the string "返3.20元" splits into 0–1, 1–5 and 5–6.
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, price1.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, price1.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                c.setVisibility(View.VISIBLE);
                c.setText(span);
            } else {
                // With neither a coupon nor a rebate the view is hidden, so no stale label from a
                // recycled row remains.
                c.setVisibility(View.GONE);
            }
        }
    }

}
