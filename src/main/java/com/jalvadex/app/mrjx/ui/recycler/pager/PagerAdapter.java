/*
 * Supplies a fixed number of pages to a ViewPager, each created by
 * FragmentFactory.createMainFragment from its index.
 */
package com.jalvadex.app.mrjx.ui.recycler.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.main.frg.FragmentFactory;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Stays 0 with the one-argument constructor, so no pages are shown.
     */
    private int mCounts = 0;

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public PagerAdapter(FragmentManager fm, int counts) {
        super(fm);
        this.mCounts = counts;
    }

    @Override
    public int getCount() {
        return mCounts;
    }


    @Override
    public Fragment getItem(int i) {
        return FragmentFactory.createMainFragment(i);
    }


}
