/*
 * Builds a tabbed ViewPager from a list of categories. The adapter gets the data, SidyTabsFactory
 * supplies a custom view for each tab, and a selection listener restyles tabs as the selection
 * changes. listTab runs once per pager, then selects page 0 and styles its tab directly.
 */
package com.jalvadex.app.mrjx.ui.sidy.manager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.sidy.adapter.vp.SidyTabsVPAdapter;
import com.jalvadex.app.mrjx.ui.sidy.factory.SidyTabsFactory;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class SidyTabsManager {
    public void listTab(AppCompatActivity act, FragmentManager fm, ViewPager vp,
                        TabLayout tabLayout, List<ListCategorys> data) {
        // A pager that already has an adapter is left as it is, so repeated calls add no duplicate
        // listeners or views.
        if (vp.getAdapter() != null)
            return;

        vp.setAdapter(new SidyTabsVPAdapter(fm, data));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        //需要置位
        vp.setOffscreenPageLimit(1);
        // setupWithViewPager creates the tabs from the adapter, so custom views are attached after
        // it. The loop relies on getTabAt(i) existing for each data index.
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
        for (int i = 0; i < data.size(); i++) {
            View v = SidyTabsFactory.createView(act, i, data.get(i));
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer selectPosition;
                        try {
                            // The target page comes from the view's tag; a tag that is not an
                            // Integer falls back to page 0. The page is switched without smooth
                            // scrolling.
                            selectPosition = (Integer) v.getTag();
                        } catch (Exception e) {
                            e.printStackTrace();
                            selectPosition = 0;
                        }
                        vp.setCurrentItem(selectPosition, false);
                    }
                });
                if (tabLayout != null) {
                    tabLayout.getTabAt(i).setCustomView(v);
                    // The tab's tag holds the category item itself.
                    tabLayout.getTabAt(i).setTag(data.get(i));
                }
            }
        }
        // Restyles tabs through SidyTabsFactory whenever the selection changes; reselecting the
        // current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SidyTabsFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                SidyTabsFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayoutUtils.wrapTabIndicatorToTitle(tabLayout,
                UIUtils.getDimenPixel(R.dimen.qb_px_12),
                UIUtils.getDimenPixel(R.dimen.qb_px_12));

        // The pager is already at page 0 and the listener was added after setup, so selecting page
        // 0 fires no selection event. selectPage therefore styles tab 0 explicitly.
        selectPage(vp, tabLayout, 0);
    }


    /**
     * 激活页面
     *
     * @param vpGuide 页面容器
     * @param tlTitle 标题栏
     * @param selectPosition 初始化位置
     */
    private void selectPage(ViewPager vpGuide, TabLayout tlTitle, Integer selectPosition) {
        if (selectPosition == null)
            return;

        //选中当前位置的page
        try {
            // Failures while selecting or styling are ignored, and an empty tab list skips the
            // styling step.
            vpGuide.setCurrentItem(selectPosition);
        } catch (Exception e) {
        }

        //激活title的状态
        try {
            if (tlTitle.getTabCount() > 0)
                SidyTabsFactory.changeTabStatus(tlTitle.getTabAt(selectPosition), true);
        } catch (Exception e) {
        }
    }
}
