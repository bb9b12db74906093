/*
 * Binds a list of TBGoods into RecyclerView rows with two layouts. Goods with a coupon, and null
 * entries, use item_sku_coupon; goods without a coupon use item_sku_nocoupon. The type support
 * maps each item to type 0 or 3 and each type to a layout id, and convert then picks the binder
 * from the holder's layout id rather than from the type. Both binders fill the image, corner mark,
 * monthly sales, title and current price, and both share couponTB for the coupon and rebate line.
 * Only the coupon binder also handles the original price and the discount badge.
 */
package com.jalvadex.app.mrjx.ui.list.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class DTKTBAdapter extends MultiItemRecycleViewAdapter<TBGoods> {

    public DTKTBAdapter(Context context, List<TBGoods> datas) {
        super(context, datas, new MultiItemTypeSupport<TBGoods>() {
            @Override
            public int getItemViewType(int position, TBGoods goods) {
                if (goods == null) {
                    return 0;
                }
                if (goods.coupon == null) {
                    return 3;
                } else {
                    return 0;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                // Any type other than 3 falls back to the coupon layout, so a new type number must
                // get its own case here or it renders as a coupon row.
                switch (itemType) {
                    case 3:
                        return R.layout.item_sku_nocoupon;
                    case 0:
                    default:
                        return R.layout.item_sku_coupon;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, TBGoods entity, int position) {
        // Dispatches on the layout the holder was inflated with, so these case labels must match
        // the ids returned by getLayoutId; an unknown layout leaves the row unbound.
        switch (holder.getLayoutId()) {
            case R.layout.item_sku_coupon:
                convertSKU(holder, entity, position);
                break;
            case R.layout.item_sku_nocoupon:
                convertNoSKU(holder, entity, position);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a coupon-layout row: the same fields as convertSKU's sibling, plus the original-price
     * and discount views, which are shown or hidden per item.
     */
    private void convertSKU(ViewHolderHelper holder, TBGoods entity, int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        MarkView mark = holder.getView(R.id.mark);
        TextView tvPercent = holder.getView(R.id.tv_percent);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvQuan = holder.getView(R.id.tv_quan);
        View moneyLine = holder.getView(R.id.iv_money_line);
        NPLinearLayout tvNP = holder.getView(R.id.ll_nprice);
        OPLinearLayout tvOP = holder.getView(R.id.ll_oprice);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        View discount = holder.getView(R.id.discount);

        // 图片
        ImgUtils.setImg(ivImg, entity.img());
        // 角标
        mark.initTB(entity.plateName());

        // 月销
        if (entity.soldTotal > 0) {
            // A positive count such as 120 renders as 月销120+, otherwise the label is GONE; both
            // branches set visibility because recycled holders keep the previous item's state.
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + entity.soldTotal + "+");
        } else {
            tvPercent.setVisibility(View.GONE);
        }

        // 标题
        tvTitle.setText(entity.title);
        // 优惠券
        couponTB(tvQuan, moneyLine, entity);
        // 购买价
        tvNP.setPrice(entity.price);
        // 原价
        if (entity.showOriprice()) {
            tvOP.setVisibility(View.VISIBLE);
            tvOP.setTBPrice(entity.plateName(), entity.originPrice, true);
        } else {
            tvOP.setVisibility(View.GONE);
        }
        // 折扣
        if (!TextUtils.isEmpty(entity.discountStr)) {
            // Shows the discount only for a non-empty discountStr, hiding the whole discount
            // container rather than just the text, and applies the number font before setting the
            // text.
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(entity.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a no-coupon row with the same steps as convertSKU up to the price; no original-price
     * or discount views are looked up or bound here.
     */
    private void convertNoSKU(ViewHolderHelper holder, TBGoods entity, int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        MarkView mark = holder.getView(R.id.mark);
        TextView tvPercent = holder.getView(R.id.tv_percent);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvQuan = holder.getView(R.id.tv_quan);
        View moneyLine = holder.getView(R.id.iv_money_line);
        NPLinearLayout tvNP = holder.getView(R.id.ll_nprice);

        // 图片
        ImgUtils.setImg(ivImg, entity.img());
        // 角标
        mark.initTB(entity.plateName());

        // 月销
        if (entity.soldTotal > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + entity.soldTotal + "+");
        } else {
            tvPercent.setVisibility(View.GONE);
        }

        // 标题
        tvTitle.setText(entity.title);
        // 优惠券
        couponTB(tvQuan, moneyLine, entity);
        // 购买价
        tvNP.setPrice(entity.price);
    }

    /**
     * Fills tvQuan with one of three texts: coupon plus rebate, coupon only, or rebate only. When
     * there is neither a coupon nor a positive rebate, both views become INVISIBLE, which keeps
     * their layout space.
     */
    private void couponTB(TextView tvQuan, View moneyline, TBGoods entity) {
        if (entity.coupon != null) {
            // The coupon amount is formatted by NumFormatUtils.pointUP with 2 as its first
            // argument, and its length drives every span offset in this branch.
            String frontformat = NumFormatUtils.pointUP(2, entity.coupon.discount);
            SpannableString sp = null;
            // 返利
            if (entity.estimateReturnPoint != null && entity.estimateReturnPoint > 0) {
                String lastformat = NumFormatUtils.pointUP(2, entity.estimateReturnPoint.floatValue());
                // The label between the two amounts, 元券 · 返, is exactly 6 chars, hence the
                // frontformat.length() + 6 offsets; changing that text breaks the spans. Example:
                // frontformat 5 and lastformat 1.5 give 5元券 · 返1.5元 (11 chars), with spans at 0–1
                // for the amount, 1–7 for the label, 7–10 for the rebate and 10–11 for the
                // trailing 元.
                sp = new SpannableString(frontformat + "元券 · 返" + lastformat + "元");
                // Amounts get the larger qb_px_14 size plus the numeric typeface, while label
                // characters get qb_px_13 with FakeBoldSpan.
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, frontformat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, frontformat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), frontformat.length(), frontformat.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), frontformat.length(), frontformat.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), frontformat.length() + 6, sp.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), frontformat.length() + 6, sp.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // Without a rebate the text is the amount plus 元券; for example, 5元券 has the amount
                // at 0–1 and the 2-char suffix at 1–3.
                sp = new SpannableString(frontformat + "元券");
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, frontformat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, frontformat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), frontformat.length(), sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), frontformat.length(), sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // The money line is shown and hidden together with tvQuan in every branch.
            ViewUtils.visibleStatus(moneyline, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
            tvQuan.setText(sp);
        } else {
            // 返利
            if (entity.estimateReturnPoint != null && entity.estimateReturnPoint > 0) {
                // The rebate-only text reads 返, then the amount, then 元; for example, 返1.5元 has 返
                // at 0–1, 1.5 at 1–4 (lastformat.length() + 1) and 元 at 4–5.
                String lastformat = NumFormatUtils.pointUP(2, entity.estimateReturnPoint());
                SpannableString sp = new SpannableString("返" + lastformat + "元");
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, lastformat.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, lastformat.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ViewUtils.visibleStatus(moneyline, View.VISIBLE);
                ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
                tvQuan.setText(sp);
            } else {
                ViewUtils.visibleStatus(moneyline, View.INVISIBLE);
                ViewUtils.visibleStatus(tvQuan, View.INVISIBLE);
            }
        }
    }
}
