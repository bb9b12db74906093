/*
 * Binds a list of RspGoods into a multi-type RecyclerView through MultiItemRecycleViewAdapter,
 * choosing per row between a daily-special strip and a goods card by the holder's layout id. Both
 * row kinds are drawn by CompositeItemManager, which receives this adapter, the context, the
 * special list and the key, so setSpecial and setKey should run before rows bind. The private
 * convertSpecial and convertGoods methods fill row views directly: prices, coupon-adjusted prices,
 * like and share counts, and click handlers that open a product link or hand action results back
 * through replaceAt. onDestory empties the special list and drops the key.
 */
package com.jalvadex.app.mrjx.ui.recycler.pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.recycler.item.CompositeItemManager;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.LoveAction;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ProductAdapter extends MultiItemRecycleViewAdapter<RspGoods> {

    /**
     * Contents of the special strip, held by reference from setSpecial; a special row renders this
     * whole list rather than the goods item bound to that row.
     */
    private List<RspGoods> mSpecial;
    /**
     * Item-type values; the mapping from type to layout comes from the MultiItemTypeSupport passed
     * to the constructor, not from this class.
     */
    public static final int SPECIAL = 1, GOODS = 2;
    /**
     * Value handed unchanged to CompositeItemManager on every bind and cleared in onDestory.
     */
    private String key;

    public ProductAdapter(Context context, List<RspGoods> datas, MultiItemTypeSupport<RspGoods> multiItemTypeSupport) {
        super(context, datas, multiItemTypeSupport);
    }


    @Override
    public void convert(ViewHolderHelper viewHolderHelper, RspGoods goods, int position) {
        // Dispatch is by layout id, not by view type, so a layout other than these two leaves the
        // holder untouched; the special case ignores the bound goods and passes mSpecial instead.
        switch (viewHolderHelper.getLayoutId()) {
            case R.layout.item_dialy_special:
                CompositeItemManager.convertSpecial(this, context, viewHolderHelper, mSpecial, position, key);
                break;
            case R.layout.item_feature:
                CompositeItemManager.convertGoods(this, context, viewHolderHelper, goods, position, key);
                break;
        }
    }

    /**
     * Rebuilds a horizontal strip holding one inflated child view per entry of mSpecial.
     */
    private void convertSpecial(ViewHolderHelper viewHolderHelper, RspGoods goods, int position) {
        LinearLayout llSpecail = (LinearLayout) viewHolderHelper.getView(R.id.ll_specail);
        // Clearing first is needed because a recycled holder keeps children from its earlier bind;
        // without it the strip would grow on every rebind.
        llSpecail.removeAllViews();
        if (mSpecial != null && mSpecial.size() > 0) {
            for (int i = 0; i < mSpecial.size(); i++) {
                final RspGoods special = mSpecial.get(i);
                View view = View.inflate(context, R.layout.item_special_child, null);
                // Each child has a fixed size of 320 by 140 dp converted to pixels, a 14 dp left
                // gap and vertical centering in the strip.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2Px(320), UIUtils.dip2Px(140));
                lp.leftMargin = UIUtils.dip2Px(14);
                lp.gravity = Gravity.CENTER_VERTICAL;
                ImageView ivIcon = view.findViewById(R.id.iv_icon);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvOprice = (TextView) view.findViewById(R.id.tv_origin);
                TextView tvNprice = (TextView) view.findViewById(R.id.tv_nowp);
                // A null entry still gets an inflated but unfilled child with layout params, so
                // the strip keeps one slot per list entry.
                if (special != null) {
                    if (!TextUtils.isEmpty(special.getImage())) {
                        ImageLoaderUtils.display(ivIcon, special.getImage());
                    }
                    if (!TextUtils.isEmpty(special.getTitle())) {
                        // The title is prefixed with a run of spaces, which pushes its first line
                        // to the right; the goods and purchased rows use the same prefix.
                        tvTitle.setText("                 " + special.getTitle());
                    }
                    // A price of zero or less hides the original-price view; otherwise the whole
                    // string is spanned at 14 dp in dark gray.
                    if (special.getPrice() > 0) {
                        String price = FormatValueUtils.formatDoubleString(special.getPrice());
                        Spannable oprice = new SpannableString(price);
                        oprice.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(14)), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        oprice.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOprice.setText(oprice);
                        tvOprice.setVisibility(View.VISIBLE);
                    } else {
                        tvOprice.setVisibility(View.GONE);
                    }
                    // Only the first coupon is used. The shown price is price minus discount
                    // floored at zero: price 25.5 with discount 30 gives max(-4.5, 0) = 0, so
                    // formatDoubleString receives 0.
                    if (special.getCoupons() != null && special.getCoupons().size() > 0) {
                        RspCoupons coupons = special.getCoupons().get(0);
                        if (special.getPrice() > 0) {
                            String nprice = FormatValueUtils.formatDoubleString(Math.max((special.getPrice() - coupons.getDiscount()), 0));
                            Spannable npricess = new SpannableString(nprice);
                            npricess.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(14)), 0, nprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            npricess.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 0, nprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvNprice.setText(npricess);
                            tvNprice.setVisibility(View.VISIBLE);
                        } else {
                            tvNprice.setVisibility(View.GONE);
                        }
                    }
                    // Tapping the child opens the product link for its sku, with the coupon id
                    // taken from that same entry.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (special != null) {
                                WebViewAction.getInstance().getSkuLink((Activity) context, special.getSkuId(),
                                        WebViewAction.getCouponId(special));
                            }
                        }
                    });
                }
                view.setLayoutParams(lp);
                llSpecail.addView(view);
            }
        }
    }

    /**
     * Fills a goods card: title, rounded image, struck-through original price, coupon price and
     * summary, then like and share counters with their click actions.
     */
    private void convertGoods(ViewHolderHelper viewHolderHelper, final RspGoods goods, final int position) {
        TextView tvTitle = (TextView) viewHolderHelper.getView(R.id.tv_title);
        ImageView ivProduct = (ImageView) viewHolderHelper.getView(R.id.iv_product);

        RoundTextView rtvCoups = (RoundTextView) viewHolderHelper.getView(R.id.tv_coups);
        TextView tvOprice = (TextView) viewHolderHelper.getView(R.id.tv_origin);
        TextView tvNprice = (TextView) viewHolderHelper.getView(R.id.tv_nowp);
        TextView tvSprice = (TextView) viewHolderHelper.getView(R.id.tv_sprice);
        LinearLayout llLike = (LinearLayout) viewHolderHelper.getView(R.id.ll_like);
        TextView tvLike = (TextView) viewHolderHelper.getView(R.id.tv_like);
        ImageView ivLike = (ImageView) viewHolderHelper.getView(R.id.iv_like);
        LinearLayout llShare = (LinearLayout) viewHolderHelper.getView(R.id.ll_share);
        TextView tvShare = (TextView) viewHolderHelper.getView(R.id.tv_share);
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.getTitle())) {
                tvTitle.setText("                 " + goods.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goods.getImage())) {
                ImageLoaderUtils.displayRound(ivProduct, goods.getImage(), 6);
            }
            if (goods.getPrice() > 0) {
                String oprice = FormatValueUtils.formatDoubleString(goods.getPrice());
                // The strike-through flag is OR'ed into the existing paint flags and never cleared
                // here, so it stays set on the recycled view.
                tvOprice.getPaint().setFlags(tvOprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOprice.setText(oprice);
                tvOprice.setVisibility(View.VISIBLE);
            } else {
                tvOprice.setVisibility(View.GONE);
            }
            if (goods.getCoupons() != null && goods.getCoupons().size() > 0) {
                RspCoupons coupons = goods.getCoupons().get(0);
                if (goods.getPrice() > 0) {
                    // Same floor as the special strip: price 40 with a 15 discount gives 25, while
                    // a discount larger than the price gives 0.
                    String nprice = FormatValueUtils.formatDoubleString(Math.max((goods.getPrice() - coupons.getDiscount()), 0));
                    tvNprice.setText(nprice);
                    tvNprice.setVisibility(View.VISIBLE);
                } else {
                    tvNprice.setVisibility(View.GONE);
                }

                // Both amounts are cast to int, which truncates: a 5.9 discount and a 3.7 estimate
                // put 5 and 3 into the text.
                String discount = (int) coupons.getDiscount() + "元";
                String sprice = discount + " + 预估返" + (int) goods.getEstimatePoint() + "元E卡";
                // the 6 chars after the discount (" + 预估返") are shown in gray
                Spannable spannable = new SpannableString(sprice);
                // The three span ranges cover the text with no gaps: with discount text of length
                // 3, red runs 0 to 3, gray 3 to 9 and red again 9 to the end, all at 11 dp.
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), 0, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 0, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), discount.length(), discount.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), discount.length(), discount.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), discount.length() + 6, sprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), discount.length() + 6, sprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSprice.setText(spannable);

                // The coupon badge and the product image open the same link, and these listeners
                // are only set when a coupon exists.
                rtvCoups.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods != null) {
                            WebViewAction.getInstance().getSkuLink((Activity) context, goods.getSkuId(),
                                    WebViewAction.getCouponId(goods));
                        }
                    }
                });

                ivProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods != null) {
                            WebViewAction.getInstance().getSkuLink((Activity) context, goods.getSkuId(),
                                    WebViewAction.getCouponId(goods));
                        }
                    }
                });
            } else {
                // Without a coupon the recycled views are reset: coupon price hidden, summary
                // emptied and both click listeners removed so a link from a previous item cannot
                // fire.
                tvNprice.setVisibility(View.GONE);
                tvSprice.setText("");
                rtvCoups.setOnClickListener(null);
                ivProduct.setOnClickListener(null);
            }

            // Each click replaces the shared LoveAction listener before onThumb runs, so the goods
            // result comes back to this adapter; the collected and snap callbacks do nothing here.
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                        @Override
                        public void onThumb(RspCollectedBean bean, int pos) {

                        }

                        @Override
                        public void onThumb(RspGoods g, int pos) {
                            // Hands the updated goods to replaceAt at the position the action
                            // reports, which is the bind-time position passed to onThumb.
                            replaceAt(pos, g);
                        }

                        @Override
                        public void onThumb(RspSnapBean bean, int pos) {

                        }
                    });
                    LoveAction.getInstance().onThumb((Activity) context, goods, position);
                }
            });

            // Share follows the same order as like: replace the singleton's listener first, then
            // start the action with this goods and its bind position.
            llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                        @Override
                        public void onShare(RspCollectedBean bean, int pos) {

                        }

                        @Override
                        public void onShare(RspGoods g, int pos) {
                            replaceAt(pos, g);
                        }

                        @Override
                        public void onShare(RspSnapBean bean, int pos) {

                        }
                    });
                    ShareAction.getInstance().onShare((Activity) context, goods, position);
                }
            });

            // Counts and liked state are written on every bind so a recycled card shows this
            // item's values; a collected item gets the hover icon and red text, others the plain
            // icon and gray text.
            tvLike.setText(Integer.toString(goods.getCollectTotal()));
            ivLike.setImageResource(goods.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
            tvLike.setTextColor(goods.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
            tvShare.setText(Integer.toString(goods.getShareTotal()));
        }
    }


    /**
     * Empties the list given to setSpecial, which is the caller's own list since it is not copied,
     * then drops the field and the key.
     */
    @Override
    public void onDestory() {
        if (mSpecial != null) {
            mSpecial.clear();
            mSpecial = null;
        }
        key = null;
    }

    /**
     * Stores the list without copying, so later changes to it show on the next bind of a special
     * row.
     */
    public void setSpecial(List<RspGoods> special) {
        this.mSpecial = special;
    }

    /**
     * Must be set before rows bind for CompositeItemManager to receive it.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
