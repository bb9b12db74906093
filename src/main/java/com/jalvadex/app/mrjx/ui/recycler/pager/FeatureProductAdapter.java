/*
 * Renders a mixed recycler list of goods rows plus three section rows: a banner slider, a
 * horizontal hot-sale strip and a horizontal hot-category strip. The section data lives in lists
 * handed in through the setters, apart from the adapter's own RspGoods rows, and a key string is
 * kept with them. convert picks a branch from the holder's layout id and passes the adapter, the
 * helper, the matching list or item, the position and the key to CompositeItemManager. The public
 * convertBanners, convertGoods, convertHotSale and convertHotClassic methods bind each kind of
 * row, and their click handlers route to WebViewAction, LoveAction, ShareAction or the category
 * screen. onDestory empties and drops the section lists and the key, so the setters have to be
 * called again before those sections can show data.
 */
package com.jalvadex.app.mrjx.ui.recycler.pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.classification.act.ClassicficationItemActivity;
import com.jalvadex.app.mrjx.ui.recycler.item.CompositeItemManager;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.LoveAction;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.sliderimage.Indicators.PagerIndicator;
import com.jalvadex.sliderimage.SliderLayout;
import com.jalvadex.sliderimage.SliderTypes.BaseSliderView;
import com.jalvadex.sliderimage.SliderTypes.DefaultSliderView;
import com.jalvadex.sliderimage.Transformers.BaseTransformer;

import java.util.List;

/**
 * Every row is typed as RspGoods, but the three section branches in convert ignore the row's own
 * item and draw from the section lists instead.
 */
public class FeatureProductAdapter extends MultiItemRecycleViewAdapter<RspGoods> {

    /**
     * Section lists hold the references given to the setters, are null until those are called, and
     * are null again after onDestory.
     */
    private List<RspBanner> mBanners;
    private List<RspClassification> mClassics;
    private List<RspGoods> mHotSale;

    /**
     * The MultiItemTypeSupport chooses each row's layout, and that layout id is the value convert
     * switches on.
     */
    public FeatureProductAdapter(Context context, List<RspGoods> datas, MultiItemTypeSupport<RspGoods> multiItemTypeSupport) {
        super(context, datas, multiItemTypeSupport);
    }

    public static final int BANNER = 0;
    public static final int HOTSALE = 1;
    public static final int HOTCLASSIC = 2;
    public static final int GOODS = 3;


    /**
     * Passed unchanged to each CompositeItemManager call and set to null by onDestory.
     */
    private String key;

    @Override
    public void convert(ViewHolderHelper helper, RspGoods item, int position) {
        // The branch is chosen by the inflated layout id rather than by the item, so a layout that
        // matches no case is left unbound.
        switch (helper.getLayoutId()) {
            case R.layout.item_banner:
                // Banner, hot-sale and hot-category rows get the whole section list, while goods
                // rows get only their own item.
                CompositeItemManager.convertBanners(this, a, helper, mBanners, position, key);
                break;
            case R.layout.item_hotsale:
                CompositeItemManager.convertHotSale(this, a, helper, mHotSale, position, key);
                break;
            case R.layout.item_hotclassic:
                CompositeItemManager.convertHotClassic(this, a, helper, mClassics, position, key);
                break;
            case R.layout.item_feature:
                CompositeItemManager.convertGoods(this, a, helper, item, position, key);
                break;
        }
    }

    /**
     * Rebuilds the banner slider from the current mBanners list every time a banner row is bound.
     */
    public void convertBanners(ViewHolderHelper helper, RspGoods item, int position) {
        SliderLayout slider = (SliderLayout) helper.getView(R.id.slider);
        // Sliders are cleared first so that rebinding a recycled holder does not append a second
        // set of pages.
        slider.removeAllSliders();
        // Pages are built only when there is at least one banner. With a null or empty list the
        // code falls through to the branch that hides the slider.
        if (mBanners != null && mBanners.size() > 0 && slider.getRealCount() < mBanners.size()) {
            slider.setVisibility(View.VISIBLE);
            String[] urls = new String[mBanners.size()];
            for (int i = 0; i < mBanners.size(); i++) {
                // The URLs array holds one image per banner, in list order, and later indexes line
                // up with mBanners.
                urls[i] = mBanners.get(i).getImage();
            }

            if (urls != null) {
                for (int i = 0; i < urls.length; i++) {
                    DefaultSliderView sliderView;
                    // A single banner uses the constructor that takes an extra false flag, while
                    // two or more banners use the default constructor.
                    if (urls.length == 1) {
                        sliderView = new DefaultSliderView(a, false);
                    } else {
                        sliderView = new DefaultSliderView(a);
                    }
                    BaseSliderView sliderView1 = sliderView.image(urls[i]);
                    sliderView1.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView sliderView) {
                            String url = sliderView.getUrl();
                            for (int k = 0; k < mBanners.size(); k++) {
                                if (TextUtils.equals(mBanners.get(k).getImage(), url)) {
                                    if (mBanners.get(k) != null && !TextUtils.isEmpty(mBanners.get(k).getLink()) && (mBanners.get(k).getLink().startsWith("https://") || mBanners.get(k).getLink().startsWith("http://"))) {
                                        WebViewAction.getInstance().getBannerLink((Activity) a, mBanners.get(k).getBannerId());
                                    }
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onLongSliderClick(View view) {
                        }
                    });
                    // Each page's view is tagged with the banner at the same index as its URL.
                    sliderView.getView().setTag(mBanners.get(i));
                    slider.addSlider(sliderView);
                }

                // With one banner the slider stops cycling, hides the indicator, drops the pager's
                // touch listener and lets both ancestors intercept touches again. It also installs
                // a transformer that does nothing.
                if (urls.length == 1) {//一个广告时
                    slider.stopAutoCycle();
                    slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    slider.removeOnPageChangeListener(null);
                    if (slider.mViewPager != null) {
                        slider.mViewPager.setOnTouchListener(null);
                        slider.mViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        slider.mViewPager.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    slider.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        public void onTransform(View view, float v) {
                        }
                    });
                } else if (urls.length > 1) {//多个广告时
                    // With several banners the slider cycles automatically, shows the indicator
                    // and asks its parent not to intercept touches.
                    slider.startAutoCycle();
                    slider.requestDisallowInterceptTouchEvent(true);
                    slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                }
            }
        } else if (mBanners == null || (mBanners != null && mBanners.size() == 0 && slider.getChildCount() == 0)) {
            // The slider is hidden when the list is null, or when it is empty and the slider has
            // no child views.
            slider.setVisibility(View.GONE);
            // The current page's click listener is cleared only while the adapter still reports
            // pages, which keeps getCurrentSlider from being called on an empty slider.
            if (slider.getRealAdapter() != null && slider.getRealAdapter().getCount() > 0) {
                slider.getCurrentSlider().getView().setOnClickListener(null);
            }
        }
    }

    public void convertGoods(ViewHolderHelper helper, RspGoods item, int position) {
        // A final local lets the anonymous click listeners below capture the item.
        final RspGoods data = item;

        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivProduct = helper.getView(R.id.iv_product);
        RoundTextView tvCoups = helper.getView(R.id.tv_coups);
        TextView tvOrigin = helper.getView(R.id.tv_origin);
        TextView tvNowp = helper.getView(R.id.tv_nowp);
        TextView tvSprice = helper.getView(R.id.tv_sprice);
        LinearLayout llLike = helper.getView(R.id.ll_like);
        TextView tvLike = helper.getView(R.id.tv_like);
        ImageView ivLike = helper.getView(R.id.iv_like);
        LinearLayout llShare = helper.getView(R.id.ll_share);
        TextView tvShare = helper.getView(R.id.tv_share);

        if (data != null) {
            if (!TextUtils.isEmpty(data.getTitle())) {
                // The title is prefixed with a fixed run of spaces, so the visible text starts
                // further to the right.
                tvTitle.setText("                 " + data.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getImage())) {
                ImageLoaderUtils.displayRound(ivProduct, data.getImage(), 6);
            }

            // The original price appears only when it is positive. The strike-through flag is ORed
            // in so that other paint flags are kept.
            if (data.getPrice() > 0) {
                String origin = FormatValueUtils.formatDoubleString(data.getPrice());
                tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //Paint.STRIKE_THRU_TEXT_FLAG是设置中划线
                tvOrigin.setText(origin);
                tvOrigin.setVisibility(View.VISIBLE);
            } else {
                tvOrigin.setVisibility(View.GONE);
            }

            // Only the first coupon is used, even when the list holds several.
            if (data.getCoupons() != null && data.getCoupons().size() > 0) {
                RspCoupons coups = data.getCoupons().get(0);

                //最终
                if (data.getPrice() > 0) {
                    // Final price is the price minus the discount, floored at zero. For example,
                    // 59.9 with a 20 discount shows 39.9, while 15 with a 20 discount shows 0.
                    double end = data.getPrice() - coups.getDiscount();
                    tvNowp.setText(FormatValueUtils.formatDoubleString(Math.max(end, 0)));
                    tvNowp.setVisibility(View.VISIBLE);
                } else {
                    tvNowp.setVisibility(View.GONE);
                }

                // The int casts truncate the values: a discount of 20.5 reads "20元" and an
                // estimate of 3.9 reads "3元E卡".
                String coupP = ((int) (coups.getDiscount())) + "元";
                String estimatePrice = ((int) (data.getEstimatePoint())) + "元E卡";
                String content = coupP + " + 预估返" + estimatePrice;
                // The text is split into three spans, all 11dp: the coupon amount in red, the
                // connector in gray and the estimate in red. For "20元 + 预估返3元E卡" the ranges are
                // 0-3, 3-9 and 9 to the end, since the connector is 6 characters long.
                SpannableString ss = new SpannableString(content);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), 0, coupP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 0, coupP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), coupP.length(), coupP.length() + " + 预估返".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), coupP.length(), coupP.length() + " + 预估返".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), coupP.length() + " + 预估返".length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), coupP.length() + " + 预估返".length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSprice.setText(ss);

                // The coupon tag and the product image both open the same SKU link with this
                // item's coupon id.
                tvCoups.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data != null) {
                            WebViewAction.getInstance().getSkuLink((Activity) a, data.getSkuId(), WebViewAction.getCouponId(data));
                        }
                    }
                });

                ivProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data != null) {
                            WebViewAction.getInstance().getSkuLink((Activity) a, data.getSkuId(), WebViewAction.getCouponId(data));
                        }
                    }
                });
            } else {
                // Without a coupon, the final price is hidden, the span text is blanked and both
                // listeners are removed, so a recycled row does not keep the previous item's
                // clicks.
                tvNowp.setVisibility(View.GONE);
                tvSprice.setText("");
                tvCoups.setOnClickListener(null);
                ivProduct.setOnClickListener(null);
            }

            // Each click re-registers the listener on the shared LoveAction instance before
            // calling onThumb, so the callback reaches this adapter. Only the RspGoods overload
            // acts, using replaceAt to swap in the returned goods at the reported position.
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                        @Override
                        public void onThumb(RspGoods goods, int position) {
                            replaceAt(position, goods);
                        }

                        @Override
                        public void onThumb(RspCollectedBean collectedBean, int position) {
                        }

                        @Override
                        public void onThumb(RspSnapBean snapBean, int position) {
                        }
                    });
                    LoveAction.getInstance().onThumb((Activity) a, data, position);
                }
            });

            // Follows the same pattern as the like button, but through ShareAction. The goods
            // returned by onShare replace the row at the reported position.
            llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                        @Override
                        public void onShare(RspGoods goods, int position) {
                            replaceAt(position, goods);
                        }

                        @Override
                        public void onShare(RspCollectedBean collectedBean, int position) {

                        }

                        @Override
                        public void onShare(RspSnapBean snapBean, int position) {
                        }
                    });
                    ShareAction.getInstance().onShare((Activity) a, data, position);
                }
            });

            // Counts and collect state are set on every bind. A collected item gets the hover icon
            // and red text, and any other item gets the plain icon and gray text.
            tvLike.setText(Integer.toString(data.getCollectTotal()));
            ivLike.setImageResource(data.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
            tvLike.setTextColor(data.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
            tvShare.setText(Integer.toString(data.getShareTotal()));
        }
    }

    /**
     * Rebuilds the horizontal category strip by inflating one child per entry in mClassics.
     */
    public void convertHotClassic(ViewHolderHelper helper, RspGoods item, int position) {
        LinearLayout ll = helper.getView(R.id.ll_specail);
        // Old children are removed first, because each bind adds a full new set.
        ll.removeAllViews();
        // Logs the position and the whole category list at error level on every bind.
        Log.e("app_jt", "convertHotClassic:" + "    position:  " + position + "    ,mClassics:  " + (mClassics == null ? "null" : mClassics.toString()));
        if (mClassics != null && mClassics.size() > 0) {
            for (int i = 0; i < mClassics.size(); i++) {
                RspClassification classic = mClassics.get(i);
                View child = View.inflate(a, R.layout.item_hotclassic_child, null);
                // Each card is a fixed 160 by 100 dp, with a 14dp left margin and vertical
                // centering.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(UIUtils.dip2Px(160), UIUtils.dip2Px(100));
                llp.leftMargin = UIUtils.dip2Px(14);
                llp.gravity = Gravity.CENTER_VERTICAL;

                ImageView ivClassic = child.findViewById(R.id.iv_hotclassic);
                // A null entry still adds a card with no image, and its click passes null to
                // startAction.
                if (classic != null) {
                    if (!TextUtils.isEmpty(classic.getImage())) {
                        ImageLoaderUtils.display(ivClassic, classic.getImage());
                    }
                }

                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClassicficationItemActivity.startAction((Activity) a, classic);
                    }
                });
                child.setLayoutParams(llp);
                ll.addView(child);
            }
        }
    }

    /**
     * Rebuilds the horizontal hot-sale strip with one freshly inflated card per entry, so any
     * field left unset keeps its layout default.
     */
    public void convertHotSale(ViewHolderHelper helper, RspGoods item, int position) {
        LinearLayout ll = helper.getView(R.id.ll_specail);
        ll.removeAllViews();
        if (mHotSale != null && mHotSale.size() > 0) {
            for (int i = 0; i < mHotSale.size(); i++) {
                final RspGoods sale = mHotSale.get(i);
                View child = View.inflate(a, R.layout.item_hotsale_child, null);
                // Cards are 240 by 100 dp. Only the first card gets a left margin, and every card
                // gets a right margin, so three cards read 14, card, 14, card, 14, card, 14.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(UIUtils.dip2Px(240), UIUtils.dip2Px(100));
                if (i == 0) {
                    llp.leftMargin = UIUtils.dip2Px(14);
                }
                llp.rightMargin = UIUtils.dip2Px(14);
                llp.gravity = Gravity.CENTER_VERTICAL;

                ImageView ivIcon = child.findViewById(R.id.iv_icon);
                TextView tvTitle = child.findViewById(R.id.tv_title);
                TextView tvOPrice = child.findViewById(R.id.tv_oprice);
                TextView tvNPrice = child.findViewById(R.id.tv_nprice);
                // A null entry still adds an empty card, but it has no click listener.
                if (sale != null) {
                    if (!TextUtils.isEmpty(sale.getImage())) {
                        ImageLoaderUtils.display(ivIcon, sale.getImage());
                    }
                    if (!TextUtils.isEmpty(sale.getTitle())) {
                        tvTitle.setText("                 " + sale.getTitle());
                    }

                    // The original price shows only when it is positive, as in the goods rows.
                    if (sale.getPrice() > 0) {
                        tvOPrice.setText(FormatValueUtils.formatDoubleString(sale.getPrice()));
                        tvOPrice.setVisibility(View.VISIBLE);
                    } else {
                        tvOPrice.setVisibility(View.GONE);
                    }

                    // When there is no coupon, the new-price view is left as the layout inflated
                    // it.
                    if (sale.getCoupons() != null && sale.getCoupons().size() > 0) {
                        RspCoupons coupons = sale.getCoupons().get(0);

                        //最终
                        if (sale.getPrice() > 0) {
                            // Uses the same zero floor as the goods rows, so a discount larger
                            // than the price shows 0.
                            double end = sale.getPrice() - coupons.getDiscount();
                            tvNPrice.setText(FormatValueUtils.formatDoubleString(Math.max(end, 0)));
                            tvNPrice.setVisibility(View.VISIBLE);
                        } else {
                            tvNPrice.setVisibility(View.GONE);
                        }
                    }

                    // A tap opens the SKU link with the sale item's coupon id, matching the goods
                    // row.
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewAction.getInstance().getSkuLink((Activity) a, sale.getSkuId(), WebViewAction.getCouponId(sale));
                        }
                    });
                }
                child.setLayoutParams(llp);
                ll.addView(child);
            }
        }
    }

    /**
     * Calls clear on the same list objects passed to the setters, so a caller still holding them
     * sees them emptied, and then drops the references.
     */
    @Override
    public void onDestory() {
        if (mBanners != null) {
            mBanners.clear();
            mBanners = null;
        }
        if (mHotSale != null) {
            mHotSale.clear();
            mHotSale = null;
        }
        if (mClassics != null) {
            mClassics.clear();
            mClassics = null;
        }
        key = null;
    }

    /**
     * The setters store the reference without notifying the adapter, so the section rows show new
     * data only when they are next bound.
     */
    public void setBanners(List<RspBanner> banners) {
        this.mBanners = banners;
    }

    public void setClassics(List<RspClassification> classics) {
        this.mClassics = classics;
    }

    public void setHotSale(List<RspGoods> hotsalegoods) {
        this.mHotSale = hotsalegoods;
    }

    public void setKey(String key){
        this.key = key;
    }
}
