/*
 * Binds a list of Goods into RecyclerView rows that all use one coupon-style layout. The
 * constructor's type support returns a single layout and view type, so convert always routes to
 * convertSKU. convertSKU fills the image, mark, rating, title, prices and discount, and passes the
 * coupon and rebate label to coupon. coupon builds a SpannableString in which the numeric parts
 * get a larger size and the number typeface, while the surrounding words get a smaller size and a
 * fake-bold span.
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

public class MenuSKUAdapter extends MultiItemRecycleViewAdapter<Goods> {

    /**
     * Both callbacks ignore their arguments: every position maps to view type 0 and the one coupon
     * layout, so the adapter holds a single kind of row.
     */
    public MenuSKUAdapter(Context context, List<Goods> datas) {
        super(context, datas, new MultiItemTypeSupport<Goods>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_zhm_sku_coupon;
            }
            @Override
            public int getItemViewType(int position, Goods goods) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, Goods good, int position) {
        // Dispatches on the holder's layout; since the constructor only ever supplies
        // item_zhm_sku_coupon, this case is the one that runs.
        switch (holder.getLayoutId()) {
            case R.layout.item_zhm_sku_coupon:
                convertSKU(holder, good, position);
                break;
        }
    }

    /**
     * Fills one reused row from good. Every optional view is set to VISIBLE or GONE on each call,
     * so a row reused from an item that showed a rating, original price or discount does not keep
     * it.
     */
    private void convertSKU(ViewHolderHelper holder, Goods good, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        MarkView mark = holder.getView(R.id.mark);
        TextView tv_percent = holder.getView(R.id.tv_percent);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_quan = holder.getView(R.id.tv_quan);
        NPLinearLayout ll_nprice = holder.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = holder.getView(R.id.ll_oprice);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        View discount = holder.getView(R.id.discount);
        ImgUtils.setImg(iv_img, good.image);
        mark.init(good);
        // The rating label appears only for a positive goodCommentsRate, and zero or negative
        // hides it; the value is formatted by percent100UP with 2 as its first argument and
        // prefixed with 好评.
        if (good.goodCommentsRate > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, good.goodCommentsRate));
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(good.title);
        coupon(tv_quan, good);
        ll_nprice.setPrice(good.price);
        // The original price row is shown only when either CouponsUtils check passes; otherwise
        // the current price stands alone.
        if (CouponsUtils.isShow(good) || CouponsUtils.isShowSeckill(good)) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setPrice(good.originPrice, true);
        } else {
            ll_oprice.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and an empty string alike, and either one hides the whole
        // discount container rather than just its text; the number font is applied before the text
        // is set.
        if (!TextUtils.isEmpty(good.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_discount);
            tv_discount.setText(good.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the same fields as convertSKU except the original price and discount views, which it
     * does not look up.
     */
    private void convertNoSKU(ViewHolderHelper holder, Goods good, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        MarkView mark = holder.getView(R.id.mark);
        TextView tv_percent = holder.getView(R.id.tv_percent);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_quan = holder.getView(R.id.tv_quan);
        NPLinearLayout ll_nprice = holder.getView(R.id.ll_nprice);
        ImgUtils.setImg(iv_img, good.image);
        mark.init(good);
        if (good.goodCommentsRate > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, good.goodCommentsRate));
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(good.title);
        coupon(tv_quan, good);
        ll_nprice.setPrice(good.price);
    }

    /**
     * Chooses one of four label forms from two tests: whether CouponsUtils.isShow passes and
     * whether estimatePoint is positive. With neither, the label is hidden. Amounts come from
     * pointUP with 2 as the first argument.
     */
    private void coupon(TextView tv_quan, Goods good) {
        if (CouponsUtils.isShow(good)) { //有优惠券
            if (good.estimatePoint > 0) { //有优惠券有返利
                // Reads the first coupon, so this branch relies on isShow passing only when
                // coupons has at least one entry.
                String quan = NumFormatUtils.pointUP(2, good.coupons.get(0).discount);
                String p = NumFormatUtils.pointUP(2, good.estimatePoint);
                SpannableString t = new SpannableString(quan + "元券 · 返" + p + "元");
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The fixed 6 is the length of the middle words 元券 · 返 (two characters, space,
                // dot, space, one character). With a four-character quan and a four-character p
                // the text has 15 characters: 0–4 is the coupon amount, 4–10 the words, 10–14 the
                // rebate amount and 14–15 the final 元.
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 6, t.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 6, t.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), t.length() - 1, t.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new FakeBoldSpan(FontType.NOMAL), t.length() - 1, t.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(t);
            } else { //有优惠券无返利
                // Without a rebate the label is just the amount plus 元券, with the amount in the
                // larger number font and the rest in the smaller fake-bold style.
                String quan = NumFormatUtils.pointUP(2, good.coupons.get(0).discount);
                SpannableString t = new SpannableString(quan + "元券");
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), t.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), t.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(t);
            }
        } else { //无优惠券
            if (good.estimatePoint > 0) { //无优惠券有返利
                String p = NumFormatUtils.pointUP(2, good.estimatePoint);
                // In the rebate-only label, index 0 is 返, 1 to 1+p.length() is the amount and the
                // last character is 元; with a three-character p the text has 5 characters and the
                // amount spans 1–4.
                SpannableString t = new SpannableString("返" + p + "元");
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, 1 + p.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, 1 + p.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                t.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), t.length() - 1, t.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //新建一个属性对象,设置文字的大小
                t.setSpan(new FakeBoldSpan(FontType.NOMAL), t.length() - 1, t.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(t);
            } else { //无优惠券无返利
                tv_quan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps content in a typeface span chosen by fontType: 1 is monospace, 2 serif and 3
     * sans-serif. Any other value sets the plain string with no span.
     */
    private void fontType(TextView tv, String content, int fontType) {
        if (fontType >= 1 && fontType <= 3) {
            SpannableString t = new SpannableString(content);
            if (fontType == 1) {
                t.setSpan(new JTTypefaceSpan("monospace"), 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (fontType == 2) {
                t.setSpan(new JTTypefaceSpan("serif"), 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (fontType == 3) {
                t.setSpan(new JTTypefaceSpan("sans-serif"), 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv.setText(t);
        } else {
            tv.setText(content);
        }
    }
}
