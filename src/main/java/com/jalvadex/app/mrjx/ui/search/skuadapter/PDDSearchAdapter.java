/*
 * Binds PDDGoods into search result rows of a RecyclerView using the shared item_search_whole_sku
 * layout, reading item data mostly through accessor methods. convertPDD fills the image, platform
 * mark, sales count, title, coupon/rebate line, current price, original price or platform hint,
 * discount block and similar marker. couponPDD builds the coupon line as a SpannableString whose
 * span offsets are counted from the fixed text, and it toggles the iv_money_line view together
 * with that text. Unlike the JD adapter, this one only reads the static SIMILARITYINDEX and never
 * sets it.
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
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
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

public class PDDSearchAdapter extends MultiItemRecycleViewAdapter<PDDGoods> {
    /**
     * Position of the row that shows the similar icon. It starts at -1 and this class only reads
     * it, so while it stays -1 no row matches and every row hides the icon. Being public static,
     * it is shared by all instances.
     */
    public static int SIMILARITYINDEX = -1;
    public PDDSearchAdapter(Context context, List<PDDGoods> datas) {
        // Every row gets view type 0 and the one layout, so convert below needs only its single
        // case.
        super(context, datas, new MultiItemTypeSupport<PDDGoods>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_search_whole_sku;
            }
            @Override
            public int getItemViewType(int position, PDDGoods o) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final PDDGoods homeItem, int position) {
        int layoutId = helper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_search_whole_sku:
                convertPDD(helper, homeItem, position);
                break;
        }
    }



    public void convertPDD(final ViewHolderHelper helper, PDDGoods homeItem, int position) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuanplus = helper.getView(R.id.tv_quan);
        View ivMoneyLine = helper.getView(R.id.iv_money_line);
        NPLinearLayout llNprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout  llOprice = helper.getView(R.id.ll_oprice);

        TextView tvDiscount = helper.getView(R.id.tv_discount);
        View discountV = helper.getView(R.id.discount);
        MarkImageView ivPlateform = helper.getView(R.id.iv_plateform);
        ImageView imgSameProduct = helper.getView(R.id.iv_similar);
        ImgUtils.setImg(ivImg, homeItem.img());

        ivPlateform.plateform(homeItem);
        //销量
        if (homeItem.soldTotal() > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("销量" + homeItem.soldTotal());
        } else {
            tvPercent.setVisibility(View.GONE);
        }

        // 标题
        tvTitle.setText(homeItem.title());

        //优惠券
        couponPDD(tvQuanplus, ivMoneyLine, homeItem);

        // 券后价
        llNprice.setPrice(homeItem.price());

        // 原价
        if ((homeItem.originPrice() != homeItem.price())){
            llOprice.setPrice(homeItem.originPrice(), homeItem.plateName());
        }else {
            llOprice.setHint(homeItem.plateName(), false);
        }

        // 价换价
        if (!TextUtils.isEmpty(homeItem.discountStr())) {
            discountV.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(homeItem.discountStr());
        }else{
            discountV.setVisibility(View.GONE);
        }

        // Checked on every bind, so recycled views that showed the icon at another position hide
        // it again.
        if(SIMILARITYINDEX == position){
            ViewUtils.visibleStatus(imgSameProduct, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(imgSameProduct, View.GONE);
        }
    }

    /**
     * Three outcomes: a coupon (with or without a positive rebate), a rebate only, or neither. In
     * the last case the text and iv_money_line become INVISIBLE rather than GONE, so they keep
     * their space in the row.
     */
    private void couponPDD(TextView tvQuanplus, View ivMoneyLine, PDDGoods homeItem) {
        if (homeItem.coupon != null) {
            final String quanMoney = NumFormatUtils.pointUP(2, homeItem.coupon.discount);
            SpannableString spannableString = null;
            if(homeItem.estimateReturnPoint > 0){
                final String coMoney = NumFormatUtils.pointUP(2, homeItem.estimateReturnPoint);
                // The coupon amount comes first, with no leading character, followed by eight
                // fixed characters. With quanMoney "3.00" and coMoney "0.80" the length is 17:
                // 0..4 coupon amount at 14px in the numeric typeface, 4..12 fixed text at 13px,
                // 12..16 rebate amount, and 16..17 last character at 13px.
                spannableString = new SpannableString( quanMoney + "元券 · 预估返" + coMoney + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quanMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quanMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quanMoney.length(), quanMoney.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quanMoney.length(), quanMoney.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // The rebate span runs from quanMoney length + 8 up to length - 1, so it covers
                // exactly coMoney whatever its length.
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quanMoney.length() + 8, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quanMoney.length() + 8, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }else {
                // Without a positive rebate, only the coupon amount and two fixed characters
                // remain. With quanMoney "3.00" the spans are 0..4 for the amount and 4..6 for the
                // text.
                spannableString = new SpannableString( quanMoney + "元券");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quanMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quanMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quanMoney.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quanMoney.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
            // Whenever a coupon exists, both iv_money_line and the text are made visible,
            // whichever text was built.
            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuanplus, View.VISIBLE);
            tvQuanplus.setText(spannableString);
        } else if (homeItem.estimateReturnPoint > 0) {
            final String coMoney = NumFormatUtils.pointUP(2, homeItem.estimateReturnPoint);
            // Three fixed characters, the amount, then one character. With coMoney "0.80" the
            // spans are 0..3 at 13px, 3..7 numeric at 14px, and 7..8 at 13px.
            SpannableString spannableString = new SpannableString("预估返"+coMoney+"元");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, coMoney.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, coMoney.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuanplus, View.VISIBLE);
            tvQuanplus.setText(spannableString);
        }else {
            ViewUtils.visibleStatus(ivMoneyLine, View.INVISIBLE);
            ViewUtils.visibleStatus(tvQuanplus, View.INVISIBLE);
        }

    }
}
