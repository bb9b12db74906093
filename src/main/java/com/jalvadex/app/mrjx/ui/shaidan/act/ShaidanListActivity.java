/*
 * Shows the shaidan entries of one Zhm topic as a paged vertical list under a collapsing app bar,
 * with a horizontal row of recommended topics. startAction serializes the Zhm to JSON under the
 * "ZHM" key and routes here with ARouter. onIntent parses it back, resets paging, and asks the
 * presenter for the first page of 20 and for the recommendations. The presenter answers through
 * articleDetailByPage and recentlyShareOrder, which fill the two adapters, while onLoadMore and
 * articleDetailByPage share mPageNo, mHasMore and mLoadingMore to fetch one page at a time.
 * Leaving by back or iv_back first requests the topic's item total when it has a positive
 * articleId, posts it as "ORDER_ITEM", then finishes.
 */
package com.jalvadex.app.mrjx.ui.shaidan.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.svo.ShaidanList;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.divider.ZHMLinearBottomDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.detail.manager.ILikeCallback;
import com.jalvadex.app.mrjx.ui.detail.manager.ZhmLikeManager;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.ShaidanListAdapter;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.ShaidanRecomListAdapter;
import com.jalvadex.app.mrjx.ui.shaidan.contact.ShaidanListContact;
import com.jalvadex.app.mrjx.ui.shaidan.module.ShaidanListModel;
import com.jalvadex.app.mrjx.ui.shaidan.presenter.ShaidanListPresenter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 晒单列表。
 */
@Route(path = "/ui/detail/act/ShaidanListActivity")
public class ShaidanListActivity extends BaseActivity<ShaidanListPresenter, ShaidanListModel> implements ShaidanListContact.View, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.fl_top)
    View fl_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.nsv)
    NestedScrollView nsv;// NestedScrollView
    @BindView(R.id.rv_recommeds)
    RecyclerView rv_recommeds;
    @BindView(R.id.pager)
    CommLayout mPager;
    /**
     * Not bound from the layout. initRV creates it once and hands it to mPager, so it stays null
     * until loadNetData or the pager's showSuccess first calls initRV.
     */
    IRecyclerView rv;
    @BindView(R.id.v_bot)
    View v_bot;
    @BindView(R.id.v_comment)
    View v_comment;

    /******************************* logic *************************************************/
    private Zhm mZHM;
    /**
     * Created once in initRV. articleDetailByPage, the like callback and the "ZHM_LIKE" event all
     * change its items in place and then call replaceAt, addAll or replaceAll.
     */
    private CommonRecycleViewAdapter<ShaidanList> mAdapter;
    /**
     * Copied from each page response's hasMore flag. onLoadMore asks for the next page only while
     * it is true.
     */
    private boolean mHasMore;
    /**
     * True from the moment onLoadMore requests a page until articleDetailByPage receives it, so
     * repeated bottom-of-scroll events send no duplicate requests.
     */
    private boolean mLoadingMore;
    /**
     * One-based page index. initData resets it to 1, onLoadMore increments it, and
     * articleDetailByPage checks it to choose between replacing and appending rows.
     */
    private int mPageNo;
    /**
     * Created lazily by initLikeManager on the first thumb click.
     */
    private ZhmLikeManager mZhmLikeManager;
    /**
     * Its onBackPressed can take the back key first (see onBackPressedImpl). onDestroy releases it
     * and sets it to null.
     */
    public MediaWatcherHelperImpl mWatcherHelper;
    /**
     * Over-scroll decoration of the recommendation row, kept so that onDestroy can detach it.
     */
    private IOverScrollDecor mHorizontalListDecor;

    /**
     * Does nothing when context or zhm is null. The JSON written under "ZHM" is what onIntent
     * reads back with Gson, so both sides must keep the same key and the same Zhm shape.
     */
    public static void startAction(final Context context, final Zhm zhm) {
        if (context == null) {
            return;
        }
        if (zhm == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ZHM", new Gson().toJson(zhm));
        startActionImpl(context, bundle);
    }

    /**
     * Any exception thrown while building or navigating the route is caught and dropped here, so
     * startAction returns normally whether or not the screen opened.
     */
    private static void startActionImpl(final Context context, final Bundle bundle) {
        try {
            // With FLAG_ACTIVITY_SINGLE_TOP, if this activity is already on top of the task,
            // Android delivers the intent to that instance instead of creating a new one. This
            // applies when a recommendation is tapped from this screen.
            ARouter.getInstance().build("/ui/detail/act/ShaidanListActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context);
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ocomment_detail;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        // initRecommedRV installs the adapter that recentlyShareOrder later reads from
        // rv_recommeds. It must have run before that response arrives, or the recommendations are
        // not shown.
        initUI();
        initCallback();
        initRecommedRV();
        initRx();
        initListener();
    }

    /**
     * mRxManager comes from BaseActivity. When it is null, no subscription is made.
     */
    private void initRx() {
        if (mRxManager == null) {
            return;
        }
        // Keeps rows in step with like changes made elsewhere. The first row whose comment matches
        // the group through isEqualsCommentId gets group.comment swapped in and is redrawn with
        // replaceAt. When nothing matches, position stays -1 and nothing changes.
        mRxManager.on("ZHM_LIKE", new RxCusmer<ZhmGroup>() {
            @Override
            public void cusmer(final ZhmGroup group) {
                if (group == null || group.comment == null) {
                    return;
                }
                if (mAdapter == null || mAdapter.getSize() <= 0) {
                    return;
                }
                int position = -1;
                for (int i = 0; i < mAdapter.getAll().size(); i++) {
                    final ShaidanList shaidanList = mAdapter.get(i);
                    if (shaidanList == null || shaidanList.comment == null) {
                        continue;
                    }
                    if (group.isEqualsCommentId(shaidanList.comment)) {
                        position = i;
                        break;
                    }
                }
                if (position < 0 || position >= mAdapter.getSize()) {
                    return;
                }
                final ShaidanList shaidanList = mAdapter.get(position);
                if (shaidanList == null || shaidanList.comment == null) {
                    return;
                }
                shaidanList.comment = group.comment;
                mAdapter.replaceAt(position, shaidanList);
            }
        });
    }

    private void initUI() {
        final int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        // The app bar is raised to at least qb_px_96 plus the status bar height. For example, if
        // the status bar is 72px and qb_px_96 is 288px, any layout height below 360 is adjusted to
        // 360.
        final int appbar_min_height = UIUtils.getDimenPixel(R.dimen.qb_px_96);
        if (appbar.getLayoutParams().height < (appbar_min_height + statusBarHeight)) {
            mPresenter.adjustWH(appbar, -1, appbar_min_height + statusBarHeight);
        }
        // The scroll view gets the screen height minus the status bar height.
        mPresenter.adjustWH(nsv, -1, QMUIDisplayHelper.getScreenHeight(UIUtils.getContext()) - statusBarHeight);
        // The top bar and the title are adjusted through the presenter using the status bar
        // height, the title with a further qb_px_62 added.
        mPresenter.adjustToolbar(fl_top, statusBarHeight, 0);
        mPresenter.adjustToolbar(tv_title, statusBarHeight + UIUtils.getDimenPixel(R.dimen.qb_px_62), 0);
        setSupportActionBar(null);
        //不显示标题
        collaps_toolbar.setTitleEnabled(false);
        // From API 21 the app bar gets no outline, so it casts no elevation shadow, while the
        // collapsing toolbar's outline follows its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbar.setOutlineProvider(null);
            collaps_toolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        // 收缩后保留状态栏加标题栏的高度
        collaps_toolbar.setMinimumHeight(QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext()) + UIUtils.getDimenPixel(R.dimen.qb_px_52));
        mPresenter.initAppLayout(appbar);
        // The scroll view background is a top-to-bottom linear gradient between the two given
        // colors, with square corners.
        final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF0EC4F4, 0xFF8CEEFF});
        gd.setCornerRadius(0f);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        nsv.setBackground(gd);
    }

    /**
     * Installs an over-scroll effect on recyclerView only when decor is null. Otherwise it returns
     * the existing decor unchanged, so a repeat call does not stack a second effect.
     */
    public IOverScrollDecor overScroll(IOverScrollDecor decor, final RecyclerView recyclerView, final int orientation) {
        if (null == decor) {
            decor = OverScrollDecoratorHelper.setUpOverScroll(recyclerView, orientation);
        }
        return decor;
    }

    /**
     * Prepares a topic's first load. It sets page 1 and no further pages, returns both scroll
     * containers to the top, and re-runs the pager.
     */
    private void initData() {
        mPageNo = 1;
        mHasMore = false;
        smoothScrolltoTop();
        initPager();
    }

    /**
     * 初始化 pager
     */
    private void initPager() {
        // The callback is installed only once. Later calls only run mPager.dynamic() again.
        if (!mPager.hasCallback()) {
            mPager.setBackgroundColor(UIUtils.getColor(R.color.transparent));
            mPager.setICommCallback(new ICommCallback() {
                @Override
                public View emptyView() {
                    return null;
                }

                @Override
                public void showSuccess() {
                    // When the pager reports success, initRV(true) switches it to the list. When
                    // the pager calls loadData, the request goes through loadNetData.
                    initRV(true);
                }

                @Override
                public void loadData() {
                    loadNetData();
                }

                @Override
                public String nullInfo() {
                    return "暂无晒单";
                }

                @Override
                public int nullLayoutTop() {
                    return -1;
                }
            });
        }
        mPager.dynamic();
    }

    @Override
    public void showErrorTip(final String msg) {

    }

    @Override
    public void onIntent(final Bundle intent) {
        // Paging is reset before the extra is read, so each delivered topic starts from page 1 at
        // the top.
        initData();
        UmengConstant.page("ARTICLE_DETAIL");
        final String string = intent.getString("ZHM");
        if (!TextUtils.isEmpty(string)) {
            // mZHM is replaced only when the extra is non-empty. Otherwise any earlier topic is
            // kept.
            mZHM = new Gson().fromJson(string, new TypeToken<Zhm>() {
            }.getType());
        }
        if (mZHM != null) {
            String title = mZHM.title;
            // For example, a 20-character title becomes its first 16 characters plus "..." and is
            // then wrapped as "#...#". A title of 16 characters or fewer is shown whole.
            // reDrawTitle(0, 0) then puts the title back at no offset and full size.
            if (!TextUtils.isEmpty(title) && title.length() > 16) {
                title = title.substring(0, 16) + "...";
            }
            tv_title.setText("#" + title + "#");
            reDrawTitle(0, 0);
        }
        // The page request needs mZHM; without a topic, loadNetData only prepares the list.
        // Recommendations are requested in either case.
        loadNetData();
        mPresenter.recentlyShareOrder(UserConstant.getSessionIdNull());
    }

    /**
     * 初始化like delegate
     */
    private void initLikeManager() {
        // Created only once. Its callback receives the row position passed to likeAction together
        // with the server reply.
        if (mZhmLikeManager == null) {
            mZhmLikeManager = new ZhmLikeManager();
            mZhmLikeManager.setILikeCallback(new ILikeCallback() {

                @Override
                public void like(final PublishCommentEnum type, final int position, final Long extData, final BaseRespose respose) {
                    if (respose == null) {
                        return;
                    }
                    // Code "0" counts as a new like: a row with 5 likes becomes 6 and is marked
                    // liked. Other codes show errmsg. Code "-5" also marks the row liked without
                    // changing the count, but only when errmsg is non-empty, because that check
                    // wraps it. The position is checked against the current size because the list
                    // can change after the click.
                    if (TextUtils.equals(respose.code, "0")) {
                        if (mAdapter == null) {
                            return;
                        }
                        if (position >= 0 && position < mAdapter.getSize()) {
                            final ShaidanList shaidanList = mAdapter.get(position);
                            if (shaidanList.comment != null) {
                                final int likeCount = shaidanList.comment.getLikeCount();
                                shaidanList.comment.setLikeCount(likeCount + 1);
                                shaidanList.comment.setLike(true);
                            }
                            mAdapter.replaceAt(position, shaidanList);
                        }
                    } else {
                        if (!TextUtils.isEmpty(respose.errmsg)) {
                            JTToast.showShort(respose.errmsg);
                            if (TextUtils.equals(respose.code, "-5")) {
                                if (mAdapter == null) {
                                    return;
                                }
                                if (position >= 0 && position < mAdapter.getSize()) {
                                    final ShaidanList shaidanList = mAdapter.get(position);
                                    if (shaidanList.comment != null) {
                                        shaidanList.comment.setLike(true);
                                    }
                                    mAdapter.replaceAt(position, shaidanList);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The list view and the adapter are each created only once, and only isRefresh makes the pager
     * show the list. loadNetData calls this with false, so rv and mAdapter already exist when
     * articleDetailByPage uses them without null checks.
     */
    private void initRV(final boolean isRefresh) {
        if (mPager == null) {
            return;
        }
        if (rv == null) {
            // rv has nested scrolling disabled, so load-more is driven by the outer scroll view.
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height (e.g. 3000 - 1800 = 1200), and onLoadMore then applies its own guards.
            nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(final NestedScrollView view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                    View contentView = view.getChildAt(0);
                    //当view已经滑到底部，继续向上滑，children+padding的和一直为v.getMeasuredHeight()
                    if (scrollY == contentView.getMeasuredHeight() - view.getMeasuredHeight()) {
                        onLoadMore(null);
                    }
                }
            });
            rv = IRecyclerViewFactory.createNoPadding();
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager);
            int dividerSize = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            rv.addItemDecoration(new ZHMLinearBottomDecoration(dividerSize, 0, dividerSize, dividerSize));
            rv.setHasFixedSize(true);
            rv.setRefreshEnabled(false);
            rv.setOnRefreshListener(null);
            rv.setLoadMoreEnabled(true);
            // rv's own load-more trigger also goes to this activity, so both triggers share
            // onLoadMore's guards.
            rv.setOnLoadMoreListener(this);
            rv.setNestedScrollingEnabled(false);
            rv.setBackgroundColor(Color.TRANSPARENT);
            rv.setNestedScrollingEnabled(false);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener());
            mPager.success = rv;
        }
        if (mAdapter == null) {
            final ArrayList<ShaidanList> list = new ArrayList<>();
            // The extra click listener opens a topic detail. The clicked view's tag must hold a
            // TagKeyword, because it is cast without a check.
            mAdapter = new ShaidanListAdapter(this, list, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (v == null) {
                        return;
                    }
                    final TagKeyword tag = (TagKeyword) v.getTag();
                    TopicDetailActivity.startAction(ShaidanListActivity.this, tag);
                }
            });
            mAdapter.setOnItemClickListener(new OnItemClickListener<ShaidanList>() {
                @Override
                public void onItemClick(final ViewGroup viewGroup, final View view, final ShaidanList shaidanList, final int position) {
                    if (view == null) {
                        return;
                    }
                    if (shaidanList == null) {
                        return;
                    }
                    // Tapping v_thumb likes the comment through ZhmLikeManager with the row
                    // position, which the like callback later uses to update that row. Tapping any
                    // other view opens the comment's detail screen.
                    switch (view.getId()) {
                        case R.id.v_thumb:
                            initLikeManager();
                            if (shaidanList.comment != null) {
                                mZhmLikeManager.likeAction(ShaidanListActivity.this, PublishCommentEnum.SD, UserConstant.getSessionIdNull(), position, shaidanList.comment.mappingCommentId);
                            }
                            break;
                        default:
                            if (shaidanList.comment != null) {
                                ShaidanDetailActivity.startAction(ShaidanListActivity.this, shaidanList.comment);
                            }
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(final ViewGroup viewGroup, final View view, final ShaidanList shaidanList, final int i) {
                    return false;
                }
            });
            rv.setAdapter(mAdapter);
        }
        if (isRefresh) {
            if (mPager != null) {
                mPager.changeViewTo(rv);
            }
        }
    }

    /**
     * 初始化推荐列表
     */
    private void initRecommedRV() {
        // Built only once, guarded by the adapter still being unset. The list starts empty and
        // recentlyShareOrder fills it.
        if (rv_recommeds.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rv_recommeds.setLayoutManager(layoutManager);
            int dividerSize = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            rv_recommeds.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                    // The first item gets qb_px_12 on both sides and every other item only on its
                    // right. The row therefore has one gap at each end and one between neighbours.
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = dividerSize;
                    }
                    outRect.right = dividerSize;
                }
            });
            rv_recommeds.setHasFixedSize(true);
            rv_recommeds.setNestedScrollingEnabled(false);
            rv_recommeds.setBackgroundColor(Color.TRANSPARENT);
            final ArrayList<Zhm> list = new ArrayList<>();
            final ShaidanRecomListAdapter adapter = new ShaidanRecomListAdapter(this, list);
            adapter.setOnItemClickListener(new OnItemClickListener<Zhm>() {
                @Override
                public void onItemClick(final ViewGroup viewGroup, final View view, final Zhm zhm, final int i) {
                    if (zhm == null) {
                        return;
                    }
                    // Tapping a recommendation opens this same screen for that topic.
                    ShaidanListActivity.startAction(ShaidanListActivity.this, zhm);
                }

                @Override
                public boolean onItemLongClick(final ViewGroup viewGroup, final View view, final Zhm zhm, final int i) {
                    return false;
                }
            });
            rv_recommeds.setAdapter(adapter);
            mHorizontalListDecor = overScroll(mHorizontalListDecor, rv_recommeds, 1);
        }
    }

    /**
     * 加载网络数据
     */
    private void loadNetData() {
        initRV(false);
        if (mZHM != null) {
            // Requests page mPageNo with 20 items for the topic. Nothing is requested while mZHM
            // is null.
            mPresenter.articleDetailByPage(UserConstant.getSessionIdNull(), mZHM.articleId, mPageNo, 20);
        }
    }

    @Override
    public void onLoadMore(final View loadMoreView) {
        // The footer shows LOADING first, then is hidden straight away when there is no further
        // page. While a page is in flight nothing is requested.
        if (mLoadingMore) {
            return;
        }
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // For example, on page 2 with mHasMore true, this sets mLoadingMore, moves mPageNo to 3
        // and requests page 3. articleDetailByPage clears mLoadingMore when the reply arrives.
        if (mHasMore) {
            mLoadingMore = true;
            mPageNo++;
            loadNetData();
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    /**
     * Returns both the nested scroll view and the app bar to the top through the presenter.
     */
    public void smoothScrolltoTop() {
        mPresenter.nestScrolltoTop(nsv);
        mPresenter.appbarScrolltoTop(appbar);
    }

    @Override
    public void processClick(final int id) {
        switch (id) {
            // iv_back takes the same path as the system back key does when the media watcher does
            // not consume it.
            case R.id.iv_back:
                //先刷新详情
                refreshDetail();
                break;
        }
    }

    @Override
    public void articleDetailByPage(final BaseRespose<List<ShaidanList>> respose) {
        // Paging flags are cleared first, so a failed or null response still allows the next
        // load-more.
        mLoadingMore = false;
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (respose != null) {
            // Only code "-10000" clears isReadData, which was set just above. Any other response
            // leaves it true.
            if (TextUtils.equals(respose.code, "-10000")) {
                mPager.isReadData = false;
            }
            mHasMore = respose.hasMore;
            if (TextUtils.equals("0", respose.code)) {
                // Page 1 replaces the whole list, even when empty, while later pages append. An
                // empty or missing later page leaves the current items untouched.
                if (mPageNo == 1) {
                    mAdapter.replaceAll(respose.data != null ? respose.data : new ArrayList<ShaidanList>());
                } else if (respose.data != null && respose.data.size() > 0) {
                    mAdapter.addAll(respose.data);
                }
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
            // With no more pages and an empty footer container, one IRCFooterView with white text
            // is added. When more pages exist, the footer is removed. The child-count check stops
            // a second footer from being added on later responses.
            if (!mHasMore && rv.getFooterContainer() != null && rv.getFooterContainer().getChildCount() == 0) {
                // 没有更多数据
                final IRCFooterView footerView = new IRCFooterView(UIUtils.getContext());
                footerView.setTextColor(Color.WHITE);
                rv.addFooterView(footerView);
            } else if (mHasMore && rv.getFooterContainer() != null) {
                rv.removeFooterView();
            }
        }
        if (mPager != null) {
            // isNullData reflects the adapter after this response, so an empty page 1 marks the
            // list empty even if rows were shown before. Both flags are set before runOnUIThread.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }

    @Override
    public void recentlyShareOrder(final BaseRespose<List<Zhm>> respose) {
        boolean isVisible = false;
        if (respose != null) {
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null && respose.data.size() > 0) {
                    isVisible = true;
                    final ShaidanRecomListAdapter adapter = (ShaidanRecomListAdapter) rv_recommeds.getAdapter();
                    // The current topic is removed from its own recommendations by articleId, and
                    // null entries are kept. Visibility is decided after this filtering.
                    Long articleId = null;
                    if (mZHM != null) {
                        articleId = mZHM.articleId;
                    }
                    if (articleId != null) {
                        if (respose.data != null && respose.data.size() > 0) {
                            // 推荐列表中去掉当前话题
                            Iterator<Zhm> iterator = respose.data.iterator();
                            while (iterator.hasNext()) {
                                Zhm next = iterator.next();
                                if (next == null) {
                                    continue;
                                }
                                // longValue() compared with articleId unboxes both values, so ids
                                // match by value. Entries whose articleId is null are kept.
                                if (next.articleId != null && next.articleId.longValue() == articleId) {
                                    iterator.remove();
                                    continue;
                                }
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter.replaceAll(respose.data);
                    }
                    // For example, if the reply holds only the current topic, filtering empties
                    // the list, the adapter is cleared and v_bot is hidden.
                    isVisible = !respose.data.isEmpty();
                }
            }
        }
        // The bottom block shows only when the recommendation call returned code "0" with at least
        // one entry other than the current topic.
        ViewUtils.visibleStatus(v_bot, isVisible ? View.VISIBLE : View.GONE);
    }

    private void initCallback() {
        if (mWatcherHelper == null) {
            // Created only once. When asked to show media, it calls the helper's declared method
            // invokeShow(Context, SparseArray, List, int) by reflection, passing this activity as
            // the context, and skips the call once the activity is destroyed. Any failure is
            // printed and then ignored.
            mWatcherHelper = new MediaWatcherHelperImpl(new IMediaOpenCallback() {
                @Override
                public void show(final SparseArray<ImageView> imageViews, final List<GoodMedia> dataList, final int current) {
                    if (ShaidanListActivity.this == null) {
                        return;
                    }
                    if (isDestroyed()) {
                        return;
                    }
                    if (mWatcherHelper == null) {
                        return;
                    }
                    try {
                        final Method method = MediaWatcherHelperImpl.class.getDeclaredMethod("invokeShow", Context.class, SparseArray.class, List.class, int.class);
                        method.setAccessible(true);
                        method.invoke(mWatcherHelper, ShaidanListActivity.this, imageViews, dataList, current);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * View-contract callback, passed on unchanged to reDrawTitle.
     */
    @Override
    public void initAppLayout(final float per, final int verticalOffset) {
        reDrawTitle(per, verticalOffset);
    }

    /**
     * The title moves with the vertical offset, capped at qb_px_44 upward. For example, an offset
     * of -100 with qb_px_44 at 66px moves it by -66. The text shrinks by up to qb_px_3: per 0
     * gives qb_px_20, per 0.5 takes off half of qb_px_3, and per 1 takes off all of it.
     */
    private void reDrawTitle(final float per, final int verticalOffset) {
        float verticalOffsetImpl = verticalOffset;
        if (verticalOffsetImpl < -UIUtils.getDimenPixel(R.dimen.qb_px_44)) {
            verticalOffsetImpl = -UIUtils.getDimenPixel(R.dimen.qb_px_44);
        }
        tv_title.setTranslationY(verticalOffsetImpl);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_20) - (UIUtils.getDimenPixel(R.dimen.qb_px_3)) * per);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The media watcher gets the back key first. Only when it does not consume the key does
        // the screen refresh the detail and finish.
        if (!onBackPressedImpl()) {
            //先刷新详情
            refreshDetail();
        }
    }

    /**
     * With a positive articleId, finishing waits until refreshArticleItem is called back. Without
     * one, the screen finishes at once.
     */
    private void refreshDetail() {
        if (mZHM != null && mZHM.articleId != null && mZHM.articleId > 0) {
            mPresenter.refreshArticleItem(UserConstant.getSessionIdNull(), mZHM.articleId, 1, 1);
        } else {
            this.onFinish();
        }
    }

    @Override
    public void refreshArticleItem(final BaseRespose<List<ShaidanList>> respose) {
        // Only a positive total is written back into mZHM.itemTotal and posted as "ORDER_ITEM".
        // The screen finishes in every case, including a null response.
        if (mZHM != null && mZHM.articleId != null && mZHM.articleId > 0 && respose != null && respose.total > 0) {
            //回传最新的条目总数
            mZHM.itemTotal = respose.total;
            if (mRxManager != null) {
                mRxManager.post("ORDER_ITEM", mZHM);
            }
        }
        this.onFinish();
    }

    //拦截返回键
    public boolean onBackPressedImpl() {
        // True means the watcher consumed the back press.
        if (mWatcherHelper == null) {
            return false;
        }
        return mWatcherHelper != null && mWatcherHelper.onBackPressed();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent with light icons and turns keyboard handling off.
        mImmersionBar.transparentStatusBar().statusBarColor(R.color.transparent).statusBarDarkFont(false).keyboardEnable(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fields are set to null after release, so later callbacks such as the media show() see
        // the helper gone and return early.
        DialogFragmentManager.onDestory();
        if (mWatcherHelper != null) {
            mWatcherHelper.onDestory();
            mWatcherHelper = null;
        }
        if (mHorizontalListDecor != null) {
            mHorizontalListDecor.detach();
            mHorizontalListDecor = null;
        }
    }
}
