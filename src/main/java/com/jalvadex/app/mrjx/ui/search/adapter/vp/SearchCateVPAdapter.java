/*
 * Supplies the pages of a search category pager, one page per string in the list. Each page is a
 * new SearchPlateCateFrg handed its page index and the single ListCategorys object that every page
 * shares. Both values come in through the constructor and are never replaced.
 */
package com.jalvadex.app.mrjx.ui.search.adapter.vp;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.search.frg.cate.SearchPlateCateFrg;

import java.util.List;

/**
 * 搜索分类Adapter
 */
public class SearchCateVPAdapter extends FragmentStatePagerAdapter {
    private final List<String> mList;
    private final ListCategorys mCategorys;

    public SearchCateVPAdapter(@NonNull FragmentManager fm, List<String> mList, ListCategorys mCategorys) {
        super(fm);
        this.mList = mList;
        this.mCategorys = mCategorys;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never calls getItem, which reads the list
        // without a null check.
        return mList != null ? mList.size() : 0;
    }

    private Fragment createFragment(String title, int position) {
        SearchPlateCateFrg frg = new SearchPlateCateFrg();
        frg.setContent(position, mCategorys);
        return frg;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null stores no adapter state when the host saves, so after recreation the
        // pages are built again through getItem.
        return null;
    }
}
