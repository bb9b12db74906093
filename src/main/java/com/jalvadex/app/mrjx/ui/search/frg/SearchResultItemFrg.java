/*
 * Shows paged product search results for one SearchItem, with two filter tabs, ALL and ZY.
 * setContent or a tab click resets the filter and paging state, then startLoading asks the
 * CommLayout pager to reload. The pager's callbacks lead into loadNetData, which sends the
 * request, and into initRecyclerView(true), which shows the list. The presenter replies through
 * list(), which fills the adapter and updates mHasMore and the footer. onLoadMore then raises
 * mPageNo and calls loadNetData again. mPageNo, mHasMore, mIsAppend and mGoodOwerEnum are shared
 * between these steps.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.GoodOwerEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.img.ImageSmartScrollListener;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.search.adapter.JDSearchAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchJDResultContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchResultModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchResultPresenter;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultItemFrg extends BaseFragment<SearchResultPresenter, SearchResultModel>
        implements SearchJDResultContact.View, OnLoadMoreListener {

    @BindView(R.id.pager)
    CommLayout mPager;
    protected JDSearchAdapter mAdapter;
    protected ILoadRecyclerView recyclerView;
    protected boolean mHasMore; //是否可以加载更多
    //搜索内容
    private SearchItem mContent;
    //是否是自营搜索
    private GoodOwerEnum mGoodOwerEnum;
    //本地搜索是否递增
    private boolean mIsAppend;
    /**
     * Page 1 replaces the adapter contents in list(); any higher page appends to them.
     */
    protected int mPageNo = 1;

    @BindView(R.id.v_all)
    View v_all;
    @BindView(R.id.tv_all)
    MedTextView tv_all;
    @BindView(R.id.v_zy)
    View v_zy;
    @BindView(R.id.tv_zy)
    MedTextView tv_zy;

    /**
     * Restarts at the ALL filter and page 1. If the view is not bound yet, startLoading does
     * nothing, and initPager's own load uses the stored item later.
     */
    public void setContent(SearchItem mContent) {
        this.mContent = mContent;
        resetData(GoodOwerEnum.ALL);
        startLoading();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_jd_result;
    }

    @Override
    protected void initView() {
        initPager();
    }

    /**
     * The callback ties the pager to this fragment: showSuccess attaches the list, and loadData
     * fetches. The empty view and empty info are null, and the empty-layout top is 0.
     */
    private void initPager() {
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
            public View emptyView() {
                return null;
            }

            @Override
            public int nullLayoutTop() {
                return 0;
            }

            @Override
            public String nullInfo() {
                return null;
            }
        });
        // Runs after the callback is set, so the first load always starts unfiltered at page 1.
        resetData(GoodOwerEnum.ALL);
        startLoading();
    }

    /**
     * 开始加载
     */
    private void startLoading() {
        // Needs both a bound pager and content. isReadData stays false until list() sets it true
        // on a response.
        if (mPager != null && mContent != null) {
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    /**
     * 加载网络数据
     */
    private void loadNetData() {
        // Creates the list and adapter without switching views, because list() dereferences both
        // when the response arrives.
        initRecyclerView(false);
        // Missing or invalid content sends no request, so the pager receives no reply.
        if (mContent == null || !mContent.isValid()) {
            return;
        }
        // type picks the query: 1 sends content, 2 sends clipContent, 3 sends the category id. Any
        // other type sends nothing.
        if (mContent.type == 1) {
            mPresenter.search(UserConstant.getSessionIdNull(), mContent.content, mGoodOwerEnum.value(),
                    null, null,
                    null, null, null, null, null,
                    null, mIsAppend, mPageNo, null);
        } else if (mContent.type == 2) {
            mPresenter.search(UserConstant.getSessionIdNull(), mContent.clipContent, mGoodOwerEnum.value(),
                    null, null,
                    null, null, null, null, null,
                    null, mIsAppend, mPageNo, null);
        } else if (mContent.type == 3) {
            mPresenter.search(UserConstant.getSessionIdNull(), null, mGoodOwerEnum.value(),
                    mContent.categorys.getId(), null,
                    null, null, null, null, null,
                    null, mIsAppend, mPageNo, null);
        }
    }

    @Override
    protected void initListener() {
        v_all.setOnClickListener(this);
        v_zy.setOnClickListener(this);
    }

    @Override
    protected void processClick(int vId) {
        // Clicking the tab that is already selected only repaints its colours. Otherwise the
        // filter is reset to page 1 and reloaded.
        switch (vId) {
            case R.id.v_all:
                allUI(true);
                if (mGoodOwerEnum == GoodOwerEnum.ALL) {
                    return;
                }
                resetData(GoodOwerEnum.ALL);
                startLoading();
                break;
            case R.id.v_zy:
                allUI(false);
                if (mGoodOwerEnum == GoodOwerEnum.ZY) {
                    return;
                }
                resetData(GoodOwerEnum.ZY);
                startLoading();
                break;
        }
    }

    /**
     * The selected tab's text turns dark_gray and the other mid_gray. The null checks matter
     * because unbind clears both text views.
     */
    private void allUI(boolean isAll) {
        if (isAll) {
            if (tv_zy != null) {
                tv_zy.setTextColor(UIUtils.getColor(R.color.mid_gray));
            }
            if (tv_all != null) {
                tv_all.setTextColor(UIUtils.getColor(R.color.dark_gray));
            }
        } else {
            if (tv_all != null) {
                tv_all.setTextColor(UIUtils.getColor(R.color.mid_gray));
            }
            if (tv_zy != null) {
                tv_zy.setTextColor(UIUtils.getColor(R.color.dark_gray));
            }
        }
    }

    /**
     * mIsAppend starts true only for type 2 content. mPageNo goes back to 1, so the next response
     * replaces the list instead of extending it.
     */
    private void resetData(GoodOwerEnum mGoodOwerEnum) {
        allUI(mGoodOwerEnum == GoodOwerEnum.ALL);
        this.mGoodOwerEnum = mGoodOwerEnum;
        mIsAppend = (mContent != null && mContent.type == 2);
        mPageNo = 1;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void list(BaseRespose<List<Goods>> result, boolean isAppend) {
        // The presenter's flag overwrites the one sent with the request.
        mIsAppend = isAppend;
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (result != null) {
            // A null result keeps the previous mHasMore.
            mHasMore = result.hasMore;
            // Only code "0" with at least one item changes the adapter. A failed or empty response
            // leaves the shown items as they were.
            if (TextUtils.equals("0", result.code) && result.data != null && result.data.size() > 0) {
                if (mPageNo == 1) {
                    mAdapter.replaceAll(result.data);
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                } else {
                    mAdapter.addAll(result.data);
                }
            }
        }
        // The end-of-list footer is added only when the footer container is empty, so repeated
        // last pages don't stack copies. When more pages exist, the footer is removed.
        if (!mHasMore && recyclerView.getFooterContainer() != null && recyclerView.getFooterContainer().getChildCount() == 0) {
            IRCFooterView view = new IRCFooterView(UIUtils.getContext());
            view.setText("- 到底了,试试搜链接查优惠吧~ -");
            recyclerView.addFooterView(view);
        } else if (mHasMore && recyclerView.getFooterContainer() != null) {
            recyclerView.removeFooterView();
        }
        ((SearchActivity) getActivity()).checkLuckStatus();
        if (mPager != null) {
            // For example, an empty first page leaves the adapter empty, so isNullData becomes
            // true before the pager refreshes.
            mPager.isNullData = (mAdapter.getAll() == null || mAdapter.getAll().isEmpty());
            mPager.runOnUIThread();
        }
        if (!mIsAppend && isAppend) {
            mPageNo = 2;
        }
    }

    /**
     * Builds the list and adapter once per view. onDestroyView nulls both, so a recreated view
     * builds new ones. Only isLoadData true makes the pager display the list.
     */
    private void initRecyclerView(boolean isLoadData) {
        if (mPager == null) {
            return;
        }
        if (recyclerView == null){
            recyclerView = IRecyclerViewFactory.createSingleLoad();
            recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
            int paddingSize = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            recyclerView.addItemDecoration(new LinearDecoration(0, 0, 0, paddingSize));
            recyclerView.setHasFixedSize(true);
            recyclerView.setOnLoadMoreListener(this);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.addOnScrollListener(new ImageSmartScrollListener(UIUtils.getContext()));
            mPager.success = recyclerView;
        }
        if (mAdapter == null) {
            mAdapter = new JDSearchAdapter(UIUtils.getContext(), new ArrayList<Goods>());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Goods o, int position) {
                    // Opens the detail screen for the tapped item, tagged with the SEARCH source
                    // code.
                    GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.SEARCH.value(), o);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Goods o, int position) {
                    return false;
                }
            });
        }
        if (isLoadData && mPager != null) {
            mPager.changeViewTo(recyclerView);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The footer shows LOADING first. With more pages, mPageNo goes from, say, 1 to 2 and the
        // same query is resent; list() then appends the results. Otherwise the footer is hidden
        // and a toast is shown.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo = mPageNo + 1;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the pager and drops the list, adapter, content and filter. setContent must
        // supply new content before another load can send a request.
        super.onDestroyView();
        if (mPager != null) {
            mPager.onDestory();
            mPager = null;
        }
        recyclerView = null;
        mAdapter = null;
        mContent = null;
        mIsAppend = false;
        mGoodOwerEnum = null;
    }
}
