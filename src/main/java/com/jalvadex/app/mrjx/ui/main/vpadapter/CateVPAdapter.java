/*
 * Builds one SKUFragment for each HTab in the list and hands each fragment its tab, so the pager
 * shows one page per tab in list order.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.ui.main.frg.home.SKUFragment;

import java.util.List;

public class CateVPAdapter extends FragmentStatePagerAdapter {

    private final List<HTab> mList;

    public CateVPAdapter(FragmentManager fm, List<HTab> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int i) {
        return createFragment(mList.get(i), i);
    }

    /**
     * A null list gives zero pages, so the pager never asks getItem for an entry.
     */
    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    private static Fragment createFragment(HTab tab, int page) {
        SKUFragment fragment = new SKUFragment();
        fragment.setHTab(tab);
        return fragment;
    }

    /**
     * Returning null stores no page fragment states with the pager's saved state, so after
     * recreation every page is rebuilt through getItem.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
