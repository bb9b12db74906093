/*
 * Shows one OrderFragment per title. The titles only set the page count, because createFragment
 * ignores both the title and the index. As a FragmentPagerAdapter it keeps created pages in the
 * fragment manager, and getItem runs only for a position that has no fragment yet.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.main.frg.mime.OrderFragment;

import java.util.List;

public class MimeVPAdapter extends FragmentPagerAdapter {

    private final List<String> mList;

    public MimeVPAdapter(FragmentManager fm, List<String> list) {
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

    private static Fragment createFragment(String title, int page) {
        return new OrderFragment();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
