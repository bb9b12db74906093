/*
 * Backs a search result pager with a fixed four pages. Each page index is compared with the values
 * of SearchPlateForm's TB, JD and PDD constants to pick SearchTBFrg, SearchJDFrg or SearchPDDFrg.
 * Any other index gets SearchAllFrg. Every page receives the same SearchItem that was passed to
 * the constructor.
 */
package com.jalvadex.app.mrjx.ui.search.adapter.vp;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvadex.app.mrjx.bean.enums.SearchPlateForm;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.ui.search.frg.jt.SearchAllFrg;
import com.jalvadex.app.mrjx.ui.search.frg.jt.SearchJDFrg;
import com.jalvadex.app.mrjx.ui.search.frg.jt.SearchPDDFrg;
import com.jalvadex.app.mrjx.ui.search.frg.jt.SearchTBFrg;

import java.util.List;

public class SearchResultVPAdapter extends FragmentPagerAdapter {
    private final SearchItem mSearchItem;

    public SearchResultVPAdapter(@NonNull FragmentManager fm, List<String> list, SearchItem searchItem) {
        super(fm);
        mSearchItem = searchItem;
    }

    /**
     * Looks up the label for a page index in SearchPlateForm.
     */
    private String title(int position) {
        return SearchPlateForm.title(position);
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(title(position), position);
    }

    private Fragment createFragment(String title, int position) {
        // The checks run in order TB, JD, PDD, so the first constant whose value equals the
        // position decides the page.
        if (position == SearchPlateForm.TB.value())
            return new SearchTBFrg(mSearchItem);
        else if (position == SearchPlateForm.JD.value()) {
            return new SearchJDFrg(mSearchItem);
        } else if (position == SearchPlateForm.PDD.value()) {
            return new SearchPDDFrg(mSearchItem);
        } else {
            return new SearchAllFrg(mSearchItem);
        }
    }

    @Override
    public int getCount() {
        // The count is fixed at four. Whichever of positions 0 to 3 matches none of the three
        // platform values shows SearchAllFrg.
        return 4;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
