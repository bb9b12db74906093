/*
 * Picks the page fragment by position alone: index 0 is a ZhmImpFragment and every other index is
 * a ZtcImpFragment. The title list only fixes the page count.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.main.frg.zhm.ZhmImpFragment;
import com.jalvadex.app.mrjx.ui.main.frg.zhm.ZtcImpFragment;

import java.util.List;

/**
 * As a FragmentPagerAdapter it keeps created fragments in the fragment manager, so getItem is
 * called only when no fragment for that position exists yet.
 */
public class ZHMVPAdapter extends FragmentPagerAdapter {

    private final List<String> mList;

    public ZHMVPAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int i) {
        return createFragment(mList.get(i), i);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    public Fragment createFragment(String title, int page) {
        Fragment fragment = null;
        switch (page) {
            case 0:
                fragment = new ZhmImpFragment();
                break;
            default:
                fragment = new ZtcImpFragment();
        }
        return fragment;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
