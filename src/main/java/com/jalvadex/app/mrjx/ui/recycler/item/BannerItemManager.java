/*
 * Binds a list of banners into the SliderLayout of a recycler view holder. Both methods size the
 * slider from the screen width and clear its slides. They then add one FitXYSliderView per banner
 * image, each with a click listener that finds its banner by image URL and opens it through
 * WebViewAction. Last, they set auto-cycling and the indicator according to whether there is one
 * slide or several. A null list hides the slider. The two methods differ only in aspect ratio and
 * bottom margin: 14:8 with 24dp for convertBanners, 3:1 with 2dp for convertWechatBanners.
 */
package com.jalvadex.app.mrjx.ui.recycler.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.commonutils.MathUtils;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.sliderimage.Indicators.PagerIndicator;
import com.jalvadex.sliderimage.SliderLayout;
import com.jalvadex.sliderimage.SliderTypes.BaseSliderView;
import com.jalvadex.sliderimage.SliderTypes.FitXYSliderView;
import com.jalvadex.sliderimage.Transformers.BaseTransformer;

import java.util.List;

/**
 * 描述：banner广告栏
 */
public class BannerItemManager {
    public static void convertBanners(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final List<RspBanner> item, int position, String content) {
        SliderLayout sliderLayout = viewHolderHelper.getView(R.id.slider);

        // The width leaves room for the 12dp left and right margins set below. Example: a 1080px
        // screen at density 3 gives 1080 - 72 = 1008 wide and 1008 * 8 / 14 = 576 tall.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(UIUtils.getScreenWidth() - UIUtils.dip2Px(24),  //屏幕宽
                (int) MathUtils.division((UIUtils.getScreenWidth() - UIUtils.dip2Px(24)) * 8, 14));//高=宽乘以8除以14

        lp.leftMargin = UIUtils.dip2Px(12);//12dp
        lp.rightMargin = UIUtils.dip2Px(12);
        lp.topMargin = UIUtils.dip2Px(16);
        lp.bottomMargin = UIUtils.dip2Px(24);
        sliderLayout.setLayoutParams(lp);


        // Clearing first keeps a recycled holder from keeping slides from the list it showed
        // before.
        sliderLayout.removeAllSliders();

        if (item != null && item.size() > 0) {
            // Slides are built only when the slider reports fewer slides than there are banners.
            if (sliderLayout.getRealCount() < item.size()) {
                sliderLayout.setVisibility(View.VISIBLE);
                // The array length decides below between the single-slide and multi-slide setup.
                String[] mSliders = new String[item.size()];
                for (int i = 0; i < item.size(); i++) {
                    mSliders[i] = item.get(i).getImage();
                }
                if (mSliders != null) {
                    for (int i = 0; i < mSliders.length; i++) {
                        FitXYSliderView sliderView;
                        // One banner uses the constructor with false; several use the default
                        // constructor.
                        if (mSliders.length == 1) {
                            sliderView = new FitXYSliderView(context, false);
                        } else {
                            sliderView = new FitXYSliderView(context);
                        }
                        sliderView.image(mSliders[i]).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                // The banner is matched by comparing the slide URL with each
                                // banner image, and the first match wins. Two banners with the
                                // same image therefore both act on the first one's data.
                                String url = slider.getUrl();
                                for (int i = 0; i < item.size(); i++) {
                                    if (TextUtils.equals(item.get(i).getImage(), url)) {
                                        if (item.get(i) != null && !TextUtils.isEmpty(item.get(i).getLink()) && (item.get(i).getLink().startsWith("https://") || item.get(i).getLink().startsWith("http://"))) {
                                            if (item.get(i).getType() == 1 || item.get(i).getType() == 2) {
                                                WebViewAction.getInstance().getBannerLink((Activity) context, item.get(i).getBannerId());
                                            } else if (item.get(i).getType() == 3) {
                                                WebViewAction.getInstance().getBannerLink((Activity) context, item.get(i).getBannerId());

                                            }
                                        }
                                        // The search stops at the first image match even when its
                                        // link was rejected.
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onLongSliderClick(View SliderView) {

                            }
                        });
                        // Each slide's view carries its banner bean as a tag.
                        sliderView.getView().setTag(item.get(i));
                        sliderLayout.addSlider(sliderView);
                    }
                    // With one slide: auto-cycling stops, the indicator is hidden, the pager's
                    // touch listener is cleared, and its two ancestors are allowed to intercept
                    // touches again. A transformer that does nothing is installed, so the list can
                    // take scroll gestures over the still image.
                    if (mSliders.length == 1) {
                        sliderLayout.stopAutoCycle();
                        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        sliderLayout.removeOnPageChangeListener(null);
                        if (sliderLayout.mViewPager != null) {
                            sliderLayout.mViewPager.setOnTouchListener(null);
                            sliderLayout.mViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                            sliderLayout.mViewPager.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                            @Override
                            public void onTransform(View view, float v) {

                            }
                        });
                    } else if (mSliders.length > 1) {
                        // With several slides: cycling starts, and
                        // requestDisallowInterceptTouchEvent(true) passes up the parent chain so
                        // ancestors do not steal swipes from the pager.
                        sliderLayout.startAutoCycle();//长度大于1才进行循环滚动
                        sliderLayout.requestDisallowInterceptTouchEvent(true);
                        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                    }
                }
            }

        } else if (item == null || (item != null && item.size() == 0 && sliderLayout.getChildCount() == 0)) {
            sliderLayout.setVisibility(View.GONE);
            // If the adapter still holds slides, the current slide's view loses its click
            // listener.
            if (sliderLayout.getRealAdapter() != null && sliderLayout.getRealAdapter().getCount() > 0) {
                sliderLayout.getCurrentSlider().getView().setOnClickListener(null);
            }
        }
    }




    /**
     * Same steps as convertBanners, but with no content argument, a height of one third of the
     * width and a 2dp bottom margin.
     */
    public static void convertWechatBanners(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final List<RspBanner> item, int position) {
        SliderLayout sliderLayout = viewHolderHelper.getView(R.id.slider);

        // Example: 1080px at density 3 gives 1008 wide and 1008 / 3 = 336 tall.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(UIUtils.getScreenWidth() - UIUtils.dip2Px(24),  //屏幕宽
                (int) MathUtils.division((UIUtils.getScreenWidth() - UIUtils.dip2Px(24)) , 3));//高=宽除以3

        lp.leftMargin = UIUtils.dip2Px(12);//12dp
        lp.rightMargin = UIUtils.dip2Px(12);
        lp.topMargin = UIUtils.dip2Px(16);
        lp.bottomMargin = UIUtils.dip2Px(2);
        sliderLayout.setLayoutParams(lp);


        sliderLayout.removeAllSliders();

        if (item != null && item.size() > 0) {
            if (sliderLayout.getRealCount() < item.size()) {
                sliderLayout.setVisibility(View.VISIBLE);
                String[] mSliders = new String[item.size()];
                for (int i = 0; i < item.size(); i++) {
                    mSliders[i] = item.get(i).getImage();
                }
                if (mSliders != null) {
                    for (int i = 0; i < mSliders.length; i++) {
                        FitXYSliderView sliderView;
                        if (mSliders.length == 1) {
                            sliderView = new FitXYSliderView(context, false);
                        } else {
                            sliderView = new FitXYSliderView(context);
                        }
                        // The click handling matches convertBanners: the first banner whose image
                        // equals the slide URL is used, and only http or https links of types 1 to
                        // 3 open.
                        sliderView.image(mSliders[i]).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                String url = slider.getUrl();
                                for (int i = 0; i < item.size(); i++) {
                                    if (TextUtils.equals(item.get(i).getImage(), url)) {
                                        if (item.get(i) != null && !TextUtils.isEmpty(item.get(i).getLink()) && (item.get(i).getLink().startsWith("https://") || item.get(i).getLink().startsWith("http://"))) {
                                            if (item.get(i).getType() == 1 || item.get(i).getType() == 2) {
                                                WebViewAction.getInstance().getBannerLink((Activity) context, item.get(i).getBannerId());
                                            } else if (item.get(i).getType() == 3) {
                                                WebViewAction.getInstance().getBannerLink((Activity) context, item.get(i).getBannerId());

                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onLongSliderClick(View SliderView) {

                            }
                        });
                        sliderView.getView().setTag(item.get(i));
                        sliderLayout.addSlider(sliderView);
                    }
                    // A single slide is set to stand still and hand touches to its parents, and
                    // several slides cycle, exactly as in convertBanners.
                    if (mSliders.length == 1) {
                        sliderLayout.stopAutoCycle();
                        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        sliderLayout.removeOnPageChangeListener(null);
                        if (sliderLayout.mViewPager != null) {
                            sliderLayout.mViewPager.setOnTouchListener(null);
                            sliderLayout.mViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                            sliderLayout.mViewPager.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                            @Override
                            public void onTransform(View view, float v) {

                            }
                        });
                    } else if (mSliders.length > 1) {
                        sliderLayout.startAutoCycle();//长度大于1才进行循环滚动
                        sliderLayout.requestDisallowInterceptTouchEvent(true);
                        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                    }
                }
            }

        } else if (item == null || (item != null && item.size() == 0 && sliderLayout.getChildCount() == 0)) {
            sliderLayout.setVisibility(View.GONE);
            if (sliderLayout.getRealAdapter() != null && sliderLayout.getRealAdapter().getCount() > 0) {
                sliderLayout.getCurrentSlider().getView().setOnClickListener(null);
            }
        }
    }
}
