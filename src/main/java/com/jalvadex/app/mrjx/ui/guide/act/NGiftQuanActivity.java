/*
 * Shows a row of gift coupon tabs over a ViewPager, one page per coupon, and keeps the open page
 * in step with login state. Callers use one of the two public startAction methods. One packs a
 * coupon list with a start index, the other a single coupon, and both route here as single-top.
 * onIntent turns that Bundle into a list and a start position and hands both to listTab, which
 * builds the adapter, custom tab views and selection styling once. After a login success
 * broadcast, the open page is told to refresh and the bottom view is rebuilt.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.NewGiftQuan;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.guide.adapter.NewGiftQuanVPAdapter;
import com.jalvadex.app.mrjx.ui.guide.factory.NewGiftQuanFactory;
import com.jalvadex.app.mrjx.ui.guide.factory.TitleFactory;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.view.guide.NewGiftBottomView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/ui/guide/act/NGiftQuanActivity")
public class NGiftQuanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.v_bg1)
    View v_bg1;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.ll_container)
    View ll_container;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.v_bot)
    NewGiftBottomView v_bot;

    /**
     * Packs the list only when it has items, so a null or empty list reaches onIntent as absent
     * and the six default coupons are shown instead; the index is always stored and gets clamped
     * there.
     */
    public static void startAction(Activity activity, ArrayList<NewGiftQuan> datas, int current) {
        if (activity == null) return ;
        Bundle bundle = new Bundle();
        if (datas != null && datas.size() > 0) {
            bundle.putParcelableArrayList("NEWGIFT_QUANS", datas);
        }
        bundle.putInt("NEWGIFT_INDEX", current);

        startAction(activity, bundle);
    }

    /**
     * Opens the screen on the default coupon list with the tab whose value matches this coupon
     * selected; a null coupon leaves the first tab selected.
     */
    public static void startAction(Activity activity, NewGiftQuan quan) {
        if (activity == null) return ;

        Bundle bundle = new Bundle();
        if (quan != null) bundle.putParcelable("NEWGIFT_QUAN", quan);
        startAction(activity, bundle);
    }

    /**
     * Routing failures are printed and swallowed, so callers get no signal that the screen did not
     * open.
     */
    private static void startAction(Activity activity, Bundle bundle) {
        try {
            ARouter.getInstance()
                    .build("/ui/guide/act/NGiftQuanActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        initListener();
        initRx();
    }

    /**
     * Pushes the header content down and stretches the top background by the status bar height,
     * because initImmersionBar makes the status bar transparent and the layout draws beneath it.
     */
    private void initToolbar() {
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        LayoutParamsManger.frameParams(ll_container, 0, statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_4), 0, 0);
        LayoutParamsManger.layoutWH(v_bg1, ViewGroup.LayoutParams.MATCH_PARENT, statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_178));
    }

    private void initRx() {
        // Listens on the shared "LOGIN_STATUS" channel; any action other than "LOGIN_SUCCESS" is
        // ignored.
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String action) {
                if (TextUtils.equals("LOGIN_SUCCESS", action)) {
                    int current = currentIndex();
                    // Only pages 0 to 2 get a refresh event; the -1 that currentIndex returns when
                    // the pager is null also fails this check.
                    if (current >=0 && current <=2 ) {
                        mRxManager.post("NEWGIFT_ITEM_REFRESH", current);
                    }
                    if (v_bot != null) {
                        v_bot.init();
                    }
                }
            }
        });
    }

    private int currentIndex() {
        if (vp != null) {
            return vp.getCurrentItem();
        }
        return -1;
    }

    @Override
    public void onIntent(Bundle savedInstanceState) {
        int current;

        // The list is read without a type argument, so both branches below must fill it with
        // NewGiftQuan items only.
        List datas = savedInstanceState.getParcelableArrayList("NEWGIFT_QUANS");
        if (datas != null && datas.size() > 0) {
            current = savedInstanceState.getInt("NEWGIFT_INDEX");
            // Clamps the stored index into the list, e.g. 7 with three coupons becomes 2 and -1
            // becomes 0.
            if (current < 0 ) current = 0;

            if (current >= datas.size()) current = datas.size() -1;

            listTab(datas, current);
            return;
        }
        // Reaching here means the list was null or empty; an empty list from the Bundle is reused
        // and filled.
        if (datas == null) {
            datas = new ArrayList();
        }
        datas.add(new NewGiftQuan(500));
        datas.add(new NewGiftQuan(200));
        datas.add(new NewGiftQuan(100));
        datas.add(new NewGiftQuan(50));
        datas.add(new NewGiftQuan(20));
        datas.add(new NewGiftQuan(10));
        current = 0;

        // Picks the first default coupon with the same value as the passed one, e.g. a value of
        // 100 selects index 2; with no match or no coupon the first tab stays selected.
        NewGiftQuan current1 = savedInstanceState.getParcelable("NEWGIFT_QUAN");
        int idx = 0;
        if (current1!= null) {
            for (Iterator iterator = datas.iterator(); iterator.hasNext(); idx ++) {
                NewGiftQuan item = (NewGiftQuan) iterator.next();
                if (item.getValue() == current1.getValue()) {
                    current = idx;
                    break;
                }
            }
        }

        listTab(datas, current);
    }

    public void listTab(List<NewGiftQuan> datas, int current) {
        // Returns at once when an adapter is already set, so a second call keeps the existing
        // adapter, tabs and listeners instead of adding duplicates.
        if (vp.getAdapter() != null) return ;

        NewGiftQuanVPAdapter adapter = new NewGiftQuanVPAdapter(getSupportFragmentManager(), datas);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        vp.setOffscreenPageLimit(1);
        // Creates one tab per adapter page, so the loop below can fetch tab i for each coupon i.
        tabs.setupWithViewPager(vp);
        tabs.setTabMode(TabLayout.MODE_AUTO);

        for (int i = 0; i < datas.size(); i++) {
            View tabView = NewGiftQuanFactory.createView(this, i, datas.get(i));
            if (tabView != null) {
                // The position comes from the tag on the factory-built view; if the cast throws,
                // the first page is shown. Switching without animation skips sliding through the
                // pages in between.
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer position = 0;
                        try {
                            position = (Integer) v.getTag();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        vp.setCurrentItem(position, false);
                    }
                });

                if (tabs != null) {
                    tabs.getTabAt(i).setCustomView(tabView);
                    // Each tab keeps its coupon as its tag, alongside the custom view.
                    tabs.getTabAt(i).setTag(datas.get(i));
                }
            }
        }

        // Added after setupWithViewPager, so it misses the selection made during setup; selectPage
        // styles that tab directly.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab){
                NewGiftQuanFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                NewGiftQuanFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.getDimenPixel(R.dimen.qb_px_12), UIUtils.getDimenPixel(R.dimen.qb_px_12));

        // Runs last so tabs, listeners and indicator are all in place before the start page is
        // chosen.
        selectPage(current);
    }

    /**
     * Moves the pager, then marks the matching tab as selected by hand. This covers a start page
     * that is already current, whose tab was selected during setup before the selection listener
     * existed. Failures such as a position beyond the tab count are swallowed.
     */
    private void selectPage(Integer position) {
        if (position == null) return ;
        try {
            vp.setCurrentItem(position);
        } catch (Exception e){
        }

        try {
            if (tabs.getTabCount() > 0) {
                NewGiftQuanFactory.changeTabStatus(tabs.getTabAt(position), true);
            }
        } catch (Exception e){
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        v_bot.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onFinish();
                break;
            // Asks LoginManager to run the callback on login; on success the bottom view is
            // rebuilt, on failure nothing changes.
            case R.id.v_bot_bt:
                LoginManager.setLoginCallback(this, new IBindCallback() {
                    @Override
                    public void onSucess() {
                        v_bot.init();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
                break;
        }
    }

    /**
     * Back goes through onFinish, the same path as the back icon.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    /**
     * Uses the toolbar as the status bar placeholder with a transparent bar and light icons, which
     * is why initToolbar adds the status bar height to the offsets.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_newgift_quan;
    }

}
