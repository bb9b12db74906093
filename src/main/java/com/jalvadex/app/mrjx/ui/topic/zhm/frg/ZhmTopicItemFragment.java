/*
 * Shows a paged vertical list of topic keywords for one tag group and opens a topic's detail
 * screen when a row is tapped. Loading calls the presenter with the group id, the current page and
 * a page size of 20; the presenter answers through listTopicByGroupId, which passes the response
 * to the inherited list method. Pull to refresh resets to page 1, scrolls to the top and reloads,
 * while load more moves to the next page only while mHasMore is true. Call setData before the
 * first load, otherwise topics are requested with a null group id.
 */
package com.jalvadex.app.mrjx.ui.topic.zhm.frg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.app.mrjx.ui.topic.zhm.adapter.ZhmTopicItemAdapter;
import com.jalvadex.app.mrjx.ui.topic.zhm.contract.TopicListContract;
import com.jalvadex.app.mrjx.ui.topic.zhm.module.TopicListModel;
import com.jalvadex.app.mrjx.ui.topic.zhm.presenter.TopicListPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhmTopicItemFragment extends IRCFragment<TopicListPresenter, TopicListModel, TagKeyword> implements TopicListContract.View, OnRefreshListener, OnLoadMoreListener {

    private LinearSmoothScroller mSmoothScroller;
    /**
     * Set only through setData; while it is null, loadDataImpl sends a null group id.
     */
    public TagKeywordGroup mTagGroup;

    public void setData(TagKeywordGroup data) {
        this.mTagGroup = data;
    }

    @Override
    protected void initView() {
        initRx();
    }

    @Override
    protected void processClick(int id) {

    }

    @Override
    public boolean supportRefresh() {
        // Each call also turns on pull to refresh on the recycler view, so the answer and that
        // setting always agree.
        recyclerView.setRefreshEnabled(true);
        return true;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public void loadDataImpl() {
        // groupId stays null when no group was given; the page number is the shared mPageNo, and
        // 20 is the fixed page size.
        Integer groupId = null;
        if (mTagGroup != null) {
            groupId = mTagGroup.getGroupId();
        }
        mPresenter.listTopicByGroupId(groupId, mPageNo, 20);
    }

    @Override
    public void addScrollListener() {

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int xPadding = UIUtils.getDimenPixel(R.dimen.qb_px_16);
        int yPadding = UIUtils.getDimenPixel(R.dimen.qb_px_26);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Offsets by adapter position: position 0 gets none, position 1 gets a bottom gap
                // only when a header view exists, and other rows get side padding and a top gap.
                // For example, with 10 items, positions 2 to 7 are padded and positions 8 and 9
                // get no offset.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (position == 1) {
                    if (hasHeaderView()) {
                        outRect.set(0, 0, 0, yPadding);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    //末尾两项是尾部布局
                    if (position >= itemCount - 2) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(xPadding, yPadding, xPadding, 0);
                    }
                }
            }
        };
    }

    /**
     * True only when the recycler view exists and its header container holds at least one child.
     */
    private boolean hasHeaderView() {
        return recyclerView != null && recyclerView.getHeaderContainer() != null && recyclerView.getHeaderContainer().getChildCount() > 0;
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // Builds a new, empty adapter on each call and stores it in the shared mAdapter field.
        mAdapter = new ZhmTopicItemAdapter(UIUtils.getContext(), new ArrayList<>());
        mAdapter.setOnItemClickListener(new OnItemClickListener<TagKeyword>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TagKeyword item, int position) {
                TopicDetailActivity.startAction(getActivity(), item);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TagKeyword item, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public View specialFootView() {
        return null;
    }


    private void initRefreshData() {
        // Page 1 is set before loading so the refresh request fetches the first page again, and
        // the list scrolls to position 0.
        mPageNo = 1;
        if (recyclerView != null) {
            smoothToTop(0);
        }
        recyclerView.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // initRefreshData must run first, because loadNetData uses the page number it resets.
        initRefreshData();
        loadNetData();
    }

    /**
     * The scroller is created on the first call and reused; SNAP_TO_START lines the target item's
     * top up with the list's top. Nothing scrolls if there is no layout manager.
     */
    private void smoothToTop(int to) {
        if (mSmoothScroller == null) {
            mSmoothScroller = new LinearSmoothScroller(UIUtils.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
        }
        mSmoothScroller.setTargetPosition(to);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(mSmoothScroller);
            }
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The footer shows loading first; when there are no more pages it is hidden again and a
        // no-more toast appears.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            // The page is raised before loading, so after page 1 the next request asks for page 2.
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    @Override
    protected String nullInfo() {
        return "暂无内容";
    }

    @Override
    public void listTopicGroup(BaseRespose<List<TagKeywordGroup>> topicGroup) {

    }

    /**
     * Error results also arrive here, wrapped by the presenter with code "-9999".
     */
    @Override
    public void listTopicByGroupId(BaseRespose<List<TagKeyword>> data) {
        list(data);
    }

    @Override
    public void listDetail(List shopGoodsBeans, int parentPos, boolean add2SchedulesCache) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same simple class name, so each resume is
        // paired with a pause.
        MobclickAgent.onPageStart(ZhmTopicItemFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZhmTopicItemFragment.class.getSimpleName());
    }

    private void initRx() {

    }
}
