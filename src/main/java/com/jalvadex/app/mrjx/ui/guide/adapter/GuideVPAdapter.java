/*
 * Supplies the guide pager's pages. The list's size sets the page count, and each position is
 * turned into a fragment, with index 2 getting a different fragment class. saveState returns null,
 * so the adapter hands the pager no saved state of its own.
 */
package com.jalvadex.app.mrjx.ui.guide.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.ui.guide.frg.GuideFragment;
import com.jalvadex.app.mrjx.ui.guide.frg.GuidePddFragment;

import java.util.List;

public class GuideVPAdapter extends FragmentPagerAdapter {

  private final List<String> mList;

  public GuideVPAdapter(FragmentManager fm, List<String> list) {
    super(fm);
    this.mList = list;
  }

  @Override
  public Fragment getItem(int position) {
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

  private static Fragment createFragment(String tabData, int position) {
    // tabData is not read, and only the position picks the class: position 2 gives
    // GuidePddFragment, while 0 or 3 give GuideFragment.
    if (position == 2) {
      return new GuidePddFragment(position);
    } else {
      return new GuideFragment(position);
    }
  }
}
