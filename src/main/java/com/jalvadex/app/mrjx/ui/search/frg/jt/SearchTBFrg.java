/*
 * Shows Taobao search results in a CommLayout pager, with a result list (sv_success) for hits and
 * a guess list (sv_empty) as the empty state. Search content is read from the hosting activity by
 * method name through InvokeImpl, and filter picks in SearchTypeView update mSearchCondition and
 * restart loading from page 1. startLoading asks the pager to reload through dynamic(). The
 * pager's loadData callback and both lists' paging callbacks lead to loadNetData, whose presenter
 * request answers in list() or listTBGuess(). Those callbacks set the pager's isReadData and
 * isNullData flags, then call runOnUIThread. The isEmpty flag switches requests between search
 * results and guess items.
 */
package com.jalvadex.app.mrjx.ui.search.frg.jt;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.bean.search.SearchTBCondition;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.callback.search.INeedNetCallback;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.ui.search.contact.SearchTBContact;
import com.jalvadex.app.mrjx.ui.search.frg.SearchResultFrg;
import com.jalvadex.app.mrjx.ui.search.module.SearchTBModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchTBPresenter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.view.SConditionView;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;
import com.jalvadex.app.mrjx.view.search.sku.SearchTBGuessImpl;
import com.jalvadex.app.mrjx.view.search.sku.SearchTBViewImpl;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;

import java.util.List;

public class SearchTBFrg extends BaseFragment<SearchTBPresenter, SearchTBModel>
        implements SearchTBContact.View {

    private      IOverScrollDecor mScrollDecor;
    @BindView(R.id.pager)
    CommLayout mPager;

    @BindView(R.id.sv_type)
    SearchTypeView sv_type;
    /**
     * Result list, created once an activity is attached; its page number drives paging and the
     * first-page cases below.
     */
    SearchTBViewImpl sv_success;

    /**
     * When true, loadNetDataImpl requests guess items instead of search results; resetData clears
     * it.
     */
    private boolean isEmpty;
    /**
     * Only list() sets this and nothing in this class resets it, so after the first non-empty page
     * every later response is handed to sv_success.
     */
    private boolean showSuccess;
    private SearchTBCondition mSearchCondition;
    SearchTBGuessImpl sv_empty;
    /**
     * True until startLoading runs with a pager present, so initPager can start the first load.
     */
    private boolean mFirstLoading;
    /**
     * loadNetData overwrites this with the activity's current item before every request.
     */
    private SearchItem mContent;

    public SearchTBFrg() {
    }

    public SearchTBFrg(SearchItem content) {
        mContent = SearchItem.copy(content);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_all_result;
    }

    /**
     * Keeps the existing conditions, rewinds to page 1 and leaves guess mode; it loads only when
     * views are bound and the activity reports index 1. sv_success must already exist, because
     * resetData uses it.
     */
    public void setContent(SearchItem content) {
        mContent = content;
        initCondition();
        resetData();
        if (mPager != null && getParentIndex() == 1) {
            startLoading();
        }
    }

    @Override
    protected void initView() {
        // Set before initPager, whose last step starts the first load when this is true.
        mFirstLoading = true;
        initSearchType();
        // Both list views assign themselves into mPager, so they need the bound pager; initPager
        // runs after them because its resetData needs sv_success.
        initEmptyView();
        initSuccessView();
        initRx();
        initPager();
    }

    private void initSuccessView() {
        // Needs an attached activity for the view's context; if there is none it is skipped, and
        // loadNetData and initContentView call this again.
        if (sv_success == null && getActivity() != null) {
            sv_success = new SearchTBViewImpl(getActivity());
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
            sv_empty = new SearchTBGuessImpl(getActivity());
            sv_empty.setINeedNetCallback(new INeedNetCallback() {
                @Override
                public void loadImpl(int pageNo, int pageSize) {
                    // Paging in the guess list must keep fetching guess items, so guess mode is
                    // forced on first.
                    isEmpty = true;
                    loadNetData();
                }
            });
            mPager.empty = sv_empty;
        }
    }

    private void initCondition() {
        // Conditions are created only once, so chosen filters survive new content and reloads.
        mSearchCondition = (mSearchCondition == null) ? new SearchTBCondition() : mSearchCondition;
    }

    private void initSearchType() {
        if (sv_type == null) return;
        sv_type.init(GoodsPlatEnum.TB, new SearchTypeView.OnClickSearchListener() {
            @Override
            public void onClick(int index, SConditionView scView, SearchConditionItem condition) {
                if (scView == null) return;
                if (mSearchCondition != null) {
                    // The picked filter is stored before the view updates its display and a page-1
                    // search restarts.
                    mSearchCondition.set(condition);
                }
                sv_type.clickTBItem(index, GoodsPlatEnum.JD, mSearchCondition, scView, condition, null, null);
                requestNetData();
            }

            @Override
            public void onPriceInterval(int index, SConditionView scView, SearchConditionItem condition, Double lower, Double upper) {
                if (mSearchCondition != null) {
                    mSearchCondition.priceFromTo(lower, upper);
                }
                sv_type.clickTBItem(index, GoodsPlatEnum.JD, mSearchCondition, scView, condition, lower, upper);
                requestNetData();
            }

            @Override
            public void popupToggleBright(boolean toBright) {
                // Forwards the popup's dim/brighten request to the parent when it is a
                // SearchResultFrg.
                Fragment mParentFragment = getParentFragment();
                if (mParentFragment != null && mParentFragment instanceof SearchResultFrg) {
                    ((SearchResultFrg) mParentFragment).toggleBright(toBright);
                }
            }
        });
    }

    private void initRx() {
        // Items posted on the "SEARCH_ITEM_UPDATE" channel restart the search; null payloads are
        // ignored.
        mRxManager.on("SEARCH_ITEM_UPDATE", new RxCusmer<SearchItem>() {
            @Override
            public void cusmer(SearchItem data) {
                if (data != null) {
                    setContent(data);
                }
            }
        });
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
                // Text the pager shows when there is no data ("no related goods found").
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
        // Cleared only when a pager exists; otherwise it stays true so initPager starts loading
        // later.
        mFirstLoading = mPager == null;
        if (mPager != null) {
            // Marks data as unread before dynamic() asks the pager to reload.
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    private int getParentIndex() {
        // Any exception from the lookup or the int cast, including a null result, leaves -1, and
        // setContent then skips loading.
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
        // Becoming visible rewinds to page 1 (once the list exists) and reloads.
        if (isVisibleToUser) {
            if (sv_success != null) resetData();
            startLoading();
        }
    }

    private void loadNetData() {
        // This runs from several callbacks, so both views and the conditions are created here if
        // missing.
        initSuccessView();
        initEmptyView();
        initCondition();
        // The activity's current item takes precedence over content given to setContent or the
        // constructor.
        mContent = (SearchItem) InvokeImpl.invokeAct(getActivity(), "getSearchItem");
        // Without a presenter or content, no request is made and the pager is switched to its
        // no-data state.
        if (mPresenter == null || mContent == null) {
            if (mPager != null) {
                mPager.isNullData = true;
                mPager.runOnUIThread();
            }
            return;
        }
        try {
            loadNetDataImpl();
        } catch (Exception e) {
            e.printStackTrace();
            if (mPager != null) {
                mPager.isNullData = true;
                mPager.runOnUIThread();
            }
        }
    }

    private void loadNetDataImpl() {
        // Guess mode pages with sv_empty's own page number and size and ignores the search
        // conditions.
        if (isEmpty) {
            mPresenter.listTBGuess(getActivity(),
                    UserConstant.getSessionIdNull(),
                    TaoBaoEnum.XG.GUESS.value(),
                    null,
                    sv_empty.pageNo(),
                    sv_empty.pageSize());
            return;
        }
        // For content that is not valid, a clipboard Taobao SKU still searches by its clip text;
        // any other type rewinds to page 1 and asks the presenter for an empty result.
        if (mContent == null || !mContent.isValid()) {
            if (mContent.type == SearchTypeEnum.CLIP_TBSKU.value()) {
                // On page 1 with items already in the content, search(adapter, content) returning
                // true means the list was filled without a network request.
                if (sv_success.pageNo() == 1 && mContent.isItems()) {
                    if (mPresenter.search(sv_success.adapter(), mContent))
                        return;
                }
                // Page size goes as null here, while searchTitle passes the list's page size.
                mPresenter.search(UserConstant.getSessionIdNull(),
                        mContent.clipContent,
                        mSearchCondition.isTmall,
                        mSearchCondition.hasCoupon,
                        mSearchCondition.needFreeShipment,
                        mSearchCondition.sortType,
                        mSearchCondition.sort,
                        mSearchCondition.priceFrom,
                        mSearchCondition.priceTo,
                        sv_success.pageNo(), null);
            } else {
                sv_success.setPageNo(1);
                mPresenter.searchNULL();
            }
            return;
        }
        if (mContent.type == SearchTypeEnum.CLIP_TBSKU.value() && sv_success.pageNo() == 1
                && mContent.isItems() && mPresenter.search(sv_success.adapter(), mContent)) {
            return;
        }
        // Typed content comes first, then clip text; if both are empty the query is null.
        String content = null;
        if (!TextUtils.isEmpty(mContent.content)) {
            content = mContent.content;
        } else if (!TextUtils.isEmpty(mContent.clipContent)) {
            content = mContent.clipContent;
        }

        mPresenter.searchTitle(UserConstant.getSessionIdNull(),
                content,
                mSearchCondition.isTmall,
                mSearchCondition.hasCoupon,
                mSearchCondition.needFreeShipment,
                mSearchCondition.sortType,
                mSearchCondition.sort,
                mSearchCondition.priceFrom,
                mSearchCondition.priceTo,
                sv_success.pageNo(), sv_success.pageSize());
    }

    private void resetData() {
        // Rewinds paging, clears the list and leaves guess mode.
        sv_success.setPageNo(1);
        sv_success.resetData();
        isEmpty = false;
    }

    private void requestNetData() {
        initCondition();
        resetData();
        startLoading();
    }

    private void initContentView(boolean enableScroll) {
        if (mPager == null) return;
        initSuccessView();
        initEmptyView();

        // The only caller passes true, which swaps the pager to the result list.
        if (enableScroll && mPager != null) {
            mPager.changeViewTo(sv_success);
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void list(BaseRespose<List<TBGoods>> listBaseRespose) {
        // 首页 是否返回数据
        if (sv_success.pageNo() == 1) {
            // On page 1, data counts as read only for response code "0", and a non-empty list also
            // turns on showSuccess.
            mPager.isReadData = false;
            if (listBaseRespose != null && TextUtils.equals("0", listBaseRespose.code)) {
                mPager.isReadData = true;
                if (listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                    showSuccess = true;
                    mPager.isNullData = false;
                }
            }
        } else {
            // Later pages are always handed to the list.
            showSuccess = true;
            mPager.isReadData = true;
        }

        if (showSuccess) {
            sv_success.list(listBaseRespose);
        }
        // Calls the activity's "checkLuckStatus" by name after every result response.
        InvokeImpl.invokeAct(getActivity(), "checkLuckStatus");

        if (mPager != null) {
            // No-data is judged from the list's contents after appending, not from this response
            // alone.
            mPager.isNullData = sv_success.isEmpty();
            if (mPager.isNullData && sv_success.pageNo() == 1) {
                // An empty first page switches to guess mode and requests guess items at once; the
                // pager refresh below still runs.
                isEmpty = true;
                loadNetData();
            }
            mPager.runOnUIThread();
        }
    }

    @Override
    public void listTBGuess(BaseRespose<List<TBGoods>> response, int service) {
        // Guess results always leave the pager in its no-data state, so the empty view stays on
        // screen.
        mPager.isReadData = true;
        sv_empty.list(response);
        if (mPager != null) {
            mPager.isNullData = true;
            mPager.runOnUIThread();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(int id) {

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
        if(mPager != null){
            // Nulling the pager makes the later callbacks that check it skip pager work.
            mPager.onDestory();
            mPager = null;
        }
    }
}
