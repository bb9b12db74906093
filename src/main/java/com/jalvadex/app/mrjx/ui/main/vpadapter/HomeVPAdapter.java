/*
 * Picks a page fragment for each HTab from the tab's type and, for menu and category tabs, from
 * the data they carry; fragments that need the tab get it through setHTab before they are
 * returned. replaceAll only swaps the list reference, and the pager learns the new count when
 * notifyDataSetChanged is called on the adapter. onDestory clears the held list and drops it,
 * leaving zero pages.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.main.frg.home.CategorysFragment;
import com.jalvadex.app.mrjx.ui.main.frg.home.JXFragment;
import com.jalvadex.app.mrjx.ui.main.frg.home.SKUFragment;
import com.jalvadex.app.mrjx.ui.main.frg.home.SKUZhmFragment;
import com.jalvadex.app.mrjx.ui.main.frg.home.TBCategorysFragment;
import com.jalvadex.app.mrjx.ui.main.frg.home.ZhmListFragment;

import java.util.List;

public class HomeVPAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference with no copy, so onDestory's clear() also empties the caller's list.
     */
    private List<HTab> mList;

    public HomeVPAdapter(FragmentManager fm, List<HTab> list) {
        super(fm);
        mList = list;
    }

    public void replaceAll(List<HTab> list) {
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
        Fragment fragment = null;
        // This switch is on an enum, so a null type throws NullPointerException.
        switch (tab.getType()) {
            case JX:
                fragment = new JXFragment();
                break;
            case ZHM:
                fragment = new ZhmListFragment();
                break;
            case TAG:
                fragment = new SKUFragment();
                ((SKUFragment) fragment).setHTab(tab);
                break;
            // TextUtils.equals accepts a null data type, which counts as not "sku": a menu with
            // "sku" gets SKUFragment, any other value or null gets SKUZhmFragment, and a tab with
            // no menu gets JXFragment.
            case MENU:
                if (tab.getMenu() != null) {
                    if (!TextUtils.equals(tab.getMenu().getDataType(), "sku")) {
                        fragment = new SKUZhmFragment();
                        ((SKUZhmFragment) fragment).setHTab(tab);
                    } else {
                        fragment = new SKUFragment();
                        ((SKUFragment) fragment).setHTab(tab);
                    }
                } else {
                    fragment = new JXFragment();
                }
                break;
            // A category whose sub list is null or empty gets SKUFragment; one with at least one
            // sub entry gets CategorysFragment instead.
            case CATE:
                ListCategorys categorys = tab.getCategorys();
                if (categorys != null) {
                    if (categorys.getSub() == null || categorys.getSub().size() <= 0) {
                        fragment = new SKUFragment();
                        ((SKUFragment) fragment).setHTab(tab);
                    } else {
                        fragment = new CategorysFragment();
                        ((CategorysFragment) fragment).setHTab(tab);
                    }
                }
                break;
            case TB:
                fragment = new TBCategorysFragment();
                break;
            default:
                fragment = new JXFragment();
        }
        return fragment;
    }

    public void onDestory(){
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * No page fragment states are saved, so pages are rebuilt through getItem after recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
