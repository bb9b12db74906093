/*
 * Shows one category's goods in a paged IRecyclerView, with an optional specials header row. The
 * first page is requested through goodFullList, which brings specials and goods together. That
 * callback stores the specials, builds or refreshes the recycler, and then passes the goods to
 * goodList. Later pages and pull-to-refresh call goodList alone. goodList updates recyclerPager's
 * pageNo, hasMore and total and commonPager's isReadData and isNullData flags, then calls
 * commonPager.runOnUiThread.
 */
package com.jalvadex.app.mrjx.ui.classification.frg;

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
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.base.CommonClassicBaseFragment;
import com.jalvadex.app.mrjx.ui.classification.contract.ClassificationContract;
import com.jalvadex.app.mrjx.ui.classification.module.ClassificationModel;
import com.jalvadex.app.mrjx.ui.classification.presenter.ClassificationPresenter;
import com.jalvadex.app.mrjx.ui.recycler.pager.ClassificationAdapter;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassificationItemFragment extends CommonClassicBaseFragment<ClassificationPresenter, ClassificationModel>
        implements OnLoadMoreListener, OnRefreshListener, ClassificationContract.View {

    private IRecyclerView recyclerView;
    private ClassificationAdapter mAdapter;
    private RspClassification mClassification;
    /**
     * Set only by goodFullList, and only from a non-empty specials list. While it is non-null, row
     * 0 uses the specials layout and goodList inserts a placeholder for that row.
     */
    private List<RspGoods> mSpecials;

    @Override
    public void onDestroyView() {
        // Clears the category and specials along with the views. A recreated view therefore has no
        // category and no header until setClassification and goodFullList run again. Listeners are
        // unset before the recycler reference is dropped.
        super.onDestroyView();
        mClassification = null;
        mSpecials = null;
        if(recyclerView != null) {
            recyclerView.setOnLoadMoreListener(null);
            recyclerView.setOnRefreshListener(null);
            recyclerView = null;
        }
        if(commonPager != null) {
            commonPager.onDestory();
            commonPager = null;
        }
        if(mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
        if(mModel != null) mModel = null;
        if(mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        ActionManager.onNormalDestry();
    }

    /**
     * Builds the recycler and adapter only once. Later calls only push the current mSpecials into
     * the adapter and redraw. changeView swaps the pager's container to the recycler:
     * showSuccessView passes true and goodFullList passes false.
     */
    private void initRecyclerView(boolean changeView) {
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);
            mAdapter = new ClassificationAdapter(getActivity(), new ArrayList<RspGoods>(), new MultiItemTypeSupport<RspGoods>() {
                @Override
                public int getItemViewType(int position, RspGoods goods) {
                    // the first item is the specials header when specials exist
                    int type = 2;
                    // Position 0 is a real slot because goodList inserts an empty RspGoods at
                    // index 0 on the first page whenever specials exist.
                    if (mSpecials != null && position == 0) {
                        type = 1;
                    }
                    return  type;
                }

                @Override
                public int getLayoutId(int v) {
                    // A view type other than 1 or 2 returns 2 as the layout id, but
                    // getItemViewType above only produces 1 or 2.
                    int layout = 2;
                    switch (v) {
                        case 1:
                            layout = R.layout.item_special;
                            break;
                        case 2:
                            layout = R.layout.item_feature;
                            break;
                    }
                    return layout;
                }
            });
            mAdapter.setKey("ClassificationItemFragment");
            mAdapter.setSpecial(mSpecials);
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            recyclerView.setOnRefreshListener(this);
            recyclerView.setOnLoadMoreListener(this);
            recyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setSpecial(mSpecials);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if(changeView) {
            commonPager.changeViewTo(recyclerView);
        }
    }

    @Override
    protected int getNullLayoutTop() {
        return -1;
    }

    @Override
    protected void handleClick(int resId) {
    }

    @Override
    protected void showSuccessView() {
        initRecyclerView(true);
    }

    @Override
    protected void loadData4() {
        // Page 1 fetches specials, with isFeatured true, and goods together. Any later page
        // fetches goods only. A fragment with no category sends a null cid.
        if (recyclerPager.pageNo == 1) {
            mPresenter.goodFullList(1, false, true, mClassification == null ? null : mClassification.getId(), null, UserInfoConstant.getSessionId());
        }else {
            loadNetData();
        }
    }

    /**
     * Reads recyclerPager.pageNo as it is, so callers set or advance it first, as onLoadMore and
     * onRefresh do.
     */
    private void loadNetData() {
        mPresenter.goodList(recyclerPager.pageNo, false, mClassification == null ? null : mClassification.getId(), null, UserInfoConstant.getSessionId());
    }

    @Override
    protected String getNullInfo() {
        String classifyName = "该类型的商品";
        // The category name goes into the empty-state text only when it is non-empty; otherwise a
        // generic phrase is used.
        if(mClassification != null && !TextUtils.isEmpty(mClassification.getName())) classifyName = mClassification.getName()+"类型的商品";
        return "暂时没有" + classifyName + "哟";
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

    }

    @Override
    public void initPresenter() {
        // Binds this fragment as View and the model to the presenter before any request is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Ignores the message. It marks the data as unread and has commonPager re-run its state
        // handling.
        commonPager.isReadData = false;
        commonPager.runOnUiThread();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(View view) {
        // The page number is advanced before the request. For example, if pageNo is 2 it becomes
        // 3, and if that page fails goodList steps it back to 2. When there are no more pages,
        // only a toast is shown and refreshing is stopped.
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

    @Override
    public void onRefresh() {
        // Restarts at page 1 but calls goodList rather than goodFullList, so the specials are not
        // fetched again. The existing mSpecials still gets its placeholder row in goodList.
        mAdapter.getPageBean().setRefresh(true);
        recyclerPager.pageNo = 1;
        recyclerView.setRefreshing(true);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadNetData();
    }

    @Override
    protected void initData() {}

    /**
     * Must be called before the first load so that requests carry the category id; otherwise cid
     * is null.
     */
    public void setClassification(RspClassification classification) {
        mClassification = classification;
    }

    @Override
    public void goodCategorys(List<RspClassification> rspClassifications) {

    }

    @Override
    public void goodList(BaseRespose<List<RspGoods>> baseRespose) {
        commonPager.isReadData = true;
        if (baseRespose != null && TextUtils.equals("0", baseRespose.code) && baseRespose.data != null) {
            recyclerPager.hasMore = baseRespose.hasMore;
            recyclerPager.total = baseRespose.total;
            // The first page or a refresh goes into the adapter with pageNo pinned to 1. A later
            // page that comes back empty only sets the footer to THE_END.
            if (recyclerPager.pageNo == 1 || mAdapter.getPageBean().isRefresh()) {
                recyclerView.setRefreshing(false);
                // placeholder item for the specials header
                if(mSpecials != null && mSpecials.size() > 0) {
                    // Mutates the response's own list before the adapter receives it. For example,
                    // 10 goods with specials become 11 items, with the header at index 0.
                    baseRespose.data.add(0, new RspGoods());
                }
                mAdapter.addAll(baseRespose.data);
                recyclerPager.pageNo = 1;
            } else {
                if (baseRespose.data.size() > 0) {
                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.addAll(baseRespose.data);
                } else recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
            // The view counts as empty only when page 1 has no rows. When specials exist, the
            // placeholder makes page 1 hold at least one item, so an empty goods list still shows
            // the header.
            if(baseRespose.data.size() > 0 || recyclerPager.pageNo > 1) commonPager.isNullData = false;
            else commonPager.isNullData = true;
        } else {
            // For a null response, a code other than "0" or missing data: stop refreshing and clear
            // the refresh flag. A failed later page steps pageNo back and keeps the loaded list;
            // a failed first page shows as empty.
            recyclerView.setRefreshing(false);
            mAdapter.getPageBean().setRefresh(false);
            if (recyclerPager.pageNo > 1) {
                recyclerPager.pageNo--;
                commonPager.isNullData = false;
            } else commonPager.isNullData = true;
        }
        // Runs on both the success and failure paths so that commonPager acts on the updated
        // flags.
        commonPager.runOnUiThread();
    }

    @Override
    public void goodSpecialList(BaseRespose<List<RspGoods>> baseRespose) {
    }

    @Override
    public void goodFullList(BaseRespose<List<RspGoods>> baseRespose1, BaseRespose<List<RspGoods>> baseRespose2) {
        // A null or empty specials response keeps any earlier mSpecials instead of clearing it.
        if (baseRespose1 != null && baseRespose1.data != null && baseRespose1.data.size() > 0) {
            mSpecials = baseRespose1.data;
        }
        // Must run before goodList, which uses recyclerView and mAdapter. On the first load, this
        // call is what creates them.
        initRecyclerView(false);
        goodList(baseRespose2);
    }
}
