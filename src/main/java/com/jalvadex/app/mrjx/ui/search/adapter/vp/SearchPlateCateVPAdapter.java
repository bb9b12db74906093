/*
 * Builds one category page per ListCategorys in the list, with a single fragment class for every
 * page. The type given to the constructor picks that class: 2 gives SearchTBCateFrg, 1 gives
 * SearchPDDCateFrg, and any other value gives SearchJDCateFrg. Each page is handed only its own
 * category object.
 */
package com.jalvadex.app.mrjx.ui.search.adapter.vp;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.search.frg.cate.SearchJDCateFrg;
import com.jalvadex.app.mrjx.ui.search.frg.cate.SearchPDDCateFrg;
import com.jalvadex.app.mrjx.ui.search.frg.cate.SearchTBCateFrg;
import com.jalvadex.app.mrjx.ui.search.module.SearchCateItemModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchCateItemPresenter;
import com.jalvadex.base.BaseStatutsFragment;

import java.util.List;

public class SearchPlateCateVPAdapter extends FragmentStatePagerAdapter {
    private final List<ListCategorys> mList;
    private final int mType;

    public SearchPlateCateVPAdapter(@NonNull FragmentManager fm, int type, List<ListCategorys> mList) {
        super(fm);
        this.mList = mList;
        mType = type;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * For example, with type 1 and three categories, positions 0 to 2 each get a new
     * SearchPDDCateFrg holding the category at that index. The shared base-type variable lets all
     * branches use one return, and the casts call setContent on the concrete class.
     */
    private Fragment createFragment(ListCategorys categorys, int position) {
        BaseStatutsFragment<SearchCateItemPresenter, SearchCateItemModel> frg;
        // 2: TB, 1: PDD, otherwise JD
        if (mType == 2) {
            frg = new SearchTBCateFrg();
            ((SearchTBCateFrg) frg).setContent(categorys);
        } else if (mType == 1) {
            frg = new SearchPDDCateFrg();
            ((SearchPDDCateFrg) frg).setContent(categorys);
        } else {
            frg = new SearchJDCateFrg();
            ((SearchJDCateFrg) frg).setContent(categorys);
        }
        return frg;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
