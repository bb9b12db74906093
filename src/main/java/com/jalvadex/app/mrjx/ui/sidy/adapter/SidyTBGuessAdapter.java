/*
 * Adapter that draws TBGoods rows in the coupon row layout, whatever the item type, and writes
 * coupon and subsidy into one styled label. convert picks the fill routine by layout id, so rows
 * reach convertSKU, which fills the image, platform mark, monthly sales, title, the combined label
 * and prices. couponTB builds that label from spans sized and given a typeface per segment.
 * Subsidy figures go through estimatePoint, which clamps them to the cap from SidyTBCaller, and
 * nprice applies the same clamp to give the price after subsidy.
 */
package com.jalvadex.app.mrjx.ui.sidy.adapter;

import android.content.Context;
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
import com.jalvadex.app.mrjx.util.ali.SidyTBCaller;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.math.BigDecimal;
import java.util.List;

public class SidyTBGuessAdapter extends MultiItemRecycleViewAdapter<TBGoods> {
    private boolean mShowAmount = false;
    /**
     * Character count of "元券 · " after the coupon figure (元, 券, space, middle dot, space);
     * couponTB's span offsets assume it matches that literal.
     */
    private int amountSpanLength = 5;

    public SidyTBGuessAdapter(Context context, List<TBGoods> datas) {
        super(context, datas, new MultiItemTypeSupport<TBGoods>() {
            //item type
            @Override
            public int getItemViewType(int position, TBGoods mTBGoods) {
                // A null coupon gives type 3; any coupon object gives 0, and so does a null item.
                if (mTBGoods != null) {
                    if (mTBGoods.coupon == null) {
                        return 3;
                    } else {
                        return 0;
                    }
                }
                return 0;
            }

            //item layout id: every type uses the coupon layout
            @Override
            public int getLayoutId(int itemType) {
                switch (itemType) {
                    default:
                        return R.layout.item_sidy_tb_coupon;
                }
            }
        });
    }

    public void showAmount(boolean showAmount) {
        // The list is refreshed only when the flag actually flips.
        if (mShowAmount != showAmount) {
            mShowAmount = showAmount;
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(ViewHolderHelper helper, final TBGoods goods, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_sidy_tb_coupon:
                convertSKU(helper, goods, position);
                break;
            case R.layout.item_sidy_tb_nocoupon:
                convertNoSKU(helper, goods, position);
                break;
        }
    }

    /**
     * 有券SKU
     * 图片、平台、月销、标题、优惠券与补贴、价格、原价
     */
    private void convertSKU(ViewHolderHelper helper, final TBGoods goods, final int position) {
        ImageView icon = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);//月销
        TextView tv_title = helper.getView(R.id.tv_title);//描述
        // Coupon and subsidy share this one TextView, and iv_money_line is made visible together
        // with it whenever an amount is shown.
        TextView tv_coupon = helper.getView(R.id.tv_quan);
        View iv_money_line = helper.getView(R.id.iv_money_line);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
        // Clearing the drawable keeps a recycled row from showing the previous item's image.
        if (!TextUtils.isEmpty(goods.img())) {
            ImgUtils.setImg(icon, goods.img());
        } else {
            icon.setImageDrawable(null);
        }
        mark.initTB(goods.plateName());
        // A positive count reads e.g. 月销120+; zero or less hides the view, which also resets
        // recycled rows.
        if (goods.soldTotal > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("月销" + goods.soldTotal + "+");
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(goods.title);

        couponTB(tv_coupon,iv_money_line, goods);

        ll_nprice.setPrice(goods.price);

        // Hidden unless showOriprice allows it, so recycled rows drop any earlier original price.
        if (goods.showOriprice()) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setTBPrice(goods.plateName(), goods.originPrice, true);
        } else {
            ll_oprice.setVisibility(View.GONE);
        }
    }

    /**
     * 无券SKU
     * 图片、平台、月销、标题、补贴、价格
     */
    private void convertNoSKU(ViewHolderHelper helper, final TBGoods goods, final int position) {
        ImageView icon = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);//月销
        TextView tv_title = helper.getView(R.id.tv_title);//描述
        TextView tv_coupon = helper.getView(R.id.tv_quan);
        View iv_money_line = helper.getView(R.id.iv_money_line);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
        if (!TextUtils.isEmpty(goods.img())) {
            ImgUtils.setImg(icon, goods.img());
        } else {
            icon.setImageDrawable(null);
        }
        mark.initTB(goods.plateName());
        if (goods.soldTotal > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("月销" + goods.soldTotal + "+");
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(goods.title);
        couponTB(tv_coupon,iv_money_line, goods);
        ll_nprice.setPrice(goods.price);
    }


    /**
     * 优惠券
     */
    private void couponTB(TextView couponView, View moneyLine, TBGoods goods) {
        // Needs a non-null coupon with a positive discount; the subsidy part is added even when
        // the clamped subsidy is 0.
        if (goods.coupon != null && goods.coupon.discount > 0f) {
            String coupon = NumFormatUtils.pointUP(2, goods.coupon.discount);
            String lijin = NumFormatUtils.pointUP(2, estimatePoint(goods.lijinAmount()));
            // With a coupon of "10" and a subsidy of "2.5", the text is "10元券 · 2.5元补贴" (13
            // chars). Spans: [0,2) for the coupon figure, [2,7) for 元券 · (the amountSpanLength
            // span), [7,10) for 2.5, and the last three chars [10,13) for 元补贴.
            SpannableString spannableString = new SpannableString(coupon + "元券 · " + lijin + "元补贴");
            //元券
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, coupon.length(), 33);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, coupon.length(), 33);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), coupon.length(), coupon.length() + amountSpanLength, 18);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), coupon.length(), coupon.length() + amountSpanLength, 18);
            //补贴
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), coupon.length() + amountSpanLength, spannableString.length() - 3, 18);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), coupon.length() + amountSpanLength, spannableString.length() - 3, 18);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 3, spannableString.length(), 18);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 3, spannableString.length(), 18);
            ViewUtils.visibleStatus(moneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(couponView, View.VISIBLE);
            couponView.setText(spannableString);
        } else if (goods.lijinAmount() > 0d) {
            String lijin = NumFormatUtils.pointUP(2, estimatePoint(goods.lijinAmount()));
            SpannableString spannableString = new SpannableString(lijin + "元补贴");
            //补贴
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, lijin.length() + 0, 33);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, lijin.length() + 0, 33);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), lijin.length() + 0, spannableString.length(), 18);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), lijin.length() + 0, spannableString.length(), 18);
            ViewUtils.visibleStatus(moneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(couponView, View.VISIBLE);
            couponView.setText(spannableString);
        } else {
            // The placeholder gets qb_px_13 fake bold across its full length.
            SpannableString spannableString = new SpannableString("暂无可用专贴");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, spannableString.length(), 18);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannableString.length(), 18);
            couponView.setText(spannableString);
        }
    }

    /**
     * Keeps the subsidy within [0, maxAmount]; with a cap of 5, 8 becomes 5 and -2 becomes 0.
     */
    private double estimatePoint(double amount) {
        return Math.max(0d, Math.min(SidyTBCaller.getInstance().maxAmount(), amount));
    }

    /**
     * A null item yields 0. Otherwise the price minus the clamped subsidy, never below 0, computed
     * in BigDecimal and rounded only by floatValue; price 12 with a subsidy of 15 and a cap of 20
     * gives max(0, -3) = 0.
     */
    public float nprice(TBGoods item) {
        if (item != null) {
            BigDecimal b1 = new BigDecimal(item.price);
            BigDecimal b2 = new BigDecimal(estimatePoint(item.lijinAmount()));
            return Math.max(0f, b1.subtract(b2).floatValue());
        } else {
            return 0f;
        }
    }
}
