/*
 * Shows a paged list of goods search results for the JD platform inside a parent search screen.
 * The search item comes from the host activity, read by method name through InvokeImpl, and the
 * filters live in mSearchCondition. Filter clicks, SEARCH_ITEM_UPDATE events and becoming visible
 * all reset to page 1 and call startLoading, which asks CommLayout to load. CommLayout calls back
 * loadNetData, which sends the request to the presenter. The presenter replies through list, which
 * fills or extends JDSearchAdapter and sets the end-of-list footer, while onLoadMore advances
 * mPageNo for the next page.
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
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.bean.search.SearchJDCondition;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.img.ImageSmartScrollListener;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.search.adapter.JDSearchAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchJDResultContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchResultModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchResultPresenter;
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

public class SearchJDResultFrg extends BaseFragment<SearchResultPresenter, SearchResultModel> implements SearchJDResultContact.View, OnLoadMoreListener {


    @BindView(R.id.sv_type)
    SearchTypeView sv_type;//搜索查询类型

    @BindView(R.id.pager)
    CommLayout mPager;//数据列表布局

    protected JDSearchAdapter mAdapter;

    protected ILoadRecyclerView recyclerView;
    protected int mPageNo = 1;//搜索结果页数
    protected boolean mHasMore;//是否可以更多
    private boolean mFirstLoading;//视图未就绪时待加载
    private boolean mIsAppend; //是否追加
    private IOverScrollDecor mScrollDecor;
    private SearchJDCondition mSearchCondition;//搜索条件
    private SearchItem mContent;//搜索内容

    /**
     * Replaces the search item and restarts from page 1. It loads at once only when the views are
     * bound and the host reports current index 2; otherwise a later visibility change or initPager
     * starts the load.
     */
    public void setContent(SearchItem mContent) {
        this.mContent = mContent;
        initType();
        resetData();
        if (mPager != null && getParentIndex() == 2) {
            startLoading();
        }
    }

    /**
     * Stores what SearchItem.copy returns for the given item; mContent is replaced again on each
     * setContent and each load.
     */
    public SearchJDResultFrg(SearchItem content) {
        mContent = SearchItem.copy(content);
    }


    /**
     * initPager runs last because it may start a load deferred before the views were bound.
     */
    @Override
    protected void initView() {
        // 顶部筛选
        initSearchType();
        // 注册接受选择类型
        initRx();
        // 搜索结果页
        initPager();
    }


    private void initSearchType() {
        if (sv_type != null) {
            // Each filter choice or price range is written into mSearchCondition, sv_type redraws
            // the clicked view, and requestNetData reloads from page 1.
            sv_type.init(GoodsPlatEnum.JD, new SearchTypeView.OnClickSearchListener() {
                @Override
                public void onClick(int position, SConditionView view, SearchConditionItem jdConditionItem) {
                    // A click without a view is ignored, so neither the condition nor the list
                    // changes.
                    if (view == null) return;
                    if (mSearchCondition != null) mSearchCondition.set(jdConditionItem);
                    sv_type.clickJDItem(position, GoodsPlatEnum.JD, mSearchCondition, view, jdConditionItem, null, null);
                    requestNetData();
                }

                @Override
                public void onPriceInterval(int position, SConditionView view, SearchConditionItem jdConditionItem, Double priceFrom, Double priceTo) {
                    if (mSearchCondition != null) mSearchCondition.priceFromTo(priceFrom, priceTo);
                    sv_type.clickJDItem(position, GoodsPlatEnum.JD, mSearchCondition, view, jdConditionItem, priceFrom, priceTo);
                    requestNetData();
                }

                @Override
                public void popupToggleBright(boolean bright) {
                    // Dimming or brightening while a filter popup shows is passed to the parent,
                    // but only when the parent is a SearchResultFrg.
                    Fragment fragment = getParentFragment();
                    if (fragment != null && fragment instanceof SearchResultFrg) {
                        ((SearchResultFrg) fragment).toggleBright(bright);
                    }
                }
            });
        }
    }


    /**
     * 注册接受选择类型
     */
    private void initRx() {
        // Any SearchItem posted under SEARCH_ITEM_UPDATE resets this fragment through setContent;
        // null items are dropped.
        mRxManager.on("SEARCH_ITEM_UPDATE", new RxCusmer<SearchItem>() {
            @Override
            public void cusmer(SearchItem item) {
                if (item != null) {
                    setContent(item);
                }
            }
        });
    }


    /**
     * 搜索结果页
     */
    private void initPager() {
        // CommLayout drives the page states: loadData triggers the network request, and
        // showSuccess builds the list if needed and swaps it in.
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
        initType();
        resetData();
        // If startLoading ran before the views were bound, it left mFirstLoading true, and the
        // deferred load happens here.
        if (mFirstLoading) startLoading();
    }


    /**
     * 开始加载
     */
    private void startLoading() {
        // Records whether the load must wait for initPager because mPager is not bound yet.
        mFirstLoading = mPager == null;
        // The append flag is recomputed only on the first page, where a type of 2 makes it true;
        // later pages keep the value that list set.
        if (mPageNo == 1) {
            mIsAppend = mContent != null && mContent.type == 2;
        }
        if (mPager != null && mContent != null) {
            // Clearing isReadData before dynamic mirrors what list undoes. Without a search item,
            // nothing starts.
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    private int getParentIndex() {
        int parentIndex = -1;
        try {
            // Reads the host's current index by method name. Any failure yields -1, which never
            // matches the check in setContent; a null result also gives -1, because unboxing it to
            // int throws NullPointerException.
            parentIndex = (Integer) InvokeImpl.invokeAct(getActivity(), "currentIndex");
        } catch (Exception ignore) {
        }
        return parentIndex;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible the search restarts from page 1; becoming hidden
        // does nothing.
        if (isVisibleToUser) {
            resetData();
            startLoading();
        }
    }

    /**
     * 加载数据
     */
    private void loadNetData() {
        // The list and the condition must exist first, since list() and the search calls below
        // dereference them.
        initRecyclerView(false);
        initType();

        // Without a presenter the pager is marked as having no data and redrawn, and no request is
        // sent.
        if (mPresenter == null) {
            if (mPager != null) {
                mPager.isNullData = true;
                mPager.runOnUIThread();
            }
            return;
        }

        // 从宿主Activity获取搜索内容
        mContent = (SearchItem) InvokeImpl.invokeAct(getActivity(), "getSearchItem");
        if (mContent == null || !mContent.isValid()) {
            return;
        }

        // Title and clipboard searches send their text as the keyword, and category searches send
        // the category id with no keyword. Any other type goes to searchNULL. Every request
        // carries the current filters, the append flag and mPageNo.
        if (mContent.type == SearchTypeEnum.TITLE.value()) {  //标题搜索
            mPresenter.search(UserConstant.getSessionIdNull(), mContent.content, mSearchCondition.owner, null, null, null, mSearchCondition.isFilterCoupon, mSearchCondition.sortType, mSearchCondition.sort, mSearchCondition.priceFrom, mSearchCondition.priceTo, mIsAppend, mPageNo, null);//JD
        } else if (mContent.type == SearchTypeEnum.CLIP_CONTENT.value()) {  //剪贴板内容搜索
            mPresenter.search(UserConstant.getSessionIdNull(), mContent.clipContent, mSearchCondition.owner, null, null, null, mSearchCondition.isFilterCoupon, mSearchCondition.sortType, mSearchCondition.sort, mSearchCondition.priceFrom, mSearchCondition.priceTo, mIsAppend, mPageNo, null);//JD
        } else if (mContent.type == SearchTypeEnum.CATE.value()) { //分类
            // A missing category sends a null id instead of failing.
            Integer cateId = mContent.categorys != null ? Integer.valueOf(mContent.categorys.getId()) : null;
            mPresenter.search(UserConstant.getSessionIdNull(), null, mSearchCondition.owner, null, null, cateId, mSearchCondition.isFilterCoupon, mSearchCondition.sortType, mSearchCondition.sort, mSearchCondition.priceFrom, mSearchCondition.priceTo, mIsAppend, mPageNo, null);//JD
        } else {
            mPresenter.searchNULL();
        }
    }


    /**
     * 重置数据
     */
    private void resetData() {
        // Back to page 1, with append mode set by whether the item type equals 2.
        mIsAppend = mContent != null && mContent.type == 2;
        mPageNo = 1;
    }


    /**
     * 重新请求数据
     */
    private void requestNetData() {
        // initType runs before the load so the condition fields exist when loadNetData reads them.
        initType();
        resetData();
        startLoading();
    }


    @Override
    public void list(BaseRespose<List<Goods>> response, boolean append) {
        // The presenter's append flag replaces the local one.
        mIsAppend = append;
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;

        if (response != null) {
            mHasMore = response.hasMore;
            // A response code of -10000 leaves isReadData false, as startLoading set it, instead
            // of marking the data read.
            if (TextUtils.equals(response.code, "-10000")) {
                mPager.isReadData = false;
            }
            // Only code 0 touches the list: page 1 replaces the items and scrolls to the top, and
            // later pages append. Other codes show errmsg when it is present.
            if (TextUtils.equals("0", response.code)) {
                if (response.data != null && response.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(response.data);
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                    } else {
                        mAdapter.addAll(response.data);
                    }
                }
            } else if (!TextUtils.isEmpty(response.errmsg)) {
                JTToast.showShort(response.errmsg);
            }
        }

        // An empty first page clears old results, so a new search with no hits does not keep
        // showing the previous list.
        if (mPageNo == 1 && response != null && (response.data == null || response.data.isEmpty())) {
            mAdapter.clear();
        }


        // The end footer is added only when no more pages exist and the footer container is empty,
        // so repeated last pages do not stack footers. When more pages exist, it is removed.
        if (!mHasMore && recyclerView.getFooterContainer() != null && recyclerView.getFooterContainer().getChildCount() == 0) {
            IRCFooterView footerView = new IRCFooterView(UIUtils.getContext());
            footerView.setText("- 到底了,试试搜链接查优惠吧~ -");
            recyclerView.addFooterView(footerView);
        } else if (mHasMore && recyclerView.getFooterContainer() != null) {
            recyclerView.removeFooterView();
        }
        // Asks the host, by method name, to run checkLuckStatus after every response.
        InvokeImpl.invokeAct(getActivity(), "checkLuckStatus");
        if (mPager != null) {
            // The empty state follows what the adapter holds after this response, whatever the
            // response code was.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
        if (!mIsAppend && append) {
            mPageNo = 2;
        }
    }


    /**
     * 显示结果
     */
    private void initRecyclerView(boolean changeView) {
        // Does nothing until the views are bound. The list, overscroll and adapter are each
        // created once and reused by every later load.
        if (mPager == null) return;

        // 初始化列表
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createSingleLoad();
            recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
            int space = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            recyclerView.addItemDecoration(new LinearDecoration(space, 0, space, space));
            recyclerView.setHasFixedSize(true);
            // Scrolling to the end calls onLoadMore.
            recyclerView.setOnLoadMoreListener(this);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);

            // 设置滚动监听
            recyclerView.addOnScrollListener(new ImageSmartScrollListener(UIUtils.getContext()));

            // 挂载数据
            mPager.success = recyclerView;
        }

        // 初始化弹性滑动
        if (mScrollDecor == null) {
            // Kept in a field so onDestroy can detach it.
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 0, true, false);
        }

        // 初始化数据
        if (mAdapter == null) {
            mAdapter = new JDSearchAdapter(UIUtils.getContext(), new ArrayList<>());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Goods goods, int position) {
                    // 友盟统计
                    if (mContent != null) { // 剪贴板内容的类型
                        if (mContent.type == SearchTypeEnum.CLIP_CONTENT.value()) { // 复制内容
                            UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_KEY_GOODS";
                            UmengConstant.page("CLIPBOARD_KEY_GOODS");
                        } else if (mContent.type == SearchTypeEnum.CLIP_LINK.value() ||
                                mContent.type == SearchTypeEnum.CLIP_JDSKU.value() ||
                                mContent.type == SearchTypeEnum.CLIP_TBSKU.value()) {  // 复制的链接
                            UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_LINK";
                            UmengConstant.page("CLIPBOARD_LINK_GOODS");
                        } else {    // 默认是搜索内容
                            UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_GOODS";
                            UmengConstant.page("CLIPBOARD_GOODS");
                        }
                    }
                    GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.SEARCH.value(), goods);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Goods goods, int position) {
                    return false;
                }
            });
        }

        // Only the showSuccess path swaps the list into the pager; loads only make sure it exists.
        if (changeView && mPager != null) {
            mPager.changeViewTo(recyclerView);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The footer first shows loading. With more pages, mPageNo rises by one (for example 1 to
        // 2) before the request; otherwise the footer is hidden and nothing is sent.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Creates the filter state once; loadNetData reads its fields without a null check, so this
     * must run first.
     */
    private void initType() {
        if (mSearchCondition == null) mSearchCondition = new SearchJDCondition();
    }


    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_search_jd_result;
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void processClick(int viewId) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears append mode along with the view; mPageNo and the adapter are kept.
        mIsAppend = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the overscroll decoration and the pager and drops the search item. With mPager
        // null, later setContent and startLoading calls no longer start a load.
        if (mScrollDecor != null) {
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
