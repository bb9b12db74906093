/*
 * Shows a paged product list with an optional "special" row at the top. The first page fetches
 * specials and goods together through getAllList, while refresh and load-more fetch goods only
 * through goodList. The list is built lazily in initRecyclerView. Paging state lives in
 * recyclerPager (pageNo, hasMore, total), and the adapter's page bean refresh flag tells a refresh
 * response from a load-more one. Results set commonPager flags (isReadData, isNullData) and then
 * call runOnUiThread to apply them. Event subscriptions scroll to top, refresh on login changes,
 * and patch single rows.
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
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.ui.base.CommonBaseFragment;
import com.jalvadex.app.mrjx.ui.main.contract.DialyNewPContract;
import com.jalvadex.app.mrjx.ui.main.module.DialyNewPModel;
import com.jalvadex.app.mrjx.ui.main.presenter.DialyNewPPresenter;
import com.jalvadex.app.mrjx.ui.recycler.pager.ProductAdapter;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DialyNewPFragment extends CommonBaseFragment<DialyNewPPresenter,DialyNewPModel> implements OnLoadMoreListener, OnRefreshListener,DialyNewPContract.View {

    /**
     * Created on the first initRecyclerView call and reused afterwards; null until then and after
     * onDestroy.
     */
    private IRecyclerView recyclerView;
    private ProductAdapter mAdapter;
    /**
     * Set only from a non-empty specials response. While non-null, row 0 uses the special layout.
     */
    private List<RspGoods> mSpecials;

    /**
     * The first call builds the list and adapter; later calls only push the current specials and
     * redraw. With notify true (from showSuccessView), the refresh spinner starts and the common
     * container switches to show the list.
     */
    private void initRecyclerView(boolean notify) {
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);
            mAdapter = new ProductAdapter(getActivity(), new ArrayList<RspGoods>(), new MultiItemTypeSupport<RspGoods>() {
                @Override
                public int getItemViewType(int position, RspGoods rspGoods) {
                    // Row 0 is the special row whenever mSpecials is set. goodList inserts a blank
                    // RspGoods at index 0 on refresh to occupy that row, so real goods start at
                    // index 1.
                    int type = 2;
                    if (mSpecials != null &&position == 0){
                        type = 1;
                    }
                    return type;
                }

                @Override
                public int getLayoutId(int viewType) {
                    // getItemViewType only yields 1 or 2, so one of the two cases always applies
                    // to its results.
                    int layoutId = 2;
                    switch (viewType) {
                        case 1:
                            layoutId = R.layout.item_dialy_special;
                            break;
                        case 2:
                            layoutId = R.layout.item_feature;
                            break;
                    }
                    return layoutId;
                }
            });
            mAdapter.setSpecial(mSpecials);
            // This key is matched against the key of "DATA" events in initView, so only updates
            // meant for this list are applied.
            mAdapter.setKey("DialyNewPFragment");
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            recyclerView.setOnRefreshListener(this);
            recyclerView.setOnLoadMoreListener(this);
            // The footer is shared with recyclerPager so paging code can drive its load status.
            recyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
            if (notify) {
                // Posting defers the spinner until after the current setup finishes, including
                // setAdapter below.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshing(true);
                    }
                });
            }
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setSpecial(mSpecials);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (notify) {
            commonPager.changeViewTo(recyclerView);
        }
    }

    /**
     * Page 1 fetches specials and goods in one request; any later page fetches goods only.
     */
    private void loadAllData() {
        if (recyclerPager.pageNo == 1) {
            mPresenter.getAllList(UserInfoConstant.getSessionId(), recyclerPager.pageNo, null);
        } else {
            loadNetData();
        }
    }

    private void loadNetData() {
        mPresenter.goodList(UserInfoConstant.getSessionId(), recyclerPager.pageNo, null);
    }

    @Override
    protected View createRootView() {
        return commonPager.mCommonContainer;
    }

    @Override
    protected void showSuccessView() {
        initRecyclerView(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData3() {
        loadAllData();
    }

    @Override
    protected void handleClick(int whichView) {

    }

    @Override
    protected String getNullInfo() {
        // Message shown in the empty state when a first page comes back with no goods.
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
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (mRxManager == null){
            mRxManager = new RxManager();
        }

        if (mRxManager != null) {
            // Scrolls back to the top when the DIALYNEWPRODUCT type is posted; other types and
            // null are ignored.
            mRxManager.on("FragmentTYPE", new Action1<FragmentTypes>() {
                @Override
                public void call(FragmentTypes bean) {
                    if (bean != null && FragmentTypes.DIALYNEWPRODUCT == bean) {
                        if (recyclerView != null){
                            recyclerView.getLayoutManager().scrollToPosition(0);
                        }
                    }
                }
            });
        }

        if (mRxManager != null){
            // Any login status value, true or false, triggers a refresh once the list and adapter
            // exist.
            mRxManager.on("LOGIN_STATUS", new Action1<Boolean>() {
                @Override
                public void call(Boolean bean) {
                    if (bean != null && mAdapter != null && recyclerView != null) {
                        onRefresh();
                    }
                }
            });
        }

        if (mRxManager != null) {
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail bean) {
                    // GOODS replaces the adapter row at the given position. SPECIAL updates the
                    // matching mSpecials entry and redraws row 0, the special row. For example,
                    // SPECIAL at position 2 with three specials sets mSpecials[2] and replaces row
                    // 0 with that item; an index out of range is dropped.
                    if (bean != null && TextUtils.equals(bean.getKey(),"DialyNewPFragment")) {
                        switch (bean.getType()){
                            case GOODS:
                                final int position = bean.getPosition();
                                final RspGoods goods = bean.getGoods();
                                mAdapter.replaceAt(position, goods);
                                break;
                            case SPECIAL:
                                final int position1 = bean.getPosition();
                                final RspGoods goods1 = bean.getGoods();
                                if (mSpecials != null && position1 >= 0 && position1 < mSpecials.size()){
                                    mSpecials.set(position1,goods1);
                                    mAdapter.replaceAt(0,goods1);
                                }
                                break;
                        }
                    }
                }
            });
        }

        // First fetch. pageNo decides whether specials are requested as well.
        loadAllData();
    }

    /**
     * An empty or missing specials list leaves mSpecials as it was. The list is built without
     * switching the container, and the goods part then goes through the normal goodList handling.
     */
    @Override
    public void getAllList(BaseRespose<List<RspGoods>> specialData, BaseRespose<List<RspGoods>> bodyBean) {
        if (specialData != null && specialData.data != null && specialData.data.size() > 0){
            mSpecials = specialData.data;
        }
        initRecyclerView(false);
        goodList(bodyBean);
    }

    @Override
    public void goodList(BaseRespose<List<RspGoods>> bodyBean) {
        // Marks that a response arrived, whatever its outcome; showErrorTip resets this to false.
        commonPager.isReadData = true;
        // Only code "0" with non-null data counts as success. Anything else stops the refresh and,
        // unless it was a load-more, marks the data as empty.
        if (bodyBean == null || !TextUtils.equals("0",bodyBean.code) || bodyBean.data == null) {
            recyclerView.setRefreshing(false);
            // A failed load-more keeps the list; any other failure shows the empty state.
            if (!rollbackLoadMore()) {
                commonPager.isNullData = true;
            }
            mAdapter.getPageBean().setRefresh(false);
            commonPager.runOnUiThread();
            return;
        }

        // hasMore is saved before the branches because onLoadMore reads it to decide whether
        // another page is fetched.
        recyclerPager.hasMore = bodyBean.hasMore;
        recyclerPager.total = bodyBean.total;
        // An empty first page shows the empty state and keeps the old rows, which are not cleared
        // here.
        if (bodyBean.data.size() == 0 && recyclerPager.pageNo == 1){
            recyclerView.setRefreshing(false);
            mAdapter.getPageBean().setRefresh(false);
            commonPager.isNullData = true;
        } else if (mAdapter.getPageBean().isRefresh()) {
            recyclerView.setRefreshing(false);
            if (mSpecials != null && mSpecials.size() >0) {
                RspGoods spacialGoods = new RspGoods();
                bodyBean.data.add(0,spacialGoods);
            }
            mAdapter.replaceAll(bodyBean.data);
            recyclerPager.pageNo = 1;
            commonPager.isNullData = false;
        } else {
            // Load-more path: new goods are appended and the footer hidden, while an empty page
            // shows the end-of-list footer.
            if (bodyBean.data.size() > 0) {
                recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(bodyBean.data);
            } else {
                recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
            commonPager.isNullData = false;
        }
        // Applies the flags set above.
        commonPager.runOnUiThread();
    }

    @Override
    public void goodSpecialList(BaseRespose<List<RspGoods>> specialData) {

    }

    @Override
    public void showErrorTip(String rsp) {
        // On a failed request, the page number goes back if it was a load-more, and the result is
        // marked as not read.
        rollbackLoadMore();
        commonPager.isReadData = false;
        commonPager.runOnUiThread();
    }

    /**
     * Undoes onLoadMore's increment only in load-more mode past page 1, so the same page is
     * requested again next time. For example, a failed page 3 sets pageNo to 2, and the next
     * onLoadMore asks for 3 again. Returns whether it rolled back.
     */
    private boolean rollbackLoadMore() {
        if (mAdapter != null && recyclerView != null && !mAdapter.getPageBean().isRefresh() && recyclerPager.pageNo > 1) {
            recyclerPager.pageNo--;
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Releases the adapter and the specials list after the base teardown. Event handlers
     * null-check recyclerView, but the DATA handler uses mAdapter directly.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null){
            recyclerView = null;
        }

        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }

        if (mSpecials != null) {
            mSpecials.clear();
            mSpecials = null;
        }
        ActionManager.onNormalDestry();
    }

    /**
     * Load-more mode is set before pageNo++ so that rollbackLoadMore can undo the step if the
     * request fails. When hasMore is false, a toast is shown and no request is made.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (recyclerPager.hasMore) {
            mAdapter.getPageBean().setRefresh(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            recyclerPager.pageNo++;
            loadNetData();
        } else {
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
            recyclerView.setRefreshing(false);
        }
    }

    /**
     * Refresh reloads page 1 of goods only, without refetching specials. The response then takes
     * the replace-all branch of goodList, which re-adds the special placeholder if specials exist.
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
