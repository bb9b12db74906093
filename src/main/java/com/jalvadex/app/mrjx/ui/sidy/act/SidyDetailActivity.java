/*
 * Runs the subsidy page: onIntent asks the presenter for time frames, category tabs, sign-in info
 * and frame info, and the presenter's responses arrive through the View callbacks here. Two cached
 * responses, mFrameInfo and mTimeFrameConfig, are the shared state, and setRemainAmount derives
 * the remaining amount from them and writes it into the SidyTBCaller singleton. Callbacks pass
 * each response on to the sign, board and suspended child views. A LOGIN_STATUS bus event
 * re-requests sign-in and frame info, and onResume rechecks the time frame once a config is
 * cached. onDestroy releases the child views and several singletons.
 */
package com.jalvadex.app.mrjx.ui.sidy.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.bean.svo.SigninInfo;
import com.jalvadex.app.mrjx.bean.svo.TimeFrameConfig;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.share.manager.SharePermission;
import com.jalvadex.app.mrjx.ui.sidy.contract.SidyDetailContract;
import com.jalvadex.app.mrjx.ui.sidy.manager.SidyDialogManager;
import com.jalvadex.app.mrjx.ui.sidy.manager.SidyTabsManager;
import com.jalvadex.app.mrjx.ui.sidy.module.SidyDetailModel;
import com.jalvadex.app.mrjx.ui.sidy.presenter.SidyDetailPresenter;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ali.SidyTBCaller;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.appbar.DesignViewHelper;
import com.jalvadex.app.mrjx.view.sidy.SidyBoardView;
import com.jalvadex.app.mrjx.view.sidy.SidyGuessView;
import com.jalvadex.app.mrjx.view.sidy.SidySignView;
import com.jalvadex.app.mrjx.view.sidy.SidySuspenView;
import com.jalvadex.app.mrjx.view.toolbar.SidyToolbar;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.sidy.SidyRemainNullFragment;
import com.jalvadex.app.mrjx.widget.sidy.SidyShareFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补贴首页
 */
@Route(path = "/ui/subsidy/act/SidyDetailActivity")
public class SidyDetailActivity extends BaseActivity<SidyDetailPresenter, SidyDetailModel> implements SidyDetailContract.View {
    /**
     * Opens the page with no extras.
     */
    public static void startAction(Context ctx) {
        startActionImpl(ctx, null);
    }

    private static void startActionImpl(Context ctx, Bundle bundle) {
        // A null context skips navigation silently.
        if(ctx == null) {
            return;
        }
        // Navigates through ARouter to this class's own route; FLAG_ACTIVITY_SINGLE_TOP reuses an
        // instance already on top of the task instead of stacking another.
        ARouter.getInstance().build("/ui/subsidy/act/SidyDetailActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(ctx);
    }

    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.v_rule)
    View v_rule;
    @BindView(R.id.iv_blow)
    ImageView iv_blow;
    @BindView(R.id.iv_above)
    ImageView iv_above;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gd_toolbar)
    SidyToolbar gd_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.v_sign)
    SidySignView v_sign;
    @BindView(R.id.v_board)
    SidyBoardView v_board;
    @BindView(R.id.v_guess)
    SidyGuessView v_guess;
    @BindView(R.id.v_suspen)
    SidySuspenView v_suspen;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Created lazily by onIntent or initTabs, whichever runs first.
     */
    private SidyTabsManager mSidyTabsManager;
    /**
     * Latest non-null frame data; remainTimes and receive also change it in place.
     */
    private FrameInfo mFrameInfo;
    /**
     * Latest non-null time frame config; while it is null, onResume does not recheck.
     */
    private TimeFrameConfig mTimeFrameConfig;

    @Override
    public int getLayoutId() {
        return R.layout.act_detail_sidy;
    }

    /**
     * Registers the bus listener, sizes the header around the status bar, then wires click
     * listeners.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initRx();
        initToolbar();
        initListener();
    }


    /**
     * 初始化rxbus
     */
    private void initRx() {
        // Without an Rx manager no login listener is registered.
        if(mRxManager == null) {
            return;
        }
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String status) {
                // Any non-null status, whatever its value, re-requests sign-in and frame info and
                // rechecks the block state.
                if(status == null) {
                    return;
                }
                if(mPresenter != null) {
                    //获取签到信息
                    mPresenter.signinInfo(UserConstant.getSessionIdNull());
                    //神羊接口补贴信息
                    mPresenter.frameInfo(UserConstant.getSessionIdNull());
                }
                //获取禁用信息
                SidyDialogManager.getInstance().checkBlock(SidyDetailActivity.this);
            }
        });
    }

    /**
     * 设置布局高度
     */
    private void initToolbar() {
        // Every offset below adds this height, since initImmersionBar makes the status bar
        // transparent and content is laid out beneath it.
        int statusBar = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        //appbarlayout
        LayoutParamsManger.marginParams(appbar, UIUtils.getDimenPixel(R.dimen.qb_px_68) + statusBar, 0);
        LayoutParamsManger.marginParams(v_rule, UIUtils.getDimenPixel(R.dimen.qb_px_118) + statusBar, 0);
        LayoutParamsManger.marginParams(v_suspen, UIUtils.getDimenPixel(R.dimen.qb_px_52) + statusBar, 0);
        // The collapsed header keeps at least qb_px_62 plus the status bar height visible.
        collaps_toolbar.setMinimumHeight(UIUtils.getDimenPixel(R.dimen.qb_px_62) + statusBar);
        //viewpager
        LayoutParamsManger.layoutWH(vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //appbar置顶布局
        LayoutParamsManger.layoutWH(iv_above, ViewGroup.LayoutParams.MATCH_PARENT, statusBar + UIUtils.getDimenPixel(R.dimen.qb_px_52));
        aboveImg();
        //修复
        coor.requestLayout();
        mPresenter.initAppBarLayout(appbar);
    }

    //--------------------------------------Ui---------------------------------------------

    /**
     * appbar置顶
     */
    private void aboveImg() {
        // The cast requires iv_blow to hold a BitmapDrawable; a null or recycled bitmap leaves
        // iv_above unchanged.
        Bitmap bitmap = ((BitmapDrawable) iv_blow.getDrawable()).getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Canvas is as wide as the source and as tall as the top bar, e.g. 1080 wide with a 72 px
        // status bar and qb_px_52 of 150 gives 1080 by 222.
        Bitmap bitmap1 = Bitmap.createBitmap(width, QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext()) + UIUtils.getDimenPixel(R.dimen.qb_px_52),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);
        bitmap1.setHasAlpha(true);
        Paint painNotReset = new Paint(Paint.ANTI_ALIAS_FLAG);
        painNotReset.setStyle(Paint.Style.FILL_AND_STROKE);
        painNotReset.setAntiAlias(true);
        // The canvas is first filled with one solid color, then the source is drawn at the origin
        // over it, so only the top band of the image survives and any part beyond the canvas is
        // clipped.
        painNotReset.setColor(Color.parseColor("#FFFF2424"));
        canvas.drawRect(0, 0, width, height, painNotReset);
        canvas.drawBitmap(bitmap, 0, 0, painNotReset);
        canvas.save();
        painNotReset.reset();
        // iv_above now shows the top strip of iv_blow's image over the fill color.
        iv_above.setImageBitmap(bitmap1);
    }

    @Override
    public void onIntent(Bundle bundle) {
        // Resets SidyDialogManager before the requests below are sent.
        SidyDialogManager.getInstance().resetReqPhone();
        if(mSidyTabsManager == null) {
            mSidyTabsManager = new SidyTabsManager();
        }
        //获取时间节点
        mPresenter.listTimeFrame();
        //获取分类标识
        mPresenter.listTbkMaterialId();
        //获取签到信息
        mPresenter.signinInfo(UserConstant.getSessionIdNull());
        //神羊接口补贴信息
        mPresenter.frameInfo(UserConstant.getSessionIdNull());
        //获取禁用信息
        SidyDialogManager.getInstance().checkBlock(this);
    }

    private void initListener() {
        // Both register this activity as the listener; processClick then receives the clicked view
        // id.
        gd_toolbar.setListener(this);
        v_rule.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        // The back and share ids come from the toolbar; ids not listed do nothing.
        switch(id) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.v_rule:
                BrowserActivity.startAction(this, UIUtils.getString(R.string.sidy_rule), false);
                break;
            case R.id.iv_share:
                shareDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume before listTimeFrame has cached a config sends no request.
        if(mPresenter != null && mTimeFrameConfig != null) {
            mPresenter.checkTimeFrame(UserConstant.getSessionIdNull());
        }
    }

    //--------------------------------------NetWork---------------------------------------------
    //--------------------------------------NetWork---------------------------------------------

    /**
     * Json
     * <p>
     * 神羊功能通用接口
     */
    @Override
    public void frameInfo(BaseRespose<FrameInfo> frame) {
        // A response without data keeps the previous cache but is still forwarded to the child
        // views below.
        if(frame != null && frame.data != null) {
            mFrameInfo = frame.data;
            double remainAmount = mFrameInfo.remainAmount();
            // setRemainAmount runs only when the amount changed, e.g. frame 3.5 against a stored
            // 5.0 triggers it, while equal values skip it.
            if(remainAmount != SidyTBCaller.getInstance().remainAmount()) {
                setRemainAmount();
            }
        }
        if(v_sign != null) {
            v_sign.frameInfo(frame);
        }
        if(v_board != null) {
            v_board.frameInfo(frame);
        }
        if(v_suspen != null) {
            v_suspen.frameInfo(frame);
        }
    }

    @Override
    public void remainTimes(int times) {
        // A negative count, such as the -1 receive passes without frame info, leaves the stored
        // count alone but still refreshes the sign view.
        if(times >= 0) {
            mFrameInfo.subsidyRemainTimes = times;
        }
        if(v_sign != null) {
            v_sign.updateRemainTimes();
        }
    }

    @Override
    public void checkTimeFrame(BaseRespose<TimeFrameConfig> time) {
        // The config counts as changed unless both the cached and new configs exist and
        // isSameCurrent matches them; a null response also goes through listTimeFrame, which keeps
        // the old config.
        boolean same = false;
        if(time != null && time.data != null && mTimeFrameConfig != null) {
            same = mTimeFrameConfig.isSameCurrent(time.data);
        }
        if(!same) {
            listTimeFrame(time);
        }
    }

    /**
     * 获取当前支持播的时间节点
     */
    @Override
    public void listTimeFrame(BaseRespose<TimeFrameConfig> time) {
        // A null response keeps the previous config but still recomputes amounts and refreshes the
        // views.
        if(time != null && time.data != null) {
            mTimeFrameConfig = time.data;
        }
        setRemainAmount();
        if(mTimeFrameConfig != null) {
            SidyTBCaller.getInstance().setMaxAmount(mTimeFrameConfig.maxAmount);
        }
        if(v_board != null) {
            v_board.listTimeFrame(time);
        }
        if(v_suspen != null) {
            v_suspen.listTimeFrame(time);
        }
        // Refreshes the guess view and notifies bus subscribers after the new config is applied.
        updateAllRemainSidy();
    }

    /**
     * Json
     * <p>
     * 签到接口
     */
    @Override
    public void signinInfo(BaseRespose<SigninInfo> signinInfo) {
        if(v_sign != null) {
            // false marks a plain info query, while signin passes true for the result of an actual
            // sign-in.
            v_sign.signInfo(signinInfo, false);
        }
    }

    /**
     * 签到接口
     */
    @Override
    public void signin(BaseRespose<SigninInfo> signinInfo) {
        if(v_sign != null) {
            v_sign.signInfo(signinInfo, true);
        }
    }

    /**
     * Json
     * <p>
     * 领取接口
     */
    @Override
    public void receive(BaseRespose<ReceiveSubsidy> receiveSubsidy) {
        // Set only on code "0"; it gates the refresh and event logging after the child views are
        // updated.
        boolean isRe = false;
        if( receiveSubsidy!= null) {
            // Returned subsidy data replaces the cached one whatever the code.
            if( receiveSubsidy.data != null && mFrameInfo != null) {
                mFrameInfo.subsidyInfo = receiveSubsidy.data;
            }
            if(TextUtils.equals("0", (receiveSubsidy.code))) {
                isRe = true ;
                //领取成功-刷新
                JTToast.showShort("领取成功");
                // Decrements the remaining receive count with a floor of zero, e.g. 1 becomes 0
                // and 0 stays 0.
                remainTimes(mFrameInfo != null ? Math.max(0, mFrameInfo.subsidyRemainTimes - 1) : -1);
            }else if(TextUtils.equals("-1", ( receiveSubsidy.code))) {
                // Code "-1" shows SidyRemainNullFragment instead of a toast.
                DialogFragmentManager.getInstance().show(this, SidyRemainNullFragment.class, null, null);
            }else if(TextUtils.equals("10", ( receiveSubsidy.code))) {
                // 10 需要直接提示用户
                if(!TextUtils.isEmpty( receiveSubsidy.errmsg)) {
                    JTToast.showShort(receiveSubsidy.errmsg);
                }
            }else if(!TextUtils.isEmpty( receiveSubsidy.errmsg)) {
                // Code "-9998" logs the user out before the failure toast; other codes without
                // errmsg show nothing.
                if(TextUtils.equals("-9998", ( receiveSubsidy.code))) {
                    UserConstant.loginOut();
                }
                JTToast.showShort("领取失败:" +  receiveSubsidy.errmsg);
            }
        }
        // Child views get the response for every code, including null.
        if(v_board != null) {
            v_board.receive(receiveSubsidy);
        }
        if(v_suspen != null) {
            v_suspen.receive(receiveSubsidy);
        }
        if(isRe) {
            updateAllRemainSidy();
            umengReceive(receiveSubsidy.data.amount());
        }
        // Frame info is always re-requested so the cache is replaced by server state after any
        // outcome.
        mPresenter.frameInfo(UserConstant.getSessionIdNull());
    }

    private void scrollAppbar() {
        if(v_guess != null && v_guess.hasData()) {
            // With guess data the bar is offset up by qb_px_40; otherwise it collapses fully.
            DesignViewHelper.setAppBarLayoutOffset(appbar, -UIUtils.getDimenPixel(R.dimen.qb_px_40));
        }else {
            appbar.setExpanded(false);
        }
    }

    @Override
    public void listTbkMaterialId(BaseRespose<List<ListCategorys>> mterial) {
        if(mterial != null) {
            // Only code "0" with non-null data builds tabs; error responses are ignored.
            if(TextUtils.equals(mterial.code, "0")) {
                if(mterial.data != null) {
                    initTabs(mterial.data);
                }
            }else if(!TextUtils.isEmpty(mterial.errmsg)) {
            }
        }
    }

    //--------------------------------------Tip---------------------------------------------
    //--------------------------------------Tip---------------------------------------------

    /**
     * 初始化tab
     */
    private void initTabs(List<ListCategorys> listCategorys) {
        // An empty or null list leaves any existing tabs as they are.
        if(listCategorys == null || listCategorys.isEmpty()) {
            return;
        }
        if(mSidyTabsManager == null) {
            mSidyTabsManager = new SidyTabsManager();
        }
        if(tabs != null) {
            mSidyTabsManager.listTab(this, getSupportFragmentManager(), vp, tabs, listCategorys);
        }
    }

    /**
     * 签到
     */
    private void signinNet() {
        if(mPresenter != null) {
            // The sign request runs from onSucess, so it depends on LoginManager reporting
            // success; onFailed does nothing.
            LoginManager.setLoginCallback(this, new IBindCallback() {
                @Override
                public void onSucess() {
                    if(mPresenter != null) {
                        mPresenter.sign(UserConstant.getSessionIdNull());
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    /**
     * 领取补贴
     */
    private void receiveNet() {
        if(mPresenter != null) {
            // Same login gate as signinNet; the receive result returns through receive.
            LoginManager.setLoginCallback(this, new IBindCallback() {
                @Override
                public void onSucess() {
                    mPresenter.receive(UserConstant.getSessionIdNull());
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    /**
     * 获取签到信息
     */
    private void signinInfoNet() {
        if(mPresenter != null) {
            // Same login gate as signinNet, for the sign-in info query.
            LoginManager.setLoginCallback(this, new IBindCallback() {
                @Override
                public void onSucess() {
                    mPresenter.signinInfo(UserConstant.getSessionIdNull());
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    /**
     * 获取时间节点
     */
    private void listTimeFrameNet() {
        if(mPresenter != null) {
            mPresenter.listTimeFrame();
        }
    }

    /**
     * 获取神羊补贴信息
     */
    private void frameInfoNet() {
        if(mPresenter != null) {
            mPresenter.frameInfo(UserConstant.getSessionIdNull());
        }
    }

    //--------------------------------------dialog---------------------------------------------
    //----------------------------------------others------------------------------------------------------

    private void shareDialog() {
        // Shows a loading tip first, then the share dialog fragment.
        QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
        DialogFragmentManager.getInstance().show(this, SidyShareFragment.class, null, null);
    }

    @Override
    public void showErrorTip(String errorTip) {

    }

    @Override
    public void initAppLayout(float percent) {

    }

    public void smoothScrolltoTop() {

    }

    private void appbarExpanded() {
        if(appbar != null) {
            appbar.setExpanded(true);
        }
    }

    private void appbarFold() {
        if(appbar != null) {
            appbar.setExpanded(false);
        }
    }

    /**
     * 适配
     */
    public void setVP() {
        ViewGroup.LayoutParams layoutParams = vp.getLayoutParams();
        // Both dimensions become MATCH_PARENT; the minimum height is raised to the screen height
        // only when coor is bound.
        if(layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        vp.setLayoutParams(layoutParams);
        if(coor != null) {
            vp.setMinimumHeight(UIUtils.getScreenHeight());
            coor.requestLayout();
        }
    }

    private void updateAllRemainSidy() {
        // Refreshes the guess view, then posts "SIDY_REFRESH" on the "SIDY_RECEIVE" topic for
        // other subscribers.
        if(v_guess != null) {
            v_guess.refresh();
        }
        if(mRxManager != null) {
            mRxManager.post("SIDY_RECEIVE", "SIDY_REFRESH");
        }
    }

    //----------------------------------------get------------------------------------------------------------

    private FrameInfo getFrameInfo() {
        return mFrameInfo;
    }

    private TimeFrameConfig getTimeFrameConfig() {
        return mTimeFrameConfig;
    }

    public void setRemainAmount() {
        // Frame info with subsidyInfo wins: its remainder and amount are used; otherwise the
        // config's maxAmount becomes the remainder with amount 0, e.g. maxAmount 20 gives remain
        // 20; with neither, remain is written as 0.
        double remain = 0;
        if(mFrameInfo != null && mFrameInfo.subsidyInfo != null) {
            remain = mFrameInfo.remainAmount();
            SidyTBCaller.getInstance().setAmount(mFrameInfo.amount());
        }else if(mTimeFrameConfig != null) {
            remain = mTimeFrameConfig.maxAmount;
            SidyTBCaller.getInstance().setAmount(0);
        }
        SidyTBCaller.getInstance().setRemainAmount(remain);
        if(mTimeFrameConfig != null) {
            SidyTBCaller.getInstance().setMaxAmount(mTimeFrameConfig.maxAmount);
        }
    }


    /**
     * Returns 0 until a time frame config has arrived.
     */
    public double defaultMaxAmount() {
        return mTimeFrameConfig != null ? mTimeFrameConfig.maxAmount : 0;
    }


    //----------------------------------------友盟---------------------------------------------------

    //统计领取补贴
    private void umengReceive(double amount) {
        // Formats the amount with NumFormatUtils.pointUP at scale 2 and logs it with the session
        // id under SIDY_RECEIVE.
        String reAmount = NumFormatUtils.pointUP(2, amount);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", UserConstant.getSessionId());
        objectMap.put("amount", reAmount);
        UmengConstant.onEvent("SIDY_RECEIVE", objectMap);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is used as the title bar over a transparent status bar with light text.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    public void onBackPressed() {
        // Back calls the base class's onFinish instead of the default back handling.
        super.onFinish();
    }

    //----------------------------------------基类-------------

    @Override
    protected void onDestroy() {
        // Child views and the dialog manager are released before super.onDestroy; the tip,
        // share-permission and SidyTBCaller singletons, which hold this page's amounts, are
        // released after, and SEARCH_TYPE is cleared.
        if(v_sign != null) {
            v_sign.onDestory();
        }
        if(v_board != null) {
            v_board.onDestory();
        }
        SidyDialogManager.onDestory();
        super.onDestroy();
        QMTipUtils.onDestory();
        UmengConstant.CLIPBOARD.SEARCH_TYPE = null;
        SharePermission.onDestory();
        SidyTBCaller.onDestory();
    }
}
