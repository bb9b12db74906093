/*
 * Shows the order list returned by listOrder one page at a time, using the paging state in
 * recyclerPager and the view-state flags in commonPager that BaseFragment supplies.
 * initRecyclerView builds the list once and makes the pager show it. loadNetData fetches
 * recyclerPager.pageNo with the session id, parses the body with Gson, and then replaces, appends
 * or marks the list empty. onLoadMore and onRefresh set the refresh flag on the adapter's page
 * bean before loading, and the response handler picks replace or append from that flag. A DATA bus
 * event keyed PurchasedFragment swaps one row in place.
 */
package com.jalvadex.app.mrjx.ui.mime.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.ui.base.BaseFragment;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.recycler.pager.PurchasedAdapter;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.functions.Action1;
import rx.functions.Func1;

public class PurchasedFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener{
    private IRecyclerView recyclerView;
    private PurchasedAdapter mAdapter;
    private RxManager mRxManager;
    /**
     * Builds the list and adapter only on the first call; later calls just ask the existing
     * adapter to redraw. In both cases commonPager is switched to show the list.
     */
    private void initRecyclerView() {
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);
            // The key set here is the same string the DATA listener in onCreate filters on.
            mAdapter = new PurchasedAdapter(getActivity(), new ArrayList());
            mAdapter.setKey("PurchasedFragment");
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            recyclerView.setOnLoadMoreListener(this);
            // The footer is handed to recyclerPager so its status can be reached from there.
            recyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
            // Pull-to-refresh is off and no refresh listener is set here, so only load-more is
            // wired to this fragment.
            recyclerView.setRefreshEnabled(false);
            recyclerView.setAdapter(mAdapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        commonPager.changeViewTo(recyclerView);
    }


    /**
     * The subscription is not kept, so a reply can arrive after onDestroy; the null checks on the
     * adapter and list below make such a reply return without touching views.
     */
    private void loadNetData() {

        Api.getDefault(1).listOrder(recyclerPager.pageNo, UserInfoConstant.getSessionId())
                .map(new Func1<ResponseBody, BaseRespose<List<RspCollectedBean>>>() {
                    @Override
                    public BaseRespose<List<RspCollectedBean>> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // The anonymous TypeToken keeps the generic type, so Gson builds a list of
                        // RspCollectedBean inside the response.
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<List<RspCollectedBean>>>() {
                        }.getType());
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<RspCollectedBean>>>io_main())
                .subscribe(new RxBaseSubscriber<BaseRespose<List<RspCollectedBean>>>(getActivity(),false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<RspCollectedBean>> resp) {
                        // This case returns before isReadData is set and before runOnUiThread, so
                        // the pager is not updated for this reply.
                        if (resp != null && TextUtils.equals("-9998", resp.code)) {
                            UserInfoConstant.setSessionId(null);//如果登录失效就置为空
                            return;
                        }
                        if (mAdapter == null || recyclerView == null) {
                            return;
                        }
                        commonPager.isReadData = true;
                        if (resp != null && TextUtils.equals("0", resp.code) && resp.data != null) {
                            // The hasMore from each good reply is what onLoadMore checks before
                            // asking for the next page.
                            recyclerPager.hasMore = resp.hasMore;
                            recyclerPager.total = resp.total;
                            // An empty first page shows the empty state and leaves the rows and
                            // the page counter as they were.
                            if (resp.data.size() == 0 && recyclerPager.pageNo == 1) {
                                recyclerView.setRefreshing(false);
                                mAdapter.getPageBean().setRefresh(false);
                                commonPager.isNullData = true;
                            } else {
                                // A refresh replaces every row and moves the page counter on to 2.
                                if (mAdapter.getPageBean().isRefresh()) {
                                    recyclerView.setRefreshing(false);
                                    mAdapter.replaceAll(resp.data);
                                    recyclerPager.pageNo = 2;
                                    commonPager.isNullData = false;
                                } else {
                                    // Appending advances the page: with pageNo 3 and 10 rows
                                    // returned, the rows are added and pageNo becomes 4. An empty
                                    // later page leaves pageNo unchanged and shows the end footer.
                                    if (resp.data.size() > 0) {
                                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                                        mAdapter.addAll(resp.data);
                                        recyclerPager.pageNo++;
                                    } else {
                                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                                    }
                                    commonPager.isNullData = false;
                                }
                            }
                        } else {
                            // 请求数据为空
                            mAdapter.getPageBean().setRefresh(false);
                            // Any code other than "0", or missing data, clears the refresh flag.
                            // A failed later page keeps the loaded rows; otherwise the empty state is shown.
                            if (recyclerPager.pageNo > 1) {
                                recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                            } else {
                                commonPager.isNullData = true;
                            }
                        }
                        // Runs last, so both flags are already set for this reply.
                        commonPager.runOnUiThread();
                    }

                });

    }

    @Override
    protected void showSuccessView() {
        initRecyclerView();
    }

    @Override
    protected void loadData2() {
        loadNetData();
    }

    @Override
    protected String getNullInfo() {
        return "还没有购买过商品哟";
    }

    @Override
    protected int getNullLayoutTop() {
        return -1;
    }

    @Override
    protected View getEmptyView() {
        return null;
    }


    /**
     * Calling initRecyclerView here means the list exists before showSuccessView, which then only
     * redraws it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // This assumes the host is MainActivity. The listener is registered only if that
        // activity's bus exists, on this fragment's own RxManager, which onDestroy clears.
        mRxManager = new RxManager();
        if (((MainActivity) getActivity()).mRxManager != null) {
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail detail) {
                    //更新对应位置的商品
                    if (detail != null && TextUtils.equals(detail.getKey(), "PurchasedFragment")) {
                        // Only PURCHASE events change anything; other types are ignored.
                        switch (detail.getType()) {
                            case PURCHASE:
                                int position = detail.getPosition();
                                RspCollectedBean collectedBean = detail.getCollectedBean();
                                // The bounds check drops stale positions: with 5 rows, a position
                                // of 5 or -1 is ignored.
                                if (mAdapter != null && mAdapter.getAll() != null && collectedBean != null && position >= 0 && position < mAdapter.getAll().size()) {
                                    mAdapter.replaceAt(position, collectedBean);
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
     * Nulling the adapter and the list makes any later list reply stop at the null check in
     * onSuccess.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView.setOnLoadMoreListener(null);
            recyclerView.setOnRefreshListener(null);
            recyclerView = null;
        }
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
    }

    /**
     * Clearing the refresh flag makes the next good reply append rather than replace. With no more
     * pages, only a toast is shown and refreshing is stopped.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (recyclerPager.hasMore) {
            mAdapter.getPageBean().setRefresh(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            loadNetData();
        } else {
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
            recyclerView.setRefreshing(false);
        }
    }


    /**
     * Setting the refresh flag and resetting pageNo to 1 before the request makes a good reply
     * replace all rows.
     */
    @Override
    public void onRefresh() {
        mAdapter.getPageBean().setRefresh(true);
        recyclerPager.pageNo = 1;
        recyclerView.setRefreshing(true);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadNetData();
    }
}
