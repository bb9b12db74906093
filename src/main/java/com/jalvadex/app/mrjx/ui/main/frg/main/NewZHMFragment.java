/*
 * Shows a two-page screen: a sliding tab strip over a ViewPager whose nested pages come from
 * ZHMVPAdapter, under a toolbar area sized around the status bar. initView runs the setup in
 * order: first the toolbar geometry, then the pager and tabs from the fixed title list, then the
 * Rx and listener hooks. Tab taps move the pager and page changes log an analytics page. Banners
 * and refresh requests go out as events on the shared mRxManager bus. Positions 0 and 1 carry
 * meaning in several methods, so the title order decides what each tab holds.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.enums.BannerType;
import com.jalvadex.app.mrjx.bean.enums.NotifyPage;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.main.frg.zhm.ZhmImpFragment;
import com.jalvadex.app.mrjx.ui.main.vpadapter.ZHMVPAdapter;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NewZHMFragment extends BaseToolbarFragment {

    /**
     * NewZHMFragment_ViewBinding fills these fields from the inflated layout; they are null before
     * binding, and onDestroy clears vp and tabs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_top_bg)
    View v_top_bg;
    @BindView(R.id.iv_title)
    ImageView iv_title;

    @BindView(R.id.root)
    ViewGroup root;

    @BindView(R.id.tabs)
    SlidingTabLayout tabs;

    @BindView(R.id.vp)
    ViewPager vp;



    @Override
    protected int getLayoutResource() {
        return R.layout.frg_new_zhm;
    }



    public static void zhmTagStatic(Banner banner){
        ZhmImpFragment.zhmTagStatic(banner);
    }

    /**
     * The banner is always passed to ZhmImpFragment first. Only a ZHMname or ZHMid banner is then
     * also posted as ZHM_BANNER, and nothing is posted while mRxManager or the banner is null.
     */
    public void zhmTag(Banner banner ){

        ZhmImpFragment.zhmTagStatic(banner);

        if(mRxManager==null || banner==null || (banner.dataType!=BannerType.ZHMname.value() && banner.dataType != BannerType.ZHMid.value()) ){
            return  ;
        }

        mRxManager.post("ZHM_BANNER",banner);
    }

    @Override
    protected void initView() {
        initToolbar();
        listTab(createTabTitles());
        initRx();
        initListener();
    }

    @Override
    public void initListener() {
    }

    /**
     * Maps the visible page to a refresh target: page 0 sends ZHM_ZHM and page 1 sends ZHM_ZTC.
     * Any other position leaves event null, so nothing is posted.
     */
    private void onRefresh() {
        if (vp != null) {
            String event= null;
            int currentItem = vp.getCurrentItem();
            if (currentItem == 0) {
                event = "ZHM_ZHM";
            } else if (currentItem == 1) {
                event = "ZHM_ZTC";
            }
            if(!TextUtils.isEmpty(event))
                mRxManager.post("ZHM_REFRESH", event);
        }
    }


    private void initRx() {

    }


    private void initToolbar() {
        int status_bar = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        // Example: if the status bar is 72 px and qb_px_89 resolves to 200 px, the top background
        // becomes 272 px tall, and the title's top margin is 72 px plus qb_px_20.
        int top_bg_height = status_bar + UIUtils.getDimenPixel(R.dimen.qb_px_89);
        LayoutParamsManger.layoutWH(v_top_bg, ViewGroup.LayoutParams.MATCH_PARENT, top_bg_height);
        LayoutParamsManger.frameParams(iv_title, 0, status_bar + UIUtils.getDimenPixel(R.dimen.qb_px_20), 0, 0);
        // When root is missing, the relayout and making the title visible are both skipped,
        // although the sizes above were already applied.
        if(root==null){
            return;
        }
        root.requestLayout();
        ViewUtils.visibleStatus(iv_title, View.VISIBLE);
    }

    @Override
    public void processClick(int viewId) {

    }

    /**
     * Order matters: index 0 and index 1 are the positions that onRefresh and interceptPosition
     * test.
     */
    private List<String> createTabTitles() {
        List<String> mTitles = new ArrayList<>();
        mTitles.add("推荐");
        mTitles.add("比货直通车");
        return mTitles;
    }

    public void listTab(List<String> types) {

        // An attached adapter means setup already ran, so a second call leaves pages, tabs and
        // listeners as they are and avoids adding another page listener.
        if(vp.getAdapter()!=null) {
            return;
        }

        vp.setAdapter(new ZHMVPAdapter(getChildFragmentManager(), types));

        // With two pages, a limit of one keeps both page fragments alive when switching tabs.
        vp.setOffscreenPageLimit(1);
        String[] arrays;
        if (types != null && types.size() > 0) {
            arrays = new String[types.size()];
            for (int i = 0; i < types.size(); i++) {
                arrays[i] = types.get(i);
            }
        } else {
            arrays = new String[0];
        }
        tabs.setViewPager(vp, arrays);
        tabs.requestLayout();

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
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageSelected(int position) {
                // The same page name is logged whichever position is selected.
                UmengConstant.page("ZTC_ZHM");
            }
        });

        selectItem(0);
    }

    private void selectItem(int position) {
        try {
            vp.setCurrentItem(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Selects the tab for a push message carried by the activity's intent and consumes it.
    private boolean interceptPosition() {
        if(getActivity()==null){
            return false;
        }

        Intent data = getActivity().getIntent();
        Bundle bundle = null;
        if (data == null || data.getExtras() == null) {
            return false;
        }
        bundle = data.getExtras();
        try {
            JDJPushMSG msg = bundle.getParcelable("JPUSH_MESSAGE");

            bundle.putParcelable("JPUSH_MESSAGE",null);
            if (msg != null&& msg!=null ) {
                // h5 and web notifications open page 1, and any other page value opens page 0.
                // True is returned only when a message was found.
                if (TextUtils.equals(msg.page, NotifyPage.h5.getValue())||
                        TextUtils.equals(msg.page, NotifyPage.web.getValue())) {
                    vp.setCurrentItem(1);
                }else{
                    vp.setCurrentItem(0);
                }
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
        // Start and end calls are paired in onResume and onPause under the same class name so the
        // analytics service can time each visit.
        MobclickAgent.onPageStart(NewZHMFragment.class.getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NewZHMFragment.class.getSimpleName());
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // The toolbar acts as the status-bar spacer, the bar stays transparent with light
            // icons, and keyboard resizing is left off.
            mImmersionBar
                    .statusBarView(toolbar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .keyboardEnable(false).init();
        }
    }


    @Override
    public void onDestroy() {
        // Pager children are removed and both view fields nulled before super runs. onRefresh
        // checks vp for null, so it does nothing after this point.
        if(vp!=null){
            vp.removeAllViews();
            vp =null;
        }

        if(tabs!=null){
            tabs = null;
        }
        LoadingUtils.onDestory();
        super.onDestroy();
    }
}
