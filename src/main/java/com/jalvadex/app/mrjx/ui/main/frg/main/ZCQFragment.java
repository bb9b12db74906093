/*
 * Shows a paged, pull-to-refresh feed of ZhmGroup items inside a CommLayout, with an optional
 * featured-topics header and in-place like updates. initView registers event-bus handlers, creates
 * the like manager, installs the CommLayout callback and starts loading. The callback's loadData
 * wires presenter and model, builds the list and calls loadDataImpl, which requests topics on page
 * 1 and then the feed page. Results come back through listTopic, which fills the header, and
 * listZhm, which replaces or extends the list and updates the footer and CommLayout flags.
 * Refresh, load-more and bus events all go through mPageNo and mHasMore, which decide whether a
 * result replaces the list or is appended.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.enums.ZhmGroupEnum;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.manager.ILikeCallback;
import com.jalvadex.app.mrjx.ui.detail.manager.ZhmLikeManager;
import com.jalvadex.app.mrjx.ui.main.adapter.ZhmCateAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmCateContract;
import com.jalvadex.app.mrjx.ui.main.frg.zhm.ZhmImpFragment;
import com.jalvadex.app.mrjx.ui.main.module.ZhmCateModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ZhmCatePresenter;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.view.zhm.ZhmFeaturedView;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.TUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ZCQFragment extends BaseToolbarFragment<ZhmCatePresenter, ZhmCateModel>
        implements ZhmCateContract.View,
        OnRefreshListener, OnLoadMoreListener {
    /**分页参数*/
    protected int mPageNo = 1;
    protected int mPageSize = 20;
    protected int mTotal = 0;
    /**
     * Taken from each listZhm response; onLoadMore advances mPageNo only while this is true, and
     * bus events set it before reloading page 1.
     */
    protected boolean mHasMore;
    /**
     * Created on the first initRecyclerView call and handed to mPager as its success view, so it
     * stays null until the CommLayout asks for data.
     */
    protected IRecyclerView recyclerView;
    /**
     * 适配器
     */
    protected CommonRecycleViewAdapter<ZhmGroup> mAdapter;
    /**
     * Filled by ZCQFragment_ViewBinding together with mPager.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    CommLayout mPager;
    /**
     * Created on first use by smoothToTop(int) and retargeted on each later call.
     */
    private LinearSmoothScroller mSmoothScroller;
    private ZhmLikeManager mZhmLikeManager;
    /**
     * Kept in a field so initRecyclerView can remove it before adding it again.
     */
    private RecyclerView.OnScrollListener mImageScrollListener;
    @Override
    protected int getLayoutResource() {
        return R.layout.frg_zcq;
    }
    @Override
    protected void initView() {
        Log.e("jt_zcq"," initView: ");
        initRx();
        initLikeManager();
        initPager();
        startLoading();
    }
    protected void startLoading() {
        // Page 1 makes loadDataImpl also fetch topics and makes listZhm replace the list instead
        // of appending.
        mPageNo = 1;
        if (mPager != null) {
            // Cleared here and set to true again by listZhm once a response arrives.
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(int viewId) {

    }

    /**
     * Each piece is built only when missing, so repeated loadData calls reuse the same presenter
     * and model. TUtil.getT indices 0 and 1 follow the order of this class's type parameters;
     * setVM runs only when both were obtained.
     */
    private void initMVP() {
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
        if (mPresenter == null) {
            mPresenter = TUtil.getT(this, 0);
        }
        if (mModel == null) {
            mModel = TUtil.getT(this, 1);
        }
        if (mPresenter != null && mModel != null) {
            mPresenter.setVM(this, mModel, this);
        }
    }

    private void initPager() {
        // Guarded so the callback is installed only once on the layout.
        if (!mPager.hasCallback()) {
            mPager.setICommCallback(new ICommCallback() {
                @Override
                public void showSuccess() {
                    initRecyclerView(true);
                }

                @Override
                public void loadData() {
                    initMVP();
                    initRecyclerView(false);
                    loadDataImpl();
                }

                @Override
                public View emptyView() {
                    return null;
                }

                @Override
                public String nullInfo() {
                    return null;
                }

                @Override
                public int nullLayoutTop() {
                    return 0;
                }
            });
        }
    }

    /**
     * The first call creates the list, its item spacing and listeners and registers it as mPager's
     * success view. Every call then reapplies the settings and creates the adapter if it is
     * missing. Only showSuccess passes true, which switches the pager to show the list.
     */
    private void initRecyclerView(boolean isShowContent) {
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createNoPadding();
            recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),
                    LinearLayoutManager.VERTICAL, false));
            // Spacing used both as the side insets and as the gap below each item.
            final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int currentPostion = parent.getChildAdapterPosition(view);
                    int count = parent.getAdapter().getItemCount();
                    if (currentPostion == 0) {
                        outRect.set(0, 0, 0, 0);
                    }else if(currentPostion == 1) {
                        if (hasHeaderView()) {
                            outRect.set(0, 0, 0, left);
                        }else {
                            outRect.set(0, 0, 0, 0);
                        }
                    }else if (currentPostion >= count - 2) {
                        outRect.set(0, 0, 0, 0);
                    }else {
                        outRect.set(left, 0, left, left);
                    }
                }
            });
            recyclerView.setHasFixedSize(true);
            recyclerView.setOnRefreshListener(this);
            recyclerView.setOnLoadMoreListener(this);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.setRefreshEnabled(true);
            recyclerView.setRefreshEnabled(true);
            mImageScrollListener = new ImageAutoLoadScrollListener(UIUtils.getContext());
            recyclerView.addOnScrollListener(mImageScrollListener);
            mPager.success = recyclerView;
        }
        // These are reapplied on every call, so they are the values in effect; nested scrolling
        // ends up enabled even though creation set it off.
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setRefreshEnabled(true);
        // Removing before adding keeps exactly one registration no matter how often this runs.
        recyclerView.removeOnScrollListener(mImageScrollListener);
        recyclerView.addOnScrollListener(mImageScrollListener);
        if (mAdapter == null) {
            mAdapter = adapter();
            recyclerView.setAdapter(mAdapter);
        }
        if (isShowContent) {
            if (mPager != null) {
                mPager.changeViewTo(recyclerView);
            }
        }
    }

    /**
     * The callback changes an item only if the reported position is still in range and still holds
     * the same id, so a list reloaded while the request was pending is left alone.
     */
    private void initLikeManager() {
        if (mZhmLikeManager == null) {
            mZhmLikeManager = new ZhmLikeManager();
            mZhmLikeManager.setILikeCallback(new ILikeCallback() {
                @Override
                public void like(PublishCommentEnum pce, int position, Long articleId, BaseRespose respose) {
                    if (respose != null) {
                        // On code "0" the count rises by one and the item is marked liked, for
                        // example 4 becomes 5. Article is checked before comment.
                        if (TextUtils.equals(respose.code, "0")) {
                            if (mAdapter != null && position >= 0 && position < mAdapter.getSize()
                                    && ZhmGroup.isOfId(mAdapter.get(position), articleId)) {
                                ZhmGroup item = mAdapter.get(position);
                                if (item.article != null) {
                                    int likeCount = item.article.getLikeCount();
                                    item.article.setLikeCount(likeCount + 1);
                                    item.article.setLike(true);
                                }else if (item.comment != null) {
                                    int likeCount = item.comment.getLikeCount();
                                    item.comment.setLikeCount(likeCount + 1);
                                    item.comment.setLike(true);
                                }
                                // Replacing the item makes the adapter rebind that row.
                                mAdapter.replaceAt(position, item);
                            }
                        }else if (!TextUtils.isEmpty(respose.errmsg)) {
                            JTToast.showShort(respose.errmsg);
                            if (TextUtils.equals(respose.code, "-5")) {
                                if (mAdapter != null && position >= 0 && position < mAdapter.getSize()
                                        && ZhmGroup.isOfId(mAdapter.get(position), articleId)) {
                                    ZhmGroup item = mAdapter.get(position);
                                    if (item.article != null) {
                                        item.article.setLike(true);
                                    }else if (item.comment != null) {
                                        item.comment.setLike(true);
                                    }
                                    mAdapter.replaceAt(position, item);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Three bus events feed this screen. ZHM_ZCQ_REFRESH with payload "ZHM_ZCQ" only scrolls to
     * the top, while any other payload reloads page 1. LOGIN_STATUS reloads page 1. ZHM_LIKE swaps
     * in an updated item pushed from elsewhere.
     */
    private void initRx() {
        mRxManager.on("ZHM_ZCQ_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                if (TextUtils.equals(s, "ZHM_ZCQ")) {
                    smoothToTop();
                }else {
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String u) {
                mPageNo = 1;
                // The flag stays false until the reload's listZhm sets it from the response.
                mHasMore = false;
                loadNetData();
            }
        });
        mRxManager.on("ZHM_LIKE", new RxCusmer<ZhmGroup>() {
            @Override
            public void cusmer(ZhmGroup o) {
                if (o == null) return;
                if (mAdapter == null || mAdapter.getSize() <= 0) {
                    return;
                }
                int position = -1;
                // Linear search that stops at the first item with the same id; with no match
                // nothing changes.
                for (int pos = 0; pos < mAdapter.getAll().size(); pos++) {
                    if (o.isEqualsId(mAdapter.get(pos))) {
                        position = pos;
                        break;
                    }
                }
                if (position >= 0 && position < mAdapter.getSize()) {
                    mAdapter.replaceAt(position, o);
                }
            }
        });
    }

    /**
     * Jumps to position 0 both smoothly and at once through the layout manager, then uses
     * reflection to set the view's own mStatus field to 2 and call its onFingerUpStartAnimating.
     * getDeclaredField and getDeclaredMethod search only the runtime class, not its superclasses.
     * Any reflection failure is only printed, so the scroll still takes place.
     */
    private void smoothToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
            Class classOfT = recyclerView.getClass();
            try {
                Field field = classOfT.getDeclaredField("mStatus");
                field.setAccessible(true);
                field.set(recyclerView, 2);
                Method method = classOfT.getDeclaredMethod("onFingerUpStartAnimating");
                method.setAccessible(true);
                method.invoke(recyclerView);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }
    /**
     * Page 1 also requests the topic list for the header. The start offset is 0 on page 1 and
     * otherwise the current item count; for example, 40 items on screen lead to start 40 for page
     * 3. Each page asks for 20 items.
     */
    private void loadDataImpl() {
        if (mPageNo == 1) {
            Log.e("jt_zcq"," loadDataImpl.listTopic");
            mPresenter.listTopic(UserConstant.getSessionIdNull(), null, true, 1);
        }
        int start = 0;
        if (mAdapter != null && mPageNo > 1) {
            start = mAdapter.getSize();
        }
        mPresenter.listZhm(UserConstant.getSessionIdNull(),
                start, null, 1, null, null,
                null, null, null, mPageNo, 20);
    }

    /**
     * True only when the list exists and something has been placed in its header container, such
     * as the featured-topics view.
     */
    private boolean hasHeaderView() {
        return recyclerView != null && recyclerView.getHeaderContainer() != null &&
                recyclerView.getHeaderContainer().getChildCount() > 0;
    }

    @Override
    public void onRefresh() {
        initRefreshData();
        recyclerView.setRefreshing(true);
        mPageNo = 1;
        loadDataImpl();
    }
    @Override
    public void onLoadMore(View loadMoreView) {
        // The footer shows loading at once; when nothing more is expected, it is hidden again
        // immediately and no request is sent.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Makes sure the list and adapter exist before a request, since bus events can arrive before
     * the CommLayout first asks for data.
     */
    private void loadNetData() {
        initRecyclerView(false);
        loadDataImpl();
    }

    /**
     * Assigns mAdapter as a side effect and also returns it. The extra click listener expects a
     * TagKeyword stored as the clicked view's tag.
     */
    private CommonRecycleViewAdapter adapter() {
        mAdapter = new ZhmCateAdapter(UIUtils.getContext(), new ArrayList<ZhmGroup>(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == null) return;
                TagKeyword tag = (TagKeyword) v.getTag();
                TopicDetailActivity.startAction(getActivity(), tag);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ZhmGroup>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ZhmGroup item, int position) {
                if (item == null) return;
                if (view.getId() == R.id.v_thumb) {//点赞
                    // Ensures the manager exists. Articles are liked as ZHM by articleId, comments
                    // as SD by mappingCommentId, and the position lets the callback find the row
                    // again.
                    initLikeManager();
                    if (item.article != null) {
                        mZhmLikeManager.likeAction(getActivity(), PublishCommentEnum.ZHM,
                                UserConstant.getSessionIdNull(), position, item.article.articleId);
                    }else if (item.comment != null) {
                        mZhmLikeManager.likeAction(getActivity(), PublishCommentEnum.SD,
                                UserConstant.getSessionIdNull(), position, item.comment.mappingCommentId);
                    }
                }else if (view.getId() == R.id.v_topic) {//话题
                    TagKeyword tag = item.topic();
                    if (tag != null) {
                        TopicDetailActivity.startAction(getActivity(), tag);
                    }
                }else if (view.getId() == R.id.v_featured_item) {//精选话题
                    TagKeyword tag = (TagKeyword) view.getTag();
                    if (tag != null) {
                        TopicDetailActivity.startAction(getActivity(), tag);
                    }
                }else {
                    // Topic rows and types other than SHAIDANITEM and ZHM_ALBUM open nothing on a
                    // plain click.
                    if (item.type != ZhmGroupEnum.TOPIC.value()) {
                        if (item.type == ZhmGroupEnum.SHAIDANITEM.value()) {
                            ShaidanDetailActivity.startAction(getActivity(), item.comment);
                        }else if (item.type == ZhmGroupEnum.ZHM_ALBUM.value()) {
                            if (item.article != null) {
                                ArticleDetailActivity.startAction(getActivity(), item.article);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ZhmGroup item, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    /**
     * Used by onRefresh so the list is at its first item while the spinner shows.
     */
    private void initRefreshData() {
        if (recyclerView != null) {
            smoothToTop(0);
        }
    }

    /**
     * SNAP_TO_START stops the scroll with the target item at the top edge. The cast relies on
     * initRecyclerView having set a LinearLayoutManager.
     */
    private void smoothToTop(int position) {
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                if (mSmoothScroller == null) {
                    mSmoothScroller = new LinearSmoothScroller(UIUtils.getContext()) {
                        @Override
                        protected int getVerticalSnapPreference() {
                            return SNAP_TO_START;
                        }
                    };
                }
                mSmoothScroller.setTargetPosition(position);
                linearLayoutManager.startSmoothScroll(mSmoothScroller);
            }
        }
    }

    @Override
    public void listKeywordByGroup(BaseRespose<List<TagKeywordGroup>> respose) {

    }

    /**
     * A null or empty topic list leaves any existing header untouched. Otherwise the first header
     * child is reused if it is a ZhmFeaturedView, or a new one is made and filled. It is added
     * only when it has no parent, so repeated page-1 loads never stack headers.
     */
    @Override
    public void listTopic(BaseRespose<List<TagKeyword>> respose) {
        if (getActivity() != null && respose != null) {
            if (respose.data != null && respose.data.size() > 0) {
                LinearLayout headerContainer = recyclerView.getHeaderContainer();
                ZhmFeaturedView mFeaturedView = null;
                if (headerContainer.getChildCount() > 0 && headerContainer.getChildAt(0) != null &&
                        (headerContainer.getChildAt(0) instanceof ZhmFeaturedView)) {
                    mFeaturedView = (ZhmFeaturedView) headerContainer.getChildAt(0);
                }
                if (mFeaturedView == null) {
                    mFeaturedView = new ZhmFeaturedView(getActivity());
                }
                mFeaturedView.init(respose.data);
                // Lets the header's children draw outside the container's bounds.
                headerContainer.setClipChildren(false);
                if (mFeaturedView.getParent() == null) {
                    recyclerView.addHeaderView(mFeaturedView);
                }
            }
        }
    }

    /**
     * The refresh spinner and load-more footer are stopped first, whatever the outcome. With code
     * "0" and data, page 1 replaces the list and later pages append to it. Empty data, or codes
     * "-9999" and "-10000", leave the list unchanged, and the two codes clear isReadData.
     */
    @Override
    public void listZhm(BaseRespose<List<ZhmGroup>> respose) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setRefreshing(false);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        Log.e("jt_zcq"," listZhm: "+respose);
        if (respose != null) {
            mHasMore = respose.hasMore;
            int total = respose.total;
            if (TextUtils.equals(respose.code, "-10000")) {
                mPager.isReadData = false;
            }
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null && respose.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            }
            else if (TextUtils.equals(respose.code, "-9999")) {
                mPager.isReadData = false;
            }
            else if (TextUtils.equals(respose.code, "-10000")) {
                mPager.isReadData = false;
            }
            // When no more pages are expected, one end footer is added only if the footer
            // container is empty; otherwise the container is cleared.
            if (!mHasMore) {
                if (recyclerView.getFooterContainer() != null
                        && recyclerView.getFooterContainer().getChildCount() == 0) {
                    IRCFooterView footerView = new IRCFooterView(UIUtils.getContext());
                    recyclerView.addFooterView(footerView);
                }
            } else if (recyclerView.getFooterContainer() != null) {
                recyclerView.getFooterContainer().removeAllViews();
            }
        }

        if (mPager != null) {
            // Judged by what the adapter holds, so a failed later page with rows already shown
            // does not count as empty.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
        }
        if (mPager != null) {
            // Called even for a null response, so the CommLayout updates from isReadData and
            // isNullData.
            mPager.runOnUIThread();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and is closed in onPause.
        MobclickAgent.onPageStart(ZhmImpFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZhmImpFragment.class.getSimpleName());
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // The toolbar receives the status-bar spacing, with a transparent bar and dark
            // status-bar icons.
            mImmersionBar.statusBarView(toolbar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .init();
        }
    }
    @Override
    public void onDestroy() {
        // Loading helper cleanup runs before the base class tears down.
        LoadingUtils.onDestory();
        super.onDestroy();
    }
}
