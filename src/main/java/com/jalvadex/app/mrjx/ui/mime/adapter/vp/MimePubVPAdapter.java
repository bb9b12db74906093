/*
 * Supplies the pages of a ViewPager from a list of tab titles, creating one fragment per title.
 * The title "购物经验" gets a MimeShaidanFragment that is handed the shared MediaWatcherHelperImpl;
 * every other title gets a MimeZhmFragment. getCount follows the list size. onDestory empties and
 * drops the list and tears down the helper, so the count reads 0 afterwards.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter.vp;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.mime.frg.MimeShaidanFragment;
import com.jalvadex.app.mrjx.ui.mime.frg.MimeZhmFragment;

import java.util.List;

public class MimePubVPAdapter extends FragmentPagerAdapter {

    private List<String> mList;
    private MediaWatcherHelperImpl mWatcherHelper;

    public MimePubVPAdapter(FragmentManager fm, List<String> list, MediaWatcherHelperImpl helper) {
        super(fm);
        mList = list;
        mWatcherHelper = helper;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads mList directly and needs it non-null. Once onDestory has run, getCount returns 0,
        // so the pager has no position to ask for.
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    private Fragment createFragment(String key, int position) {
        Fragment fragment = null;
        // Tests the title stored at position, which is the same string passed in as key.
        if (TextUtils.equals(mList.get(position), "购物经验")) {
            fragment = new MimeShaidanFragment();
            ((MimeShaidanFragment) fragment).setMediaWatcherHelper(mWatcherHelper);
        } else {
            fragment = new MimeZhmFragment();
        }
        return fragment;
    }


    public void onDestory() {
        // The list is the caller's own instance, stored without a copy, so clearing it here also
        // empties it for whoever passed it in.
        if (mList != null) {
            mList.clear();
        }
        if (mWatcherHelper != null) {
            mWatcherHelper.onDestory();
            mWatcherHelper = null;
        }
        mList = null;
    }

}
