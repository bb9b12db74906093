/*
 * Creates one TBFragment for each HTab and passes the tab in through setHTab, so the pager shows
 * the tabs in list order.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.ui.main.frg.home.TBFragment;

import java.util.List;

public class TBCateVPAdapter extends FragmentStatePagerAdapter {

    private final List<HTab> mList;

    public TBCateVPAdapter(FragmentManager fm, List<HTab> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int i) {
        return createFragment(mList.get(i), i);
    }

    /**
     * A null list gives zero pages, so getItem is never asked for an entry.
     */
    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    private static Fragment createFragment(HTab title, int page) {
        TBFragment fragment = new TBFragment();
        fragment.setHTab(title);
        return fragment;
    }

    /**
     * No page fragment states are saved, so after recreation the pages are rebuilt through
     * getItem.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
