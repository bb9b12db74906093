/*
 * Base activity that shows a paged list inside a CommLayout under a toolbar, with optional
 * pull-to-refresh and load-more. initView runs the subclass setup, installs the pager callbacks
 * and calls mPager.dynamic(), then runs the subclass listeners. The pager's loadData callback
 * reaches loadNetData, which builds the recycler view and adapter once and then calls the
 * subclass's loadDataImpl. Each response is handed to list, which fills the adapter, updates
 * mHasMore and the end footer, and sets the pager flags. mPageNo and mHasMore are shared: a
 * refresh restarts at page 1, and a load-more advances a page only while the last response
 * reported more.
 */
package com.jalvadex.app.mrjx.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class IRCActivity<P extends BasePresenter, M extends BaseModel, T extends Parcelable> extends BaseActivity<P, M> implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.pager)
    protected CommLayout mPager;

    /**
     * 1-based page index; list replaces the adapter contents on page 1 and appends on any later
     * page.
     */
    protected int mPageNo = 1;
    protected int mPageSize = 20;
    /**
     * Taken from each response's hasMore; onLoadMore requests another page only while this is
     * true.
     */
    protected boolean mHasMore = false;
    protected int mTotal = 0;
    protected IRecyclerView recyclerView;
    /**
     * Created lazily from adapter() on the first initRecyclerView call.
     */
    protected CommonRecycleViewAdapter<T> mAdapter;

    /**
     * The layout must contain the toolbar, tv_title, iv_back and pager views, because the view
     * binding looks up each of them as required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_mime_luck;
    }

    /**
     * Null or empty text leaves the current title unchanged, and calls made before binding are
     * ignored.
     */
    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text) && tv_title != null)
            tv_title.setText(text);
    }

    public void setToolbarColor(int colorInt) {
        if (toolbar != null) toolbar.setBackgroundColor(colorInt);
    }

    /**
     * Subclass views are set up first, then the pager callbacks are installed and started, and the
     * subclass listeners come last.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        _initView(savedInstanceState);
        initPager();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFinish();
            }
        });
        _initListener();
    }

    private void initPager() {
        // Routes the pager's callbacks to this class. The subclass supplies the empty-state text;
        // no custom empty view is given, and the null layout top is -1.
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public void showSuccess() {
                initRecyclerView(true);
            }

            @Override
            public void loadData() {
                loadNetData();
            }

            @Override
            public String nullInfo() {
                return _nullInfo();
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public int nullLayoutTop() {
                return -1;
            }

        });
        // Runs after setICommCallback, so the callback is in place when the pager starts.
        mPager.dynamic();
    }

    /**
     * Every fetch, including load-more pages, passes through here, so the list exists before the
     * response reaches list, which returns early without it.
     */
    protected void loadNetData() {
        initRecyclerView(false);//防止重复添加
        loadDataImpl();
    }

    /**
     * Builds the view and the adapter at most once each, so calling this on every fetch adds
     * nothing. isChanged only decides whether the pager switches to showing the list.
     */
    private void initRecyclerView(boolean isChanged) {
        if (mPager == null) return;
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createNoPadding();
            recyclerView.setLayoutManager(layoutManager());
            recyclerView.addItemDecoration(itemDecoration());
            recyclerView.setHasFixedSize(true);
            recyclerView.setRefreshEnabled(supportRefresh());
            // When the subclass disables a feature, no listener is attached for it.
            recyclerView.setOnRefreshListener(supportRefresh() ? this : null);
            recyclerView.setLoadMoreEnabled(supportLoad());
            recyclerView.setOnLoadMoreListener(supportLoad() ? this : null);
            recyclerView.setNestedScrollingEnabled(false);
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
    public void onRefresh() {
        // Hides the load-more footer and restarts at page 1. loadDataImpl is called directly
        // because the list already exists.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        recyclerView.setRefreshing(true);
        mPageNo = 1;
        loadDataImpl();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: if page 2 came back with hasMore true, mPageNo becomes 3 and a fetch starts;
        // with hasMore false the footer is hidden and no request is sent.
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);//没有更多直接为gone
        }

    }

    public abstract boolean supportRefresh();

    public abstract boolean supportLoad();

    //处理数据
    public void list(BaseRespose<List<T>> vo) {
        // Ignored until the list exists. The refresh and load-more indicators are cleared first,
        // whatever the outcome.
        if (recyclerView == null) return;
        recyclerView.setRefreshing(false);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        int total = 0;
        if (vo != null) {
            total = vo.total;
            mHasMore = vo.hasMore;
            // Only code "0" changes the adapter. Page 1 replaces everything, and an empty page 1
            // clears the list; later pages go through replaceAll, and an empty later page leaves
            // the items as they are.
            if (TextUtils.equals("0", vo.code)) {
                if (vo.data != null && vo.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(vo.data);
                    } else {
                        replaceAll(vo.data);
                    }
                } else if (mPageNo == 1) {
                    mAdapter.replaceAll(new ArrayList<T>());
                }
            } else if (!TextUtils.isEmpty(vo.errmsg)) {
                if (TextUtils.equals(vo.code, "-9999")) mPager.isReadData = false;
                ToastUtil.showShort(vo.errmsg);
            }
            // With no more pages, one IRCFooterView is added, and only into an empty footer
            // container, so repeated last pages don't stack footers. With more pages, every
            // IRCFooterView is removed, walking backwards so each removal leaves unvisited indices
            // unchanged.
            if (!vo.hasMore && footerView()) {
                if (recyclerView.getFooterContainer() != null && recyclerView.getFooterContainer().getChildCount() == 0) {
                    IRCFooterView ircFooterView = new IRCFooterView(UIUtils.getContext());
                    recyclerView.addFooterView(ircFooterView);
                }
            } else if (vo.hasMore && recyclerView.getFooterContainer() != null) {
                for (int i = recyclerView.getFooterContainer().getChildCount() - 1; i >= 0; i--) {
                    if (recyclerView.getFooterContainer().getChildAt(i) instanceof IRCFooterView)
                        recyclerView.getFooterContainer().removeViewAt(i);
                }
            }
        }
        // listDetail receives null instead of a missing or empty list, and total stays 0 when the
        // response is null.
        listDetail((vo != null && vo.data != null && vo.data.size() > 0) ? vo.data : null, total, mPageNo == 1);
        if (mPager != null) {
            // Judged on the whole adapter, not this page, so an empty page 3 after two full pages
            // does not count as empty.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }

    //处理额外的数据
    public abstract void listDetail(List<T> vo, int total, boolean isFirst);

    public abstract boolean footerView();

    /**
     * Appends pages after the first; a subclass can override this to merge pages differently.
     */
    public void replaceAllImpl(List<T> vo) {
        if (mAdapter != null) mAdapter.addAll(vo);
    }

    /**
     * Exceptions from an override are printed and swallowed, so list still updates the footer and
     * pager state.
     */
    private void replaceAll(List<T> vo) {
        try {
            replaceAllImpl(vo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract CommonRecycleViewAdapter adapter();

    public abstract RecyclerView.ItemDecoration itemDecoration();

    public abstract RecyclerView.LayoutManager layoutManager();

    public abstract void addScrollListener();

    protected abstract void _initView(Bundle savedInstanceState);

    protected abstract void _initListener();

    /**
     * Expected to fetch page mPageNo; the result is applied through list.
     */
    public abstract void loadDataImpl();

    protected abstract String _nullInfo();

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Passes the toolbar as the title bar under a transparent status bar drawn with dark font.
        mImmersionBar.titleBar(toolbar).statusBarColorInt(Color.TRANSPARENT).statusBarDarkFont(true).init();
    }

}
