/*
 * Shows a screen of lottery rows, stacked in a vertical LinearLayout, above a two-column grid of
 * recommended goods, inside a collapsing app bar, a NestedScrollView and a pull-to-refresh layout.
 * initView wires the refresh header, toolbar offsets, click listeners and the grid, then asks the
 * presenter for the lottery list and the first goods page. The presenter answers through listLuck,
 * listGoods, joinLuck and initAppLayout. Paging state (mPageNo, mHasMore) is shared by the scroll
 * listener, onLoadMore and listGoods. Tapping a lottery row passes a login gate and a notification
 * check, then either opens the detail screen or asks the presenter to join, while bus events
 * refetch the list or rebind single rows.
 */
package com.jalvadex.app.mrjx.ui.luck.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.HomeType;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LotteryStat;
import com.jalvadex.app.mrjx.bean.vo.LuckCode;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.divider.IRCStaggeredDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.refresh.SmartSwipeDefaultHeader;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.luck.manager.LuckCodeManager;
import com.jalvadex.app.mrjx.ui.main.adapter.HomeCategoryAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.LuckContact;
import com.jalvadex.app.mrjx.ui.main.frg.main.LuckFragment;
import com.jalvadex.app.mrjx.ui.main.module.LuckModel;
import com.jalvadex.app.mrjx.ui.main.presenter.LuckPresenter;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.view.luck.LuckActionLayout;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.imagewatcher.ui.ImageWatcherHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path is the same string that startAction builds, so navigation through the router
 * lands here.
 */
@Route(path = "/ui/luck/act/LuckEnterActivity")
public class LuckEnterActivity extends BaseActivity<LuckPresenter, LuckModel> implements LuckContact.View, OnLoadMoreListener {

    /**
     * Image viewer helper, created on first use in showImgDetail. onBackPressed asks it first, so
     * back closes an open viewer before the screen, and onDestroy releases it.
     */
    private ImageWatcherHelper mWatcherHelper;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_toolbar)
    ImageView iv_toolbar;
    @BindView(R.id.tv_sub_title)
    TextView tv_title;

    @BindView(R.id.fl_record)
    View fl_record;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.coor)
    CoordinatorLayout coor;

    @BindView(R.id.recomview)
    FrameLayout recomview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_chats)
    IRecyclerView rv_chats;

    @BindView(R.id.ll_luck)
    LinearLayout ll_luck;
    /**
     * One-based number of the goods page last requested. onLoadMore raises it before the request,
     * and listGoods lowers it again when that page fails.
     */
    private int mPageNo = 1;
    private HomeCategoryAdapter mAdapter;
    /**
     * Gate for bottom-of-scroll paging. It stays false until the first listGoods reply, and
     * onLoadMore clears it while a page is in flight.
     */
    private boolean mHasMore;


    /**
     * A null context is ignored. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the
     * stack instead of stacking a second one.
     */
    public static void startAction(Context context) {
        if (context == null) return;
        ARouter.getInstance().build("/ui/luck/act/LuckEnterActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
    }

    /**
     * initRecyclerView runs before the first requests go out, so mAdapter exists by the time
     * listGoods fills it. initRx subscribes last.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initRefresh();
        scrollToTop();
        initToolbar();
        initListener();
        initRecyclerView();

        initNetLuck();
        initRx();

    }

    /**
     * Scrolls the content back to the top and expands the app bar. It then starts a programmatic
     * refresh with no delay, a 300 ms animation and drag rate 1. Because animationOnly is false,
     * the refresh listener fires and updateAllData runs.
     */
    private void onRefresh() {
        scrollToTop();
        if (app_bar != null) {
            app_bar.setExpanded(true);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(0, 300, 1, false);
        }
    }

    /**
     * The header creator is a static default on SmartRefreshLayout, so it affects every refresh
     * layout that builds its header afterwards, not only this one. The header this layout already
     * holds is made transparent separately just below.
     */
    private void initRefresh() {
        //设置 Header 为 炫酷的加载头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, android.R.color.transparent);
                return new SmartSwipeDefaultHeader(context);
            }
        });
        RefreshHeader refreshHeader = refreshLayout.getRefreshHeader();
        if (refreshHeader != null && refreshHeader.getView() != null) {
            refreshHeader.getView().setBackgroundColor(UIUtils.getColor(R.color.transparent));
        }
        // Only pull-down refresh is kept. The layout's own load-more and footer are switched off
        // because paging is driven by the NestedScrollView listener in initRecyclerView.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setFooterHeightPx(0);
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshLayout != null) {
                    // The header closes after 500 ms, whether or not the data requested below has
                    // arrived yet.
                    refreshLayout.finishRefresh(500);
                }
                updateAllData();
            }
        });

    }

    /**
     * Refetches the lottery rows and resets paging to page 1, so the next listGoods reply replaces
     * the grid instead of appending to it.
     */
    private void updateAllData() {
        mPresenter.processingLottery(UserConstant.getSessionIdNull(), 1);
        mPageNo = 1;
        loadNetData();
    }

    private void scrollToTop() {
        mPresenter.nestScrolltoTop(nsv);
        mPresenter.appbarScrolltoTop(app_bar);

    }

    private void initRx() {
        // Any non-null string on this event closes the screen. A null payload is ignored.
        mRxManager.on("MISSION_START", new RxCusmer<String>() {
            @Override
            public void cusmer(String str) {
                if (str == null) return;
                onFinish();
            }
        });
        // After a successful join elsewhere, the lottery list is requested again and listLuck
        // rebuilds every row.
        mRxManager.on("LOTTERY_JOIN", new RxCusmer<LuckJoin>() {

            @Override
            public void cusmer(LuckJoin data) {
                if (data != null)
                    mPresenter.processingLottery(UserConstant.getSessionIdNull(), 1);
            }
        });
        // Finds the first row whose tagged LotteryActive isSame as the event payload and rebinds
        // only that row with the new data and no click listener. Rows that do not match are left
        // as they are.
        mRxManager.on("LOTTERY_BACK", new RxCusmer<LotteryActive>() {

            @Override
            public void cusmer(LotteryActive active) {
                if (active != null) {
                    for (int i = 0; i < ll_luck.getChildCount(); i++) {
                        LuckActionLayout iv = (LuckActionLayout) ll_luck.getChildAt(i);
                        if (iv != null) {
                            LotteryActive a = (LotteryActive) iv.getTag();
                            if (a != null && active.isSame(a)) {
                                iv.init(active, null);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // A NET_CONNECT tag is ignored, and logout or an empty tag does nothing. Any other tag
        // refetches lotteries, but only while no rows are shown yet.
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {

            @Override
            public void cusmer(String evenTag) {
                if (TextUtils.equals(evenTag, "NET_CONNECT")) {
                    return;
                }
                if ("logout".equals(evenTag) || TextUtils.isEmpty(evenTag)) {//退出登录
                } else {
                    if (ll_luck.getChildCount() == 0)
                        mPresenter.processingLottery(UserConstant.getSessionIdNull(), 1);
                }
            }
        });
    }

    /**
     * The image viewer gets the first chance to consume back. Otherwise the screen finishes
     * through onFinish.
     */
    @Override
    public void onBackPressed() {
        if (mWatcherHelper == null || !mWatcherHelper.handleBackPressed()) {
            onFinish();
        }
    }

    /**
     * The same sum, status bar height plus the qb_px_20 dimension, goes to app_bar as a positive
     * value and to nsv as a negative one. For example, with a 63 px status bar and qb_px_20 at 30
     * px, app_bar gets 93 and nsv gets -93. nsv also gets the qb_px_52 value.
     */
    private void initToolbar() {
        mPresenter.adjustToolbar(toolbar, 0, 0, 0);
        int code = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        mPresenter.adjustToolbar(app_bar, 0, code + UIUtils.getDimenPixel(R.dimen.qb_px_20), 0);
        mPresenter.adjustToolbar(nsv, 0, -(code + UIUtils.getDimenPixel(R.dimen.qb_px_20)), UIUtils.getDimenPixel(R.dimen.qb_px_52));
        coor.requestLayout();
        mPresenter.initAppLayout(app_bar);
    }

    private void initNetLuck() {
        mPresenter.processingLottery(UserConstant.getSessionIdNull(), 1);
        loadNetData();
    }

    /**
     * Always requests the GUESSLIKE list at the current mPageNo. Callers set mPageNo first.
     */
    private void loadNetData() {
        mPresenter.listNetData(UserConstant.getSessionIdNull(), mPageNo, HomeType.GUESSLIKE);
    }

    protected void initListener() {
        fl_record.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * The record view opens the user's own lottery list, and back closes this screen.
     */
    @Override
    public void processClick(int view) {
        switch (view) {
            case R.id.fl_record:
                MimeLuckActivity.startAction(LuckEnterActivity.this);
                break;
            case R.id.iv_back:
                onFinish();
                break;
        }
    }


    /**
     * Analytics page timing starts in onResume and ends in onPause, both under the LuckFragment
     * class name rather than this activity's.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(LuckFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(LuckFragment.class.getSimpleName());
    }

    /**
     * Paging fires only when the scroll offset equals child height minus viewport height, meaning
     * the view sits exactly at the bottom. For example, with 3000 px of content and an 1800 px
     * viewport, it fires at scrollY 1200, and only while mHasMore is true.
     */
    private void initRecyclerView() {
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mHasMore && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    onLoadMore(null);
                }
            }
        });

        // The grid is set up only once; a later call with mAdapter already set changes nothing.
        if (mAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            rv_chats.setLayoutManager(gridLayoutManager);
            final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            // Spacing uses L = qb_px_12. Positions 0 and 1, plus position count-2, get no offsets
            // at all. Any other position below count-1 gets L on its outer side, L/2 on its inner
            // side and L at the bottom. For example, with a count of 10, positions 2–7 are split
            // by span and position 9 gets L on the left, right and bottom.
            rv_chats.addItemDecoration(new IRCStaggeredDecoration(2, left, 0, left, left, left) {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                           RecyclerView.State state) {
                    GridLayoutManager.LayoutParams posHelper = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int prop = posHelper.getSpanIndex();
                    int itemSize = parent.getAdapter().getItemCount();
                    int position = parent.getChildAdapterPosition(view);
                    if (position < 2) {
                        outRect.set(0, 0, 0, 0);
                        return;
                    }
                    if (position == (itemSize - 2)) {
                        //清空最后一行divider
                        outRect.set(0, 0, 0, 0);
                        return;
                    }
                    // From here itemSize holds the last position, so only the final item reaches
                    // the else branch with equal margins on both sides.
                    itemSize = itemSize - 1;
                    if (position < itemSize) {
                        outRect.top = 0;
                        if (prop == 0) {
                            outRect.left = left;
                            if (left > 0) {
                                outRect.right = left / 2;
                            } else {
                                outRect.right = left / 2;
                            }
                        } else {
                            outRect.right = left;
                            if (left > 0) {
                                outRect.left = left / 2;
                            } else {
                                outRect.left = left / 2;
                            }
                        }
                        outRect.bottom = left;
                    } else {
                        outRect.left = left;
                        outRect.right = left;
                        outRect.bottom = left;
                    }
                }
            });
            // IRecyclerView's own refresh is off. Its load-more is enabled but has no listener,
            // because onLoadMore is called from the NestedScrollView listener instead.
            rv_chats.setHasFixedSize(true);
            rv_chats.setClipToPadding(false);
            rv_chats.setRefreshEnabled(false);
            rv_chats.setOnRefreshListener(null);
            rv_chats.setLoadMoreEnabled(true);
            rv_chats.setOnLoadMoreListener(null);
            // Nested scrolling lets the grid scroll together with the outer NestedScrollView and
            // the app bar.
            rv_chats.setNestedScrollingEnabled(true);
            rv_chats.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_chats.addOnScrollListener(new ImageAutoLoadScrollListener());
            ((LoadMoreFooterView) rv_chats.getLoadMoreFooterView()).setLoadingColor(UIUtils.getColor(R.color.white));
            // The adapter starts empty and is filled by listGoods. Tapping a goods item opens its
            // detail page with the RELATED source code.
            mAdapter = new HomeCategoryAdapter(UIUtils.getContext(), new ArrayList<>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Goods o, int position) {
                    if (o == null || !(o instanceof Goods)) return;
                    GoodDetailActivity.startAction(LuckEnterActivity.this, SourceCodeEnum.RELATED.value(), o);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Goods o, int position) {
                    return false;
                }
            });
            rv_chats.setAdapter(mAdapter);
        }
    }

    /**
     * The view argument is not read; the scroll listener passes null.
     */
    @Override
    public void onLoadMore(View view) {
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // No further page is asked for while this one loads; listGoods sets hasMore again.
        mHasMore = false;
        // The page number is raised before the request so loadNetData asks for the next page.
        // listGoods rolls it back if that page fails.
        mPageNo++;
        loadNetData();
    }

    /**
     * Code "0" means success. A successful but empty list leaves the current rows untouched, and
     * an error code goes to the shared response handler. recomview becomes visible in every case,
     * even when the response is null.
     */
    @Override
    public void listLuck(BaseRespose<List<LotteryActive>> respose) {
        if (respose != null) {
            if (TextUtils.equals(respose.code, "0")) {
                if (respose.data != null && respose.data.size() > 0) {
                    initLuckLayout(respose.data);
                }
            } else {
                CommBaseRespose.resp(LuckEnterActivity.this, respose);
            }
        }
        recomview.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds every row from scratch. Each row is tagged with its LotteryActive, which is how
     * LOTTERY_BACK and joinLuck later find and rebind a row.
     */
    private void initLuckLayout(List<LotteryActive> data) {
        ll_luck.removeAllViews();
        if (data == null || data.isEmpty()) return;
        final int marginValue = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        for (int i = 0; i < data.size(); i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final LuckActionLayout luckActionLayout = new LuckActionLayout(LuckEnterActivity.this);
            final LotteryActive luck = data.get(i);
            final LotteryActive l = data.get(i);
            luckActionLayout.setTag(luck);
            // Forecast rows join on tap and remember their index i, so joinLuck can rebind exactly
            // that child. A tap does nothing once luck.isImIn() is true.
            if (l.isForecast) {
                final int index = i;
                luckActionLayout.init(luck, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LuckEnterActivity.this == null) return;
                        if (luck == null || luck.lottery == null || !l.isForecast
                                || luck.lottery == null || luck.isImIn()) return;
                        // isDetail false with current false sends the join request, and joinLuck
                        // then rebinds row index and shows the code dialog.
                        joinLotteryOrGoToDetail(luck, false, index, false);
                    }
                });
                // In both branches, tapping the goods image opens the image viewer instead of the
                // row action.
                luckActionLayout.findViewById(R.id.iv_luck_good).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LuckEnterActivity.this == null || luck == null || luck.lottery == null) return;
                        showImgDetail(luckActionLayout, luck);
                    }
                });

            } else {
                luckActionLayout.init(luck, null);
                luckActionLayout.findViewById(R.id.iv_luck_good).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LuckEnterActivity.this == null || luck == null || luck.lottery == null) return;
                        showImgDetail(luckActionLayout, luck);
                    }
                });
                luckActionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LuckEnterActivity.this == null) return;
                        if (luck == null || luck.lottery == null) return;
                        // Non-forecast rows open the lottery detail screen. The index 0 passed
                        // here is not used on that path, because luckDetail only passes it to
                        // joinLottery.
                        joinLotteryOrGoToDetail(luck, true, 0, true);
                    }
                });
            }
            params.gravity = Gravity.CENTER_VERTICAL;
            params.bottomMargin = marginValue;
            luckActionLayout.setLayoutParams(params);
            ll_luck.addView(luckActionLayout);
        }
        ll_luck.requestLayout();
    }

    /**
     * Collects the main image first and the detail image second, so at most two. When both are
     * empty it returns before any viewer is created. The viewer opens at index 0 and is anchored
     * to the row's goods image, so only the first picture has a thumbnail view.
     */
    private void showImgDetail(LuckActionLayout luckActionLayout, LotteryActive luck) {
        List<String> list = new ArrayList();
        if (!TextUtils.isEmpty(luck.lottery.image))
            list.add(luck.lottery.image);
        if (!TextUtils.isEmpty(luck.lottery.detailImage))
            list.add(luck.lottery.detailImage);
        if (list.isEmpty()) return;
        // The existing helper is passed in and the result is stored back, so later calls and
        // onBackPressed use the same instance.
        mWatcherHelper = mPresenter.initWatcherHelper(LuckEnterActivity.this, mWatcherHelper, 0);
        SparseArray<ImageView> indexViews = new SparseArray<>();
        ImageView imgView = luckActionLayout.findViewById(R.id.iv_luck_good);
        indexViews.put(0, imgView);
        mWatcherHelper.show(indexViews, list, 0);
    }

    /**
     * The login manager decides when onSucess runs. A failed login does nothing, so the tap has no
     * effect.
     */
    private void joinLotteryOrGoToDetail(LotteryActive luck, boolean isDetail, int i, boolean current) {
        LoginManager.setLoginCallback(LuckEnterActivity.this, new IBindCallback() {
            @Override
            public void onSucess() {
                checkPushEnable(luck, isDetail, i, current);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * When notifications are enabled, the action goes ahead at once. Otherwise a notice dialog is
     * shown, and the action goes ahead only if the dialog reports button id 1; any other id drops
     * it.
     */
    private void checkPushEnable(LotteryActive luck, boolean isDetail, int i, boolean current) {
        if (JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext())) {
            luckDetail(luck, isDetail, i, current);
        } else {
            DialogFragmentManager.getInstance().showNotice(this, NoticeHintFragment.class,
                    NoticeHintType.LUCK, new IDClickCallback() {
                        @Override
                        public void onClick(int id) {
                            if (id == 1) {
                                luckDetail(luck, isDetail, i, current);
                            }
                        }
                    });
        }
    }

    /**
     * Nothing happens without a lotteryId. The detail flag opens LuckDetailActivity; otherwise the
     * presenter joins and later passes i and current back unchanged to joinLuck.
     */
    private void luckDetail(LotteryActive luck, boolean detail, int i, boolean current) {
        if (luck != null && luck.lottery != null && luck.lottery.lotteryId != null) {
            if (detail) {
                LuckDetailActivity.startAction(LuckEnterActivity.this, luck.lottery.lotteryId);
            } else {
                mPresenter.joinLottery(UserConstant.getSessionIdNull(), luck, i, current);
            }
        }
    }

    /**
     * Only code "0" with data counts as success; other replies go to the shared response handler,
     * and a null response is ignored.
     */
    @Override
    public void joinLuck(BaseRespose<LuckJoin> respose, LotteryActive mission, int i, boolean current) {
        if (respose != null) {
            if (TextUtils.equals("0", respose.code) && respose.data != null) {
                // With current set, the returned id and code are written into the mission's own
                // stat object, creating the stat and code holders if they are missing. No row is
                // rebound on this path.
                if (current) {
                    if (mission != null) {
                        if (mission.myLotteryStat == null) {
                            mission.myLotteryStat = new LotteryStat();
                        }
                        if (mission.myLotteryStat.lotteryCode == null) {
                            mission.myLotteryStat.lotteryCode = new LuckCode();
                        }
                        mission.myLotteryStat.lotteryCode.lotteryId = respose.data.lotteryId;
                        mission.myLotteryStat.lotteryCode.lotteryCode = respose.data.lotteryCode;
                    }
                } else {
                    // With current false, the mission is marked as joined. The row at index i is
                    // retagged and rebound, then the code dialog opens on the forecast page.
                    if (ll_luck == null) return;
                    if (mission != null && mission.lottery != null && mission.lottery.lotteryId != null) {
                        mission.imIn = true;
                        // The bounds check is needed because listLuck may rebuild the rows between
                        // the join request and its reply, leaving i out of range.
                        if (i >= 0 && i < ll_luck.getChildCount()) {
                            LuckActionLayout iv = (LuckActionLayout) ll_luck.getChildAt(i);
                            iv.setTag(mission);
                            iv.init(mission, null);
                        }
                        showLuckDialog(MissionPage.forecast, mission);
                    }
                }
            } else {
                CommBaseRespose.resp(LuckEnterActivity.this, respose);
            }
        }
    }

    private void showLuckDialog(MissionPage missionPage, LotteryActive mission) {
        LuckCodeManager.getInstance().show(LuckEnterActivity.this, missionPage, mission, null);
    }

    /**
     * The footer spinner is hidden first. mHasMore is taken from the server on every non-null
     * reply. Page 1 replaces the grid and later pages append, while an empty data list changes
     * nothing.
     */
    @Override
    public void listGoods(BaseRespose<List<Goods>> respose) {
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (respose != null) {
            mHasMore = respose.hasMore;
            if (respose != null) {
                if (TextUtils.equals("0", respose.code)) {
                    if (respose.data != null && respose.data.size() > 0) {
                        if (mPageNo == 1) {
                            mAdapter.replaceAll(respose.data);
                        } else {
                            mAdapter.addAll(respose.data);
                        }
                    }
                } else {
                    // A failed later page rolls paging back. For example, if page 3 fails, mPageNo
                    // returns to 2 and mHasMore is true, so the next scroll to the bottom asks for
                    // page 3 again. A failed page 1 keeps the server's hasMore.
                    if (mPageNo > 1) {
                        mPageNo--;
                        mHasMore = true;
                    }
                    if (!TextUtils.isEmpty(respose.errmsg))
                        ToastUtil.showShort(respose.errmsg);
                }
            }
        } else if (mPageNo > 1) {
            mPageNo--;
            mHasMore = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_luck_enter;
    }

    /**
     * The toolbar is registered as the title bar, with a transparent status bar and light status
     * icons, which suits the expanded app bar.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        if (mImmersionBar != null) {
            mImmersionBar.titleBar(toolbar).
                    statusBarColor(R.color.transparent).
                    statusBarDarkFont(false).init();
        }
    }

    @Override
    public void onIntent(Bundle intent) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * k is the toolbar image alpha reported for the app bar. Below 0.2 the title is hidden and
     * status icons stay light; at 0.2 or above the title turns dark gray and icons turn dark. For
     * example, k = 0.1 gives a transparent title, and k = 0.5 gives a visible one. Status bar and
     * toolbar background both take color.
     */
    @Override
    public void initAppLayout(float k, int color) {
        iv_toolbar.setAlpha(k);

        if (k < 0.2f) {
            tv_title.setTextColor(Color.TRANSPARENT);
            mImmersionBar.titleBar(toolbar).statusBarDarkFont(false).statusBarColorInt(color).init();
        } else {
            tv_title.setTextColor(UIUtils.getColor(R.color.dark_gray));
            mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).statusBarColorInt(color).init();
        }
        rl_toolbar.setBackgroundColor(color);
    }

    /**
     * The adapter, viewer and recycler view are released and nulled before super.onDestroy. An
     * exception from the adapter's cleanup is printed and does not stop the rest.
     */
    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        if (mWatcherHelper != null) {
            mWatcherHelper.onDestory();
            mWatcherHelper = null;
        }
        if (rv_chats != null) {
            rv_chats.onDestory();
            rv_chats = null;
        }
        super.onDestroy();
    }
}
