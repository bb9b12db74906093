/*
 * Supplies a ViewPager with one TopicDetailFrag per TopicItemDesc, built on demand from the list
 * given at construction and given the item and its position; the page count follows the list size,
 * or is zero when the list is null.
 */
package com.jalvadex.app.mrjx.ui.topic.vpadapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.TopicItemDesc;
import com.jalvadex.app.mrjx.ui.topic.frg.TopicDetailFrag;

import java.util.List;

public class TopicDetailVPAdapter extends FragmentStatePagerAdapter {
    private final List<TopicItemDesc> mList;

    public TopicDetailVPAdapter(FragmentManager fragmentManager, List<TopicItemDesc> list) {
        super(fragmentManager);
        this.mList = list;
    }

    /**
     * Returning null means this adapter adds no page state to the pager's saved instance state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {

        TopicItemDesc topicInfo = mList.get(position);
        return createFragment(topicInfo, position);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    private Fragment createFragment(TopicItemDesc item, final int position) {
        return new TopicDetailFrag(item, position);
    }


}
