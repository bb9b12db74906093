/*
 * Shows one home category as a row of scrollable custom tabs over a ViewPager. The first tab is a
 * "全部" entry built from the parent category, followed by one tab per non-null sub-category. The
 * HTab passed to setHTab must be in place before initView, which builds the list with createList
 * and wires the pager and tabs in fillData. Afterwards the fragment listens for HOME_REFRESH
 * events. When an event targets this fragment's own category tab, it forwards the visible sub-tab
 * as HOME_REFRESH_ITEM.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.main.factory.HCateFactory;
import com.jalvadex.app.mrjx.ui.main.vpadapter.CateVPAdapter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CategorysFragment extends BaseToolbarFragment {

    /**
     * Filled by CategorysFragment_ViewBinding; null until binding runs and again after unbind.
     */
    @BindView(R.id.tabs_cate)
    TabLayout tabs_cate;
    @BindView(R.id.vp_cate)
    ViewPager vp_cate;

    /**
     * Parent category tab whose sub-categories become the pager pages; it lives only in this
     * field, so it must be set before the view is created.
     */
    private HTab mHTab;

    public void setHTab(HTab HTab) {
        this.mHTab = HTab;
    }

    @Override
    protected void initView() {
        initUI();
        initRx();
    }

    private void initRx() {
        // Registered on mRxManager from the base fragment; each HOME_REFRESH event passes the
        // checks below before anything is forwarded.
        mRxManager.on("HOME_REFRESH", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab HTab) {
                if (HTab == null) return;
                // Events for other home tabs are dropped; whether they match is left to
                // HTab.isSame against the parent tab held here.
                if (!HTab.isSame(mHTab)) return;
                if (HTab.getType().id() == HomeTabEnum.CATE.id()) {
                    notifyCateItem();
                }
            }
        });
    }

    private void notifyCateItem() {
        try {
            // The tab at the pager's current position is used, so tab positions are taken to match
            // page positions one to one.
            TabLayout.Tab tab = tabs_cate.getTabAt(vp_cate.getCurrentItem());
            HTab hTab = (HTab) tab.getTag();
            // When the tab carries no HTab tag, the list is rebuilt from mHTab and indexed by the
            // same position; for example, position 0 yields the "全部" entry.
            if (hTab == null) {
                hTab = createList(mHTab).get(vp_cate.getCurrentItem());
            }
            if (hTab == null) return;
            mRxManager.post("HOME_REFRESH_ITEM", hTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * 初始化 UI 框架
     */
    private void initUI() {
        List<HTab> HTabs = createList(mHTab);
        // Without a parent tab or its categorys, no adapter is set and the pager stays empty.
        if (HTabs == null) return;
        fillData(HTabs);
    }

    private void fillData(List<HTab> HTabs) {
        vp_cate.setAdapter(new CateVPAdapter(getChildFragmentManager(), HTabs));
        vp_cate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs_cate));
        vp_cate.setOffscreenPageLimit(1);
        // setupWithViewPager fills the TabLayout from the adapter, which is why those tabs are
        // removed right after and replaced with custom views.
        tabs_cate.setupWithViewPager(vp_cate);
        tabs_cate.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs_cate.removeAllTabs();
        for (int i = 0; i < HTabs.size(); i++) {
            // The factory gets the index and the HTab for each page; a null view means no tab is
            // added for that page.
            View tab = HCateFactory.createView(getActivity(), i, HTabs.get(i));
            if (tab != null) {
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click reads the page index back from the view's tag, so the
                        // factory's view must carry an Integer tag; false switches pages without
                        // the scroll animation.
                        vp_cate.setCurrentItem((int) view.getTag(), false);
                    }
                });
                // Inserted at index i so the custom tabs keep the list order.
                tabs_cate.addTab(tabs_cate.newTab().setCustomView(tab), i);
                tabs_cate.getTabAt(i).setCustomView(tab);
            }
        }
        // Selection changes only toggle the look of the selected and unselected custom views
        // through HCateFactory.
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
        // The two indicator sizes come from dimension resources converted to pixels.
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs_cate, UIUtils.getDimenPixel(R.dimen.qb_px_12), UIUtils.getDimenPixel(R.dimen.qb_px_6));
        // Opens on the first page, the "全部" entry.
        vp_cate.setCurrentItem(0);
    }

    /**
     * 初始化 HTabs
     */
    private List<HTab> createList(HTab HTab) {
        // Returns null, not an empty list, when there is no parent or no category tree; initUI
        // checks for this.
        if (HTab == null) return null;
        if (HTab.getCategorys() == null) return null;
        List<HTab> HTabs = new ArrayList<>();
        ListCategorys parent = HTab.getCategorys();
        // The "全部" entry copies the parent's id, grade and image, so its page is built for the
        // parent category itself; only the name differs.
        ListCategorys all = new ListCategorys();
        all.setId(parent.getId());
        all.setGrade(parent.getGrade());
        all.setImage(parent.getImage());
        all.setName("全部");
        HTab p = new HTab();
        p.setType(HomeTabEnum.CATE);
        p.setCategorys(all);
        HTabs.add(p);
        // With no sub-categories the list holds just the "全部" entry, giving a single tab.
        if (parent.getSub() == null) return HTabs;
        if (parent.getSub().size() <= 0) return HTabs;
        for (ListCategorys cate : parent.getSub()) {
            // Null sub-categories are skipped, so the list can be shorter than the parent's sub
            // list plus one.
            if (cate == null) continue;
            HTab hTab = new HTab();
            hTab.setType(HomeTabEnum.CATE);
            hTab.setCategorys(cate);
            HTabs.add(hTab);
        }
        return HTabs;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_category;
    }

    @Override
    protected void processClick(int vId) {

    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}
