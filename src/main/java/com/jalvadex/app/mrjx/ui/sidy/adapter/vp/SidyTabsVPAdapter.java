/*
 * Supplies a ViewPager with one goods fragment per category in the list. getItem builds a new
 * SidyTBCateFrg and hands it its category through setContent. getCount treats a null list as
 * empty, and saveState returns null, so the adapter keeps no state of its own across recreation.
 */
package com.jalvadex.app.mrjx.ui.sidy.adapter.vp;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.sidy.frg.SidyTBCateFrg;

import java.util.List;

public class SidyTabsVPAdapter extends FragmentPagerAdapter {
    private final List<ListCategorys> mList;

    public SidyTabsVPAdapter(FragmentManager fm, List<ListCategorys> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, so a null list, which counts as 0,
        // never reaches this get; position is passed on but createFragment ignores it.
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    private Fragment createFragment(ListCategorys category, int position) {
        SidyTBCateFrg SidyItemFrg = new SidyTBCateFrg();
        SidyItemFrg.setContent(category);
        return SidyItemFrg;
    }
}
