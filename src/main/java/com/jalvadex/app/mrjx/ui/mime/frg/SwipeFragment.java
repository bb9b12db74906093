/*
 * Shows the same order list in a swipe-menu list, where each row's right-side menu has a delete
 * button that sends removeCollect for that row's sku. Paging is load-more only: loadNetData
 * fetches recyclerPager.pageNo, appends rows, advances the page and reports to the footer through
 * loadMoreFinish. Removal runs in two steps that share removePosition. The menu click records the
 * row and starts at most one request, and the reply is posted to this fragment's RxManager as
 * COLLECT_REMOVE, whose listener removes the row only if its sku still matches. Other bus events
 * remove a row by sku, reload from page one, or replace one row.
 */
package com.jalvadex.app.mrjx.ui.mime.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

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
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.mime.swipe.DefineLoadMoreView;
import com.jalvadex.app.mrjx.ui.recycler.pager.PurchasedAdapter;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class SwipeFragment extends BaseFragment {
    private SwipeMenuRecyclerView recyclerView;
    private PurchasedAdapter mAdapter;
    /**
     * Holds the removal request; while it is set and still subscribed, new delete clicks are
     * ignored.
     */
    private Subscription mSubscription;
    /**
     * Holds the latest list request so onDestroy can cancel it; an earlier request is overwritten
     * by the next call.
     */
    private Subscription mListSubscription;
    private RxManager mRxManager;
    /**
     * The row chosen by the last delete click, read by the COLLECT_REMOVE listener; it is -1
     * before any click.
     */
    private int removePosition = -1;

    /**
     * Creates the list, adapter, swipe menu and load-more footer only on the first call; later
     * calls redraw the existing adapter. Either way commonPager then shows the list.
     */
    private void initRecyclerView() {


        if (recyclerView == null) {

            recyclerView = IRecyclerViewFactory.createISwipeAll();
            recyclerView.setHasFixedSize(true);

            mAdapter = new PurchasedAdapter(getActivity(), new ArrayList());
            // This is the same key the DATA listener in onCreate checks.
            mAdapter.setKey("SwipeFragment");

            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));

            //侧滑删除功能
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

            //自定义上拉加载布局
            DefineLoadMoreView view = new DefineLoadMoreView(getActivity());
            // One view serves as both footer and load-more view, so loadMoreFinish updates what
            // the user sees.
            recyclerView.addFooterView(view);
            recyclerView.setLoadMoreView(view);
            recyclerView.setLoadMoreListener(mLoadMoreListener);

            recyclerView.setAdapter(mAdapter);

        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        commonPager.changeViewTo(recyclerView);

    }


    private void loadNetData() {

        mListSubscription = Api.getDefault(1).listOrder(recyclerPager.pageNo, UserInfoConstant.getSessionId())
                .map(new Func1<ResponseBody, BaseRespose<List<RspCollectedBean>>>() {
                    @Override
                    public BaseRespose<List<RspCollectedBean>> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<List<RspCollectedBean>>>() {
                        }.getType());
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<RspCollectedBean>>>io_main())
                .subscribe(new RxSubscriber<BaseRespose<List<RspCollectedBean>>>(getActivity(), false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<RspCollectedBean>> resp) {
                        // No return follows, so this reply then falls to the else branch below: on
                        // page 1 the empty state is shown, and on a later page the footer is
                        // finished.
                        if (resp != null && TextUtils.equals("-9998", resp.code)) {
                            UserInfoConstant.setSessionId(null);//如果登录失效就置为空
                        }
                        // isReadData is set for every reply, including a -9998 one, since that
                        // branch does not return.
                        commonPager.isReadData = true;
                        // There is no replace path: every good non-empty reply is appended,
                        // whatever the page bean's refresh flag says.
                        if (resp != null && TextUtils.equals("0", resp.code) && resp.data != null) {
                            recyclerPager.hasMore = resp.hasMore;
                            recyclerPager.total = resp.total;
                            if (resp.data.size() == 0 && recyclerPager.pageNo == 1) {
                                commonPager.isNullData = true;
                                // The first argument is true only here, for an empty first page.
                                recyclerView.loadMoreFinish(true, resp.hasMore);
                            } else {
                                // With pageNo 2 and 10 rows, the rows are added, pageNo becomes 3
                                // and the footer is told whether more exist. An empty later page
                                // only updates the footer.
                                if (resp.data.size() > 0) {
                                    mAdapter.addAll(resp.data);
                                    recyclerPager.pageNo++;
                                    recyclerView.loadMoreFinish(false, resp.hasMore);
                                    commonPager.isNullData = false;
                                } else {
                                    recyclerView.loadMoreFinish(false, resp.hasMore);
                                }
                            }
                        } else {
                            // 请求数据为空
                            mAdapter.getPageBean().setRefresh(false);
                            // A failed later page keeps the loaded rows and ends the load-more.
                            if (recyclerPager.pageNo > 1) {
                                recyclerView.loadMoreFinish(false, recyclerPager.hasMore);
                            } else {
                                commonPager.isNullData = true;
                            }
                        }
                        commonPager.runOnUiThread();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On a first-page failure isReadData is reset so the pager shows the
                        // not-loaded state instead of the list.
                        if (recyclerPager.pageNo > 1) {
                            // A later page that fails keeps the rows and pageNo, and finishes the
                            // footer with the last known hasMore.
                            recyclerView.loadMoreFinish(false, recyclerPager.hasMore);
                            return;
                        }
                        commonPager.isReadData = false;
                        commonPager.runOnUiThread();
                    }

                });
    }

    /**
     * 取消收藏
     *
     * @return 取消收藏的请求
     */
    private Observable<BaseRespose<RspCollect>> removeCollect(Integer skuId, String sessionId) {
        // This only builds the call; nothing is sent until requsetRemoveCollect subscribes. The
        // body is parsed the same way as the list reply.
        return Api.getDefault(1).removeCollect(skuId, sessionId)
                .map(new Func1<ResponseBody, BaseRespose<RspCollect>>() {
                    @Override
                    public BaseRespose<RspCollect> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<RspCollect>>() {
                        }.getType());
                    }
                })
                .compose(RxSchedulers.<BaseRespose<RspCollect>>io_main());
    }

    /**
     * 请求取消收藏
     */
    private void requsetRemoveCollect(final Integer skuId, String sessionId) {
        // One removal runs at a time: a new request starts only if none exists or the last one has
        // ended.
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

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseRespose<RspCollect> resp) {
                            // The sku the request was sent with is written into the reply so the
                            // listener can compare it with the row; for example, removing sku 15
                            // yields data whose sku is 15.
                            if (resp != null && resp.data != null)
                                resp.data.setSkuId(skuId);
                            // The event is posted even when the reply or its data is null; the
                            // listener then leaves the list alone.
                            mRxManager.post("COLLECT_REMOVE", resp);
                        }
                    });
        }
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The button is 150 dp wide, converted to pixels.
            int width = UIUtils.dip2Px(150);

            // 各种文字和图标属性设置。
            SwipeMenuItem removeItem = new SwipeMenuItem(getActivity()).setBackground(R.drawable.swipe_item)
                    .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setTextSize(14)
                    .setWidth(width)
                    .setHeight(-1);
            swipeRightMenu.addMenuItem(removeItem); // 添加一个按钮到右侧。
        }

    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // adapterPosition is used directly as an index into the adapter list, hence the bounds
            // check below.
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在Item中的Position：
            menuBridge.getPosition();
            // -1 为右侧菜单
            if (direction == -1) {
                if (mAdapter.getAll() != null && adapterPosition >= 0 && adapterPosition < mAdapter.getAll().size()) {
                    RspCollectedBean collectedBean = (RspCollectedBean) mAdapter.get(adapterPosition);
                    // This is the same in-flight check as in requsetRemoveCollect, made here so
                    // removePosition is not overwritten while an earlier removal is pending.
                    if (collectedBean != null && (mSubscription == null || mSubscription.isUnsubscribed())) {
                        removePosition = adapterPosition;
                        requsetRemoveCollect(collectedBean.getSkuId(), UserInfoConstant.getSessionId());
                    }
                }
            }
        }
    };


    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // With more pages, the next one is fetched; otherwise a toast is shown and the footer
            // is finished with no more data.
            if (recyclerPager.hasMore) {
                mAdapter.getPageBean().setRefresh(false);
                loadNetData();
            } else {
                ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
                recyclerView.loadMoreFinish(false, false);
            }
        }
    };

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
        return "没有已购商品哟";
    }

    @Override
    protected int getNullLayoutTop() {
        return -1;
    }

    @Override
    protected View getEmptyView() {
        // A new empty view is inflated on each call.
        View inflate = View.inflate(getActivity(), R.layout.pager_mime_empty, null);
        return inflate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This bus is separate from MainActivity's. It carries the removal result, unsubscribe and
        // login events, and the detail screen's DATA updates.
        mRxManager = new RxManager();
        // Removes the recorded row only if it is still in range, non-null and holds the sku echoed
        // in the reply. For example, removePosition 2 holding sku 15 and a reply for sku 15
        // removes row 2; if row 2 now holds sku 20, nothing changes.
        mRxManager.on("COLLECT_REMOVE", new Action1<BaseRespose<RspCollect>>() {
            @Override
            public void call(BaseRespose<RspCollect> o) {

                if (!(mAdapter.getAll() != null && removePosition >= 0 && removePosition < mAdapter.getAll().size())) {
                    return;
                }
                RspCollectedBean bean = (RspCollectedBean) mAdapter.get(removePosition);
                if (bean == null) {
                    return;
                }

                // The bean's own sku is compared, as the request is sent with that sku.
                int skuId = bean.getSkuId();
                if (o != null && o.data != null && o.data.getSkuId() == skuId) {
                    mAdapter.removeAt(removePosition);
                }
            }
        });
        // Scans from the top for the first row whose sku equals the posted value, removes it and
        // stops, so at most one row goes per event.
        mRxManager.on("COLLECT_UNSUBSCRIBE", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Nothing happens for a null value or an empty list.
                if (integer != null && mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                    for (int i = 0; i < mAdapter.getAll().size(); i++) {
                        if (integer.intValue() == ((RspCollectedBean) mAdapter.getAll().get(i)).getSkuId()) {
                            mAdapter.removeAt(i);
                            return;
                        }
                    }
                }
            }
        });
        // Any non-null value, true or false, resets to page 1, empties the list and reloads it.
        mRxManager.on("LOGIN_STATUS", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean != null) {
                    recyclerPager.pageNo = 1;
                    // Removes the last row on each pass until the list is empty.
                    while (mAdapter != null && mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                        mAdapter.removeAt(mAdapter.getAll().size() - 1);
                    }
                    loadNetData();
                }
            }
        });


        // This assumes the host is MainActivity. Only events with the key "SwipeFragment" are
        // applied. It goes on this fragment's own RxManager, which onDestroy clears.
        if (((MainActivity) getActivity()).mRxManager != null) {
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail detail) {
                    //更新对应位置的商品
                    if (detail != null && TextUtils.equals(detail.getKey(), "SwipeFragment")) {
                        switch (detail.getType()) {
                            // Only PURCHASE events change a row; other types are ignored.
                            case PURCHASE:
                                int position = detail.getPosition();
                                RspCollectedBean collectedBean = detail.getCollectedBean();
                                // Out-of-range positions are ignored: with 5 rows, a position of 5
                                // does nothing.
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

        // The bus listeners are registered before the list is built here, and building it now
        // means showSuccessView later only redraws.
        initRecyclerView();
    }

    /**
     * Both requests are cancelled before the bus and adapter are dropped, so their callbacks do
     * not run against released fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager.mRxBus = null;
            mRxManager = null;
        }
        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
        if (recyclerView != null) {
            // The swipe creator and click listener are detached from the list before it is
            // dropped; the listener fields are nulled too.
            recyclerView.setSwipeMenuCreator(null);
            recyclerView.setSwipeMenuItemClickListener(null);
            recyclerView = null;
        }
        if (swipeMenuCreator != null)
            swipeMenuCreator = null;
        mMenuItemClickListener = null;
        mLoadMoreListener = null;
    }
}
