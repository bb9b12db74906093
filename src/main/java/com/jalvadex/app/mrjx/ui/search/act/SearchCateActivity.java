/*
 * Shows a screen with a toolbar and a ViewPager of three fixed-title pages, each tab drawn with a
 * custom view. startAction packs an int type and an optional ListCategorys into a bundle and
 * navigates here through ARouter. onIntent reads both back and builds the pager once via listTab,
 * using the type as the page to open first. A selection listener restyles the tab views. The back
 * and side buttons both end the screen, the side one after opening JTSearchActivity.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.guide.factory.TitleFactory;
import com.jalvadex.app.mrjx.ui.main.factory.HTestTabFactory;
import com.jalvadex.app.mrjx.ui.search.adapter.vp.SearchCateVPAdapter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/search/act/SearchCateActivity")
public class SearchCateActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.iv_side)
    View iv_side;


    private int mType;
    private ListCategorys mCategorys;

    @Override
    public int getLayoutId() {
        return R.layout.act_search_cate;
    }

    /**
     * type becomes the index of the page selected first, 0 to 2 for the three titles (see
     * selectItem for values outside that range). A null category is not stored, so onIntent reads
     * null and the pager adapter receives null.
     */
    public static void startAction(Activity context, int type, ListCategorys category) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_REQ_ADDRESS", type);
        if (category != null)
            bundle.putParcelable("INTENT_DELETE_ADDRESS", category);
        startActionImpl(context, bundle);
    }


    private static void startActionImpl(Activity context, Bundle bundle) {
        ARouter.getInstance().build("/ui/search/act/SearchCateActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initListener();
        // The side button is hidden until here; its click is handled in processClick.
        iv_side.setVisibility(View.VISIBLE);
        UmengConstant.page("GUIDE_DETAIL");
    }


    @Override
    public void onIntent(Bundle intent) {
        // A missing type defaults to 0, the first page.
        mType = intent.getInt("INTENT_REQ_ADDRESS", 0);
        mCategorys = intent.getParcelable("INTENT_DELETE_ADDRESS");
        listTab(createTabTitles());
    }


    private List<String> createTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("京东");
        tabTitles.add("拼多多");
        tabTitles.add("淘宝");
        return tabTitles;
    }


    public void listTab(List<String> tabTitles) {
        // The adapter is created only once. A later call returns here, so a type or category
        // delivered afterwards neither rebuilds the pages nor changes the selected one.
        if (vp.getAdapter() != null) return;
        vp.setAdapter(new SearchCateVPAdapter(getSupportFragmentManager(), tabTitles, mCategorys));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);
        tabs.setupWithViewPager(vp);

        tabs.setTabMode(TabLayout.MODE_AUTO);
        for (int i = 0; i < tabTitles.size(); i++) {
            // A null view leaves that tab with its default look. The click handler casts the
            // view's tag to int, so the factory must set an Integer tag holding the tab index;
            // false switches pages without the scroll animation.
            View view = HTestTabFactory.createView(this, i, tabTitles.get(i));
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem((int) v.getTag(), false);
                    }
                });
                // getTabAt(i) relies on setupWithViewPager having made one tab per adapter page,
                // so the adapter needs at least as many pages as there are titles.
                tabs.getTabAt(i).setCustomView(view);
                tabs.getTabAt(i).setTag(tabTitles.get(i));
            }
        }
        // Added before selectItem, so a page change caused by the initial selection restyles both
        // the new and the old tab.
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
        selectItem(mType);
    }


    /**
     * Each step has its own try, so a failure in one is printed and the other still runs. The
     * styling call is skipped when index is not below the tab count. It also covers index 0, where
     * the page does not change and no selection callback fires.
     */
    private void selectItem(int index) {
        try {
            vp.setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (tabs.getTabCount() > 0 && index < tabs.getTabCount()) {
                TitleFactory.changeTabStatus(tabs.getTabAt(index), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_side.setOnClickListener(this);
    }


    /**
     * Both buttons close this screen through onFinish. The side button first opens
     * JTSearchActivity, so that screen takes this one's place.
     */
    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.iv_side:
                JTSearchActivity.startAction(this);
                onFinish();
                break;
        }
    }


    /**
     * System back also goes through onFinish instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark text, with the toolbar passed as its status-bar view and
        // keyboard handling turned off.
        mImmersionBar.statusBarView(toolbar).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false).init();
    }
}
