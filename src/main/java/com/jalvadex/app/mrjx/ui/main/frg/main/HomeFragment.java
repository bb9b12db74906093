/*
 * Drives the home screen: a collapsing app bar with a search header, a category block, an activity
 * banner and a pager whose tabs come from a server menu list, all inside a pull-to-refresh layout.
 * initUI starts the presenter requests. The results come back through the contract callbacks
 * commonConfig and menuUI, which build the tabs and end the refresh, and initAppLayout restyles
 * the toolbar and status bar from a percent value. Pull-to-refresh reloads config, flow, menu and
 * banner, and posts a HOME_REFRESH event describing the currently selected tab. A home guide,
 * gated by a persisted MMKV flag, is measured and shown only after the menu has loaded, pending
 * dialogs are gone and the fragment is resumed.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.refresh.SmartSwipeDefaultHeader;
import com.jalvadex.app.mrjx.ui.guide.act.GuideActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.main.contract.HomeContract;
import com.jalvadex.app.mrjx.ui.main.factory.HomeTabFactory;
import com.jalvadex.app.mrjx.ui.main.module.HomeModel;
import com.jalvadex.app.mrjx.ui.main.presenter.HomePresenter;
import com.jalvadex.app.mrjx.ui.main.vpadapter.HomeTestVPAdapter;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.view.HTSearchView;
import com.jalvadex.app.mrjx.view.LJView;
import com.jalvadex.app.mrjx.view.damu.base.DMBaseParentView;
import com.jalvadex.app.mrjx.view.home.HActBannerView;
import com.jalvadex.app.mrjx.view.home.HWmView;
import com.jalvadex.app.mrjx.view.menu.HBlockView;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class HomeFragment
        extends BaseToolbarFragment<HomePresenter, HomeModel>
        implements HomeContract.View, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set once menuUI has run; homeGuide refuses to start before the tabs exist.
     */
    private boolean isMenuUIOK = false;
    /**
     * Becomes true when no registered dialogs remain, either from the dismiss callback or from
     * checkDismiss; it is the second of the three homeGuide gates.
     */
    private boolean isDialogDismiss = false;
    private boolean isSidyDismiss = false;
    /**
     * Tracks onResume/onPause so the guide is never measured or shown while the fragment is in the
     * background.
     */
    private boolean isResume = false;
    /**
     * Cleared by updateAllData and set by commonConfig. refreshOK finishes the pull-to-refresh
     * only while it is true, so the header stays open until config has answered or the 2000 ms
     * fallback in the refresh listener fires.
     */
    private boolean mIsConfigOK;
    private boolean mIsTabLoading;// 是否正在加载tab的节油，防止xtab刷新的时候 刷新tab
    /**
     * Menu attached to the tab that notifyItem last refreshed; null until then.
     */
    private ListMenu mUpdateMenu = null;
    @BindView(R.id.htop)
    HTSearchView htop;
    @BindView(R.id.iv_side)
    ImageView iv_side;
    @BindView(R.id.v_block)
    HBlockView v_block;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.ll_search)
    View ll_search;
    @BindView(R.id.v_act_banner)
    HActBannerView v_act_banner;
    @BindView(R.id.v_h_wm)
    HWmView v_h_wm;
    @BindView(R.id.v_lj)
    LJView v_lj;
    @BindView(R.id.dmparent)
    DMBaseParentView dmparent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.v_sqjc)
    View v_sqjc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private int toolbarStatus = 0; // 0 没有 1 白色

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_home;
    }

    /**
     * Expands the app bar first so the refresh header is reachable. It then triggers the refresh
     * with no delay, a 300 ms animation, drag rate 1 and animationOnly false, so the refresh
     * listener from initUI runs and reloads data.
     */
    private void onRefresh(){
        if(appbar != null){
            appbar.setExpanded(true);
        }
        if(refreshLayout != null){
            refreshLayout.autoRefresh(0,300,1, false);
        }
    }

    /**
     * 刷新所有数据
     */
    private void updateAllData(){
        // Reset first so that refreshOK, reached from menuUI before the new config arrives, does
        // not close the refresh header early.
        this.mIsConfigOK = false;
        if(mPresenter == null){
            return;
        }
        mPresenter.commonConfig();
        // Runs right after config is requested and does not wait for it; it only uses the tab that
        // is already selected.
        notifyItem();
        mPresenter.safeFlow(dmparent);
        mPresenter.cateMenu(v_block);
        mPresenter.bannerAct(v_act_banner, 8, 1);
    }

    /**
     * 获取tab栏的信息。
     */
    private void notifyItem(){
        try {
            // The tag is the ListMenu attached in initViewPager. A missing tab at the current
            // index throws a NullPointerException that the catch below swallows, so nothing is
            // posted.
            Object tagK = tabs.getTabAt(vp.getCurrentItem()).getTag();
            if(tagK == null){
                return;
            }
            mUpdateMenu = (ListMenu) tagK;
            HTab tab = null;
            // Maps the menu dataType to a tab kind for sku, skuPDD, skuTB and recommend; only
            // recommend also carries the menu itself. Any other type leaves tab null, and nothing
            // is posted.
            if(TextUtils.equals(mUpdateMenu.getDataType(), "sku")){
                tab = HTab.create(HomeTabEnum.CATE );
            }else if(TextUtils.equals(mUpdateMenu.getDataType(), "skuPDD")){// 拼多多
                tab = HTab.create(HomeTabEnum.PDD);
            }else if(TextUtils.equals(mUpdateMenu.getDataType(), "skuTB")){// 淘宝
                tab = HTab.create(HomeTabEnum.TB);
            }else if(TextUtils.equals(mUpdateMenu.getDataType(),
                    "recommend")){// 特惠
                tab = HTab.create(HomeTabEnum.JTRECOM);
                tab.setMenu(mUpdateMenu);
            }
            if(tab == null){
                return;
            }
            // Subscribers receive the HTab; for example, a selected tab whose dataType is skuTB
            // posts an HTab of kind TB.
            mRxManager.post("HOME_REFRESH", tab);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initView()  {
        initUI();
    }

    private void initUI(){
        // 实现刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.home_top, android.R.color.transparent);
                return new SmartSwipeDefaultHeader(context);
            }
        });
        RefreshHeader refreshHeader = refreshLayout.getRefreshHeader();
        if(refreshHeader != null && refreshHeader.getView() != null){
            refreshHeader.getView().setBackgroundColor(UIUtils.getColor(R.color.home_top));
        }
        // Only pull-down refresh is used; load-more is turned off.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(refreshLayout != null){
                    // Closes the header after at most 2000 ms even if commonConfig never answers;
                    // refreshOK can close it sooner.
                    refreshLayout.finishRefresh(2000);
                }
                if(!mIsTabLoading){// 保证一次只刷一次TAB。。
                    // mIsTabLoading is cleared by refreshOK; while it is set, a pull only shows
                    // the header and reloads nothing.
                    updateAllData();
                }
            }
        });
        if(v_block != null){
            v_block.setNextView(v_act_banner);
        }
        initLayout();
        // The first load requests only menu and banner. Config comes from updateAllData on
        // refresh, and the safe flow comes from there or from the posted step in initLayout when
        // dmparent is still empty.
        mPresenter.cateMenu(v_block);
        mPresenter.bannerAct(v_act_banner, 8, 1);
        // Subscriptions are registered after the views are bound, because the handlers touch vp
        // and v_lj.
        initRx();
    }

    private void initRx(){
        mRxManager.on("MISSION_START", new RxCusmer<String>() {
            @Override
            public void cusmer(String param) {
                if (param == null) {
                    return;
                }
                if (vp == null) {
                    return;
                }
                // Switches to the second page when the mission value matches zhm; other values are
                // ignored.
                if (TextUtils.equals(param, MissionPage.zhm.getValue())) {
                    vp.setCurrentItem(1);
                }
            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String param) {
                // logout reinitializes v_lj, LOGIN_SUCCESS asks it to receive, and any other value
                // does nothing.
                if (TextUtils.equals(param, "logout")) {
                    v_lj.init();
                } else if (TextUtils.equals(param, "LOGIN_SUCCESS")) {
                    if(v_lj != null){
                        v_lj.receiveLJ();
                    }
                }
            }
        });

        mRxManager.on("HOME_GUIDE", new RxCusmer<String>() {
            @Override
            public void cusmer(String param) {
                isSidyDismiss = true;
                // Re-checks the guide gates; nothing happens unless the menu, dialog and resume
                // gates are all open.
                homeGuide();
            }
        });
        // 注册对话框
        if(isShowGuide()){
            // Registered only while the guide is still due. The callback opens the dialog gate
            // once checkDismiss reports zero or fewer dialogs left.
            DialogFragmentManager.getInstance().registerHomeDissCallback(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(DialogFragmentManager.getInstance().checkDismiss() <= 0){
                        isDialogDismiss = true;
                        homeGuide();
                    }
                }
            });
        }
    }


    @Override
    public void commonConfig(BaseRespose<CommonConfig> result) {
        // Marked before the null check so that an empty response still lets refreshOK close the
        // header.
        mIsConfigOK = true;
        refreshOK();
        if(result == null){
            return;
        }
        CommonConfig config = result.data;
        // Config fields are applied only when APP_HOME_STYLE is present; CUSTOM_QR_CODE is copied
        // into the shared static ImgConstant.QRCODE.
        if(config != null && config.APP_HOME_STYLE != null){
            // homeView
            ImgConstant.QRCODE = config.CUSTOM_QR_CODE;
            if(config.GLOBAL_SAVE_MONEY > 0){// 可省多少。
                htop.setSavePoint(config.GLOBAL_SAVE_MONEY);
            }
        }
    }

    private void initLayout() {
        // The presenter wires the AppBarLayout; the contract's initAppLayout(percent,
        // verticalOffset) below restyles the toolbar from a percent value.
        mPresenter.initAppLayout(appbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the app bar outline removes its elevation shadow, while the collapsing
            // toolbar keeps a bounds outline; outline providers only exist from API 21.
            appbar.setOutlineProvider(null);
            collaps_toolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        // Posted so it runs after the first layout pass, when the views have their sizes.
        appbar.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int statusH = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
                    // The header height is the status bar height plus the qb_px_44 dimension, e.g.
                    // 72 + 132 = 204 px.
                    mPresenter.initWHLayout(htop, -1, statusH + UIUtils.getDimenPixel(R.dimen.qb_px_44));
                    coor.requestLayout();
                    ll_search.setVisibility(View.VISIBLE);
                    DMBaseParentView dmView = dmparent;
                    // Loads the safe flow only if dmparent has nothing yet, so content already
                    // filled by a refresh is not requested twice.
                    if(dmView.isEmpty()){
                        mPresenter.safeFlow(dmparent);
                    }
                    // For example, a 72 px status bar and a 36 px qb_px_12 give a 36 px minimum
                    // height for the collapsing toolbar.
                    setCollapsingMinHeight(statusH - UIUtils.getDimenPixel(R.dimen.qb_px_12));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setCollapsingMinHeight(int height){
        collaps_toolbar.setMinimumHeight(height);
    }

    @Override
    protected void initListener() {
        ll_search.setOnClickListener(this);
        iv_side.setOnClickListener(this);
        v_sqjc.setOnClickListener(this);
    }

    @Override
    protected void processClick(int resId) {
        switch (resId){
            case R.id.ll_search:
                // The search box plays scale_view first and opens search only in onAnimationEnd,
                // whereas iv_side opens it at once.
                Animation animation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.scale_view);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                        // 动画开始
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // 动画结束时
                        SearchActivity.startAction(getActivity());
                    }
                });
                ll_search.startAnimation(animation);
                break;
            case R.id.iv_side:
                SearchActivity.startAction(getActivity());
                break;
            case R.id.v_sqjc:
                GuideActivity.startAction(getActivity());
                break;
	    default:
		break;
        }
    }

    @Override
    public void menuUI(List<ListMenu> data) {
        try {
            // Failures while building the pager are swallowed so that the menu gate below still
            // opens and the refresh still ends.
            initViewPager(data);
        }catch (Exception e){
            e.printStackTrace();
        }
        isMenuUIOK = true;
        refreshOK();
        homeGuide();
    }

    /**
     * synchronized on the fragment keeps two menu results from building the pager at the same
     * time.
     */
    private synchronized void initViewPager(List<ListMenu> data)  {
        if (data == null || data.isEmpty()) {
            return;
        }
	PagerAdapter adapter = vp.getAdapter();
        // The pager is built once: an adapter with pages means the tabs already exist, so later
        // menu results, e.g. from a pull refresh, are ignored. A null adapter is created fresh,
        // and an empty one receives the new list through replaceAll.
        if (adapter != null && adapter.getCount() > 0) {
            return;
        }
        if(adapter == null){
            HomeTestVPAdapter vpAdapter = new HomeTestVPAdapter(getChildFragmentManager(), data);
            try {
                vp.setAdapter(vpAdapter);
            }catch (Exception e){
                e.printStackTrace();
            }
            vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
            vp.setOffscreenPageLimit(1);
            // setupWithViewPager fills the tabs from the adapter; they are removed below and
            // replaced by custom views.
            tabs.setupWithViewPager(vp);
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }else {
            HomeTestVPAdapter vpAdapter =  ((HomeTestVPAdapter)adapter);
            vpAdapter.replaceAll(data);
        }
        tabs.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            View tab = HomeTabFactory.createView(getActivity(), i,
                    data.get(i));
            if (tab != null) {
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Relies on the factory setting each custom view's tag to its Integer
                        // position; a different tag type fails the cast. The jump is made without
                        // animation.
                        vp.setCurrentItem((Integer) v.getTag(), false);
                    }
                });
                tabs.addTab(tabs.newTab().setCustomView(tab), i);
                // Tab i gets data.get(i) as its tag, which notifyItem later reads back as a
                // ListMenu.
                tabs.getTabAt(i).setTag(data.get(i));
            }
        }
        // On selection, the custom view is restyled and the status bar is reapplied through
        // initImmersionBar.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomeTabFactory.changeTabStatus(tab, true);
                initImmersionBar();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HomeTabFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
	
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.getDimenPixel(R.dimen.qb_px_12), UIUtils.getDimenPixel(R.dimen.qb_px_3));
        // Starts on the first tab without animation.
        vp.setCurrentItem(0,false);
    }

    /**
     * Called from both commonConfig and menuUI. The header closes only once config has arrived,
     * while the tab-loading flag is cleared either way.
     */
    private void refreshOK(){
        if(this.mIsConfigOK){
            refreshLayout.finishRefresh();
        }
        mIsTabLoading = false;
    }

    @Override
    public void couponDetail(boolean isReceive) {
        v_lj.init();
    }

    public void receiveLJ() {
        if(this.v_lj != null){
            this.v_lj.receiveLJ();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before checkDismiss so that homeGuide's resume gate is already open.
        isResume = true;
        checkDismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    private void checkDismiss(){
        try {
            // Asks the activity for isConfigSidyOk by name through InvokeImpl. A null or
            // non-Boolean result fails the cast and is caught, which leaves the guide untouched.
            boolean isConfigSidyOk = (boolean)InvokeImpl.invokeImpl(getActivity(), "isConfigSidyOk");
            if(!isConfigSidyOk){
                return;
            }
            if(isShowGuide()
                && DialogFragmentManager.getInstance().checkDismiss() == 0){
                isDialogDismiss = true;
                homeGuide();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each of the three gates is opened by a different path (menuUI, a dialog dismissal or
     * checkDismiss, and onResume), and whichever opens last triggers the guide. When the guide is
     * no longer due, any pending layout listener is removed instead.
     */
    public void homeGuide(){
        if(!isMenuUIOK) return;
        if(!isDialogDismiss) return;
        if(!isResume)return;
        if(isShowGuide()){// 首页引导
            if(v_h_wm != null){
                ViewTreeObserver tree = v_h_wm.getViewTreeObserver();
                // Waits for the next layout pass so that v_h_wm has its final on-screen position
                // before it is measured.
                tree.addOnGlobalLayoutListener(this);
            }
        }else {
            removeGlobalListener(v_h_wm);
        }
    }

    @Override
    public void onGlobalLayout() {
        View view = v_h_wm;
        if(view == null){
            toggleView(null);
            return;
        }
        // Removed first so that each homeGuide call leads to one measurement, not one on every
        // later layout.
        removeGlobalListener(v_h_wm);
        toggleView(v_h_wm);
    }

    private void toggleView(final View view){
        if(!isShowGuide()){// 现在不需要引导页面
            return;
        }
        if(view == null) return;
        view.post(new Runnable() {
            @Override
            public void run() {
                if(view != null){
                    Rect rect = new Rect();
                    // Gets the visible rectangle in window coordinates; its top is compared with
                    // the band taken by the status bar and top bar.
                    view.getGlobalVisibleRect(rect);
                    try {
                        int statusH = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
                        // Skips when the view lies inside that band. For example, a 72 px status
                        // bar plus a 156 px qb_px_52 give 228, so a top of 200 shows no guide.
                        if(rect.top <= statusH + UIUtils.getDimenPixel(R.dimen.qb_px_52)){
                            return;
                        }
                        // The cast fails if the host is not MainActivity, and the catch then drops
                        // the guide.
                        MainActivity act = (MainActivity) getActivity();
                        act.showGuide(rect);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    readGuide();
                }
            }
        });
    }

    /**
     * Inverts the stored flag: an absent or false value means the guide is still due and returns
     * true, and once readGuide stores true it returns false. If decoding throws, show stays true,
     * so the method returns false.
     */
    private boolean isShowGuide(){
        MMKV mmkv = MMKV.defaultMMKV();
        boolean show = true;
        try{
            show = mmkv.decodeBool("HOME_GUIDE", false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return !show;
    }

    private void readGuide(){
        try{
            MMKV mmkv = MMKV.defaultMMKV();
            // Persists that the guide has been seen, which makes isShowGuide return false from
            // then on.
            mmkv.encode("HOME_GUIDE", true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void removeGlobalListener(View view){
        if(view != null){
            ViewTreeObserver tree = view.getViewTreeObserver();
            tree.removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void initAppLayout(float percent, int verticalOffset) {
        // The 0.02 threshold flips the top bar between two styles. Each branch also checks the
        // current dark-font flag, so it runs once per crossing rather than on every offset. Below
        // it: transparent toolbar and light status text, and iv_side jumps to screen width minus
        // qb_px_60, then slides off screen to the right over 250 ms.
        if(percent < 0.02f && mImmersionBar.getBarParams().statusBarDarkFont){
            this.toolbarStatus = 0;
            this.toolbar.setBackgroundColor(UIUtils.getColor(R.color.transparent));
            statusBar(true, R.color.transparent);
            ViewPropertyAnimator.animate(iv_side)
                    .x(UIUtils.getScreenWidth() - UIUtils.getDimenPixel(R.dimen.qb_px_60))
                    .setDuration(0)
                    .start();
            ViewPropertyAnimator.animate(iv_side)
                    .x(UIUtils.getScreenWidth())
                    .setDuration(250)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }else if(percent >= 0.02f && !mImmersionBar.getBarParams().statusBarDarkFont){
            // At 0.02 or above: white status bar with dark text, and iv_side jumps off screen,
            // then slides back in to screen width minus qb_px_60 over 250 ms.
            this.toolbarStatus = 1;
            statusBar(false, R.color.white);
            ViewPropertyAnimator.animate(iv_side)
                    .x(UIUtils.getScreenWidth())
                    .setDuration(0)
                    .start();
            ViewPropertyAnimator.animate(iv_side)
                    .x(UIUtils.getScreenWidth() - UIUtils.getDimenPixel(R.dimen.qb_px_60))
                    .setDuration(250)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
        // The toolbar background follows a separate band keyed on the recorded status bar color:
        // white from 0.8 up, transparent at 0.4 or below, and unchanged in between.
        if(percent >= 0.8f && mImmersionBar.getBarParams().statusBarColor == R.color.transparent){
            this.toolbar.setBackgroundColor(UIUtils.getColor(R.color.white));
        }else if(percent <= 0.4f && mImmersionBar.getBarParams().statusBarColor == R.color.white){
            this.toolbar.setBackgroundColor(UIUtils.getColor(R.color.transparent));
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Reapplies the style recorded by initAppLayout after the base setup, e.g. when
        // onTabSelected calls this on a tab switch.
        if(this.toolbarStatus == 1){
            this.toolbar.setBackgroundColor(UIUtils.getColor(R.color.white));
            statusBar(false, R.color.white);
        }else {
            // 当前白色字体 -》 变灰色
            statusBar(this.toolbarStatus == 0 , R.color.transparent);
        }
    }

    private void statusBar(boolean isWhite, int id){
        if(mImmersionBar != null){
            // isWhite selects light status text, so the dark-font flag is its negation; the
            // settings take effect on init().
            mImmersionBar.statusBarView(toolbar)
                    .statusBarColor(id)
                    .statusBarDarkFont(!isWhite)
                    .fitsSystemWindows(true)
                    .keyboardEnable(false)
                    .init();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onDestroyView() {
        if(this.ll_search != null){
            // Stops any running scale animation before the reference is dropped.
            this.ll_search.clearAnimation();
            this.ll_search = null;
        }
        if(this.v_lj != null){
            this.v_lj.onDestory();
            this.v_lj = null;
        }
        if(this.v_h_wm != null){
            // Removes a global layout listener that homeGuide may have left pending, so that
            // onGlobalLayout is not called once the views are gone.
            ViewTreeObserver tree = v_h_wm.getViewTreeObserver();
            tree.removeOnGlobalLayoutListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog manager's static teardown runs after the base onDestroy.
        DialogFragmentManager.onDestory();
    }
}
