/*
 * Adapter that draws TBGoods rows in one of two layouts, chosen by whether the item has a coupon
 * object. convert picks convertSKU or convertNoSKU by layout id. Each fills the image, platform
 * mark, monthly sales, title, coupon and subsidy labels and price. Shown or subtracted subsidy
 * amounts go through estimatePoint, which clamps them to the cap from SidyTBCaller. nprice uses
 * the same clamp to give the price after subsidy.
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
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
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

public class SidyTBAdapter extends MultiItemLMRVAdapter<TBGoods> {
    /**
     * Changed only through showAmount, which refreshes the list when the value flips.
     */
    private boolean mShowAmount = false;
    /**
     * Character count of the "元券 · " text that follows the coupon figure (元, 券, space, middle dot,
     * space); the span offsets in the single-label couponTB rely on it matching that literal.
     */
    private int amountSpanLength = 5;

    public SidyTBAdapter(Context context, List<TBGoods> datas) {
        super(context, datas, new MultiItemTypeSupport<TBGoods>() {
            //item type
            @Override
            public int getItemViewType(int position, TBGoods mTBGoods) {
                // Any coupon object gives type 0, even one with zero discount; only a null coupon
                // gives type 3, and a null item also falls to 0.
                if (mTBGoods != null) {
                    if (mTBGoods.coupon == null) {
                        return 3;
                    } else {
                        return 0;
                    }
                }
                return 0;
            }

            //item layout id
            @Override
            public int getLayoutId(int itemType) {
                // Type 3 maps to the no-coupon row; 0 and any other type fall to the coupon row.
                switch (itemType) {
                    case 3:
                        return R.layout.item_sidy_tb_nocoupon;
                    default:
                        return R.layout.item_sidy_tb_coupon;
                }
            }
        });
    }


    public void showAmount(boolean showAmount) {
        // notifyDataSetChanged runs only on a real change, so repeated calls with the same value
        // redraw nothing.
        if (mShowAmount != showAmount) {
            mShowAmount = showAmount;
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(ViewHolderHelper helper, final TBGoods goods, final int position) {
        // Picks the fill routine by the row's layout id from getLayoutId, not by the item type; an
        // id matching neither case leaves the row as it was.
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
     * 图片、平台、月销、标题、优惠券与专贴、价格、原价
     */
    private void convertSKU(ViewHolderHelper helper, final TBGoods goods, final int position) {
        ImageView icon = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);//月销
        TextView tv_title = helper.getView(R.id.tv_title);//描述
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        TextView tv_sidy =helper.getView(R.id.tv_sidy);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
        // Clearing the drawable when there is no image stops a recycled row from showing the
        // previous item's picture.
        if (!TextUtils.isEmpty(goods.img())) {
            ImgUtils.setImg(icon, goods.img());
        } else {
            icon.setImageDrawable(null);
        }
        mark.initTB(goods.plateName());
        // Only a positive count is shown, e.g. 120 reads 月销120+; otherwise the view is hidden,
        // which also resets a recycled row.
        if (goods.soldTotal > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("月销" + goods.soldTotal + "+");
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(goods.title);

        // Both label views are TextViews, so Java picks the two-TextView overload of couponTB as
        // the more specific match.
        couponTB(tv_coupon,tv_sidy, goods);

        ll_nprice.setPrice(goods.price);

        // The original-price row is hidden whenever showOriprice is false, so a recycled row does
        // not keep an old value.
        if (goods.showOriprice()) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setTBPrice(goods.plateName(), goods.originPrice, true);
        } else {
            ll_oprice.setVisibility(View.GONE);
        }
    }

    /**
     * 无券SKU
     * 图片、平台、月销、标题、专贴、价格
     */
    private void convertNoSKU(ViewHolderHelper helper, final TBGoods goods, final int position) {
        // Same steps as convertSKU except the original-price row, which is not looked up here.
        ImageView icon = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);//月销
        TextView tv_title = helper.getView(R.id.tv_title);//描述
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        TextView tv_sidy =helper.getView(R.id.tv_sidy);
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
        couponTB(tv_coupon,tv_sidy, goods);
        ll_nprice.setPrice(goods.price);
    }


    /**
     * 优惠券
     */
    private void couponTB(TextView couponView,TextView lijinView, TBGoods goods) {
        // The coupon branch needs a non-null coupon with a positive discount, and it shows the
        // subsidy label even when the clamped subsidy is 0. If there is no usable coupon but the
        // raw subsidy is positive, only the subsidy label shows; otherwise both are hidden. Each
        // branch sets both visibilities, so a recycled row keeps no label from an earlier item.
        if (goods.coupon != null && goods.coupon.discount > 0f) {
            ViewUtils.visibleStatus(couponView, View.VISIBLE);
            couponView.setText(NumFormatUtils.pointUP(2, goods.coupon.discount) + "元券");
            ViewUtils.visibleStatus(lijinView, View.VISIBLE);
            lijinView.setText("专贴¥"+NumFormatUtils.pointUP(2, estimatePoint(goods.lijinAmount())));
        } else if (goods.lijinAmount() > 0d) {
            ViewUtils.visibleStatus(couponView, View.GONE);
            ViewUtils.visibleStatus(lijinView, View.VISIBLE);
            lijinView.setText("专贴¥"+NumFormatUtils.pointUP(2, estimatePoint(goods.lijinAmount())));
        } else {
            ViewUtils.visibleStatus(couponView, View.GONE);
            ViewUtils.visibleStatus(lijinView, View.GONE);
        }
    }

    /**
     * 优惠券
     */
    private void couponTB(TextView couponView, View moneyLine, TBGoods goods) {
        if (goods.coupon != null && goods.coupon.discount > 0f) {
            String coupon = NumFormatUtils.pointUP(2, goods.coupon.discount);
            String lijin = NumFormatUtils.pointUP(2, estimatePoint(goods.lijinAmount()));
            // With a coupon formatted as "5" and a subsidy as "3", the text is "5元券 · 3元补贴" (10
            // chars): figure spans cover [0,1) and [6,7), and unit spans cover [1,6) and the last
            // three chars [7,10).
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
            // The placeholder is styled at qb_px_13 fake bold over its whole length.
            SpannableString spannableString = new SpannableString("暂无可用专贴");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, spannableString.length(), 18);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannableString.length(), 18);
            couponView.setText(spannableString);
        }
    }

    /**
     * Clamps into [0, maxAmount]: if maxAmount() returns 5, an amount of 8 gives 5 and -1 gives 0.
     */
    private double estimatePoint(double amount) {
        return Math.max(0d, Math.min(SidyTBCaller.getInstance().maxAmount(), amount));
    }

    /**
     * A null item gives 0. Otherwise the price minus the clamped subsidy, floored at 0.
     * BigDecimal(double) keeps each input's exact binary value, so the only rounding is
     * floatValue. Example: price 20 and subsidy 8 with a cap of 5 gives 15.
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
