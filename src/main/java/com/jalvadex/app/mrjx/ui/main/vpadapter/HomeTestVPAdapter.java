/*
 * Maps each ListMenu to a page fragment chosen by the menu's data type, and lets the caller swap
 * the whole list. replaceAll stores the new list and notifies the pager; because getItemPosition
 * always answers POSITION_NONE, every current page is dropped and rebuilt through getItem.
 * onDestory empties and releases the list, leaving zero pages.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.ui.main.frg.home.JDCategorysFragment;
import com.jalvadex.app.mrjx.ui.main.frg.home.PDDCategorysFragment;
import com.jalvadex.app.mrjx.ui.main.frg.home.TBCategorysFragment;
import com.jalvadex.app.mrjx.ui.main.frg.main.JTRecomFragment;

import java.util.List;

public class HomeTestVPAdapter extends FragmentStatePagerAdapter {

    /**
     * This is the list object the caller passed in, not a copy, so getList returns it and
     * onDestory's clear() empties it for the caller too.
     */
    private List<ListMenu> mList;

    public HomeTestVPAdapter(FragmentManager fm, List<ListMenu> list) {
        super(fm);
        mList = list;
    }

    public void replaceAll(List<ListMenu> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return createFragment(mList.get(i), i);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    public List<ListMenu> getList() {
        return mList;
    }

    private static Fragment createFragment(ListMenu menu, int page) {
        Fragment fragment = null;
        // A null data type is switched as an empty string and falls to the default; for example
        // "skuPDD" gives PDDCategorysFragment, while null or "sku" gives JDCategorysFragment.
        switch (menu.getDataType() == null ? "" : menu.getDataType()) {
            case "recommend":
                fragment = new JTRecomFragment();
                break;
            case "skuTB":
                fragment = new TBCategorysFragment();
                break;
            case "skuPDD":
                fragment = new PDDCategorysFragment();
                break;
            // Only this branch receives the menu; the other three fragments are built with no link
            // to their entry.
            default:
                fragment = new JDCategorysFragment();
                if (fragment instanceof JDCategorysFragment)
                    ((JDCategorysFragment) fragment).setListMenu(menu);
        }
        return fragment;
    }

    public void onDestory(){
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
