/*
 * Shows a category browser: a toolbar with search entry points, a scrollable tab row over a pager
 * of category pages, and a floating purchase notice. initView asks the presenter for categories,
 * and the presenter's goodCategorys callback stores them in mTitles and builds the pager and tabs.
 * Tab selection posts the chosen RspClassification on the "ClassificationTYPE" event so pages can
 * react. A separate "WEB_SOCKET_TYPE" subscription shows or hides the purchase notice. mTitles is
 * shared by the adapter, the tab handlers and notifyFragment, and onDestroyView drops it together
 * with the listeners.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspWebSocket;
import com.jalvadex.app.mrjx.ui.classification.contract.ClassificationContract;
import com.jalvadex.app.mrjx.ui.classification.module.ClassificationModel;
import com.jalvadex.app.mrjx.ui.classification.presenter.ClassificationPresenter;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.tabs.TabsFactory;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.search.act.SearchResultActivity;
import com.jalvadex.app.mrjx.utils.AlphaManager;
import com.jalvadex.app.mrjx.utils.TabLayoutUtils;
import com.jalvadex.app.mrjx.views.RoundRelativeLayout;
import com.jalvadex.base.BaseMimeFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

import rx.functions.Action1;

public class ClassicalFragment extends BaseMimeFragment<ClassificationPresenter, ClassificationModel> implements ClassificationContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.tv_title_hint)
    TextView tv_title_hint;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.rl_title)
    RoundRelativeLayout rl_title;
    @Bind(R.id.rl_web)
    RelativeLayout rl_web;
    @Bind(R.id.iv_web)
    ImageView iv_web;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Categories from the presenter, in tab and page order. It is null until goodCategorys
     * receives a list and again after onDestroyView; while it is null the adapter reports zero
     * pages.
     */
    private List<RspClassification> mTitles;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_jt;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
    }

    @Override
    protected void processClick(int type) {

    }

    @Override
    protected void initListener() {
        // The search icon and the rounded title box both open the same search screen.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startAction(getActivity());
            }
        });

        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startAction(getActivity());
            }
        });
    }

    @Override
    protected void initView() {
        // Only requests data here; the pager and tabs are built later in initPagers, once
        // goodCategorys delivers the list.
        FontManager.setTextDefualtFont(tv_title_hint);
        FontManager.setTextDefualtFont(tv_buy);


        //分类列表
        mPresenter.goodCategorys();

        //web
        initWebSocket();
    }

    @Override
    public void initPresenter() {
        // Connects this fragment as the presenter's view, so presenter results such as
        // goodCategorys are delivered to the methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showErrorTip(String rsp) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Wires adapter, tabs and custom tab views from mTitles. setupWithViewPager creates one tab
     * per adapter page, and getCount equals mTitles.size(), so getTabAt(i) exists for every i in
     * the loop. An offscreen limit of 1 keeps one neighbouring page on each side alive.
     */
    private void initPagers() {
        viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        viewpager.setOffscreenPageLimit(1);
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (mTitles != null) {
            for (int i = 0; i < mTitles.size(); i++) {
                View view = TabsFactory.getClassicView(getActivity(), i, mTitles.get(i).getName());
                if (view != null) {
                    // The custom view's tag must be an Integer page index for the cast below to
                    // succeed.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This posts the category of the tab selected before the click,
                            // because the page has not changed yet. The selection listener below
                            // posts again for the new tab once the pager moves.
                            notifyFragment(tabs.getSelectedTabPosition());
                            viewpager.setCurrentItem((int) (v.getTag()));
                        }
                    });
                    tabs.getTabAt(i).setCustomView(view);
                }
            }
        }
        // Selecting a tab restyles it as active and re-posts its category; unselecting only
        // restyles. notifyFragment reads getSelectedTabPosition rather than the tab argument.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabsFactory.changeClassicStatus(tab, true);
                notifyFragment(tabs.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabsFactory.changeClassicStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Narrows the selection indicator around each tab's title, using two sizes converted from
        // dip to pixels.
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.dip2Px(12), UIUtils.dip2Px(10));
    }

    /**
     * Each "WEB_SOCKET_TYPE" event either shows the notice (non-null payload) or hides it and
     * removes its click handler (null payload).
     */
    private void initWebSocket(){
        mRxManager.on("WEB_SOCKET_TYPE", new Action1<RspWebSocket>() {
            @Override
            public void call(final RspWebSocket webSocket) {
                if (webSocket != null) {
                    AlphaManager.showAndHide(rl_web);
                    // Avatar and text are each updated only when present, so a missing field keeps
                    // whatever an earlier event displayed.
                    if (webSocket.getUser() != null && !TextUtils.isEmpty(webSocket.getUser().getAvatar())) {
                        ImageLoaderUtils.displayCircle(iv_web,webSocket.getUser().getAvatar());
                    }
                    if (webSocket.getSku() != null && !TextUtils.isEmpty(webSocket.getSku().getTitle())) {
                        // The span split at index 2 matches the two-character prefix. For a title
                        // "Tea", the string has length 5: [0,2) gets the 60%-alpha white and [2,5)
                        // plain white, both at 12dip.
                        String align = "买了"+webSocket.getSku().getTitle();
                        Spannable sp = new SpannableString(align);
                        sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.alpha_60_white)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 2, align.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 2, align.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_buy.setText(sp);
                    }
                    // The listener captures this event's payload, so each new event replaces the
                    // target that a click opens.
                    rl_web.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchResultActivity.startAction(getActivity(), webSocket);
                        }
                    });
                } else {
                    AlphaManager.hideAndShow(rl_web);
                    rl_web.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * Ignores a null list and any position outside [0, size). This covers -1, which
     * getSelectedTabPosition returns when no tab is selected.
     */
    private void notifyFragment(int position) {
        if (mTitles == null || position < 0 || position >= mTitles.size()) return;
        mRxManager.post("ClassificationTYPE", mTitles.get(position));
    }


    @Override
    public void goodCategorys(List<RspClassification> bodyBean) {
        if (bodyBean != null) {
            mTitles = bodyBean;
            initPagers();
        }
    }

    @Override
    public void goodList(BaseRespose<List<RspGoods>> specialData) {

    }

    @Override
    public void goodFullList(BaseRespose<List<RspGoods>> normalData, BaseRespose<List<RspGoods>> specialData) {

    }

    @Override
    public void goodSpecialList(BaseRespose<List<RspGoods>> specialData) {

    }

    /**
     * Page fragments can be destroyed and recreated by this adapter type, so getItem builds a new
     * one from FragmentFactory per request. The pager only asks for positions below getCount,
     * which guards the unchecked mTitles access.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (position >= 0 && position < mTitles.size()) {
                return FragmentFactory.createFragment(position, mTitles.get(position));
            }
            return null;
        }
    }

    /**
     * Runs after the base teardown. It clears click listeners, empties the tab row and nulls the
     * references. With mTitles null, notifyFragment becomes a no-op and getCount returns 0.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTitles != null) {
            for (int i = 0; i < mTitles.size(); i++) {
                View view = TabsFactory.getClassicView(getActivity(), i, mTitles.get(i).getName());
                if (view != null) {
                    view.setOnClickListener(null);
                }
            }
            mTitles = null;
        }

        if (tabs != null) {
            tabs.removeAllTabs();
            tabs = null;
        }

        if (rl_web != null) {
            rl_web.setOnClickListener(null);
            rl_web = null;
        }

        if (iv_search != null) {
            iv_search.setOnClickListener(null);
            iv_search = null;
        }

        if (rl_title != null) {
            rl_title.setOnClickListener(null);
            rl_title = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
