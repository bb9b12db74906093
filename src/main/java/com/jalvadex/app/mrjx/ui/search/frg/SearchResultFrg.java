/*
 * Hosts search results as three platform tabs, Taobao, JD and PDD, in a NoEdgeViewPager linked to
 * a TabLayout with custom tab views. initView builds the pager once through listTab and passes it
 * the current search item. Later searches arriving in setContent are broadcast to the child pages
 * as a SEARCH_ITEM_UPDATE event instead of rebuilding the pager. The PDD child calls toggleBright
 * to dim the background behind its filter popups.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.content.res.ColorStateList;
import android.view.View;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.guide.factory.TitleFactory;
import com.jalvadex.app.mrjx.ui.main.factory.HTestTabFactory;
import com.jalvadex.app.mrjx.ui.search.adapter.vp.SearchResultVPAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchResultContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchResultModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchResultPresenter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.view.BGView;
import com.jalvadex.app.mrjx.view.vp.NoEdgeViewPager;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFrg extends BaseFragment<SearchResultPresenter, SearchResultModel> implements SearchResultContact.View {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    NoEdgeViewPager vp;
    @BindView(R.id.v_bg)
    BGView v_bg;
    private SearchItem mContent;
    public static final int JD = 2;
    public static final int PDD = 3;
    public static final int ALL = 0;
    public static final int TB = 1;

    /**
     * Before the pager exists, the content is only stored and listTab hands it to the page
     * adapter. Afterwards it is posted to the child pages, which reload from it.
     */
    public void setContent(SearchItem content) {
        mContent = content;
        if (null == mRxManager || null == vp.getAdapter()) return;
        mRxManager.post("SEARCH_ITEM_UPDATE", content);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_result;
    }

    @Override
    protected void initView() {
        initPager();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(int i) {

    }

    private void initPager() {
        listTab(createTabTitles());
    }

    @Override
    public void showErrorTip(String msg) {

    }

    private List<String> createTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("淘宝");
        titles.add("京东");
        titles.add("拼多多");
        return titles;
    }


    @Override
    public void list(BaseRespose<List<TBGoods>> respose) {

    }

    /**
     * Builds the pager, tabs and custom tab views once and ends by selecting the first tab. A
     * second call returns early because the pager already has an adapter.
     */
    public void listTab(List<String> titles) {
        if (vp.getAdapter() != null) return;
        SearchResultVPAdapter mPagerAdapter = new SearchResultVPAdapter(getChildFragmentManager(), titles, mContent);
        vp.setAdapter(mPagerAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setupWithViewPager(vp);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < titles.size(); i++) {
            View v = HTestTabFactory.createView(UIUtils.getContext(), i, titles.get(i));
            if (null != v) {
                // Clicking a tab view switches pages without animation, using the view's tag cast
                // to int, so that tag must be an Integer.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem((int) v.getTag(), false);
                    }
                });
                tabs.getTabAt(i).setTag(titles.get(i));
                tabs.getTabAt(i).setCustomView(v);
            }
        }
        // Each selection change restyles the custom views of the newly selected and unselected
        // tabs.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HTestTabFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HTestTabFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.getDimenPixel(R.dimen.qb_px_0), UIUtils.getDimenPixel(R.dimen.qb_px_24));
        tabs.setTabRippleColor(ColorStateList.valueOf(UIUtils.getColor(R.color.transparent)));
        tabs.requestLayout();
        if (null != mContent) {
            mContent.isItems();
        }
        selectPage(ALL);
    }

    /**
     * Accepts only 0 to 2, matching the three titles. Any exception while restyling the tab is
     * ignored, so the page switch still stands.
     */
    private void selectPage(int page) {
        if (page >= 0 && page < 3) {
            vp.setCurrentItem(page);
            try {
                if (tabs.getTabCount() > 0)
                    TitleFactory.changeTabStatus(tabs.getTabAt(page), true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns 0 before the pager is bound.
     */
    public int currentIndex() {
        return vp != null ? vp.getCurrentItem() : 0;
    }

    /**
     * Does nothing before the background view is bound.
     */
    public void toggleBright(boolean dark) {
        if (v_bg != null) {
            v_bg.toggleBright(dark);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContent = null;
    }
}
