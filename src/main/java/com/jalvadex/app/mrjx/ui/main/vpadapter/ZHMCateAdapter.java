/*
 * Shows one ZhmCateItemFragment for each TagKeyword and passes it both its index and its keyword.
 * replaceAll swaps in a new list and notifies the pager. Because getItemPosition always reports
 * POSITION_NONE, every existing page is discarded and rebuilt from the new list, even where the
 * keyword at that index is unchanged.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.ui.main.frg.zhm.ZhmCateItemFragment;

import java.util.List;

public class ZHMCateAdapter extends FragmentStatePagerAdapter {

    private       List<TagKeyword> mList        = null;

    public ZHMCateAdapter(FragmentManager fm, List<TagKeyword> list) {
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

    public Fragment createFragment(TagKeyword topic, int page) {
        ZhmCateItemFragment fragment = new ZhmCateItemFragment();
        fragment.setTopic(page, topic);
        return fragment;
    }

    public void replaceAll(List<TagKeyword> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * No page fragment states are saved, so pages come back through getItem after recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
