/*
 * Paged-list fragment built on a single load-more recycler view, with no pull-to-refresh.
 * Reloading goes through refresh or refreshScrollToTop, which restart at page 1. loadNetData
 * builds the ILoadRecyclerView and LMCommonRVAdapter once and then calls loadDataImpl; the
 * subclass passes each response to list. list calls listDetail before changing the adapter, leaves
 * footer handling to specialFootView, and sets the pager's empty flag from the whole adapter. When
 * isReplace is true, load-more is turned off.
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
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseStatutsFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:底部加载
 **/
public abstract class LMFooterFragment<P extends BasePresenter, M extends BaseModel, T extends Parcelable> extends BaseStatutsFragment<P, M> implements OnLoadMoreListener {
    protected int mPageNo = 1;
    protected int mPageSize = 20;
    protected boolean mHasMore;
    protected ILoadRecyclerView recyclerView;
    protected LMCommonRVAdapter<T> mAdapter;

    @Override
    protected void showSuccess() {
        initRecyclerView(true);
    }

    @Override
    protected void loadData() {
        loadNetData();
    }

    @Override
    protected void initView() {
    }

    /**
     * Clearing mHasMore means a load-more that fires before the reply shows the no-more hint
     * instead of requesting page 2.
     */
    protected void refresh() {
        mPageNo = 1;
        mHasMore = false;
        loadNetData();
    }

    /**
     * Moves the list back to position 0 before reloading page 1.
     */
    protected void refreshScrollToTop() {
        recyclerView.smoothScrollToPosition(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) layoutManager.scrollToPosition(0);
        refresh();
    }

    protected void loadNetData() {
        initRecyclerView(false);//防止重复添加
        loadDataImpl();
    }

    private void initRecyclerView(boolean isChanged) {
        if (mPager == null) return;
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createSingleLoad();
            recyclerView.setLayoutManager(layoutManager());
            recyclerView.addItemDecoration(itemDecoration());
            recyclerView.setHasFixedSize(true);
            // With isReplace, load-more is disabled and no listener is attached; otherwise this
            // fragment handles load-more itself.
            if (isReplace()) {
                recyclerView.setLoadMoreEnabled(false);
                recyclerView.setOnLoadMoreListener(null);
            } else recyclerView.setOnLoadMoreListener(this);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            addScrollListener();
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
    protected void onLoadMore() {
        onLoadMore(null);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // If no more pages remain, the footer is hidden and a toast shows the no-more hint.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);//没有更多直接为gone
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }

    }

    public abstract boolean isReplace();

    public abstract boolean changeNest();

    //处理数据
    public void list(BaseRespose<List<T>> vo) {
        // Expects recyclerView to exist, which loadNetData ensures before any request is sent.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (vo != null) {
            mHasMore = vo.hasMore;
            if (TextUtils.equals("-10000", vo.code)) {
                mPager.isReadData = false;
            }
            if (TextUtils.equals("0", vo.code)) {
                // listDetail runs before the adapter changes, with isFirst true for page 1. An
                // empty page 1 clears the adapter without calling listDetail.
                if (vo.data != null && vo.data.size() > 0) {
                    if (mPageNo == 1) {
                        listDetail(vo.data, true);
                        mAdapter.replaceAll(vo.data);
                    } else {
                        listDetail(vo.data, false);
                        mAdapter.addAll(vo.data);
                    }
                } else if (mPageNo == 1) {
                    mAdapter.replaceAll(new ArrayList<T>());
                }
            } else if (TextUtils.equals(vo.code, "-9999")) {
                mPager.isReadData = false;
            }
            // Called for every non-null response, whatever its code, so the subclass decides the
            // footer.
            specialFootView(vo);
        }
        if (mPager != null) {
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            // An empty first page switches the pager root only when changeNest allows it.
            if (mPageNo == 1 && changeNest() && mPager.isNullData) mPager.changeRoot(true);
            mPager.runOnUiThread();
        }
    }

    public abstract void specialFootView(BaseRespose<List<T>> vo);


    //处理额外的数据
    public abstract void listDetail(List<T> vo, boolean isFirst);

    public abstract LMCommonRVAdapter adapter();

    public abstract RecyclerView.ItemDecoration itemDecoration();

    public abstract RecyclerView.LayoutManager layoutManager();

    public abstract void addScrollListener();

    public abstract void loadDataImpl();

    @Override
    protected int nullLayoutTop() {
        return 0;
    }

    /**
     * Fixed empty-state text for this list.
     */
    @Override
    protected String nullInfo() {
        return "暂无商品";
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
