/*
 * Shows a horizontally paged banner carousel with a page indicator, and hides itself when there
 * are no banners. init fills a reused VPBannerAdapter with the list returned by the indicator's
 * banners call. When that list has more than one entry, it shows the indicator, adds page margins
 * and starts on item 1. showNext is meant to be called repeatedly, and every fourth call moves to
 * the next real page, wrapping from the last back to item 1.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.callback.main.IBannerClickListener;
import com.jalvadex.app.mrjx.ui.main.adapter.VPBannerAdapter;
import com.jalvadex.app.mrjx.ui.main.manager.BannerManager;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.sliderimage.Indicators.PagerAnyIndicator;
import com.jalvadex.sliderimage.Transformers.MarginPageTransformer;

import java.util.List;

public class HBlockBanner extends FrameLayout {
    private ViewPager mVP;
    private PagerAnyIndicator mIndicator;

    public HBlockBanner(@NonNull Context context) {
        this(context, null);
    }

    public HBlockBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HBlockBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_hbanner, this, true);
        mVP = findViewById(R.id.vp2);
        mIndicator = findViewById(R.id.indicator);
    }

    public void init(List<Banner> banners, int height) {
        if (banners == null || banners.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // Looks the pager up again if it is null, and gives up if the layout still has none.
        if (mVP == null) {
            mVP = findViewById(R.id.vp2);
            if (mVP == null) {
                return;
            }
        }

        List<Banner> sBanners = mIndicator.banners(banners);
        VPBannerAdapter mVPBannerAdapter = (VPBannerAdapter) mVP.getAdapter();
        // The adapter is created once and kept on the pager, and later calls only replace its
        // data. A banner click casts the context to AppCompatActivity, so the host must be one.
        if (mVPBannerAdapter == null) {
            mVPBannerAdapter = new VPBannerAdapter(getContext(), mVP, new IBannerClickListener() {
                @Override
                public void onClick(Banner banner, int position) {
                    BannerManager.startBanner(((AppCompatActivity) getContext()), banner);
                }
            });
            mVP.setAdapter(mVPBannerAdapter);
        }

        mVPBannerAdapter.replaceAll(sBanners);

        if (sBanners != null && sBanners.size() > 1) {
            mIndicator.setVisibility(VISIBLE);
            mIndicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Visible);
            mVP.setPageTransformer(true, new MarginPageTransformer(UIUtils.getDimenPixel(R.dimen.qb_px_12)));//设置间隙
            mIndicator.setViewPager(mVP);
            mIndicator.shouldDrawCount(sBanners.size());
            // Item 1 is the first page that the wrap logic in nextImpl treats as real.
            mVP.setCurrentItem(1);
            mIndicator.redraw();
        } else {
            mIndicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Invisible);
            mIndicator.setVisibility(GONE);
        }
    }

    /**
     * Counts showNext calls since the last page change.
     */
    private int mCount = 0;

    public void showNext() {
        // The counter goes 0, 1, 2, 3 over the first three calls; the fourth call sees 3, resets
        // it and advances, so the page changes on every fourth call.
        if (mCount >= 3) {
            mCount = 0;
            nextImpl();
        } else {
            ++mCount;
        }

    }

    private void nextImpl() {
        if (mVP == null) {
            return;
        }
        PagerAdapter pa = mVP.getAdapter();
        if (pa != null && pa instanceof VPBannerAdapter) {
            int count = ((VPBannerAdapter) pa).getCount();
            if (count <= 2) {//含过渡页，2个及以下不能轮播
                return;
            }
            int currentPosition = mVP.getCurrentItem();
            int nextPosition = 0;
            // With count 5 the real pages are 1 to 3: page 1 goes to 2, page 2 goes to 3, and page
            // 3 wraps to 1. Position 0 jumps to 3, the last real page.
            if (currentPosition <= 0) {
                nextPosition = count - 2;
            } else if (currentPosition < count - 2) {
                nextPosition = currentPosition + 1;
            } else {
                nextPosition = 1;
            }
            currentItem(nextPosition);
        }
    }

    private void currentItem(int nextPosition) {
        if (mVP == null) {
            return;
        }
        if (mVP != null) {
            try {
                // Scrolls with animation; any exception from the pager is printed and the page
                // stays where it is.
                mVP.setCurrentItem(nextPosition, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
