/*
 * Shows one lottery's detail screen with a two-column grid of recommended goods below it. The
 * lottery id comes from the launch extras, and the activity then asks the presenter for the
 * lottery info and the first page of goods. Results come back through the view callbacks:
 * luckDetail, forecastLottery, listGoods, joinLuck, drawLottery and setAddress. mLuck holds the
 * current lottery; join, draw, address and activity-result events edit it in place and then redraw
 * it with initLuckUI. Dialogs go through the presenter with one shared callback, and task choices
 * are broadcast on the RxManager bus under "MISSION_START".
 */
package com.jalvadex.app.mrjx.ui.luck.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.HomeType;
import com.jalvadex.app.mrjx.bean.enums.LotteryStatus;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LotteryDraw;
import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LotteryStat;
import com.jalvadex.app.mrjx.bean.vo.LuckCode;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.bean.vo.MissionType;
import com.jalvadex.app.mrjx.callback.luck.ILuckCallback;
import com.jalvadex.app.mrjx.divider.IRCStaggeredDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.refresh.SmartSwipeDefaultHeader;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.act.SeckillActivity;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckDetailContact;
import com.jalvadex.app.mrjx.ui.luck.manager.LuckCodeManager;
import com.jalvadex.app.mrjx.ui.luck.module.LuckDetailModel;
import com.jalvadex.app.mrjx.ui.luck.presenter.LuckDetailPresenter;
import com.jalvadex.app.mrjx.ui.main.adapter.HomeCategoryAdapter;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.share.act.ShareLuckSuccessActivity;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.app.mrjx.view.luck.LuckActionLayout;
import com.jalvadex.app.mrjx.view.luck.LuckDetailLayout;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.app.mrjx.view.luck.LuckRankLayout;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.imagewatcher.ui.ImageWatcherHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path must match the string built in startAction, or navigation to this screen fails.
 */
@Route(path = "/ui/luck/act/LuckDetailActivity")
public class LuckDetailActivity extends BaseActivity<LuckDetailPresenter, LuckDetailModel>
        implements LuckDetailContact.View, OnLoadMoreListener {
    @BindView(R.id.rv_chats)
    IRecyclerView rv_chats;
    @BindView(R.id.luck)
    LuckDetailLayout luck;
    @BindView(R.id.rank)
    LuckRankLayout rank;
    @BindView(R.id.ll_forecast)
    LuckActionLayout ll_forecast;
    @BindView(R.id.iv_toolbar)
    ImageView iv_toolbar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.tv_title_status)
    TextView tv_title_status;
    @BindView(R.id.tv_sub_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.recomview)
    FrameLayout recomview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    /**
     * Created once in initRecyclerView and released and nulled in onDestroy.
     */
    private HomeCategoryAdapter mAdapter;
    /**
     * Read in onIntent from the "INTENT_ADD_ADDRESS" extra and reused for every info request and
     * refresh.
     */
    private long mLotteryId;
    /**
     * First entry of the forecast list; joinLuck compares its lottery id with the returned id
     * before marking it joined.
     */
    private LotteryActive mForecastLuck;
    /**
     * Current lottery; joinLuck, drawLottery, setAddress and onActivityResult edit it in place and
     * then redraw it.
     */
    private LotteryActive mLuck;
    /**
     * Copied from each goods response, and false when the response is null; onLoadMore does
     * nothing while it is false.
     */
    private boolean mHasMore;
    /**
     * One-based page index; listGoods replaces the list on page 1 and appends on any later page.
     */
    private int mPageNo = 1;
    /**
     * Built lazily by the presenter in showImgDetail; onBackPressed lets it consume back first.
     */
    private ImageWatcherHelper mWatcherHelper;
    /**
     * Built on first use by showLuckDialog and reused for every dialog after that.
     */
    private ILuckCallback mILuckCallback;


    /**
     * Same as the three-argument overload with lotteryStatus false.
     */
    public static void startAction(Context context, Long lotteryId) {
        startAction(context, lotteryId, false);
    }

    /**
     * A null id returns without navigating. The id is stored under "INTENT_ADD_ADDRESS", the key
     * onIntent reads, so the two must change together. FLAG_ACTIVITY_SINGLE_TOP reuses an instance
     * already on top instead of stacking a new one.
     */
    public static void startAction(Context context, Long lotteryId,
                                   boolean lotteryStatus) {
        if (null == lotteryId) {
            return;
        }
        Bundle data = new Bundle();
        data.putLong("INTENT_ADD_ADDRESS", lotteryId);
        data.putBoolean("LOTTERY_STATUS", lotteryStatus);
        ARouter.getInstance().build("/ui/luck/act/LuckDetailActivity")
                .with(data)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_luck_detail;
    }

    /**
     * Only builds views and listeners; the network requests start in onIntent and on
     * pull-to-refresh.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initRefresh();
        initUI();
        initRx();
        initToolbar();
        initRecyclerView();
        initListener();
    }

    /**
     * Bundle.getLong yields 0 when the extra is absent. Two requests go out: the lottery info, and
     * goods page mPageNo.
     */
    @Override
    public void onIntent(Bundle bundle) {
        mLotteryId = bundle.getLong("INTENT_ADD_ADDRESS");
        mPresenter.lotteryInfo(UserConstant.getSessionId(), mLotteryId);
        loadNetData();
    }

    /**
     * setDefaultRefreshHeaderCreator is a static setter, so the transparent header creator is
     * registered for the whole process. The header this layout already holds is made transparent
     * separately below. Load-more stays off here because paging is driven by the scroll view and
     * the IRecyclerView instead.
     */
    private void initRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, android.R.color.transparent); //全局设置主题颜色
                return new SmartSwipeDefaultHeader(context);
            }
        });
        RefreshHeader refreshHeader = refreshLayout.getRefreshHeader();
        if (null != refreshHeader && null != refreshHeader.getView()) {
            refreshHeader.getView().setBackgroundColor(UIUtils.getColor(R.color.transparent));
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (null != refreshLayout) {
                    // Closes the spinner 500 ms later whether or not the new data has arrived.
                    refreshLayout.finishRefresh(500);
                }
                updateAllData();
            }
        });
    }

    /**
     * Resets to page 1 so the coming listGoods result replaces the grid instead of appending to
     * it.
     */
    private void updateAllData() {
        mPageNo = 1;
        if (null != mPresenter) {
            mPresenter.lotteryInfo(UserConstant.getSessionIdNull(), mLotteryId);
        }
        loadNetData();
    }

    private void initUI() {
        mPresenter.nestScrolltoTop(nsv);
        mPresenter.appbarScrolltoTop(app_bar);
    }

    /**
     * The app bar gets the status bar height plus qb_px_0. The nested scroll view gets the
     * negative of the status bar height minus qb_px_20, plus qb_px_20 as the last argument.
     * requestLayout then lays the coordinator out again with the new values.
     */
    private void initToolbar() {
        mPresenter.adjustToolbar(toolbar, 0, 0, 0);
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        mPresenter.adjustToolbar(app_bar, 0, statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_0), 0);
        mPresenter.adjustToolbar(nsv, 0, -statusHeight - UIUtils.getDimenPixel(R.dimen.qb_px_20), UIUtils.getDimenPixel(R.dimen.qb_px_20));
        coor.requestLayout();
        mPresenter.initAppLayout(app_bar);
    }

    /**
     * Always asks for HomeType.GUESSLIKE goods at the current mPageNo, so callers must set mPageNo
     * first.
     */
    private void loadNetData() {
        mPresenter.listNetData(UserConstant.getSessionIdNull(), mPageNo, HomeType.GUESSLIKE);
    }

    public void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Only the back button is handled; it goes through onFinish so "LOTTERY_BACK" is posted.
     */
    @Override
    public void processClick(int id) {
        if (id == R.id.iv_back) {
            onFinish();
        }
    }

    private void initRx() {

    }

    private void initRecyclerView() {
        // Detects the exact bottom: scrollY must equal the content height minus the viewport
        // height. For example, content 3000 px with a viewport of 1800 px triggers only at scrollY
        // 1200. onLoadMore receives a null view here.
        nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                onLoadMore(null);
            }
        });
        // Guarded so a second call does not add another layout manager, decoration or adapter.
        if (null == mAdapter) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rv_chats.setLayoutManager(layoutManager);
            int space = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            // Overrides the offsets completely. Adapter positions 0 and 1 and the second-to-last
            // position get no spacing. The last position gets space on the left, right and bottom.
            // Every other item gets full space on its outer side, half on its inner side and space
            // at the bottom. With space 12 px, a left-column item gets left 12, right 6; a
            // right-column item gets left 6, right 12.
            rv_chats.addItemDecoration(new IRCStaggeredDecoration(2, space, 0, space, space, space) {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    int itemCount = parent.getAdapter().getItemCount();
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childAdapterPosition < 2) {
                        outRect.set(0, 0, 0, 0);
                    } else if (childAdapterPosition == itemCount - 2) {
                        outRect.set(0, 0, 0, 0);
                    } else if (childAdapterPosition >= --itemCount) {
                        outRect.left = space;
                        outRect.right = space;
                        outRect.bottom = space;// 底部分隔线
                    } else {
                        outRect.top = 0;
                        if (spanIndex == 0) {// 左边
                            outRect.left = space;
                            if (space > 0) {
                                outRect.right = space / 2;
                            } else {
                                outRect.right = space / 2;
                            }
                        } else {// 右边
                            outRect.right = space;
                            if (space > 0) {
                                outRect.left = space / 2;
                            } else {
                                outRect.left = space / 2;
                            }
                        }
                        outRect.bottom = space;// 每项之间空隔

                    }
                }
            });

            // Pull-down is off on the IRecyclerView because the SmartRefreshLayout around it
            // handles refresh; load-more stays on, with this activity as its listener.
            rv_chats.setHasFixedSize(true);
            rv_chats.setRefreshEnabled(false);
            rv_chats.setOnRefreshListener(null);// 下拉刷新监听
            rv_chats.setLoadMoreEnabled(true);// 是否允许加载更多
            rv_chats.setOnLoadMoreListener(this);
            rv_chats.setNestedScrollingEnabled(true);
            rv_chats.addOnScrollListener(new ImageAutoLoadScrollListener());
            ((LoadMoreFooterView) rv_chats.getLoadMoreFooterView()).setLoadingColor(UIUtils.getColor(R.color.white));
            // Starts empty; listGoods fills it.
            mAdapter = new HomeCategoryAdapter(UIUtils.getContext(), new ArrayList<Goods>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Goods item, int position) {
                    if (null != item) {
                        if (null != item && item instanceof Goods) {
                            // Opens the goods detail page tagged with the CATE source code.
                            GoodDetailActivity.startAction(LuckDetailActivity.this, SourceCodeEnum.CATE.value(), item);
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Goods item, int position) {
                    return false;
                }
            });
            rv_chats.setAdapter(mAdapter);
        }
    }

    /**
     * Returns early while mHasMore is false, so no request is made past the last page. Otherwise
     * it shows the loading footer, advances the page and requests it; listGoods hides the footer
     * again.
     */
    @Override
    public void onLoadMore(View view) {
        if (!mHasMore) {
            return;
        }
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPageNo++;
        loadNetData();
    }

    /**
     * Only code "0" counts as success; any other code goes to CommBaseRespose.resp. A code-draw
     * join (isDmJoin) fills in missing stat and code objects, copies the returned id and code into
     * mLuck, shows the card dialog and reloads the lottery info. A normal join only marks the
     * forecast lottery as joined when the returned id equals its id.
     */
    @Override
    public void joinLuck(BaseRespose<LuckJoin> respose, Long lotteryId, boolean isDmJoin) {
        if (null != respose) {
            if (TextUtils.equals("0", respose.code)) {
                if (null != respose.data && null != lotteryId) {
                    if (isDmJoin) {
                        if (null != mLuck) {//打码抽
                            if (null == mLuck.myLotteryStat) {
                                mLuck.myLotteryStat = new LotteryStat();
                            }
                            if (null == mLuck.myLotteryStat.lotteryCode) {
                                mLuck.myLotteryStat.lotteryCode = new LuckCode();
                            }
                            mLuck.myLotteryStat.lotteryCode.lotteryId = respose.data.lotteryId;
                            mLuck.myLotteryStat.lotteryCode.lotteryCode = respose.data.lotteryCode;
                            showLuckDialog(MissionPage.card);
                            mPresenter.lotteryInfo(UserConstant.getSessionId(), mLotteryId);
                        }
                    } else {//普通参与
                        if (null != mForecastLuck && null != mForecastLuck.lottery &&
                                null != mForecastLuck.lottery.lotteryId && lotteryId.longValue() == mForecastLuck.lottery.lotteryId.longValue()) {
                            mForecastLuck.imIn = true;
                            // Redraws the forecast layout with no click listener, now that it is
                            // marked joined.
                            ll_forecast.init(mForecastLuck, null);
                            showLuckDialog(MissionPage.forecast);
                        }
                    }
                }
            } else {
                CommBaseRespose.resp(this, respose);
            }
        }
    }

    /**
     * Stores and draws the lottery on success. LuckMissionView.ISBACK is a static flag: when it is
     * set and the user is already in this lottery, the "more" dialog opens once and the flag is
     * cleared so it does not open again.
     */
    @Override
    public void luckDetail(BaseRespose<LotteryActive> respose) {
        if (null != respose) {
            if (TextUtils.equals(respose.code, "0")) {
                if (null != respose.data) {
                    mLuck = respose.data;
                    initLuckUI(respose.data);
                    if (LuckMissionView.ISBACK && respose.data.imIn) {
                        showLuckDialog(MissionPage.more);
                        LuckMissionView.ISBACK = false;
                    }
                }
            } else {
                CommBaseRespose.resp(this, respose);
            }
        }
        // The recommendation area is shown after any response, including errors or a null
        // response.
        if (recomview.getVisibility() != View.VISIBLE) {
            recomview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first element of the list is used. On an error code the forecast layout is hidden;
     * a null response or an empty list leaves its visibility unchanged. Tapping the layout joins
     * without the code draw; tapping its goods image opens the image viewer.
     */
    @Override
    public void forecastLottery(BaseRespose<List<LotteryActive>> respose) {
        if (null != respose) {
            if (TextUtils.equals(respose.code, "0")) {
                if (null != respose.data && respose.data.size() > 0) {
                    mForecastLuck = respose.data.get(0);
                    if (null == mForecastLuck) {
                        return;
                    }
                    ll_forecast.setVisibility(View.VISIBLE);
                    ll_forecast.setTag(mForecastLuck);
                    ll_forecast.init(mForecastLuck, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinLottery(mForecastLuck, false);
                        }
                    });
                    ll_forecast.findViewById(R.id.iv_luck_good).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != mForecastLuck && null != mForecastLuck.lottery) {
                                showImgDetail((ImageView) v, mForecastLuck);
                            }
                        }
                    });
                }
            } else {
                CommBaseRespose.resp(this, respose);
                ll_forecast.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the address as bound and redraws only when a winner address is already set. The
     * success_address dialog is shown either way.
     */
    @Override
    public void setAddress() {
        if (null != mLuck && null != mLuck.myLotteryStat && null != mLuck.myLotteryStat.lotteryCode &&
                null != mLuck.myLotteryStat.lotteryCode.winnerAddress) {
            mLuck.myLotteryStat.lotteryCode.bindAddress = true;
            initLuckUI(mLuck);
        }
        showLuckDialog(MissionPage.success_address);
    }

    /**
     * Expects data.lottery to be non-null, since its status is read without a check. The "result"
     * titles appear only when the status is DRAWED and the user has a stat; otherwise the "in
     * progress" titles are used.
     */
    private void initLuckUI(LotteryActive data) {
        rank.setVisibility(View.VISIBLE);
        rank.init(data);
        if (LotteryStatus.DRAWED.getValue() == data.lottery.status && null != data.myLotteryStat) {
            tv_title_status.setText("结果");
            tv_title.setText("抽奖结果");
        } else {
            tv_title_status.setText("进行中");
            tv_title.setText("抽奖进行中");
        }
        luck.init(data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_add_sure://确定收货地址
                        // Submits the winning code and the chosen address id, both as strings, and
                        // only once a winner address has been picked in onActivityResult.
                        if (null != mLuck && null != mLuck.myLotteryStat && null != mLuck.myLotteryStat.lotteryCode &&
                                null != mLuck.myLotteryStat.lotteryCode.winnerAddress) {
                            mPresenter.setAddress(UserConstant.getSessionId(), mLuck.lottery.lotteryId, String.valueOf(mLuck.myLotteryStat.winCode),
                                    String.valueOf(mLuck.myLotteryStat.lotteryCode.winnerAddress.addressId));
                        }
                        break;
                    case R.id.ll_code_count://获取码数
                        showLuckDialog(MissionPage.mime);
                        break;
                    // Posts the lucklist task on the bus and closes this screen.
                    case R.id.tv_rejoin://重新参与
                        noticeMission(MissionPage.lucklist.getValue());
                        onFinish();
                        break;
                    case R.id.ll_more_button://多抽
                        // Draws directly while draws remain (lotteryResidueDegree() > 0);
                        // otherwise it opens the "more" dialog instead.
                        if (null != mLuck && mLuck.lotteryResidueDegree() > 0) {
                            mPresenter.drawLottery(UserConstant.getSessionIdNull(), mLuck.lottery.lotteryId);
                        } else {//显示多抽弹出层
                            showLuckDialog(MissionPage.more);
                        }
                        break;
                    case R.id.ll_dm_button://打码抽
                        if (null != mLuck) {
                            joinLottery(mLuck, true);
                        } else {
                            ToastUtil.showShort("抱歉网络故障中");
                        }
                        break;
                }
            }
        });
        // Uses the data passed to this call, not mLuck, so the viewer shows the lottery this
        // layout was drawn with.
        luck.findViewById(R.id.iv_luck_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != data && null != data.lottery) {
                    showImgDetail((ImageView) v, data);
                }
            }
        });
    }

    /**
     * Collects the main image and the detail image, skipping empty ones, and returns if neither is
     * set. The tapped view is mapped to index 0 and the viewer opens at the first image. The
     * helper is handed back to the presenter so an existing one can be reused.
     */
    private void showImgDetail(ImageView iv, LotteryActive data) {
        List<String> listData = new ArrayList<>();
        if (!TextUtils.isEmpty(data.lottery.image)) {
            listData.add(data.lottery.image);
        }
        if (!TextUtils.isEmpty(data.lottery.detailImage)) {
            listData.add(data.lottery.detailImage);
        }
        if (listData.isEmpty()) {
            return;
        }
        mWatcherHelper = mPresenter.initWatcherHelper(this, mWatcherHelper, 0);
        SparseArray<ImageView> imageviews = new SparseArray<>();
        imageviews.put(0, iv);
        mWatcherHelper.show(imageviews, listData, 0);
    }

    /**
     * Joining needs system notifications enabled; otherwise the LUCK notice hint dialog is shown
     * and no request is sent.
     */
    private void joinLottery(LotteryActive data, boolean isDmj) {
        if (JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext())) {
            mPresenter.joinLottery(UserConstant.getSessionId(), data, isDmj);
        } else {
            DialogFragmentManager.getInstance().show(this, NoticeHintFragment.class, NoticeHintType.LUCK, null);
        }
    }

    /**
     * On success it copies the remaining draw count from the response, adds one to the user's own
     * part count, and writes that count into the user's ranking entry. The count stays at -1 when
     * there is no stat, and the ranking entry is then just incremented. Example: partCount 3
     * becomes 4 and the ranking entry is set to 4; with no stat, a ranking entry of 3 becomes 4.
     */
    @Override
    public void drawLottery(BaseRespose<LotteryDraw> respose) {
        if (null != respose) {
            if (TextUtils.equals("0", respose.code)) {
                if (null != mLuck) {
                    mLuck.lotteryResidueDegree = respose.data.lotteryResidueDegree;
                    int count = -1;
                    if (null != mLuck.myLotteryStat) {
                        mLuck.myLotteryStat.partCount += 1;
                        count = mLuck.myLotteryStat.partCount;
                    }
                    if (null != mLuck.ranking && mLuck.ranking.size() > 0) {
                        for (int i = 0; i < mLuck.ranking.size(); i++) {
                            if (null != mLuck.ranking.get(i).user && null != mLuck.ranking.get(i).user.userId && null != UserConstant.getUserId()) {
                                if (mLuck.ranking.get(i).user.userId.longValue() == UserConstant.getUserId().longValue()) {
                                    if (count >= 0) {
                                        mLuck.ranking.get(i).stat.partCount = count;
                                    } else {
                                        mLuck.ranking.get(i).stat.partCount += 1;
                                    }
                                }
                            }
                        }
                    }
                }
                initLuckUI(mLuck);
            } else {
                CommBaseRespose.resp(this, respose);
            }
        }
    }

    /**
     * The footer is hidden first so the spinner stops on every outcome. mHasMore is taken from the
     * response even when the code is an error. An empty page returns without touching the grid, so
     * a refresh that yields nothing keeps the old items.
     */
    @Override
    public void listGoods(BaseRespose<List<Goods>> respose) {
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (null != respose) {
            mHasMore = respose.hasMore;
            if (TextUtils.equals("0", respose.code)) {
                if (null != respose.data) {
                    if (respose.data.size() <= 0) {
                        return;
                    }
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                CommBaseRespose.resp(this, respose);
            }
        } else {
            mHasMore = false;
        }
    }

    /**
     * Passes the current mLuck, which may still be null if the lottery info has not arrived.
     */
    private void showLuckDialog(MissionPage missionPage) {
        if (null == mILuckCallback) {
            mILuckCallback = getDialogActionCallback(mILuckCallback);
        }
        mPresenter.showDialog(LuckDetailActivity.this, missionPage, mLuck, mILuckCallback);
    }

    /**
     * Returns the given callback when it is non-null; otherwise it builds one. In moreLuckCard
     * only the "more" code does anything: it reopens the "more" dialog. In mission, each task type
     * posts its value on "MISSION_START". Then it either closes this screen or opens the seckill,
     * share or search page; jdcopy opens a fixed web address through JDCallManager.
     */
    private ILuckCallback getDialogActionCallback(ILuckCallback callback) {
        return null == callback ? new ILuckCallback() {
            @Override
            public void moreLuckCard(String code) {
                if (TextUtils.equals(MissionPage.success_address.getValue(), code)) {

                } else if (TextUtils.equals(MissionPage.success.getValue(), code)) {

                } else if (TextUtils.equals(MissionPage.failed.getValue(), code)) {

                } else if (TextUtils.equals(MissionPage.card.getValue(), code)) {

                } else if (TextUtils.equals(MissionPage.more.getValue(), code)) {
                    //多一张弹窗
                    showLuckDialog(MissionPage.more);
                }
            }

            @Override
            public void mission(MissionType missionType) {
                if (null == missionType) {
                    return;
                }
                if (TextUtils.equals(MissionPage.souye.getValue(), missionType.getType())) {
                    noticeMission(MissionPage.souye.getValue());
                    onFinish();
                } else if (TextUtils.equals(MissionPage.zhm.getValue(), missionType.getType())) {//转换码
                    noticeMission(MissionPage.zhm.getValue());
                    onFinish();
                } else if (TextUtils.equals(MissionPage.miaosha.getValue(), missionType.getType())) {//秒杀
                    noticeMission(MissionPage.miaosha.getValue());
                    SeckillActivity.startAction(LuckDetailActivity.this, SourceCodeEnum.SECONDS.value());
                } else if (TextUtils.equals(MissionPage.order.getValue(), missionType.getType())) {//订单
                    noticeMission(MissionPage.order.getValue());
                    onFinish();
                } else if (TextUtils.equals(MissionPage.invite.getValue(), missionType.getType())) {//分享
                    noticeMission(MissionPage.invite.getValue());
                    ShareLuckSuccessActivity.startAction(LuckDetailActivity.this, mLuck);
                } else if (TextUtils.equals(MissionPage.search.getValue(), missionType.getType())) {//关键词搜搜
                    noticeMission(MissionPage.search.getValue());
                    SearchActivity.startAction(LuckDetailActivity.this, (String) null, true);
                } else if (TextUtils.equals(MissionPage.jdcopy.getValue(), missionType.getType())) {
                    noticeMission(MissionPage.jdcopy.getValue());
                    // Both outcomes of the installed-package check make the same call.
                    if (AppUtils.isInstalled(getApplicationContext(), "com.jingdong.app.mall")) {
                        JDCallManager.getInstance().jdURLChecker(LuckDetailActivity.this, "https://m.jd.com/?isopen=1&ad_od=1&allowJDApp=1");
                    } else {
                        JDCallManager.getInstance().jdURLChecker(LuckDetailActivity.this, "https://m.jd.com/?isopen=1&ad_od=1&allowJDApp=1");
                    }
                }
            }
        } : callback;
    }

    /**
     * Creates an RxManager if none exists yet, so the post always has a bus to go to.
     */
    private void noticeMission(String mission) {
        if (null == mRxManager) {
            mRxManager = new RxManager();
        }
        mRxManager.post("MISSION_START", mission);
    }


    /**
     * Acts only when the request and result codes are both 10 and an Address comes back. The
     * lottery must be drawn, the user's code must exist, and the address must not be bound yet.
     * The address then becomes the winner address, and the redraw lets the confirm button submit
     * it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10 && null != intent && resultCode == 10) {
            Address address = intent.getParcelableExtra("INTENT_REQ_ADDRESS");
            if (null != address) {
                if (null != mLuck && null != mLuck.lottery && LotteryStatus.DRAWED.getValue() == mLuck.lottery.status &&
                        null != mLuck.myLotteryStat && null != mLuck.myLotteryStat.lotteryCode) {
                    if (!mLuck.myLotteryStat.lotteryCode.bindAddress) {
                        mLuck.myLotteryStat.lotteryCode.winnerAddress = address;
                        initLuckUI(mLuck);
                    }
                }
            }
        }
    }

    /**
     * The image viewer gets the back press first; only when none is open, or it declines, does the
     * screen close.
     */
    @Override
    public void onBackPressed() {
        if (null == mWatcherHelper || !mWatcherHelper.handleBackPressed()) {
            onFinish();
        }
    }


    /**
     * "LOTTERY_BACK" carries mLuck to bus subscribers, but only when a bus exists and the lottery
     * has loaded.
     */
    @Override
    public void onFinish() {
        if (null != mRxManager && null != mLuck && null != mLuck.lottery) {
            mRxManager.post("LOTTERY_BACK", mLuck);
        }
        super.finish();
    }

    /**
     * Starts with a transparent status bar and light status bar text over the toolbar.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Below alpha 0.2 the title is transparent and the status bar text is light. From 0.2 up the
     * title is dark gray and the status bar text is dark. For example, 0.1 hides the title and 0.5
     * shows it. The toolbar background always takes the given color.
     */
    @Override
    public void initAppLayout(float alpha, int color) {
        iv_toolbar.setAlpha(alpha);
        if (alpha < 0.2f) {
            tv_title.setTextColor(Color.TRANSPARENT);
            mImmersionBar.titleBar(toolbar).statusBarDarkFont(false).statusBarColorInt(color).init();
        } else {
            tv_title.setTextColor(UIUtils.getColor(R.color.dark_gray));
            mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).statusBarColorInt(color).init();
        }
        rl_toolbar.setBackgroundColor(color);
    }

    /**
     * The adapter release is wrapped in try/catch so a failure there does not stop the rest of the
     * cleanup. The static LoadingUtils and LuckCodeManager are torn down too, and super.onDestroy
     * runs last.
     */
    @Override
    public void onDestroy() {
        if (null != mAdapter) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        if (null != rv_chats) {
            rv_chats.onDestory();
            rv_chats = null;
        }
        if (null != luck) {
            luck.onDestory();
            luck = null;
        }
        if (null != mWatcherHelper) {
            mWatcherHelper.onDestory();
            mWatcherHelper = null;
        }
        mLuck = null;
        mForecastLuck = null;
        mILuckCallback = null;
        LoadingUtils.onDestory();
        LuckCodeManager.onDestory();
        super.onDestroy();
    }
}
