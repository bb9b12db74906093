/*
 * Binds a list of TBGoods into a one-layout RecyclerView list. Each row shows an image, a title,
 * the current price, an optional original price, a coupon or return label, and a rank badge. The
 * type support always reports view type 0 and item_ztc_tb, so convert always dispatches to
 * convertTB. convertTB fills the row's views itself, hands the label text to couponTB, and hands
 * the badge to levelUI, which uses the adapter position as the rank.
 */
package com.jalvadex.app.mrjx.ui.ztc.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ZTCTBAdapter extends MultiItemRecycleViewAdapter<TBGoods> {

    public ZTCTBAdapter(Context context, List<TBGoods> datas) {
        // Every row uses the same layout, so the type support returns a constant type and layout
        // id. Adding a second row kind means changing both methods here and the switch in convert.
        super(context, datas, new MultiItemTypeSupport<TBGoods>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_ztc_tb;
            }

            @Override
            public int getItemViewType(int position, TBGoods tbGoods) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, TBGoods item, int position) {
        // Dispatch is keyed on the holder's layout id; any other id matches no case and the row is
        // left unbound.
        switch (holderHelper.getLayoutId()) {
            case R.layout.item_ztc_tb:
                convertTB(holderHelper, item, position);
                break;
        }
    }

    /**
     * Views are looked up on every bind. Because rows are recycled, each branch here and in the
     * helpers sets both the shown and hidden state, so a reused row does not keep the previous
     * item's visibility or badge.
     */
    public void convertTB(ViewHolderHelper holder, TBGoods model, int position) {
        ImageView mIvImg = holder.getView(R.id.iv_img);
        ImageView mIvZtcLevel = holder.getView(R.id.iv_ztc_level);
        TextView mTvTitle = holder.getView(R.id.tv_title);
        TextView mTvQuan = holder.getView(R.id.tv_quan);
        View mIvMoneyLine = holder.getView(R.id.iv_money_line);
        NPLinearLayout mLlNPrice = holder.getView(R.id.ll_nprice);
        OPLinearLayout mLlOPrice = holder.getView(R.id.ll_oprice);

        ImgUtils.setImg(mIvImg, model.image);
        mTvTitle.setText(model.title);
        mLlNPrice.setPrice(model.price);
        couponTB(mTvQuan, mIvMoneyLine, model);
        mLlNPrice.setPrice(model.price);
        // GONE rather than INVISIBLE, so the original-price block takes no space when
        // showOriprice() is false.
        if (model.showOriprice()) {
            mLlOPrice.setVisibility(View.VISIBLE);
            mLlOPrice.setTBPrice(null, model.originPrice, true);
        } else {
            mLlOPrice.setVisibility(View.GONE);
        }
        // The list position stands in for the rank, so only the first three rows get a badge.
        levelUI(mIvZtcLevel, position);
    }

    /**
     * Builds one of three labels, with amounts formatted by NumFormatUtils.pointUP at 2 places: a
     * coupon gives "<discount>元券", followed by " · 返<return>元" when the return is positive; no
     * coupon with a positive return gives "返<return>元"; otherwise both views turn INVISIBLE, which
     * keeps their space.
     */
    private void couponTB(TextView mTvQuan, View mIvMoneyLine, TBGoods value) {
        if (value.coupon != null) {
            String discountPoint = NumFormatUtils.pointUP(2, value.coupon.discount);
            SpannableString spannable;
            if (value.estimateReturnPoint != null && value.estimateReturnPoint > 0) {
                String estimateReturnPoint = NumFormatUtils.pointUP(2, value.estimateReturnPoint);
                // The span offsets rely on this literal: the 6 characters after the discount
                // digits are "元券 · 返", and the final character is "元". For discount "5.00" and
                // return "1.20", the text "5.00元券 · 返1.20元" has length 15. Spans cover 0–4
                // (numeric face, 14px), 4–10 (13px bold), 10–14 (numeric face, 14px) and 14–15
                // (13px bold). Editing the literal means updating the +6 and -1 offsets too.
                spannable = new SpannableString(discountPoint + "元券 · 返" + estimateReturnPoint + "元");
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discountPoint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discountPoint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discountPoint.length(), discountPoint.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new FakeBoldSpan(FontType.NOMAL), discountPoint.length(), discountPoint.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), discountPoint.length() + 6, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), discountPoint.length() + 6, spannable.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new FakeBoldSpan(FontType.NOMAL), spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // Coupon without a positive return: the digits get the numeric face at 14px, and
                // the trailing "元券" gets 13px bold.
                spannable = new SpannableString(discountPoint + "元券");
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discountPoint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discountPoint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discountPoint.length(), spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new FakeBoldSpan(FontType.NOMAL), discountPoint.length(), spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            ViewUtils.visibleStatus(mIvMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(mTvQuan, View.VISIBLE);
            mTvQuan.setText(spannable);
        } else {
            if (value.estimateReturnPoint != null && value.estimateReturnPoint > 0) {
                String estimateReturnPoint = NumFormatUtils.pointUP(2, value.estimateReturnPoint());
                // For "返3.50元", index 0 is the prefix, 1 up to estimateReturnPoint.length()+1 are
                // the digits, and the last index is "元". Each part gets the same sizes and faces
                // as the coupon case.
                SpannableString spannable = new SpannableString("返" + estimateReturnPoint + "元");
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, estimateReturnPoint.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, estimateReturnPoint.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new FakeBoldSpan(FontType.NOMAL), spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ViewUtils.visibleStatus(mIvMoneyLine, View.VISIBLE);
                ViewUtils.visibleStatus(mTvQuan, View.VISIBLE);
                mTvQuan.setText(spannable);
            } else {
                // INVISIBLE rather than GONE, so the row keeps its height and alignment when there
                // is nothing to show.
                ViewUtils.visibleStatus(mIvMoneyLine, View.INVISIBLE);
                ViewUtils.visibleStatus(mTvQuan, View.INVISIBLE);
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to icon_top1, icon_top2 and icon_top3. Any other value, including negatives,
     * hides the badge with GONE.
     */
    private void levelUI(ImageView iv, int level) {
        if (level >= 0 && level <= 2) {
            ViewUtils.visibleStatus(iv, View.VISIBLE);
            if (level == 0) {
                iv.setImageResource(R.drawable.icon_top1);
            } else if (level == 1) {
                iv.setImageResource(R.drawable.icon_top2);
            } else if (level == 2) {
                iv.setImageResource(R.drawable.icon_top3);
            }
        } else {
            ViewUtils.visibleStatus(iv, View.GONE);
        }
    }
}
