/*
 * Shows a paged banner on the search screen, limited to the banners that belong to the tab
 * currently selected. init(BaseRespose) stores the full list from a successful response and hands
 * off to selectPage. selectPage clamps the stored tab index, maps it to a tab code and collects
 * the banners whose comma-separated searchPageTab contains that code. The matches go to the
 * private init(List), which creates the VPBannerAdapter on first use and afterwards only replaces
 * its data, then sets up the indicator and page transformer. mBanner and mVPIndex hold the shared
 * state, so selectPage can be called before or after the data arrives and the later call still
 * applies the chosen tab.
 */
package com.jalvadex.app.mrjx.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.sliderimage.Indicators.PagerAnyIndicator;
import com.jalvadex.sliderimage.Transformers.MarginPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页banner
 *
 */
public class SearchBanner extends FrameLayout {

    // ui
    private View cv_search_banner;
    private ViewPager mVP;
    private PagerAnyIndicator mIndicator;

    // data
    private List<Banner> mBanner;
    /**
     * Tab index last passed to selectPage, clamped to 0..3 by adjustIndex; it starts at 0, which
     * maps to tab code "10".
     */
    private int mVPIndex;

    public SearchBanner(@NonNull Context context) {
        this(context, null);
    }

    public SearchBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_search_banner, this, true);
        cv_search_banner = findViewById(R.id.cv_search_banner);
        mVP = findViewById(R.id.vp2);
        mIndicator = findViewById(R.id.indicator);
    }

    /**
     * The view is hidden first and stays hidden unless code equals "0" and data is non-empty;
     * exceptions thrown while filtering are discarded here.
     */
    public void init(BaseRespose<List<Banner>> respose) {
        showUI(false);
        if (respose != null
                && TextUtils.equals(respose.code, "0")
                && respose.data != null
                && respose.data.size() > 0) {
            mBanner = respose.data;
            try {
                selectPage(mVPIndex);
            } catch (Exception e) {}
        }
    }

    private void init(List<Banner> banners) {
        if (banners == null || banners.isEmpty()) {
            showUI(false);
            return;
        }

        showUI(true);

        if (mVP == null) {
            mVP = findViewById(R.id.vp2);
            if (mVP == null) {
                return;
            }
        }

        // The adapter receives the list returned by mIndicator.banners, not the filtered list
        // itself.
        List<Banner> list = mIndicator.banners(banners);
        VPBannerAdapter adapter = (VPBannerAdapter) mVP.getAdapter();
        if (adapter == null) {
            // Created once per ViewPager; a click passes the banner to BannerManager, and the
            // view's context must be an AppCompatActivity or the cast throws.
            adapter = new VPBannerAdapter(getContext(), mVP, list, new IBannerClickListener() {
                @Override
                public void onClick(Banner banner, int position) {
                    BannerManager.startBanner((AppCompatActivity) getContext(), banner);
                }
            });
            mVP.setAdapter(adapter);
        } else {
            adapter.replaceAll(list);
        }

        // With zero or one item the indicator is hidden, and no transformer or start page is set.
        if (list != null && list.size() > 1) {
            // indicator
            ViewUtils.visibleStatus(mIndicator, VISIBLE);
            mIndicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Visible);
            MarginPageTransformer transformer = new MarginPageTransformer(UIUtils.getDimenPixel(R.dimen.qb_px_12));
            mVP.setPageTransformer(true, transformer);
            mIndicator.setViewPager(mVP);
            mIndicator.shouldDrawCount(list.size());
            // viewpager
            if (list.size() > 3) {
                // Reached when the list has more than three items, so five items open on item 1;
                // two or three items open on item 0.
                mVP.setCurrentItem(1);
            } else {
                mVP.setCurrentItem(0);
            }
            mIndicator.redraw();
        } else {
            mIndicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Invisible);
            ViewUtils.visibleStatus(mIndicator, GONE);
        }
    }

    /**
     * 页签索引对应的banner searchPageTab
     */
    private String searchPage(int vpIndex) {
        // Tab 0 maps to "10", tabs 1 to 3 map to their own digit, and anything else maps to null;
        // after adjustIndex only the first two cases occur.
        switch (vpIndex) {
            case 0:
                return "10";
            case 1:
            case 2:
            case 3:
                return String.valueOf(vpIndex);
            default:
                return null;
        }
    }

    /**
     * Clamps instead of rejecting: -2 becomes 0 and 7 becomes 3.
     */
    private void adjustIndex() {
        if (mVPIndex < 0) {
            mVPIndex = 0;
        } else if (mVPIndex >= 4) {
            mVPIndex = 3;
        }
    }

    private void showUI(boolean isShow) {
        if (isShow) {
            ViewUtils.visibleStatus(this, VISIBLE);
            ViewUtils.visibleStatus(cv_search_banner, VISIBLE);
        } else {
            ViewUtils.visibleStatus(this, GONE);
            ViewUtils.visibleStatus(cv_search_banner, GONE);
        }
    }

    public void selectPage(int selectIndex) {
        mVPIndex = selectIndex;
        adjustIndex();
        // Without stored banners the index is still kept, so a later init(BaseRespose) filters by
        // it.
        if (mBanner == null || mBanner.isEmpty()) {
            showUI(false);
            return;
        }

        List<Banner> tmp = null;
        // banner channel
        String pageTab = searchPage(mVPIndex);
        // search
        if (mBanner != null && mBanner.size() > 0) {
            for (int i = 0; i < mBanner.size(); i++) {
                Banner b = mBanner.get(i);
                if (b == null || TextUtils.isEmpty(b.searchPageTab)) {
                    continue;
                }

                // Each banner lists its tabs as comma-separated codes, so "10,3" matches tab 0 and
                // tab 3. A banner is added once for every token equal to the code, and the result
                // keeps the order of mBanner.
                String[] pageTabs = b.searchPageTab.split(",");
                if (pageTabs == null || pageTabs.length <= 0) {
                    continue;
                }

                for (String p : pageTabs) {
                    if (TextUtils.isEmpty(p)) {
                        continue;
                    }
                    if (TextUtils.equals(p, pageTab)) {
                        if (tmp == null) {
                            tmp = new ArrayList<>();
                        }
                        tmp.add(b);
                    }
                }
            }
        }

        // When no banner belongs to this tab, the whole view is hidden, including
        // cv_search_banner.
        if (tmp == null || tmp.isEmpty()) {
            showUI(false);
            return;
        }

        showUI(true);
        init(tmp);
    }

    /**
     * Moves the pager forward one page within the range 1..count-2 and wraps around. With count 5,
     * item 0 goes to 3, 1 to 2, 2 to 3 and 3 to 1. Adapters with two or fewer pages are left
     * alone.
     */
    private void nextImpl() {
        if (mVP == null) {
            return;
        }

        PagerAdapter adapter = mVP.getAdapter();
        if (adapter == null || !(adapter instanceof VPBannerAdapter)) {
            return;
        }

        int count = ((VPBannerAdapter) adapter).getCount();
        if (count <= 2) {
            return;
        }

        int index = mVP.getCurrentItem();
        if (index <= 0) {
            index = count - 2;
        } else if (index < count - 2) {
            index = index + 1;
        } else {
            index = 1;
        }
        currentItem(index);
    }

    /**
     * viewpager跳转
     *
     * @param pageIndex
     */
    private void currentItem(int pageIndex) {
        // Smooth-scrolls to pageIndex; any exception from setCurrentItem is printed and ignored.
        if (mVP == null) {
            return;
        }
        try {
            if (mVP != null) {
                mVP.setCurrentItem(pageIndex, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
