package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.ui.main.contract.NoticeContact;
import com.jalvadex.app.mrjx.ui.main.factory.NoticeFactory;
import com.jalvadex.app.mrjx.ui.main.module.NoticeModel;
import com.jalvadex.app.mrjx.ui.main.presenter.NoticePresenter;
import com.jalvadex.app.mrjx.ui.main.vpadapter.NoticeVPAdapter;
import com.jalvadex.app.mrjx.ui.update.UpdateManager;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab of the main screen: notices, comments and the activity calendar
 * (NoticeVPAdapter pages 0, 1, 2), each tab with a red dot while it has unread items.
 */
public class NoticeFragment extends BaseToolbarFragment<NoticePresenter, NoticeModel> implements NoticeContact.View {

    /**
     * The NOTICE_REFRESH / NOTICE_SHOWUI value of each page, in page order.
     */
    private static final String[] PAGE_FLAGS = {"NOTICE_MESSAGE", "NOTICE_COMMENT", "NOTICE_PUSH"};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The last count, kept until the tabs exist (MFragManager hands it over before the view is
     * created).
     */
    private UnReadCount mUnReadCount;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_notice;
    }

    @Override
    protected void initView() {
        listTab(createTabTitles());
        initRx();
        showUnRead();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void processClick(int id) {
    }

    private List<String> createTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("通知");
        titles.add("评论");
        titles.add(NoticeFactory.CALENDAR);
        return titles;
    }

    private void listTab(List<String> titles) {
        if (vp.getAdapter() != null) return;
        vp.setAdapter(new NoticeVPAdapter(getChildFragmentManager(), titles));
        vp.setOffscreenPageLimit(titles.size());
        tabs.setupWithViewPager(vp);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < titles.size(); i++) {
            View v = NoticeFactory.createView(UIUtils.getContext(), i, titles.get(i));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vp.setCurrentItem((int) v.getTag(), false);
                }
            });
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setTag(titles.get(i));
            tab.setCustomView(v);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                NoticeFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                NoticeFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabs.setTabRippleColor(ColorStateList.valueOf(UIUtils.getColor(R.color.transparent)));
        vp.setCurrentItem(0);
    }

    private void initRx() {
        // MainActivity asks for a page, e.g. the calendar after the reminder dialog.
        mRxManager.on("NOTICE_SHOWUI", new RxCusmer<String>() {
            @Override
            public void cusmer(String flag) {
                int page = TextUtils.equals(flag, "NOTICE_CALENDAR") ? 2 : pageOf(flag);
                if (page >= 0 && vp != null) {
                    vp.setCurrentItem(page, false);
                }
            }
        });
    }

    private static int pageOf(String flag) {
        for (int i = 0; i < PAGE_FLAGS.length; i++) {
            if (TextUtils.equals(PAGE_FLAGS[i], flag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Called by MFragManager on a second tap of the message tab: the current page scrolls to the
     * top and refreshes, the others reload.
     */
    private void onRefresh() {
        if (vp != null && mRxManager != null) {
            mRxManager.post("NOTICE_REFRESH", PAGE_FLAGS[vp.getCurrentItem()]);
        }
    }

    @Override
    public void unReadCount(UnReadCount bean) {
        mUnReadCount = bean;
        showUnRead();
    }

    private void showUnRead() {
        if (tabs == null || tabs.getTabCount() < PAGE_FLAGS.length) return;
        UnReadCount count = mUnReadCount;
        NoticeFactory.showRed(tabs.getTabAt(0), count != null && count.message > 0);
        NoticeFactory.showRed(tabs.getTabAt(1), count != null && count.comment > 0);
        NoticeFactory.showRed(tabs.getTabAt(2), count != null && count.push > 0);
    }

    /**
     * A notice marked read changes the counts, so they are loaded again.
     */
    @Override
    public void setReadBy(BaseRespose response) {
        if (response != null && TextUtils.equals("0", response.code) && getActivity() instanceof AppCompatActivity) {
            UpdateManager.getInstance().loadUnReadNoticeImpl((AppCompatActivity) getActivity());
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar.statusBarView(toolbar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .keyboardEnable(false)
                    .init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(NoticeFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NoticeFragment.class.getSimpleName());
    }
}
