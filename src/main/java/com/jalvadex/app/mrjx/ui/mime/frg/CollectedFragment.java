/*
 * Shows the user's collected products as a paged swipe list, and lets a row be deleted from its
 * right-side menu. loadNetData fetches the page at recyclerPager.pageNo, parses the raw JSON with
 * Gson, appends the rows and advances the page. The load-more listener calls it again while
 * hasMore is set. A delete tap stores the row index and sends one remove request at a time. Its
 * result, with the skuId written into it, is posted under "COLLECT_REMOVE", and the handler
 * registered in onCreate drops the row. Other keys on the same RxManager remove a row by sku,
 * reload from page one when login changes, and replace an edited row.
 */
package com.jalvadex.app.mrjx.ui.mime.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.swipe.SwipeMenu;
import com.aspsine.irecyclerview.swipe.SwipeMenuBridge;
import com.aspsine.irecyclerview.swipe.SwipeMenuCreator;
import com.aspsine.irecyclerview.swipe.SwipeMenuItem;
import com.aspsine.irecyclerview.swipe.SwipeMenuItemClickListener;
import com.aspsine.irecyclerview.swipe.SwipeMenuRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspCollect;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.ui.base.BaseFragment;
import com.jalvadex.app.mrjx.ui.mime.swipe.DefineLoadMoreView;
import com.jalvadex.app.mrjx.ui.recycler.pager.CollectedAdapter;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 收藏的商品列表
 */
public class CollectedFragment extends BaseFragment {

    /**
     * Created in onCreate before any event is registered. It posts and receives the keyed events
     * below, and onDestroy clears it and sets it to null.
     */
    private RxManager mRxManager;
    /**
     * The remove request in flight. A new delete is sent only when this is null or already
     * unsubscribed, so at most one remove request runs at a time.
     */
    private Subscription mSubscription;
    /**
     * The latest page request, held only so onDestroy can unsubscribe it.
     */
    private Subscription mListSubscription;
    private SwipeMenuRecyclerView recyclerView;
    private CollectedAdapter mAdapter;
    /**
     * Adapter index of the row whose delete was last sent, or -1 until the first tap. The
     * COLLECT_REMOVE handler reads it to find the row to drop, and it is not reset after use.
     */
    private int removePosition=-1;
    /**
     * 滑动菜单创建者
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 150 dp converted to pixels, used as the width of the single delete button.
            int width = UIUtils.dip2Px(150);

            // MATCH_PARENT 自适应高度，保持和Item一样高;
            rightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.swipe_item)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(14)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (direction == -1) { // 右侧菜单
                // The tapped position is checked against the current list size, because
                // COLLECT_UNSUBSCRIBE and LOGIN_STATUS can remove rows after the row was drawn.
                if (mAdapter.getAll() != null && position >= 0 && position < mAdapter.getAll().size()) {
                    RspCollectedBean collectedBean = mAdapter.get(position);
                    // A tap made while another remove is still running is ignored. removePosition
                    // is overwritten only when a request will really be sent, so the pending
                    // result is still checked against the first tap's row.
                    if (collectedBean != null && (mSubscription == null || mSubscription.isUnsubscribed())) {
                        removePosition = position;
                        requsetRemoveCollect(collectedBean.getSkuId(), UserInfoConstant.getSessionId());
                    }
                }
            }
        }
    };

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The first call builds the list, the adapter and the swipe and load-more wiring. Later
        // calls only refresh the existing adapter. Both onCreate and showSuccessView call this
        // method, and the null check keeps a single adapter between them.
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createISwipeAll();
            recyclerView.setHasFixedSize(true);

            // Starts empty; rows arrive only through addAll in loadNetData and leave through
            // removeAt.
            mAdapter = new CollectedAdapter(getActivity(), new ArrayList<RspCollectedBean>());
            // "CollectedFragment" is the same key that the DATA handler compares against, so
            // product-detail events carrying any other key are ignored.
            mAdapter.setKey("CollectedFragment");
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            // 设置菜单创建器。
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);

            // 设置Item菜单点击监听。
            recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

            // 自定义的核心就是DefineLoadMoreView类
            DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
            // One DefineLoadMoreView instance serves as both the footer and the load-more view.
            // mLoadMoreListener starts the next page fetch, and loadMoreFinish reports the result
            // back.
            recyclerView.addFooterView(loadMoreView);
            recyclerView.setLoadMoreView(loadMoreView);
            recyclerView.setLoadMoreListener(mLoadMoreListener);
            recyclerView.setAdapter(mAdapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // apply recyclerView
        commonPager.changeViewTo(recyclerView);
    }


    /**
     * 具体到网络数据加载
     */
    private void loadNetData() {
        // Requests the page at recyclerPager.pageNo. That number only moves forward after a
        // non-empty page arrives, so a failed or empty fetch asks for the same page again next
        // time.
        mListSubscription = Api.getDefault(1)
                .listCollect(recyclerPager.pageNo,UserInfoConstant.getSessionId())
                .map(new Func1<ResponseBody, BaseRespose<List<RspCollectedBean>>>() {
                    @Override
                    public BaseRespose<List<RspCollectedBean>> call(ResponseBody responseBody) {
                        String string = RspJson2Bean.getJson(responseBody);
                        Gson gson = new Gson();
                        // A TypeToken keeps the full generic type for Gson. A plain class literal
                        // would lose the List<RspCollectedBean> element type and the entries would
                        // not be parsed as beans.
                        Type type = new TypeToken<BaseRespose<List<RspCollectedBean>>>() {
                        }.getType();
                        BaseRespose<List<RspCollectedBean>> baseRespose = gson.fromJson(string, type);
                        return baseRespose;
                    }
                })
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseRespose<List<RspCollectedBean>>>(getActivity(), false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<RspCollectedBean>> baseRespose) {
                        // "-9998" clears the stored session id. The response then still goes
                        // through the checks below, where any code other than "0" is handled as no
                        // data.
                        if (baseRespose != null && TextUtils.equals("-9998", baseRespose.code)) {//session过期
                            UserInfoConstant.setSessionId(null);
                        }
                        //收到数据时内容不为空标识
                        commonPager.isReadData = true;
                        // Only code "0" with non-null data counts as a page. hasMore and total are
                        // taken from each such response and replace the earlier values.
                        if (baseRespose != null && TextUtils.equals("0", baseRespose.code) && baseRespose.data != null) {
                            recyclerPager.hasMore = baseRespose.hasMore;
                            recyclerPager.total = baseRespose.total;
                            // Three cases follow. An empty first page sets the empty state. A
                            // non-empty page appends its rows and advances pageNo, so after page 1
                            // brings 10 rows, pageNo becomes 2 for the next load. An empty later
                            // page only ends the load-more and leaves pageNo as it was.
                            if (baseRespose.data.size() == 0 && recyclerPager.pageNo == 1) {//--首次 空数据
                                commonPager.isNullData = true;
                                recyclerView.loadMoreFinish(true, baseRespose.hasMore);
                            } else if (baseRespose.data.size() > 0) {
                                //有数据
                                mAdapter.addAll(baseRespose.data);
                                recyclerPager.pageNo++;
                                recyclerView.loadMoreFinish(false, baseRespose.hasMore);
                                commonPager.isNullData = false;
                            } else {
                                recyclerView.loadMoreFinish(false, baseRespose.hasMore);
                            }
                        } else {
                            // A non-"0" code or null data is treated as no data; a failed later
                            // page keeps the loaded rows and ends the load-more.
                            mAdapter.getPageBean().setRefresh(false);
                            if (recyclerPager.pageNo > 1) {
                                recyclerView.loadMoreFinish(false, recyclerPager.hasMore);
                            } else {
                                commonPager.isNullData = true;
                            }
                        }
                        // Runs after every success path has set isReadData and isNullData, so
                        // commonPager gets the final flags for this response.
                        commonPager.runOnUiThread();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        /**
                         * 返回错误
                         */
                        if (recyclerPager.pageNo > 1) {
                            // A failed later page keeps the rows already shown and only ends the
                            // load-more. pageNo was not advanced and hasMore keeps its last value,
                            // so the next load-more asks for the same page again.
                            recyclerView.loadMoreFinish(false, recyclerPager.hasMore);
                            return;
                        }
                        // Only a failed first page clears isReadData before commonPager is
                        // updated.
                        commonPager.isReadData = false;
                        commonPager.runOnUiThread();
                    }
                });
    }

    /**
     * 加载更多监听器
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // hasMore holds the value from the last successful page. When it is false, a toast is
            // shown and the load-more ends with no further fetch.
            if (recyclerPager.hasMore) {
                mAdapter.getPageBean().setRefresh(false);
                loadNetData();
            } else {
                ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
                recyclerView.loadMoreFinish(false, false);
            }
        }
    };

    /**
     * 删除用户收藏的商品
     *
     * @param skuId     商品ID
     * @param sessionId
     */
    private Observable<BaseRespose<RspCollect>> removeCollect(Integer skuId, String sessionId) {

        // Only builds the request; nothing is sent until requsetRemoveCollect subscribes. The body
        // is parsed the same way as the list response and composed with RxSchedulers.io_main(), as
        // in loadNetData.
        return Api.getDefault(1)
                .removeCollect(skuId, sessionId)
                .map(new Func1<ResponseBody, BaseRespose<RspCollect>>() {
                    @Override
                    public BaseRespose<RspCollect> call(ResponseBody responseBody) {
                        String string = RspJson2Bean.getJson(responseBody);
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseRespose<RspCollect>>() {
                        }.getType();
                        BaseRespose<RspCollect> baseRespose = gson.fromJson(string, type);
                        return baseRespose;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * 删除用户收藏的商品
     *
     * @param skuId     商品ID
     * @param sessionId
     */
    private void requsetRemoveCollect(final Integer skuId, String sessionId) {
        // Checks the same condition as the click listener, so a call from anywhere else still
        // cannot start a second remove while one is running.
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            mSubscription = removeCollect(skuId, sessionId)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                        }
                    })
                    .subscribe(new Subscriber<BaseRespose<RspCollect>>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A failed request posts nothing, so the row stays in the list and
                        // removePosition keeps its value until the next tap.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseRespose<RspCollect> baseRespose) {
                            // The requested skuId is written into the returned RspCollect so the
                            // handler can compare it with the row at removePosition. A null
                            // response, or a response with null data, is still posted, and the
                            // handler then removes nothing.
                            if (baseRespose != null && baseRespose.data != null) {
                                baseRespose.data.setSkuId(skuId);
                            }
                            // The adapter is not changed here directly. The COLLECT_REMOVE
                            // subscription made in onCreate does the removal.
                            mRxManager.post("COLLECT_REMOVE", baseRespose);
                        }
                    });
        }
    }

    @Override
    protected void showSuccessView() {
        // Calls initRecyclerView. Because the list was already built in onCreate, this takes the
        // branch that only refreshes the adapter.
        initRecyclerView();
    }

    @Override
    protected void loadData2() {
        // The base fragment's data hook starts the fetch at whatever page recyclerPager.pageNo
        // currently holds.
        loadNetData();
    }

    /**
     * 为空的情况下显示
     *
     * @return
     */
    @Override
    protected String getNullInfo() {
        return "没有关注过商品哟";
    }

    @Override
    protected int getNullLayoutTop() {
        return -1;
    }

    @Override
    protected View getEmptyView() {
        // Inflated anew on each call, with no parent view.
        return View.inflate(getActivity(), R.layout.pager_mime_empty, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the on(...) registrations below and before requsetRemoveCollect posts
        // to it.
        mRxManager = new RxManager();
        mRxManager.on("COLLECT_REMOVE", new Action1<BaseRespose<RspCollect>>() {
            @Override
            public void call(BaseRespose<RspCollect> baseRespose) {
                // The row is found by the stored tap index, not by searching. An index out of
                // range is ignored: -1 before any tap, or past the end after other removals have
                // shortened the list.
                if (mAdapter.getAll() != null && removePosition >= 0 && removePosition < mAdapter.getAll().size()) {
                    RspCollectedBean collectedBean = mAdapter.get(removePosition);
                    if (collectedBean != null) {
                        // The delete request sends the plain skuId, so a row is removed only if
                        // its plain skuId equals the echoed skuId. For example, if
                        // sku 123 was tapped at row 2 and row 2 now holds another sku, nothing is
                        // removed.
                        if (baseRespose != null && baseRespose.data != null && baseRespose.data.getSkuId() == collectedBean.getSkuId()) {
                            mAdapter.removeAt(removePosition);
                        }
                    }
                }
            }
        });
        mRxManager.on("COLLECT_UNSUBSCRIBE", new Action1<Integer>() {
            @Override
            public void call(Integer skuId) {
                // Removes the first row whose skuId equals the event's id, found by a linear scan.
                // A null id or no match leaves the list as it is. Unlike COLLECT_REMOVE, this path
                // does not use removePosition.
                if (skuId != null && mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                    for (int i = 0; i < mAdapter.getAll().size(); i++) {
                        if (skuId.intValue() == mAdapter.getAll().get(i).getSkuId()) {
                            mAdapter.removeAt(i);
                            break;
                        }
                    }
                }
            }
        });
        mRxManager.on("LOGIN_STATUS", new Action1<Boolean>() {
            @Override
            public void call(Boolean isLogin) {//登录状态改变
                // Any non-null status, true or false, clears every row one at a time and then
                // fetches again with the current session.
                if (isLogin != null) {
                    while (mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                        mAdapter.removeAt(0);
                    }
                    // Reset before loadNetData, because the request reads recyclerPager.pageNo.
                    recyclerPager.pageNo = 1;
                    loadNetData();
                }
            }
        });
        if (mRxManager != null) {
            // Replaces the row at the event's position with the updated bean only for COLLECT
            // events that carry this fragment's key and a position in range. Any other type or key
            // is ignored.
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail detail) {
                    if (detail != null && TextUtils.equals(detail.getKey(), "CollectedFragment")) {
                        switch (detail.getType()) {
                            case COLLECT:
                                int position = detail.getPosition();
                                RspCollectedBean collectedBean = detail.getCollectedBean();
                                if (mAdapter != null && mAdapter.getAll() != null && collectedBean != null && position >= 0 && position < mAdapter.getAll().size()) {
                                    mAdapter.replaceAt(position, collectedBean);
                                }
                                break;
                        }
                    }
                }
            });
        }
        // Builds the list at creation time. A later showSuccessView takes the refresh-only branch.
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests are unsubscribed before the adapter is released, so their callbacks no
        // longer run against it.
        if (mListSubscription != null) {
            mListSubscription.unsubscribe();
            mListSubscription = null;
        }
        if (mSubscription != null) {
            if (!mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
            mSubscription = null;
        }
        if (mAdapter != null) {
            // The adapter's own onDestory runs before the reference is set to null.
            mAdapter.onDestory();
            mAdapter = null;
        }
        if (recyclerView != null) {
            // The menu creator and click listener are detached so the list view no longer holds
            // references to this fragment's listeners.
            recyclerView.setSwipeMenuCreator(null);
            recyclerView.setSwipeMenuItemClickListener(null);
            recyclerView = null;
        }
        if (swipeMenuCreator != null) {
            swipeMenuCreator = null;
        }
        if (mRxManager != null) {
            // Called on the RxManager that holds the onCreate subscriptions, before its bus and
            // the manager itself are set to null.
            mRxManager.clear();
            mRxManager.mRxBus = null;
            mRxManager = null;
        }
        mMenuItemClickListener = null;
        mLoadMoreListener = null;
    }
}
