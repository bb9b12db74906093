/*
 * Base fragment for a paged list. It builds one recycler view on demand, requests pages through
 * the subclass's loadDataImpl, and merges each response into the adapter through list. Becoming
 * visible calls startLoading, which resets to page 1 and asks the pager to load; initView repeats
 * that call if it came before the pager existed. loadData then runs loadNetData, which makes sure
 * the view and adapter exist before loadDataImpl. Scrolling to the end calls onLoadMore, which
 * advances mPageNo only while the last response set mHasMore. Subclasses supply the adapter,
 * layout, decoration, footer and item hooks, and must hand their result to list.
 */
package com.jalvadex.app.mrjx.base;

import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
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

public abstract class LMFragment<P extends BasePresenter,M extends BaseModel, T extends Parcelable> extends BaseStatutsFragment<P, M> implements OnLoadMoreListener {


    protected int mPageNo = 1;//页码默认为1
    protected int mPageSize = 20;//分页大小默认为20
    /**
     * Copied from each response's hasMore in list; onLoadMore asks for the next page only while it
     * is true.
     */
    protected boolean mHasMore;
    /**
     * Set when startLoading runs before mPager exists, so that initView repeats the request once
     * the pager is there.
     */
    private boolean mFirstLoading;

    /**
     * Created lazily by initRecyclerView from adapter() and then kept; list replaces or extends
     * its contents.
     */
    protected LMCommonRVAdapter<T> mAdapter;

    public abstract void loadDataImpl();

    @Override
    protected String nullInfo() {
        return "暂无商品";
    }

    /**
     * Built once by initRecyclerView and handed to the pager as its success view. It stays null
     * while mPager is null, yet onLoadMore and list use it without a null check.
     */
    protected ILoadRecyclerView recyclerView;

    @Override
    protected void processClick(int id) {

    }

    @Override
    protected int nullLayoutTop() {
        return 0;
    }

    @Override
    protected View emptyView() {
        return null;
    }

    public abstract LMCommonRVAdapter adapter();

    public abstract RecyclerView.ItemDecoration itemDecoration();

    public abstract RecyclerView.LayoutManager layoutManager();

    public abstract boolean changeNest();

    public abstract View specialFootView();

    /**
     * Hook that list calls with each successful response's data before it reaches the adapter,
     * even when that data is null or empty.
     */
    protected void handleBefore(List<T> data) {

    }

    /**
     * Called by list just before the adapter is updated, only for non-empty successful pages;
     * cache is true for page 1 and false for later pages.
     */
    public abstract void listDetail(List<T> data, boolean cache);

    /**
     * Called once, while the recycler view is first built, before the image scroll listener is
     * added.
     */
    public abstract void addScrollListener();
    @Override
    protected void showSuccess() {
        // Passes true so the pager also switches its displayed view to the recycler view.
        initRecyclerView(true);
    }

    @Override
    protected void loadData() {
        loadNetData();
    }

    protected void loadNetData() {
        initRecyclerView(false);
        loadDataImpl();
    }

    /**
     * Does nothing without a pager. The view is configured only on first use, so the layout
     * manager, decoration and listeners are added once. The adapter is attached only when the view
     * has none, so the calls made on every page load do not replace it.
     */
    private void initRecyclerView(boolean changeView) {
        if(mPager == null) return;
        if(recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createSingleLoad();
            recyclerView.setLayoutManager(layoutManager());
            recyclerView.addItemDecoration(itemDecoration());
            recyclerView.setHasFixedSize(true);
            recyclerView.setOnLoadMoreListener(this);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            addScrollListener();
            recyclerView.addOnScrollListener(new ImageAutoLoadScrollListener(UIUtils.getContext()));
            mPager.success = recyclerView;
        }

        if(mAdapter == null) {
            mAdapter = adapter();
        }

        // adapter() may return null; then nothing is attached, and a later call asks adapter()
        // again.
        if(mAdapter != null && recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
        }
        if(changeView) {
            if(mPager != null) {
                mPager.changeViewTo(recyclerView);
            }
        }
    }

    @Override
    protected void initView() {
        if(mFirstLoading) startLoading();
    }

    /**
     * Always resets to page 1, so the reload replaces the list. Before the pager exists this only
     * records the request; with a pager, the pager is asked to load again.
     */
    protected void startLoading() {
        mPageNo = 1;
        if(mPager == null) {
            mFirstLoading = true;
        }else {
            mFirstLoading = false;
        }
        if(mPager != null) {
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startLoading();
        }
    }

    @Override
    protected void onLoadMore() {
        onLoadMore(null);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The footer shows loading first, and list sets it to GONE when the response arrives.
        // Example: after page 1 with hasMore true, mPageNo becomes 2 and loadNetData requests that
        // page; with hasMore false the footer is hidden again at once and no request is made.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if(mHasMore) {
            mPageNo++;
            loadNetData();
        }else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    protected boolean isSupportNest() {
        return false;
    }

    public void list(BaseRespose<List<T>> respose) {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Marks the data as read; the two error codes below undo this.
        mPager.isReadData = true;
        if(respose != null) {
            mHasMore = respose.hasMore;
            // "0" is the success code. handleBefore sees the data even when it is null or empty.
            // An empty first page empties the adapter; an empty later page leaves it unchanged.
            if(TextUtils.equals("0", respose.code)) {
                handleBefore(respose.data);
                if(respose.data != null && respose.data.size() > 0) {
                    // Example: a first page of 20 items replaces the list, and a second page of 5
                    // items is appended, giving 25.
                    if(mPageNo == 1) {
                        listDetail(respose.data, true);
                        mAdapter.replaceAll(respose.data);
                    }else {
                        listDetail(respose.data, false);
                        mAdapter.addAll(respose.data);
                    }
                }else if(mPageNo == 1) {
                    mAdapter.replaceAll(new ArrayList<T>());
                }
            }else if(TextUtils.equals(respose.code, "-9999")) {
                mPager.isReadData = false;
            }else if(TextUtils.equals(respose.code, "-10000")) {
                mPager.isReadData = false;
            }
            // When no more pages remain and no footer is present yet, an end footer is added once:
            // specialFootView, or the default IRCFooterView when that is null. While more pages
            // remain, any footer is removed.
            if(!mHasMore && recyclerView.getFooterContainer() != null && recyclerView.getFooterContainer().getChildCount() == 0) {
                if(specialFootView() == null) {
                    recyclerView.addFooterView(new IRCFooterView(UIUtils.getContext()));
                }else {
                    recyclerView.addFooterView(specialFootView());
                }
            }else if(mHasMore && recyclerView.getFooterContainer() != null) {
                recyclerView.removeFooterView();
            }

        }
        // Runs even for a null response. The empty state is taken from what the adapter holds, not
        // from this response, so a failed later page keeps the list already shown.
        if(mPager != null) {
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            // Only an empty first page changes the pager root, using the subclass's changeNest.
            if(mPageNo == 1 && mPager.isNullData) {
                mPager.changeRoot(changeNest());
            }
            mPager.runOnUiThread();
        }
    }
}
