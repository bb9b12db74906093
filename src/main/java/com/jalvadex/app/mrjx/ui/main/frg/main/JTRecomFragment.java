/*
 * Shows a paged, two-column staggered feed of mixed recommendation items and opens a detail screen
 * that depends on which part of a tapped item is set. It extends LMFragment and uses the inherited
 * recyclerView, mAdapter, mPager, mPageNo, mPageSize, mHasMore and mRxManager. It supplies that
 * base with a layout manager, spacing, a scroll listener and an adapter. loadDataImpl asks
 * mPresenter for a page, and the reply comes back through listHomeSkus into listImpl, which
 * replaces or appends rows and sets the footer and pager state. Bus events registered in initView
 * scroll the list to the top and reload it, patch one article's order count, or advance a banner
 * pager. Each resume may also show a notification prompt.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.callback.main.IBannerClickListener;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.app.mrjx.ui.list.act.DTKListActivity;
import com.jalvadex.app.mrjx.ui.list.act.MenuListActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.JTRecomAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.JTRecomContract;
import com.jalvadex.app.mrjx.ui.main.manager.BannerManager;
import com.jalvadex.app.mrjx.ui.main.module.JTRecomModel;
import com.jalvadex.app.mrjx.ui.main.presenter.JTRecomPresenter;
import com.jalvadex.app.mrjx.ui.supersku.act.SuperSkuActivity;
import com.jalvadex.app.mrjx.ui.ztc.act.ZTCTopicActivity;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The generic arguments are the presenter, model and row type used by the paging base; every
 * adapter row is a JTRecom.
 */
public class JTRecomFragment extends LMFragment<JTRecomPresenter, JTRecomModel, JTRecom>
        implements JTRecomContract.View {

    /**
     * Only registers the bus subscriptions.
     */
    @Override
    protected void initView() {
        // 初始化Rx
        initRx();
    }

    private void initRx() {
        // 刷新
        mRxManager.on("HOME_REFRESH", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab hTab) {
                // Refresh events for other tabs are ignored; only a tab whose type id equals
                // JTRECOM reloads this list.
                if (hTab == null) return;
                if (hTab.getType().id() == HomeTabEnum.JTRECOM.id()) {
                    if (recyclerView == null) return;
                    // The smooth scroll is animated, while the layout manager's scrollToPosition
                    // jumps to the top at once.
                    recyclerView.smoothScrollToPosition(0);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null)
                        layoutManager.scrollToPosition(0);
                    // Going back to page 1 makes listImpl replace the whole list rather than
                    // append. mHasMore stays false until the response sets it.
                    mPageNo = 1;
                    mHasMore = false;
                    loadNetData();
                }
            }
        });
        // 更新订单量
        mRxManager.on("ORDER_ITEM", new RxCusmer<Zhm>() {
            @Override
            public void cusmer(Zhm info) {
                // Ignored when the total is zero or negative, or when the adapter is missing or
                // empty.
                if (info == null) return;
                if (info.itemTotal <= 0) return;
                if (recyclerView == null) return;
                if (mAdapter == null) return;
                if (mAdapter == null || mAdapter.getAll() == null || mAdapter.getAll().size() <= 0)
                    return;
                // Only the first row whose article id equals the event's id is updated. The ids
                // are compared with longValue, so two separate Long objects with equal values
                // match. For example, an event with articleId 42 and itemTotal 5 sets itemTotal to
                // 5 on the row whose articleId is 42.
                for (JTRecom item : mAdapter.getAll()) {
                    if (item.article == null || item.article.articleId == null
                            || info.articleId == null) continue;
                    if (info.articleId.longValue() == item.article.articleId.longValue()) {
                        item.article.itemTotal = info.itemTotal;
                        break;
                    }
                }
                // Runs even when no row matched.
                mAdapter.notifyDataSetChanged();
            }
        });
        // 广告位轮播时同步过来
        mRxManager.on("HOME_SHOW_NEXT", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                // The string payload is not read; the event only means "advance the banner pager".
                if (recyclerView == null) return;
                if (mAdapter == null) return;
                if (mAdapter == null || mAdapter.getAll() == null || mAdapter.getAll().size() <= 0)
                    return;
                int index = -1;
                // Searches at most the first four positions for the row with banners, bounded by
                // the adapter size. For example, with two rows only positions 0 and 1 are checked.
                for (int i = 0; i < Math.min(mAdapter.getSize(), 4); i++) {
                    if (mAdapter.get(i) != null && mAdapter.get(i).banners != null) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0 && index < mAdapter.getSize()) {
                    // Returns null when that row is off screen, and then nothing advances.
                    View child = recyclerView.getLayoutManager().findViewByPosition(index);
                    if (child != null && child.findViewById(R.id.vp2) != null) {
                        // A failing cast to JTRecomAdapter or NoScrollViewPager is caught and
                        // printed instead of crashing the handler.
                        try {
                            ((JTRecomAdapter) mAdapter).showNext((NoScrollViewPager) child.findViewById(R.id.vp2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        // Asks for page mPageNo with mPageSize items; the result arrives in listHomeSkus.
        mPresenter.listHomeSkus(UserConstant.getSessionIdNull(), mPageNo, mPageSize);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // GAP_HANDLING_NONE stops the manager from moving items between the two spans by itself.
        // The scroll listener in addScrollListener re-evaluates span assignments near the top
        // instead.
        JTStaggeredGridLayoutManager layoutManager
                = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        if (recyclerView != null) {
            // Applied only if the RecyclerView already exists when this is called.
            recyclerView.setHasFixedSize(true);
        }
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // left is the outer margin of each column, and space is the gutter shared between the
        // columns.
        final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        final int space = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams params
                        = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = params.getSpanIndex();
                // The item count comes from the inner adapter for the two load-more recycler types
                // and from the plain adapter otherwise.
                int itemCount = 0;
                if (parent instanceof ILoadRecyclerView) {
                    itemCount = ((ILoadRecyclerView) parent).getIAdapter().getItemCount();
                } else if (parent instanceof IRecyclerView) {
                    itemCount = ((IRecyclerView) parent).getIAdapter().getItemCount();
                } else {
                    itemCount = parent.getAdapter().getItemCount();
                }
                int pos = parent.getChildAdapterPosition(view);
                outRect.top = 0;
                // 第一列增加左边间距 其余列增加右边间距 同时加上底边间距
                if (spanIndex == 0) {
                    outRect.left = left;
                    // 优先取外面的gap值
                    if (space > 0) outRect.right = space / 2;
                    else outRect.right = left / 2;
                } else {
                    outRect.right = left;
                    // 优先取TA的gap值
                    if (space > 0) outRect.left = space / 2;
                    else outRect.left = left / 2;
                }
                // Positions at or beyond the item count get no bottom offset.
                if (pos < itemCount) {
                    // 优先取TA的gap值
                    if (space > 0) outRect.bottom = space;
                    else outRect.bottom = left;
                }
            }
        };
    }

    @Override
    public void addScrollListener() {
        // Turning off change animations stops rows from cross-fading when a whole-list notify,
        // such as the order-count update, rebinds them.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            if (itemAnimator instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The array length must be at least the span count, here two; a layout manager
                // with more spans would make this call throw.
                int[] firstArr = new int[2];
                StaggeredGridLayoutManager layoutManager
                        = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPositions(firstArr);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPos = firstArr[0];
                    int secondPos = firstArr[1];
                    // When scrolling comes to rest with position 1 as the first fully visible item
                    // in either span, the span assignments are recomputed. This closes gaps that
                    // GAP_HANDLING_NONE leaves near the top of the list.
                    if (firstPos == 1 || secondPos == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        // Keeps up to ten off-screen row views cached for reuse without rebinding.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public LMCommonRVAdapter adapter() {
        // This local shadows the inherited mAdapter field. The adapter starts empty and is filled
        // by listImpl.
        JTRecomAdapter mAdapter = new JTRecomAdapter(UIUtils.getContext(), new ArrayList<JTRecom>());
        mAdapter.setIBannerClickListener(new IBannerClickListener() {
            @Override
            public void onClick(Banner banner, int position) {
                // Banner taps are handed to BannerManager, which requires the host activity to be
                // an AppCompatActivity.
                BannerManager.startBanner(((AppCompatActivity) getActivity()), banner);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<JTRecom>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, JTRecom object, int position) {
                if (object == null) return;
                // The first non-null part wins, checked in this order: article, comment, topic,
                // superSku, rank, skuList, uTry. An item with none of them does nothing on tap.
                if (object.article != null)
                    ArticleDetailActivity.startAction(getActivity(), object.article);
                else if (object.comment != null)
                    ShaidanDetailActivity.startAction(getActivity(), object.comment);
                else if (object.topic != null)
                    TopicDetailActivity.startAction(getActivity(), object.topic);
                else if (object.superSku != null)
                    SuperSkuActivity.startAction(getActivity(), object.superSku.albumId());
                else if (object.rank != null)
                    ZTCTopicActivity.startAction(getActivity(), object.rank);
                else if (object.skuList != null) {
                    // For a sku list, only the item's style is passed on, not the list itself.
                    MenuListActivity.startAction(getActivity(), object.style);
                } else if (object.uTry != null && object.uTry.actId != null) {
                    // Needs a non-null actId, which is passed on as an int.
                    DTKListActivity.startAction(getActivity(), object.uTry.actId.intValue());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, JTRecom object, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public void listHomeSkus(BaseRespose<List<JTRecom>> respose) {
        listImpl(respose);
    }

    public void listImpl(BaseRespose<List<JTRecom>> respose) {
        // The load-more footer is hidden first. isReadData starts true and is reset only for the
        // codes -9999 and -10000.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (respose != null) {
            mHasMore = respose.hasMore;
            // Code "0" is success, and handleBefore sees the data before it is shown. Page 1
            // replaces all rows and later pages append. An empty or null data list leaves the
            // adapter unchanged.
            if (TextUtils.equals("0", respose.code)) {
                handleBefore(respose.data);
                if (respose.data != null && respose.data.size() > 0) {
                    if (mPageNo == 1) {
                        listDetail(respose.data, true);
                        mAdapter.replaceAll(respose.data);
                    } else {
                        listDetail(respose.data, false);
                        try {
                            // If inserting fails with an exception, a plain addAll is used
                            // instead.
                            mAdapter.addAllInsert(respose.data);
                        } catch (Exception e) {
                            mAdapter.addAll(respose.data);
                        }
                    }
                }
            } else if (TextUtils.equals(respose.code, "-9999")) {
                mPager.isReadData = false;
            } else if (TextUtils.equals(respose.code, "-10000")) {
                mPager.isReadData = false;
            }
            // With no more pages, an end footer is added only when the footer container is empty,
            // so repeated last pages never stack footers. When more pages remain, the footer is
            // removed.
            if (!mHasMore
                    && recyclerView.getFooterContainer() != null
                    && recyclerView.getFooterContainer().getChildCount() == 0) {
                if (specialFootView() == null) {
                    /**
                     * 添加自定义FootView
                     */
                    recyclerView.addFooterView(new IRCFooterView(UIUtils.getContext()));
                } else {
                    // Never reached here, because specialFootView returns null and IRCFooterView
                    // is used.
                    recyclerView.addFooterView(specialFootView());
                }
            } else if (mHasMore && recyclerView.getFooterContainer() != null) {
                recyclerView.removeFooterView();
            }
        }
        if (mPager != null) {
            // Runs even for a null response. An empty first page switches the pager root using
            // changeNest, which is false here.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            if (mPageNo == 1 && mPager.isNullData)
                mPager.changeRoot(changeNest());
            mPager.runOnUiThread();
        }
    }

    /**
     * Any exception from the filtering is printed and swallowed, so the list may be left partly
     * filtered.
     */
    private void replaceAll(List<JTRecom> list) {
        try {
            replaceAllImpl(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes, in place from the incoming list, null entries and entries that isEquals a row
     * already in the adapter from index start to the end. Nothing is filtered, nulls included,
     * when either list is null or empty. The method is synchronized on this fragment.
     */
    private synchronized void replaceAllImpl(List<JTRecom> list) {
        if (list == null || list.size() <= 0) return;
        List<JTRecom> curList = mAdapter.getAll();
        if (curList == null || curList.size() <= 0) return;
        int size = curList.size();
        int start = curList.size() > 10 ? Math.min(curList.size() - 10, 0) : 0;
        boolean remove = false;
        Iterator<JTRecom> it = list.iterator();
        while (it.hasNext()) {
            JTRecom newItem = it.next();
            if (newItem == null) {
                it.remove();
                continue;
            }
            remove = false;
            for (int i = start; i < size; i++) {
                JTRecom oldItem = curList.get(i);
                if (oldItem == null) continue;
                if (oldItem.isEquals(newItem)) {
                    remove = true;
                    break;
                }
            }
            if (remove) it.remove();
        }
    }

    /**
     * Left empty; listImpl calls it before replacing or appending rows.
     */
    @Override
    public void listDetail(List<JTRecom> list, boolean isRefresh) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing is started here and ended in onPause, both keyed by the class's
        // simple name.
        MobclickAgent.onPageStart(JTRecomFragment.class.getSimpleName());
        // 检查弹框
        checkBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(JTRecomFragment.class.getSimpleName());
    }

    /**
     * 检查Banner条
     */
    private void checkBanner() {
        // 开启通知
        if (NoticeHintFragment.NOTICE_TYPE == null) return;
        // The prompt shows only when the pending type is H5 and notifications are turned off. The
        // static type is then cleared, so it shows once until set again. When notifications are
        // already on, the type stays set. checkPUSH runs only while a type is pending.
        boolean enable = JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext());
        if (NoticeHintFragment.NOTICE_TYPE.value() == NoticeHintType.H5.value()
                && !enable) {
            DialogFragmentManager.getInstance().showNotice(
                    JTRecomFragment.this,
                    NoticeHintFragment.class,
                    NoticeHintType.H5, null);
            NoticeHintFragment.NOTICE_TYPE = null;
        }
        UmengConstant.checkPUSH();
    }

    /**
     * Error messages are not shown.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onLoadMore() {
        // Delegates to the inherited overload with a null argument.
        onLoadMore(null);
    }

    @Override
    public View specialFootView() {
        // Null makes listImpl fall back to IRCFooterView.
        return null;
    }

    @Override
    public boolean changeNest() {
        // Passed to mPager.changeRoot when the first page comes back empty.
        return false;
    }

    @Override
    protected void processClick(int resId) {

    }
}
