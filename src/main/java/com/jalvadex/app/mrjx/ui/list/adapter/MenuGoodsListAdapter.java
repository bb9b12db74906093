/*
 * Binds a list of goods rows to a single item layout in a RecyclerView. Each GoodsList row carries
 * one item from one of three sources, read through getJdSku, getTbSku or getPddGoods. convert
 * hands each row to convertSKU, which looks up the item's views once and passes them to one helper
 * per area: image, mark, sales or rating line, title, coupon and rebate text, current price,
 * original price and discount badge. Every helper checks the sources in the same order (JD, then
 * TB, then PDD), so the first non-null source wins and the others are ignored. Coupon text is
 * built as a SpannableString whose size and font spans sit at fixed character offsets into the
 * Chinese label.
 */
package com.jalvadex.app.mrjx.ui.list.adapter;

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
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * Holds no fields of its own: every bind recomputes a row's views from that row's item and the
 * resources, using the list handed to the superclass.
 */
public class MenuGoodsListAdapter extends MultiItemRecycleViewAdapter<GoodsList> {

    public MenuGoodsListAdapter(Context context, List<GoodsList> datas) {
        // There is only one view type: getItemViewType returns 0 for every position, and
        // getLayoutId returns the same coupon layout whatever type it receives. All rows therefore
        // share one layout and one set of view ids.
        super(context, datas, new MultiItemTypeSupport<GoodsList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_zhm_sku_coupon;
            }

            @Override
            public int getItemViewType(int position, GoodsList suiMiGoods) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, GoodsList suiMiGoods, int position) {
        // Dispatches on the holder's layout id rather than the position. Any layout id other than
        // item_zhm_sku_coupon falls to the default branch and the row is left unbound.
        switch (viewHolderHelper.getLayoutId()) {
            case R.layout.item_zhm_sku_coupon:
                convertSKU(viewHolderHelper, suiMiGoods, position);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches every view by id and then calls the helpers. Each helper writes only to the views it
     * receives, so their call order does not change the result. When a row has no JD, TB or PDD
     * item, no helper sets anything, and a reused holder keeps whatever the previous row showed.
     */
    private void convertSKU(ViewHolderHelper viewHelper, GoodsList suiMiGoods, int position) {
        ImageView ivImg = viewHelper.getView(R.id.iv_img);
        MarkView mark = viewHelper.getView(R.id.mark);
        TextView tvPercent = viewHelper.getView(R.id.tv_percent);
        TextView tvTitle = viewHelper.getView(R.id.tv_title);
        TextView tvQuan = viewHelper.getView(R.id.tv_quan);
        ImageView ivMoneyLine = viewHelper.getView(R.id.iv_money_line);
        NPLinearLayout npLayout = viewHelper.getView(R.id.ll_nprice);
        OPLinearLayout opLayout = viewHelper.getView(R.id.ll_oprice);
        TextView tvDiscount = viewHelper.getView(R.id.tv_discount);
        View discountContainer = viewHelper.getView(R.id.discount);
        imgUI(ivImg, suiMiGoods);
        markUI(mark, suiMiGoods);
        descUI(tvPercent, suiMiGoods);
        titleUI(tvTitle, suiMiGoods);
        couponUI(tvQuan, ivMoneyLine, suiMiGoods);
        npriceUI(npLayout, suiMiGoods);
        opriceUI(opLayout, suiMiGoods);
        discountUI(tvDiscount, discountContainer, suiMiGoods);
    }

    /**
     * A null or empty title for the chosen source leaves the text unchanged, so a recycled row
     * keeps the title of the item it showed before. A non-null JD item with an empty title does
     * not fall through to the TB or PDD item.
     */
    private void titleUI(TextView tvTitle, GoodsList suiMiGoods) {
        if (null != suiMiGoods.getJdSku()) {
            if (!TextUtils.isEmpty(suiMiGoods.getJdSku().title())) {
                tvTitle.setText(suiMiGoods.getJdSku().title());
            }
        } else if (null != suiMiGoods.getTbSku()) {
            if (!TextUtils.isEmpty(suiMiGoods.getTbSku().title)) {
                tvTitle.setText(suiMiGoods.getTbSku().title);
            }
        } else if (null != suiMiGoods.getPddGoods()) {
            if (!TextUtils.isEmpty(suiMiGoods.getPddGoods().title())) {
                tvTitle.setText(suiMiGoods.getPddGoods().title());
            }
        }
    }

    /**
     * JD rows load shareImg, while TB and PDD rows load img. How the image is fetched and shown is
     * left to ImgUtils.setImg.
     */
    private void imgUI(ImageView ivImg, GoodsList suiMiGoods) {
        if (null != suiMiGoods.getJdSku()) {
            ImgUtils.setImg(ivImg, suiMiGoods.getJdSku().shareImg());
        } else if (null != suiMiGoods.getTbSku()) {
            ImgUtils.setImg(ivImg, suiMiGoods.getTbSku().img());
        } else if (null != suiMiGoods.getPddGoods()) {
            ImgUtils.setImg(ivImg, suiMiGoods.getPddGoods().img());
        }
    }

    /**
     * JD rows pass the whole Goods object to MarkView.init. TB and PDD rows pass only their
     * plateName to initTB, so PDD items share the TB marking path.
     */
    private void markUI(MarkView mark, GoodsList suiMiGoods) {
        if (null != suiMiGoods.getJdSku()) {
            mark.init(suiMiGoods.getJdSku());
        } else if (null != suiMiGoods.getTbSku()) {
            mark.initTB(suiMiGoods.getTbSku().plateName());
        } else if (null != suiMiGoods.getPddGoods()) {
            mark.initTB(suiMiGoods.getPddGoods().plateName());
        }
    }

    /**
     * Shows one secondary line per source. JD shows the good-comment rate through percent100UP
     * with 2 as its first argument. TB shows monthly sales with a trailing plus sign. PDD shows
     * the raw sales count. A value of zero or less hides the view with GONE, so the line takes no
     * space.
     */
    private void descUI(TextView tvPercent, GoodsList suiMiGoods) {
        if (null != suiMiGoods.getJdSku()) {
            if (suiMiGoods.getJdSku().goodCommentsRate > 0) {
                tvPercent.setVisibility(View.VISIBLE);
                tvPercent.setText("好评" + NumFormatUtils.percent100UP(2, suiMiGoods.getJdSku().goodCommentsRate));
            } else tvPercent.setVisibility(View.GONE);
        } else if (null != suiMiGoods.getTbSku()) {
            if (suiMiGoods.getTbSku().soldTotal > 0) {
                tvPercent.setVisibility(View.VISIBLE);
                tvPercent.setText("月销" + suiMiGoods.getTbSku().soldTotal + "+");
            } else tvPercent.setVisibility(View.GONE);
        } else if (null != suiMiGoods.getPddGoods()) {
            if (suiMiGoods.getPddGoods().soldTotal() > 0) {
                tvPercent.setVisibility(View.VISIBLE);
                tvPercent.setText("销量" + suiMiGoods.getPddGoods().soldTotal());
            } else tvPercent.setVisibility(View.GONE);
        }
    }

    /**
     * The JD branch leaves ivMoneyLine untouched, while the TB and PDD helpers set its visibility
     * alongside the coupon text.
     */
    private void couponUI(TextView tvQuan, ImageView ivMoneyLine, GoodsList suiMiGoods) {
        if (null != suiMiGoods.getJdSku()) {
            couponJD(tvQuan, suiMiGoods.getJdSku());
        } else if (null != suiMiGoods.getTbSku()) {
            couponTB(tvQuan, ivMoneyLine, suiMiGoods.getTbSku());
        } else if (null != suiMiGoods.getPddGoods()) {
            couponPDD(tvQuan, ivMoneyLine, suiMiGoods.getPddGoods());
        }
    }

    /**
     * Reads the price straight from the source and leaves formatting to NPLinearLayout.setPrice.
     * This helper never changes the layout's visibility.
     */
    private void npriceUI(NPLinearLayout npLayout, GoodsList suiMiGoods) {
        if (null != suiMiGoods.getJdSku()) {
            npLayout.setPrice(suiMiGoods.getJdSku().price);
        } else if (null != suiMiGoods.getTbSku()) {
            npLayout.setPrice(suiMiGoods.getTbSku().price);
        } else if (null != suiMiGoods.getPddGoods()) {
            npLayout.setPrice(suiMiGoods.getPddGoods().price());
        }
    }

    /**
     * JD shows the original price when either a coupon or a seckill is displayable according to
     * CouponsUtils. TB defers to showOriprice and passes plateName so setTBPrice can label the
     * price. In both branches a false check hides the layout with GONE.
     */
    private void opriceUI(OPLinearLayout opLayout, GoodsList suiMiGoods) {
        if (null != suiMiGoods.getJdSku()) {
            if (CouponsUtils.isShow(suiMiGoods.getJdSku()) || CouponsUtils.isShowSeckill(suiMiGoods.getJdSku())) {
                opLayout.setVisibility(View.VISIBLE);
                opLayout.setPrice(suiMiGoods.getJdSku().originPrice, true);
            } else {
                opLayout.setVisibility(View.GONE);
            }
        } else if (null != suiMiGoods.getTbSku()) {
            if (suiMiGoods.getTbSku().showOriprice()) {
                opLayout.setVisibility(View.VISIBLE);
                opLayout.setTBPrice(suiMiGoods.getTbSku().plateName(), suiMiGoods.getTbSku().originPrice, true);
            } else {
                opLayout.setVisibility(View.GONE);
            }
        } else if (null != suiMiGoods.getPddGoods()) {
            // For PDD the original price is shown only when it differs from the current price.
            // Otherwise only the plate name is set as a hint. The layout is made visible in both
            // cases.
            opLayout.setVisibility(View.VISIBLE);
            if (suiMiGoods.getPddGoods().originPrice() != suiMiGoods.getPddGoods().price()) {
                opLayout.setPrice(suiMiGoods.getPddGoods().originPrice(), suiMiGoods.getPddGoods().plateName());
            } else {
                opLayout.setHint(suiMiGoods.getPddGoods().plateName(), false);
            }
        }
    }

    /**
     * Shows the discount container only when the source's discountStr is non-empty. The number
     * font is applied before the text is set. An empty string hides the whole container, not just
     * the text view.
     */
    private void discountUI(TextView tvDiscount, View discountContainer, GoodsList suiMiGoods) {
        if (null != suiMiGoods.getJdSku()) {
            if (!TextUtils.isEmpty(suiMiGoods.getJdSku().discountStr)) {
                discountContainer.setVisibility(View.VISIBLE);
                FontManager.setNumFont(tvDiscount);
                tvDiscount.setText(suiMiGoods.getJdSku().discountStr);
            } else
                discountContainer.setVisibility(View.GONE);
        } else if (null != suiMiGoods.getTbSku()) {
            if (!TextUtils.isEmpty(suiMiGoods.getTbSku().discountStr)) {
                discountContainer.setVisibility(View.VISIBLE);
                FontManager.setNumFont(tvDiscount);
                tvDiscount.setText(suiMiGoods.getTbSku().discountStr);
            } else {
                discountContainer.setVisibility(View.GONE);
            }
        } else if (null != suiMiGoods.getPddGoods()) {
            if (!TextUtils.isEmpty(suiMiGoods.getPddGoods().discountStr())) {
                discountContainer.setVisibility(View.VISIBLE);
                FontManager.setNumFont(tvDiscount);
                tvDiscount.setText(suiMiGoods.getPddGoods().discountStr());
            } else {
                discountContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the JD coupon and rebate line from two checks: a displayable coupon
     * (CouponsUtils.isShow) and a positive estimatePoint. Coupon plus rebate gives the full label,
     * coupon alone gives only the coupon amount, rebate alone gives the rebate label, and neither
     * hides the view. Only the first entry of coupons is read.
     */
    private void couponJD(TextView tvCoupon, Goods sku) {
        if (CouponsUtils.isShow(sku)) {
            if (sku.estimatePoint > 0) {
                // The coupon amount is formatted with pointUP(2, ...), and its length drives every
                // span offset below. Changing the label text means recomputing those offsets.
                String quan = NumFormatUtils.pointUP(2, sku.coupons.get(0).discount);
                String back = NumFormatUtils.pointUP(2, sku.estimatePoint);
                // The literal between the two numbers is six characters long (元, 券, space, ·,
                // space, 返), which is why the label span runs from quan.length() to quan.length()
                // + 6. For example, a 3-character quan and a 4-character back give a 14-character
                // string: number 0–3, label 3–9, rebate number 9–13 and the trailing 元 13–14.
                SpannableString spQuan = new SpannableString(quan + "元券 · 返" + back + "元");
                // Numbers get the qb_px_14 dimension and the numeric typeface, and the Chinese
                // label parts get qb_px_13 with FakeBoldSpan. Because a SpannableString's text
                // cannot change, the EXCLUSIVE and INCLUSIVE flags make no visible difference
                // here.
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // spQuan.length() - 1 marks the final 元. The rebate number span therefore ends
                // just before it, and the last pair of spans styles only that one character.
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 6, spQuan.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 6, spQuan.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spQuan.length() - 1, spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), spQuan.length() - 1, spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText(spQuan);
            } else {
                // A coupon without a rebate shows only the amount and the two-character suffix,
                // styled like the first two runs of the full label.
                String quan = NumFormatUtils.pointUP(2, sku.coupons.get(0).discount);
                SpannableString spQuan = new SpannableString(quan + "元券");
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText(spQuan);
            }
        } else {
            // With no displayable coupon, the rebate alone is shown as 返, the number, then 元. The
            // number occupies offsets 1 to back.length() + 1. With a 4-character back the string
            // is 6 long and the trailing character sits at 5–6.
            if (sku.estimatePoint > 0) {
                String back = NumFormatUtils.pointUP(2, sku.estimatePoint);
                SpannableString spBack = new SpannableString("返" + back + "元");
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, back.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spBack.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, back.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spBack.length() - 1, spBack.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new FakeBoldSpan(FontType.NOMAL), spBack.length() - 1, spBack.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText(spBack);
            } else {
                // GONE removes the coupon line from the layout, unlike the TB and PDD helpers,
                // which use INVISIBLE and keep its space.
                tvCoupon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same four cases as couponJD, but reads the single coupon field, and the rebate is a
     * boxed value that may be null. ivMoneyLine is shown whenever any text is shown. When there is
     * neither coupon nor rebate, it is made INVISIBLE rather than GONE.
     */
    private void couponTB(TextView tvCoupon, View ivMoneyLine, TBGoods tbSku) {
        if (tbSku.coupon != null) {
            String quan = NumFormatUtils.pointUP(2, tbSku.coupon.discount);
            SpannableString spQuan = null;
            // The null test must come before the > 0 comparison, because comparing a null boxed
            // number unboxes it and throws a NullPointerException. The && short-circuits, so the
            // comparison is skipped for null.
            if (tbSku.estimateReturnPoint != null && tbSku.estimateReturnPoint > 0) {
                // floatValue() converts the boxed rebate into the float passed to pointUP.
                String back = NumFormatUtils.pointUP(2, tbSku.estimateReturnPoint.floatValue());
                spQuan = new SpannableString(quan + "元券 · 返" + back + "元");
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 6, spQuan.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 6, spQuan.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spQuan.length() - 1, spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), spQuan.length() - 1, spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spQuan = new SpannableString(quan + "元券");
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvCoupon, View.VISIBLE);
            tvCoupon.setText(spQuan);
        } else {
            if (tbSku.estimateReturnPoint != null && tbSku.estimateReturnPoint > 0) {
                // This branch reads the rebate through the estimateReturnPoint() method rather
                // than the field that was null-checked just above.
                String back = NumFormatUtils.pointUP(2, tbSku.estimateReturnPoint());
                SpannableString spBack = new SpannableString("返" + back + "元");
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, back.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spBack.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, back.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spBack.length() - 1, spBack.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new FakeBoldSpan(FontType.NOMAL), spBack.length() - 1, spBack.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
                ViewUtils.visibleStatus(tvCoupon, View.VISIBLE);
                tvCoupon.setText(spBack);
            } else {
                // INVISIBLE hides both views while they still occupy their space in the row.
                ViewUtils.visibleStatus(ivMoneyLine, View.INVISIBLE);
                ViewUtils.visibleStatus(tvCoupon, View.INVISIBLE);
            }
        }
    }

    /**
     * Mirrors couponTB for PDD items, except that estimateReturnPoint is compared directly with no
     * null check, and both branches read the field itself.
     */
    private void couponPDD(TextView tvCoupon, View ivMoneyLine, PDDGoods pdd) {
        if (pdd.coupon != null) {
            String quan = NumFormatUtils.pointUP(2, pdd.coupon.discount);
            SpannableString spQuan = null;
            if (pdd.estimateReturnPoint > 0) {
                String back = NumFormatUtils.pointUP(2, pdd.estimateReturnPoint);
                spQuan = new SpannableString(quan + "元券 · 返" + back + "元");
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 6, spQuan.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 6, spQuan.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spQuan.length() - 1, spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), spQuan.length() - 1, spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spQuan = new SpannableString(quan + "元券");
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), spQuan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvCoupon, View.VISIBLE);
            tvCoupon.setText(spQuan);
        } else {
            // Without a coupon, a positive rebate still shows the money line and the rebate-only
            // label. A rebate of zero or less hides both views with INVISIBLE.
            if (pdd.estimateReturnPoint > 0) {
                String back = NumFormatUtils.pointUP(2, pdd.estimateReturnPoint);
                SpannableString spBack = new SpannableString("返" + back + "元");
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, back.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spBack.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, back.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spBack.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spBack.length() - 1, spBack.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spBack.setSpan(new FakeBoldSpan(FontType.NOMAL), spBack.length() - 1, spBack.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
                ViewUtils.visibleStatus(tvCoupon, View.VISIBLE);
                tvCoupon.setText(spBack);
            } else {
                ViewUtils.visibleStatus(ivMoneyLine, View.INVISIBLE);
                ViewUtils.visibleStatus(tvCoupon, View.INVISIBLE);
            }
        }
    }
}
