/*
 * Shows the detail screen for one PDDGoods item, with a paged two-column grid of related goods
 * below it. Goods arrive either as Gson JSON in the "GOODS" extra or as a push message in
 * "JPUSH_MESSAGE". onIntent resets paging and asks the presenter for the detail and, in the JSON
 * case, for the first related page. The presenter answers through goodDetail, listSKU and
 * initAppLayout, which fill the child views, the adapter and the toolbar style. mPageNo,
 * mLastSearchId, mHasMore and mLoadingMore are shared by onLoadMore and listSKU so that pages are
 * requested one at a time.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.ActionEnum;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.divider.IRVGridSpacingItemDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.PddGoodContract;
import com.jalvadex.app.mrjx.ui.detail.module.PddGoodModel;
import com.jalvadex.app.mrjx.ui.detail.presenter.PddGoodPresenter;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.adapter.PDDSKUAdapter;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.pdd.PddTradeCaller;
import com.jalvadex.app.mrjx.util.permission.PermissionManager;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.view.detail.GPddDetailBottomView;
import com.jalvadex.app.mrjx.view.detail.PddGoodDetailView;
import com.jalvadex.app.mrjx.view.detail.PddGoodSkuView;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.app.mrjx.view.toolbar.GDetailToolbar;
import com.jalvadex.app.mrjx.widget.action.PDDSkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This path must match the string that startAction(Context, Bundle) builds, or navigation will not
 * reach this screen.
 */
@Route(path = "/ui/detail/act/PddDetailActivity")
public class PddDetailActivity extends BaseActivity<PddGoodPresenter, PddGoodModel> implements PddGoodContract.View, OnLoadMoreListener {

    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gd_toolbar)
    GDetailToolbar gd_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_gdetail_top)
    View ll_gdetail_top;
    @BindView(R.id.v_sku)
    PddGoodSkuView v_sku;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.v_detail)
    PddGoodDetailView v_detail;
    @BindView(R.id.v_bot)
    GPddDetailBottomView v_bot;
    @BindView(R.id.luckmission)
    LuckMissionView luckmission;
    @BindView(R.id.rv)
    ILoadRecyclerView rv;
    /**
     * Starts as the goods parsed from the intent, and is replaced by the record goodDetail
     * receives. onDestroy clears it.
     */
    private PDDGoods mGoods;
    /**
     * Page number starting at 1 and sent to pddList. initData resets it to 1, and onLoadMore
     * raises it only when mHasMore is set. listSKU replaces the grid on page 1 and appends on any
     * later page.
     */
    private int mPageNo;
    /**
     * Search id from the last list response, sent back with the next page request. It is null for
     * the first page.
     */
    private String mLastSearchId;
    /**
     * Copied from the last list response's hasMore. onLoadMore pages further only while it is
     * true.
     */
    private boolean mHasMore;
    /**
     * Set before a page request and cleared by listSKU or showErrorTip. Bottom scroll events fire
     * repeatedly, and this stops them from sending duplicate requests.
     */
    private boolean mLoadingMore;
    private PDDSKUAdapter mAdapter;

    /**
     * Serializes the goods to JSON under "GOODS", and onIntent parses it back. A null context or
     * null goods opens nothing.
     */
    public static void startAction(Context context, PDDGoods goods) {
        if (context == null) {
            return;
        }
        if (goods == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("GOODS", new Gson().toJson(goods));
        startAction(context, bundle);
    }

    /**
     * 启动
     *
     * @param context
     * @param bundle
     */
    private static void startAction(Context context, Bundle bundle) {
        // FLAG_ACTIVITY_SINGLE_TOP makes a launch while this screen is on top reach the existing
        // instance instead of stacking another. Tapping a related item uses that path.
        ARouter.getInstance().build("/ui/detail/act/PddDetailActivity").with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initRecyclerView creates mAdapter, which listSKU writes into once results arrive.
        initRecyclerView();
        initToolbar();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Resets the paging state so a reused screen starts over at page 1 with no search id and
        // is scrolled back to the top.
        mPageNo = 1;
        mLastSearchId = null;
        mHasMore = false;
        smoothScrolltoTop();
    }

    /**
     * 重新初始化toolbar
     */
    private void initToolbar(){
        mPresenter.adjustToolbar(toolbar,0,0,0);
        // Pushes the top container down by the status bar height plus a dimension, so content
        // starts below the transparent status bar.
        mPresenter.adjustToolbar(ll_gdetail_top,0,QMUIDisplayHelper.getStatusBarHeight(this) + UIUtils.getDimenPixel(R.dimen.qb_px_0),0);
        mPresenter.initAppBarLayout(appbar);
    }


    /**
     * 初始化意图
     *
     * @param bundle
     */
    @Override
    public void onIntent(Bundle bundle) {
        // Paging must be reset before any request below reads mPageNo or mLastSearchId.
        initData();
        UmengConstant.page("GOODS_DETAIL");
        // When launched from a push message, only the goods detail is requested here, by the
        // message's sign and with no search id. The related list is then loaded by loadCategory
        // once goodDetail receives a goods.
        JDJPushMSG jpush = bundle.getParcelable("JPUSH_MESSAGE");
        if (null != jpush) {
            mPresenter.goodDetail(UserConstant.getSessionIdNull(), null, jpush.sku);
            return;
        }

        // JSON written by startAction(Context, PDDGoods), parsed back into a PDDGoods through a
        // TypeToken.
        String goods = bundle.getString("GOODS");
        if (!TextUtils.isEmpty(goods)) {
            mGoods = new Gson().fromJson(goods, new TypeToken<PDDGoods>() {
            }.getType());
        }
        // Fills the views at once from the passed goods. The null code is not "-1", so the screen
        // stays open. loadCategory then requests nothing, because there is no push extra, so the
        // only page-1 request is loadNetData below.
        goodDetail(null, mGoods);
        // Asks for the full record by search id and goods sign. The reply comes back through
        // goodDetail and replaces mGoods.
        mPresenter.goodDetail(UserConstant.getSessionIdNull(), mGoods.searchId, mGoods.goodsSign());
        v_bot.init(mGoods, this);
        gd_toolbar.setTitle(mGoods);
        loadNetData();
    }

    /**
     * 展示目标
     */
    private void showLuck() {
        // Reads the mission type held statically by LuckMissionView. The order type always shows
        // the order hint. The jdcopy type shows it only when both mission and lottery ids are set
        // and the view is not already visible.
        if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.order.getValue())) {//下单后返回
            luckmission.checkVisiableIndex(MissionPage.order.getValue());
        } else if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.jdcopy.getValue())) {//复制后返回
            if (LuckMissionView.MISSIONID != null && LuckMissionView.LOTTERYID != null && luckmission.getVisibility() != View.VISIBLE) {
                luckmission.checkVisiableIndex(MissionPage.order.getValue());//显示下单提示
            }
        }
    }

    /**
     * 对npc完成目标后请求
     */
    private void accomplishedJDCopy() {
        // Reports completion only for the jdcopy type, and only when both lottery and mission ids
        // are non-null.
        if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.jdcopy.getValue())//npc跳转
                && LuckMissionView.LOTTERYID != null && LuckMissionView.MISSIONID != null) {
            luckmission.accomplishedJDCopy(UserConstant.getSessionIdNull(), LuckMissionView.MISSIONID, LuckMissionView.LOTTERYID);
        }

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The grid has nested scrolling off inside this NestedScrollView, so the outer scroll
        // position decides when the end is reached.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom, where scrollY equals content height minus
                // viewport height. For example, with 3000px of content and an 1800px viewport, it
                // fires at scrollY 1200.
                if (scrollY == ((v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    onLoadMore(null);
                }
            }
        });
        // This guard keeps the layout manager, the spacing decoration and the adapter from being
        // added a second time if this method runs again.
        if (mAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rv.setLayoutManager(layoutManager);
            int padding = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            // Two columns, with the same 12-unit dimension used for the spacing values passed
            // here.
            rv.addItemDecoration(new IRVGridSpacingItemDecoration(2, padding,
                    0, padding, padding));

            rv.setHasFixedSize(true);

            rv.setLoadMoreEnabled(true);
            rv.setOnLoadMoreListener(this);
            rv.setNestedScrollingEnabled(false);

            rv.setBackgroundColor(0x00000000);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener());
            // Starts empty, and listSKU fills it.
            mAdapter = new PDDSKUAdapter(this, new ArrayList<PDDGoods>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<PDDGoods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, PDDGoods item, int position) {
                    if (item != null) {
                        // Opens the tapped goods through startAction, so this screen shows the new
                        // item.
                        startAction(PddDetailActivity.this, item);
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, PDDGoods item, int position) {
                    return false;
                }
            });
            rv.setAdapter(mAdapter);
        }
    }

    /**
     * 加载相关商品列表
     */
    private void loadNetData() {
        if (mGoods != null) {
            // Requests a page of 30 related goods keyed by the current goods sign, with the last
            // search id and page number. Nothing is sent while mGoods is null.
            mPresenter.pddList(UserConstant.getSessionIdNull(), null, null, null, mGoods.goodsSign(), mLastSearchId, mPageNo, 30);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // A page request is already in flight, so a second bottom event is dropped.
        if (mLoadingMore) {
            return;
        }
        // The footer shows loading first. When there is nothing more, it is hidden again and a
        // toast is shown.
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mLoadingMore = true;
            // The page number is raised before the request, so listSKU sees a value above 1 and
            // appends. For example, page 2 adds to the 30 items already shown.
            mPageNo++;
            loadNetData();
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }


    private void initListener() {
        gd_toolbar.setListener(this);

        luckmission.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (luckmission != null && luckmission.isGoToJD()) {//完成了跳转第三方然后点击了back
                    // Going back after the jump reopens the purchase flow through callPDD.
                    // Otherwise a "MISSION_BACK" event is posted and the screen closes.
                    callPDD();
                } else {
                    mRxManager.post("MISSION_BACK", "back");
                    finish();
                }
            }
        });
    }

    /**
     * 置顶滚动到顶部
     */
    public void smoothScrolltoTop() {
        // Both the nested scroll view and the app bar must be reset, or the collapsed header would
        // stay collapsed.
        mPresenter.nestScrolltoTop(nsv);
        mPresenter.appbarScrolltoTop(appbar);
    }

    @Override
    public void processClick(int type) {
        // The coupon and buy ids both lead to callPDD, and share goes through onAction. Any other
        // id is ignored.
        switch (type) {
            case R.id.sku_coupon:
                callPDD();
                break;
            case R.id.v_buy:
                callPDD();
                break;
            case R.id.v_share:
                onAction(ActionEnum.SHARE);
                break;
            default:
                break;
        }
    }

    private void callPDD() {
        if (mGoods != null) {
            // Goods with a predicted value go straight to startPdd. Otherwise a warning dialog is
            // shown, and only button index 0 continues.
            if (mGoods.hasPredict()) {
                startPdd();
            } else {
                DialogFragmentManager instance = DialogFragmentManager.getInstance();
                HintInfo info = new HintInfo("本商品有0返利风险", "建议从京淘挑选拼多多商品购买得返利\n从拼多多APP复制标题商品不会获得返利哦", "任性购买", "我知道了", false);
                instance.show(this, HintSureFragment.class, info, new IDClickCallback() {
                    @Override
                    public void onClick(int index) {
                        if (index == 0) {
                            startPdd();
                        }
                    }
                });
            }
        }
    }

    /**
     * 跳转拼多多
     */
    private void startPdd() {
        // Logs the page and launches through PddTradeCaller. It then logs one extra page chosen by
        // the clipboard search type, and sends the umengPDD event. A type that matches none of the
        // three adds no page.
        UmengConstant.page("GOODS_GOPDD");
        PddTradeCaller.getInstance().startPdd(this, mGoods);
        if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_KEY_GOODS")) {//剪切板拼多多 口令优惠券 解析后的商品跳转
            UmengConstant.page("CLIPBOARD_KEY_GOPDD");
        } else if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_LINK")) {//剪切板拼多多 链接硬解析后的商品跳转
            UmengConstant.page("CLIPBOARD_LINK_GOPDD");
        } else if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_GOODS")) {//剪切板拼多多 搜索关键字跳转
            UmengConstant.page("CLIPBOARD_GOPDD");
        }
        umengPDD();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a pending notice can appear when the user returns to this
        // screen.
        checkBanner();
    }

    private void checkBanner() {
        // NOTICE_TYPE is static and set outside this class. The dialog appears only for the JD
        // type with notifications disabled. Clearing the field after that makes it show once.
        // checkPUSH runs whenever the field was non-null.
        if (NoticeHintFragment.NOTICE_TYPE != null) {
            boolean notificationEnabled = JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext());
            if (NoticeHintFragment.NOTICE_TYPE.value() == NoticeHintType.JD.value() && !notificationEnabled) {
                DialogFragmentManager.getInstance().show(this, NoticeHintFragment.class, NoticeHintType.JD, null);
                NoticeHintFragment.NOTICE_TYPE = null;
            }
            UmengConstant.checkPUSH();
        }
    }

    private void buyAfterLogic() {
        // With the order mission active, this asks whether the order was placed. Otherwise it
        // opens the tips share dialog.
        if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.order.getValue())) {//开启下单目标则弹窗提示
            showLuckBuy();
        } else {
            onShare(true);
        }
    }

    /**
     * 行为
     */
    private void onAction(ActionEnum action) {
        // Without goods there is nothing to act on. The action is copied to a final local for the
        // anonymous callback. SHARE opens the plain share dialog, BUY runs callPDD, and onFailed
        // does nothing.
        if (mGoods == null) return;
        final ActionEnum finalAction = action;
        LoginManager.setLoginCallback(this, new IBindCallback() {
            @Override
            public void onSucess() {
                switch (finalAction) {
                    case SHARE:
                        PddDetailActivity.this.onShare(false);
                        break;
                    case BUY:
                        PddDetailActivity.this.callPDD();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 微信分享
     */
    private void onShare(boolean isGoplay) {
        onShareImpl(isGoplay);//直接分享
    }

    /**
     * 分享实现
     */
    private void onShareImpl(final boolean isGoplay) {
        // isGoplay chooses between SkuTipsShareDialog and PDDSkuShareDialog. The chosen platform
        // and link come back through share.
        DialogFragmentManager.getInstance().show(this, isGoplay ? SkuTipsShareDialog.class : PDDSkuShareDialog.class, mGoods, new IShareCallback() {
            @Override
            public void share(String type, LinkResult result) {
                // When PermissionManager.req returns null, sharing goes ahead at once. Otherwise
                // it waits for the request and shares only if every permission was granted,
                // posting the share to the UI thread.
                XXPermissions permissions = PermissionManager.req(PddDetailActivity.this);
                if (permissions != null) {
                    permissions.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                if (null == PddDetailActivity.this) {
                                    return;
                                }
                                PddDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PddDetailActivity.this.onShareActionImpl(isGoplay, type, result);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    PddDetailActivity.this.onShareActionImpl(isGoplay, type, result);
                }
            }
        });
    }


    /**
     * 分享
     */
    private void onShareActionImpl(final boolean isGoplay, String platform, LinkResult result) {
        // An empty platform or null link result shares nothing. The loading tip is shown before
        // ShareWXUtils.share starts.
        if (TextUtils.isEmpty(platform) || result == null) {
            return;
        }
        QMTipUtils.getInstance().showLoadingInfo(this, null);
        ShareWXUtils.share(this, platform, mGoods, result);
        UmengConstant.page("GOODS_SHARE");
    }


    /**
     * 跳转拼多多统计
     *
     */
    private void umengPDD() {
        // Source and type are always sent, while goods sign and title are added only when mGoods
        // is set.
        Map<String, Object> parm = new HashMap<>();
        parm.put("sourceCode", "pdd");
        parm.put("type", "GOODS");
        if (null != mGoods) {
            parm.put("goodsSign", mGoods.goodsSign());
            parm.put("title", mGoods.title());
        }
        UmengConstant.onEvent("GOPDD_DETIAL", parm);
    }

    /**
     * mrjx任务弹窗
     */
    private void showLuckBuy() {
        DialogFragmentManager instance = DialogFragmentManager.getInstance();
        // Confirmation dialog with no title. Button index 0 shows the order step and marks the
        // hint accomplished.
        HintInfo info = new HintInfo(null, "您是否已经下单", "已下单", "没有", true);
        instance.show(this, HintSureFragment.class, info, new IDClickCallback() {
            @Override
            public void onClick(int index) {
                if (index == 0) {
                    luckmission.checkVisiableIndex(MissionPage.order.getValue());
                    luckmission.accomplishedHint();
                }
            }
        });
    }

    @Override
    public void goodDetail(String code, final PDDGoods stock) {
        // A code of "-1" closes the screen. Otherwise a non-null stock replaces mGoods and
        // re-initializes every goods view with it.
        if (TextUtils.equals("-1", code)) {//商品已失效
            onFinish();
            return;
        }
        if (stock != null) {
            mGoods = stock;
            loadCategory();
            ImgUtils.loadBlurry(iv_bg, stock.img());
            v_sku.init(stock, this);
            v_detail.init(stock);
            v_bot.init(mGoods, PddDetailActivity.this);
        }
    }

    /**
     * Requests the first related page only when the screen was opened from a push message, because
     * onIntent's push path returned before loadNetData. It uses a null search id and the current
     * mPageNo, which is 1 after initData.
     */
    private void loadCategory() {

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                JDJPushMSG jpush = bundle.getParcelable("JPUSH_MESSAGE");
                if (null != jpush) {
                    mPresenter.pddList(UserConstant.getSessionIdNull(), null, null, null, mGoods.goodsSign(), null, mPageNo, 30);
                    return;
                }
            }
        }
    }

    @Override
    public void listSKU(BaseRespose<List<PDDGoods>> respose) {
        // The guard and footer are reset before anything else, even for a null response, so a
        // later scroll can page again.
        mLoadingMore = false;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        if (respose != null) {
            // hasMore and searchId are taken even when the code is not "0".
            mHasMore = respose.hasMore;
            mLastSearchId = respose.searchId;
            // "0" means success. Empty data leaves the grid untouched, page 1 replaces the items,
            // and later pages append.
            if (TextUtils.equals("0", respose.code)) {
                if (null != respose.data && respose.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else if (!TextUtils.isEmpty(respose.errmsg)) {
                ToastUtil.showShort(respose.errmsg);
            }
        }
    }

    @Override
    public void getPddLink(LinkResult data) {
    }

    @Override
    public void initAppLayout(float percent) {
        // 0.12 is the switch point. At or below it the toolbar takes its top style with a
        // transparent status bar and light icons. Above it the status bar turns white with dark
        // icons. The isTop checks make the bar re-init only on a crossing, so moving from 0.10 to
        // 0.15 switches once.
        if (percent <= 0.12f && !gd_toolbar.isTop()) {
            gd_toolbar.setUI(true);
            mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        } else if (percent > 0.12f && gd_toolbar.isTop()) {
            gd_toolbar.setUI(false);
            mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void couponList(List<UserCoupon> data) {
    }

    @Override
    public void receiveGiftCoupon(LinkResult data) {
    }

    @Override
    public void showErrorTip(String msg) {
        // Clears the guard so the next bottom scroll can send another page request.
        mLoadingMore = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_detail_pddgood;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Starts in the transparent state that initAppLayout uses when percent is at or below
        // 0.12.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    public void onBackPressed() {
        super.onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static helpers used for tips, sharing and dialogs when the screen is
        // destroyed.
        QMTipUtils.onDestory();
        ShareWXminiUtils.onDestory();
        if (mGoods != null) {
            mGoods = null;
        }
        ShareWXUtils.onDestory();

        DialogFragmentManager.onDestory();
    }
}
