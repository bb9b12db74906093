/*
 * Shows product search results in a pull-to-refresh, paged list. The results are either fetched by
 * keyword through the presenter or built locally from one pushed goods item. initView runs initUI,
 * which sets up the paging state, the loading/empty/content container, the recycler and the
 * listeners. It then runs initData, which reads the intent extras and starts the first load. Every
 * result lands in goodSearch, which uses isChanged, the adapter's refresh flag and pager.pageNo to
 * replace, append or mark the list empty or ended. The type field decides whether refresh and
 * load-more go to the network, and a "DATA" bus event can replace the goods shown in a single row.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.net.rsp.RspSearchResult;
import com.jalvadex.app.mrjx.net.rsp.RspWebSocket;
import com.jalvadex.app.mrjx.ui.base.CommonPager;
import com.jalvadex.app.mrjx.ui.base.IRecyclerPager;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.recycler.pager.SearchAdapter;
import com.jalvadex.app.mrjx.ui.search.contract.SearchContract;
import com.jalvadex.app.mrjx.ui.search.module.SearchModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchPresenter;
import com.jalvadex.app.mrjx.utils.RxCountDown;
import com.jalvadex.app.mrjx.utils.statusbar.StatusBarUtil;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.base.BaseMainActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.SoftInputManager;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SearchResultActivity extends BaseMainActivity<SearchPresenter, SearchModel>
        implements SearchContract.View, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_cancle)
    TextView tv_cancle;
    /**
     * Paging state shared by the load paths: pageNo, hasMore, total and the load-more footer.
     */
    protected IRecyclerPager pager;
    protected IRecyclerView recyclerView;
    /**
     * Switches the area below the toolbar between progress, empty and content views, driven by its
     * onLoadingData, isReadData and isNullData flags.
     */
    protected CommonPager commonPager;
    private SearchAdapter mAdapter;
    /**
     * Either "search" or "websocket"; it stays "search" only when the intent has no extras,
     * otherwise it takes the bundle value.
     */
    private String type = "search";
    /**
     * Set by an editor search action so the next response replaces the list whatever the adapter's
     * refresh flag says; goodSearch clears it after every response.
     */
    private boolean isChanged;
    /**
     * Kept so onDestroy can cancel the delayed spinner reset started by a websocket-mode refresh.
     */
    private Subscription refreshSubscription;


    /**
     * Needs initUI to have run first, since it uses et_search, pager, commonPager and, through
     * goodSearch, mAdapter and recyclerView.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // If the bundle has no "type" key this becomes null and neither branch below runs.
        type = bundle.getString("type");
        if ("search".equals(type)) {
            String search_key = bundle.getString("search_key");
            if (!TextUtils.isEmpty(search_key)) {
                et_search.setText(search_key);
            }
            et_search.setSelection(et_search.getText().toString().length());
            et_search.clearFocus();

            // Prevents a second request while one is in flight or after data has already been
            // read.
            if (!commonPager.onLoadingData && !commonPager.isReadData) {
                commonPager.onLoadingData = true;
                commonPager.showProgress();
                // search_key is sent as read, even when it is null or empty.
                mPresenter.goodSearch(pager.pageNo, search_key, UserInfoConstant.getSessionId());
            }
        } else if ("websocket".equals(type)) {
            RspWebSocket rspWebSocket = (RspWebSocket) bundle.getSerializable("websocket");
            if (rspWebSocket == null) {
                commonPager.showEmpty();
                return;
            }

            // Without goods nothing is shown or loaded, and the container keeps whatever state
            // initUI left.
            RspGoods rspGoods = rspWebSocket.getSku();
            if (rspGoods != null) {
                if (!TextUtils.isEmpty(rspGoods.getTitle())) {
                    et_search.clearFocus();
                }
                et_search.setText(rspGoods.getTitle());
                et_search.setSelection(et_search.getText().toString().length());
                // Wraps the pushed goods as a one-row result with type 1 and code "0". That passes
                // the success check in goodSearch, and with one item the empty-result branch is
                // skipped.
                List<RspSearchResult> rspGoodsList = new ArrayList<>();
                RspSearchResult rspSearchResult = new RspSearchResult();
                rspSearchResult.setType(1);
                rspSearchResult.setSku(rspGoods);
                rspGoodsList.add(rspSearchResult);
                // Show the pushed goods as a single local search result
                BaseRespose<List<RspSearchResult>> baseRespose = new BaseRespose<>();
                baseRespose.data = rspGoodsList;
                baseRespose.code = "0";
                baseRespose.errmsg = null;
                goodSearch(baseRespose);
            }
        }
    }

    /**
     * Creates the recycler and adapter only on the first call; later calls, such as from
     * showSuccess, just refresh the existing adapter. Both paths end by making the recycler the
     * visible content.
     */
    private void initRecyclerView() {
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);
            mAdapter = new SearchAdapter(this, new ArrayList<>());
            // The same key is checked in the "DATA" bus handler, so only events tagged for this
            // screen touch its rows.
            mAdapter.setKey("SearchResultActivity");
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            recyclerView.setOnRefreshListener(SearchResultActivity.this);
            recyclerView.setOnLoadMoreListener(SearchResultActivity.this);
            // The footer is handed to pager so the paging code can reach the view that load-more
            // status changes act on.
            pager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
            recyclerView.setAdapter(mAdapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        commonPager.changeViewTo(recyclerView);
    }


    private void initUI() {
        StatusBarUtil.statusBarLightMode(this);
        pager = new IRecyclerPager() {};
        commonPager = new CommonPager() {
            @Override
            public int nullLayoutTop() {
                return -1;
            }

            @Override
            public String nullInfo() {
                return "未搜到您想要的商品";
            }

            @Override
            public View emptyView() {
                return null;
            }

            // Retry from the container reloads with the current text and the current pageNo.
            @Override
            public void loadData() {
                loadNetData();
            }

            @Override
            public void showSuccess() {
                initRecyclerView();
            }
        };
        // The container is added to rl, placed below the toolbar and sized to fill the remaining
        // space.
        rl.addView(commonPager.mCommonContainer);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        commonPager.mCommonContainer.setLayoutParams(layoutParams);
        commonPager.mCommonContainer.requestLayout();
        // Called here so mAdapter and recyclerView exist before initData can route a result
        // through goodSearch.
        initRecyclerView();


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and send both start a fresh query from page 1 whose result replaces the
                // list. Returning true consumes the action, and any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    isChanged = true;
                    pager.pageNo = 1;
                    loadNetData();
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    iv_close.setVisibility(View.GONE);
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (mRxManager != null) {
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail rspProductDetail) {
                    // Ignores events meant for other screens and any event without goods.
                    if (rspProductDetail != null && TextUtils.equals(rspProductDetail.getKey(), "SearchResultActivity")) {
                        switch (rspProductDetail.getType()) {
                            case GOODS:
                                int position = rspProductDetail.getPosition();
                                RspGoods goods = rspProductDetail.getGoods();
                                if (goods != null && mAdapter != null && mAdapter.getAll() != null) {
                                    // Bounds check against the adapter's current size, because the
                                    // position comes from the event and the list may have changed
                                    // since.
                                    if (position >= 0 && position < mAdapter.getAll().size()) {
                                        // The existing row object keeps its place and only its sku
                                        // is swapped; replaceAt then refreshes that position.
                                        RspSearchResult rspSearchResult = (RspSearchResult) mAdapter.get(position);
                                        rspSearchResult.setSku(goods);
                                        mAdapter.replaceAt(position, rspSearchResult);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends pager.pageNo unchanged. Callers reset it to 1 for a fresh query, and goodSearch
     * advances it after appending a non-empty page, so it names the page to fetch.
     */
    private void loadNetData() {
        String key = et_search.getText().toString();
        et_search.setSelection(et_search.getText().toString().length());
        mPresenter.goodSearch(pager.pageNo, key, UserInfoConstant.getSessionId());
    }

    private void onCloseSoft() {
        et_search.clearFocus();
        SoftInputManager.close(this);
    }

    /**
     * Opens the screen in websocket mode, carrying the pushed data as a Serializable extra.
     */
    public static void startAction(Activity activity, RspWebSocket rspWebSocket) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "websocket");
        bundle.putSerializable("websocket", rspWebSocket);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void startAction(Activity activity, String search_key) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "search");
        // putExtras merges the bundle into the extras that already hold search_key, so initData
        // reads both from intent.getExtras().
        intent.putExtra("search_key", search_key);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar as the title bar and uses dark status bar icons.
        immersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
    }

    @Override
    public void finish() {
        super.finish();
        // The soft keyboard is closed after the base finish.
        onCloseSoft();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_result;
    }

    @Override
    public void goodHot(BaseRespose<List<RspGoods>> baseRespose) {

    }

    @Override
    public void goodList(BaseRespose<List<RspGoods>> baseRespose) {

    }

    /**
     * Every response marks the data as read. Example: pageNo 2 with the refresh flag off and 10
     * items appends them and moves pageNo to 3; the same call with 0 items shows the end footer
     * and leaves pageNo at 2. An empty first page, a null response, a non-"0" code or null data
     * all set isNullData.
     */
    @Override
    public void goodSearch(BaseRespose<List<RspSearchResult>> baseRespose) {
        onCloseSoft();
        commonPager.isReadData = true;
        if (baseRespose != null && TextUtils.equals("0", baseRespose.code) && baseRespose.data != null) {
            pager.hasMore = baseRespose.hasMore;
            pager.total = baseRespose.total;
            if (baseRespose.data.size() == 0 && pager.pageNo == 1) {
                commonPager.isNullData = true;
            } else {
                // An editor search and a pull refresh both replace the whole list and reset pageNo
                // to 1.
                if (isChanged) {
                    recyclerView.setRefreshing(false);
                    mAdapter.replaceAll(baseRespose.data);
                    pager.pageNo = 1;
                    commonPager.isNullData = false;
                } else {
                    if (mAdapter.getPageBean().isRefresh()) {
                        recyclerView.setRefreshing(false);
                        mAdapter.replaceAll(baseRespose.data);
                        pager.pageNo = 1;
                        commonPager.isNullData = false;
                    } else {
                        if (baseRespose.data.size() > 0) {
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                            mAdapter.addAll(baseRespose.data);
                            pager.pageNo++;
                        } else {
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                        }
                        commonPager.isNullData = false;
                    }
                }
            }
        } else {
            commonPager.isNullData = true;
        }
        // Reset on every path so a single editor search affects only its own response.
        isChanged = false;
        // Called after all flags are set, so the container works from the final state.
        commonPager.runOnUiThread();
    }

    @Override
    public void initListener() {
        // Clicks on these three views are handled by id in processClick.
        iv_search.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is cancelled first so no new reset can be posted; one already posted is
        // covered by the null check in its runnable.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        if (pager != null) {
            pager.onDestory();
            pager = null;
        }
        if (et_search != null) {
            et_search.clearFocus();
            et_search = null;
        }
        recyclerView = null;
        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
        if (commonPager != null) {
            commonPager.onDestory();
            commonPager = null;
        }
        type = null;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Load-more reaches the network only in search mode while the last response reported more
        // pages. Clearing the refresh flag makes goodSearch append instead of replace.
        if ("search".equals(type) && pager.hasMore) {
            mAdapter.getPageBean().setRefresh(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            loadNetData();
        } else {
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
        }

    }

    @Override
    public void onRefresh() {
        // A search-mode refresh re-queries page 1 with the current text, and goodSearch replaces
        // the list because the refresh flag is set.
        if ("search".equals(type)) {
            mAdapter.getPageBean().setRefresh(true);
            pager.pageNo = 1;
            recyclerView.setRefreshing(true);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            loadNetData();
        } else if ("websocket".equals(type)) {
            mAdapter.getPageBean().setRefresh(true);
            pager.pageNo = 1;
            recyclerView.setRefreshing(true);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            refreshSubscription = RxCountDown.countdown(0, 2)
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            // Each emission posts the same reset to the main thread, so more than
                            // one emission does no harm.
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    // These fields are nulled in onDestroy, so a reset that
                                    // arrives after the screen is gone does nothing.
                                    if (recyclerView == null || pager == null || commonPager == null) {
                                        return;
                                    }
                                    recyclerView.setRefreshing(false);
                                    pager.pageNo = 1;
                                    commonPager.isNullData = false;
                                }
                            });
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            // Cancel opens the main screen without finishing this one.
            case R.id.tv_cancle:
                MainActivity.startAction(this);
                break;
            case R.id.iv_search:
                // Reruns the query with the current text but does not reset pageNo or set
                // isChanged.
                loadNetData();
                break;
            case R.id.iv_close:
                // Clearing returns to the search entry screen and closes this one.
                onCloseSoft();
                SearchActivity.startAction(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // The message is not shown; clearing isReadData lets the guard in initData and the
        // container's retry load again.
        commonPager.isReadData = false;
        commonPager.runOnUiThread();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
