/*
 * Banner carousel built on a NoScrollViewPager and a PagerAnyIndicator from its inflated layout.
 * init hides the whole view for a null or empty list. Otherwise it creates the adapter once,
 * reuses it on later calls, and loads it with the list returned by the indicator's banners method.
 * With more than one item it shows the indicator, adds a margin page transformer and selects page
 * 1; with one item it hides the indicator. A tapped banner is passed to BannerManager, which needs
 * the context to be an AppCompatActivity.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.callback.main.IBannerClickListener;
import com.jalvadex.app.mrjx.ui.main.adapter.VPZHMBannerAdapter;
import com.jalvadex.app.mrjx.ui.main.manager.BannerManager;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollViewPager;
import com.jalvadex.sliderimage.Indicators.PagerAnyIndicator;
import com.jalvadex.sliderimage.Transformers.MarginPageTransformer;

import java.util.List;

/**
 * <pre>
 *     desc   : 横幅轮播
 * </pre>
 */
public class ZHMBannerView extends FrameLayout {

    private NoScrollViewPager mVP;
    private PagerAnyIndicator mIndicator;

    public ZHMBannerView(@NonNull Context context) {
        this(context, null);
    }

    public ZHMBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHMBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhmbanner, this, true);
        mVP = findViewById(R.id.vp2);
        mIndicator = findViewById(R.id.indicator);
    }

    public void init(List<Banner> banners, int curentPosition) {
        if (banners == null || banners.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // The pager is looked up again in case the constructor found none. If it is still missing,
        // the view stays visible but nothing is bound.
        if (null == mVP) {
            mVP = findViewById(R.id.vp2);
            if (null == mVP) {
                return;
            }
        }

        // The cast expects any adapter already on the pager to be a VPZHMBannerAdapter, which
        // holds as long as only this method sets it.
        VPZHMBannerAdapter adapter = ((VPZHMBannerAdapter) mVP.getAdapter());
        if (adapter == null) {
            adapter = new VPZHMBannerAdapter(getContext(), mVP, new IBannerClickListener() {
                @Override
                public void onClick(Banner banner, int pos) {
                    BannerManager.startBanner((AppCompatActivity) getContext(), banner);
                }
            });
            mVP.setAdapter(adapter);
        }

        // The indicator's returned list, not the input list, feeds both the adapter and the count
        // check below; for example, two input banners take the multi-page branch only if the
        // returned list still has more than one item.
        List<Banner> datas = mIndicator.banners(banners);
        adapter.replaceAll(datas);
        if (datas != null && datas.size() > 1) {
            mIndicator.setVisibility(VISIBLE);
            mIndicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Visible);
            mVP.setPageTransformer(true, new MarginPageTransformer(UIUtils.getDimenPixel(R.dimen.qb_px_12)));
            mIndicator.setViewPager(mVP);
            mIndicator.shouldDrawCount(datas.size());

            mVP.setCurrentItem(1);
            mIndicator.redraw();

        } else {
            mIndicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Invisible);
            mIndicator.setVisibility(GONE);
        }

    }

}
