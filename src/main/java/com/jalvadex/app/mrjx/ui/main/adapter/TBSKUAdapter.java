/*
 * Binds TBGoods rows of a load-more RecyclerView list to a product card showing image, mark,
 * monthly sales, title, coupon line and prices. The constructor's type support picks the row
 * layout, and convert dispatches on the holder's layout id to one of two binders. Both binders
 * hand the coupon area to couponTB, which builds one styled SpannableString per row. Every
 * optional part is set visible or hidden on each bind, because recycled holders keep whatever
 * state the previous item left.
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

public class TBSKUAdapter extends MultiItemLMRVAdapter<TBGoods> {


    public TBSKUAdapter(Context context, List<TBGoods> data) {
        // The type support returns item_sku_coupon and view type 0 for every position, so all rows
        // share one layout and one view type.
        super(context, data, new MultiItemTypeSupport<TBGoods>() {

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_sku_coupon;
            }

            @Override
            public int getItemViewType(int position, TBGoods item) {
                return 0;
            }

        });
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, TBGoods item, int position) {
        // The holder reports the layout it was inflated from. A layout id matching neither case
        // leaves the row unbound.
        int layoutId = viewHolderHelper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_sku_coupon:
                convertSKU(viewHolderHelper, item, position);
                break;
            case R.layout.item_sku_nocoupon:
                convertNoSKU(viewHolderHelper, item, position);
                break;
        }
    }

    /**
     * Full card binding: besides the fields shared with convertNoSKU, it fills the original-price
     * row and the discount badge.
     */
    private void convertSKU(ViewHolderHelper holder, final TBGoods item, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        MarkView mv = holder.getView(R.id.mark);
        TextView tv_percent = holder.getView(R.id.tv_percent);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_quan = holder.getView(R.id.tv_quan);
        View iv_money_line = holder.getView(R.id.iv_money_line);
        NPLinearLayout llNPrice = holder.getView(R.id.ll_nprice);
        OPLinearLayout llOPrice = holder.getView(R.id.ll_oprice);
        TextView tvDis = holder.getView(R.id.tv_discount);
        View viewDis = holder.getView(R.id.discount);
        ImgUtils.setImg(iv_img, item.img());
        mv.initTB(item.plateName());
        // Sales read "月销" plus the count plus "+", so 120 gives "月销120+". Zero or negative counts
        // hide the label with GONE, so it takes no space.
        if (item.soldTotal > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("月销" + item.soldTotal + "+");
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(item.title);
        couponTB(tv_quan, iv_money_line, item);
        //tb newPrice
        llNPrice.setPrice(item.price);
        //tb originPrice
        if (item.showOriprice()) {
            // Both branches set visibility because a recycled holder may still show the previous
            // item's original price.
            llOPrice.setVisibility(View.VISIBLE);
            llOPrice.setTBPrice(item.plateName(), item.originPrice, true);
        } else {
            llOPrice.setVisibility(View.GONE);
        }
        // A null or empty discountStr hides the whole badge container viewDis, not just its text.
        // Otherwise the number typeface is applied to tvDis before the text is set.
        if (!TextUtils.isEmpty(item.discountStr)) {
            viewDis.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDis);
            tvDis.setText(item.discountStr);
        } else {
            viewDis.setVisibility(View.GONE);
        }
    }

    /**
     * Reduced binding for the item_sku_nocoupon layout. It sets the same image, mark, sales,
     * title, coupon line and current price as convertSKU, but not the original price or discount
     * badge, so those ids are never looked up here.
     */
    private void convertNoSKU(ViewHolderHelper holder, final TBGoods item, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        MarkView mv = holder.getView(R.id.mark);
        TextView tv_percent = holder.getView(R.id.tv_percent);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_quan = holder.getView(R.id.tv_quan);
        View iv_money_line = holder.getView(R.id.iv_money_line);
        NPLinearLayout llNPrice = holder.getView(R.id.ll_nprice);
        ImgUtils.setImg(iv_img, item.img());
        mv.initTB(item.plateName());
        if (item.soldTotal > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("月销" + item.soldTotal + "+");
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(item.title);
        couponTB(tv_quan, iv_money_line, item);
        //tb newPrice
        llNPrice.setPrice(item.price);
    }

    /**
     * Fills the coupon line in one of three modes: coupon amount with an optional estimated
     * return, estimated return alone, or nothing. Numbers are formatted with
     * NumFormatUtils.pointUP at two places and drawn in the number typeface at qb_px_14. The
     * surrounding Chinese text uses qb_px_13 with FakeBoldSpan.
     */
    private void couponTB(TextView tv_quan, View iv_money_line, TBGoods item) {
        if (item.coupon != null) {//有优惠券
            String discount = NumFormatUtils.pointUP(2, item.coupon.discount);
            SpannableString spannableString;
            // estimateReturnPoint is a boxed value, so the null check must come before the > 0
            // comparison, whose unboxing would throw on null. A zero or negative return is treated
            // like no return at all.
            if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0) {//显示预估返区间
                String point = NumFormatUtils.pointUP(2, item.estimateReturnPoint);
                // Example: discount "5.00" and point "1.20" give "5.00元券 · 预估返1.20元" (17
                // chars). The amount spans 0–4, the label 4–12, the return 12–16 and the final 元
                // 16–17.
                spannableString = new SpannableString(discount + "元券 · 预估返" + point + "元");
                //券面额
                //大小
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //字族
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //预估返
                int len = "元券 · 预估返".length();
                // Span ends are derived from discount.length() and len rather than fixed, so a
                // formatted amount of any width still lines up. The inclusive and exclusive flags
                // only matter for text inserted later, and a SpannableString's text cannot change.
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discount.length(), discount.length() + len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), discount.length(), discount.length() + len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                //返点
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), discount.length() + len, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), discount.length() + len, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                //元
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // Example: discount "5.00" gives "5.00元券". The amount spans 0–4 in the number
                // style and "元券" spans 4–6 in the label style.
                spannableString = new SpannableString(discount + "元券");
                //大小
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //字族
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //元券
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discount.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), discount.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // iv_money_line is made visible together with tv_quan in every branch that sets text,
            // and hidden with it otherwise.
            ViewUtils.visibleStatus(iv_money_line, View.VISIBLE);
            ViewUtils.visibleStatus(tv_quan, View.VISIBLE);
            tv_quan.setText(spannableString);
        } else {//无优惠券
            if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0) {//预估返
                String point = NumFormatUtils.pointUP(2, item.estimateReturnPoint());
                // Example: point "1.20" gives "预估返1.20元". The label spans 0–3, the number 3–7
                // and 元 7–8. The hard-coded 3 is the length of "预估返".
                SpannableString spannableString = new SpannableString("预估返" + point + "元");
                //预估返
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                //返点
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, point.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, point.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //元
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ViewUtils.visibleStatus(iv_money_line, View.VISIBLE);
                ViewUtils.visibleStatus(tv_quan, View.VISIBLE);
                tv_quan.setText(spannableString);
            } else {
                // INVISIBLE rather than GONE keeps the coupon line's space in the layout, so rows
                // without a coupon or return take the same room as rows with one. The old text
                // stays in tv_quan but is not drawn.
                ViewUtils.visibleStatus(iv_money_line, View.INVISIBLE);
                ViewUtils.visibleStatus(tv_quan, View.INVISIBLE);
            }
        }
    }

}
