/*
 * Turns each HTab's category into a page. The category whose name matches the fixed literal gets
 * JXFragment, and every other one gets a SearchJDCateFrg holding that category. Both are held as
 * LMFragment, their shared type here.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.ui.main.frg.home.JXFragment;
import com.jalvadex.app.mrjx.ui.search.frg.cate.SearchJDCateFrg;

import java.util.List;

public class JDCateVPAdapter extends FragmentStatePagerAdapter {

    private final List<HTab> mList;

    public JDCateVPAdapter(FragmentManager fm, List<HTab> list) {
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

    private static Fragment createFragment(HTab tab, int page) {
        LMFragment fragment = null;
        if (tab != null && tab.getCategorys() != null) {
            // TextUtils.equals handles a null name, which does not match and so takes the search
            // page.
            if (TextUtils.equals(tab.getCategorys().getName(), "京选")) {
                fragment = new JXFragment();
            } else {
                SearchJDCateFrg frg = new SearchJDCateFrg();
                frg.setContent(tab.getCategorys());
                fragment = frg;
            }
        }
        return fragment;
    }

    /**
     * No page fragment states are saved, so pages are rebuilt through getItem after recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
