/*
 * Runs a goods search for the GoodsPlatEnum.JD platform and shows the results in a CommLayout
 * pager. If the first page is empty, it falls back to a guess list. New content arrives through
 * setContent, the "SEARCH_ITEM_UPDATE" Rx event, channel changes, filter clicks or the fragment
 * becoming visible; each of these resets paging to page 1 before loading. The pager's loadData
 * callback and both list views' INeedNetCallback lead into loadNetData. That method re-reads the
 * search item from the host activity and sends a keyword search, a category search or a guess
 * request to the presenter, which answers through list or listJDGuess.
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
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.bean.search.SearchJDCondition;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.callback.search.INeedNetCallback;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.ui.search.contact.SearchJDContact;
import com.jalvadex.app.mrjx.ui.search.frg.SearchResultFrg;
import com.jalvadex.app.mrjx.ui.search.module.SearchJDModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchJDPresenter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.view.SConditionView;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.search.SearchChannelView;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;
import com.jalvadex.app.mrjx.view.search.sku.SearchJDGuessImpl;
import com.jalvadex.app.mrjx.view.search.sku.SearchJDViewImpl;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;

import java.util.List;

public class SearchJDFrg extends BaseFragment<SearchJDPresenter, SearchJDModel> implements SearchJDContact.View {
    @BindView(R.id.sv_type)
    SearchTypeView sv_type;
    @BindView(R.id.sv_channel)
    SearchChannelView sv_channel;
    /**
     * Guess list shown when the search has no items; not bound by ButterKnife but created lazily
     * in initEmptyView, which also installs it as the pager's empty view.
     */
    SearchJDGuessImpl sv_empty;
    /**
     * Search result list, created lazily in initSuccessView; its pageNo and pageSize drive every
     * search request.
     */
    SearchJDViewImpl sv_success;
    @BindView(R.id.pager)
    CommLayout mPager;


    private IOverScrollDecor mScrollDecor;

    /**
     * Only ever assigned true, when a first page has items or any later page arrives; it decides
     * whether a response is handed to sv_success.
     */
    private boolean showSuccess;
    /**
     * True after page 1 of a search came back empty; loadNetDataImpl then requests guesses instead
     * of searching, until resetData clears it.
     */
    private boolean isEmpty;
    /**
     * Stays true until startLoading runs with a pager present, so initPager knows whether the
     * first load is still pending.
     */
    private boolean mFirstLoading;//第一次加载


    /**
     * Overwritten from the activity's "getSearchItem" on every loadNetData call, so the value set
     * here mainly matters for channel reloads.
     */
    private SearchItem mContent;

    @Override
    public void showErrorTip(String msg) {

    }

    //设置搜索内容并重新加载
    public void setContent(SearchItem content) {
        mContent = content;
        initCondition();
        resetData();
        // getParentIndex yields -1 when the activity call fails, so in that case content is stored
        // and paging reset but nothing loads until the fragment becomes visible.
        if (mPager != null && getParentIndex() == 2) {
            startLoading();
        }
    }

    /**
     * Filter and sort state (owner, coupon filter, sort type, sort, price range) sent with every
     * search; created once and updated by sv_type clicks.
     */
    private SearchJDCondition mSearchCondition;


    @Override
    public void list(BaseRespose<List<Goods>> data) {
        // On page 1, isReadData is true only for response code "0", and showSuccess turns on only
        // when that response holds items. Later pages always go to sv_success. Example: page 1
        // with code "0" and an empty list leaves isReadData true; if sv_success then reports
        // empty, guess mode starts and loadNetData immediately sends listGuess.
        if (sv_success.pageNo() == 1) {
            mPager.isReadData = false;
            if ((data != null) && TextUtils.equals("0", data.code)) {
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

        if (showSuccess) {
            sv_success.list(data);
        }
        // Calls the activity method "checkLuckStatus" by name after every search response.
        InvokeImpl.invokeAct(getActivity(), "checkLuckStatus");
        if (mPager != null) {
            mPager.isNullData = sv_success.isEmpty();
            if (mPager.isNullData && sv_success.pageNo() == 1) {
                isEmpty = true;
                loadNetData();
            }
            // Runs after the flags are set so the pager updates from their final values.
            mPager.runOnUIThread();
        }

    }


    /**
     * A no-argument constructor lets the framework re-create the fragment.
     */
    public SearchJDFrg(){

    }
    public SearchJDFrg(SearchItem content) {
        // Stores SearchItem.copy of the argument rather than the argument itself.
        mContent = SearchItem.copy(content);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_jd;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(int id) {

    }

    @Override
    protected void initView() {
        // The empty and success views are built before initPager, because initPager calls
        // resetData, which dereferences sv_success.
        mFirstLoading = true;

        initSearchType();
        initEmptyView();
        initSuccessView();
        initRx();
        initPager();
    }

    private void initSuccessView() {
        // Runs once; it needs mPager bound. The paging callback ignores its pageNo and pageSize
        // arguments because loadNetDataImpl reads them from sv_success.
        if (sv_success == null&&getActivity()!=null) {
            sv_success = new SearchJDViewImpl(getActivity());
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
        if (sv_empty == null&&getActivity()!=null) {
            sv_empty = new SearchJDGuessImpl(getActivity());
            sv_empty.setINeedNetCallback(new INeedNetCallback() {
                @Override
                public void loadImpl(int pageNo, int pageSize) {
                    loadNetData();
                }
            });
            mPager.empty = sv_empty;
        }
    }


    /**
     * Can be called repeatedly: the condition is created once, and hasCallback keeps the channel
     * listener from being registered twice. A channel change reloads through setContent with the
     * current item.
     */
    private void initCondition() {
        if (mSearchCondition == null) {
            mSearchCondition = new SearchJDCondition();
        }

        //频道初始化
        if (!sv_channel.hasCallback()) {
            sv_channel.setOnChannelChangedCallback(new SearchChannelView.OnChannelChangedCallback() {
                @Override
                public void reload() {
                    setContent(mContent);
                }
            });
        }
    }

    // 筛选条件点击监听
    private void initSearchType() {
        if (sv_type != null) {
            sv_type.init(GoodsPlatEnum.JD, new SearchTypeView.OnClickSearchListener() {
                @Override
                public void onClick(int pos, SConditionView item, SearchConditionItem searchItem) {
                    // Clicks without a condition view are ignored entirely.
                    if (item == null) {
                        return;
                    }

                    if (mSearchCondition != null) {
                        mSearchCondition.set(searchItem);
                    }

                    // The condition is updated first so clickJDItem sees the new state;
                    // requestNetData then restarts from page 1.
                    sv_type.clickJDItem(pos, GoodsPlatEnum.JD, mSearchCondition, item, searchItem, null,null);
                    requestNetData();
                }

                @Override
                public void onPriceInterval(int pos, SConditionView item, SearchConditionItem searchItem, Double from, Double to) {
                    if (mSearchCondition != null) {
                        mSearchCondition.priceFromTo(from, to);
                    }

                    sv_type.clickJDItem(pos, GoodsPlatEnum.JD, mSearchCondition, item, searchItem, from, to);
                    requestNetData();
                }

                @Override
                public void popupToggleBright(boolean flag) { // 弹窗切换
                    // Brightness toggling is forwarded only when the parent is a SearchResultFrg.
                    Fragment fragment = getParentFragment();
                    if (fragment != null && fragment instanceof SearchResultFrg) {
                        ((SearchResultFrg) fragment).toggleBright(flag);
                    }
                }

            });
        }
    }


    private void initRx() {
        // A non-null item published under "SEARCH_ITEM_UPDATE" restarts the search through
        // setContent.
        mRxManager.on("SEARCH_ITEM_UPDATE", new RxCusmer<SearchItem>() {
            @Override
            public void cusmer(SearchItem searchItem) {
                if (searchItem != null) {
                    setContent(searchItem);
                }
            }
        });
    }


    private void initPager() {
        // The pager calls back here to switch to sv_success, to request data through loadNetData,
        // and to obtain the lazily built empty view.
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
                // Message the pager shows when no goods are found.
                return "\u672a\u627e\u5230\u76f8\u5173\u5546\u54c1";
            }

            @Override
            public int nullLayoutTop() {
                return 0;
            }
        });

        initCondition();
        resetData();

        // Loads only if no earlier startLoading call has already cleared mFirstLoading.
        if (mFirstLoading) {
            startLoading();
        }
    }

    private void startLoading() {
        // mFirstLoading stays true only when there is no pager yet, so the first load is retried
        // later.
        mFirstLoading = mPager == null;

        if (mPager != null) {
            mPager.isReadData = false;
            // isReadData is cleared before dynamic() so the pager treats the data as not yet read.
            mPager.dynamic();
        }
    }

    private int getParentIndex() {
        int index = -1;
        // Calls the activity's "currentIndex" by name. Any exception, including unboxing a null
        // result, leaves the index at -1.
        try {
            index = (Integer) InvokeImpl.invokeAct(getActivity(), "currentIndex");
        } catch (Exception e) {
        }
        return index;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible always triggers a load from page 1.
        if (isVisibleToUser) {
            // resetData is skipped while sv_success does not exist, because it dereferences it.
            if (sv_success != null) resetData();
            startLoading();
        }
    }

    private void loadNetData() {
        initSuccessView();
        initEmptyView();
        initCondition();
        // The search item is taken from the activity on every load, replacing whatever setContent
        // stored.
        mContent = (SearchItem) InvokeImpl.invokeAct(getActivity(), "getSearchItem");
        // With no presenter or no item, and also when building the request throws, the pager is
        // marked as having no data instead of loading.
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
        } else if (mPager != null) {
            mPager.isNullData = true;
            mPager.runOnUIThread();
        }
    }

    private void loadNetDataImpl() {
        // In guess mode, paging comes from sv_empty; otherwise it comes from sv_success.
        if (isEmpty) {
            mPresenter.listGuess(getActivity(), UserConstant.getSessionIdNull(), sv_empty.pageNo(), sv_empty.pageSize());
        } else {
            if (mContent == null || !mContent.isValid()) {
                // An item that fails isValid is searched by category only when its type is
                // SearchTypeEnum.CATE, with no keyword; any other type goes to searchNULL.
                if (mContent.type == SearchTypeEnum.CATE.value()) {
                    Integer cateId = null;
                    if (mContent.categorys != null) {
                        cateId = Integer.valueOf(mContent.categorys.getId());
                    }
                    mPresenter.search(UserConstant.getSessionIdNull(),
                            null,
                            mSearchCondition.owner,
                            null,
                            null,
                            cateId,
                            mSearchCondition.isFilterCoupon,
                            mSearchCondition.sortType,
                            mSearchCondition.sort,
                            mSearchCondition.priceFrom,
                            mSearchCondition.priceTo,

                            sv_channel.isAll(),
                            sv_success.pageNo(),
                            sv_success.pageSize());
                } else {
                    mPresenter.searchNULL();
                }
            } else {

                String queryArg = null;
                // The keyword is the typed content, else the clipboard content, else null.
                if (!TextUtils.isEmpty(mContent.content)) {
                    queryArg = mContent.content;
                } else if (!TextUtils.isEmpty(mContent.clipContent)) {
                    queryArg = mContent.clipContent;
                }

                // 按关键字搜索, 关键字取输入内容或剪贴板内容
                mPresenter.search(UserConstant.getSessionIdNull(),
                        queryArg,
                        mSearchCondition.owner,
                        null,
                        null,
                        null,
                        mSearchCondition.isFilterCoupon,
                        mSearchCondition.sortType,
                        mSearchCondition.sort,
                        mSearchCondition.priceFrom,
                        mSearchCondition.priceTo,

                        sv_channel.isAll(),
                        sv_success.pageNo(),
                        sv_success.pageSize());
            }
        }
    }






    /**
     * Resets paging to page 1, clears the results and leaves guess mode; sv_success must already
     * exist.
     */
    private void resetData() {
        sv_success.setPageNo(1);
        sv_success.resetData();
        isEmpty = false;
    }

    /**
     * Used after a filter change: it ensures the condition exists, resets paging and starts a
     * fresh load.
     */
    private void requestNetData() {
        initCondition();
        resetData();
        startLoading();
    }

    @Override
    public void listJDGuess(BaseRespose<List<Goods>> data) {
        // Guess results always go to sv_empty, and isNullData stays true so the pager remains in
        // its no-data state, whose view is sv_empty.
        mPager.isReadData = true;
        sv_empty.list(data);
        if (mPager != null) {
            mPager.isNullData = true;
            mPager.runOnUIThread();
        }
    }

    private void initContentView(boolean changeContent) {
        // Both view builders are skipped when the pager is gone, since they assign into it.
        if (mPager == null) {
            return;
        }

        initSuccessView();
        initEmptyView();
        if (changeContent && mPager != null) {
            mPager.changeViewTo(sv_success);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The scroll decor is detached and the pager released. mPager becomes null, so later calls
        // that check it do nothing.
        if (mScrollDecor != null) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }

        if (mPager != null) {
            mPager.onDestory();
            mPager = null;
        }

    }
}
