package com.jalvadex.sliderimage.Transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Leaves a gap of the given width between neighbouring pages while they slide: each page is
 * shifted by the gap times its distance from the centre.
 */
public class MarginPageTransformer implements ViewPager.PageTransformer {

    private final int mMarginPx;

    public MarginPageTransformer(int marginPx) {
        mMarginPx = marginPx;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(mMarginPx * position);
    }
}
