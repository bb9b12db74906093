/*
 * Shows paged search results for the TB platform inside a parent search screen, using a recycler
 * view that is built lazily and hosted by the CommLayout pager. Three things start a search: new
 * content (through setContent or the "SEARCH_ITEM_UPDATE" bus event), a filter bar change, or the
 * fragment becoming visible. Each resets the page to 1 and asks the pager to load, and the pager
 * calls back into loadNetData. That method reads the current search item from the activity by
 * reflection and picks a presenter call by the item's type. Responses arrive in list(), which
 * replaces or appends rows, updates paging state and tells the pager whether to show its empty
 * state.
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
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.bean.search.SearchTBCondition;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.img.ImageSmartScrollListener;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.search.adapter.TBSearchAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchTBResultContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchTBResultModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchTBResultPresenter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.SConditionView;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTBResultFrg extends BaseFragment<SearchTBResultPresenter, SearchTBResultModel> implements SearchTBResultContact.View, OnLoadMoreListener {

    /**
     * Created once in initRecyclerView and holds the rows of every page loaded since the last
     * page-1 response.
     */
    protected TBSearchAdapter mAdapter;
    protected ILoadRecyclerView recyclerView;
    private IOverScrollDecor mScrollDecor;
    @BindView(R.id.sv_type)
    SearchTypeView sv_type;
    @BindView(R.id.pager)
    CommLayout mPager;
    /**
     * True only when startLoading ran before mPager was bound, so initPager can replay the start
     * once the view exists.
     */
    private boolean mFirstLoading;
    private SearchItem mContent;
    /**
     * The 1-based page to request; resetData sets it back to 1 and only onLoadMore advances it.
     */
    protected int mPageNo = 1;
    /**
     * Copied from each response's hasMore; it gates onLoadMore and the end-of-list footer.
     */
    protected boolean mHasMore;

    /**
     * Static, so it is shared by every instance; -1 means no similar item has been found since the
     * last resetData.
     */
    public static int SIMILARITYINDEX = -1;

    /**
     * Keeps the result of SearchItem.copy, whereas setContent stores the given item as is.
     */
    public SearchTBResultFrg(SearchItem item) {
        this.mContent = SearchItem.copy(item);
    }

    public void setContent(SearchItem item) {
        this.mContent = item;
        initType();
        resetData();
        // Loads at once only when the activity reports index 1; otherwise the new content waits
        // for setUserVisibleHint to reload.
        if (getParentIndex() == 1) {
            startLoading();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_jd_result;
    }

    @Override
    protected void initView() {
        initSearchType();
        initRx();
        initPager();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void processClick(int id) {

    }

    private void initSearchType() {
        if (sv_type != null) {
            // Each filter callback writes the choice into mSearchCondition, lets the bar update
            // its own display through clickTBItem, then restarts from page 1 through
            // requestNetData.
            sv_type.init(GoodsPlatEnum.TB, new SearchTypeView.OnClickSearchListener() {
                @Override
                public void onClick(int index, SConditionView sCondition, SearchConditionItem item) {
                    // A click that has no condition view is ignored and does not trigger a search.
                    if (sCondition == null) return;
                    if (null != mSearchCondition) mSearchCondition.set(item);
                    sv_type.clickTBItem(index, GoodsPlatEnum.TB, mSearchCondition, sCondition, item, null, null);
                    requestNetData();
                }

                @Override
                public void onPriceInterval(int index, SConditionView sCondition, SearchConditionItem item, Double from, Double to) {
                    if (null != mSearchCondition) mSearchCondition.priceFromTo(from, to);
                    sv_type.clickTBItem(index, GoodsPlatEnum.TB,mSearchCondition, sCondition, item, from, to);
                    requestNetData();
                }

                @Override
                public void popupToggleBright(boolean bright) {
                    // The dim/brighten request is forwarded only when the parent fragment is a
                    // SearchResultFrg.
                    Fragment parentFragment = getParentFragment();
                    if (null != parentFragment && parentFragment instanceof SearchResultFrg) {
                        ((SearchResultFrg) parentFragment).toggleBright(bright);
                    }
                }
            });
        }
    }


    private void initRx() {
        // 搜索词
        mRxManager.on("SEARCH_ITEM_UPDATE", new RxCusmer<SearchItem>() {
            @Override
            public void cusmer(SearchItem item) {
                if (item != null) {
                    setContent(item);
                }
            }
        });
    }


    private void initPager() {
        // The pager calls loadData to fetch, and showSuccess to build the list if needed and make
        // it the visible view.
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
                return "未找到相关商品";
            }

            @Override
            public int nullLayoutTop() {
                return 0;
            }

        });
        // The condition and page must be ready before a start that was requested before the view
        // was bound is replayed.
        initType();
        resetData();
        if (mFirstLoading) {
            startLoading();
        }
    }

    private void startLoading() {
        // A load needs both a bound pager and content; isReadData is cleared here and set again by
        // list() when a response arrives.
        mFirstLoading = mPager == null;
        if (mPager != null && mContent != null) {
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        // Each time the fragment becomes visible it restarts from page 1; becoming hidden does
        // nothing.
        if (isUserVisible) {
            resetData();
            startLoading();
        }
    }

    private int getParentIndex() {
        int idx = -1;
        try {
            // Any failure of the reflective call, such as a missing method, a null activity or a
            // non-int result, leaves -1, so setContent does not load.
            idx = (int) InvokeImpl.invokeAct(getActivity(), "currentIndex");
        } catch (Exception e) {
        }
        return idx;
    }

    private void loadNetData() {
        // Makes sure the list and adapter exist before a response can arrive, without changing the
        // pager's visible view.
        initRecyclerView(false);
        initType();
        // Without a presenter, the pager is told there is no data so it can show its empty state.
        if (mPresenter == null) {
            if (null != mPager) {
                mPager.isNullData = true;
                mPager.runOnUIThread();
            }
            return;
        }
        // The activity's search item replaces mContent on every load; if it is null or invalid, no
        // request is sent and list() is not called.
        mContent = (SearchItem) InvokeImpl.invokeAct(getActivity(), "getSearchItem");
        if (mContent == null || !mContent.isValid()) {
            return;
        }
        // TITLE searches by the typed text, while CLIP_CONTENT and CLIP_TBSKU search by the
        // clipboard text; every branch passes the current filters and mPageNo.
        if (mContent.type == SearchTypeEnum.TITLE.value()) {
            mPresenter.searchTitle(UserConstant.getSessionIdNull(),
                    mContent.content,
                    mSearchCondition.isTmall,
                    mSearchCondition.hasCoupon,
                    mSearchCondition.needFreeShipment,
                    mSearchCondition.sortType,
                    mSearchCondition.sort,
                    mSearchCondition.priceFrom,
                    mSearchCondition.priceTo,
                    mPageNo, null);
        } else if (mContent.type == SearchTypeEnum.CLIP_CONTENT.value()) {
            mPresenter.search(UserConstant.getSessionIdNull(),
                    mContent.clipContent,
                    mSearchCondition.isTmall,
                    mSearchCondition.hasCoupon,
                    mSearchCondition.needFreeShipment,
                    mSearchCondition.sortType,
                    mSearchCondition.sort,
                    mSearchCondition.priceFrom,
                    mSearchCondition.priceTo,
                    mPageNo, null);
        } else if (mContent.type == SearchTypeEnum.CLIP_TBSKU.value()) {
            // 商品item复制, 当前页继续使用本地数据
            if (mPageNo == 1 && mContent.isItems() && mPresenter.search(mAdapter, mContent)) {
                return;
            }

            mPresenter.search(UserConstant.getSessionIdNull(),
                    mContent.clipContent,
                    mSearchCondition.isTmall,
                    mSearchCondition.hasCoupon,
                    mSearchCondition.needFreeShipment,
                    mSearchCondition.sortType,
                    mSearchCondition.sort,
                    mSearchCondition.priceFrom,
                    mSearchCondition.priceTo,
                    mPageNo, null);
        } else {
            // Any other type resets paging and lets the presenter report an empty search.
            mPageNo = 1;
            mPresenter.searchNULL();
        }
    }

    // 刷新确定数据
    private void requestNetData() {
        // Used after a filter change, so the result list restarts from page 1 with the new
        // conditions.
        initType();
        resetData();
        startLoading();
    }

    @Override
    public void list(BaseRespose<List<TBGoods>> data) {
        // Hides the load-more spinner first, whatever the response holds.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (data != null) {
            mHasMore = data.hasMore;
            // A "-10000" code undoes the flag set just above, so the pager treats the data as not
            // read.
            if (TextUtils.equals(data.code, "-10000")) {
                mPager.isReadData = false;
            }
            if (TextUtils.equals("0", data.code)) {
                if (data.data != null && data.data.size() > 0) {
                    // Page 1 replaces the rows and scrolls to the top, and later pages append; for
                    // example, 20 rows on page 1 and 20 on page 2 give 40 rows.
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(data.data);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPosition(0);
                    } else {
                        mAdapter.addAll(data.data);
                    }
                    checkSimilarIndex();
                }
            } else if (!TextUtils.isEmpty(data.errmsg)) {
                // For a non-"0" code, only the error text is shown and the existing rows stay.
                JTToast.showShort(data.errmsg);
            }
        }

        if (mPageNo == 1) {
            // A page-1 response with no rows clears earlier results; a null response leaves them.
            if (data != null && (null == data.data || data.data.isEmpty())) {
                mAdapter.clear();
            }
        }

        // The end footer is added only when there are no more pages and the footer container is
        // empty, so repeated last pages do not stack footers.
        if (!mHasMore
                && (null != recyclerView && null != recyclerView.getFooterContainer() && 0 == recyclerView.getFooterContainer().getChildCount())) {
            IRCFooterView footerIRC = new IRCFooterView(UIUtils.getContext());
            footerIRC.setText("- 到底了,试试搜链接查优惠吧~ -");
            recyclerView.addFooterView(footerIRC);
        }
        // Notifies the activity by reflection after every response.
        InvokeImpl.invokeAct(getActivity(), "checkLuckStatus");
        if (null != mPager) {
            // The empty state follows the adapter's contents, not this response, so an empty later
            // page keeps earlier rows visible.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Builds the list, its decoration, its over-scroll effect and the adapter only once; later
     * calls just perform the layout swap when changeLayout is true.
     */
    private void initRecyclerView(boolean changeLayout) {
        if (null == mPager) {
            return;
        }
        if (null == recyclerView) {
            recyclerView = IRecyclerViewFactory.createSingleLoad();
            recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false));
            int margin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            recyclerView.addItemDecoration(new LinearDecoration(margin, 0, margin, margin));
            recyclerView.setHasFixedSize(true);
            recyclerView.setOnLoadMoreListener(this);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.addOnScrollListener(new ImageSmartScrollListener(UIUtils.getContext()));
            // Registers the list as the pager's success view.
            mPager.success = recyclerView;
        }
        if (null == mScrollDecor) {
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 0, true, false);
        }
        if (null == mAdapter) {
            mAdapter = new TBSearchAdapter(UIUtils.getContext(), new ArrayList<>());
            recyclerView.setAdapter(mAdapter);
            // A tap records an analytics event chosen by the content type, then opens the detail
            // screen with the tapped goods.
            mAdapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, TBGoods t, int position) {
                    if (mContent != null) {
                        if (mContent.type == SearchTypeEnum.CLIP_CONTENT.value()) {
                            UmengConstant.page("CLIPBOARD_KEY_GOTB");
                        } else if (mContent.type == SearchTypeEnum.CLIP_LINK.value()
                                || mContent.type == SearchTypeEnum.CLIP_JDSKU.value()
                                || mContent.type == SearchTypeEnum.CLIP_TBSKU.value()) {
                            UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_LINK";
                            UmengConstant.page("CLIPBOARD_LINK_GOTB");
                        } else {
                            UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_GOODS";
                            UmengConstant.page("CLIPBOARD_GOTB");
                        }
                    }
                    TBGoodDetailActivity.startAction(getActivity(), null, t);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, TBGoods t, int position) {
                    return false;
                }
            });
        }
        if (changeLayout && null != mPager) {
            mPager.changeViewTo(recyclerView);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The spinner is shown first and hidden again when there are no more pages; otherwise the
        // page moves on (for example, from 1 to 2) before loadNetData reads it.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            ++mPageNo;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    private void resetData() {
        // Rows are not cleared here; they stay until a page-1 response replaces or clears them.
        SIMILARITYINDEX = -1;
        mPageNo = 1;
    }

    private void initType() {
        // Created once, so filter choices persist across new searches because resetData does not
        // touch them.
        if (mSearchCondition == null) {
            mSearchCondition = new SearchTBCondition();
        }
    }

    private void checkSimilarIndex() {
        if (null == mAdapter) return;
        List<TBGoods> infos = mAdapter.getAll();
        // Scans only while no index is recorded, covering all loaded rows from the start; for
        // example, with no similar item in rows 0–19 and one at 25 on page 2, the index becomes 25
        // and stays there until resetData.
        if (SIMILARITYINDEX < 0 && null != infos && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                TBGoods info = infos.get(i);
                if (null != info && info.isSimilar()) {
                    SIMILARITYINDEX = i;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Shared by the filter bar callbacks, which write to it, and loadNetData, which sends its
     * values.
     */
    private SearchTBCondition mSearchCondition;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the pager makes later startLoading and initRecyclerView calls do nothing.
        if (null != mScrollDecor) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }
        if (mPager != null) {
            mPager.onDestory();
            mPager = null;
        }
        mContent = null;
    }

}
