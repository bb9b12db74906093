/*
 * Binds TBGoods items to search result rows with a single layout. Each row shows an image, a
 * platform mark, monthly sales, a title, a coupon or rebate line, the current and original prices,
 * and a discount badge. A "similar" marker is shown only on the row whose position equals the
 * static SIMILARITYINDEX. convert always routes to convertTB, which fetches the views from the
 * holder and delegates the coupon and rebate text to couponTB. Optional elements are explicitly
 * shown or hidden on each bind so reused holders carry no stale state. The rebate wording here is
 * "预估返".
 */
package com.jalvadex.app.mrjx.ui.search.skuadapter;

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
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkImageView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class TBSearchAdapter extends MultiItemRecycleViewAdapter<TBGoods> {
    /**
     * This field is static, so one value is shared by every instance of the adapter. The default
     * -1 matches no adapter position, so no row shows the marker. The value is read only during
     * binding, so a change appears only on rows that are bound again.
     */
    public static int SIMILARITYINDEX = -1;
    public TBSearchAdapter(Context context, List<TBGoods> datas) {
        // Every item gets view type 0, and that type maps to item_search_whole_sku.
        super(context, datas, new MultiItemTypeSupport<TBGoods>() {
            @Override
            public int getItemViewType(int position, TBGoods content) {
                return 0;
            }
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_search_whole_sku;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, TBGoods item, int position) {
        // Only the item_search_whole_sku layout is bound; any other layout id falls through and
        // leaves the row untouched.
        switch (holder.getLayoutId()) {
            case R.layout.item_search_whole_sku:
                convertTB(holder, item, position);
                break;
        }
    }
    public void convertTB(ViewHolderHelper holder, TBGoods item, int position) {
        ImageView img = (ImageView) holder.getView(R.id.iv_img);
        TextView tvPercent = (TextView) holder.getView(R.id.tv_percent);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvCoupon = (TextView) holder.getView(R.id.tv_quan);
        View moneyline = holder.getView(R.id.iv_money_line);
        NPLinearLayout nPriceLayout = (NPLinearLayout) holder.getView(R.id.ll_nprice);
        OPLinearLayout oPriceLayout = (OPLinearLayout) holder.getView(R.id.ll_oprice);
        TextView tvDicount = (TextView) holder.getView(R.id.tv_discount);
        View discount = holder.getView(R.id.discount);
        MarkImageView ivPlatform = (MarkImageView) holder.getView(R.id.iv_plateform);
        ImageView similarImg = (ImageView) holder.getView(R.id.iv_similar);

        ImgUtils.setImg(img, item.img());
        ivPlatform.plateform(item);
        // A positive soldTotal such as 45 shows "月销45+". Otherwise the label is GONE, and the else
        // branch clears the state left by a recycled row.
        if (item.soldTotal > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + item.soldTotal + "+");
        } else {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(item.title);

        // couponTB decides the visibility of both tvCoupon and moneyline, as well as the text.
        couponTB(tvCoupon, moneyline, item);

        nPriceLayout.setPrice(item.price);

        // The original price is shown only when item.showOriprice() is true, and setTBPrice
        // receives the platform name with it.
        if (item.showOriprice()) {
            oPriceLayout.setVisibility(View.VISIBLE);
            oPriceLayout.setTBPrice(item.plateName(), item.originPrice, true);
        } else {
            oPriceLayout.setVisibility(View.GONE);
        }

        // A null or empty discountStr hides the enclosing discount view. Otherwise the number font
        // is applied before the text on each bind.
        if (!TextUtils.isEmpty(item.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDicount);
            tvDicount.setText(item.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }
        // The marker is compared against the position passed to this bind. Both branches set
        // visibility so a reused holder does not keep the marker from another row.
        if(SIMILARITYINDEX==position){
            ViewUtils.visibleStatus(similarImg,View.VISIBLE);
        }else {
            ViewUtils.visibleStatus(similarImg,View.GONE);
        }
    }


    /**
     * Builds the coupon and rebate line as a SpannableString. Numbers use the number typeface at
     * qb_px_14, and words use FakeBoldSpan at qb_px_13. The four cases are a coupon with a rebate,
     * a coupon only, a rebate only, or neither.
     */
    private void couponTB(TextView tvCoupon, View moneyline, TBGoods item) {
        if (item.coupon != null) {
            String coupon = NumFormatUtils.pointUP(2, item.coupon.discount);
            final SpannableString ss;
            // A rebate counts only when estimateReturnPoint is non-null and above zero. Testing
            // null first avoids unboxing a null value.
            if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, item.estimateReturnPoint.floatValue());
                // The span offsets assume "元券 · 预估返" is exactly 8 characters. For example, coupon
                // "10" and money "1.5" give "10元券 · 预估返1.5元", length 14, styled as number 0–2,
                // words 2–10, number 10–13 and "元" 13–14. Any edit to this literal must update
                // every +8.
                ss = new SpannableString(coupon + "元券 · 预估返" + money + "元");
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), coupon.length(), coupon.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), coupon.length(), coupon.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), coupon.length() + 8, ss.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), coupon.length() + 8, ss.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // In the coupon-only case the number covers 0 to coupon.length(), and the
                // remaining "元券" gets the word styling.
                ss = new SpannableString(coupon + "元券");
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), coupon.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), coupon.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            ViewUtils.visibleStatus(moneyline, View.VISIBLE);
            ViewUtils.visibleStatus(tvCoupon, View.VISIBLE);
            tvCoupon.setText(ss);
        } else {
            if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, item.estimateReturnPoint());
                // In the rebate-only case the fixed prefix "预估返" takes indices 0–3, so the money
                // starts at 3. For example, "1.5" gives "预估返1.5元" with spans 0–3, 3–6 and 6–7.
                SpannableString ss = new SpannableString("预估返" + money + "元");
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, money.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, money.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                ViewUtils.visibleStatus(moneyline, View.VISIBLE);
                ViewUtils.visibleStatus(tvCoupon, View.VISIBLE);
                tvCoupon.setText(ss);
            } else {
                // With neither a coupon nor a rebate, both views become INVISIBLE rather than
                // GONE, so they still occupy their layout space.
                ViewUtils.visibleStatus(moneyline, View.INVISIBLE);
                ViewUtils.visibleStatus(tvCoupon, View.INVISIBLE);
            }
        }
    }



}
