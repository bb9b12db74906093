/*
 * Fragment version of the paged list, overriding showSuccess, loadData and onLoadMore of
 * BaseStatutsFragment and using its mPager. loadNetData builds the recycler view and adapter once,
 * then calls loadDataImpl, and the subclass passes each response to list. startLoading can run
 * before the view exists: it records the request in mFirstLoading, and initView replays it. list
 * fills the adapter, sets mHasMore and the end footer, and lets an empty first page switch the
 * pager root when changeNest allows.
 */
package com.jalvadex.app.mrjx.base;

import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseStatutsFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class IRCFragment<P extends BasePresenter, M extends BaseModel, T extends Parcelable> extends BaseStatutsFragment<P, M> implements OnRefreshListener, OnLoadMoreListener {
    protected int mPageNo = 1;
    protected int mPageSize = 20;
    protected boolean mHasMore;
    protected int mTotal = 0;
    protected IRecyclerView recyclerView;
    protected CommonRecycleViewAdapter<T> mAdapter;
    /**
     * Set when startLoading runs before mPager exists; initView checks it and starts loading at
     * that point.
     */
    private boolean mFirstLoading = false;

    @Override
    protected void showSuccess() {
        initRecyclerView(true);
    }

    @Override
    protected void loadData() {
        loadNetData();
    }

    protected void loadNetData() {
        initRecyclerView(false);//防止重复添加
        loadDataImpl();
    }

    /**
     * Same single build as loadNetData needs, but only the refresh and load-more listeners are set
     * here, and nested scrolling is on.
     */
    private void initRecyclerView(boolean isChanged) {
        if (mPager == null) return;
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createNoPadding();
            recyclerView.setLayoutManager(layoutManager());
            recyclerView.addItemDecoration(itemDecoration());
            recyclerView.setHasFixedSize(true);
            recyclerView.setOnRefreshListener(supportRefresh() ? this : null);
            recyclerView.setOnLoadMoreListener(supportLoad() ? this : null);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.addOnScrollListener(new ImageAutoLoadScrollListener(UIUtils.getContext()));
            mPager.success = recyclerView;
        }
        if (mAdapter == null) {
            mAdapter = adapter();
            recyclerView.setAdapter(mAdapter);
        }
        if (isChanged && mPager != null) mPager.changeViewTo(recyclerView);
    }

    @Override
    protected void initView() {
        // Replays a startLoading call that arrived before the view was ready.
        if (mFirstLoading) {
            startLoading();
        }
    }

    /**
     * Always resets to page 1. Before the view exists, this only records the request. Once mPager
     * exists, it clears isReadData and restarts the pager.
     */
    protected void startLoading() {
        mPageNo = 1;
        if (mPager == null) {
            mFirstLoading = true;
        } else mFirstLoading = false;
        if (mPager != null) {
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 without changing the load-more footer status.
        recyclerView.setRefreshing(true);
        mPageNo = 1;
        loadDataImpl();
    }

    @Override
    protected void onLoadMore() {
        // The base fragment's no-argument hook reuses the listener path with no footer view.
        onLoadMore(null);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);//没有更多直接为gone
        }

    }

    public abstract boolean supportRefresh();

    public abstract boolean supportLoad();

    public abstract boolean changeNest();

    //处理数据
    public void list(BaseRespose<List<T>> vo) {
        // Returns early until the list is built, then clears both indicators before looking at the
        // response.
        if (recyclerView == null) return;
        recyclerView.setRefreshing(false);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        int total = 0;
        if (vo != null) {
            mHasMore = vo.hasMore;
            total = vo.total;
            // Code -10000 clears isReadData before the other branches are checked, and code -9999
            // clears it further down.
            if (TextUtils.equals("-10000",vo.code)){
                mPager.isReadData = false;
            }
            if (TextUtils.equals("0", vo.code)) {
                // handleBefore sees the raw data, which may be null or empty, before the adapter
                // changes.
                handleBefore(vo.data);
                if (vo.data != null && vo.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(vo.data);
                    } else {
                        mAdapter.addAll(vo.data);
                    }
                } else if (mPageNo == 1) {
                    mAdapter.replaceAll(new ArrayList<T>());
                }
            } else if (TextUtils.equals(vo.code, "-9999")) {
                mPager.isReadData = false;
            }else if (TextUtils.equals(vo.code, "-10000")) {
                mPager.isReadData = false;
            }
            // The footer follows mHasMore. On the last page, the subclass's specialFootView is
            // added if it is non-null, otherwise an IRCFooterView, and only into an empty
            // container. While more pages follow, the footer is removed.
            if (!mHasMore) {
                if (recyclerView.getFooterContainer() != null && recyclerView.getFooterContainer().getChildCount() == 0) {
                    if (specialFootView() == null)
                        recyclerView.addFooterView(new IRCFooterView(UIUtils.getContext()));
                    else recyclerView.addFooterView(specialFootView());
                }
            } else if (recyclerView.getFooterContainer() != null) {
                // More pages follow, so an end footer left from an earlier last page goes.
                recyclerView.removeFooterView();
            }
        }
        listDetail((vo != null && vo.data != null && vo.data.size() > 0) ? vo.data : null, total, mPageNo == 1);
        if (mPager != null) {
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            // An empty first page switches the pager root only when the subclass opts in through
            // changeNest.
            if (mPageNo == 1 && changeNest() && mPager.isNullData) mPager.changeRoot(true);
            mPager.runOnUiThread();
        }
    }

    public abstract View specialFootView();

    /**
     * Default does nothing; subclasses can inspect or adjust a successful page before it is shown.
     */
    protected void handleBefore(List<T> vo) {
    }

    //处理额外的数据
    public abstract void listDetail(List<T> vo, int total, boolean isFirst);

    public abstract CommonRecycleViewAdapter adapter();

    public abstract RecyclerView.ItemDecoration itemDecoration();

    public abstract RecyclerView.LayoutManager layoutManager();

    public abstract void addScrollListener();

    public abstract void loadDataImpl();

    /**
     * Defaults: no empty-state text, no custom empty view, no nesting, and status clicks are
     * ignored.
     */
    @Override
    protected int nullLayoutTop() {
        return 0;
    }

    @Override
    protected String nullInfo() {
        return null;
    }

    @Override
    protected View emptyView() {
        return null;
    }

    @Override
    protected boolean isSupportNest() {
        return false;
    }

    @Override
    protected void processClick(int status) {
    }
}
