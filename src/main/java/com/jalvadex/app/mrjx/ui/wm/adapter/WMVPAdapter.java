/*
 * Builds one pager page per WMEnum in the supplied list: getCount reports the list size, and
 * getItem wraps the entry at that position in a new WMFragment, which shows that entry's artwork.
 */
package com.jalvadex.app.mrjx.ui.wm.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.ui.wm.frg.WMFragment;

import java.util.List;

public class WMVPAdapter extends FragmentPagerAdapter {
    private final List<WMEnum> mList;

    public WMVPAdapter(FragmentManager fm, List<WMEnum> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager has no positions to request from getItem.
        return mList != null ? mList.size() : 0;
    }

    private static Fragment createFragment(WMEnum wmEnum, final int position) {
        return new WMFragment(wmEnum);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
