/*
 * Pages through a list of ZtcTab, creating one DTKItemFragment per tab along with its index. A
 * null list gives zero pages.
 */
package com.jalvadex.app.mrjx.ui.list.adapter.vp;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.ui.list.frg.DTKItemFragment;

import java.util.List;

/**
 * description：大淘客ViewPager适配器
 */
public class DTKVPAdapter extends FragmentStatePagerAdapter {
    private final List<ZtcTab> mList;

    public DTKVPAdapter(FragmentManager fm, List<ZtcTab> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    private Fragment createFragment(ZtcTab fudaiTab, int index) {
        return new DTKItemFragment<>(fudaiTab, index);
    }

    /**
     * Returning null saves no fragment states, so restored pages start fresh from getItem.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
