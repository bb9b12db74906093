/*
 * A paged, pull-to-refresh list fragment that shows grouped entries, optionally filtered by one
 * tag keyword, with a header of featured topics and like buttons on each row. Loads go through
 * loadNetData into loadDataImpl, which asks the presenter for 20 items at a time. Results come
 * back through the view callbacks listZhm and listTopic. Paging state (mPageNo, mHasMore) is
 * shared by refresh, load-more, topic changes and bus events, and each of them resets or advances
 * it before calling loadNetData. Likes are sent through a lazily built ZhmLikeManager whose
 * callback updates the matching row in place.
 */
package com.jalvadex.app.mrjx.ui.main.frg.zhm;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.enums.ZhmGroupEnum;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.manager.ILikeCallback;
import com.jalvadex.app.mrjx.ui.detail.manager.ZhmLikeManager;
import com.jalvadex.app.mrjx.ui.main.adapter.ZhmCateAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmCateContract;
import com.jalvadex.app.mrjx.ui.main.module.ZhmCateModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ZhmCatePresenter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.zhm.ZhmFeaturedView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ZhmCateItemFragment extends IRCFragment<ZhmCatePresenter, ZhmCateModel, ZhmGroup> implements
        ZhmCateContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Created on first use by smoothToTop(int) and then reused; each call only retargets it.
     */
    private LinearSmoothScroller mSmoothScroller;
    /**
     * Current tag filter; null means no tagId is sent with list requests.
     */
    private TagKeyword mTagKeyword;

    /**
     * The first call only stores the keyword without loading, so the initial load stays with the
     * normal lifecycle. A later call reloads only when a non-null keyword with a different id
     * arrives. Example: the stored id is 5; passing id 5 or null does nothing, while passing id 7
     * scrolls to the top, resets to page 1 and fetches again.
     */
    public void setTopic(int type, TagKeyword tagKeyword) {
        if (this.mTagKeyword == null) {
            this.mTagKeyword = tagKeyword;
        } else {
            if (tagKeyword != null && this.mTagKeyword.getId() != tagKeyword.getId()) {
                this.mTagKeyword = tagKeyword;
                smoothToTop();
                mPageNo = 1;
                mHasMore = true;
                loadNetData();
            }
        }
    }

    @Override
    public void addScrollListener() {

    }

    @Override
    protected void initView() {
        // Subscriptions and the like manager are set up once the view exists, so bus events and
        // like replies can reach mAdapter.
        initRx();
        initLikeManager();
    }

    private ZhmLikeManager mZhmLikeManager;

    /**
     * The null check makes this idempotent, so the item click handler can call it again before
     * each like without creating a second manager or callback.
     */
    private void initLikeManager() {
        if (mZhmLikeManager == null) {
            mZhmLikeManager = new ZhmLikeManager();
            mZhmLikeManager.setILikeCallback(new ILikeCallback() {
                @Override
                public void like(PublishCommentEnum type, int pos, Long articleId, BaseRespose baseRespose) {
                    // The response is applied only if the row at pos is still in range and still
                    // holds this article id. A reply that arrives after the list was reloaded or
                    // paged therefore leaves other rows alone.
                    if (baseRespose != null) {
                        // Code "0" means success here: the count goes up by one and the row is
                        // marked liked. Example: likeCount 12 becomes 13.
                        if (TextUtils.equals(baseRespose.code, "0")) {
                            if (mAdapter != null && pos >= 0 && pos < mAdapter.getSize()
                                    && ZhmGroup.isOfId(mAdapter.get(pos), articleId)) {
                                ZhmGroup zhmGroup = mAdapter.get(pos);
                                if (zhmGroup.article != null) {
                                    // An article takes precedence over a comment when a group
                                    // carries both.
                                    int likeCount = zhmGroup.article.getLikeCount() + 1;
                                    zhmGroup.article.setLikeCount(likeCount);
                                    zhmGroup.article.setLike(true);
                                } else if (zhmGroup.comment != null) {
                                    int likeCount = zhmGroup.comment.getLikeCount() + 1;
                                    zhmGroup.comment.setLikeCount(likeCount);
                                    zhmGroup.comment.setLike(true);
                                }
                                // The row is written back through the adapter so it is redrawn
                                // with the new count and state.
                                mAdapter.replaceAt(pos, zhmGroup);
                            }
                        } else {
                            // Any non-success code shows its message, but only when the message is
                            // non-empty. With an empty message, code "-5" is also ignored.
                            if (!TextUtils.isEmpty(baseRespose.errmsg)) {
                                JTToast.showShort(baseRespose.errmsg);
                                // For code "-5" the row is marked liked without changing the
                                // count.
                                if (TextUtils.equals(baseRespose.code, "-5")) {
                                    if (mAdapter != null && pos >= 0 && pos < mAdapter.getSize()
                                            && ZhmGroup.isOfId(mAdapter.get(pos), articleId)) {
                                        ZhmGroup zhmGroup = mAdapter.get(pos);
                                        if (zhmGroup.article != null) {
                                            zhmGroup.article.setLike(true);
                                        } else if (zhmGroup.comment != null) {
                                            zhmGroup.comment.setLike(true);
                                        }
                                        mAdapter.replaceAt(pos, zhmGroup);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void initRx() {
        // The "ZHM_ZHM" payload is a tap on the current tab: an empty page retries through mPager,
        // otherwise the list scrolls to the top. Any other payload reloads from page 1.
        mRxManager.on("ZHM_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                if (TextUtils.equals(s, "ZHM_ZHM")) {
                    if (mPager != null && mPager.isNullData) {
                        mPager.dynamic();
                    } else {
                        smoothToTop();
                    }
                } else {
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });
        // 刷新登陆数据
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String o) {
                // A login change refetches page 1 so per-user data such as like state is rebuilt.
                mPageNo = 1;
                mHasMore = false;
                loadNetData();
            }
        });
        // Another screen publishes an updated group. The first row with an equal id is replaced
        // with it, and nothing happens if no row matches.
        mRxManager.on("ZHM_LIKE", new RxCusmer<ZhmGroup>() {
            @Override
            public void cusmer(ZhmGroup zhmGroup) {
                if (zhmGroup == null) {
                    return;
                }
                if (mAdapter != null && mAdapter.getSize() > 0) {
                    int position = -1;
                    for (int i = 0; i < mAdapter.getAll().size(); i++) {
                        if (zhmGroup.isEqualsId(mAdapter.get(i))) {
                            position = i;
                            break;
                        }
                    }
                    if (position >= 0 && position < mAdapter.getSize()) {
                        mAdapter.replaceAt(position, zhmGroup);
                    }
                }
            }
        });
    }

    /**
     * Jumps to the top by requesting a smooth scroll and then an immediate scrollToPosition(0). It
     * then reflectively sets a private field and calls a private method on the list view's runtime
     * class. getDeclaredField and getDeclaredMethod only search that exact class, not its
     * superclasses. Any reflection failure is printed and ignored, so the jump to the top still
     * happens.
     */
    private void smoothToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
            Class<? extends RecyclerView> recyclerViewClass = recyclerView.getClass();
            try {
                Field field = recyclerViewClass.getDeclaredField("mStatus");
                field.setAccessible(true);
                field.set(recyclerView, 2);

                Method method = recyclerViewClass.getDeclaredMethod("onFingerUpStartAnimating");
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
    public boolean supportRefresh() {
        // Has a side effect: enabling refresh on the view, so recyclerView must already exist when
        // the base class asks.
        recyclerView.setRefreshEnabled(true);
        return true;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public void loadDataImpl() {
        // The offset is the number of rows already loaded when fetching a page after the first,
        // and 0 otherwise. Example: with 40 rows loaded and mPageNo 3, start is 40.
        int start = 0;
        if (mAdapter == null) {
            start = 0;
        } else {
            if (mPageNo > 1) {
                start = mAdapter.getSize();
            } else {
                start = 0;
            }
        }
        Integer tagId = null;
        if (mTagKeyword != null) {
            tagId = mTagKeyword.id;
        }
        // Page size is fixed at 20. The tag id is the only filter argument that changes between
        // calls.
        mPresenter.listZhm(UserConstant.getSessionIdNull(), start, null, 2,
                null, tagId, null, null, null, mPageNo, 20);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // One dimension is reused as the left, right and bottom gap.
        final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Position 0 gets no gap. Position 1 gets only a bottom gap, and only when a
                // header view is present. The last two positions get no gap, and every other row
                // gets side and bottom gaps. Example: with itemCount 10, positions 8 and 9 are
                // drawn flush.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (position == 1) {
                    if (hasHeaderView()) {
                        outRect.set(0, 0, 0, left);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    if (position >= itemCount - 2) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(left, 0, left, left);
                    }
                }
            }
        };
    }

    /**
     * True once listTopic has added its featured view to the header container.
     */
    private boolean hasHeaderView() {
        return recyclerView != null && recyclerView.getHeaderContainer() != null
                && recyclerView.getHeaderContainer().getChildCount() > 0;
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // This listener is given to the adapter for topic taps. The tapped view's tag must hold a
        // TagKeyword, because it is cast directly.
        mAdapter = new ZhmCateAdapter(UIUtils.getContext(), new ArrayList<ZhmGroup>(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }
                TagKeyword tagKeyword = (TagKeyword) view.getTag();
                TopicDetailActivity.startAction(getActivity(), tagKeyword);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ZhmGroup>() {

            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ZhmGroup item, int pos) {
                if (item == null) {
                    return;
                }
                // Clicks are routed by the id of the tapped child view. The like button re-creates
                // the manager if needed, then likes the article, or the comment when there is no
                // article.
                if (view.getId() == R.id.v_thumb) {
                    initLikeManager();
                    if (item.article != null) {
                        // Articles are liked by articleId, comments by mappingCommentId. pos is
                        // passed along so the callback can find the row again.
                        mZhmLikeManager.likeAction(getActivity(),
                                PublishCommentEnum.ZHM, UserConstant.getSessionIdNull(), pos, item.article.articleId);
                    } else if (item.comment != null) {
                        mZhmLikeManager.likeAction(getActivity(),
                                PublishCommentEnum.SD, UserConstant.getSessionIdNull(), pos, item.comment.mappingCommentId);
                    }
                } else if (view.getId() == R.id.v_topic) {
                    TagKeyword tagKeyword = item.topic();
                    if (tagKeyword != null) {
                        TopicDetailActivity.startAction(getActivity(), tagKeyword);
                    }
                } else if (view.getId() == R.id.v_featured_item) {
                    TagKeyword tagKeyword = (TagKeyword) view.getTag();
                    if (tagKeyword != null) {
                        TopicDetailActivity.startAction(getActivity(), tagKeyword);
                    }
                } else {
                    // A plain row tap opens a detail screen by group type. Topic rows, and album
                    // rows without an article, open nothing.
                    if (item.type != ZhmGroupEnum.TOPIC.value()) {
                        if (item.type == ZhmGroupEnum.SHAIDANITEM.value()) {
                            ShaidanDetailActivity.startAction(getActivity(), item.comment);
                        } else if (item.type == ZhmGroupEnum.ZHM_ALBUM.value()) {
                            if (item.article != null)
                                ArticleDetailActivity.startAction(getActivity(), item.article);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ZhmGroup item, int pos) {
                return false;
            }
        });
        return mAdapter;
    }

    /**
     * Resets to page 1, scrolls to the top and shows the refresh spinner before onRefresh starts
     * the load.
     */
    private void initRefreshData() {
        mPageNo = 1;
        if (recyclerView != null) {
            smoothToTop(0);
        }
        recyclerView.setRefreshing(true);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        initRefreshData();
        loadNetData();
    }

    private void smoothToTop(int position) {
        if (mSmoothScroller == null) {
            // SNAP_TO_START aligns the target row's top with the list's top edge instead of
            // scrolling only until it is visible.
            mSmoothScroller = new LinearSmoothScroller(UIUtils.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
        }
        mSmoothScroller.setTargetPosition(position);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(mSmoothScroller);
            }
        }
    }

    @Override
    protected void processClick(int position) {
    }

    // 上拉刷新
    @Override
    public void onLoadMore(View loadMoreView) {
        // The loading footer is shown first. When nothing more is left, it is hidden at once, and
        // no request or page increment happens.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            // The page is advanced before loading, so loadDataImpl uses the current row count as
            // the offset.
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    protected String nullInfo() {
        return "暂无最会买";
    }

    @Override
    public void listKeywordByGroup(BaseRespose<List<TagKeywordGroup>> baseRespose) {

    }

    @Override
    public void listTopic(BaseRespose<List<TagKeyword>> baseRespose) {
        // Skips work once the fragment is detached, because a view needs an Activity context.
        if (getActivity() == null) {
            return;
        }
        if (baseRespose != null && baseRespose.data != null && baseRespose.data.size() > 0) {
            ZhmFeaturedView zhmFeaturedView = null;
            LinearLayout linearLayout = recyclerView.getHeaderContainer();
            // An existing featured view in the first header slot is reused and re-initialised, so
            // repeated loads do not stack headers.
            if (linearLayout.getChildCount() > 0 && linearLayout.getChildAt(0) != null) {
                if (linearLayout.getChildAt(0) instanceof ZhmFeaturedView) {
                    zhmFeaturedView = (ZhmFeaturedView) linearLayout.getChildAt(0);
                }
            }
            if (zhmFeaturedView == null) {
                zhmFeaturedView = new ZhmFeaturedView(getActivity());
            }
            zhmFeaturedView.init(baseRespose.data);
            // Turning clipping off lets the featured view's children draw outside the header's
            // bounds.
            linearLayout.setClipChildren(false);
            // The view is attached only when it is new. A reused one already has the header
            // container as its parent.
            if (zhmFeaturedView.getParent() == null) {
                recyclerView.addHeaderView(zhmFeaturedView);
            }
        }
    }

    @Override
    public void listZhm(BaseRespose<List<ZhmGroup>> baseRespose) {
        // Delegates to the base class list handling, which fills the adapter for the current page.
        list(baseRespose);
    }

    @Override
    public void listDetail(List zhmDetailList, int pageNo, boolean hasMore) {

    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void onResume() {
        // Pairs with onPause so the analytics library records this page's visible time.
        super.onResume();
        // 友盟的统计方法：
        MobclickAgent.onPageStart(ZhmImpFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZhmImpFragment.class.getSimpleName());
    }
}
