/*
 * Binds goods data from several response types onto the child views of a recycler row. Each static
 * method looks up its views through the ViewHolderHelper, applies the default font, then fills in
 * the title, image, prices, platform tag and counters, and wires up click handlers. The current
 * price is the item's price minus its first coupon's discount, floored at zero. A styled rebate
 * line is built when a coupon and a positive estimate both exist. Like and share clicks register a
 * callback on LoveAction or ShareAction just before triggering the action, and that callback
 * writes the returned item back into the adapter.
 */
package com.jalvadex.app.mrjx.ui.recycler.item;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.enums.ProductDetailTypes;
import com.jalvadex.app.mrjx.net.rsp.BuyInfo;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSearchResult;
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

/**
 * Holds only static bind methods and no fields, so no state carries over between rows or calls.
 * Every click handler casts the given Context to Activity when it fires, so callers must pass an
 * Activity or the click throws ClassCastException.
 */
public class GoodsItemManager {

    /**
     * Binds an RspGoods into the goods row layout, using the same view ids and price, coupon,
     * rebate and counter rules as the RspGoods overload of convertGoods. The position argument is
     * captured by the click handlers, so a click always reports the position the row had when it
     * was last bound.
     */
    public static void converWechattGoods(final CommonRecycleViewAdapter adapter,
                                          final Context context,
                                          ViewHolderHelper mHelper,
                                          final RspGoods goods,
                                          int position, final String from) {
        final TextView title = mHelper.getView(R.id.tv_title);
        final TextView tag = mHelper.getView(R.id.tv_tag);
        ImageView product = mHelper.getView(R.id.iv_product);
        final RoundTextView coups = mHelper.getView(R.id.tv_coups);
        final TextView origin = mHelper.getView(R.id.tv_origin);
        final TextView nowp = mHelper.getView(R.id.tv_nowp);
        final TextView sprice = mHelper.getView(R.id.tv_sprice);
        final LinearLayout ll_like = mHelper.getView(R.id.ll_like);
        final TextView tv_like = mHelper.getView(R.id.tv_like);
        final ImageView iv_like = mHelper.getView(R.id.iv_like);
        final LinearLayout ll_share = mHelper.getView(R.id.ll_share);
        final TextView tv_share = mHelper.getView(R.id.tv_share);
        final TextView des = mHelper.getView(R.id.tv_des);
        // Fonts are applied before the null check, so a row bound with a null item still gets the
        // default font while its other views keep whatever they showed before.
        FontManager.setTextDefualtFont(title);
        FontManager.setTextDefualtFont(tag);
        FontManager.setTextDefualtFont(coups);
        FontManager.setTextDefualtFont(sprice);
        FontManager.setTextDefualtFont(des);

        if (goods != null) {
            TitleTagUtils.setGoodsText(title, goods.getTitle());
            // A null or empty image URL skips loading, and the ImageView is left untouched rather
            // than cleared.
            if (!TextUtils.isEmpty(goods.getImage())) {
                ImageLoaderUtils.displayRound(product, goods.getImage(), 4);
            }
            // Formatted once and reused both for the struck-through original price and as the
            // current price when there is no coupon.
            String originP = FormatValueUtils
                    .formatDoubleString(goods.getPrice());
            if (goods.getPrice() > 0) {
                // OR-ing the strike-through flag keeps the paint's other flags, and applying it
                // again to a reused view changes nothing.
                origin.getPaint().setFlags(origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                origin.setText(originP);
                origin.setVisibility(View.VISIBLE);
            } else {
                // A price of zero or below hides the original price entirely instead of showing a
                // struck-through zero.
                origin.setVisibility(View.GONE);
            }

            if (goods.getCoupons() != null && goods.getCoupons().size() > 0) {
                // Only the first coupon counts; any further coupons in the list are ignored for
                // price, tag and rebate.
                RspCoupons coupons = goods.getCoupons().get(0);
                if (goods.getPrice() > 0) {
                    // The discounted price never goes negative: a price of 30 with a discount of
                    // 50 gives max(-20, 0) = 0, while 59.9 with a discount of 10 gives 49.9 before
                    // formatting.
                    String nowPrice = FormatValueUtils.formatDoubleString(Math
                            .max(goods.getPrice() - coupons.getDiscount(), 0));

                    nowp.setText(nowPrice);
                    nowp.setVisibility(View.VISIBLE);
                } else {
                    nowp.setVisibility(View.GONE);
                }
                // Coupon and image clicks open the product detail only when a coupon exists. The
                // no-coupon branch below removes both listeners.
                coups.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        ProductAction.needWebView((Activity) context, goods,
                                position, from, ProductDetailTypes.GOODS, false);
                    }
                });
                product.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        ProductAction.needWebView((Activity) context, goods,
                                position, from, ProductDetailTypes.GOODS, false);
                    }
                });
            } else {
                // Without a coupon the current price simply repeats the original price, and it is
                // hidden for non-positive prices just like the original.
                nowp.setText(originP);
                nowp.setVisibility(goods.getPrice() > 0 ? View.VISIBLE : View.GONE);
                // Clearing the listeners matters because row views are reused, and a listener from
                // an earlier item with a coupon would otherwise still open that other product.
                coups.setOnClickListener(null);
                product.setOnClickListener(null);
            }


            // The platform tag depends on the first coupon's wechat-only flag. No coupons, or a
            // flag of false, falls through to the jd tag.
            if (goods.getCoupons() != null && goods.getCoupons().size() > 0 && goods.getCoupons().get(0).isWechatOnly()) {
                tag.setText(UIUtils.wechatTags());
            } else {
                tag.setText(UIUtils.jdTags());
            }

            // The rebate line needs both a coupon and an estimate that formtdoublePonitStandard
            // turns into a value above zero. Otherwise the rebate view is hidden.
            if (goods.getCoupons() != null && goods.getCoupons().size() > 0 && FormatValueUtils.formtdoublePonitStandard(goods.getEstimatePoint()) > 0) {
                sprice.setVisibility(View.VISIBLE);
                des.setVisibility(View.VISIBLE);
                // The int cast truncates the discount toward zero, so a discount of 5.8 is shown
                // as "5元".
                String priceStr = (int) goods
                        .getCoupons().get(0)
                        .getDiscount() + "元";
                // The text is the discount part, then the fixed six-character connector, then the
                // formatted estimate with its unit. The span offsets below depend on this order.
                String desStr = priceStr + " + 预估返"
                        + FormatValueUtils
                        .formtdoublePonitStandard(goods
                                .getEstimatePoint()) + "元积分";

                Spannable span = new SpannableString(desStr);
                // Three ranges are styled, each with its own size and color span. The discount
                // uses red, the connector uses gray, and the estimate with its suffix uses red.
                // For "5元" the ranges are 0 to 2, 2 to 8, and 8 to the end.
                span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The offset 6 is the length of the connector " + 预估返": space, plus, space and
                // three characters. If that literal changes, these offsets must change with it or
                // the colors will split the text in the wrong place.
                span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), (priceStr).length(), (priceStr).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), (priceStr).length(), (priceStr).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), (priceStr).length() + 6, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), (priceStr).length() + 6, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sprice.setText(span);
            } else {
                sprice.setVisibility(View.GONE);
                // The description becomes INVISIBLE rather than GONE, so it keeps its layout
                // space, while the rebate text is removed from the layout.
                des.setVisibility(View.INVISIBLE);
            }


            ll_like.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // The listener is registered on every click, just before onThumb, so the
                    // result of this call comes back to a callback bound to this adapter.
                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {

                        @Override
                        public void onThumb(RspCollectedBean entity, int from) {

                        }

                        @Override
                        public void onThumb(RspSnapBean rspGoods, int position) {

                        }

                        @Override
                        public void onThumb(RspGoods rspGoods, int position) {
                            // The position used here is the one handed back by the callback, which
                            // shadows the bound position. The returned goods replace the row at
                            // that index.
                            adapter.replaceAt(position, rspGoods);
                        }
                    });
                    LoveAction.getInstance().onThumb((Activity) context, goods, position);
                }
            });
            // Sharing follows the same pattern as liking: register a callback that writes the
            // returned goods back into the adapter, then start the share.
            ll_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {

                        @Override
                        public void onShare(RspCollectedBean entity, int from) {
                        }

                        @Override
                        public void onShare(RspSnapBean entity, int from) {

                        }

                        @Override
                        public void onShare(RspGoods entity, int position) {

                            adapter.replaceAt(position, entity);
                        }
                    });
                    ShareAction.getInstance().onShare((Activity) context, goods, position);
                }
            });
            // The counters are rebound on every bind, so a row updated through replaceAt shows the
            // new totals.
            tv_like.setText(Integer.toString(goods.getCollectTotal()));
            // The collected state selects both the heart icon and the count color, so the two
            // always agree.
            iv_like.setImageResource(goods.isCollect() ? R.drawable.ico5hover
                    : R.drawable.ico5);
            tv_like.setTextColor(goods.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils
                    .getColor(R.color.jt_gray));
            tv_share.setText(Integer.toString(goods.getShareTotal()));
        }
    }


    /**
     * Binds an RspCollectedBean into a layout with different price view ids. This row has no like
     * counters and no coupon button. A click anywhere on the row opens the detail as COLLECT, and
     * the share area passes the entity and its position to ShareAction.
     */
    public static void convertCollectedGoods(final CommonRecycleViewAdapter adapter, final Context context,
                                             ViewHolderHelper mHelper, final RspCollectedBean entity,
                                             final int position, final String from) {
        final RelativeLayout rootView = mHelper.getView(R.id.rl_rootview);
        final TextView title = mHelper.getView(R.id.tv_title);
        final TextView tag = mHelper.getView(R.id.tv_tag);
        final ImageView product = mHelper.getView(R.id.iv_product);
        final TextView origin = mHelper.getView(R.id.tv_oprice);
        final TextView nowp = mHelper.getView(R.id.tv_nprice);
        final RoundTextView set = mHelper.getView(R.id.rtv_save);

        final RelativeLayout rl_share = mHelper.getView(R.id.rl_share);

        FontManager.setTextDefualtFont(title);
        FontManager.setTextDefualtFont(set);
        FontManager.setTextDefualtFont(tag);


        if (entity != null) {
            TitleTagUtils.setGoodsText(title, entity.getTitle());

            if (!TextUtils.isEmpty(entity.getImage())) {
                // Uses the displayRound overload without a radius argument, unlike the goods rows.
                ImageLoaderUtils.displayRound(product, entity.getImage());
            }

            // In this row the original price is always shown and struck through. A negative price
            // is floored, so it displays as the formatted 0.
            origin.getPaint().setFlags(origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String originP = FormatValueUtils.formatDoubleString(Math.max(0, entity.getPrice()));
            origin.setText(originP);

            // With a coupon and a positive price, the current price is the floored difference.
            // With a coupon and a non-positive price, the current price view is not written.
            if (entity.getCoupons() != null && entity.getCoupons().size() > 0) {
                RspCoupons coupons = entity.getCoupons().get(0);
                if (entity.getPrice() > 0) {
                    String nowPrice = FormatValueUtils.formatDoubleString(Math
                            .max(entity.getPrice() - coupons.getDiscount(), 0));
                    nowp.setText(nowPrice);
                }
            } else {
                // Without coupons the current price repeats the floored original price.
                nowp.setText(originP);
            }


            // Same tag rule as the other rows: only the first coupon's wechat-only flag picks the
            // wechat tag.
            if (entity.getCoupons() != null && entity.getCoupons().size() > 0 && entity.getCoupons().get(0).isWechatOnly()) {
                tag.setText(UIUtils.wechatTags());
            } else {
                tag.setText(UIUtils.jdTags());
            }

            // The whole row is the click target here, so no separate coupon or image listeners
            // need clearing.
            rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (entity != null) {
                        ProductAction.needWebView((Activity) context, entity,
                                position, from, ProductDetailTypes.COLLECT, false);
                    }

                }
            });

            // The share click hands over the collected entity itself, not a converted goods
            // object.
            rl_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareAction.getInstance().onShare((Activity) context, entity, position);
                }
            });
        }

    }

    /**
     * Binds a plain RspGoods into the goods row and mirrors converWechattGoods step by step. The
     * only difference is that the rebate line is evaluated before the platform tag. Clicks report
     * ProductDetailTypes.GOODS.
     */
    public static void convertGoods(final CommonRecycleViewAdapter adapter,
                                    final Context context, ViewHolderHelper mHelper,
                                    final RspGoods sku, int position, final String from) {
        final TextView title = mHelper.getView(R.id.tv_title);
        final TextView tag = mHelper.getView(R.id.tv_tag);
        ImageView product = mHelper.getView(R.id.iv_product);
        final RoundTextView coups = mHelper.getView(R.id.tv_coups);
        final TextView origin = mHelper.getView(R.id.tv_origin);
        final TextView nowp = mHelper.getView(R.id.tv_nowp);
        final TextView sprice = mHelper.getView(R.id.tv_sprice);
        final LinearLayout ll_like = mHelper.getView(R.id.ll_like);
        final TextView tv_like = mHelper.getView(R.id.tv_like);
        final ImageView iv_like = mHelper.getView(R.id.iv_like);
        final LinearLayout ll_share = mHelper.getView(R.id.ll_share);
        final TextView tv_share = mHelper.getView(R.id.tv_share);
        final TextView des = mHelper.getView(R.id.tv_des);

        // Fonts are set up front, independent of whether sku is null.
        FontManager.setTextDefualtFont(title);
        FontManager.setTextDefualtFont(tag);
        FontManager.setTextDefualtFont(coups);
        FontManager.setTextDefualtFont(sprice);
        FontManager.setTextDefualtFont(des);


        if (sku != null) {
            TitleTagUtils.setGoodsText(title, sku.getTitle());
            if (!TextUtils.isEmpty(sku.getImage())) {
                ImageLoaderUtils.displayRound(product, sku.getImage(), 4);
            }

            String originP = FormatValueUtils
                    .formatDoubleString(sku.getPrice());
            // Non-positive prices hide the struck-through original price.
            if (sku.getPrice() > 0) {
                origin.getPaint().setFlags(origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                origin.setText(originP);
                origin.setVisibility(View.VISIBLE);
            } else {
                origin.setVisibility(View.GONE);
            }

            // The first coupon alone drives the discounted price and the click targets.
            if (sku.getCoupons() != null && sku.getCoupons().size() > 0) {
                RspCoupons coupons = sku.getCoupons().get(0);
                if (sku.getPrice() > 0) {
                    // The result is floored at zero, for example a price of 20 with a discount of
                    // 25 shows the formatted 0.
                    String nowPrice = FormatValueUtils
                            .formatDoubleString(Math.max(sku.getPrice() - coupons.getDiscount(), 0));
                    nowp.setText(nowPrice);
                    nowp.setVisibility(View.VISIBLE);
                } else {
                    nowp.setVisibility(View.GONE);
                }

                coups.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        ProductAction.needWebView((Activity) context, sku,
                                position, from, ProductDetailTypes.GOODS, false);
                    }
                });
                // The null check inside the handler always passes, because sku is final and was
                // already checked before this point.
                product.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (sku != null) {
                            ProductAction.needWebView((Activity) context, sku,
                                    position, from, ProductDetailTypes.GOODS, false);
                        }
                    }
                });
            } else {
                // This branch resets the current price and clears both listeners so a reused row
                // does not keep the previous item's coupon behavior.
                nowp.setText(originP);
                nowp.setVisibility(sku.getPrice() > 0 ? View.VISIBLE : View.GONE);
                coups.setOnClickListener(null);
                product.setOnClickListener(null);
            }


            // The rebate text appears only with a coupon and a positive formatted estimate.
            if (sku.getCoupons() != null && sku.getCoupons().size() > 0 && FormatValueUtils.formtdoublePonitStandard(sku.getEstimatePoint()) > 0) {
                des.setVisibility(View.VISIBLE);
                sprice.setVisibility(View.VISIBLE);
                // The discount is truncated to an int before "元" is appended, so 9.99 becomes "9元"
                // and the prefix is 2 characters long.
                String priceStr = (int) sku
                        .getCoupons().get(0)
                        .getDiscount() + "元";
                String desStr = priceStr + " + 预估返"
                        + FormatValueUtils
                        .formtdoublePonitStandard(sku
                                .getEstimatePoint()) + "元积分";

                Spannable span = new SpannableString(desStr);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The connector range starts right after the discount and spans the 6 characters
                // of " + 预估返". With "9元" that is offsets 2 to 8, and the estimate part runs from 8
                // to the end.
                span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), (priceStr).length(), (priceStr).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), (priceStr).length(), (priceStr).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), (priceStr).length() + 6, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), (priceStr).length() + 6, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sprice.setText(span);
            } else {
                sprice.setVisibility(View.GONE);
                // The description is kept invisible but still takes space, so the row height stays
                // stable with or without a rebate.
                des.setVisibility(View.INVISIBLE);
            }


            // The wechat tag is shown only when the first coupon is flagged wechat-only.
            if (sku.getCoupons() != null && sku.getCoupons().size() > 0 && sku.getCoupons().get(0).isWechatOnly()) {
                tag.setText(UIUtils.wechatTags());
            } else {
                tag.setText(UIUtils.jdTags());
            }


            ll_like.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // The callback is re-registered per click so the adapter captured here
                    // receives the updated goods.
                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {

                        @Override
                        public void onThumb(RspCollectedBean entity, int from) {

                        }

                        @Override
                        public void onThumb(RspSnapBean rspGoods, int position) {

                        }

                        @Override
                        public void onThumb(RspGoods rspGoods, int position) {
                            // The updated goods replace the item at the position reported by
                            // LoveAction.
                            adapter.replaceAt(position, rspGoods);
                        }
                    });
                    LoveAction.getInstance().onThumb((Activity) context, sku, position);
                }
            });
            ll_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {

                        @Override
                        public void onShare(RspCollectedBean entity, int from) {
                        }

                        @Override
                        public void onShare(RspSnapBean entity, int from) {

                        }

                        @Override
                        public void onShare(RspGoods rspGoods, int position) {
                            // The share result is written back the same way, replacing the goods
                            // at the reported position.
                            adapter.replaceAt(position, rspGoods);

                        }
                    });
                    ShareAction.getInstance().onShare((Activity) context, sku, position);
                }
            });
            // The like count, icon and color, and the share count all come from the current sku on
            // every bind.
            tv_like.setText(Integer.toString(sku.getCollectTotal()));
            iv_like.setImageResource(sku.isCollect() ? R.drawable.ico5hover
                    : R.drawable.ico5);
            tv_like.setTextColor(sku.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils
                    .getColor(R.color.jt_gray));
            tv_share.setText(Integer.toString(sku.getShareTotal()));
        }
    }

    /**
     * Binds a search result, which wraps an RspGoods returned by getSku, into the goods row.
     * Nothing beyond fonts is bound when either the wrapper or its sku is null. Updates from like
     * and share go back into the wrapper before the adapter is touched.
     */
    public static void convertGoods(final CommonRecycleViewAdapter adapter,
                                    final Context context,
                                    ViewHolderHelper mHelper,
                                    final RspSearchResult entity,
                                    int position, final String from) {
        final TextView title = mHelper.getView(R.id.tv_title);
        ImageView product = mHelper.getView(R.id.iv_product);
        final TextView tag = mHelper.getView(R.id.tv_tag);
        final RoundTextView coups = mHelper.getView(R.id.tv_coups);
        final TextView origin = mHelper.getView(R.id.tv_origin);
        final TextView nowp = mHelper.getView(R.id.tv_nowp);
        final TextView sprice = mHelper.getView(R.id.tv_sprice);
        final LinearLayout ll_like = mHelper.getView(R.id.ll_like);
        final TextView tv_like = mHelper.getView(R.id.tv_like);
        final ImageView iv_like = mHelper.getView(R.id.iv_like);
        final LinearLayout ll_share = mHelper.getView(R.id.ll_share);
        final TextView tv_share = mHelper.getView(R.id.tv_share);
        final TextView des = mHelper.getView(R.id.tv_des);

        FontManager.setTextDefualtFont(title);
        FontManager.setTextDefualtFont(tag);
        FontManager.setTextDefualtFont(coups);
        FontManager.setTextDefualtFont(sprice);
        FontManager.setTextDefualtFont(des);


        if (entity != null) {
            // Declared final so the click handlers and callbacks can capture the same sku
            // instance.
            final RspGoods sku = entity.getSku();
            if (sku != null) {
                TitleTagUtils.setGoodsText(title, sku.getTitle());
                if (!TextUtils.isEmpty(sku.getImage())) {
                    // The image uses a radius argument of 6, unlike the 4 used by the RspGoods
                    // rows.
                    ImageLoaderUtils.displayRound(product, sku.getImage(), 6);
                }
                // The original price is floored at zero before formatting, so a negative price
                // formats as 0.
                String originP = FormatValueUtils
                        .formatDoubleString(Math.max(sku.getPrice(), 0));

                if (sku.getPrice() > 0) {
                    origin.getPaint().setFlags(origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    origin.setText(originP);
                    origin.setVisibility(View.VISIBLE);
                } else {
                    origin.setVisibility(View.GONE);
                }

                if (sku.getCoupons() != null && sku.getCoupons().size() > 0) {
                    RspCoupons coupon = sku.getCoupons().get(0);
                    // With a coupon and a positive price, the shown price is the floored
                    // difference and the view is made visible.
                    if (sku.getPrice() > 0) {
                        String priceStr = FormatValueUtils
                                .formatDoubleString(Math.max(sku.getPrice() - coupon.getDiscount(), 0));
                        nowp.setText(priceStr);
                        nowp.setVisibility(View.VISIBLE);
                    } else {
                        // With a coupon but a non-positive price, the original text is shown in
                        // the current price view, and its visibility is left as it is.
                        nowp.setText(originP);
                    }
                    coups.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            ProductAction.needWebView((Activity) context, sku,
                                    position, from, ProductDetailTypes.GOODS, false);
                        }
                    });
                    product.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            if (sku != null) {
                                ProductAction.needWebView((Activity) context, sku,
                                        position, from, ProductDetailTypes.GOODS, false);
                            }
                        }
                    });
                } else {
                    // Without coupons, the current price repeats the original price and is hidden
                    // when the price is not positive. Both listeners are also cleared for reused
                    // views.
                    nowp.setText(originP);
                    nowp.setVisibility(sku.getPrice() > 0 ? View.VISIBLE : View.GONE);
                    coups.setOnClickListener(null);
                    product.setOnClickListener(null);
                }


                // The tag follows the first coupon's wechat-only flag, as in the other rows.
                if (sku.getCoupons() != null && sku.getCoupons().size() > 0 && sku.getCoupons().get(0).isWechatOnly()) {
                    tag.setText(UIUtils.wechatTags());
                } else {
                    tag.setText(UIUtils.jdTags());
                }


                // The same rebate rule applies: a coupon plus a positive formatted estimate, or
                // else the views are hidden.
                if (sku.getCoupons() != null && sku.getCoupons().size() > 0 && FormatValueUtils.formtdoublePonitStandard(sku.getEstimatePoint()) > 0) {
                    sprice.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    String priceStr = (int) sku
                            .getCoupons().get(0)
                            .getDiscount() + "元";
                    String desStr = priceStr + " + 预估返"
                            + FormatValueUtils
                            .formtdoublePonitStandard(sku
                                    .getEstimatePoint()) + "元积分";

                    Spannable span = new SpannableString(desStr);
                    // The span ranges are the discount up to its "元", then 6 connector characters,
                    // then the rest in red, matching the other goods rows.
                    span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), (priceStr).length(), (priceStr).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), (priceStr).length(), (priceStr).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), (priceStr).length() + 6, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), (priceStr).length() + 6, desStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sprice.setText(span);
                } else {
                    sprice.setVisibility(View.GONE);
                    des.setVisibility(View.INVISIBLE);
                }

                ll_like.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {

                            @Override
                            public void onThumb(RspCollectedBean entity, int from) {
                            }

                            @Override
                            public void onThumb(RspSnapBean rspGoods, int position) {

                            }

                            @Override
                            public void onThumb(RspGoods rspGoods, int position) {
                                // The adapter holds search results, so the updated sku is stored
                                // into the wrapper, and the wrapper, not the bare goods, replaces
                                // the row.
                                entity.setSku(rspGoods);
                                adapter.replaceAt(position, entity);
                            }
                        });
                        LoveAction.getInstance().onThumb((Activity) context, sku, position);
                    }
                });
                ll_share.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {

                            @Override
                            public void onShare(RspCollectedBean entity, int from) {
                            }

                            @Override
                            public void onShare(RspSnapBean entity, int from) {

                            }

                            @Override
                            public void onShare(RspGoods rspGoods, int position) {
                                // The share callback updates the wrapper in the same way before
                                // replacing it in the adapter.
                                entity.setSku(rspGoods);
                                adapter.replaceAt(position, entity);
                            }
                        });
                        ShareAction.getInstance().onShare((Activity) context, sku, position);
                    }
                });
                // The counters read from the sku inside the wrapper.
                tv_like.setText(Integer.toString(sku.getCollectTotal()));
                iv_like.setImageResource(sku.isCollect() ? R.drawable.ico5hover
                        : R.drawable.ico5);
                tv_like.setTextColor(sku.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils
                        .getColor(R.color.jt_gray));
                tv_share.setText(Integer.toString(sku.getShareTotal()));
            }

        }

    }


    /**
     * Binds a purchased item. Its prices come from the attached BuyInfo rather than being computed
     * from coupons, and a row click opens the detail as PURCHASE.
     */
    public static void convertPurchasedGoods(final CommonRecycleViewAdapter adapter, final Context context,
                                             ViewHolderHelper mHelper, final RspCollectedBean bean,
                                             final int position, final String from) {
        final RelativeLayout rootView = mHelper.getView(R.id.rl_rootview);
        final TextView title = mHelper.getView(R.id.tv_title);
        final TextView tag = mHelper.getView(R.id.tv_tag);
        final ImageView product = mHelper.getView(R.id.iv_product);
        final TextView origin = mHelper.getView(R.id.tv_oprice);
        final TextView nowp = mHelper.getView(R.id.tv_nprice);
        final RoundTextView set = mHelper.getView(R.id.rtv_save);


        FontManager.setTextDefualtFont(title);
        FontManager.setTextDefualtFont(set);
        FontManager.setTextDefualtFont(tag);


        if (bean != null) {
            TitleTagUtils.setGoodsText(title, bean.getTitle());

            if (!TextUtils.isEmpty(bean.getImage())) {
                ImageLoaderUtils.displayRound(product, bean.getImage());
            }

            BuyInfo buyInfo = bean.getBuyInfo();
            // Without BuyInfo, the price and savings views are cleared.
            if (buyInfo != null) {
                // The original price is struck through only when purchase data exists.
                origin.getPaint().setFlags(origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                origin.setText(FormatValueUtils.formatDoubleString(buyInfo
                        .getOriPrice()));
                nowp.setText(FormatValueUtils.formatDoubleString(buyInfo
                        .getPayPrice()));
                // Savings are floored at zero before formatting and prefixed with "省了". A
                // saveMoney of -2 shows "省了" followed by the formatted 0.
                set.setText(
                        "省了" + FormatValueUtils.formatDoubleString(Math.max(0, buyInfo.getSaveMoney())));
            } else {
                origin.setText("");
                nowp.setText("");
                set.setText("");
            }

            // The tag is still chosen by the first coupon's wechat-only flag, even though the
            // prices here ignore coupons.
            if (bean.getCoupons() != null && bean.getCoupons().size() > 0 && bean.getCoupons().get(0).isWechatOnly()) {
                tag.setText(UIUtils.wechatTags());
            } else {
                tag.setText(UIUtils.jdTags());
            }


            // The whole row opens the detail page for this bean, using the position captured at
            // bind time.
            rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (bean != null) {
                        ProductAction.needWebView((Activity) context, bean,
                                position, from, ProductDetailTypes.PURCHASE, false);
                    }
                }
            });

        }

    }
}
