/*
 * Shows a paged banner carousel with a page indicator and moves it forward one page on every sixth
 * call to showNext. init passes the banners through the indicator's banners method, and the result
 * feeds a VPBannerAdapter that is created once and reused on later calls. The indicator is shown,
 * and the pager moved to page 1, only when that result has more than one banner. showNext counts
 * calls, nextImpl picks the next page index, and currentItem performs the animated change; tapping
 * a banner hands it to BannerManager.startBanner.
 */
package com.jalvadex.app.mrjx.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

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

public class HActBannerView extends FrameLayout {


    private ViewPager mVP;
    private PagerAnyIndicator mIndicator;

    public HActBannerView(Context context) {
        this(context, null);
    }

    public HActBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HActBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_hact_banner, this, true);
        mVP = findViewById(R.id.vp_act_banner);
        mIndicator = findViewById(R.id.vp_act_indicator);
    }

    public void init(final List<Banner> list, int position) {
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // If the ViewPager was not found at construction, it is looked up again. Without it, the
        // view stays visible but is left unfilled.
        if (mVP == null) {
            mVP = findViewById(R.id.vp_act_banner);
            if (mVP == null) {
                return;
            }
        }

        // The adapter and indicator are driven by the list that mIndicator.banners returns, not by
        // the input list, and its size decides whether the indicator shows.
        final List<Banner> banners = mIndicator.banners(list);

        VPBannerAdapter adapter = (VPBannerAdapter) mVP.getAdapter();
        if (adapter == null) {
            adapter = new VPBannerAdapter(getContext(), mVP, new IBannerClickListener() {
                @Override
                public void onClick(Banner banner, int pos) {
                    // The context is cast to AppCompatActivity, so the view must be hosted by one.
                    BannerManager.startBanner((AppCompatActivity) getContext(), banner);
                }
            });
            mVP.setAdapter(adapter);
        }
        adapter.replaceAll(banners);
        // A null or single-item result hides the indicator and leaves the page transformer and
        // current item untouched.
        if (banners == null || banners.size() <= 1) {
            mIndicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Invisible);
            mIndicator.setVisibility(GONE);
        } else {
            mIndicator.setVisibility(VISIBLE);
            mIndicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Visible);
            mVP.setPageTransformer(true, new MarginPageTransformer(UIUtils.getDimenPixel(R.dimen.qb_px_0)));
            mIndicator.setViewPager(mVP);
            mIndicator.shouldDrawCount(banners.size());
            // Page 1 is the starting page, the same page nextImpl wraps back to.
            mVP.setCurrentItem(1);
            mIndicator.redraw();
        }
    }

    /**
     * Meant to be called repeatedly. mCount counts 0 to 5 and the page only changes once it has
     * reached 5, so calls 1 to 5 just count and call 6 resets it to 0 and advances.
     */
    public void showNext() {
        if (mCount >= 5) {
            mCount = 0;
            nextImpl();
        } else {
            mCount++;
        }
    }

    private int mCount;
    private boolean mIsFocus;

    private void nextImpl() {
        if (mVP == null) {
            return;
        }
        PagerAdapter adapter = mVP.getAdapter();
        if (adapter != null && adapter instanceof VPBannerAdapter) {
            int count = ((VPBannerAdapter) adapter).getCount();
            // Adapters with two or fewer pages are never auto-advanced.
            if (count <= 2) {
                return;
            }
            int currentItem = mVP.getCurrentItem();
            int pos = -1;
            // Auto-advance keeps the pager within 1 to count - 2. Position 0 or below jumps to
            // count - 2, positions before count - 2 step forward by one, and count - 2 or later
            // wraps to 1. Example with count 6: 1→2→3→4→1, and 0 goes to 4.
            if (currentItem <= 0) {
                pos = count - 2;
            } else if (currentItem < count - 2) {
                pos = currentItem;
                pos += 1;
            } else {
                pos = 1;
            }
            currentItem(pos);
        }
    }


    private void currentItem(int pos) {
        if (mVP == null) {
            return;
        }
        if (mVP != null) {
            // Any exception from the page change is printed and swallowed, so a failed advance
            // does not propagate to the caller of showNext.
            try {
                mVP.setCurrentItem(pos, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
