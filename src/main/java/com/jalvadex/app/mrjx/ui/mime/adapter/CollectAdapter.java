/*
 * Binds a list of Goods to recycler rows using two row layouts. Items for which CouponsUtils
 * reports a coupon or a seckill get view type 2 and the coupon layout, and all others get type 3
 * and the no-coupon layout. convert reads the layout id back from the holder and hands off to
 * convertSKU or convertNoSKU. Both fill the image, mark, rating, title, coupon label and current
 * price, and the coupon layout also fills the original price and a discount badge. Both share
 * coupon(), which builds a mixed-size, mixed-typeface label from the first coupon's discount and
 * the estimated rebate.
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
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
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

public class CollectAdapter extends MultiItemRecycleViewAdapter<Goods> {

    public CollectAdapter(Context context, List<Goods> datas) {
        super(context, datas, new MultiItemTypeSupport<Goods>() {
            @Override
            public int getItemViewType(int position, Goods goods) {
                // A seckill-only item still gets the coupon layout, but coupon() below tests only
                // isShow, so its label can show just the rebate or be hidden.
                if (CouponsUtils.isShow(goods) || CouponsUtils.isShowSeckill(goods)) {
                    return 2;
                } else {
                    return 3;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                // Only type 2 maps to the coupon layout, so type 3 and any other value fall
                // through to the no-coupon layout.
                if (itemType == 2) {
                    return R.layout.item_sku_coupon;
                } else {
                    return R.layout.item_sku_nocoupon;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, Goods goods, int position) {
        int layoutId = holder.getLayoutId();
        // The layout id, not the view type, decides the binder, and a layout matching neither case
        // leaves the row unbound.
        switch (layoutId) {
            case R.layout.item_sku_coupon:
                convertSKU(holder, goods, position);
                break;
            case R.layout.item_sku_nocoupon:
                convertNoSKU(holder, goods, position);
                break;
        }
    }

    private void convertSKU(ViewHolderHelper holder, Goods goods, final int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        MarkView markView = holder.getView(R.id.mark);
        TextView tvPercent = holder.getView(R.id.tv_percent);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView iv_quan = holder.getView(R.id.tv_quan);
        NPLinearLayout llNprice = holder.getView(R.id.ll_nprice);
        OPLinearLayout llOprice = holder.getView(R.id.ll_oprice);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        View discount_rl = holder.getView(R.id.discount);

        ImgUtils.setImg(ivImg, goods.image);
        markView.init(goods);
        // Rows are reused, so both branches set visibility; a rate of zero or below hides the
        // label instead of leaving an earlier item's value on screen.
        if (goods.goodCommentsRate > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("好评" + NumFormatUtils.percent100UP(2, goods.goodCommentsRate));
        } else {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(goods.title);
        coupon(iv_quan, goods);
        llNprice.setPrice(goods.price);
        llOprice.setPrice(goods.originPrice, true);
        // TextUtils.isEmpty is true for null as well as "", so the whole discount container is
        // hidden in both cases.
        if (!TextUtils.isEmpty(goods.discountStr)) {
            discount_rl.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_discount);
            tv_discount.setText(goods.discountStr);
        } else {
            discount_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Same binding as convertSKU minus the original price and the discount badge, which this
     * layout is not read for.
     */
    private void convertNoSKU(ViewHolderHelper holder, Goods goods, final int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        MarkView markView = holder.getView(R.id.mark);
        TextView tvPercent = holder.getView(R.id.tv_percent);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView iv_quan = holder.getView(R.id.tv_quan);
        NPLinearLayout llNprice = holder.getView(R.id.ll_nprice);

        ImgUtils.setImg(ivImg, goods.image);
        markView.init(goods);
        if (goods.goodCommentsRate > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("好评" + NumFormatUtils.percent100UP(2, goods.goodCommentsRate));
        } else {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(goods.title);
        coupon(iv_quan, goods);
        llNprice.setPrice(goods.price);
    }

    /**
     * Chooses one of four label forms: coupon plus rebate, coupon only, rebate only, or hidden.
     * Only the first coupon in goods.coupons is shown. Amounts pass through NumFormatUtils.pointUP
     * with 2 as its first argument before being styled.
     */
    private void coupon(TextView tvQuan, Goods goods) {
        if (CouponsUtils.isShow(goods)) {
            if (goods.estimatePoint > 0) {
                String quan = NumFormatUtils.pointUP(2, goods.coupons.get(0).discount);
                String point = NumFormatUtils.pointUP(2, goods.estimatePoint);
                // The text between the two amounts is six characters long (two unit characters,
                // space, middle dot, space, one character), which is why the spans below use
                // quan.length() + 6. With a 3-character quan and a 4-character point the string is
                // 3 + 6 + 4 + 1 = 14 characters long. The spans are 0–3 for the coupon amount
                // (qb_px_14, number typeface), 3–9 for the joining text (qb_px_13, fake bold),
                // 9–13 for the rebate amount (qb_px_14, number typeface) and 13–14 for the final
                // unit character (qb_px_13, fake bold).
                SpannableString sp = new SpannableString(quan + "元券 · 返" + point + "元");
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 6, sp.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 6, sp.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // Each branch sets VISIBLE itself because the last branch hides the view and a
                // reused row may arrive hidden.
                tvQuan.setVisibility(View.VISIBLE);
                tvQuan.setText(sp);
            } else {
                String quan = NumFormatUtils.pointUP(2, goods.coupons.get(0).discount);
                // Coupon only: the amount gets the larger size and the number typeface, and the
                // two trailing unit characters get the smaller size and fake bold.
                SpannableString sp2 = new SpannableString(quan + "元券");
                sp2.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp2.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp2.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), sp2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sp2.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), sp2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvQuan.setVisibility(View.VISIBLE);
                tvQuan.setText(sp2);
            }
        } else if (goods.estimatePoint > 0) {
            String point = NumFormatUtils.pointUP(2, goods.estimatePoint);
            SpannableString sp3 = new SpannableString("返" + point + "元");
            sp3.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp3.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp3.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, point.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp3.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, point.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp3.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp3.length() - 1, sp3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp3.setSpan(new FakeBoldSpan(FontType.NOMAL), sp3.length() - 1, sp3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvQuan.setVisibility(View.VISIBLE);
            tvQuan.setText(sp3);
        } else {
            // No coupon and no positive rebate hides the label, which also clears what a reused
            // row showed before.
            tvQuan.setVisibility(View.GONE);
        }
    }
}
