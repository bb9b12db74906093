/*
 * Pages a list of items of any type, creating one NewGiftQuanItemFragment per element and giving
 * it that element and its page index.
 */
package com.jalvadex.app.mrjx.ui.guide.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.guide.frg.NewGiftQuanItemFragment;

import java.util.List;

public class NewGiftQuanVPAdapter<T> extends FragmentPagerAdapter {

    private final List<T> mList;

    public NewGiftQuanVPAdapter(FragmentManager fragmentManager, List<T> list) {
        super(fragmentManager);
        mList = list;
    }


    @Override
    public Fragment getItem(int position) {
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, which keeps the pager from calling getItem, since
        // getItem indexes the list directly.
        return mList != null ? mList.size() : 0;
    }

    private Fragment createFragment(T t, int position) {
        return new NewGiftQuanItemFragment<>(t, position);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
