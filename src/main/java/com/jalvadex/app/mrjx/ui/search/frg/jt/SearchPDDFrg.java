/*
 * Shows PDD goods search results inside a CommLayout pager, and switches to a guessed-goods list
 * when a keyword search returns nothing on its first page. A reload can start in three ways: the
 * fragment becomes visible, a SEARCH_ITEM_UPDATE event arrives, or a filter in the search type bar
 * is clicked. Each resets paging and calls startLoading, and the pager's loadData callback then
 * reaches loadNetData. loadNetData reads the current search item from the host activity by method
 * name through InvokeImpl. It then asks the presenter for either a keyword search or a guess list.
 * Presenter results come back through list or listPDDGuess, which set the pager's isReadData and
 * isNullData flags before calling runOnUIThread.
 */
package com.jalvadex.app.mrjx.ui.search.frg.jt;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.bean.search.SearchPDDCondition;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.callback.search.INeedNetCallback;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.ui.search.contact.SearchPDDContact;
import com.jalvadex.app.mrjx.ui.search.frg.SearchResultFrg;
import com.jalvadex.app.mrjx.ui.search.module.SearchPDDModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchPDDPresenter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.view.SConditionView;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;
import com.jalvadex.app.mrjx.view.search.sku.SearchPDDGuessImpl;
import com.jalvadex.app.mrjx.view.search.sku.SearchPDDViewImpl;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;

import java.util.List;

public class SearchPDDFrg extends BaseFragment<SearchPDDPresenter, SearchPDDModel> implements SearchPDDContact.View {

    @BindView(R.id.sv_type)
    SearchTypeView sv_type;
    SearchPDDViewImpl sv_success;
    SearchPDDGuessImpl sv_empty;
    @BindView(R.id.pager)
    CommLayout mPager;

    /**
     * Channel sent with guess requests; the channel type from each guess response replaces it for
     * the next request.
     */
    private int mChannelType = 4;
    /**
     * listId from the first page of keyword results, passed to the later search pages; resetData
     * clears it.
     */
    private String mLastListId;
    /**
     * searchId from the last guess response, sent back with the next guess request; resetData
     * leaves it unchanged.
     */
    private String mLastSearchId;

    private IOverScrollDecor mScrollDecor;
    /**
     * Set to true by list() once a page is accepted; while true, responses are handed to
     * sv_success.
     */
    private boolean showSuccess; //是否显示  数据
    /**
     * When true, loadNetDataImpl requests guesses instead of a keyword search; list() sets it on
     * an empty first page and resetData clears it.
     */
    private boolean isEmpty;


    /**
     * initPager starts loading only while this is true; startLoading clears it once the pager is
     * bound.
     */
    private boolean mFirstLoading;
    public SearchPDDFrg() {
    }

    private SearchItem mContent;
    private SearchPDDCondition mSearchCondition;

    //不能随意使用该构造器
    public SearchPDDFrg(SearchItem item) {
        mContent = SearchItem.copy(item);
    }

    /**
     * Always resets paging, but reloads at once only if the pager is bound and the host activity
     * reports index 3; otherwise the load waits for visibility.
     */
    public void setContent(SearchItem item) {
        mContent = item;
        initCondition();
        resetData();
        if (mPager != null && getParentIndex() == 3) startLoading();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_all_result;
    }

    @Override
    protected void initView() {
        // The result views must exist before initPager, because initPager may start loading at
        // once, and both init methods attach their view to the already-bound mPager.
        mFirstLoading = true;
        mChannelType = 4;
        initSearchType();
        initEmptyView();
        initSuccessView();
        initRx();
        initPager();
    }

    private void initSuccessView() {
        // Built only once and only while attached to an activity. The page arguments of loadImpl
        // are ignored because loadNetDataImpl reads paging from the views themselves.
        if (this.sv_success == null && getActivity() != null) {
            sv_success = new SearchPDDViewImpl(getActivity());
            sv_success.setINeedNetCallback(new INeedNetCallback() {
                @Override
                public void loadImpl(int pageNo, int pageSize) {
                    loadNetData();
                }
            });

            mPager.success = sv_success;
        }
    }

    private void initEmptyView() {
        if (sv_empty == null && getActivity() != null) {
            sv_empty = new SearchPDDGuessImpl(getActivity());
            sv_empty.setINeedNetCallback(new INeedNetCallback() {
                @Override
                public void loadImpl(int pageNo, int pageSize) {
                    loadNetData();
                }
            });
            mPager.empty = sv_empty;
        }
    }

    private void initCondition() {
        if (mSearchCondition == null) {
            mSearchCondition = new SearchPDDCondition();
        }
    }

    private void initSearchType() {
        if (sv_type != null) {
            sv_type.init(GoodsPlatEnum.PDD, new SearchTypeView.OnClickSearchListener() {
                @Override
                public void onClick(int position, SConditionView cv, SearchConditionItem tag) {
                    if (cv == null)
                        return;

                    if (mSearchCondition != null) {
                        // The condition is updated before clickPddItem and the reload, so the new
                        // request carries the chosen filter.
                        mSearchCondition.set(tag);
                    }
                    sv_type.clickPddItem(position, GoodsPlatEnum.JD, mSearchCondition, cv, tag, null, null);
                    requestNetData();

                }

                @Override
                public void onPriceInterval(int position, SConditionView cv, SearchConditionItem tag, Double priceFrom, Double priceTo) {
                    if (mSearchCondition != null) {
                        mSearchCondition.priceFromTo(priceFrom, priceTo);
                    }
                    sv_type.clickPddItem(position, GoodsPlatEnum.JD, mSearchCondition, cv, tag, priceFrom, priceTo);
                    requestNetData();
                }

                @Override
                public void popupToggleBright(boolean bright) {
                    // Brightness changes pass to the parent only when it is a SearchResultFrg; any
                    // other parent ignores them.
                    Fragment fragment = getParentFragment();
                    if (fragment != null && fragment instanceof SearchResultFrg) {
                        ((SearchResultFrg) fragment).toggleBright(bright);
                    }
                }
            });
        }
    }

    private void initRx() {
        mRxManager.on("SEARCH_ITEM_UPDATE", new RxCusmer<SearchItem>() {
            @Override
            public void cusmer(SearchItem item) {
                if (item != null) {
                    // Each non-null item from the bus replaces the content and triggers the same
                    // reset and reload path as setContent.
                    setContent(item);
                }
            }
        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(int view) {

    }

    private void initPager() {
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public void showSuccess() {
                initContentView(true);
            }

            @Override
            public void loadData() {
                loadNetData();
            }

            @Override
            public View emptyView() {
                initEmptyView();
                return sv_empty;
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


        initCondition();
        resetData();
        if (mFirstLoading) startLoading();
    }

    private void startLoading() {
        // If the pager is not bound yet, the flag stays true so initPager starts loading later.
        mFirstLoading = mPager == null;
        if (mPager != null) {
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    private int getParentIndex() {
        // Stays -1 when invokeAct throws, returns null (unboxing the null Integer throws and is
        // caught) or returns a non-Integer.
        int index = -1;
        try {
            index = (Integer) InvokeImpl.invokeAct(getActivity(), "currentIndex");
        } catch (Exception ignored) {
        }
        return index;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//fragment可见时调用此函数
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible, paging and guess mode are reset and a fresh
        // load starts.
        if (isVisibleToUser) {
            resetData();
            startLoading();
        }
    }

    private void loadNetData() {
        initSuccessView();
        initEmptyView();
        initCondition();
        // mContent is replaced on every load with the activity's current item; a null item sends
        // control to the empty-data branch below.
        mContent = (SearchItem) InvokeImpl.invokeAct(getActivity(), "getSearchItem");
        if (mPresenter != null && mContent != null) {
            try {
                loadNetDataImpl();
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception while building the request marks the pager as having no data and
                // refreshes it.
                if (mPager != null) {
                    mPager.isNullData = true;
                    mPager.runOnUIThread();
                }
            }

        } else if (mPager != null) {
            mPager.isNullData = true;
            mPager.runOnUIThread();
        }
    }

    private void loadNetDataImpl() {
        if (isEmpty) {
            // Guess mode pages with sv_empty's counters, which run separately from the paging in
            // sv_success.
            mPresenter.listPDDGuess(UserConstant.getSessionIdNull(), null, mChannelType, null, null, mLastSearchId, sv_empty.pageNo(), sv_empty.pageSize());
        } else if (mContent != null && mContent.isValid()) {
            // The keyword prefers typed content, then clipboard content, else null; for example,
            // an empty content with clipContent "shoe" searches for "shoe".
            String keyword = null;
            if (!TextUtils.isEmpty(mContent.content)) {
                keyword = mContent.content;
            } else if (!TextUtils.isEmpty(mContent.clipContent)) {
                keyword = mContent.clipContent;
            }
            mPresenter.search(UserConstant.getSessionIdNull(), keyword, mLastListId
                    , mSearchCondition.hasCoupon, mSearchCondition.isBYBT, mSearchCondition.sortType, mSearchCondition.priceFrom(), mSearchCondition.priceTo(),
                    sv_success.pageNo(), sv_success.pageSize());

        } else {
            // An invalid item resets paging to page 1 and asks the presenter for the empty-keyword
            // result.
            sv_success.setPageNo(1);
            //空的关键字
            mPresenter.searchNULL();
        }
    }

    private void resetData() {
        // Clears guess mode so the next load searches by keyword again, starting from page 1
        // without the previous search's list id.
        isEmpty = false;
        mLastListId = null;
        if (sv_success != null) {
            sv_success.resetData();
            sv_success.setPageNo(1);
        }
    }

    private void requestNetData() {
        initCondition();
        resetData();

        startLoading();
    }

    /**
     * The view switches to sv_success only when contentData is true; with false, only the views
     * are ensured to exist.
     */
    private void initContentView(boolean contentData) {
        if (mPager == null) return;

        initSuccessView();
        initEmptyView();
        if (contentData && mPager != null) {
            mPager.changeViewTo(sv_success);
        }
    }


    @Override
    public void list(BaseResposePDD<List<PDDGoods>> pddResponse) {
        // On the first page, the response decides the flags. The listId is kept for later pages
        // even when the code is not "0". Only code "0" with a non-empty list marks data as
        // present. Any later page is always treated as read.
        if (sv_success.pageNo() == 1) {
            mPager.isReadData = false;

            if (pddResponse != null) {
                mLastListId = pddResponse.listId;
                //只要把SKU的拿回来就是成功
                if (TextUtils.equals("0", pddResponse.code)) {
                    mPager.isReadData = true;
                    if (pddResponse.data != null && pddResponse.data.size() > 0) {
                        showSuccess = true;
                        mPager.isNullData = false;
                    }
                }

            }
        } else {
            showSuccess = true;
            mPager.isReadData = true;
        }
        if (showSuccess) {
            sv_success.list(pddResponse);
        }

        InvokeImpl.invokeAct(getActivity(), "checkLuckStatus");

        if (mPager != null) {
            // isNullData follows whether sv_success holds items. On an empty first page, guess
            // mode is switched on and a guess request is sent before the UI refresh runs.
            mPager.isNullData =sv_success.isEmpty();
            if (mPager.isNullData&& sv_success.pageNo()==1) { //若暂无数据
                isEmpty = true;
                loadNetData();
            }
            mPager.runOnUIThread();
        }

    }

    @Override
    public void listPDDGuess(BaseRespose<List<PDDGoods>> pddResponse, Integer channelType) {
        // Guess results always leave isNullData true, so the pager stays in its empty state;
        // emptyView() supplies sv_empty for that state.
        mPager.isReadData = true;
        if (channelType != null) {
            this.mChannelType = channelType;
        }
        if (pddResponse != null) {
            mLastSearchId = pddResponse.searchId;
        }
        sv_empty.list(pddResponse);
        if (mPager != null) {
            mPager.isNullData = true;
            mPager.runOnUIThread();
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScrollDecor != null) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }
        if (mPager != null) {
            // The pager is nulled after its own teardown, so setContent, startLoading and
            // loadNetData skip their pager work once the fragment is destroyed.
            mPager.onDestory();
            mPager = null;
        }
    }
}
