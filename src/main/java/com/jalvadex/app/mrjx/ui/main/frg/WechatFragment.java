/*
 * Shows a pull-to-refresh, paged list of goods with an optional banner row at the top, wired to a
 * presenter and model through WechatContract. Loading starts in loadData3: page 1 asks the
 * presenter for banners and goods together, answered in getAllList, and later pages ask for goods
 * only. Refresh and load-more reload goods alone through loadNetData. Results arrive in
 * goodWechatList, which replaces or appends adapter data according to the adapter's refresh flag
 * and recyclerPager.pageNo, while showErrorTip undoes a failed page step. Bus events on this
 * fragment's RxManager scroll the list to the top, reload it after a login change, or patch a
 * single item.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.text.TextUtils;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ActionManager;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.enums.FragmentTypes;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.ui.base.CommonBaseFragment;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.main.contract.WechatContract;
import com.jalvadex.app.mrjx.ui.main.module.WechatModel;
import com.jalvadex.app.mrjx.ui.main.presenter.WechatPresenter;
import com.jalvadex.app.mrjx.ui.recycler.pager.WechatAdapter;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WechatFragment extends CommonBaseFragment<WechatPresenter, WechatModel>
        implements OnLoadMoreListener, OnRefreshListener, WechatContract.View {
    /**
     * View-type ids returned by getItemViewType and mapped to layouts in getLayoutId; the banner
     * type is only ever given to position 0.
     */
    private static final int TYPE_BANNERS = 1;
    private static final int TYPE_GOODS = 2;

    @Override
    protected void showSuccessView() {
        // Builds the list on first use and shows it with the refresh indicator running; later
        // calls only rebind the banners.
        initRecyclerView(true);
    }

    @Override
    protected void handleClick(int flag) {

    }

    @Override
    protected String getNullInfo() {
        return "暂时还没有该类型的商品哟";
    }

    @Override
    protected int getNullLayoutTop() {
        return -1;
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected View createRootView() {
        return commonPager.mCommonContainer;
    }

    @Override
    protected void initView() {
        // The activity's RxManager is shared and is created here if absent. getActivity() must be
        // a MainActivity or the cast throws. The subscriptions below go on this fragment's own
        // RxManager, made anew in onCreateView and cleared in onDestroyView.
        if (null == ((MainActivity) getActivity()).mRxManager) {
            ((MainActivity) getActivity()).mRxManager = new RxManager();
        }
        if (((MainActivity) getActivity()).mRxManager != null)
            mRxManager.on("FragmentTYPE", new Action1<FragmentTypes>() {
                @Override
                public void call(FragmentTypes types) {
                    if (types != null) {
                        // The list may not exist yet when the event arrives, hence the null check;
                        // any other FragmentTypes value is ignored.
                        if (FragmentTypes.DIALYNEWPRODUCT == types && recyclerView != null)
                            recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                }
            });
        if (((MainActivity) getActivity()).mRxManager != null)
            mRxManager.on("LOGIN_STATUS", new Action1<Boolean>() {
                @Override
                public void call(Boolean loginstatus) {
                    // Any non-null value, true or false, reloads page 1; the guards matter because
                    // onRefresh dereferences both mAdapter and recyclerView without checks.
                    if (loginstatus != null && mAdapter != null && recyclerView != null) {//更新数据
                        onRefresh();
                    }
                }
            });
        if (((MainActivity) getActivity()).mRxManager != null) {
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail productDetail) {
                    if (productDetail != null) {
                        // Only events carrying the same key that was given to the adapter in
                        // initRecyclerView are handled, and a GOODS event swaps the item at the
                        // given adapter position in place.
                        if (TextUtils.equals(productDetail.getKey(), "WechatFragment")) {
                            switch (productDetail.getType()) {
                                case GOODS:
                                    int p = productDetail.getPosition();
                                    RspGoods rspGoods = productDetail.getGoods();
                                    mAdapter.replaceAt(p, rspGoods);
                                    break;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData3() {
        loadAllData();
    }

    /**
     * Assigned only in getAllList and only to a non-empty list, so non-null here means there are
     * banners; it decides both the placeholder row added in goodWechatList and the banner view
     * type at position 0.
     */
    private List<RspBanner> mBanners;

    /**
     * 第一页同时加载横幅和商品，其余页只加载商品
     */
    private void loadAllData() {
        // The page-1 request is answered through getAllList, which then hands the goods part to
        // goodWechatList.
        if (recyclerPager.pageNo == 1) {
            mPresenter.getAllList(recyclerPager.pageNo, true, UserInfoConstant.getSessionId(), true);
        } else {
            mPresenter.goodWechatList(recyclerPager.pageNo, UserInfoConstant.getSessionId(), true);
        }
    }


    /**
     * The first call creates the list, adapter and listeners; later calls only pass the current
     * banners to the adapter and redraw. With isshow true the container switches to the list. For
     * example, getAllList calls this with false so the banners reach the adapter without changing
     * what is shown.
     */
    private void initRecyclerView(boolean isshow) {
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);
            mAdapter = new WechatAdapter(getActivity(), new ArrayList<RspGoods>(), new MultiItemTypeSupport<RspGoods>() {
                @Override
                public int getItemViewType(int position, RspGoods item) {
                    int type = TYPE_GOODS;
                    // This position-0 test must agree with the placeholder inserted at the head of
                    // the data in goodWechatList; both depend on mBanners being non-null.
                    if (mBanners != null && position == 0) {
                        type = TYPE_BANNERS;
                    } else {
                        type = TYPE_GOODS;
                    }
                    return type;
                }

                @Override
                public int getLayoutId(int itemViewType) {
                    // Unknown types keep the initial value, but getItemViewType only ever returns
                    // TYPE_BANNERS or TYPE_GOODS.
                    int resouce = 2;
                    switch (itemViewType) {
                        case TYPE_BANNERS:
                            resouce = R.layout.item_wechat_special;
                            break;
                        case TYPE_GOODS:
                            resouce = R.layout.item_feature;
                            break;
                        default:
                            break;
                    }
                    return resouce;
                }
            });
            mAdapter.setBanners(mBanners);
            mAdapter.setKey("WechatFragment");
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            recyclerView.setOnRefreshListener(this);
            recyclerView.setOnLoadMoreListener(this);
            recyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
            if (isshow) {
                // Posted so the indicator is switched on in a later UI-thread pass rather than
                // during this setup call.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshing(true);
                    }
                });
            }
            recyclerView.setAdapter(mAdapter);
        } else {
            // Hands the adapter the banners that may have arrived since the list was built, then
            // redraws every row.
            mAdapter.setBanners(mBanners);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (isshow) {
            commonPager.changeViewTo(recyclerView);
        }
    }

    /**
     * 加载当前页商品数据
     */
    private void loadNetData() {
        mPresenter.goodWechatList(recyclerPager.pageNo, UserInfoConstant.getSessionId(), true);
    }

    private IRecyclerView recyclerView;
    private WechatAdapter mAdapter;

    @Override
    public void onLoadMore(View loadMoreView) {
        // Advances the page before the request. For example, pageNo 2 becomes 3, and if that load
        // fails, rollbackLoadMore puts it back to 2.
        if (recyclerPager.hasMore) {
            mAdapter.getPageBean().setRefresh(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            recyclerPager.pageNo++;
            loadNetData();
        } else {
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
            // With no further pages the page number is left as it is and only a hint is shown.
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The refresh flag makes goodWechatList replace the data instead of appending it. Only
        // goods are reloaded; mBanners keeps its earlier value, so the banner placeholder is added
        // again.
        mAdapter.getPageBean().setRefresh(true);
        recyclerPager.pageNo = 1;
        recyclerView.setRefreshing(true);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadNetData();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view and adapter references and empties the banner list, so a later callback
        // sees null fields.
        if (recyclerView != null) {
            recyclerView = null;
        }
        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
        if (mBanners != null) {
            mBanners.clear();
            mBanners = null;
        }
        ActionManager.onNormalDestry();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Runs before isReadData is cleared so a failed load-more is undone first.
        rollbackLoadMore();
        commonPager.isReadData = false;
        commonPager.runOnUiThread();
    }

    /**
     * Undoes the page step of a failed load-more, so the same page is asked for next time.
     */
    private boolean rollbackLoadMore() {
        // Acts only on a failed load-more past page 1. For example, pageNo 4 with refresh off
        // becomes 3 and the method returns true; on a refresh or on page 1 nothing changes and it
        // returns false.
        if (mAdapter != null && recyclerView != null && !mAdapter.getPageBean().isRefresh() && recyclerPager.pageNo > 1) {
            recyclerPager.pageNo--;
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void goodBanner(BaseRespose<List<RspBanner>> rspBanner) {

    }

    @Override
    public void goodWechatList(BaseRespose<List<RspGoods>> wechatRecommend) {
        commonPager.isReadData = true;
        // Only code "0" with non-null data counts as success. Anything else stops the refresh
        // indicator and, unless it was a load-more, marks the page empty.
        if (wechatRecommend != null && TextUtils.equals("0", wechatRecommend.code) && wechatRecommend.data != null) {
            // Saved for the next onLoadMore, which reads hasMore to decide whether to request
            // another page.
            recyclerPager.hasMore = wechatRecommend.hasMore;
            recyclerPager.total = wechatRecommend.total;
            // A refresh of page 1 replaces the whole list; anything else, including a refresh flag
            // on a later page, takes the append branch below.
            if (mAdapter.getPageBean().isRefresh() && recyclerPager.pageNo == 1) {
                recyclerView.setRefreshing(false);
                if (mBanners != null && mBanners.size() > 0) {
                    // An empty RspGoods becomes the banner row at position 0. For example, 10
                    // goods with banners give 11 items, with the goods at positions 1 to 10.
                    wechatRecommend.data.add(0, new RspGoods());
                }
                mAdapter.replaceAll(wechatRecommend.data);
                recyclerPager.pageNo = 1;
                // With banners present the placeholder makes the size at least 1, so the empty
                // state is set only when there are no banners and no goods.
                if (wechatRecommend.data.size() == 0) {
                    commonPager.isNullData = true;
                } else {
                    commonPager.isNullData = false;
                }
            } else {
                // An empty later page marks the footer as the end of the list and keeps the
                // existing items.
                if (wechatRecommend.data.size() > 0) {
                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.addAll(wechatRecommend.data);
                } else {
                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
                commonPager.isNullData = false;
            }
        } else {
            recyclerView.setRefreshing(false);
            // A failed load-more keeps the list; any other failure shows the empty state.
            if (!rollbackLoadMore()) {
                commonPager.isNullData = true;
            }
            // Resets the flag so the next callback is not handled as a refresh unless onRefresh
            // sets it again.
            mAdapter.getPageBean().setRefresh(false);
        }
        commonPager.runOnUiThread();
    }

    @Override
    public void goodWechatSpecial(BaseRespose<List<RspGoods>> wechatSpecial) {
    }

    @Override
    public void getAllList(BaseRespose<List<RspBanner>> wechatBanner, BaseRespose<List<RspGoods>> wechatRecommend) {
        // An empty or failed banner response leaves any earlier mBanners untouched.
        if (wechatBanner != null && wechatBanner.data != null) {
            if (wechatBanner.data.size() > 0) {
                mBanners = wechatBanner.data;
            }
        }
        // Runs before goodWechatList so the adapter already holds the banners when the placeholder
        // row is inserted and drawn.
        initRecyclerView(false);
        goodWechatList(wechatRecommend);
    }

}
