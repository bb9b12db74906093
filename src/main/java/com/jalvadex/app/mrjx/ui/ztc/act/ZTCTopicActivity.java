/*
 * Shows a paged goods list for one ztc id. The id comes either from a ZtcPreview passed in the
 * extras or from a bare id whose detail is fetched first. onIntent picks the source and sets the
 * header, and startLoading kicks the CommLayout pager. The pager calls back into loadNetData, and
 * DTKPresenter answers through ztcDetail and ztcList. Those answers fill ZTCListViewImpl and tell
 * the pager whether data is empty. Whichever of mZtcPreview or mZtcTab is set supplies the id for
 * every page request.
 */
package com.jalvadex.app.mrjx.ui.ztc.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.DTKEnum;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcAct;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.callback.search.INeedNetCallback;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.list.contract.DTKContact;
import com.jalvadex.app.mrjx.ui.list.module.DTKModel;
import com.jalvadex.app.mrjx.ui.list.presenter.DTKPresenter;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.ztc.ZTCListViewImpl;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.ztc.ZtcShareFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/ui/ztc/act/ZTCTopicActivity")
public class ZTCTopicActivity extends BaseActivity<DTKPresenter, DTKModel> implements DTKContact.View {

    /**
     * Set only when opened with a ZtcPreview; loadNetData prefers its id over mZtcTab's.
     */
    private ZtcPreview mZtcPreview;
    /**
     * Filled only by a successful ztcDetail response on the bare-id path.
     */
    private ZtcTab mZtcTab;

    ////// header //////
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.iv_more)
    View iv_more;

    @BindView(R.id.v_topic_title)
    View v_topic_title;

    @BindView(R.id.tv_topic_title)
    TextView tv_topic_title;

    @BindView(R.id.v_act_title)
    View v_act_title;

    @BindView(R.id.tv_act_title)
    TextView tv_act_title;

    @BindView(R.id.pager)
    protected CommLayout mPager;                 //根布局
    /**
     * The pager's success-state list, created once by initSuccessView; its pageNo and pageSize
     * drive every goods request.
     */
    private ZTCListViewImpl v_success;

    public static void startAction(Context context, ZtcPreview ztcPreview) {
        if (context == null) return;
        // Non-Activity contexts are ignored, since startActionImpl navigates from an Activity.
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("INTENT_MENU", ztcPreview);
            startActionImpl((Activity) context, bundle);
        }
    }

    public static void startAction(Context context, int ztcId) {
        if (context == null) return;
        // Ids of zero or less never start the screen, matching the ztcId <= 0 empty branch in
        // loadNetData.
        if (ztcId <= 0) return;
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_TITLE", ztcId);
            startActionImpl((Activity) context, bundle);
        }
    }

    private static void startActionImpl(Activity activity, Bundle bundle) {
        try {
            // FLAG_ACTIVITY_SINGLE_TOP makes a launch reuse this activity when it is already on
            // top instead of stacking another copy.
            ARouter.getInstance().build("/ui/ztc/act/ZTCTopicActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(activity);
        } catch (Exception e) {
            // Navigation failures are only logged; the caller gets no signal.
            e.printStackTrace();
        }
    }

    @Override
    public void ztcPreview(BaseRespose<List<ZtcPreview>> listBaseRespose) {
    }

    @Override
    public void ztcTabs(BaseRespose<List<ZtcTab>> listBaseRespose) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initSuccessView must come before initPager, because resetData calls v_success.setPageNo
        // and would hit a null list view otherwise.
        initSuccessView();
        initPager();
        initToolbar();
        initListener();
    }

    private void initToolbar() {
        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        // For example, a 24 px status bar plus a qb_px_68 of 136 px gives a 160 px toolbar, which
        // leaves room for the status-bar area set in initImmersionBar.
        int headerHeight = statusBarHeight + UIUtils.getDimenPixel(R.dimen.qb_px_68);
        LayoutParamsManger.layoutWH(toolbar, ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
    }

    private void initSuccessView() {
        if (null == v_success) {
            v_success = new ZTCListViewImpl(this);
            v_success.setINeedNetCallback(new INeedNetCallback() {
                @Override
                public void loadImpl(int pageNo, int pageSize) {
                    // The pageNo and pageSize passed in are ignored; loadNetData reads them from
                    // v_success itself.
                    loadNetData();
                }
            });
            // Hands the list view to the pager as its success view, the one changeViewTo switches
            // to.
            mPager.success = v_success;
        }
    }

    @Override
    public void onIntent(Bundle bundle) {
        // Preview path: the header and loading start at once. Bare-id path: both wait for
        // ztcDetail. A missing int extra reads as 0.
        mZtcPreview = bundle.getParcelable("INTENT_MENU");
        int ztcId = 0;
        if (mZtcPreview != null) {
            showTitle(mZtcPreview.style, mZtcPreview.title());
            startLoading();
            ztcId = mZtcPreview.ztcId;
        } else {
            ztcId = bundle.getInt("INTENT_TITLE");
            // ztcDetail calls startLoading even on failure; with mZtcTab still unset, loadNetData
            // then marks the pager empty.
            mPresenter.ztcDetail(UserConstant.getSessionIdNull(), ztcId);
        }
        umengZTC(ztcId);
    }

    /**
     * 记录
     */
    private void umengZTC(int ztcId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserConstant.getSessionId());
        params.put("ztcId", ztcId);
        UmengConstant.onEvent("ZTC_ZTC", params);
    }

    @Override
    public void ztcActInfo(BaseRespose<ZtcAct> respose) {
    }

    private void showTitle(int style, String title) {
        // DTKEnum.ACT shows the act header, and every other style shows the topic header; exactly
        // one of the two is visible.
        if (style == DTKEnum.ACT.value()) {
            ViewUtils.visibleStatus(v_topic_title, View.GONE);
            ViewUtils.visibleStatus(v_act_title, View.VISIBLE);
            tv_act_title.setText(title);
        } else {
            ViewUtils.visibleStatus(v_act_title, View.GONE);
            ViewUtils.visibleStatus(v_topic_title, View.VISIBLE);
            tv_topic_title.setText(title);
        }
    }

    private void loadNetData() {
        int ztcId = 0;
        if (mZtcPreview != null) {
            ztcId = mZtcPreview.ztcId;
        } else if (mZtcTab != null) {
            ztcId = mZtcTab.ztcId;
        }
        // Example: a preview with ztcId 12 requests page v_success.pageNo() of 12. With neither
        // source set the id stays 0, and the pager is marked read and empty and refreshed without
        // any request.
        if (ztcId <= 0) {
            mPager.isNullData = true;
            mPager.isReadData = true;
            mPager.runOnUIThread();
            return;
        }
        mPresenter.ztcListGoods(UserConstant.getSessionIdNull(), ztcId, v_success.pageNo(), v_success.pageSize());
    }

    /**
     * 分页
     */
    private void initPager() {
        resetData();
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public int nullLayoutTop() {
                return 0;
            }

            @Override
            public void showSuccess() {
                initContentView(true);
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public String nullInfo() {
                return "未找到相关商品";
            }

            @Override
            public void loadData() {
                loadNetData();
            }
        });
    }

    private void resetData() {
        // Paging always restarts at page 1 when the pager is set up.
        v_success.setPageNo(1);
    }

    private void initContentView(boolean isSuccess) {
        // mPager is nulled in onDestroy, so a late callback stops here.
        if (mPager == null) return;
        initSuccessView();
        if (isSuccess) {
            if (mPager != null) {
                mPager.changeViewTo(v_success);
            }
        }
    }

    private void startLoading() {
        if (mPager != null) {
            // Clearing isReadData marks data as not yet loaded before dynamic() starts the pager's
            // load cycle; ztcList and loadNetData set it back to true.
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_more.setOnClickListener(this);
    }

    @Override
    public void processClick(int v) {
        switch (v) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.iv_more:
                DialogFragmentManager.getInstance().show(this
                        , ZtcShareFragment.class
                        , mZtcPreview, null);
                break;
        }
    }

    @Override
    public void ztcList(BaseRespose<List<TBGoods>> respose) {
        mPager.isReadData = true;
        v_success.list(respose);
        if (null != mPager) {
            // The empty state follows what the list holds after list() consumed the response, not
            // the response itself.
            mPager.isNullData = v_success.isEmpty();
            mPager.runOnUIThread();
        }
    }

    @Override
    public void ztcDetail(BaseRespose<ZtcTab> respose) {
        // Only code "0" with non-null data counts as success; anything else leaves the title
        // hidden and mZtcTab null.
        if (respose != null && TextUtils.equals("0", respose.code) && respose.data != null) {
            mZtcTab = respose.data;
            showTitle(respose.data.style, respose.data.title());
        }
        // Loading starts whatever the outcome, so a failed detail still ends in the pager's empty
        // state.
        startLoading();
    }

    @Override
    public void onBackPressed() {
        // Back press goes through onFinish, the same as tapping iv_back.
        onFinish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ztc_topic;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(toolbar) pads the toolbar below the status bar, which is why initToolbar adds
        // statusBarHeight to its height.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false).init();
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    protected void onDestroy() {
        if (mPager != null) {
            // Released and nulled so later presenter callbacks fall through their mPager null
            // checks.
            mPager.onDestory();
            mPager = null;
        }
        super.onDestroy();
    }
}
