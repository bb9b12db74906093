/*
 * Binds a mixed list of banner rows and goods rows for the composite page. The caller supplies the
 * type support, and convert routes by the holder's layout id: banner rows get the adapter-wide
 * banner list set by setBanners instead of the row item, and goods rows get their RspGoods item,
 * both with the keyword from setKey. The private convertWechat fills a SliderLayout from those
 * banners, and convertGoods fills a goods card whose like/share callbacks write the returned goods
 * back with replaceAt. onDestory empties and drops the banners and the keyword.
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
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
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
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.sliderimage.Indicators.PagerIndicator;
import com.jalvadex.sliderimage.SliderLayout;
import com.jalvadex.sliderimage.SliderTypes.BaseSliderView;
import com.jalvadex.sliderimage.SliderTypes.DefaultSliderView;
import com.jalvadex.sliderimage.Transformers.BaseTransformer;

import java.util.List;

/**
 * 描述: 综合页面的Adapter 包括 banner和sku
 */

public class WechatAdapter extends MultiItemRecycleViewAdapter<RspGoods> {

    /**
     * Search keyword, set by setKey and passed to each binder; nulled in onDestory.
     */
    private String key;

    /**
     * View types and layouts are decided entirely by the support passed in, so its layout ids must
     * be the two handled in convert.
     */
    public WechatAdapter(Context context, List<RspGoods> data, MultiItemTypeSupport support) {
        super(context, data, support);
    }

    /**
     * Banners shared by every banner row. They are not part of the data list, so the row item at a
     * banner position is ignored when binding it.
     */
    private List<RspBanner> mBanners;

    // 静态变量 item类型
    public static final int WECHAT = 1;
    /**
     * Goods row type, distinct from WECHAT (1) for the banner row.
     */
    public static final int GOODS = 2;

    @Override
    public void convert(ViewHolderHelper helper, RspGoods item, int position) {
        // Matching is by layout id, so any other layout from the support is left unbound.
        switch (helper.getLayoutId()) {
            case R.layout.item_wechat_special:
                CompositeItemManager.convertWechatBanners(this, mContext, helper, mBanners, position, key);
                break;
            case R.layout.item_feature:
                CompositeItemManager.convertWechatGoods(this, mContext, helper, item, position, key);
                break;
        }
    }

    private void convertWechat(ViewHolderHelper holder, final RspGoods item, final int position) {
        // Sliders are removed first so that a recycled banner row does not keep the pages of an
        // earlier bind.
        final SliderLayout mDemoSlider = holder.getView(R.id.slider);
        mDemoSlider.removeAllSliders();
        // Fills the slider only when banners exist and it holds fewer pages than there are
        // banners.
        if (mBanners != null && mBanners.size() > 0 && mDemoSlider.getRealCount() < mBanners.size()) {
            mDemoSlider.setVisibility(View.VISIBLE);
            // 数据
            String[] imgs = new String[mBanners.size()];
            // Image URLs are copied out in list order, so page i shows banner i and its view is
            // tagged with that banner.
            for (int i = 0; i < mBanners.size(); i++) {
                imgs[i] = mBanners.get(i).getImage();
            }
            if (imgs != null) {
                for (int i = 0; i < imgs.length; i++) {
                    BaseSliderView.OnSliderClickListener iClick = new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            // A click is mapped back to a banner by comparing the slider URL with
                            // each banner image. The first match wins, so two banners with the
                            // same image both open the first one's link.
                            String imgPath = slider.getUrl();
                            for (int i = 0; i < mBanners.size(); i++) {
                                if (TextUtils.equals(mBanners.get(i).getImage(), imgPath)) {
                                    if (mBanners != null && mBanners.get(i) != null && !TextUtils.isEmpty(mBanners.get(i).getLink()) &&
                                            (mBanners.get(i).getLink().startsWith("https://") ||
                                                    mBanners.get(i).getLink().startsWith("http://"))) {
                                        WebViewAction.getInstance().getBannerLink((Activity) mContext, mBanners.get(i).getBannerId());
                                    }
                                    else {
                                        ToastUtil.showShort("抱歉, 网址不存在");
                                    }
                                    break;
                                }

                            }
                        }

                        @Override
                        public void onLongSliderClick(View slider) {

                        }
                    };
                    DefaultSliderView sliderView;
                    // A single image uses the constructor with false; a multi-image set uses the
                    // default constructor.
                    if (imgs.length == 1) {
                        sliderView = new DefaultSliderView(mContext, false);
                    }
                    else {
                        sliderView = new DefaultSliderView(mContext);
                    }
                    sliderView
                            .image(imgs[i])
                            .setOnSliderClickListener(iClick);
                    sliderView.getView().setTag(mBanners.get(i));
                    mDemoSlider.addSlider(sliderView);
                }
                // With one image the slider is frozen: auto cycle is stopped, the indicator is
                // hidden, the page listener and touch handler are removed, parents may intercept
                // scrolling again, and a no-op transformer is set.
                if (imgs.length == 1) {
                    mDemoSlider.stopAutoCycle();
                    mDemoSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    mDemoSlider.removeOnPageChangeListener(null);
                    if (mDemoSlider.mViewPager != null) {
                        mDemoSlider.mViewPager.setOnTouchListener(null);
                        mDemoSlider.mViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        mDemoSlider.mViewPager.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    mDemoSlider.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        public void onTransform(View view, float left) {

                        }
                    });
                }
                else if (imgs.length > 1) {
                    // With several images, auto cycle runs and the slider keeps touch events from
                    // its parent.
                    mDemoSlider.startAutoCycle();
                    mDemoSlider.requestDisallowInterceptTouchEvent(true);
                    mDemoSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                }
            }
        }
        else if (mBanners == null || (mBanners != null && mBanners.size() == 0 && mDemoSlider.getChildCount() == 0)) {
            mDemoSlider.setVisibility(View.GONE);
            if (mDemoSlider.getRealAdapter() != null && mDemoSlider.getRealAdapter().getCount() > 0) {
                mDemoSlider.getCurrentSlider().getView().setOnClickListener(null);
            }
        }
    }

    /**
     * Binds a goods card from the row item: padded title, rounded image, struck-through original
     * price, coupon price text, link clicks and like/share counters. A null item leaves the
     * recycled views untouched.
     */
    private void convertGoods(ViewHolderHelper holder, final RspGoods item, final int position) {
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
            if (!TextUtils.isEmpty(item.getTitle())) {
                // Leading spaces shift the title text right inside the view; an empty title hides
                // the view instead.
                String strName = "                 " + item.getTitle();
                tvTitle.setText(strName);
                tvTitle.setVisibility(View.VISIBLE);
            }
            else {
                tvTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getImage())) {
                ImageLoaderUtils.displayRound(ivProduct, item.getImage(), 6.0);
            }
            // 原价
            if (item.getPrice() > 0) {
                // Only positive prices are shown, struck through by OR-ing the flag into the
                // existing paint flags.
                String originText = FormatValueUtils.formatDoubleString(item.getPrice());
                tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOrigin.setText(originText);
                tvOrigin.setVisibility(View.VISIBLE);
            }
            else {
                tvOrigin.setVisibility(View.GONE);
            }

            if (item.getCoupons() != null && item.getCoupons().size() > 0) {
                RspCoupons rspCoupons = item.getCoupons().get(0);
                // 券后价
                if (item.getPrice() > 0) {
                    // The after-coupon price uses the first coupon only and is clamped at zero:
                    // price 49 with a 20 discount shows 29, and a discount above the price shows
                    // 0.
                    String nowText = FormatValueUtils.formatDoubleString(Math.max(item.getPrice() - rspCoupons.getDiscount(), 0));
                    tvNowp.setText(nowText);
                    tvNowp.setVisibility(View.VISIBLE);
                }
                else {
                    tvNowp.setVisibility(View.GONE);
                }
                // 返利
                String couponText = (int) rspCoupons.getDiscount() + "元";
                // The discount and the estimated return are truncated to int. The gray span covers
                // the 6 characters " + 预估返" after couponText, so for "20元" gray runs 3..9 and red
                // covers the rest.
                String tsxbContent = couponText + " + 预估返" + (int)item.getEstimatePoint() + "元E卡";
                Spannable spannable = new SpannableString(tsxbContent);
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
                // 前往领券
                tvCoups.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            WebViewAction.getInstance().getSkuLink((Activity) mContext, item.getSkuId(), WebViewAction.getCouponId(item));
                        }
                    }
                });
                // 打开商品
                ivProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            WebViewAction.getInstance().getSkuLink((Activity) mContext, item.getSkuId(), WebViewAction.getCouponId(item));
                        }
                    }
                });
            } else {
                // Recycled rows may still carry another item's listeners and text, so the
                // no-coupon branch clears them.
                tvNowp.setVisibility(View.GONE);
                tvSprice.setText("");
                tvCoups.setOnClickListener(null);
                ivProduct.setOnClickListener(null);
            }
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared LoveAction instance gets a fresh listener on each click before
                    // onThumb, so only the most recently tapped row receives the callback.
                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                        @Override
                        public void onThumb(RspCollectedBean collects, int resid) {

                        }

                        @Override
                        public void onThumb(RspGoods goods, int resid) {
                            // The list holds RspGoods directly, so the returned goods replace the
                            // row at the reported index with no wrapper to update.
                            replaceAt(resid, goods);
                        }

                        @Override
                        public void onThumb(RspSnapBean goods, int resid) {

                        }
                    });
                    LoveAction.getInstance().onThumb((Activity) mContext, item, position);
                }
            });
            // 分享商品
            llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the like handler: the listener is set first, then the share
                    // call is made with this row's item and position.
                    ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                        @Override
                        public void onShare(RspCollectedBean collects, int resid) {

                        }

                        @Override
                        public void onShare(RspGoods goods, int resid) {
                            replaceAt(resid, goods);
                        }

                        @Override
                        public void onShare(RspSnapBean goods, int resid) {

                        }
                    });
                    ShareAction.getInstance().onShare((Activity) mContext, item, position);
                }
            });

            // Counters and the like icon and colour are set on every bind, so a row refreshed
            // through replaceAt shows the new state.
            tvLike.setText(Integer.toString(item.getCollectTotal()));
            ivLike.setImageResource(item.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
            tvLike.setTextColor(item.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
            tvShare.setText(Integer.toString(item.getShareTotal()));
        }
    }

    @Override
    public void onDestory() {
        // setBanners keeps the caller's list itself, so clear() here empties that same list object
        // before the reference is dropped.
        if (mBanners != null) {
            mBanners.clear();
            mBanners = null;
        }
        key = null;
    }

    /**
     * Stores the reference without copying. Banner rows read it on their next bind, so rows
     * already shown are not refreshed by this call.
     */
    public void setBanners(List<RspBanner> mBanners) {
        this.mBanners = mBanners;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
