/*
 * Binds JD-style Goods into search result rows of a RecyclerView, each inflating the single
 * item_search_whole_sku layout. convert routes every row to convertJD, which fills the image,
 * platform mark, good-comment rate, title, rebate/coupon line, current and original price, the
 * discount block and a similar marker. couponJD builds the rebate line as a SpannableString whose
 * span offsets are counted from the fixed text around the formatted amounts, so the text and the
 * offsets must change together. The similar marker depends on the static SIMILARITYINDEX, which
 * binding itself writes the first time a similar item is bound.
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
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkImageView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class JDSearchAdapter extends MultiItemRecycleViewAdapter<Goods> {
    /**
     * Adapter position of the row that shows the similar icon, or -1 while none is chosen. It is
     * static, so it is shared by every JDSearchAdapter instance and keeps its value across
     * adapters. Nothing in this class sets it back to -1.
     */
    public static int SIMILARITYINDEX = -1;
    private static final String TEXT_SPACE ="占位";

    public JDSearchAdapter(Context context, List<Goods> datas) {
        // getItemViewType returns 0 for every row and getLayoutId ignores the type, so all rows
        // inflate item_search_whole_sku.
        super(context, datas, new MultiItemTypeSupport<Goods>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_search_whole_sku;
            }
            @Override
            public int getItemViewType(int position, Goods o) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final Goods homeItem, int position) {
        int layoutId = helper.getLayoutId();
        // The switch has one case because only one layout is ever returned. A new layout id needs
        // its own case here, or its rows stay unbound.
        switch (layoutId) {
            case R.layout.item_search_whole_sku:
                convertJD(helper, homeItem, position);
                break;
        }
    }


    public void convertJD(final ViewHolderHelper helper, Goods homeItem, int position) {
        ImageView mIvGoods = helper.getView(R.id.iv_img);
        TextView mTvGoodsInfo = helper.getView(R.id.tv_percent);
        TextView mTvTotle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        NPLinearLayout mLlNpc = helper.getView(R.id.ll_nprice);
        OPLinearLayout llOprice = helper.getView(R.id.ll_oprice);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        View discountV = helper.getView(R.id.discount);
        MarkImageView ivPlateform = helper.getView(R.id.iv_plateform);
        ImageView imgSameProduct = helper.getView(R.id.iv_similar);
        ImgUtils.setImg(mIvGoods, homeItem.image);

        ivPlateform.plateform(homeItem);
        // 好评率
        if (homeItem.goodCommentsRate > 0) {
            mTvGoodsInfo.setVisibility(View.VISIBLE);
            mTvGoodsInfo.setText("好评" + NumFormatUtils.percent100UP(2, homeItem.goodCommentsRate));
        } else {
            mTvGoodsInfo.setVisibility(View.GONE);
        }

        // 标题
        mTvTotle.setText(homeItem.title);

        // 优惠券
        couponJD(tvQuan, homeItem);

        // 券后价
        mLlNpc.setPrice(homeItem.price);
        // 原价
        if (CouponsUtils.isShow(homeItem) || CouponsUtils.isShowSeckill(homeItem)) {
            llOprice.setVisibility(View.VISIBLE);
            llOprice.setPrice(homeItem.originPrice, true);
        }else{
            llOprice.setVisibility(View.GONE);
        }

        // 价换价
        if (!TextUtils.isEmpty(homeItem.discountStr)) {
            discountV.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(homeItem.discountStr);
        }else{
            discountV.setVisibility(View.GONE);
        }

        // The first bound position whose item is similar claims the index, and later similar items
        // do not replace it, so at most one position shows the icon. Because the index is set
        // during binding, the icon appears only once that row has been bound.
        if (homeItem.isSimilar() && SIMILARITYINDEX == -1) {
            SIMILARITYINDEX = position;
        }

        // Compared on every bind, not only in the branch above, so recycled views that showed the
        // icon for another position hide it again.
        if(SIMILARITYINDEX == position){
            ViewUtils.visibleStatus(imgSameProduct, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(imgSameProduct, View.GONE);
        }
    }


    /**
     * Builds one of three rebate lines: seckill, coupon plus rebate, or rebate only, and makes
     * tvQuan visible in every case. Span end indexes are exclusive, and each branch locates the
     * amounts by counting the fixed characters around them.
     */
    private void couponJD(TextView tvQuan, Goods homeItem) {
        if (homeItem.isSeckill()) {
            final String coMoney = NumFormatUtils.pointUP(2, homeItem.estimatePoint);
            // The fixed prefix is nine characters (a three-character label, " · ", another
            // three-character label), so the amount starts at index 9. With coMoney "12.50" the
            // length is 15: 0..9 label at 14px, 9..14 amount at 16px in the numeric typeface, and
            // 14..15 final character at 14px.
            SpannableString spannableString = new SpannableString("秒杀中 · 预估返"+coMoney+"元");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first three characters get the MEDIUM fake bold and the rest of the prefix gets
            // NOMAL, so the leading label stands apart.
            spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 3, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 9, coMoney.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 9, coMoney.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvQuan.setVisibility(View.VISIBLE);
            tvQuan.setText(spannableString);
        } else if (CouponsUtils.isShow(homeItem)) {
            // Reads the first coupon only in this branch, which is reached only when
            // CouponsUtils.isShow passes.
            final String quanMoney = NumFormatUtils.pointUP(2, homeItem.coupons.get(0).discount);
            final String coMoney = NumFormatUtils.pointUP(2, homeItem.estimatePoint);
            // The text is one character, the coupon amount, eight fixed characters, the rebate
            // amount, then one character. With quanMoney "5.00" and coMoney "1.20" the length is
            // 18, giving spans 0..1, 1..5 coupon amount, 5..13 middle text, 13..17 rebate amount
            // and 17..18 last character.
            SpannableString spannableString = new SpannableString("用"+quanMoney+"元券 · 预估返"+coMoney+"元");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 1, quanMoney.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, quanMoney.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The middle span ends at the length minus (coMoney length + 1). Counting from the end
            // keeps it correct whatever the lengths of both amounts.
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quanMoney.length() + 1, spannableString.length() - (coMoney.length()+1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), quanMoney.length() + 1, spannableString.length() - (coMoney.length()+1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), spannableString.length() - (coMoney.length()+1), spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), spannableString.length() - (coMoney.length()+1), spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQuan.setVisibility(View.VISIBLE);
            tvQuan.setText(spannableString);
        } else {
            final String coMoney = NumFormatUtils.pointUP(2, homeItem.estimatePoint);
            // Three fixed characters, the amount, then one character. With coMoney "3.00" the
            // spans are 0..3, 3..7 and 7..8.
            SpannableString spannableString = new SpannableString("预估返"+coMoney+"元");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 3, coMoney.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, coMoney.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQuan.setVisibility(View.VISIBLE);
            tvQuan.setText(spannableString);
        }
    }

}
