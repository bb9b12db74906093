/*
 * Hosts a pager of four tabbed pages, one per WMEnum entry, with a segmented tab bar and a colour
 * scheme that follows the selected page. Callers use startAction, which clamps the requested index
 * and launches the routed screen. onIntent reads that index from the same bundle key and builds
 * the pager once through listTab. The tab bar and the pager keep each other in step through their
 * listeners, and every page change calls changeBg to recolour the root and the tabs.
 */
package com.jalvadex.app.mrjx.ui.wm.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.flyco_tab.SegmentTabLayout;
import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.bean.svo.WMCommId;
import com.jalvadex.app.mrjx.bean.svo.WMLink;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.wm.adapter.WMVPAdapter;
import com.jalvadex.app.mrjx.ui.wm.contract.WMContract;
import com.jalvadex.app.mrjx.ui.wm.module.WMModel;
import com.jalvadex.app.mrjx.ui.wm.presenter.WMPresenter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path here must match the string built in startActionImpl, or ARouter navigation will
 * not find this screen.
 */
@Route(path = "/ui/wm/act/WMActivity")
public class WMActivity extends BaseActivity<WMPresenter, WMModel> implements WMContract.View {
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.tabs)
    SegmentTabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;

    private boolean mIsLoading = false;
    /**
     * This is the page index to open, read from the launch bundle in onIntent; listTab replaces it
     * with 0 when it falls outside the entry list.
     */
    private int mSelectIndex = 0;

    public static void startAction(Activity activity) {
        startAction(activity,0);
    }
    /**
     * Clamps index into the range from MTWM's id to ELMMC's id before storing it under
     * INTENT_REQ_ADDRESS. An index below MTWM's id becomes that id, and one above ELMMC's id
     * becomes ELMMC's id.
     */
    public static void startAction(Activity activity, int index) {
        Bundle bundle = new Bundle();
        if(index < WMEnum.MTWM.getId()){
            index = WMEnum.MTWM.getId();
        }else if(index > WMEnum.ELMMC.getId()){
            index = WMEnum.ELMMC.getId();
        }
        bundle.putInt("INTENT_REQ_ADDRESS", index);
        startActionImpl(activity, bundle);
    }

    private static void startActionImpl(Activity activity, Bundle bundle) {
        try {
            // SINGLE_TOP together with REORDER_TO_FRONT brings an existing instance forward rather
            // than stacking another. Any navigation exception is printed and swallowed, so callers
            // never see it.
            ARouter.getInstance().build("/ui/wm/act/WMActivity").with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.act_wm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initListener();
        UmengConstant.page("WM_ENTRACE");
    }


    /**
     * 显示通用错误提示
     */
    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * Sets the top margin to topBase plus topVal and the bottom margin to b. The view's layout
     * params must be MarginLayoutParams, or the cast throws ClassCastException.
     */
    public void adjustToolbar(View view,  int topBase, int topVal, int b) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topBase+topVal;
        params.bottomMargin = b;
        view.setLayoutParams(params);
        view.requestLayout();
    }


    @Override
    public void wmActId(BaseRespose<WMCommId> wmCommId) {
    }

    @Override
    public void wmLink(BaseRespose<WMLink> wmLinkInfo) {
    }

    /**
     * Reads the index written by startAction, defaulting to 0 when the key is absent, then builds
     * the tabs.
     */
    @Override
    public void onIntent(Bundle intent) {
        mIsLoading = false;
        mSelectIndex = intent.getInt("INTENT_REQ_ADDRESS",0);
        listTab(createTabTitles());
    }

    private List<WMEnum> createTabTitles(){
        List<WMEnum> entryList = new ArrayList<>();
        entryList.add(WMEnum.MTWM);
        entryList.add(WMEnum.ELMWM);
        entryList.add(WMEnum.MTMC);
        entryList.add(WMEnum.ELMMC);
        return entryList;
    }

    public void listTab(List<WMEnum> entryList){

        // Only the first call builds anything: once the pager has an adapter, later calls return
        // here without changing the current page.
        if (vp.getAdapter() != null) return;
        WMVPAdapter adapter = new WMVPAdapter(getSupportFragmentManager(),entryList);
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(1);
        String[] tabTitles = new String[entryList.size()];
        // Each title comes from WMEnum.name in list order, so title i labels page i.
        if (entryList != null && entryList.size()>0){
            for (int index = 0; index < entryList.size(); index++) {
                tabTitles[index] = WMEnum.name(entryList.get(index));
            }
        }
        tabs.setTabData(tabTitles);

        // Tab taps move the pager, and the page listener below moves the tab indicator back, so
        // both stay in step whichever one is touched.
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
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
                changeBg(position);
            }

            @Override
            public void onPageScrolled(int position,float offset,int offsetPx) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //兼容进行跳转
        if (mSelectIndex >= 0 && entryList !=null && mSelectIndex < entryList.size()) {
            vp.setCurrentItem(mSelectIndex);
        } else {
            mSelectIndex =  0;
        }
        // changeBg is called directly because the pager reports no page selection when the target
        // page is already current, as with index 0 on a fresh pager. Without this call the
        // starting page would not be coloured.
        changeBg(mSelectIndex);
        vp.setCurrentItem(mSelectIndex);
    }


    /**
     * Moves the pager to index, printing and swallowing any exception it throws.
     */
    private void selectItem(int index) {
        try {
            vp.setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Picks colours by comparing the page position with WMEnum ids: ELMWM, MTMC and ELMMC each
     * have a branch, and any other position takes the last one. Bar and stroke colours are written
     * by field name through InvokeImpl, and the invalidate at the end asks the tab layout to
     * redraw with them.
     */
    private void changeBg(int position){
        if (position == WMEnum.ELMWM.getId()) {
            root.setBackgroundColor(Color.parseColor("#FF5CB5FF"));
            tabs.setTextSelectColor(Color.parseColor("#FF0096FE"));
            InvokeImpl.setField(tabs, "mBarColor", Color.parseColor("#FF40A6FB"));
            InvokeImpl.setField(tabs, "mBarStrokeColor",Color.parseColor("#FF40A6FB"));
        }else if (position == WMEnum.MTMC.getId()) {
            root.setBackgroundColor(Color.parseColor("#FFFBCA47"));
            tabs.setTextSelectColor(UIUtils.getColor(R.color.red));
            InvokeImpl.setField(tabs, "mBarColor", Color.parseColor("#FFF4AB0F"));
            InvokeImpl.setField(tabs, "mBarStrokeColor",Color.parseColor("#FFF4AB0F"));
        }else if (position == WMEnum.ELMMC.getId()) {
            root.setBackgroundColor(Color.parseColor("#FF58C056"));
            tabs.setTextSelectColor(Color.parseColor("#FF05C25D"));
            InvokeImpl.setField(tabs, "mBarColor",Color.parseColor("#FF3AB438"));
            InvokeImpl.setField(tabs, "mBarStrokeColor",Color.parseColor("#FF3AB438"));
        }else {
            root.setBackgroundColor(Color.parseColor("#FFFBCA47"));
            tabs.setTextSelectColor(UIUtils.getColor(R.color.red));
            InvokeImpl.setField(tabs, "mBarColor", Color.parseColor("#FFF4AB0F"));
            InvokeImpl.setField(tabs, "mBarStrokeColor",Color.parseColor("#FFF4AB0F"));
        }
        tabs.invalidate();

    }

    /**
     * bgColor, tabBgColor and tabTxtColor return the same per-position colours that changeBg
     * applies, with the same fallback branch.
     */
    private int bgColor(int position){
        if (position == WMEnum.ELMWM.getId()) {
            return Color.parseColor("#FF5CB5FF");
        }else if (position == WMEnum.MTMC.getId()) {
            return Color.parseColor("#FFFBCA47");
        }else if (position == WMEnum.ELMMC.getId()) {
            return Color.parseColor("#FF58C056");
        }else {
            return Color.parseColor("#FFFBCA47");
        }
    }
    private int tabBgColor(int position){
        if (position == WMEnum.ELMWM.getId()) {
            return Color.parseColor("#FF40A6FB");
        }else if (position == WMEnum.MTMC.getId()) {
            return Color.parseColor("#FFF4AB0F");
        }else if (position == WMEnum.ELMMC.getId()) {
            return Color.parseColor("#FF3AB438");
        }else {
            return Color.parseColor("#FFF4AB0F");
        }
    }
    private int tabTxtColor(int position){
        if (position == WMEnum.ELMWM.getId()) {
            return Color.parseColor("#FF0096FE");
        }else if (position == WMEnum.MTMC.getId()) {
            return UIUtils.getColor(R.color.red);
        }else if (position == WMEnum.ELMMC.getId()) {
            return Color.parseColor("#FF05C25D");
        }else {
            return UIUtils.getColor(R.color.red);
        }
    }

    private void initUI() {

    }

    /**
     * Registers the activity itself as iv_back's click listener; processClick handles iv_back by
     * its id.
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void processClick(int v) {
        switch (v) {
            case R.id.iv_back:
                onFinish();
                break;
        }
    }

    /**
     * Extends the base immersion setup by treating the toolbar as the title bar under a
     * transparent status bar with light status-bar icons; init applies these settings.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QMTipUtils.onDestory();
    }
}
