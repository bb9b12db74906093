/*
 * Hosts a scrollable tab bar over a pager that cannot be swiped, with one page for each of six
 * fixed tabs built from activity or channel enum values. Each tab uses a custom view from
 * HCateFactory, and that factory also restyles tabs as they are selected or unselected. When a
 * HOME_REFRESH event arrives for the PDD home tab, the fragment posts the current page's HTab as
 * HOME_REFRESH_ITEM so that page can reload. initView turns off swiping first, then builds the
 * tabs and pager, and only then subscribes.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.PDDEnum;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.ui.main.factory.HCateFactory;
import com.jalvadex.app.mrjx.ui.main.vpadapter.PDDCateVPAdapter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多
 */
public class PDDCategorysFragment extends BaseToolbarFragment {
    @BindView(R.id.tabs_cate)
    TabLayout tabs_cate;
    @BindView(R.id.vp_cate)
    ScrollViewPager vp_cate;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_category;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(int viewId) {

    }

    @Override
    protected void initView() {
        if (vp_cate != null)
            vp_cate.setScrollAble(false);
        initUI();
        initRx();
    }

    private void initRx() {
        // Events for any home tab other than PDD are ignored.
        mRxManager.on("HOME_REFRESH", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab htab) {
                if (htab == null) {
                    return;
                }
                if (htab.getType().id() != HomeTabEnum.PDD.id()) {
                    return;
                }
                notifyCateItem();
            }
        });
    }

    /**
     * Takes the HTab from the selected tab's tag. If no tag is set, it rebuilds the fixed list and
     * indexes it by the current page. Any failure, such as a missing tab, is only printed.
     */
    private void notifyCateItem() {
        try {
            TabLayout.Tab tab = tabs_cate.getTabAt(vp_cate.getCurrentItem());
            HTab htab = (HTab) tab.getTag();
            if (htab == null) {
                List<HTab> list = createList();
                htab = list.get(vp_cate.getCurrentItem());
            }
            if (htab == null) {
                return;
            }
            mRxManager.post("HOME_REFRESH_ITEM", htab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        List<HTab> hTabList = createList();
        if (hTabList == null) {
            return;
        }
        // The same list is used for pages and tabs, so tab i and page i describe one HTab.
        vp_cate.setAdapter(new PDDCateVPAdapter(getChildFragmentManager(), hTabList));
        vp_cate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs_cate));
        // One page on each side of the visible page is kept alive.
        vp_cate.setOffscreenPageLimit(1);
        tabs_cate.setupWithViewPager(vp_cate);
        tabs_cate.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates default tabs, and these are cleared so they can be replaced
        // by the custom views added below.
        tabs_cate.removeAllTabs();
        for (int i = 0; i < hTabList.size(); i++) {
            View view = HCateFactory.createView(getActivity(), i, hTabList.get(i));
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expects each custom view's tag to be an Integer page index, and switches
                        // to that page without animation.
                        vp_cate.setCurrentItem((Integer) v.getTag(), false);
                    }
                });
                tabs_cate.addTab(tabs_cate.newTab().setCustomView(view), i);
                tabs_cate.getTabAt(i).setCustomView(view);
            }
        }
        // 监听tab选中状态变更
        tabs_cate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HCateFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HCateFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs_cate, UIUtils.getDimenPixel(R.dimen.qb_px_12), UIUtils.getDimenPixel(R.dimen.qb_px_6));
        // Opening on the first page selects its tab, so the tab listener styles it.
        vp_cate.setCurrentItem(0);
    }


    /**
     * Six entries in a fixed order, each with exactly one of activity or channel set, so createPDD
     * never returns null here.
     */
    private List<HTab> createList() {
        List<HTab> hTabList = new ArrayList<>();
        hTabList.add(createPDD(PDDEnum.ACTIVITY.PPHB, null));
        hTabList.add(createPDD(null, PDDEnum.CHANNEL.Hot));
        hTabList.add(createPDD(PDDEnum.ACTIVITY.MS, null));
        hTabList.add(createPDD(null, PDDEnum.CHANNEL.Profit));
        hTabList.add(createPDD(null, PDDEnum.CHANNEL.Trend));
        hTabList.add(createPDD(PDDEnum.ACTIVITY.TZTJ, null));
        return hTabList;
    }

    /**
     * An activity is used before a channel and is tagged "activity"; a channel alone is tagged
     * "channel". If both are null, the result is null.
     */
    private HTab createPDD(PDDEnum.ACTIVITY activity, PDDEnum.CHANNEL channel) {
        if (activity != null) {
            return HTab.createPDD(activity.value(), PDDEnum.ACTIVITY.title(activity.value()), "activity");
        } else if (channel != null) {
            return HTab.createPDD(channel.value(), PDDEnum.CHANNEL.title(channel.value()), "channel");
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
