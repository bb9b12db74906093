/*
 * Shows a two-page ViewPager under a sliding tab strip and keeps the two in step. initView builds
 * the titles and passes them to listTab. listTab attaches the page adapter and the tab listeners
 * only once, then selects the first tab. Other members post a refresh event tagged with the
 * current page, restyle a tab title, and choose a page from a push message in the launching
 * intent. The lifecycle methods report page start and end to analytics, set up the status bar, and
 * drop the view references in onDestroy.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.NotifyPage;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.ui.main.frg.zhm.ZhmCateFragment;
import com.jalvadex.app.mrjx.ui.main.frg.zhm.ZtcImpFragment;
import com.jalvadex.app.mrjx.ui.main.vpadapter.ZHMVPAdapter;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ZHMFragment extends BaseToolbarFragment {

    /**
     * Assigned by ZHMFragment_ViewBinding from the frg_zhm layout. They are null again after
     * unbind, and onDestroy also sets vp and tabs to null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs_zhm)
    SlidingTabLayout tabs;
    @BindView(R.id.vp_zhm)
    ViewPager vp;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_zhm;
    }

    @Override
    protected void initView() {
        initToolbar();
        // listTab needs these titles before it can build the adapter and the tab strip.
        List<String> tabTitles = createTabTitles();
        listTab(tabTitles);
        initRx();
        initListener();
    }

    private void initRx() {
    }

    /**
     * Maps the visible page to an event tag: page 0 gives "ZHM_ZHM" and page 1 gives "ZHM_ZTC".
     * Any other index leaves type null, so nothing is posted on "ZHM_REFRESH".
     */
    private void onRefresh() {
        if (vp != null) {
            int current = vp.getCurrentItem();
            String type = null;
            if (current == 0) {
                type = "ZHM_ZHM";
            } else if (current == 1) {
                type = "ZHM_ZTC";
            }
            if (!TextUtils.isEmpty(type)) {
                mRxManager.post("ZHM_REFRESH", type);
            }
        }
    }

    private void initToolbar() {
    }

    private List<String> createTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("排行榜");
        return titles;
    }

    @Override
    public void initListener() {
    }

    public void listTab(List<String> titles) {
        // This guard makes listTab safe to call again. Without it, a second call would replace the
        // adapter and register another set of tab and page listeners.
        if (vp.getAdapter() != null) {
            return;
        }
        // 绑定对象
        vp.setAdapter(new ZHMVPAdapter(getChildFragmentManager(), titles) {
            @Override
            public Fragment createFragment(String category, int position) {
                // Position 0 gets ZhmCateFragment, and every other position, here only 1, gets
                // ZtcImpFragment.
                if (position == 0) {
                    return new ZhmCateFragment();
                }
                return new ZtcImpFragment();
            }
        });
        // Keeps one page on each side of the current one alive, so with two pages neither page is
        // torn down.
        vp.setOffscreenPageLimit(1);
        // setViewPager takes an array. A null or empty list leaves a zero-length array.
        String[] strings = new String[]{};
        if (titles != null && titles.size() > 0) {
            strings = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                strings[i] = titles.get(i);
            }
        }
        tabs.setViewPager(vp, strings);
        tabs.requestLayout();
        // A tab tap moves the pager to that page. Tapping the tab that is already selected does
        // nothing.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        selectItem(0);
    }

    /**
     * Rebuilds the title of the tab at position with spans covering the whole text. Selected tabs
     * get a bold FakeBoldSpan on a dark_gray background, and unselected tabs get normal weight
     * with save_desc text colour. titles must contain an entry at position, and a null title view
     * is skipped.
     */
    public void updateTabUI(List<String> titles, int position, boolean isSelected) {
        TextView childAt = tabs.getTitleView(position);
        if (childAt != null) {
            Spannable spannableString = new SpannableString(titles.get(position));
            if (isSelected) {
                // 粗体
                spannableString.setSpan(new FakeBoldSpan(FontType.BLOD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 变色
                spannableString.setSpan(new BackgroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 粗体
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 变色
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.save_desc)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            childAt.setText(spannableString);
        }
    }

    @Override
    public void processClick(int itemId) {
    }

    private void selectItem(int position) {
        // Any exception from setCurrentTab is printed rather than thrown, so initialisation
        // continues.
        try {
            tabs.setCurrentTab(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the JDJPushMSG stored under "JPUSH_MESSAGE" in the launching intent's extras and
     * writes null under that key in the bundle. A page value equal to NotifyPage.h5 or
     * NotifyPage.web selects page 1, and any other value selects page 0; both cases return true.
     * The method returns false when there is no activity, intent, extras or message, or when an
     * exception is caught.
     */
    private boolean interceptPosition() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return false;
        }
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        Bundle args = intent.getExtras();
        try {
            JDJPushMSG msg = args.getParcelable("JPUSH_MESSAGE");
            args.putParcelable("JPUSH_MESSAGE", null);
            if (msg == null || msg == null) {
                return false;
            }
            if (TextUtils.equals(msg.page, NotifyPage.h5.getValue()) || TextUtils.equals(msg.page, NotifyPage.web.getValue())) {
                vp.setCurrentItem(1);
                return true;
            } else {
                vp.setCurrentItem(0);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the class's simple name, so it matches the onPageEnd call in onPause.
        MobclickAgent.onPageStart(ZHMFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZHMFragment.class.getSimpleName());
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        if (mImmersionBar != null) {
            mImmersionBar.statusBarView(toolbar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .init();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the pager's child views and drops the view references before super.onDestroy,
        // then calls LoadingUtils.onDestory.
        if (vp != null) {
            vp.removeAllViews();
            vp = null;
        }
        if (tabs != null) {
            tabs = null;
        }
        LoadingUtils.onDestory();
        super.onDestroy();
    }
}
