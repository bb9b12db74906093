/*
 * Shows the shaidan entries of one article as a paged list, twenty per request. startAction puts
 * the article id into the route extras, and onIntent resets paging, scrolls to the top, sets up
 * the pager layout and asks the presenter for page one. listByArticleId takes each response and
 * replaces the rows on page one or appends them on later pages. Scrolling nsv to its bottom calls
 * onLoadMore, which uses mHasMore, mPageNo and mLoadingMore to request the next page. Likes come
 * back either from ZhmLikeManager or from a "ZHM_LIKE" Rx event, and both update the matching row
 * in place.
 */
package com.jalvadex.app.mrjx.ui.shaidan.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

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
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.divider.IRCLinearDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.detail.manager.ILikeCallback;
import com.jalvadex.app.mrjx.ui.detail.manager.ZhmLikeManager;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.ShaidanNewListAdapter;
import com.jalvadex.app.mrjx.ui.shaidan.contact.ShaidanNewListContract;
import com.jalvadex.app.mrjx.ui.shaidan.module.ShaidanNewListModel;
import com.jalvadex.app.mrjx.ui.shaidan.presenter.ShaidanNewListPresenter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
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
import java.util.List;

@Route(path = "/ui/detail/act/ShaidanNewListActivity")
@SuppressLint("RestrictedApi")
public class ShaidanNewListActivity extends BaseActivity<ShaidanNewListPresenter, ShaidanNewListModel>
        implements ShaidanNewListContract.View, OnLoadMoreListener {

    /**
     * The article whose entries are listed; loadNetData sends no request while this is null.
     */
    private Long mArticleId;
    private ZhmLikeManager mZhmLikeManager;
    /**
     * Built in code by initRV, not bound from the layout, and then handed to mPager as its success
     * view.
     */
    IRecyclerView rv;
    private CommonRecycleViewAdapter<Shaidan> mAdapter;
    //晒单-当前页码
    private int mPageNo;
    //晒单-是否还更多
    private boolean mHasMore;
    /**
     * True from the moment a next page is requested until listByArticleId runs; onLoadMore ignores
     * calls while it is set.
     */
    private boolean mLoadingMore;
    public MediaWatcherHelperImpl mWatcherHelper;
    private IOverScrollDecor mHorizontalListDecor;

    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.fl_top)
    View fl_top;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.pager)
    CommLayout mPager;

    /**
     * Does nothing when the context or the id is null; otherwise stores the id under the key
     * "ZHM", which onIntent reads back.
     */
    public static void startAction(Context context, Long articleId) {
        if (context == null) {
            return;
        }
        if (articleId == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("ZHM", articleId);
        startActionImpl(context, bundle);
    }

    private static void startActionImpl(Context context, Bundle bundle) {
        try {
            // FLAG_ACTIVITY_SINGLE_TOP means that when this screen is already on top, no new
            // instance is made for another article.
            ARouter.getInstance().build("/ui/detail/act/ShaidanNewListActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context);
        } catch (Exception e) {
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The like manager and the media helper are created here, before any row can be clicked or
        // any list data can arrive.
        initLikeManager();
        initUI();
        initCallback();
        initRx();
        initListener();
    }

    private void initRx() {
        if (mRxManager == null) {
            return;
        }
        mRxManager.on("ZHM_LIKE", new RxCusmer<ZhmGroup>() {
            @Override
            public void cusmer(ZhmGroup group) {
                // The event is skipped when it carries no comment or when there are no rows to
                // update.
                if (group == null || group.comment == null || mAdapter == null || mAdapter.getSize() <= 0) {
                    return;
                }
                // Only the first row whose comment id matches is replaced. For example, if rows 0
                // to 4 are shown and row 2 matches, row 2 gets group.comment and the other rows
                // are not changed.
                int index = -1;
                for (int i = 0; i < mAdapter.getAll().size(); i++) {
                    Shaidan shaidan = mAdapter.get(i);
                    if (shaidan != null && group.isEqualsCommentId(shaidan)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0 && index < mAdapter.getSize()) {
                    mAdapter.replaceAt(index, group.comment);
                }
            }
        });
    }

    private void initUI() {
        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        // Keeps the app bar at least qb_px_96 plus the status bar height. For example, with a 96
        // px dimension and a 24 px status bar, any height under 120 is raised to 120, and a larger
        // one is kept.
        if (appbar.getLayoutParams().height < UIUtils.getDimenPixel(R.dimen.qb_px_96) + statusBarHeight) {
            LayoutParamsManger.layoutWH(appbar, -1, UIUtils.getDimenPixel(R.dimen.qb_px_96) + statusBarHeight);
        }
        // The scroll view fills the screen minus the status bar, so its content starts below the
        // status bar area.
        LayoutParamsManger.layoutWH(nsv, -1, QMUIDisplayHelper.getScreenHeight(UIUtils.getContext()) - statusBarHeight);
        LayoutParamsManger.marginParams(fl_top, statusBarHeight, 0);
        setSupportActionBar(null);
        collaps_toolbar.setTitleEnabled(false);
        // View.setOutlineProvider exists from API 21 on, so older devices skip it. With a null
        // provider the app bar casts no outline shadow, and the toolbar takes the outline of its
        // bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbar.setOutlineProvider(null);
            collaps_toolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        // The collapsed toolbar cannot shrink below the status bar height plus qb_px_52, so the
        // collapsed bar still has room under the status bar.
        collaps_toolbar.setMinimumHeight(QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext()) + UIUtils.getDimenPixel(R.dimen.qb_px_52));
        // A vertical two-colour gradient with square corners is drawn behind the scroll view. The
        // rows and the pager are given transparent backgrounds so this gradient shows through
        // them.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFF0EC4F4, 0xFF8CEEFF});
        gradientDrawable.setCornerRadius(0);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        nsv.setBackground(gradientDrawable);
    }

    /**
     * Builds an over-scroll decor only when none is passed in, so calling it again with the result
     * returns the same decor.
     */
    public IOverScrollDecor overScroll(IOverScrollDecor decor, RecyclerView rv, int style) {
        if (decor == null) {
            decor = OverScrollDecoratorHelper.setUpOverScroll(rv, style);
        }
        return decor;
    }

    private void initData() {
        // Paging restarts at page 1, and mHasMore stays false until the first response reports
        // whether more pages exist.
        mPageNo = 1;
        mHasMore = false;
        smoothScrolltoTop();
        initPager();
    }

    private void initLikeManager() {
        if (mZhmLikeManager == null) {
            mZhmLikeManager = new ZhmLikeManager();
            // Handles the outcome of a like request for the row at position.
            mZhmLikeManager.setILikeCallback(new ILikeCallback() {
                @Override
                public void like(PublishCommentEnum pce, int position, Long mappingCommentId, BaseRespose respose) {
                    if (respose == null) {
                        return;
                    }
                    // On code "0", the row gets one more like and is marked liked. For example, a
                    // count of 7 becomes 8, and the row is redrawn through replaceAt.
                    if (TextUtils.equals(respose.code, "0")) {
                        if (mAdapter != null && position >= 0 && position < mAdapter.getSize()) {
                            Shaidan shaidan = mAdapter.get(position);
                            if (shaidan != null) {
                                shaidan.setLikeCount(shaidan.getLikeCount() + 1);
                                shaidan.setLike(true);
                            }
                            mAdapter.replaceAt(position, shaidan);
                        }
                    } else {
                        if (!TextUtils.isEmpty(respose.errmsg)) {
                            JTToast.showShort(respose.errmsg);
                            // Code "-5" is only checked when errmsg is non-empty. After the
                            // message is shown, the row is marked liked but its count is left
                            // unchanged.
                            if (TextUtils.equals(respose.code, "-5")) {
                                if (mAdapter != null && position >= 0 && position < mAdapter.getSize()) {
                                    Shaidan shaidan = mAdapter.get(position);
                                    if (shaidan != null) {
                                        shaidan.setLike(true);
                                    }
                                    mAdapter.replaceAt(position, shaidan);
                                }
                            }
                        }
                    }
                }

            });
        }
    }

    private void initPager() {
        // The callback is installed only once, so calling initPager again for a new intent does
        // not replace it.
        if (!mPager.hasCallback()) {
            mPager.setBackgroundColor(UIUtils.getColor(R.color.transparent));
            mPager.setICommCallback(new ICommCallback() {
                @Override
                public void showSuccess() {
                    // When the pager reports success, the list view is made and switched in as the
                    // visible content.
                    initRV(true);
                }

                @Override
                public void loadData() {
                    loadNetData();
                }

                @Override
                public View emptyView() {
                    return null;
                }

                @Override
                public String nullInfo() {
                    // The text the pager shows when it has no data.
                    return "\u6682\u65e0\u6652\u5355";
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
    public void showErrorTip(String msg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.act_shaidan_newlist;
    }

    @Override
    public void onIntent(Bundle intent) {
        initData();
        // Bundle.getLong returns 0 when the key is absent, so after this line mArticleId is never
        // null. initData runs before this line, so on a later intent any load started from
        // initData still uses the previous id.
        mArticleId = intent.getLong("ZHM");
        loadNetData();
    }

    private void initRV(boolean isSuccess) {
        if (mPager == null) {
            return;
        }
        // The list, its scroll listener and the adapter are created only once; later calls only
        // switch the pager to the list.
        if (rv == null) {
            nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom is reached when scrollY equals the child's height minus the
                    // viewport height. For example, with 3000 px of content in an 1800 px view,
                    // that is at scrollY 1200.
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        onLoadMore(null);
                    }
                }
            });
            rv = IRecyclerViewFactory.createNoPadding();
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rv.setLayoutManager(manager);
            int spaceB = (UIUtils.getDimenPixel(R.dimen.qb_px_12));
            // qb_px_12 is used as the space around and between the list items.
            rv.addItemDecoration(new IRCLinearDecoration(spaceB, 0, spaceB, spaceB, spaceB));
            rv.setHasFixedSize(true);
            rv.setRefreshEnabled(false);
            rv.setOnRefreshListener(null);
            rv.setLoadMoreEnabled(true);
            rv.setOnLoadMoreListener(this);
            // Nested scrolling is turned off, so the list scrolls inside nsv. This is why paging
            // is started from the nsv scroll listener above.
            rv.setNestedScrollingEnabled(false);//防冲突
            rv.setBackgroundColor(Color.TRANSPARENT);
            rv.setNestedScrollingEnabled(false);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener());
            // Registers the list as the pager's success view, which changeViewTo can then show.
            mPager.success = rv;
        }
        if (mAdapter == null) {
            mAdapter = new ShaidanNewListAdapter(this, new ArrayList<Shaidan>(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == null) {
                        return;
                    }
                    // The tag of the clicked view is cast to TagKeyword and used to open that
                    // topic.
                    TagKeyword tag = (TagKeyword) v.getTag();
                    TopicDetailActivity.startAction(ShaidanNewListActivity.this, tag);
                }
            });
            mAdapter.setOnItemClickListener(new OnItemClickListener<Shaidan>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Shaidan obj, int position) {
                    if (view == null || obj == null) {
                        return;
                    }
                    // A click on v_thumb sends a like request for the row's mappingCommentId, and
                    // any other click opens the entry's detail page. The result of the like
                    // arrives in the callback from initLikeManager.
                    if (view.getId() == R.id.v_thumb) {
                        initLikeManager();
                        Shaidan commentItem = obj;
                        if (commentItem != null) {
                            mZhmLikeManager.likeAction(ShaidanNewListActivity.this, PublishCommentEnum.SD, UserConstant.getSessionIdNull(), position, commentItem.mappingCommentId);
                        }
                        return;
                    }
                    ShaidanDetailActivity.startAction(ShaidanNewListActivity.this, obj);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Shaidan obj, int position) {
                    return false;
                }
            });
            rv.setAdapter(mAdapter);
        }
        // loadNetData passes false, so the list is prepared but is only shown once the pager
        // reports success.
        if (isSuccess && mPager != null) {
            mPager.changeViewTo(rv);
        }
    }

    private void loadNetData() {
        // The list and the adapter must exist before any response comes back, because
        // listByArticleId uses rv and mAdapter without null checks.
        initRV(false);
        if (mArticleId == null) {return;}
        // Requests page mPageNo with a page size of 20.
        mPresenter.listByArticleId(UserConstant.getSessionIdNull(), mArticleId, mPageNo, 20);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (mLoadingMore) {
            return;
        }
        // The footer shows the loading state first and then hides it again if the last response
        // said there are no more pages.
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            // The flag is set before the page number goes up, so repeated bottom hits from the
            // scroll listener request only one next page.
            mLoadingMore = true;
            mPageNo++;
            loadNetData();
        }else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    private void initListener() {
        // The activity itself is the click listener for the back view, and processClick handles
        // its id.
        iv_back.setOnClickListener(this);
    }

    /**
     * 滚动位置到顶部
     */
    public void smoothScrolltoTop() {
        // Both the scroll view and the app bar are reset, so an expanded or collapsed app bar also
        // returns to the top.
        mPresenter.nestScrolltoTop(nsv);
        mPresenter.appbarScrolltoTop(appbar);
    }

    @Override
    public void processClick(int vId) {
        if (vId == R.id.iv_back) {
            onFinish();
        }
    }

    private void initCallback() {
        if (mWatcherHelper == null) {
            mWatcherHelper = new MediaWatcherHelperImpl(new IMediaOpenCallback() {
                @Override
                public void show(SparseArray<ImageView> mImageAry, List<GoodMedia> mImageUrls, int mImageIndex) {
                    // Does nothing once the activity has been destroyed.
                    if (ShaidanNewListActivity.this == null || ShaidanNewListActivity.this.isDestroyed()) {
                        return;
                    }
                    if (mWatcherHelper == null) {
                        return;
                    }
                    try {
                        // Looks up invokeShow on MediaWatcherHelperImpl by reflection and calls it
                        // with this activity as the Context. Any failure is printed and the viewer
                        // is not shown.
                        Method method = MediaWatcherHelperImpl.class.getDeclaredMethod("invokeShow", Context.class, SparseArray.class, List.class, int.class);
                        method.setAccessible(true);
                        method.invoke(mWatcherHelper, ShaidanNewListActivity.this, mImageAry, mImageUrls, mImageIndex);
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

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void listByArticleId(BaseRespose<List<Shaidan>> respose) {
        // The loading flag and the footer state are reset first, so the next onLoadMore is allowed
        // whatever the response holds.
        mLoadingMore = false;
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (respose != null) {
            // Code "-10000" sets isReadData to false; every other response, and a null one, leaves
            // it true.
            if (TextUtils.equals(respose.code, "-10000")) {
                mPager.isReadData = false;
            }
            mHasMore = respose.hasMore;
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null && respose.data.size() > 0) {
                    // Page 1 replaces every row and later pages append to them. An empty or
                    // missing data list leaves the rows as they are, even on page 1.
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    }else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
            // When there are no more pages, a white footer is added only if the footer container
            // is empty, so repeated responses do not stack footers. When more pages exist, any
            // footer is removed.
            if (!mHasMore && rv.getFooterContainer() != null && rv.getFooterContainer().getChildCount() == 0) {
                IRCFooterView footerView = new IRCFooterView(UIUtils.getContext());
                footerView.setTextColor(Color.WHITE);
                rv.addFooterView(footerView);
            } else if (mHasMore && rv.getFooterContainer() != null) {
                rv.removeFooterView();
            }
        }
        if (mPager != null) {
            // The pager is marked empty when the adapter holds no rows, and then it refreshes its
            // view.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }


    @Override
    public void onBackPressed() {
        // If the media helper handles the back press, nothing more happens; otherwise the screen
        // finishes.
        if (onBackPressedImpl()) {
            ;
        }else {
            onFinish();
        }
    }

    public boolean onBackPressedImpl() {
        if (mWatcherHelper == null) {
            return false;
        }
        if (mWatcherHelper != null && mWatcherHelper.onBackPressed()) {
            return true;
        }
        return false;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent with light icons, so the gradient behind the scroll
        // view shows under it.
        mImmersionBar.transparentStatusBar().statusBarColor(R.color.transparent).statusBarDarkFont(false)
                .keyboardEnable(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The media helper and the over-scroll decor are released and set to null.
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
