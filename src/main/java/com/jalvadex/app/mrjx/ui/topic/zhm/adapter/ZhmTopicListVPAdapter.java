/*
 * Feeds the topic-list ViewPager one ZhmTopicItemFragment per TagKeywordGroup, in list order. The
 * page count equals the list size, or is zero when the list is null.
 */
package com.jalvadex.app.mrjx.ui.topic.zhm.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.ui.topic.zhm.frg.ZhmTopicItemFragment;

import java.util.List;

public class ZhmTopicListVPAdapter extends FragmentStatePagerAdapter {
    private final List<TagKeywordGroup> mList;

    public ZhmTopicListVPAdapter(FragmentManager fragmentManager, List<TagKeywordGroup> list) {
        super(fragmentManager);
        this.mList = list;
    }

    /**
     * Null here means no page state from this adapter goes into the pager's saved state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {

        TagKeywordGroup item = mList.get(position);
        return createFragment(item, position);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    private Fragment createFragment(TagKeywordGroup item, final int position) {
        ZhmTopicItemFragment fragment = new ZhmTopicItemFragment();
        // The group is handed over through setData rather than through fragment arguments.
        fragment.setData(item);
        return fragment;
    }


}
