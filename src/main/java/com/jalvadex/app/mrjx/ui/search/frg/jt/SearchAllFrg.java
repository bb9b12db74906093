/*
 * Runs a keyword search and shows it in a CommLayout pager, which switches between a result view
 * and a fallback view of guessed TBGoods. startLoading asks the pager to run, and the pager calls
 * back loadData. loadNetData re-reads the search item from the host activity through InvokeImpl,
 * then asks the presenter either to search or, after an empty first result page, to fetch guessed
 * goods. list and listTBGuess record on the pager whether data was read and whether it is empty,
 * then call runOnUIThread so the pager shows the matching view. Filter clicks, SEARCH_ITEM_UPDATE
 * events and becoming visible all reset to page 1 and load again.
 */
package com.jalvadex.app.mrjx.ui.search.frg.jt;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.SearchAllCondition;
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.WholeSearch;
import com.jalvadex.app.mrjx.callback.search.INeedNetCallback;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.ui.search.contact.SearchAllContact;
import com.jalvadex.app.mrjx.ui.search.frg.SearchResultFrg;
import com.jalvadex.app.mrjx.ui.search.module.SearchAllModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchAllPresenter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.view.SConditionView;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;
import com.jalvadex.app.mrjx.view.search.sku.SearchAllViewImpl;
import com.jalvadex.app.mrjx.view.search.sku.SearchTBGuessImpl;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;

import java.util.List;

public class SearchAllFrg extends BaseFragment<SearchAllPresenter, SearchAllModel>
        implements SearchAllContact.View, OnLoadMoreListener {
    /**
     * The current search item. loadNetData overwrites it with the host activity's getSearchItem
     * result on every load, so a value from setContent may not last.
     */
    private SearchItem mContent;
    /**
     * Sort and price filters built from SearchTypeView clicks. initCondition creates it lazily,
     * and it is kept across reloads.
     */
    private SearchAllCondition mSearchCondition;
    /**
     * Stays true until startLoading runs with a pager present, which lets initPager start the
     * first load.
     */
    private boolean mFirstLoading;
    /**
     * Set by list to decide whether a response is passed to the result view.
     */
    private boolean showSuccess;
    private IOverScrollDecor mScrollDecor;
    /**
     * Switches loadNetDataImpl to the guess request. It is set when the first result page turns
     * out empty and cleared by resetData.
     */
    private boolean isEmpty;
    @BindView(R.id.sv_type)
    SearchTypeView sv_type;
    /**
     * The result and fallback views are built in code rather than bound. They are then handed to
     * the pager as its success and empty views.
     */
    SearchAllViewImpl sv_success;
    SearchTBGuessImpl sv_empty;
    @BindView(R.id.pager)
    CommLayout mPager;

    public SearchAllFrg(SearchItem item) {
    }

    public SearchAllFrg() {
    }

    /**
     * Resets to page 1 of a normal search. The load starts only when the pager exists and the host
     * activity's currentIndex is 0.
     */
    public void setContent(SearchItem item) {
        mContent = item;
        initCondition();
        resetData();
        if (mPager != null && getParentIndex() == 0) {
            startLoading();
        }
    }


    private void checkContent() {
        // The cast assumes the host activity's getSearchItem returns a SearchItem or null.
        mContent = (SearchItem) InvokeImpl.invokeAct(getActivity(), "getSearchItem");
    }

    @Override
    protected void initView() {
        // Set before initPager so that initPager starts the first load.
        mFirstLoading = true;
        initSearchType();
        initEmptyView();
        initSuccessView();
        initRx();
        initPager();
    }

    private void initSuccessView() {
        // Created once. While no activity is attached, creation is skipped and retried by later
        // calls.
        if (sv_success == null && getActivity() != null) {
            sv_success = new SearchAllViewImpl(getActivity());
            sv_success.setINeedNetCallback(new INeedNetCallback() {
                @Override
                public void loadImpl(int pageNo, int pageSize) {
                    // Paging reloads through the common path. loadNetDataImpl reads the page from
                    // sv_success itself, so pageNo and pageSize go unused here.
                    loadNetData();
                }
            });
            mPager.success = sv_success;
        }
    }

    private void initEmptyView() {
        if (sv_empty == null && getActivity() != null) {
            sv_empty = new SearchTBGuessImpl(getActivity());
            sv_empty.setINeedNetCallback(new INeedNetCallback() {
                @Override
                public void loadImpl(int pageNo, int pageSize) {
                    // As above, but a guess request uses sv_empty's own page number and size.
                    loadNetData();
                }
            });

            mPager.empty = sv_empty;
        }
    }


    private void initCondition() {
        if (mSearchCondition == null) {
            mSearchCondition = new SearchAllCondition();
        }
    }

    private void initSearchType() {
        if (sv_type != null) {
            sv_type.init(GoodsPlatEnum.JT, new SearchTypeView.OnClickSearchListener() {
                @Override
                public void onClick(int curPos, SConditionView sConditionView, SearchConditionItem searchItem) {
                    // Clicks without a condition view are ignored.
                    if (sConditionView == null) {
                        return;
                    }
                    // The condition is updated first so that clickAllItem and the reload both see
                    // the new choice. Then the search restarts from page 1.
                    if (mSearchCondition != null) mSearchCondition.set(searchItem);
                    sv_type.clickAllItem(curPos, GoodsPlatEnum.JT, mSearchCondition, sConditionView, searchItem, null, null);
                    requestNetData();
                }

                @Override
                public void onPriceInterval(int curPos, SConditionView sConditionView, SearchConditionItem searchItem, Double fromP, Double toP) {
                    // Stores the chosen price range, with either bound possibly null, then redraws
                    // and reloads like a normal click.
                    if (mSearchCondition != null) mSearchCondition.priceFromTo(fromP, toP);
                    sv_type.clickAllItem(curPos, GoodsPlatEnum.JT, mSearchCondition, sConditionView, searchItem, fromP, toP);
                    requestNetData();
                }

                @Override
                public void popupToggleBright(boolean bright) {
                    // Forwards the brightness toggle only when the parent fragment is a
                    // SearchResultFrg.
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment != null && parentFragment instanceof SearchResultFrg) {
                        ((SearchResultFrg) parentFragment).toggleBright(bright);
                    }
                }
            });
        }
    }

    private void initRx() {
        // A non-null item from a SEARCH_ITEM_UPDATE event is handled like setContent.
        mRxManager.on("SEARCH_ITEM_UPDATE", new RxCusmer<SearchItem>() {
            @Override
            public void cusmer(SearchItem data) {
                if (data != null) {
                    setContent(data);
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onLoadMore(View v) {

    }


    private void initPager() {
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public void showSuccess() {
                // The pager asks for results to be shown, and this switches it to sv_success.
                initContentView(true);
            }

            @Override
            public void loadData() {
                // Every load the pager requests goes through loadNetData.
                loadNetData();
            }

            @Override
            public View emptyView() {
                initEmptyView();
                return sv_empty;
            }

            @Override
            public String nullInfo() {
                // Text used when nothing is found: "No related goods found".
                return "未找到相关商品";
            }

            @Override
            public int nullLayoutTop() {
                return 0;
            }
        });

        initCondition();
        resetData();
        if (mFirstLoading) {
            startLoading();
        }
    }

    private void startLoading() {
        // mFirstLoading is cleared only once a pager exists, so a start attempted before binding
        // is retried by initPager.
        mFirstLoading = mPager == null;
        if (mPager != null) {
            // Marks the data as not yet read before the pager runs again.
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    /**
     * Returns -1 if the currentIndex call fails or yields null, since casting null to int throws.
     * setContent then does not start a load.
     */
    private int getParentIndex() {
        int index = -1;
        try {
            index = (int) InvokeImpl.invokeAct(getActivity(), "currentIndex");
        } catch (Exception e) {
        }
        return index;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, it restarts at page 1 of a normal search and leaves
        // the guess list.
        if (isVisibleToUser) {
            resetData();
            startLoading();
        }
    }

    private void loadNetData() {
        initSuccessView();
        initEmptyView();
        initCondition();
        // Refreshes mContent from the activity before deciding which request to send.
        checkContent();
        if (mPresenter != null && mContent != null) {
            try {
                loadNetDataImpl();
            } catch (Exception e) {
                e.printStackTrace();
                if (mPager != null) {
                    mPager.isNullData = true;
                    mPager.runOnUIThread();
                }
            }
        } else {
            // Without a presenter or search item, the pager is told there is no data so it can
            // show its empty view.
            if (mPager != null) {
                mPager.isNullData = true;
                mPager.runOnUIThread();
            }
        }
    }

    private void loadNetDataImpl() {
        if (isEmpty) {
            // After an empty first page, this asks for guessed goods with sv_empty's own page
            // number and size.
            mPresenter.listTBGuess(getActivity(), UserConstant.getSessionIdNull(), TaoBaoEnum.XG.GUESS.value(), null, sv_empty.pageNo(), sv_empty.pageSize());
        } else {
            if (mContent != null && mContent.isValid()) {
                // The keyword is content if it is non-empty, else clipContent, else null. For
                // example, empty content with clipContent set searches for clipContent.
                String kw = null;
                if (!TextUtils.isEmpty(mContent.content)) {
                    kw = mContent.content;
                } else if (!TextUtils.isEmpty(mContent.clipContent)) {
                    kw = mContent.clipContent;
                }
                mPresenter.search(UserConstant.getSessionIdNull(), kw,
                        mSearchCondition.sortType, mSearchCondition.sort, null, sv_success.pageNo(), sv_success.pageSize());
            } else {
                // An invalid item still gets a presenter call through searchNULL.
                mPresenter.searchNULL();
            }
        }
    }


    private void resetData() {
        // Only the result view's page goes back to 1. The guess view keeps its own page.
        if (sv_success != null) sv_success.setPageNo(1);
        isEmpty = false;
    }


    private void requestNetData() {
        initCondition();
        resetData();
        startLoading();
    }

    @Override
    public void list(BaseRespose<List<WholeSearch>> data) {
        mPager.isReadData = false;
        showSuccess = false;
        // On page 1, data counts as read only when the code is "0", and as a success only with at
        // least one row. Later pages are always passed on to the result view.
        if (sv_success.pageNo() == 1) {
            mPager.isReadData = false;
            //获取到数据
            if (data != null && TextUtils.equals("0", data.code)) {
                mPager.isReadData = true;
                if (data.data != null && data.data.size() > 0) {
                    showSuccess = true;
                    mPager.isNullData = false;
                }
            }
        } else {
            showSuccess = true;
            mPager.isReadData = true;
        }

        if (showSuccess) sv_success.list(data);

        // Asks the host activity to run checkLuckStatus after every result response.
        InvokeImpl.invokeAct(getActivity(), "checkLuckStatus");


        if (mPager != null) {
            // Emptiness comes from the result view's own state, not from this response.
            mPager.isNullData = sv_success.isEmpty();
            if (mPager.isNullData) {
                // An empty first page switches to the guess list: isEmpty is set and loadNetData
                // runs again before the pager updates.
                if (sv_success.pageNo() == 1) {
                    isEmpty = true;
                    loadNetData();
                }
            }
            mPager.runOnUIThread();
        }

    }

    @Override
    public void listTBGuess(BaseRespose<List<TBGoods>> data, int tb) {
        // Guess results always leave the pager in its empty state. Its empty view is sv_empty,
        // which now holds the guessed goods.
        mPager.isReadData = true;
        sv_empty.list(data);
        if (mPager != null) {
            mPager.isNullData = true;
            mPager.runOnUIThread();
        }
    }


    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * Makes sure both views exist. On a first init it also switches the pager to the result view.
     */
    private void initContentView(boolean firstInit) {
        if (mPager == null) {
            return;
        }

        initSuccessView();
        initEmptyView();

        if (firstInit) {
            if (mPager != null) mPager.changeViewTo(sv_success);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases and clears the pager, so later callbacks that check mPager for null skip their
        // work.
        if (mScrollDecor != null) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }
        if (mPager != null) {
            mPager.onDestory();
            mPager = null;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_all_result;
    }

    @Override
    protected void processClick(int id) {

    }
}
