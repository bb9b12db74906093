/*
 * Supplies a pager with one page, a new WithDrawRecordFrg; getItem passes the position on to
 * createFragment, which does not use it.
 */
package com.jalvadex.app.mrjx.ui.withdraw.adapter.vp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.withdraw.frg.WithDrawRecordFrg;

public class WithDrawVPAdapter extends FragmentPagerAdapter {
    public static int TYPE = 0;

    public WithDrawVPAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public Fragment createFragment(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for the position is already
        // attached, so this page is not rebuilt on each swipe.
        return new WithDrawRecordFrg();
    }

    @Override
    public int getCount() {
        return 1;
    }

}
