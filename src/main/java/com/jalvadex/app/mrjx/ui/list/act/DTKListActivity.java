/*
 * Shows one activity page: a header with a title image or text, above a sliding tab strip bound to
 * a ViewPager with one page per album. Callers start it through one of two startAction overloads,
 * passing either a ListMenu parcel or a bare act id. onIntent reads that extra, shows any title it
 * already has and asks the presenter for the act info. The ztcActInfo callback then replaces
 * mActId with the server's id, updates the title and builds the tabs once. findIndex picks the
 * opening tab whose ztcId equals mActId.
 */
package com.jalvadex.app.mrjx.ui.list.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcAct;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.list.adapter.vp.DTKVPAdapter;
import com.jalvadex.app.mrjx.ui.list.contract.DTKContact;
import com.jalvadex.app.mrjx.ui.list.module.DTKModel;
import com.jalvadex.app.mrjx.ui.list.presenter.DTKPresenter;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/ui/list/act/DTKListActivity")
public class DTKListActivity extends BaseActivity<DTKPresenter, DTKModel> implements DTKContact.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_top_bg)
    View v_top_bg;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    private int mActId;

    /**
     * Does nothing when the context or menu is null, or when the context is not an Activity,
     * because the router launch below needs an Activity to start from.
     */
    public static void startAction(Context context,ListMenu menu) {
        if (context == null) {
            return;
        }
        if (menu == null) {
            return;
        }
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("INTENT_MENU", menu);
            startActionImpl((Activity) context, bundle);
        }
    }

    /**
     * Carries only an act id, under the "INTENT_TITLE" key; ids of zero or below are dropped
     * before any navigation happens.
     */
    public static void startAction(Context context, int actId) {
        if (context == null) {
            return;
        }
        if (actId <= 0) {
            return;
        }
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_TITLE", actId);
            startActionImpl((Activity) context, bundle);
        }
    }

    /**
     * SINGLE_TOP stops a second launch from stacking another copy when this screen is already on
     * top; any exception from the router is caught, so a failed launch leaves the caller on its
     * own screen.
     */
    private static void startActionImpl(Activity context, Bundle bundle) {
        try {
            ARouter.getInstance().build("/ui/list/act/DTKListActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_dtk_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        initListener();
    }



    @Override
    public void onIntent(Bundle data) {
        ListMenu listMenu = data.getParcelable("INTENT_MENU");
        if (listMenu != null) {
            // actId is boxed, so a menu without one leaves mActId at its earlier value instead of
            // failing on unboxing.
            Integer actId = listMenu.actId();
            if (actId != null) {
                mActId = actId;
            }
            showTitle(listMenu.getBg(), listMenu.getTitle());
            mPresenter.ztcActInfo(UserConstant.getSessionIdNull(), actId);
        } else {
            mActId = data.getInt("INTENT_TITLE");
            mPresenter.ztcActInfo(UserConstant.getSessionIdNull(), mActId);
        }
        umengZTC();
    }

    /**
     * Sends the analytics event with the session user and whatever mActId holds when onIntent
     * reaches this call.
     */
    private void umengZTC(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", UserConstant.getSessionId());
        map.put("actId",mActId);
        UmengConstant.onEvent("ZTC_ACT", map);
    }


    /**
     * Stacks the header under the status bar. For example, with a 60 px status bar and the two
     * dimensions at 100 and 200 px, the tabs start at 160, while the pager starts at 260 and the
     * red background is 260 tall, so the background covers everything behind the toolbar and tabs.
     */
    private void initToolbar() {
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        int v_top = UIUtils.getDimenPixel(R.dimen.qb_px_108);
        int top = statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_52);
        LayoutParamsManger.frameParams(tabs, 0, top, 0, 0);
        top = statusHeight + v_top;
        LayoutParamsManger.frameParams(vp, 0, top, 0, 0);
        LayoutParamsManger.layoutWH(v_top_bg, ViewGroup.LayoutParams.MATCH_PARENT, top);
    }

    /**
     * Runs at most once per activity: once the pager has an adapter, later responses return here
     * without rebuilding the tabs or moving the selection.
     */
    public void listTab(List<ZtcTab> list) {
        if (vp.getAdapter() != null) {
            return;
        }
        DTKVPAdapter adapter = new DTKVPAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(1);
        String[] mTitles = null;
        // Titles are taken by position so tab i matches adapter page i; a null or empty list gives
        // an empty title array rather than null.
        if (list != null && list.size() > 0) {
            mTitles = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                mTitles[i] = list.get(i).title;
            }
        } else {
            mTitles = new String[0];
        }
        tabs.setViewPager(vp, mTitles);
        // Tab taps drive the pager directly, and tapping the selected tab again does nothing.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Runs after setViewPager so the strip follows the initial page chosen from mActId.
        selectItem(findIndex(list));
    }

    /**
     * Returns the position of the first tab whose ztcId equals mActId, and falls back to 0. For
     * example, mActId 7 with ztcIds [3, 7, 9] gives 1; mActId 5 or 0 gives 0. Null entries are
     * skipped.
     */
    private int findIndex(List<ZtcTab> list) {
        int out = 0;
        if (mActId >0 && list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                ZtcTab ztcTab = list.get(i);
                if (ztcTab != null) {
                    if (mActId == ztcTab.ztcId) {
                        out = i;
                        break;
                    }
                }
            }
        }
        return out;
    }

    /**
     * Any exception from setCurrentItem is printed and otherwise ignored, leaving the pager on its
     * current page.
     */
    private void selectItem(int index) {
        try {
            vp.setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;
        }
    }

    @Override
    public void ztcActInfo(BaseRespose<ZtcAct> apiResult) {
        if (apiResult == null) {
            return;
        }
        if (TextUtils.equals("0", apiResult.code)) {
            if (apiResult.data != null) {
                if (apiResult.data.actInfo != null) {
                    // mActId is overwritten before listTab runs, so findIndex compares tab ids
                    // against the server's id, not the id the screen was launched with.
                    mActId = apiResult.data.actInfo.bhztcActId;
                    showTitle(apiResult.data.actInfo.icon, apiResult.data.actInfo.title);
                }
                // Null albums leave the pager without an adapter, so a later successful response
                // can still build the tabs.
                if (apiResult.data.albums != null) {
                    listTab(apiResult.data.albums);
                }
            }
        } else {
            if (!TextUtils.isEmpty(apiResult.errmsg)) {
                JTToast.showShort(apiResult.errmsg);
            }
        }
    }

    /**
     * An image URL wins over text; when both are empty the header keeps whatever it showed before.
     */
    private void showTitle(String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            ViewUtils.visibleStatus(tv_title, View.GONE);
            ViewUtils.visibleStatus(iv_title, View.VISIBLE);
            ImgLoadUtil.loadSW(iv_title, url, UIUtils.getDimenPixel(R.dimen.qb_px_248), UIUtils.getDimenPixel(R.dimen.qb_px_22));
        } else if (!TextUtils.isEmpty(title)) {
            ViewUtils.visibleStatus(iv_title, View.GONE);
            ViewUtils.visibleStatus(tv_title, View.VISIBLE);
            tv_title.setText(title);
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.dtk_red)
                .statusBarDarkFont(false)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only ztcActInfo drives this screen; the remaining contract callbacks have no effect here.
     */
    @Override
    public void ztcPreview(BaseRespose<List<ZtcPreview>> apiResult) {

    }

    @Override
    public void ztcList(BaseRespose<List<TBGoods>> apiResult) {

    }

    @Override
    public void ztcDetail(BaseRespose<ZtcTab> apiResult) {

    }

    @Override
    public void ztcTabs(BaseRespose<List<ZtcTab>> apiResult) {

    }
}
