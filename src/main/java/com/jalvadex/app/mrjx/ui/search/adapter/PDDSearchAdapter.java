/*
 * Binds PDDGoods search results into the rows of a load-more RecyclerView adapter. convert fills
 * one row with the image, plate mark, sales count, title, coupon/return line, new and old price,
 * discount badge and a "similar" icon. The coupon/return line is built by coupon. The similar icon
 * follows SearchPDDResultFrg.SIMILARITYINDEX, a static value owned by the fragment, so a change to
 * it shows only in rows bound after the change. In coupon, amounts get the number typeface at size
 * 14, while the Chinese labels get size 13 with fake bold.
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
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.search.frg.SearchPDDResultFrg;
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

public class PDDSearchAdapter extends LMCommonRVAdapter<PDDGoods> {

    public PDDSearchAdapter(Context context, List<PDDGoods> data) {
        // Rows use the item_search_jd layout; every id looked up in convert must exist in it, or
        // convert fails on the cast or the first call.
        super(context, R.layout.item_search_jd, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, PDDGoods item, int position) {
        // Views are fetched by id on each bind; the holder is reused, so the same views serve many
        // items over time.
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
        // Each visibility set below has a matching else branch because rows are recycled; without
        // it a row could keep the previous item's sales label, discount badge or icon.
        if (item.soldTotal() > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("销量" + item.soldTotal());
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(item.title());
        coupon(tv_quan, iv_money_line, item);

        ll_nprice.setPrice(item.price());
        // A differing original price is passed to setPrice; when the two are equal, the old-price
        // layout only receives setHint with the plate name and false.
        if (item.originPrice() != item.price()) {
            ll_oprice.setPrice(item.originPrice(), item.plateName());
        } else {
            ll_oprice.setHint(item.plateName(), false);
        }

        // The discount badge appears only for a non-empty discountStr, with the number font
        // applied before the text is set.
        if (!TextUtils.isEmpty(item.discountStr())) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_discount);
            tv_discount.setText(item.discountStr());
        } else {
            discount.setVisibility(View.GONE);
        }

        // Only the row whose position equals the fragment's static SIMILARITYINDEX shows the
        // similar icon; every other row hides it.
        ViewUtils.visibleStatus(iv_similar, SearchPDDResultFrg.SIMILARITYINDEX == position ? View.VISIBLE : View.GONE);

    }

    /**
     * 券和返现都有：X元券 · 返Y元
     * 只有优惠券：X元券
     * 只有返现：返Y元
     * 都没有：隐藏
     */
    private void coupon(TextView couponview, View salemoney, PDDGoods item) {
        // Picks one of the three shapes listed above: coupon presence is checked first, then
        // estimateReturnPoint > 0.
        if (item.coupon != null) {
            String coupon = NumFormatUtils.pointUP(2, item.coupon.discount);
            SpannableString spannableString;
            if (item.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, item.estimateReturnPoint);
                // The label between the two amounts, 元券 · 返, is six characters, hence the +6
                // offsets. With a 4-char coupon string and a 3-char money string, the text is 14
                // chars: 0–4 coupon digits, 4–10 label, 10–13 money, 13–14 the final 元.
                spannableString = new SpannableString(coupon + "元券 · 返" + money + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14))
                        , 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface())
                        , 0, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13))
                        , coupon.length(), coupon.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL)
                        , coupon.length(), coupon.length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // Ending at length() - 1 leaves out the trailing 元, which gets its own size-13
                // bold span next.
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
            // The money line view is shown with the text whenever any label exists, and hidden
            // together with it otherwise.
            ViewUtils.visibleStatus(salemoney, View.VISIBLE);
            ViewUtils.visibleStatus(couponview, View.VISIBLE);
            couponview.setText(spannableString);
        } else if (item.estimateReturnPoint > 0) {
            String money = NumFormatUtils.pointUP(2, item.estimateReturnPoint);
            // Return only: 返 sits at 0–1, the amount runs from 1 to money.length()+1, and 元 comes
            // last; a 4-char amount gives 0–1, 1–5 and 5–6.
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
            // INVISIBLE rather than GONE keeps the space both views take in the row layout.
            ViewUtils.visibleStatus(salemoney, View.INVISIBLE);
            ViewUtils.visibleStatus(couponview, View.INVISIBLE);
        }
    }
}
