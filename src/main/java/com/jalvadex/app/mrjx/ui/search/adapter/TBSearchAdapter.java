/*
 * Binds TBGoods search results into rows of the item_search_tb layout for a load-more RecyclerView
 * adapter. convert fills the image, plate mark, monthly sales, title, prices, discount badge and
 * similar icon. couponTB builds the coupon/return line. The similar icon follows
 * SearchTBResultFrg.SIMILARITYINDEX, a static value owned by the fragment, so a change to it shows
 * only in rows bound afterwards. In couponTB, amounts get the number typeface at size 14, while
 * the Chinese labels get size 13 with fake bold.
 */
package com.jalvadex.app.mrjx.ui.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.search.frg.SearchTBResultFrg;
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

public class TBSearchAdapter extends LMCommonRVAdapter<TBGoods> {

    public TBSearchAdapter(Context context, List<TBGoods> data) {
        // Every id looked up in convert must exist in item_search_tb, or convert fails on the cast
        // or the first call.
        super(context, R.layout.item_search_tb, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, TBGoods item, int position) {
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        MarkView mark = (MarkView) helper.getView(R.id.mark);
        TextView tv_percent = (TextView) helper.getView(R.id.tv_percent);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_quan = (TextView) helper.getView(R.id.tv_quan);
        View iv_money_line = helper.getView(R.id.iv_money_line);
        NPLinearLayout ll_nprice = (NPLinearLayout) helper.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = (OPLinearLayout) helper.getView(R.id.ll_oprice);
        TextView tv_discount = (TextView) helper.getView(R.id.tv_discount);
        View discount = helper.getView(R.id.discount);
        ImageView iv_similar = (ImageView) helper.getView(R.id.iv_similar);
        ImgUtils.setImg(iv_img, item.img());
        mark.initTB(item.plateName());
        // Sales read as 月销, then the count, then "+"; for example, 120 becomes 月销120+. Zero or
        // less hides the label.
        if (item.soldTotal > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("月销" + item.soldTotal + "+");
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(item.title);
        // Each show/hide below has both branches because rows are recycled and must not keep the
        // previous item's state.
        couponTB(tv_quan, iv_money_line, item);

        ll_nprice.setPrice(item.price);
        // showOriprice decides visibility; when shown, setTBPrice receives the plate name, the
        // original price and true.
        if (item.showOriprice()) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setTBPrice(item.plateName(), item.originPrice, true);
        } else {
            ll_oprice.setVisibility(View.GONE);
        }
        // The discount badge appears only for a non-empty discountStr, with the number font
        // applied before the text.
        if (!TextUtils.isEmpty(item.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_discount);
            tv_discount.setText(item.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }
        // Only the row whose position equals the fragment's static SIMILARITYINDEX shows the
        // similar icon; every other row hides it.
        ViewUtils.visibleStatus(iv_similar, SearchTBResultFrg.SIMILARITYINDEX == position ? View.VISIBLE : View.GONE);

    }

    /**
     * 券和返现都有：X元券 · 返Y元
     * 只有优惠券：X元券
     * 只有返现：返Y元
     * 都没有：隐藏
     */
    private void couponTB(TextView couponview, View salemoney, TBGoods item) {
        // Coupon presence is checked first. estimateReturnPoint is a nullable number here, so each
        // return test checks for null before comparing.
        if (item.coupon != null) {
            String coupon = NumFormatUtils.pointUP(2, item.coupon.discount);
            SpannableString spannableString;
            if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, item.estimateReturnPoint.floatValue());
                // The label 元券 · 返 between the amounts is six characters, hence coupon.length() +
                // 6. With a 5-char coupon and 4-char money, the text is 16 chars: 0–5 coupon, 5–11
                // label, 11–15 money, 15–16 元.
                spannableString = new SpannableString(coupon + "元券 · 返" + money + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14))
                        , 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface())
                        , 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13))
                        , coupon.length(), coupon.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL)
                        , coupon.length(), coupon.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The money span stops one short of the end so the final 元 gets the label styling
                // set next.
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14))
                        , coupon.length() + 6, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface())
                        , coupon.length() + 6, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13))
                        , spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL)
                        , spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // Coupon only: the digits span 0 to coupon.length(), and 元券 takes the rest up to
                // the end.
                spannableString = new SpannableString(coupon + "元券");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14))
                        , 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface())
                        , 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13))
                        , coupon.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL)
                        , coupon.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // The money line view is shown together with the text whenever any label exists.
            ViewUtils.visibleStatus(salemoney, View.VISIBLE);
            ViewUtils.visibleStatus(couponview, View.VISIBLE);
            couponview.setText(spannableString);
        } else if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0) {
            // Return only: 返 sits at 0–1, the amount runs from 1 to money.length()+1, and 元 comes
            // last; a 3-char amount gives 0–1, 1–4 and 4–5.
            String money = NumFormatUtils.pointUP(2, item.estimateReturnPoint());
            SpannableString spannableString = new SpannableString("返" + money + "元");

            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13))
                    , 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL)
                    , 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14))
                    , 1, money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface())
                    , 1, money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13))
                    , spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL)
                    , spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ViewUtils.visibleStatus(salemoney, View.VISIBLE);
            ViewUtils.visibleStatus(couponview, View.VISIBLE);
            couponview.setText(spannableString);
        } else {
            // Both views become INVISIBLE rather than GONE, so their space in the row layout
            // stays.
            ViewUtils.visibleStatus(salemoney, View.INVISIBLE);
            ViewUtils.visibleStatus(couponview, View.INVISIBLE);
        }
    }
}
