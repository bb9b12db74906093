/*
 * Shows one super-SKU album: an auto-advancing banner ViewPager of head items above a paged
 * product list inside a NestedScrollView. startAction routes here with the album id under
 * "INTENT_MENU". onIntent reads that id and asks the presenter for the album detail and the first
 * list page, and the presenter's superSkuDetail and superSkuList callbacks fill the banner and the
 * list. onLoadMore and superSkuList share mPageNo, mHasMore and mLoadingMore to control paging. A
 * UICountDownTimer, created after the detail arrives, moves the banner; it is stopped in onPause,
 * resumed in onResume and destroyed in onDestroy.
 */
package com.jalvadex.app.mrjx.ui.supersku.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.SuperSku;
import com.jalvadex.app.mrjx.divider.IRCLinearDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.supersku.adapter.SuperSkuAdapter;
import com.jalvadex.app.mrjx.ui.supersku.adapter.VPSuperSkuAdapter;
import com.jalvadex.app.mrjx.ui.supersku.contact.SuperSkuContract;
import com.jalvadex.app.mrjx.ui.supersku.module.SuperSkuModel;
import com.jalvadex.app.mrjx.ui.supersku.presenter.SuperSkuPresenter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.cdown.UICountDownTimer;
import com.jalvadex.app.mrjx.view.toolbar.SuperSkuToolbar;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.sliderimage.Indicators.PagerAnyIndicator;
import com.jalvadex.sliderimage.Transformers.MarginPageTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/supersku/act/SuperSkuActivity")
public class SuperSkuActivity extends BaseActivity<SuperSkuPresenter, SuperSkuModel>
        implements SuperSkuContract.View, OnLoadMoreListener {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gd_toolbar)
    SuperSkuToolbar gd_toolbar;

    @BindView(R.id.vp_top)
    ViewPager vp_top;
    @BindView(R.id.indicator)
    PagerAnyIndicator indicator;
    @BindView(R.id.fl_vp)
    FrameLayout fl_vp;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;

    @BindView(R.id.rv)
    IRecyclerView rv;
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.fl_supersku_top)
    ViewGroup fl_supersku_top;


    /**
     * Launches only for a non-null Activity context and a positive id. A null id, zero, a negative
     * id or a non-Activity context silently does nothing.
     */
    public static void startAction(Context context, Long specialid) {
        if (context == null) {
            return;
        }
        if (specialid != null && specialid > 0 && context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_MENU", specialid);
            startActionImpl((Activity) context, bundle);
        }

    }

    /**
     * Navigation exceptions are caught and printed, so a failed route never reaches the caller.
     * FLAG_ACTIVITY_SINGLE_TOP reuses the instance already at the top of the task instead of
     * stacking a second copy.
     */
    private static void startActionImpl(Context context, Bundle bundle) {
        try {
            ARouter.getInstance().build("/ui/supersku/act/SuperSkuActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once in initRecyclerView. Page 1 replaces its items and every later page appends to
     * them.
     */
    private CommonRecycleViewAdapter<GoodsList> mAdapter;
    /**
     * Album id read from the intent extra; every detail and list request sends it.
     */
    private long mAlbumId;
    /**
     * Tick counter used by showNext; the banner moves on only when it reaches 5.
     */
    private int mCount;
    /**
     * 1-based page number sent with each list request. initData resets it and only onLoadMore
     * advances it.
     */
    private int mPageNo = 1;
    private UICountDownTimer mCustomCountDownTimer;
    /**
     * Set by superSkuList when the server total exceeds the items held. While it is false,
     * onLoadMore requests nothing.
     */
    private boolean mHasMore;
    /**
     * True from onLoadMore's request until superSkuList handles the response. It keeps repeated
     * bottom-of-scroll triggers from sending duplicate page requests.
     */
    private boolean mLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.act_detail_supersku;
    }

    @Override
    protected void onDestroy() {
        // The timer is destroyed and its field nulled. This also makes any restart still posted by
        // the timer's onFinish see a mismatch and do nothing.
        super.onDestroy();
        QMTipUtils.onDestory();
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.onDestory();
            mCustomCountDownTimer = null;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initToolbar();
        initListener();
        fl_supersku_top.setEnabled(false);
        // The pager gets no page margin or padding, and clipToPadding is off, so each page spans
        // the pager's full width.
        vp_top.setPageMargin(0);
        vp_top.setClipToPadding(false);
        vp_top.setPadding(0, 0, 0, 0);
    }

    private void initData() {
        // Paging is reset before the first request, so each onIntent starts from page 1 with no
        // further pages assumed.
        mPageNo = 1;
        mHasMore = false;
        smoothScrolltoTop();
    }

    public void smoothScrolltoTop() {

    }


    private void initToolbar() {
        int toobar = QMUIDisplayHelper.getStatusBarHeight(this);
        int toobar_top = toobar;
        int top_dimen = -UIUtils.getDimenPixel(R.dimen.qb_px_347) + toobar_top + UIUtils.getDimenPixel(R.dimen.qb_px_52);
        LayoutParamsManger.marginParams(appbar, top_dimen, 0);
        LayoutParamsManger.marginParams(fl_vp, 0, 0);
        LayoutParamsManger.marginParams(nsv, -UIUtils.getDimenPixel(R.dimen.qb_px_36), 0);
        LayoutParamsManger.marginParams(appbar, 0, 0);
        // The collapsed height is the status bar height plus qb_px_88, so a collapsed app bar
        // still leaves room for the toolbar below the status bar.
        collaps_toolbar.setMinimumHeight(toobar_top + UIUtils.getDimenPixel(R.dimen.qb_px_88));
        gd_toolbar.setBackgroundColor(UIUtils.getColor(R.color.transparent));
        gd_toolbar.setTitle("超级爆品", null);
        coor.requestLayout();
    }

    @Override
    public void onIntent(Bundle lastCreate) {
        initData();
        // Bundle.getLong returns 0 for a missing extra, so a missing id also closes the screen
        // before any request is made.
        mAlbumId = lastCreate.getLong("INTENT_MENU");
        if (mAlbumId <= 0) {
            onFinish();
            return;
        }
        // The detail request and the page 1 list request go out together, and their callbacks may
        // arrive in either order.
        mPresenter.superSkuDetail(mAlbumId);
        loadNetData();
    }

    private void initRecyclerView() {
        // load the next page once the scroll view reaches its bottom
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the
                // viewport's height. For example, a 3000 px child in a 1800 px view fires at
                // scrollY 1200. Only an exact match fires, and the mLoadingMore gate absorbs any
                // repeats.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    onLoadMore(null);
                }
            }
        });
        // Setup runs only while mAdapter is null, so decorations and listeners are never added
        // twice.
        if (mAdapter == null) {
            //给recycleview 设置 layoutManager
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rv.setLayoutManager(manager);
            //给recycleview 设置 分隔线
            RecyclerView.ItemDecoration itemDecoration = itemDecoration();
            rv.addItemDecoration(itemDecoration);
            //分隔线
            int unit = UIUtils.getDimenPixel(R.dimen.qb_px_10);
            IRCLinearDecoration itemDecoration1 = new IRCLinearDecoration(0, 0, 0, unit, 0);
            rv.addItemDecoration(itemDecoration1);
            //设置固定大小
            rv.setHasFixedSize(true);
            rv.setOnRefreshListener(null);
            rv.setRefreshEnabled(false);
            rv.setLoadMoreEnabled(true);
            rv.setOnLoadMoreListener(this);
            // Nested scrolling is off so that the outer NestedScrollView does the scrolling.
            // Paging can then start from the scroll listener above as well as from the list's own
            // load-more callback.
            rv.setNestedScrollingEnabled(false);
            rv.setItemViewCacheSize(200);
            RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
            rv.setRecycledViewPool(pool);
            rv.setBackgroundColor(Color.WHITE);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener());
            if (mAdapter == null) {
                mAdapter = new SuperSkuAdapter(this, new ArrayList<>());
                mAdapter.setOnItemClickListener(new OnItemClickListener<GoodsList>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, GoodsList item, int position) {
                        // Taps and the banner both go through clickItem, so list rows and banner
                        // pages open details the same way.
                        clickItem(item);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, GoodsList item, int position) {
                        return false;
                    }
                });
                rv.setAdapter(mAdapter);
            }

        }
    }

    /**
     * Picks the detail screen from the first non-null source: getJdSku wins over getTbSku, which
     * wins over getPddGoods. An item with none of them opens nothing.
     */
    private void clickItem(GoodsList item) {
        if (item == null) {
            return;
        }
        if (item.getJdSku() != null) {
            GoodDetailActivity.startAction(this, "superSku", item.getJdSku());
        } else if (item.getTbSku() != null) {
            TBGoodDetailActivity.startAction(this, null, item.getTbSku());
        } else if (item.getPddGoods() != null) {
            PddDetailActivity.startAction(this, item.getPddGoods());
        }

    }

    /**
     * Offsets depend on adapter position. Position 0 gets none, and position 1 gets a bottom gap
     * only when the header container holds views. Every position from 2 up to totalCount - 3 gets
     * unit on the left, right and bottom, and the last two get none. With totalCount 10, positions
     * 2 to 7 are inset and 8 and 9 are not.
     */
    public RecyclerView.ItemDecoration itemDecoration() {
        int unit = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int totalCount = parent.getAdapter().getItemCount();
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (position == 1) {
                    if (hasHeaderView()) {
                        outRect.set(0, 0, 0, unit);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else if (position < totalCount - 2) {
                    outRect.set(unit, 0, unit, unit);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        };
    }

    private boolean hasHeaderView() {
        return rv != null
                && rv.getHeaderContainer() != null
                && rv.getHeaderContainer().getChildCount() > 0;
    }

    /**
     * Every call shows LOADING first. Without more data the footer is hidden and a hint is shown,
     * so mPageNo never advances past the last page. While a page is in flight nothing is
     * requested.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (mLoadingMore) {
            return;
        }
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            // superSkuList clears this flag. The page number is bumped before the request so that
            // loadNetData sends the next page.
            mLoadingMore = true;
            mPageNo++;
            loadNetData();
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    private void loadNetData() {
        // The page size is fixed at 20, but mHasMore is based on the server total, not on this
        // size.
        mPresenter.superSkuList(mAlbumId, mPageNo, 20);
    }

    private void initListener() {
        gd_toolbar.setListener(this);
    }


    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.fl_supersku_top:
                // A banner tap that throws, for example from the adapter cast, is printed rather
                // than crashing the screen.
                try {
                    clickVPItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Opens the item under the pager's current page. The adapter's indexOf turns the page position
     * into a GoodsList, and clickItem ignores a null result.
     */
    private void clickVPItem() {
        if (vp_top != null && vp_top.getAdapter() != null) {
            VPSuperSkuAdapter adapter = (VPSuperSkuAdapter) vp_top.getAdapter();
            int pos = vp_top.getCurrentItem();
            if (adapter != null) {
                clickItem(adapter.indexOf(pos));
            }
        }
    }

    @Override
    public void superSkuDetail(BaseRespose<SuperSku> response) {
        if (response != null) {
            if (TextUtils.equals("0", response.code)) {
                if (response.data != null) {
                    gd_toolbar.setTitle(response.data.getTitle(), response.data.getTitleIcon());
                    bannerUI(response.data.indexHeadSku(), response.data.getHeadSku());
                    initCountDown();
                }
            } else {
                if (!TextUtils.isEmpty(response.errmsg)) {
                    JTToast.showShort(response.errmsg);
                }
            }
        }
    }


    /**
     * Reuses the pager's existing adapter, so a repeated detail response replaces the items
     * instead of building a second adapter. The pages shown are whatever indicator.banners returns
     * for the head items.
     */
    private void bannerUI(int initIndex, List<GoodsList> goodsLists) {
        VPSuperSkuAdapter adapter = (VPSuperSkuAdapter) vp_top.getAdapter();
        if (adapter == null) {
            adapter = new VPSuperSkuAdapter(this, vp_top, view -> clickVPItem());
        }
        vp_top.setAdapter(adapter);
        List<GoodsList> list = indicator.banners(goodsLists);

        adapter.replaceAll(list);
        // With more than one page, the indicator is shown and a start page is chosen. An initIndex
        // equal to size - 3 maps to size - 1, and any other value maps to initIndex + 1. For a
        // 5-item list, initIndex 2 starts on page 4 and initIndex 0 on page 1. One page or none
        // hides the indicator.
        if (list != null && list.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Visible);
            vp_top.setPageTransformer(true, new MarginPageTransformer(0));
            indicator.setViewPager(vp_top);
            indicator.shouldDrawCount(list.size());
            int initPos = 0;
            if (initIndex == list.size() - 3) {
                initPos = list.size() - 1;
            } else {
                initPos = initIndex + 1;
            }
            vp_top.setCurrentItem(initPos);
            indicator.redraw();
        } else {
            indicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Invisible);
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void superSkuList(BaseRespose<List<GoodsList>> response) {
        // The loading flag and the footer are reset first, so even a null or failed response lets
        // the next scroll ask again.
        mLoadingMore = false;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (response != null) {
            if (TextUtils.equals(response.code, "0")) {
                if (response.data != null) {
                    if (mAdapter != null) {
                        if (mPageNo == 1) {
                            mAdapter.replaceAll(response.data);
                        } else {
                            mAdapter.addAll(response.data);
                        }
                    }
                    // More pages exist while the server total exceeds the items held. With a total
                    // of 45 and 20 items per page, sizes 20 and 40 leave the flag true and a size
                    // of 45 turns it false.
                    mHasMore = response.total > mAdapter.getSize();
                }
            } else {
                if (!TextUtils.isEmpty(response.errmsg)) {
                    JTToast.showShort(response.errmsg);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer stays null until the first successful detail response creates it.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
    }


    /**
     * The null check makes repeated detail responses reuse the one running timer. Its interval is
     * 1000 ms, and every tick calls showNext.
     */
    private void initCountDown() {
        if (mCustomCountDownTimer == null) {
            //1s
            mCustomCountDownTimer = new UICountDownTimer(2146483L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    showNext();
                }

                @Override
                public void onFinish() {
                    // A finished timer cannot be started again, so a new one is built on the main
                    // thread.
                    final UICountDownTimer finished = this;
                    getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() {
                            // The identity check blocks a restart when onDestroy has already
                            // nulled the field or another timer has replaced this one before the
                            // post runs.
                            if (mCustomCountDownTimer == finished) {
                                mCustomCountDownTimer = null;
                                initCountDown();
                            }
                        }
                    });
                }
            };
            mCustomCountDownTimer.start();
        }
    }

    /**
     * Over five ticks mCount climbs from 1 to 5, and the sixth tick resets it and advances, so the
     * banner moves once every six ticks.
     */
    public void showNext() {
        if (mCount >= 5) {
            mCount = 0;
            nextImpl();
        } else {
            mCount++;
        }
    }

    /**
     * A pager with two pages or fewer never advances. Otherwise page 0 jumps to count - 2, pages
     * below count - 2 step forward by one, and the rest wrap to 1. With count 5, page 1 goes to 2,
     * page 2 to 3, pages 3 and 4 to 1, and page 0 to 3.
     */
    private void nextImpl() {
        if (vp_top == null) return;
        PagerAdapter adapter = vp_top.getAdapter();
        if (adapter == null || !(adapter instanceof VPSuperSkuAdapter)) {
            return;
        }
        VPSuperSkuAdapter pagerAdapter = (VPSuperSkuAdapter) adapter;
        int count = pagerAdapter.getCount();
        if (count <= 2) {
            return;
        }
        int currentItem = vp_top.getCurrentItem();
        int pos = 0;
        if (currentItem <= 0) {
            pos = count - 2;
        } else if (currentItem < count - 2) {
            pos = currentItem + 1;
        } else {
            pos = 1;
        }
        currentItem(pos);
    }

    private void currentItem(int pos) {
        if (vp_top == null) return;
        if (vp_top != null) {
            try {
                // The move is animated. Any exception from the pager is printed and swallowed, so
                // a timer tick never crashes the screen.
                vp_top.setCurrentItem(pos, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onBackPressed() {
        // onBackPressedImpl returns false here, so back always ends in onFinish unless a subclass
        // overrides it to return true.
        if (!onBackPressedImpl()) {
            onFinish();
        }
    }

    public boolean onBackPressedImpl() {
        return false;
    }

}
