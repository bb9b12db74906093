/*
 * Shows two fixed tabs over a ViewPager whose pages come from SearchCateVPAdapter, fed by the
 * categories of an optional SearchItem. setContent must run before the view is built, because
 * initView reads mContent once, through initPager and listTab, to build the adapter and pick the
 * starting page. Tab headers are custom views from TitleFactory, and TitleFactory.changeTabStatus
 * restyles them as the selection moves.
 */
package com.jalvadex.app.mrjx.ui.search.frg.cate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.ui.guide.factory.TitleFactory;
import com.jalvadex.app.mrjx.ui.search.adapter.vp.SearchCateVPAdapter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SearchCateFrg extends BaseFragment {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Set by setContent and cleared in onDestroy; while null, the pager gets null categories and
     * opens on the first page.
     */
    private SearchItem mContent;

    public void setContent(SearchItem searchItem) {
        mContent = searchItem;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_result;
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
        List<String> titles = createTabTitles();
        listTab(titles);
    }

    /**
     * Tab order fixes the page indexes: index 0 is the first title and index 1 the second, which
     * listTab relies on when it chooses the start page.
     */
    private List<String> createTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("京东");
        titles.add("淘宝");
        return titles;
    }

    public void listTab(List<String> titles) {
        // Returning when an adapter already exists keeps a second call from adding another page
        // listener, another tab listener and another set of custom views to the same widgets.
        if (vp.getAdapter() != null) return;
        ListCategorys categorys = null;
        if (mContent != null) {
            categorys = mContent.categorys;
        }
        vp.setAdapter(new SearchCateVPAdapter(getChildFragmentManager(), titles, categorys));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        vp.setOffscreenPageLimit(1);
        tabs.setupWithViewPager(vp);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        // The loop reads getTabAt(index), so it depends on setupWithViewPager having created one
        // tab per title, which holds while the adapter's page count equals titles.size().
        for (int index = 0; index < titles.size(); index++) {
            String title = titles.get(index);
            final View itemView = TitleFactory.createView(UIUtils.getContext(), index, title);
            if (itemView != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast requires the custom view's tag to be a non-null Integer page
                        // index; false switches pages without the scroll animation.
                        int tag = (int) view.getTag();
                        vp.setCurrentItem(tag, false);
                    }
                });
                TabLayout.Tab tab = tabs.getTabAt(index);
                tab.setTag(titles.get(index));
                tab.setCustomView(itemView);
            }
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TitleFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TitleFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after every custom view is set, so the helper works on the final tab contents, with
        // the qb_px_0 and qb_px_60 dimensions as its sizes.
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.getDimenPixel(R.dimen.qb_px_0), UIUtils.getDimenPixel(R.dimen.qb_px_60));
        // Asks the container to measure again now that the tabs hold custom views.
        ll.requestLayout();
        // Example: a SearchItem whose isItems() returns true opens on page 1, the second title; a
        // null mContent or a false result opens on page 0.
        if (null != mContent && mContent.isItems()) {
            vp.setCurrentItem(1);
        } else {
            vp.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the SearchItem be collected once the fragment is destroyed.
        mContent = null;
    }
}
