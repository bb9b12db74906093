/*
 * Binds PDDGoods into list rows for a load-more RecyclerView adapter, filling the image, a
 * MarkView given the plate name, a sales label, the title, current and original prices, a discount
 * badge and a coupon or estimated-return line. The constructor installs a type support that gives
 * every goods view type 0 and the coupon layout. convert dispatches on the holder's layout id to
 * convertSKU or convertNoSKU. Both binders share coupon(), which builds a styled SpannableString
 * and shows or hides the coupon text together with its divider view. Each optional view is set
 * visible or hidden on every bind, because recycled rows would otherwise keep the previous item's
 * state.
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
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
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

/**
 * 商品列表,显示是否有券的商品
 */
public class PDDSKUAdapter extends MultiItemLMRVAdapter<PDDGoods> {

    /**
     * The type support ignores both the position and the goods, so this adapter has a single row
     * type and a single layout.
     */
    public PDDSKUAdapter(Context context, List<PDDGoods> datas) {
        super(context, datas, new MultiItemTypeSupport<PDDGoods>() {
            @Override
            public int getLayoutId(int position) {
                // The argument is never read: every call returns the coupon layout.
                return R.layout.item_sku_coupon;
            }

            @Override
            public int getItemViewType(int position, PDDGoods goods) {
                // Every goods, including null, maps to view type 0, matching the single layout
                // above.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final PDDGoods data, int position) {
        // Dispatch uses the holder's layout id rather than any field of data, so the binder chosen
        // matches the views that were inflated; an id matching neither case leaves the row
        // unbound.
        int viewIndex = helper.getLayoutId();
        //有券
        switch (viewIndex) {
            case R.layout.item_sku_coupon:
                convertSKU(helper, data, position);
                break;
            case R.layout.item_sku_nocoupon:
                convertNoSKU(helper, data, position);
                break;

        }
    }

    /**
     * 带卷的商品显示
     *
     * @param helper
     * @param data
     * @param position
     */
    private void convertSKU(ViewHolderHelper helper, final PDDGoods data, int position) {
        // The original-price row, the discount text and the discount container are looked up only
        // in this binder; convertNoSKU leaves them untouched.
        ImageView iv_img = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        View iv_money_line = helper.getView(R.id.iv_money_line);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        View discount = helper.getView(R.id.discount);

        ImgUtils.setImg(iv_img, data.img());
        mark.initTB(data.plateName());
        // The sales label is hidden when soldTotal is zero or negative; setting both states
        // matters because a recycled row may still show the previous item's label.
        if (data.soldTotal() > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("销量" + data.soldTotal());
        } else {
            tv_percent.setVisibility(View.GONE);
        }

        tv_title.setText(data.title());

        // The coupon text and the money-line divider are decided together inside coupon().
        coupon(tv_quan, iv_money_line, data);

        ll_nprice.setPrice(data.price());

        // The original price row appears only when originPrice differs from price, and its
        // setPrice also receives the plate name, which the current-price row does not.
        if (data.originPrice() != data.price()) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setPrice(data.originPrice(), data.plateName());
        } else {
            ll_oprice.setVisibility(View.GONE);
        }

        // Visibility is toggled on the discount container while the numeric font and the text go
        // on the inner tv_discount; a null or empty discountStr hides the whole badge.
        if (!TextUtils.isEmpty(data.discountStr())) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_discount);
            tv_discount.setText(data.discountStr());
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    /**
     * 无卷商品显示
     *
     * @param helper
     * @param data
     * @param position
     */
    private void convertNoSKU(ViewHolderHelper helper, final PDDGoods data, int position) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        View iv_money_line = helper.getView(R.id.iv_money_line);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);

        ImgUtils.setImg(iv_img, data.img());
        mark.initTB(data.plateName());
        // Same flow as convertSKU without the original price and discount badge, and the sold
        // total gets a different label prefix.
        if (data.soldTotal() > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("月销" + data.soldTotal());
        } else {
            tv_percent.setVisibility(View.GONE);
        }

        tv_title.setText(data.title());

        coupon(tv_quan, iv_money_line, data);

        ll_nprice.setPrice(data.price());
    }

    /**
     * 商品优惠显示
     *
     * @param tv_quan
     * @param data
     */
    private void coupon(TextView tv_quan, View money_line, PDDGoods data) {
        // There are three cases: a coupon (with or without an estimated return), an estimated
        // return alone, or neither; the last makes tv_quan and money_line INVISIBLE, so the row
        // keeps their space.
        SpannableString spannableString;
        //有券
        if (data.coupon != null) {
            // A coupon is detected by a non-null data.coupon, and its discount is formatted by
            // NumFormatUtils.pointUP with argument 2; every span index below is measured from
            // quan.length().
            String quan = NumFormatUtils.pointUP(2, data.coupon.discount);
            if (data.estimateReturnPoint > 0) {
                String fan = NumFormatUtils.pointUP(2, data.estimateReturnPoint);
                // The literal between the two amounts is 8 characters (two characters, a space,
                // the dot, a space, three characters), so the return amount starts at
                // quan.length() + 8. With a 4-character quan and a 4-character fan the text has 17
                // characters: discount 0–4, label 4–12, return amount 12–16, final unit 16–17.
                spannableString = new SpannableString(quan + "元券 · 预估返" + fan + "元");
                // Styling alternates across the four ranges: amounts get the qb_px_14 size plus
                // the numeric typeface, and labels get the qb_px_13 size plus FakeBoldSpan.
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 8,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 8,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 8, spannableString.length() - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 8, spannableString.length() - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // length() - 1 to length() addresses only the single trailing unit character.
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // Without a return estimate only the unit suffix follows the amount, so the label
                // span runs from quan.length() to the end of the string.
                spannableString = new SpannableString(quan + "元券");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // money_line is made visible exactly when tv_quan is, in both non-empty branches.
            ViewUtils.visibleStatus(money_line, View.VISIBLE);
            ViewUtils.visibleStatus(tv_quan, View.VISIBLE);
            tv_quan.setText(spannableString);
        } else if (data.estimateReturnPoint > 0) {
            //有预估
            String fan = NumFormatUtils.pointUP(2, data.estimateReturnPoint);
            // The fixed prefix is 3 characters, so the amount spans 3 to fan.length() + 3. For
            // example, a 4-character fan gives an 8-character string with the amount at 3–7 and
            // the unit at 7–8.
            spannableString = new SpannableString("预估返" + fan + "元");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, fan.length() + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, fan.length() + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ViewUtils.visibleStatus(money_line, View.VISIBLE);
            ViewUtils.visibleStatus(tv_quan, View.VISIBLE);
            tv_quan.setText(spannableString);
        } else {
            //没有优惠券
            ViewUtils.visibleStatus(money_line, View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the layout space of both views; SKUAdapter's
            // coupon() uses GONE instead.
            ViewUtils.visibleStatus(tv_quan, View.INVISIBLE);
        }
    }
}
