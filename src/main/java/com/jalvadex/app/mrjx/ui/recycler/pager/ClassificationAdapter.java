/*
 * Binds a recycler list of RspGoods in two kinds of row. convert picks the binder by the inflated
 * layout id: item_feature rows go to convertGoods, and item_special rows go to convertSpecial,
 * which builds a horizontal strip from the separate mSpecial list rather than from the bound item.
 * Goods rows show a struck-through price, the price after the first coupon, a coupon-plus-points
 * line, a tag, and like and share counts. Like and share clicks go through the LoveAction and
 * ShareAction singletons, whose callbacks write the changed item back with replaceAt. key and the
 * strip stay null and empty until setKey and setSpecial are called, and onDestory releases both
 * and tears down the two action singletons.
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
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.enums.ProductDetailTypes;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.tags.TitleTagUtils;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.LoveAction;
import com.jalvadex.app.mrjx.utils.action.ProductAction;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ClassificationAdapter extends MultiItemRecycleViewAdapter<RspGoods> {

    /**
     * Item-type values. The MultiItemTypeSupport passed to the constructor maps item types to
     * layouts.
     */
    public static final int SPECIAL = 1;
    public static final int GOODS = 2;
    /**
     * Items for the special strip, stored by reference in setSpecial, so the clear() in onDestory
     * empties the caller's list as well.
     */
    private List<RspGoods> mSpecial;
    /**
     * Passed unchanged to ProductAction.needWebView from every click handler. It is null until
     * setKey is called and again after onDestory.
     */
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    public ClassificationAdapter(Context context, List<RspGoods> datas, MultiItemTypeSupport<RspGoods> multiItemTypeSupport) {
        super(context, datas, multiItemTypeSupport);
    }


    @Override
    public void convert(final ViewHolderHelper helper, final RspGoods item, final int position) {
        // Dispatch depends on the inflated layout, not on the item. The special row ignores its
        // own item and renders all of mSpecial. Any other layout id binds nothing.
        switch (helper.getLayoutId()) {
            case R.layout.item_feature:
                convertGoods(this, mContext, helper, item, position, key);
                break;
            case R.layout.item_special:
                convertSpecial(this, mContext, helper, mSpecial, position, key);
                break;
        }
    }

    /**
     * Fills a goods row from item. adapter is the target of replaceAt when the like or share
     * callbacks report a changed item. For a null item only the fonts are applied, and every other
     * view keeps what the previous binding left.
     */
    public void convertGoods(final CommonRecycleViewAdapter adapter, final Context context, ViewHolderHelper helper, final RspGoods item, final int position, final String key) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTag = helper.getView(R.id.tv_tag);
        ImageView ivProduct = helper.getView(R.id.iv_product);
        RoundTextView rtvCoups = helper.getView(R.id.tv_coups);
        TextView tvOrigin = helper.getView(R.id.tv_origin);
        TextView tvNowp = helper.getView(R.id.tv_nowp);
        TextView tvSprice = helper.getView(R.id.tv_sprice);
        LinearLayout llLike = helper.getView(R.id.ll_like);
        TextView tvLike = helper.getView(R.id.tv_like);
        ImageView ivLike = helper.getView(R.id.iv_like);
        LinearLayout llShare = helper.getView(R.id.ll_share);
        TextView tvShare = helper.getView(R.id.tv_share);
        TextView tvDes = helper.getView(R.id.tv_des);

        FontManager.setTextDefualtFont(tvTitle);
        FontManager.setTextDefualtFont(tvTag);
        FontManager.setTextDefualtFont(rtvCoups);
        FontManager.setTextDefualtFont(tvSprice);
        FontManager.setTextDefualtFont(tvDes);
        if (item != null) {
            TitleTagUtils.setGoodsText(tvTitle, item.getTitle());
            if (!TextUtils.isEmpty(item.getImage())) {
                ImageLoaderUtils.displayRound(ivProduct, item.getImage(), 4.0);
            }
            // A positive price is shown struck through as the pre-coupon figure, and zero or
            // negative hides it. The strike flag is ORed into the existing paint flags so the
            // other flags are kept.
            if (item.getPrice() > 0) {
                String nowPrice = FormatValueUtils.formatDoubleString(item.getPrice());
                tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOrigin.setText(nowPrice);
                tvOrigin.setVisibility(View.VISIBLE);
            } else {
                tvOrigin.setVisibility(View.GONE);
            }
            // Only the first coupon counts. For example, price 30 with discount 5 shows 25, while
            // price 3 with discount 5 is clamped to 0 by Math.max.
            if (item.getCoupons() != null && item.getCoupons().size() > 0) {
                RspCoupons coupon = item.getCoupons().get(0);
                if (item.getPrice() > 0) {
                    tvNowp.setText(FormatValueUtils.formatDoubleString(Math.max(item.getPrice() - coupon.getDiscount(), 0)));
                    tvNowp.setVisibility(View.VISIBLE);
                } else {
                    tvNowp.setVisibility(View.GONE);
                }
                // The coupon button and the image both open the goods detail page. The cast
                // requires context to be an Activity.
                rtvCoups.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductAction.needWebView((Activity) context, item, position, key, ProductDetailTypes.GOODS,false);
                    }
                });
                ivProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            ProductAction.needWebView((Activity) context, item, position, key, ProductDetailTypes.GOODS,false);
                        }
                    }
                });
            } else {
                // Clearing the listeners matters because holders are recycled. Without it, a row
                // with no coupon would still open the goods it showed before.
                tvNowp.setVisibility(View.GONE);
                rtvCoups.setOnClickListener(null);
                ivProduct.setOnClickListener(null);
            }
            // The rebate line needs both a coupon and a positive formatted point estimate.
            // Otherwise tvSprice is removed, but tvDes stays INVISIBLE so it keeps its layout
            // space.
            if (item.getCoupons() != null && item.getCoupons().size() > 0 && FormatValueUtils.formtdoublePonitStandard(item.getEstimatePoint()) > 0) {
                tvDes.setVisibility(View.VISIBLE);
                tvSprice.setVisibility(View.VISIBLE);
                // The discount is truncated to an int, so 5.8 becomes "5元".
                String des1 = (int) item.getCoupons().get(0).getDiscount() + "元";
                String des2 = " + 预估返" + FormatValueUtils.formtdoublePonitStandard(item.getEstimatePoint()) + "元积分";
                String text = des1 + des2;
                Spannable spannable = new SpannableString(text);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 0, des1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 0, des1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The fixed 6 is the length of " + 预估返" (space, plus, space and three characters).
                // With des1 "5元", the spans run red over 0–2, gray over 2–8 and red from 8 to the
                // end, all at 10dp.
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), des1.length(), des1.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), des1.length(), des1.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), des1.length() + 6, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), des1.length() + 6, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSprice.setText(spannable);
            } else {
                tvSprice.setVisibility(View.GONE);
                tvDes.setVisibility(View.INVISIBLE);
            }
            // A first coupon that is WeChat-only selects wechatTags. Every other case, including
            // no coupons, falls to jdTags.
            if (item.getCoupons()!=null&&item.getCoupons().size()>0&&item.getCoupons().get(0).isWechatOnly()) {
                tvTag.setText(UIUtils.wechatTags());
            } else {
                tvTag.setText(UIUtils.jdTags());
            }
            // The listener is installed on the shared LoveAction at click time, so the row clicked
            // last receives the result. replaceAt puts the returned goods at position, which
            // rebinds that row with its new like state. The collected and snap overloads stay
            // empty because this adapter holds only RspGoods.
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                        @Override
                        public void onThumb(RspGoods item, int position) {
                            adapter.replaceAt(position,item);
                        }

                        @Override
                        public void onThumb(RspCollectedBean item, int position) {

                        }

                        @Override
                        public void onThumb(RspSnapBean item, int position) {

                        }
                    });
                    LoveAction.getInstance().onThumb((Activity) context, item, position);
                }
            });
            // Follows the same pattern as likes, through ShareAction, so the share count below
            // refreshes after replaceAt.
            llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                        @Override
                        public void onShare(RspGoods item, int position) {
                            adapter.replaceAt(position,item);
                        }

                        @Override
                        public void onShare(RspCollectedBean item, int position) {

                        }

                        @Override
                        public void onShare(RspSnapBean item, int position) {

                        }
                    });
                    ShareAction.getInstance().onShare((Activity) context, item, position);
                }
            });
            // Counts and like state are rebound on every call, so a recycled holder never shows
            // another item's numbers. A collected item gets ico5hover and red count text;
            // otherwise it gets ico5 and gray.
            tvLike.setText(Integer.toString(item.getCollectTotal()));
            ivLike.setImageResource(item.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
            tvLike.setTextColor(item.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
            tvShare.setText(Integer.toString(item.getShareTotal()));
        }

    }

    /**
     * Builds one child view per entry of item (mSpecial as passed from convert) inside ll_specail.
     * Every child's click passes the special row's own position, not the child index i.
     */
    public void convertSpecial(CommonRecycleViewAdapter adapter, final Context context, final ViewHolderHelper helper, List<RspGoods> item, final int position, final String key) {
        LinearLayout llSpecial;
        llSpecial = helper.getView(R.id.ll_specail);
        // Holders are recycled, so the old children are dropped first. Without this, each rebind
        // would append another copy of the strip.
        llSpecial.removeAllViews();
        LinearLayout.LayoutParams lp;
        if (item != null && item.size() > 0) {
            for (int i = 0; i < item.size(); i++) {
                final RspGoods goods = item.get(i);
                // Children are inflated fresh on each bind, so their price views need no reset
                // between binds.
                View convertView = View.inflate(context, R.layout.item_special_child, null);
                // Each child is the screen width minus 40dp wide and 102dp tall. Only the first
                // child gets a 12dp left margin, and every child gets 8dp on the right.
                lp = new LinearLayout.LayoutParams(UIUtils.getScreenWidth() - UIUtils.dip2Px(40), UIUtils.dip2Px(102));
                if (i == 0) {
                    lp.leftMargin = UIUtils.dip2Px(12);
                }
                lp.rightMargin = UIUtils.dip2Px(8);
                lp.gravity = Gravity.CENTER_VERTICAL;
                ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                TextView tvOPrice = (TextView) convertView.findViewById(R.id.tv_oprice);
                TextView tvNPrice = (TextView) convertView.findViewById(R.id.tv_nprice);

                FontManager.setTextDefualtFont(tvTitle);
                // A null entry still adds an empty inflated child with these layout params, so it
                // keeps its slot in the strip.
                if (goods != null) {
                    if (!TextUtils.isEmpty(goods.getImage())) {
                        ImageLoaderUtils.display(ivIcon, goods.getImage());
                    }
                    TitleTagUtils.setSpecialText(tvTitle, goods.getTitle());
                    if (goods.getPrice() > 0) {
                        String TvNPrice = FormatValueUtils.formatDoubleString(goods.getPrice());
                        tvOPrice.getPaint().setFlags(tvOPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOPrice.setText(TvNPrice);
                        tvOPrice.setVisibility(View.VISIBLE);
                    } else {
                        tvOPrice.setVisibility(View.GONE);
                    }
                    // The new price is the price minus the first coupon's discount, floored at 0
                    // and drawn at 9dp. With no coupon, tvNPrice keeps its inflated state.
                    if (goods.getCoupons() != null && goods.getCoupons().size() > 0) {
                        RspCoupons coupon = goods.getCoupons().get(0);
                        if (goods.getPrice() > 0) {
                            String nowpri = FormatValueUtils.formatDoubleString(Math.max(goods.getPrice() - coupon.getDiscount(), 0));
                            SpannableString spannableString = new SpannableString(nowpri);
                            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(9)), 0, nowpri.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvNPrice.setText(spannableString);
                            tvNPrice.setVisibility(View.VISIBLE);
                        } else {
                            tvNPrice.setVisibility(View.GONE);
                        }
                    }
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (goods != null) {
                                ProductAction.needWebView(context, goods, position, key, ProductDetailTypes.SPECIAL, false);
                            }
                        }
                    });
                }

                convertView.setLayoutParams(lp);
                llSpecial.addView(convertView);
            }
        }
    }

    /**
     * Stores the list reference, not a copy. The strip reflects this list at the next bind of the
     * special row.
     */
    public void setSpecial(List<RspGoods> mSpecial) {
        this.mSpecial = mSpecial;
    }

    @Override
    public void onDestory() {
        if (mSpecial != null) {
            mSpecial.clear();
            mSpecial = null;
        }
        key = null;
        LoveAction.onDestory();
        ShareAction.onDestory();
    }
}
