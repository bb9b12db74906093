/*
 * Hosts seven fixed Taobao category tabs above a pager that has setScrollAble(false), so pages
 * change when a tab view is clicked. initUI builds the list, connects pager and TabLayout, then
 * replaces the generated tabs with custom views from HCateFactory. When a "HOME_REFRESH" message
 * of TB type arrives, notifyCateItem finds the tab for the current page and posts it again as
 * "HOME_REFRESH_ITEM". Page fragments subscribed to that message then decide whether the refresh
 * is theirs.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.ui.main.factory.HCateFactory;
import com.jalvadex.app.mrjx.ui.main.vpadapter.TBCateVPAdapter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class TBCategorysFragment extends BaseToolbarFragment {

    /**
     * Tabs are filled by hand in initUI with custom views, one per pager page.
     */
    @BindView(R.id.tabs_cate)
    TabLayout tabs_cate;//手动tab
    @BindView(R.id.vp_cate)
    ScrollViewPager vp_cate;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Runs before initUI so the pager's scrolling flag is set before an adapter is attached.
        if (vp_cate != null)
            vp_cate.setScrollAble(false);

        initUI();
        initRx();
    }

    private void initRx() {
        mRxManager.on("HOME_REFRESH", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab data) {
                if (data == null)
                    return;
                if (data.getType().id() == HomeTabEnum.TB.id()) {
                    notifyCateItem();
                }
            }
        });
    }

    /**
     * Any exception, such as a null tab at the current index, is caught and printed so a refresh
     * never crashes the screen.
     */
    private void notifyCateItem() {
        try {
            TabLayout.Tab tabAt = tabs_cate.getTabAt(vp_cate.getCurrentItem());
            Object tag = tabAt.getTag();
            // The tab's tag is preferred. Without it, the list is rebuilt and the entry at the
            // current page index is taken, so createList's order must match the pager's pages.
            HTab mHTab = tag == null ? createList().get(vp_cate.getCurrentItem()) : (HTab) tag;
            if (mHTab == null)
                return;
            mRxManager.post("HOME_REFRESH_ITEM", mHTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        List<HTab> data = createList();
        if (data == null)
            return;

        vp_cate.setAdapter(new TBCateVPAdapter(getChildFragmentManager(), data));
        // The page-change listener keeps the selected tab in step with the current pager page.
        vp_cate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs_cate));
        // Keeps one page on each side of the current one alive.
        vp_cate.setOffscreenPageLimit(1);

        tabs_cate.setupWithViewPager(vp_cate);

        tabs_cate.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates tabs from the adapter; they are removed so the loop can
        // insert custom tabs at the same indices.
        tabs_cate.removeAllTabs();

        for (int i = 0; i < data.size(); i += 1) {
            View view = HCateFactory.createView(getActivity(), i, data.get(i));
            if (view == null)
                continue;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs the view's tag to hold an Integer page index, which
                    // HCateFactory.createView is expected to set.
                    vp_cate.setCurrentItem((int) v.getTag(), false);
                }
            });
            tabs_cate.addTab(tabs_cate.newTab().setCustomView(view), i);
            tabs_cate.getTabAt(i).setCustomView(view);
        }

        // Selecting and unselecting a tab switch its custom view's look through HCateFactory;
        // reselecting does nothing.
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

        // Shrinks the indicator to the tab title, using the 12 and 6 unit dimensions as arguments.
        TabLayoutUtils.wrapTabIndicatorToTitle(
                tabs_cate,
                UIUtils.getDimenPixel(R.dimen.qb_px_12),
                UIUtils.getDimenPixel(R.dimen.qb_px_6)
        );
        vp_cate.setCurrentItem(0);
    }

    /**
     * The order of these seven tabs fixes their pager positions and the index fallback in
     * notifyCateItem. The first title comes from TaoBaoEnum.XG.title, and the others are fixed
     * strings.
     */
    private List<HTab> createList() {
        List<HTab> list = new ArrayList<>();
        list.add(HTab.createTB(
                TaoBaoEnum.XG.GUESS.value(),
                TaoBaoEnum.XG.title(TaoBaoEnum.XG.GUESS.value())));
        list.add(HTab.createTB(TaoBaoEnum.RX.ZongHe.value(), "热销"));
        list.add(HTab.createTB(TaoBaoEnum.HQ.ZongHe.value(), "好券"));
        list.add(HTab.createTB(TaoBaoEnum.TJ.TeMai.value(), "天天特卖"));
        list.add(HTab.createTB(TaoBaoEnum.TJ.HHJP.value(), "淘抢购"));
        list.add(HTab.createTB(TaoBaoEnum.TJ.JHS.value(), "聚划算"));
        list.add(HTab.createTB(TaoBaoEnum.TJ.MCManJian.value(), "猫超满减"));
        return list;
    }


    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void processClick(int viewId) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_category;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
