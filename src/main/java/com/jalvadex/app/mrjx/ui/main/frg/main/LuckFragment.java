/*
 * Shows a list of lottery campaigns as LuckActionLayout rows in ll_luck above a paged two-column
 * grid of goods, with both lists fetched through LuckPresenter and delivered back through the
 * LuckContact.View callbacks listLuck and listGoods. initView asks for the lotteries and the first
 * goods page; pull-to-refresh repeats both requests, and reaching the bottom of the
 * NestedScrollView asks for the next goods page. mPageNo and mHasMore are shared by the scroll
 * listener, onLoadMore and listGoods, and they decide whether a response replaces or extends the
 * grid. Tapping a row goes through a login callback and a notification check before it opens the
 * detail screen or joins the lottery, and the join result comes back in joinLuck. Rx events
 * LOTTERY_JOIN, LOTTERY_BACK and LOGIN_STATUS reload the rows or patch a single row.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.jalvadex.app.mrjx.ui.luck.act.LuckDetailActivity;
import com.jalvadex.app.mrjx.ui.luck.act.MimeLuckActivity;
import com.jalvadex.app.mrjx.ui.luck.manager.LuckCodeManager;
import com.jalvadex.app.mrjx.ui.main.adapter.HomeCategoryAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.LuckContact;
import com.jalvadex.app.mrjx.ui.main.module.LuckModel;
import com.jalvadex.app.mrjx.ui.main.presenter.LuckPresenter;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.view.luck.LuckActionLayout;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.imagewatcher.ui.ImageWatcherHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnLoadMoreListener, but the IRecyclerView's own load-more listener is set to null, so
 * in this class onLoadMore is called from the NestedScrollView scroll listener.
 */
public class LuckFragment extends BaseToolbarFragment<LuckPresenter, LuckModel>
        implements LuckContact.View, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_chats)
    IRecyclerView rv_chats;
    @BindView(R.id.iv_toolbar)
    ImageView iv_toolbar;
    @BindView(R.id.tv_sub_title)
    TextView tv_title;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.ll_luck)
    LinearLayout ll_luck;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.recomview)
    FrameLayout recomview;
    @BindView(R.id.fl_record)
    View fl_record;
    @BindView(R.id.iv_cjtitle)
    ImageView iv_cjtitle;

    /**
     * Created lazily by showImgDetail and read by the back key listener; it is null until an image
     * is first shown and is set back to null in onDestroyView.
     */
    private ImageWatcherHelper mWatcherHelper;
    /**
     * Built once in initRecyclerView, whose null check stops a second call from adding another
     * item decoration.
     */
    private HomeCategoryAdapter mAdapter;
    //是否有下页
    private boolean mHasMore;
    //分页索引
    private int mPageNo = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_luck;
    }

    /**
     * initRecyclerView has to run before initNetLuck, because the goods response is handled by
     * listGoods, which uses mAdapter and rv_chats.
     */
    @Override
    protected void initView() {
        initRefresh();
        scrollToTop();
        initToolbar();
        initRecyclerView();
        initNetLuck();
        initRx();
    }

    /**
     * Scrolls both containers to the top and expands the app bar, then starts the header with no
     * delay over 300 ms at a drag rate of 1; with animationOnly set to false the multi listener's
     * onRefresh below is expected to run and reload the data.
     */
    private void onRefresh() {
        scrollToTop();
        if (app_bar != null) {
            app_bar.setExpanded(true);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(0,300, 1f,false);
        }
    }

    private void initRefresh() {
        // The creator is static, so it applies to any SmartRefreshLayout that builds its header
        // from the default creator, not only to this one; the primary colors are made transparent
        // so that the header does not cover the background.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, android.R.color.transparent);
                return new SmartSwipeDefaultHeader(context);
            }
        });
        // A header that already exists is not rebuilt by the creator, so its background is made
        // transparent here as well.
        RefreshHeader refreshHeader = refreshLayout.getRefreshHeader();
        if (refreshHeader != null && refreshHeader.getView() != null) {
            refreshHeader.getView().setBackgroundColor(UIUtils.getColor(R.color.transparent));
        }
        refreshLayout.setEnableRefresh(true);
        // Load more is turned off on the refresh layout and its footer height is set to zero,
        // because paging is driven by the NestedScrollView scroll listener and shown by the
        // IRecyclerView footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setFooterHeightPx(0);
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (null != refreshLayout) {
                    // The header closes after 500 ms whether or not the requests have finished;
                    // their results arrive later in listLuck and listGoods.
                    refreshLayout.finishRefresh(500);
                }
                updateAllData();
            }
        });
    }

    /**
     * mPageNo has to be set back to 1 before loadNetData, because listGoods replaces the grid only
     * when mPageNo is 1 and otherwise appends to it.
     */
    private void updateAllData() {
        //更新抽奖与商品数据
        mPresenter.processingLottery(UserConstant.getSessionIdNull(), 1);
        mPageNo = 1;
        loadNetData();
    }

    @Override
    protected void initListener() {
        fl_record.setOnClickListener(this);
    }

    /**
     * Both the NestedScrollView and the AppBarLayout are reset, because either one can hold scroll
     * offset.
     */
    private void scrollToTop() {
        mPresenter.nestScrolltoTop(nsv);
        mPresenter.appbarScrolltoTop(app_bar);
    }

    private void initRx() {
        // Any non-null join event reloads the whole lottery list, and initLuckLayout then rebuilds
        // every row.
        mRxManager.<LuckJoin>on("LOTTERY_JOIN", new RxCusmer<LuckJoin>() {
            @Override
            public void cusmer(LuckJoin join) {
                if (join != null) {
                    mPresenter.processingLottery(UserConstant.getSessionIdNull(), 1);
                }
            }
        });
        //抽奖成功后，将状态返回页面更新
        mRxManager.<LotteryActive>on("LOTTERY_BACK", new RxCusmer<LotteryActive>() {
            @Override
            public void cusmer(LotteryActive active) {
                if (active != null) {
                    // Every child of ll_luck is cast to LuckActionLayout, which holds because
                    // initLuckLayout adds only that type. Only the first row whose tag isSame as
                    // the posted active is reinitialized; the loop stops there.
                    for (int i = 0; i < ll_luck.getChildCount(); i++) {
                        LuckActionLayout childView = (LuckActionLayout) ll_luck.getChildAt(i);
                        if (childView != null) {
                            LotteryActive tag = (LotteryActive) childView.getTag();
                            if (tag != null) {
                                if (active.isSame(tag)) {
                                    childView.init(active, null);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
        // The statuses NET_CONNECT and logout, an empty status and a null status are all ignored.
        // Any other status reloads the lotteries only when no rows are shown yet; for example, a
        // login event while three rows are visible changes nothing.
        mRxManager.<String>on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String status) {
                if (TextUtils.equals(status, "NET_CONNECT")) {
                    return;
                }
                if ("logout".equals(status) || TextUtils.isEmpty(status)) {
                    return;
                }
                if (ll_luck.getChildCount() == 0) {
                    mPresenter.processingLottery(UserConstant.getSessionIdNull(), 1);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackPressed();
    }

    /**
     * The view must be focusable in touch mode and hold focus to receive key events. The key is
     * consumed only on ACTION_UP of BACK when the image watcher exists and handleBackPressed
     * returns true; otherwise it returns false so the host can handle back.
     */
    public void initBackPressed() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && mWatcherHelper != null
                        && mWatcherHelper.handleBackPressed();
            }
        });
    }

    /**
     * The toolbar gets no adjustment and app_bar is adjusted by the status bar height. For nsv,
     * the second argument is minus the status bar height plus qb_px_0, so a 72 px status bar with
     * qb_px_0 at 0 gives -72; the third argument is qb_px_42 plus qb_px_30.
     */
    private void initToolbar() {
        mPresenter.adjustToolbar(toolbar, 0, 0, 0);
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        mPresenter.adjustToolbar(app_bar, 0, statusHeight, 0);

        mPresenter.adjustToolbar(nsv, 0,
                -statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_0),
                UIUtils.getDimenPixel(R.dimen.qb_px_42) +
                        UIUtils.getDimenPixel(R.dimen.qb_px_30) );
        // The layout is requested again so that the changed nsv parameters are applied.
        nsv.requestLayout();

        mPresenter.initAppLayout(app_bar);
    }

    /**
     * The first goods request uses the initial mPageNo of 1.
     */
    private void initNetLuck() {
        mPresenter.processingLottery(UserConstant.getSessionIdNull(), 1);

        loadNetData();
    }

    /**
     * The response comes back in listGoods, which reads mPageNo again, so mPageNo must stay the
     * same until the response arrives; onLoadMore clears mHasMore to keep the scroll listener from
     * moving it.
     */
    private void loadNetData() {
        mPresenter.listNetData(UserConstant.getSessionIdNull(), mPageNo, HomeType.GUESSLIKE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same simple class name, so each visible
        // period is counted as one page view.
        MobclickAgent.onPageStart(LuckFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(LuckFragment.class.getSimpleName());
    }

    /**
     * Left empty; errors are shown instead by listLuck, joinLuck and listGoods from each response.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * fl_record's click is registered on this fragment in initListener; it is the only id handled
     * and it opens MimeLuckActivity.
     */
    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.fl_record: {
                MimeLuckActivity.startAction(getActivity());
                break;
            }
        }
    }

    private void initRecyclerView() {
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // Fires only at the exact bottom, when scrollY equals the content height minus the
                // viewport height. For example, with 3000 px of content in an 1800 px view it
                // fires at scrollY 1200, and only while mHasMore is true.
                if (mHasMore && scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())) {
                    onLoadMore(null);
                }
            }
        });

        if (mAdapter == null) {
            final GridLayoutManager layoutmanager = new GridLayoutManager(getActivity(), 2);
            layoutmanager.setSmoothScrollbarEnabled(true);
            layoutmanager.setAutoMeasureEnabled(true);
            rv_chats.setLayoutManager(layoutmanager);
            // The single gap size used for the outer margins, the gap between columns and the gap
            // between rows.
            final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            rv_chats.addItemDecoration(new IRCStaggeredDecoration(2, left, 0, left, left, left) {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = lp.getSpanIndex();
                    int itemCount = parent.getAdapter().getItemCount();
                    int position = parent.getChildAdapterPosition(view);
                    // parent.getAdapter() is IRecyclerView's wrapping adapter. Positions 0 and 1
                    // and position itemCount - 2 get no spacing, and the last position gets only
                    // side and bottom gaps. For example, with itemCount 12, positions 0, 1 and 10
                    // are left flat, 11 gets side and bottom gaps, and 2 to 9 are laid out as
                    // goods cells.
                    if (position < 2) {
                        outRect.set(0, 0, 0, 0);
                        return;
                    }
                    if (position == itemCount - 2) {
                        outRect.set(0, 0, 0, 0);
                        return;
                    }
                    if (position >= itemCount - 1) {
                        outRect.left = left;
                        outRect.right = left;
                        outRect.bottom = left;
                        return;
                    }
                    outRect.top = 0;
                    // Span 0 is the left column: it gets the full outer gap on the left and half a
                    // gap on the inside, and the right column gets the mirror image, so two
                    // neighbours add up to one gap. With left at 24 px, the left cell gets 24 and
                    // 12 and the right cell gets 12 and 24, which leaves a 24 px gap between them.
                    if (spanIndex == 0) {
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
                }
            });
            rv_chats.setHasFixedSize(true);
            rv_chats.setClipToPadding(false);
            // Pull-to-refresh belongs to the outer SmartRefreshLayout, so IRecyclerView's own
            // refresh is turned off. Load more stays enabled so that its footer can show the
            // loading state, while the listener stays null.
            rv_chats.setRefreshEnabled(false);
            rv_chats.setOnRefreshListener(null);
            rv_chats.setLoadMoreEnabled(true);
            rv_chats.setOnLoadMoreListener(null);
            rv_chats.setNestedScrollingEnabled(true);
            rv_chats.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_chats.addOnScrollListener(new ImageAutoLoadScrollListener());
            ((LoadMoreFooterView) rv_chats.getLoadMoreFooterView()).setLoadingColor(UIUtils.getColor(R.color.white));
            // Starts empty; listGoods fills it with replaceAll for page 1 and with addAll for
            // later pages.
            mAdapter = new HomeCategoryAdapter(UIUtils.getContext(), new ArrayList<Goods>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Goods item, int position) {
                    if (null != item && item instanceof Goods) {
                        Goods goods = item;
                        // Each goods tap opens the detail screen with the RELATED source code.
                        GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.RELATED.value(), goods);
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Goods item, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
            rv_chats.setAdapter(mAdapter);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // loadMoreView is not read here and may be null, as it is when the scroll listener calls
        // this method.
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // This is cleared before the response arrives, so no further page is requested while this
        // one is loading; listGoods then overwrites it with the server's hasMore.
        mHasMore = false;
        mPageNo++;
        loadNetData();
    }

    @Override
    public void listLuck(BaseRespose<List<LotteryActive>> respose) {
        if (respose != null) {
            // Only code "0" counts as success. An empty or null list on success leaves the
            // existing rows in place, because initLuckLayout, which clears them, is not called;
            // any other code is passed to CommBaseRespose.resp.
            if (TextUtils.equals(respose.code, "0")) {
                if (respose.data != null && respose.data.size() > 0) {
                    initLuckLayout(respose.data);
                }
            } else {
                CommBaseRespose.resp(getActivity(), respose);
            }
        }
        // The recommendation area is shown after every lottery response, even a null or failed
        // one.
        recomview.setVisibility(View.VISIBLE);
    }

    private void initLuckLayout(List<LotteryActive> data) {
        // The rows are cleared first, so a reload never adds duplicates of rows that are already
        // shown.
        ll_luck.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        final int h = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            final LuckActionLayout layout = new LuckActionLayout(getActivity());
            final LotteryActive luck = data.get(i);
            // The tag lets the LOTTERY_BACK handler find this row, and the captured index lets
            // joinLuck update the same child later.
            layout.setTag(luck);

            // On forecast rows, tapping joins the lottery in place with isDetail and isCurrent
            // false and this row's index, and rows already joined ignore the tap. On other rows,
            // tapping opens the detail screen with index 0. On both kinds, tapping the goods image
            // opens the image viewer.
            if (luck.isForecast) {
                layout.init(luck, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity check stops a click that arrives after the fragment is
                        // detached from starting any work.
                        if (getActivity() == null) return;
                        if (luck == null || luck.lottery == null) {
                            return;
                        }
                        if (luck != null && luck.isForecast && luck.lottery != null) {
                            if (luck.isImIn() == false) {
                                joinLotteryOrGoToDetail(luck, false, index, false);
                            }
                        }
                    }
                });
                layout.findViewById(R.id.iv_luck_good).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) return;
                        if (luck == null || luck.lottery == null) {
                            return;
                        }
                        showImgDetail(layout, luck);
                    }
                });
            } else {
                layout.init(luck, null);
                layout.findViewById(R.id.iv_luck_good).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) return;
                        if (luck == null || luck.lottery == null) {
                            return;
                        }
                        showImgDetail(layout, luck);
                    }
                });
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) return;
                        if (luck == null || luck.lottery == null) {
                            return;
                        }
                        joinLotteryOrGoToDetail(luck, true, 0, true);
                    }
                });
            }
            params.gravity = Gravity.CENTER_VERTICAL;
            // Each row gets a bottom margin of qb_px_12, which keeps the spacing the same as in
            // the goods grid.
            params.bottomMargin = h;
            layout.setLayoutParams(params);
            ll_luck.addView(layout);
        }
        ll_luck.requestLayout();
    }

    /**
     * Collects at most two URLs, the main image and then the detail image, and does nothing when
     * both are empty. Only index 0 is mapped to the thumbnail view, and the viewer opens at the
     * first URL; for example, when both are present the list holds 2 URLs.
     */
    private void showImgDetail(LuckActionLayout layout, LotteryActive luck) {
        List<String> urlList = new ArrayList<>();
        if (!TextUtils.isEmpty(luck.lottery.image)) {
            urlList.add(luck.lottery.image);
        }
        if (!TextUtils.isEmpty(luck.lottery.detailImage)) {
            urlList.add(luck.lottery.detailImage);
        }
        if (urlList.isEmpty()) {
            return;
        }
        // The presenter receives the current helper so that it can be reused across taps instead
        // of being built anew each time.
        mWatcherHelper = mPresenter.initWatcherHelper(getContext(), mWatcherHelper, 0);
        SparseArray<ImageView> imageMap = new SparseArray<>();
        imageMap.put(0, layout.findViewById(R.id.iv_luck_good));
        mWatcherHelper.show(imageMap, urlList, 0);
    }

    private void joinLotteryOrGoToDetail(final LotteryActive luck, final boolean isDetail,
                                         final int index, final boolean isCurrent) {
        // The action runs only from the login callback's onSucess, and onFailed drops it.
        LoginManager.setLoginCallback(getActivity(), new IBindCallback() {
            @Override
            public void onSucess() {
                checkPushEnable(luck, isDetail, index, isCurrent);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * When notifications are enabled the action goes ahead at once. Otherwise the LUCK notice
     * dialog is shown and the action goes ahead only when position 1 is clicked, so any other
     * choice cancels it. The cast assumes that the host context is a FragmentActivity.
     */
    private void checkPushEnable(final LotteryActive luck, final boolean isDetail, final int index, final boolean isCurrent) {
        if (JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext())) {
            luckDetail(luck, isDetail, index, isCurrent);
        } else {
            DialogFragmentManager.getInstance().showNotice((FragmentActivity) getContext(),
                    NoticeHintFragment.class, NoticeHintType.LUCK, new IDClickCallback() {
                        @Override
                        public void onClick(int position) {
                            if (position == 1) {
                                luckDetail(luck, isDetail, index, isCurrent);
                            }
                        }
                    });
        }
    }

    /**
     * Nothing happens without a lotteryId. isDetail opens LuckDetailActivity; otherwise the
     * presenter joins the lottery, and its result arrives in joinLuck with the same active and
     * index.
     */
    private void luckDetail(LotteryActive luck, boolean isDetail, int index, boolean isCurrent) {
        if (luck != null
                && luck.lottery != null
                && luck.lottery.lotteryId != null) {
            if (isDetail) {
                LuckDetailActivity.startAction(getActivity(), luck.lottery.lotteryId);
            } else {
                mPresenter.joinLottery(UserConstant.getSessionIdNull(), luck, index, isCurrent);
            }
        }
    }

    @Override
    public void joinLuck(BaseRespose<LuckJoin> respose, LotteryActive active, int index, boolean isDetail) {
        if (respose != null) {
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null) {
                    if (isDetail) {
                        if (active != null) {
                            // The missing stat and code objects are created before the returned
                            // lotteryId and lotteryCode are copied into active.
                            if (active.myLotteryStat == null) {
                                active.myLotteryStat = new LotteryStat();
                            }
                            if (active.myLotteryStat.lotteryCode == null) {
                                active.myLotteryStat.lotteryCode = new LuckCode();
                            }
                            active.myLotteryStat.lotteryCode.lotteryId = respose.data.lotteryId;
                            active.myLotteryStat.lotteryCode.lotteryCode = respose.data.lotteryCode;
                        }
                    } else {
                        if (ll_luck == null) return;
                        // The active is marked as joined and its row is retagged and redrawn. An
                        // index outside the current children skips the row update, but the result
                        // dialog is still shown.
                        if (active != null && active.lottery != null && active.lottery.lotteryId != null) {
                            active.imIn = true;
                            if (index >= 0 && index < ll_luck.getChildCount()) {
                                LuckActionLayout childView = (LuckActionLayout) ll_luck.getChildAt(index);
                                childView.setTag(active);
                                childView.init(active, null);
                            }
                            showLuckDialog(MissionPage.forecast, active);
                        }
                    }
                }
            } else {
                CommBaseRespose.resp(getActivity(), respose);
            }
        }
    }

    private void showLuckDialog(MissionPage page, LotteryActive luck) {
        // The dialog is shown with this fragment as its host, and no callback is passed.
        LuckCodeManager.getInstance().show(this, page, luck, null);
    }

    @Override
    public void listGoods(BaseRespose<List<Goods>> respose) {
        // The footer is hidden before anything else, so it also disappears when a response is null
        // or has failed.
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (respose != null) {
            // hasMore is taken from every response, but a failed later page is stepped back and
            // asked for again at the next scroll to the bottom.
            mHasMore = respose.hasMore;
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null && respose.data.size() > 0) {
                    // A successful but empty page changes nothing in the grid.
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                // For example, if page 3 fails, mPageNo returns to 2 and mHasMore becomes true, so
                // the next scroll to the bottom asks for page 3 again. A failure on page 1 leaves
                // mPageNo at 1.
                if (mPageNo > 1) {
                    mPageNo--;
                    mHasMore = true;
                }
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        } else if (mPageNo > 1) {
            mPageNo--;
            mHasMore = true;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // Makes the toolbar act as the title bar over a transparent status bar with light
            // icons, which is the state for a fully expanded app bar.
            mImmersionBar.titleBar(toolbar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    /**
     * The toolbar image fades with offsetAlpha. Below 0.2, the title is transparent and the status
     * bar icons are light; from 0.2 upward, the title is dark gray and the icons are dark. For
     * example, 0.1 hides the title and 0.5 shows it, and in both cases the status bar and
     * rl_toolbar take colorId.
     */
    @Override
    public void initAppLayout(float offsetAlpha, int colorId) {
        iv_toolbar.setAlpha(offsetAlpha);
        if (offsetAlpha < 0.2f) {
            tv_title.setTextColor(Color.TRANSPARENT);
            mImmersionBar.titleBar(toolbar)
                    .statusBarDarkFont(false)
                    .statusBarColorInt(colorId)
                    .init();
        } else {
            tv_title.setTextColor(UIUtils.getColor(R.color.dark_gray));
            mImmersionBar.titleBar(toolbar)
                    .statusBarDarkFont(true)
                    .statusBarColorInt(colorId)
                    .init();
        }
        rl_toolbar.setBackgroundColor(colorId);
    }

    @Override
    public void onDestroyView() {
        // Any exception from the adapter's release is only printed, so the watcher and the
        // recycler view below are still released.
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

        // The adapter, the watcher and the recycler view are released and their fields set to null
        // before the base class tears down the view.
        super.onDestroyView();
    }
}
