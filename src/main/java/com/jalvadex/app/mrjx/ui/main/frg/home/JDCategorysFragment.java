/*
 * Builds the category strip: scrollable custom tabs over a ScrollViewPager, with one page per
 * category of the ListMenu, or a built-in default set when the menu has none. setListMenu keeps
 * the menu both in a field and in the fragment arguments. initView restores it from the arguments
 * when the field is empty, then createList and fillData build the pages. Each tab carries its HTab
 * as tag. notifyCateItem reads that tag when a CATE-type HOME_REFRESH event arrives and forwards
 * it as HOME_REFRESH_ITEM for the visible page.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.ui.main.factory.HCateFactory;
import com.jalvadex.app.mrjx.ui.main.vpadapter.JDCateVPAdapter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class JDCategorysFragment extends BaseToolbarFragment {

    @BindView(R.id.tabs_cate)
    TabLayout tabs_cate;
    @BindView(R.id.vp_cate)
    ScrollViewPager vp_cate;

    /**
     * Source of the category list; may be null, in which case the defaults are used.
     */
    private ListMenu mMenus;

    public void setListMenu(ListMenu mMenus) {
        this.mMenus = mMenus;
        // Storing the menu as a Parcelable argument lets it survive the system recreating the
        // fragment, when this field would be empty again.
        Bundle args = new Bundle();
        args.putParcelable("LIST_MENU", mMenus);
        setArguments(args);
    }

    @Override
    protected void initView() {
        // The field wins if set; the arguments only fill in when the field is null.
        if (mMenus == null && getArguments() != null) {
            mMenus = getArguments().getParcelable("LIST_MENU");
        }
        if (null != vp_cate) {
            // Scrolling is switched off on the pager before the pages are set up; the null check
            // covers an unbound view.
            vp_cate.setScrollAble(false);
        }
        initUI();
        initRx();
    }

    private void initRx() {
        mRxManager.on("HOME_REFRESH", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab HTab) {
                if (HTab == null) return;
                // No match against a particular tab is made, so every CATE-type refresh reaches
                // notifyCateItem.
                if (HTab.getType().id() != HomeTabEnum.CATE.id()) return;
                notifyCateItem();
            }
        });
    }

    private void notifyCateItem() {
        try {
            TabLayout.Tab tab = tabs_cate.getTabAt(vp_cate.getCurrentItem());
            // The tags set in fillData normally supply the HTab; the rebuild below only covers
            // tabs without one.
            HTab hTab = (HTab) tab.getTag();
            if (hTab == null) {
                // createList never returns null, but the index can still be out of range, which
                // the catch absorbs.
                hTab = createList().get(vp_cate.getCurrentItem());
            }
            if (hTab == null) return;
            mRxManager.post("HOME_REFRESH_ITEM", hTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化 UI 框架
     */
    private void initUI() {
        List<HTab> HTabs = createList();
        // A null or empty list leaves the pager without an adapter.
        if (null == HTabs || HTabs.isEmpty()) return;
        fillData(HTabs);
    }

    private void fillData(List<HTab> HTabs) {
        // The adapter is set first because setupWithViewPager reads its pages.
        vp_cate.setAdapter(new JDCateVPAdapter(getChildFragmentManager(), HTabs));
        vp_cate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs_cate));
        vp_cate.setOffscreenPageLimit(1);
        tabs_cate.setupWithViewPager(vp_cate);
        tabs_cate.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Drops the tabs that setupWithViewPager created from the adapter, so the custom views
        // replace them.
        tabs_cate.removeAllTabs();
        for (int i = 0; i < HTabs.size(); i++) {
            View tab = HCateFactory.createView(getActivity(), i, HTabs.get(i));
            if (tab != null) {
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page index comes back from the view's tag, so the factory's view
                        // must carry an Integer tag; false skips the page animation.
                        vp_cate.setCurrentItem((int) v.getTag(), false);
                    }
                });
                tabs_cate.addTab(tabs_cate.newTab().setCustomView(tab), i);
                // Tagging each tab with its HTab lets notifyCateItem find the page's data without
                // rebuilding the list.
                tabs_cate.getTabAt(i).setTag(HTabs.get(i));
            }
        }
        // Only the look of the custom tab changes on selection; paging itself follows the
        // ViewPager link.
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
        // Opens on the first category.
        vp_cate.setCurrentItem(0);
    }

    private List<HTab> createList() {
        List<HTab> HTabs = new ArrayList<>();
        List<ListCategorys> categorys = null;
        if (null != mMenus && null != mMenus.getCategorys()) {
            categorys = mMenus.getCategorys();
        }
        // A null menu, a null category list or an empty list all lead to the defaults, so the
        // result is never empty.
        if (null == categorys || categorys.isEmpty()) {
            categorys = defaultCategorys();
        }
        for (int i = 0; i < categorys.size(); i++) {
            // Every category becomes one CATE-type HTab in the same order, so the list index
            // matches the tab and page index when every tab view is created.
            HTabs.add(HTab.create(HomeTabEnum.CATE, null, null, categorys.get(i)));
        }
        return HTabs;
    }


    private List<ListCategorys> defaultCategorys() {
        List<ListCategorys> categorys = new ArrayList<>();
        // The first default is created from id and name only; each later one also passes an image
        // address.
        categorys.add(ListCategorys.create(0, "京选"));
        categorys.add(ListCategorys.create(1620, "日用", "http://img.shop.example/lottery/1623383307143.png"));
        categorys.add(ListCategorys.create(737, "家电", "http://img.shop.example/lottery/1623383476762.png"));
        categorys.add(ListCategorys.create(12218, "生鲜", "http://img.shop.example/lottery/1623383291796.png"));
        categorys.add(ListCategorys.create(652, "数码", "http://img.shop.example/lottery/1623383395499.png"));
        categorys.add(ListCategorys.create(1320, "零食", "http://img.shop.example/lottery/1623383267889.png"));
        categorys.add(ListCategorys.create(6196, "厨具", "http://img.shop.example/lottery/1624008180209.png"));
        categorys.add(ListCategorys.create(1315, "服饰", "http://img.shop.example/lottery/1612170731334.png"));
        categorys.add(ListCategorys.create(6994, "宠物", "http://img.shop.example/lottery/1624008245636.png"));
        categorys.add(ListCategorys.create(1316, "美妆", "http://img.shop.example/lottery/1624008294943.png"));
        categorys.add(ListCategorys.create(1319, "母婴", "http://img.shop.example/lottery/1623383645584.png"));
        return categorys;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_category;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(int vId) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
