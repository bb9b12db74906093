/*
 * Lists the goods of one category in a two-column staggered grid, with paging driven by the
 * LMFragment base. setContent stores the category; loadDataImpl then asks SearchCateItemPresenter
 * for a page, and the presenter answers through listJD, which passes the response to the inherited
 * list method and syncs the page number. An event-bus subscription lets a home refresh reset
 * paging and reload. Item clicks open the goods detail screen, and the callbacks for the other
 * goods types are left empty.
 */
package com.jalvadex.app.mrjx.ui.search.frg.cate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.SKUAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchCateItemContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchCateItemModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchCateItemPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchJDCateFrg extends LMFragment<SearchCateItemPresenter, SearchCateItemModel, Goods>
        implements SearchCateItemContact.View {
    /**
     * Null until setContent; while null, loadDataImpl requests nothing and refresh events are
     * ignored.
     */
    private ListCategorys mCategorys;

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        // Subscribes by event name on the inherited mRxManager, so any HTab posted under
        // "HOME_REFRESH_ITEM" reaches cusmer.
        mRxManager.on("HOME_REFRESH_ITEM", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab data) {
                if (data == null) return;
                if (data.getCategorys() == null) return;
                if (mCategorys == null) return;
                if (recyclerView == null) return;
                // Reloads when the event targets the CATE tab type or its category id equals this
                // fragment's. For example, event id 12 with mCategorys id 12 reloads, while id 5
                // with a type other than CATE does nothing.
                if (data.getType().id() == HomeTabEnum.CATE.id() ||
                        data.getCategorys().getId() == mCategorys.getId()) {
                    recyclerView.smoothScrollToPosition(0);
                    // The direct scrollToPosition after the smooth scroll puts the list at
                    // position 0 at once.
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm != null) lm.scrollToPosition(0);
                    // Setting page 1 and mHasMore false before loadNetData makes the reload start
                    // from the first page.
                    mPageNo = 1;
                    mHasMore = false;
                    loadNetData();
                }
            }
        });
    }

    @Override
    public boolean changeNest() {
        return true;
    }

    public void setContent(ListCategorys categorys) {
        mCategorys = categorys;
    }

    @Override
    public void loadDataImpl() {
        if (mCategorys != null) {
            // Passes 0 as the fourth argument, where SearchPDDCateFrg passes 1; the last argument
            // is null.
            mPresenter.list(mCategorys, mPageNo, mPageSize, 0, null);
        }
    }

    @Override
    public void listJD(BaseRespose<List<Goods>> data, int pageNo) {
        list(data);
        // Adopts the page number the presenter reports, so later requests continue from the page
        // that was actually loaded.
        if (pageNo != mPageNo) {
            mPageNo = pageNo;
        }
    }

    @Override
    public void listTB(BaseRespose<List<TBGoods>> data, int pageNo) {
    }

    @Override
    public void listPDD(BaseRespose<List<PDDGoods>> data, int pageNo) {
    }

    @Override
    public void listDetail(List<Goods> data, boolean isMC) {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    protected boolean isSupportNest() {
        return false;
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two vertical spans. GAP_HANDLING_NONE turns off the manager's automatic gap repair, and
        // addScrollListener recomputes spans instead.
        JTStaggeredGridLayoutManager manager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return manager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // Despite its name, dp5 is read from the qb_px_12 dimension and passed as three of the
        // decoration's spacing arguments, with a span count of 2.
        final int dp5 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new StaggeredDecoration(2, dp5, 0, dp5, dp5);
    }

    @Override
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onLoadMore(RecyclerView view) {
                // The array length must match the span count of 2 set in layoutManager, because
                // the manager writes one position per span.
                int[] firstVisibleItems = new int[2];
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) view.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                // When the first fully visible item of either column is position 1, the list is
                // back near the top, so span assignments are recomputed to let items rebalance
                // between the columns.
                if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    public LMCommonRVAdapter adapter() {
        // Starts empty; pages are added through the base class.
        SKUAdapter adapter = new SKUAdapter(UIUtils.getContext(), new ArrayList<Goods>());
        adapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Goods item, int position) {
                // Null items are ignored; any other item opens the detail screen with the CATE
                // source code.
                if (item != null) {
                    GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.CATE.value(), item);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Goods item, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so analytics times this page under the class name.
        MobclickAgent.onPageStart(SearchJDCateFrg.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SearchJDCateFrg.class.getSimpleName());
    }
}
