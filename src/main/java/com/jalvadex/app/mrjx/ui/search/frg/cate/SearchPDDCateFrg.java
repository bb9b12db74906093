/*
 * Lists the PDDGoods of one category in a two-column staggered grid, paged by LMFooterFragment.
 * setContent stores the category; loadDataImpl asks SearchCateItemPresenter for a page, and the
 * presenter answers through listPDD, which passes the response to the inherited list method and
 * syncs the page number. specialFootView adds or removes an end footer depending on whether a page
 * had items, and isReplace reports true for two specific category ids. Item clicks open the PDD
 * detail screen.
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
import com.jalvadex.app.mrjx.base.LMFooterFragment;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.PDDSKUAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchCateItemContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchCateItemModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchCateItemPresenter;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPDDCateFrg extends LMFooterFragment<SearchCateItemPresenter, SearchCateItemModel, PDDGoods>
        implements SearchCateItemContact.View {
    /**
     * Null until setContent; while null, loadDataImpl sends no request and isReplace returns
     * false.
     */
    private ListCategorys mCategorys;

    public void setContent(ListCategorys categorys) {
        mCategorys = categorys;
    }

    @Override
    protected void initView() {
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
    public void loadDataImpl() {
        if (mCategorys != null) {
            // Passes 1 as the fourth argument, where SearchJDCateFrg passes 0.
            mPresenter.list(mCategorys, mPageNo, mPageSize, 1, null);
        }
    }

    @Override
    public void listPDD(BaseRespose<List<PDDGoods>> data, int pageNo) {
        list(data);
        // Adopts the page number reported back, so the next request continues from the page that
        // actually loaded.
        if (pageNo != mPageNo) {
            mPageNo = pageNo;
        }
    }

    @Override
    public void listJD(BaseRespose<List<Goods>> data, int pageNo) {
    }

    @Override
    public void listTB(BaseRespose<List<TBGoods>> data, int pageNo) {
    }

    @Override
    public void listDetail(List<PDDGoods> data, boolean isMC) {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        JTStaggeredGridLayoutManager manager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return manager;
    }

    @Override
    public boolean isReplace() {
        return isReplaceItem();
    }

    /**
     * True only when the id of mCategorys equals TaoBaoEnum.TJ.JHS or TaoBaoEnum.TJ.MCManJian; any
     * other id, or a null category, gives false.
     */
    private boolean isReplaceItem() {
        boolean isReplace = false;
        if (mCategorys != null) {
            int id = mCategorys.getId();
            if (id == TaoBaoEnum.TJ.JHS.value() || id == TaoBaoEnum.TJ.MCManJian.value()) {
                isReplace = true;
            }
        }
        return isReplace;
    }

    @Override
    public void specialFootView(BaseRespose<List<PDDGoods>> list) {
        boolean isShow = false;
        // A null response, null data and an empty list all count as no items.
        if (list != null && list.data != null && list.data.size() > 0) {
            isShow = true;
        }
        if (!isShow) {
            // Adds an IRCFooterView only while the footer container is empty, so repeated empty
            // pages never stack footers. For example, two empty responses in a row add one footer,
            // because the second sees a child count of 1.
            if (recyclerView != null && recyclerView.getFooterContainer() != null && recyclerView.getFooterContainer().getChildCount() == 0) {
                View FooterView = new IRCFooterView(UIUtils.getContext());
                recyclerView.addFooterView(FooterView);
            }
        } else if (mHasMore && recyclerView != null && recyclerView.getFooterContainer() != null) {
            recyclerView.removeFooterView();
        }
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        final int dp5 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new StaggeredDecoration(2, dp5, 0, dp5, dp5);
    }

    @Override
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onLoadMore(RecyclerView view) {
                // Length 2 matches the span count set in layoutManager, because the manager writes
                // one position per span.
                int[] firstVisibleItems = new int[2];
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) view.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                // Near the top, when either column's first fully visible item is position 1, span
                // assignments are recomputed so items can rebalance, since GAP_HANDLING_NONE
                // disables automatic gap repair.
                if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    public LMCommonRVAdapter adapter() {
        // Starts with an empty list; rows arrive through the base class's list handling.
        PDDSKUAdapter adapter = new PDDSKUAdapter(UIUtils.getContext(), new ArrayList<PDDGoods>());
        adapter.setOnItemClickListener(new OnItemClickListener<PDDGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PDDGoods item, int position) {
                // Passes the clicked item as given to PddDetailActivity.
                PddDetailActivity.startAction(getActivity(), item);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PDDGoods item, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing under the class name; onPause ends it.
        MobclickAgent.onPageStart(SearchPDDCateFrg.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SearchPDDCateFrg.class.getSimpleName());
    }
}
