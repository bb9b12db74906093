/*
 * Pages over a list of FreeType tabs, creating one FreeFrg per tab and tagging it with that tab's
 * type.
 */
package com.jalvadex.app.mrjx.ui.free.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.bean.enums.FreeType;
import com.jalvadex.app.mrjx.ui.free.frg.FreeFrg;

import java.util.List;

public class FreeVPAdapter extends FragmentPagerAdapter {
    private final List<FreeType> mTitles;
    public static int TYPE;

    public FreeVPAdapter(FragmentManager fm, List<FreeType> titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions below getCount, so a null list never
        // reaches get.
        return createFragment(position, mTitles.get(position));
    }

    public Fragment createFragment(int position, FreeType freeType) {
        FreeFrg freeFrg = new FreeFrg();
        freeFrg.setFreeTag(freeType);
        return freeFrg;
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return mTitles == null ? 0 : mTitles.size();
    }
}
