/*
 * Shows a paged two-column staggered grid of goods for one home tab. Each load passes the whole
 * tab to ListSKUPresenter, and pages come back in listSKU, which hands them to the base list
 * handling and adopts the reported page number. A "HOME_REFRESH_ITEM" message that matches this
 * tab and carries the CATE type resets to page 1 and reloads from the network. Tapping an item
 * opens the goods detail screen with an order source chosen from the tab's fields.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.SKUAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.ListSKUContact;
import com.jalvadex.app.mrjx.ui.main.module.ListSKUModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ListSKUPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SKUFragment extends LMFragment
        <ListSKUPresenter, ListSKUModel, Goods>
        implements ListSKUContact.View {

    /**
     * Read on every load and every item tap, so setHTab has to run before either happens.
     */
    private HTab mHTab;

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        // A message is acted on only if it has a tab, the list view exists, isSame matches it
        // against this tab and its type is CATE.
        mRxManager.on("HOME_REFRESH_ITEM", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab data) {
                if (data == null)
                    return;
                if (recyclerView == null)
                    return;
                if (!data.isSame(mHTab))
                    return;
                if (data.getType().id() == HomeTabEnum.CATE.id()) {
                    // The page is reset to 1 and mHasMore cleared before loadNetData, so the
                    // reload starts over from the first page.
                    mPageNo = 1;
                    mHasMore = false;
                    loadNetData();
                }
            }
        });
    }

    public void setHTab(HTab mHTab) {
        this.mHTab = mHTab;
    }

    @Override
    public void loadDataImpl() {
        // Sends the session from getSessionIdNull together with the whole tab; the presenter takes
        // the filters from the tab.
        mPresenter.listData(UserConstant.getSessionIdNull(), mHTab, mPageNo, mPageSize);
    }

    @Override
    public void listSKU(BaseRespose<List<Goods>> listBaseRespose, int pageNo) {
        // Unlike PDDFragment, this leaves mHasMore to the base class and only adopts the page
        // number when the presenter reports a different one.
        list(listBaseRespose);
        if (pageNo != mPageNo) {
            mPageNo = pageNo;
        }
    }

    @Override
    public void listDetail(List<Goods> zhmListBaseRespose, boolean append) {

    }

    @Override
    public void listZhm(BaseRespose<List<Zhm>> listBaseRespose, int pageNo) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two vertical columns with GAP_HANDLING_NONE; spans are reassigned by the scroll listener
        // below.
        JTStaggeredGridLayoutManager mLayoutManager =
                new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return mLayoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int px_12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // The span count of 2 matches the layout manager, with the 12-unit spacing on three sides
        // and 0 on the remaining one.
        return new StaggeredDecoration(2, px_12, 0, px_12, px_12);
    }

    @Override
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = 0;

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                int[] into = new int[2];
                StaggeredGridLayoutManager layoutManager =
                        (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // The array must hold one slot per span. If either span's first fully visible item
                // is position 1, spans are reassigned to close gaps near the top.
                layoutManager.findFirstCompletelyVisibleItemPositions(into);
                if (into[0] == 1 || into[1] == 1) {
                    layoutManager.invalidateSpanAssignments();//强制布局
                }
            }
        });


    }


    @Override
    public LMCommonRVAdapter adapter() {
        SKUAdapter adapters = new SKUAdapter(UIUtils.getContext(), new ArrayList<Goods>());
        adapters.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Goods mGoods, int position) {
                // A null item is ignored. The checks run in order: a tab with a menu, and
                // otherwise one with a tag, sends its own orderSource(); one with only categories
                // sends the CATE source code; a tab with none of the three opens nothing.
                if (mGoods != null) {
                    if (mHTab.getMenu() != null) {
                        GoodDetailActivity.startAction(getActivity(), mHTab.orderSource(), mGoods);
                    } else if (mHTab.getTag() != null) {
                        GoodDetailActivity.startAction(getActivity(), mHTab.orderSource(), mGoods);
                    } else if (mHTab.getCategorys() != null) {
                        GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.CATE.value(), mGoods);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Goods mGoods, int position) {
                return false;
            }
        });
        return adapters;
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public boolean changeNest() {
        return true;
    }

    @Override
    protected boolean isSupportNest() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page start here pairs with the page end in onPause under the same class name.
        MobclickAgent.onPageStart(SKUFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SKUFragment.class.getSimpleName());
    }
}
