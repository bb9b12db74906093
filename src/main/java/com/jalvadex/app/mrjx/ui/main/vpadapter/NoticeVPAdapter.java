/*
 * Builds notice pages by index alone. The title list sets how many pages exist, and createFragment
 * ignores the title itself.
 */
package com.jalvadex.app.mrjx.ui.main.vpadapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.main.frg.notice.NCommentFragment;
import com.jalvadex.app.mrjx.ui.main.frg.notice.NMessageFragment;
import com.jalvadex.app.mrjx.ui.main.frg.notice.NPushFragmentGroup;

import java.util.List;

public class NoticeVPAdapter extends FragmentPagerAdapter {

    private final List<String> mList;

    public NoticeVPAdapter(FragmentManager fm, List<String> list) {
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

    private static Fragment createFragment(String title, int page) {
        Fragment fragment = null;
        // Position 0 is NMessageFragment, 1 is NCommentFragment, and every later index takes the
        // default; with five titles, pages 2, 3 and 4 are each a separate NPushFragmentGroup.
        switch (page) {
            case 0:
                fragment = new NMessageFragment();
                break;
            case 1:
                fragment = new NCommentFragment();
                break;
            default:
                fragment = new NPushFragmentGroup();
        }
        return fragment;
    }

    /**
     * Returns null, so the adapter reports no saved state of its own.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
