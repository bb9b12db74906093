/*
 * Binds search results of two kinds into one RecyclerView list. The type callback reads each
 * RspSearchResult's type and maps it to GOODS or SNAP, the layout callback turns that into a
 * layout, and convert picks the matching CompositeItemManager binder by the holder's layout id.
 * The keyword set through setKey is passed to those binders on each bind. The private convertGoods
 * and convertSnapp methods bind the same two layouts in place: price text, coupon and product
 * clicks, and like/share actions whose callbacks write the updated bean back into the row with
 * replaceAt. onDestory resets the action helpers and drops the keyword.
 */
package com.jalvadex.app.mrjx.ui.recycler.pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ActionManager;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSearchResult;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.recycler.item.CompositeItemManager;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.LoveAction;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * 描述: 搜索结果列表的Adapter, 包括商品和爆款
 */

public class SearchAdapter extends MultiItemRecycleViewAdapter<RspSearchResult> {

    /**
     * The type support is built inline here, so view types come only from each item's own type
     * field, never from the caller.
     */
    public SearchAdapter(final Context context, final List<RspSearchResult> data) {
        super(context, data, new MultiItemTypeSupport<RspSearchResult>() {
            @Override
            public int getItemViewType(int position, RspSearchResult rspSearchResult) {
                /**
                 * 1、商品
                 * 2、爆品
                 * 3、发现品牌
                 *
                 */
                int mode = rspSearchResult.getType();
                int realType = GOODS;
                // A type of 0 is treated as goods. Because realType starts as GOODS, any other
                // unmatched type, 3 included, also falls back to GOODS, and only an exact SNAP
                // match gives SNAP.
                if (mode == 0 || mode == GOODS) {
                    realType = GOODS;
                } else if (mode == SNAP) {
                    realType = SNAP;
                }
                return realType;
            }

            @Override
            public int getLayoutId(int itemType) {
                // Starts at 1 for types outside the switch; GOODS and STORE share item_feature,
                // and SNAP gets item_snapp.
                int layoutId = 1;
                switch (itemType) {
                    case GOODS:
                    case STORE:
                        layoutId = R.layout.item_feature;
                    break;
                    case SNAP:
                        layoutId = R.layout.item_snapp;
                    break;
                }
                return layoutId;
            }
        });
    }

    /**
     * Search keyword, set by setKey, handed to each binder call in convert and nulled in
     * onDestory.
     */
    private String key;// 此搜索的关键词

    /**
     * These values are both what the type callback returns and the keys of the layout switch, so
     * changing one changes the mapping in both places.
     */
    public static final int GOODS = 1;// 商品, 推荐
    public static final int SNAP = 2;// 爆款
    public static final int STORE = 3;// 查看品牌

    @Override
    public void convert(ViewHolderHelper helper, RspSearchResult item, int position) {
        // Dispatch goes by layout id rather than by item type, so the two cases must match the ids
        // returned by getLayoutId; any other layout is left unbound.
        int layoutId = helper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_feature:
                CompositeItemManager.convertGoods(this, mContext, helper, item, position, key);
            break;
            case R.layout.item_snapp:
                CompositeItemManager.convertSnapp(this, mContext, helper, item, position, key);
            break;
        }
    }

    /**
     * Binds the goods layout from the result's sku: title, rounded image, struck-through original
     * price, coupon price text and like/share counters. When the item or its sku is null nothing
     * is set, so recycled views keep their previous content.
     */
    private void convertGoods(ViewHolderHelper holder, final RspSearchResult item, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);

        ImageView ivProduct = holder.getView(R.id.iv_product);
        RoundTextView tvCoups = holder.getView(R.id.tv_coups);
        TextView tvOrigin = holder.getView(R.id.tv_origin);
        TextView tvNowp = holder.getView(R.id.tv_nowp);
        TextView tvSprice = holder.getView(R.id.tv_sprice);

        LinearLayout llLike = holder.getView(R.id.ll_like);
        TextView tvLike = holder.getView(R.id.tv_like);
        ImageView ivLike = holder.getView(R.id.iv_like);
        LinearLayout llShare = holder.getView(R.id.ll_share);
        TextView tvShare = holder.getView(R.id.tv_share);
        if (item != null) {
            final RspGoods rspGoods = item.getSku();
            if (rspGoods != null) {
                UIUtils.setGlobeTxt(tvTitle, rspGoods.getTitle());
                if (!TextUtils.isEmpty(rspGoods.getImage())) {
                    ImageLoaderUtils.displayRound(ivProduct, rspGoods.getImage(), 6.0);
                }
                // Computed once and clamped at zero so that the coupon branch can reuse it as the
                // shown price when there is no positive price.
                String originText = FormatValueUtils.formatDoubleString(Math.max(rspGoods.getPrice(), 0));
                if (rspGoods.getPrice() > 0) {
                    // The strike-through flag is OR-ed into the existing paint flags so other
                    // flags stay set; the hide branch below does not remove it.
                    tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOrigin.setText(originText);
                    tvOrigin.setVisibility(View.VISIBLE);
                }
                else {
                    tvOrigin.setVisibility(View.GONE);
                }
                // Only the first coupon in the list feeds the price and discount text.
                if (rspGoods.getCoupons() != null && rspGoods.getCoupons().size() > 0) {
                    RspCoupons rspCoupons = rspGoods.getCoupons().get(0);

                    // 券后价
                    if (rspGoods.getPrice() > 0) {
                        // The after-coupon price is the price minus the coupon discount, clamped
                        // at zero: price 29.9 with a 10 discount gives 19.9, and price 5 with a 10
                        // discount gives 0.
                        String nowText = FormatValueUtils.formatDoubleString(Math.
                                max(rspGoods.getPrice() - rspCoupons.getDiscount(), 0));
                        tvNowp.setText(nowText);
                        tvNowp.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvNowp.setText(originText);
                    }

                    // Both amounts are cast to int and so truncated: discount 10.0 and estimate
                    // 3.7 give "10元 + 预估返3元E卡".
                    String couponText = (int)rspCoupons.getDiscount() + "元";
                    String tsxbContent = couponText + " + 预估返" + (int)rspGoods.getEstimatePoint() + "元E卡";
                    Spannable spannable = new SpannableString(tsxbContent);
                    // All three ranges use an 11dp size and differ only in colour. The coupon text
                    // is red, the next 6 characters " + 预估返" (space, plus, space and three
                    // characters) are gray, and the rest is red. In the example above couponText
                    // has length 3, so gray covers 3..9 and red covers 9 to the end. Changing the
                    // middle literal means changing the +6 offset as well.
                    spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)),
                            0, couponText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)),
                            0, couponText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)),
                            couponText.length(), couponText.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)),
                            couponText.length(), couponText.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)),
                            couponText.length() + 6, tsxbContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)),
                            couponText.length() + 6, tsxbContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSprice.setText(spannable);
                    // The coupon tag and the product image open the same sku link with the goods'
                    // coupon id; both are wired only when a coupon exists.
                    tvCoups.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewAction.getInstance().getSkuLink((Activity) mContext, rspGoods.getSkuId(), WebViewAction.getCouponId(rspGoods));
                        }
                    });
                    ivProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewAction.getInstance().getSkuLink((Activity) mContext, rspGoods.getSkuId(), WebViewAction.getCouponId(rspGoods));
                        }
                    });
                } else {
                    // Recycled rows may still carry another item's listeners and price text, so
                    // the no-coupon branch clears them.
                    tvNowp.setVisibility(View.GONE);
                    tvSprice.setText("");
                    tvCoups.setOnClickListener(null);
                    ivProduct.setOnClickListener(null);
                }
                llLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // LoveAction is reached through getInstance, and its listener is replaced
                        // on every click just before onThumb, so the most recently tapped row owns
                        // the callback. Only the goods overload acts here.
                        LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                            @Override
                            public void onThumb(RspCollectedBean collects, int resid) {

                            }

                            @Override
                            public void onThumb(RspGoods goods, int resid) {
                                // The returned goods replace the sku of the captured result, and
                                // replaceAt refreshes the row at the index the action reports
                                // back.
                                item.setSku(goods);
                                replaceAt(resid, item);
                            }

                            @Override
                            public void onThumb(RspSnapBean goods, int resid) {

                            }
                        });
                        LoveAction.getInstance().onThumb((Activity) mContext, rspGoods, position);
                    }
                });
                llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order as the like handler: the listener is set first, then the
                        // share call is made, and only the goods overload writes back into the
                        // row.
                        ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                            @Override
                            public void onShare(RspCollectedBean collects, int resid) {

                            }

                            @Override
                            public void onShare(RspGoods goods, int resid) {
                                item.setSku(goods);
                                replaceAt(resid, item);
                            }

                            @Override
                            public void onShare(RspSnapBean goods, int resid) {

                            }
                        });
                        ShareAction.getInstance().onShare((Activity) mContext, rspGoods, position);
                    }
                });

                // Counters and the like icon and colour are set on every bind that has a sku, so a
                // row rebound after replaceAt shows the new totals.
                tvLike.setText(Integer.toString(rspGoods.getCollectTotal()));
                ivLike.setImageResource(rspGoods.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
                tvLike.setTextColor(rspGoods.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
                tvShare.setText(Integer.toString(rspGoods.getShareTotal()));
            }
        }
    }

    /**
     * Binds the snapped-up layout from the result's snapped-up bean. The bean's own price is the
     * current price, while the title, original price and image come from the bean's sku. Clicks
     * are wired only when that sku is present.
     */
    private void convertSnapp(ViewHolderHelper holder, final RspSearchResult item, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);

        ImageView ivProduct = holder.getView(R.id.iv_product);
        RoundTextView tvCoups = holder.getView(R.id.tv_coups);
        TextView tvOrigin = holder.getView(R.id.tv_origin);
        TextView tvNowp = holder.getView(R.id.tv_nowp);

        LinearLayout llLike = holder.getView(R.id.ll_like);
        LinearLayout llShare = holder.getView(R.id.ll_share);
        if (item != null && item.getSnappedUp() != null) {
            final RspSnapBean snapBean = item.getSnappedUp();
            // Uses the same zero clamp as goods; a non-positive price hides the current-price
            // view.
            String nowText = FormatValueUtils.formatDoubleString(Math.max(0, snapBean.getPrice()));
            if (snapBean.getPrice() > 0) {
                tvNowp.setText(nowText);
                tvNowp.setVisibility(View.VISIBLE);
            }
            else {
                tvNowp.setVisibility(View.GONE);
            }
            if (snapBean.getSku() != null) {
                // An empty title leaves the text view as it was from an earlier bind.
                if (!TextUtils.isEmpty(snapBean.getSku().getTitle())) {
                    tvTitle.setText(snapBean.getSku().getTitle());
                }
                if (snapBean.getSku().getPrice() > 0) {
                    tvOrigin.setVisibility(View.VISIBLE);
                    tvOrigin.setText(FormatValueUtils.formatDoubleString(Math.max(0, snapBean.getSku().getPrice())));
                }
                else {
                    tvOrigin.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(snapBean.getSku().getImage())) {
                    // Unlike the goods row, this calls displayRound without an explicit radius.
                    ImageLoaderUtils.displayRound(ivProduct, snapBean.getSku().getImage());
                }
                tvCoups.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 查看详细
                        if (snapBean != null) {
                            WebViewAction.getInstance().getSkuLink((Activity) mContext, snapBean.getSku().getSkuId(), WebViewAction.getCouponId(snapBean.getSku()));
                        }
                    }
                });
                llLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast appears on every tap, before the checks below run.
                        ToastUtil.showShort("点赞 ");
                        // 点赞 商品
                        if (item == null || item.getSku() == null) {
                            return;
                        }
                        final RspSnapBean rspSnapBean = item.getSnappedUp();
                        if (rspSnapBean == null || rspSnapBean.getSku() == null) {
                            return;
                        }
                        LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                            @Override
                            public void onThumb(RspCollectedBean collects, int resid) {

                            }

                            @Override
                            public void onThumb(RspGoods goods, int resid) {

                            }

                            @Override
                            public void onThumb(RspSnapBean bean, int resid) {
                                item.setSnappedUp(bean);
                                replaceAt(resid, item);
                            }
                        });
                        LoveAction.getInstance().onThumb((Activity) mContext, snapBean, position);
                    }
                });
                llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享商品
                        ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                            @Override
                            public void onShare(RspCollectedBean collects, int resid) {

                            }

                            @Override
                            public void onShare(RspGoods goods, int resid) {

                            }

                            @Override
                            public void onShare(RspSnapBean bean, int resid) {
                                item.setSnappedUp(bean);
                                replaceAt(resid, item);
                            }
                        });
                        // Passes the bean captured at bind time; the callback then replaces the
                        // snapped-up field on that same result.
                        ShareAction.getInstance().onShare((Activity) mContext, snapBean, position);
                    }
                });
            }
        }
    }

    @Override
    public void onDestory() {
        // Resets the action helpers through ActionManager, then drops the keyword, so later binds
        // pass null to the binders.
        ActionManager.onNormalDestry();
        key = null;
    }

    /**
     * Call this before the list binds so that convert passes the current keyword; rows already
     * shown are not refreshed by this call.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
