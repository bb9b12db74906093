/*
 * Loads the category list for one source code, then builds scrollable tabs over a ViewPager with
 * one page per category. setContent must run before the view is created, because initView requests
 * the categories with mType. The presenter answers through cates, which builds the adapter, the
 * custom tab views and the selection styling, then opens the page of the category passed to
 * setContent. initImmersionBar calls into SearchCateActivity by reflection.
 */
package com.jalvadex.app.mrjx.ui.search.frg.cate;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.search.act.SearchCateActivity;
import com.jalvadex.app.mrjx.ui.search.adapter.vp.SearchPlateCateVPAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchCateContact;
import com.jalvadex.app.mrjx.ui.search.factory.SearchCateFactory;
import com.jalvadex.app.mrjx.ui.search.module.SearchCateModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchCatePresenter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 搜索板块
 */
public class SearchPlateCateFrg
        extends BaseFragment<SearchCatePresenter, SearchCateModel>
        implements SearchCateContact.View {
    @BindView(R.id.tabs_cate)
    TabLayout tabs;
    @BindView(R.id.vp_cate)
    ViewPager vp;
    /**
     * The source code from setContent, sent to the presenter and to SearchPlateCateVPAdapter.
     */
    private int mType;
    /**
     * The category to preselect, matched by id against the loaded list; null leaves the first tab
     * selected.
     */
    private ListCategorys mCategorys;

    public void setContent(int sourceCode, ListCategorys categorys) {
        mType = sourceCode;
        mCategorys = categorys;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_cate;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void processClick(int mIndex) {
    }

    @Override
    protected void initView() {
        initPager();
    }

    private void initPager() {
        mPresenter.cate(mType);
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void cates(List<ListCategorys> categorys) {
        // An existing adapter means the tabs are already built, so any later cates callback is
        // ignored.
        if (vp.getAdapter() != null) return;
        vp.setAdapter(new SearchPlateCateVPAdapter(getChildFragmentManager(), mType, categorys));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        vp.setOffscreenPageLimit(1);
        // The true argument makes the TabLayout rebuild its tabs when the adapter's data changes.
        tabs.setupWithViewPager(vp, true);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        int selectIndex = 0;
        for (int index = 0; index < categorys.size(); index++) {
            final View itemView = SearchCateFactory.createView(getActivity(), index, categorys.get(index));
            if (itemView != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast requires the custom view's tag to be a non-null Integer page
                        // index; this page switch is animated.
                        int tag = (int) view.getTag();
                        vp.setCurrentItem(tag);
                    }
                });
                tabs.getTabAt(index).setCustomView(itemView);
                // Each tab carries its ListCategorys as its tag.
                tabs.getTabAt(index).setTag(categorys.get(index));
            }
            // Picks the tab whose id equals that of mCategorys. For example, loaded ids 3, 7 and 9
            // with mCategorys id 7 give selectIndex 1; if ids repeat, the last match wins.
            if (mCategorys != null && mCategorys.getId() == categorys.get(index).getId()) {
                selectIndex = index;
            }
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SearchCateFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                SearchCateFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.getDimenPixel(R.dimen.qb_px_12), UIUtils.getDimenPixel(R.dimen.qb_px_8));
        vp.setCurrentItem(selectIndex);
        try {
            // Tab 0 was already selected before the tab listener was added, so it was never styled
            // through onTabSelected; styling selectIndex directly covers that case. An empty list
            // skips this step.
            if (tabs.getTabCount() > 0) {
                SearchCateFactory.changeTabStatus(tabs.getTabAt(selectIndex), true);
            }
        } catch (Exception e) {
        }
    }

    private void initImmersionBar() {
        FragmentActivity activity = getActivity();
        // Does nothing unless the host activity is a SearchCateActivity; any failure is only
        // printed.
        if (activity != null && activity instanceof SearchCateActivity) {
            try {
                // getDeclaredMethod finds a method of any visibility declared on
                // SearchCateActivity itself, and setAccessible allows a non-public one to be
                // invoked.
                Method method = SearchCateActivity.class.getDeclaredMethod("initImmersionBar");
                method.setAccessible(true);
                method.invoke(activity);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
