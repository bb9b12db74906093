/*
 * Shows PDD-platform search results as a paged, filterable vertical list inside one tab of
 * SearchResultFrg. A new search can arrive through setContent, the SEARCH_ITEM_UPDATE event, a
 * filter change or the tab becoming visible. Each of these resets paging to page 1 and may call
 * startLoading. Loading itself is driven by the CommLayout pager, whose loadData callback runs
 * loadNetData; that sends the presenter the query, the filters in mSearchCondition, mLastListId
 * and mPageNo. The presenter answers through list, which fills or extends the adapter and records
 * mHasMore and the next list id, and onLoadMore then moves to the following page.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.bean.search.SearchPDDCondition;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.img.ImageSmartScrollListener;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.search.adapter.PDDSearchAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchPDDResultContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchPDDResultModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchPDDResultPresenter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.SConditionView;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPDDResultFrg extends BaseFragment<SearchPDDResultPresenter, SearchPDDResultModel>
        implements SearchPDDResultContact.View
        , OnLoadMoreListener {
    /**
     * Created lazily by initRecyclerView. list and onLoadMore use it without a null check, so they
     * rely on loadNetData having run first.
     */
    protected ILoadRecyclerView recyclerView;
    @BindView(R.id.sv_type)
    SearchTypeView sv_type;
    @BindView(R.id.pager)
    CommLayout mPager;
    /**
     * Static and public, so every instance shares one value. It holds -1 until a similar item is
     * found, and resetData puts it back to -1 on each new search.
     */
    public static int SIMILARITYINDEX = -1;
    /**
     * Set from the server's last response; it keeps its old value when a null response arrives.
     */
    protected boolean mHasMore;
    /**
     * One-based page number sent with each request. resetData sets it to 1 and onLoadMore
     * increments it.
     */
    protected int mPageNo = 1;
    /**
     * List id returned by the server with each page and sent back with the next request, so later
     * pages continue the same result list. It is cleared whenever a new search starts.
     */
    private String mLastListId;
    protected PDDSearchAdapter mAdapter;
    private IOverScrollDecor mScrollDecor;
    private SearchItem mContent;
    private SearchPDDCondition mSearchCondition;
    /**
     * Set by startLoading when it runs before the pager is bound, so that initPager can start the
     * deferred load once the view exists.
     */
    private boolean mFirstLoading;

    public SearchPDDResultFrg() {
    }

    public SearchPDDResultFrg(SearchItem item) {
        mContent = SearchItem.copy(item);
    }

    /**
     * Switches to a new search by forgetting the previous list id and restarting from page 1.
     * Loading starts only when the pager is bound and the hosting activity reports the PDD index
     * as current; otherwise nothing is loaded here.
     */
    public void setContent(SearchItem content) {
        mContent = content;
        mLastListId = null;
        initType();
        resetData();
        if (mPager != null) {
            int idx = getParentIndex();
            // getParentIndex gives -1 when the activity call fails, so a failure never matches PDD
            // and no load starts.
            if (idx == SearchResultFrg.PDD) {
                startLoading();
            }
        }
    }

    @Override
    protected void initView() {
        initSearchType();
        initRx();
        initPager();
    }

    private void initSearchType() {
        if (sv_type != null) {
            // Keeps mSearchCondition and the filter bar in step, and every filter change restarts
            // the search from the first page.
            sv_type.init(GoodsPlatEnum.PDD, new SearchTypeView.OnClickSearchListener() {
                @Override
                public void onClick(int pos, SConditionView v, SearchConditionItem item) {
                    if (v == null) return;
                    // mSearchCondition is created by initType, which initPager runs right after
                    // this setup.
                    if (null != mSearchCondition)
                        mSearchCondition.set(item);
                    sv_type.clickPddItem(pos, GoodsPlatEnum.PDD, mSearchCondition, v, item, null, null);
                    requestNetData();
                }

                @Override
                public void onPriceInterval(int pos, SConditionView v, SearchConditionItem item, Double f, Double t) {
                    // The chosen bounds are stored in the condition and also passed to the bar so
                    // it can display them.
                    if (null != mSearchCondition)
                        mSearchCondition.priceFromTo(f, t);
                    sv_type.clickPddItem(pos, GoodsPlatEnum.PDD, mSearchCondition, v, item, f, t);
                    requestNetData();
                }

                @Override
                public void popupToggleBright(boolean dark) {
                    Fragment f = getParentFragment();
                    if (null != f && f instanceof SearchResultFrg) {
                        SearchResultFrg f_result = (SearchResultFrg) f;
                        f_result.toggleBright(dark);
                    }
                }

            });
        }
    }

    private void initRx() {
        // SearchResultFrg posts this event from its setContent. A null item is ignored, so the
        // current search stays in place.
        mRxManager.on("SEARCH_ITEM_UPDATE", new RxCusmer<SearchItem>() {
            @Override
            public void cusmer(SearchItem item) {
                if (item != null) setContent(item);
            }
        });
    }

    private void initPager() {
        // The pager drives the list state: loadData fetches data and showSuccess attaches the
        // recycler view as its content.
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
            public String nullInfo() {
                // Empty-state text the pager shows when a search returns no goods.
                return "未找到相关商品";
            }

            @Override
            public int nullLayoutTop() {
                return 0;
            }
        });
        // Performs the same reset as requestNetData, but the load starts here only if an earlier
        // startLoading ran before the view was bound.
        initType();
        mLastListId = null;
        resetData();
        if (mFirstLoading) startLoading();
    }

    private void startLoading() {
        // Records a pending load when the pager is not bound yet, and clears the flag once it is.
        // Nothing loads while mContent is null, even with a bound pager.
        mFirstLoading = mPager == null;
        if (mPager != null && mContent != null) {
            // list sets isReadData back to true when a response arrives.
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the tab becomes visible, the current search is reloaded from page 1.
        if (isVisibleToUser) requestNetData();
    }

    /**
     * Asks the hosting activity for currentIndex through InvokeImpl. Any exception, including one
     * from a null or non-Integer result during the cast or unboxing, is swallowed and yields -1.
     */
    private int getParentIndex() {
        int idx = -1;
        try {
            idx = ((Integer) InvokeImpl.invokeAct(getActivity(), "currentIndex")).intValue();
        } catch (Exception e) {
        }
        return idx;
    }


    /**
     * Ensures the recycler, adapter and filter state exist before building the request, because
     * list and onLoadMore depend on them.
     */
    private void loadNetData() {
        initRecyclerView(false);
        initType();
        // With no presenter, the pager is marked empty and refreshed instead of sending a request.
        if (mPresenter == null) {
            if (mPager != null) {
                mPager.isNullData = true;
                mPager.runOnUIThread();
            }
            return;
        }
        // The search item is re-read from the activity on every page, replacing whatever
        // setContent stored. A null result sends no request at all.
        mContent = (SearchItem) InvokeImpl.invokeAct(getActivity(), "getSearchItem");
        if (mContent != null) {
            // Titles search on content and clipboard searches on clipContent, each with a fixed
            // page size of 30. Every other type goes to searchNULL.
            if (mContent.type == SearchTypeEnum.TITLE.value()) {
                mPresenter.search(UserConstant.getSessionIdNull(), mContent.content,
                        mLastListId, mSearchCondition.hasCoupon, mSearchCondition.isBYBT,
                        mSearchCondition.sortType, mSearchCondition.priceFrom(), mSearchCondition.priceTo(),
                        mPageNo, 30);
            } else if (mContent.type == SearchTypeEnum.CLIP_CONTENT.value()) {
                mPresenter.search(UserConstant.getSessionIdNull(), mContent.clipContent,
                        mLastListId, mSearchCondition.hasCoupon, mSearchCondition.isBYBT,
                        mSearchCondition.sortType, mSearchCondition.priceFrom(), mSearchCondition.priceTo(),
                        mPageNo, 30);
            } else {
                mPresenter.searchNULL();
            }
        }
    }

    private void resetData() {
        // Lets checkSimilarIndex search the new results from scratch.
        SIMILARITYINDEX = -1;
        mPageNo = 1;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_jd_result;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(int i) {

    }

    /**
     * Handles every page response. It updates paging state, merges the goods into the adapter,
     * sets the end-of-list footer and tells the pager whether anything is showing.
     */
    @Override
    public void list(BaseResposePDD<List<PDDGoods>> respose) {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (respose != null) {
            mLastListId = respose.listId;
            mHasMore = respose.hasMore;
            // A code of "-10000" leaves the pager marked as not read.
            if (TextUtils.equals(respose.code, "-10000")) {
                mPager.isReadData = false;
            }
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null && respose.data.size() > 0) {
                    // Page 1 replaces the list and scrolls to the top, while later pages append.
                    // For example, a 30-item second page after a 30-item first page leaves 60
                    // items.
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                        ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .scrollToPosition(0);
                    } else
                        mAdapter.addAll(respose.data);
                    checkSimilarIndex();
                }
            } else if (!TextUtils.isEmpty(respose.errmsg)) {
                JTToast.showShort(respose.errmsg);
            }
        }

        // An empty first page clears the previous results even when the code is not "0", so a new
        // search that returns nothing does not keep showing the last query's goods.
        if (mPageNo == 1 && respose != null && (respose.data == null || respose.data.isEmpty())) {
            mAdapter.clear();
        }

        // The end footer is added only while the footer container is empty and no more pages
        // exist, which prevents duplicates. It is removed again when more pages follow.
        if (!mHasMore && recyclerView.getFooterContainer() != null
                && recyclerView.getFooterContainer().getChildCount() == 0)
            recyclerView.addFooterView(new IRCFooterView(UIUtils.getContext()));
        else if (mHasMore && recyclerView.getFooterContainer() != null)
            recyclerView.removeFooterView();
        InvokeImpl.invokeAct(getActivity(), "checkLuckStatus");
        if (null != mPager) {
            // isNullData follows the adapter's whole contents, not just this response, so an empty
            // later page keeps the earlier items visible.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            if (mPager != null) mPager.runOnUIThread();
        }
    }


    /**
     * Starts a fresh search from page 1 with the current filters. Filter changes and tab
     * visibility both use it.
     */
    private void requestNetData() {
        initType();
        mLastListId = null;
        resetData();
        startLoading();
    }

    /**
     * Each piece is built only once, so repeated calls from loadNetData and showSuccess reuse it.
     * Passing init as true also switches the pager to the list, and without a bound pager nothing
     * is built.
     */
    private void initRecyclerView(boolean init) {
        if (mPager == null) return;

        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createSingleLoad();
            recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
            int padding = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            recyclerView.addItemDecoration(new LinearDecoration(padding, 0, padding, padding));
            recyclerView.setHasFixedSize(true);
            recyclerView.setOnLoadMoreListener(this);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.addOnScrollListener(new ImageSmartScrollListener(UIUtils.getContext()));
            mPager.success = recyclerView;
        }

        if (mScrollDecor == null)
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 0, true, false);

        if (mAdapter == null) {
            mAdapter = new PDDSearchAdapter(UIUtils.getContext(), new ArrayList<>());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener<PDDGoods>() {
                // Records an analytics page chosen by how the search was entered, then opens the
                // goods detail. Clipboard links and both SKU types share one tag. The detail still
                // opens when mContent is null, but a null item is ignored.
                @Override
                public void onItemClick(ViewGroup parent, View view, PDDGoods s, int position) {
                    if (null != s) {
                        if (null != mContent) {
                            if (mContent.type == SearchTypeEnum.CLIP_CONTENT.value()) {
                                UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_KEY_GOODS";
                                UmengConstant.page("CLIPBOARD_KEY_PDDGOODS");
                            } else if (mContent.type == SearchTypeEnum.CLIP_LINK.value()
                                    || mContent.type == SearchTypeEnum.CLIP_JDSKU.value()
                                    || mContent.type == SearchTypeEnum.CLIP_TBSKU.value()) {
                                UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_LINK";
                                UmengConstant.page("CLIPBOARD_LINK_PDDGOODS");
                            } else {
                                UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_GOODS";
                                UmengConstant.page("CLIPBOARD_GOODS");
                            }
                        }
                        PddDetailActivity.startAction(getActivity(), s);
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, PDDGoods jdGoodsBean, int position) {
                    return false;
                }
            });
        }

        if (init && mPager != null)
            mPager.changeViewTo(recyclerView);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Finds the first similar item once per search. After a hit, SIMILARITYINDEX stays fixed and
     * later pages are not rescanned; without a hit, the whole list is rescanned after each page.
     * For example, items normal, normal, similar give index 2 and rebind item 2.
     */
    private void checkSimilarIndex() {
        if (null == mAdapter) return;
        List<PDDGoods> day = mAdapter.getAll();

        if (SIMILARITYINDEX < 0 && day != null && day.size() > 0) {
            PDDGoods goods;
            for (int i = 0; i < day.size(); i++) {
                goods = day.get(i);
                if (goods != null && goods.isSimilar()) {
                    SIMILARITYINDEX = i;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }


        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Creates the filter state lazily. mSearchCondition is assigned nowhere else, so filters
     * persist across new queries.
     */
    private void initType() {
        if (null == mSearchCondition) mSearchCondition = new SearchPDDCondition();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Releases over-scroll handling and the pager when the fragment is destroyed rather than when
     * its view is. Nulling mPager makes later setContent calls skip loading.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mScrollDecor) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }
        if (null != mPager) {
            mPager.onDestory();
            mPager = null;
        }
        mContent = null;
    }
}
