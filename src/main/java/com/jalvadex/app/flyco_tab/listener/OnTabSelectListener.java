package com.jalvadex.app.flyco_tab.listener;

/**
 * Told when the user taps a tab of a {@link com.jalvadex.app.flyco_tab.SlidingTabLayout} or
 * {@link com.jalvadex.app.flyco_tab.SegmentTabLayout}.
 */
public interface OnTabSelectListener {

    /**
     * A tab other than the current one was tapped; it is now the current tab.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
