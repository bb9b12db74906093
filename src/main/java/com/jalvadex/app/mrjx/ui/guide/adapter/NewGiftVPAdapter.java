/*
 * Supplies the pages of the new-gift screen from a list of titles. The list sets only the page
 * count, while each page's fragment is picked from its position alone.
 */
package com.jalvadex.app.mrjx.ui.guide.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.guide.frg.NewGiftNewlyFragment;
import com.jalvadex.app.mrjx.ui.guide.frg.NewGiftPointFragment;
import com.jalvadex.app.mrjx.ui.guide.frg.NewGiftQuanFragment;

import java.util.List;

public class NewGiftVPAdapter extends FragmentPagerAdapter {

    private final List<String> mList;

    public NewGiftVPAdapter(FragmentManager fragmentManager, List<String> list) {
        super(fragmentManager);
        mList = list;
    }


    @Override
    public Fragment getItem(int position) {
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    private static Fragment createFragment(String title, int position) {
        // Position 2 gives NewGiftNewlyFragment and position 1 gives NewGiftPointFragment.
        // Position 0 and any index past 2 get NewGiftQuanFragment, so a title list longer than
        // three repeats that page.
        if (position == 2) {
            return new NewGiftNewlyFragment();
        } else if (position == 1) {
            return new NewGiftPointFragment();
        }else {
            return new NewGiftQuanFragment();
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
