/*
 * Shows one category's TBGoods in a two-column staggered grid, with load-more paging from the
 * LMFooterFragment parent. setContent must supply the category first. loadDataImpl then asks the
 * presenter for page mPageNo, and listTB passes each response to the inherited list method and
 * adopts the page id that came back. Once no pages remain, specialFootView appends one end footer,
 * whose kind depends on whether the category id matches either of two TaoBaoEnum.TJ values. Page
 * start and end are reported to MobclickAgent on resume and pause.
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
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.TBSKUAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchCateItemContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchCateItemModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchCateItemPresenter;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRCReplaceFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the SearchCateItemContact view, so the presenter delivers results through the list
 * callbacks below; only the Taobao one is used.
 */
public class SearchTBCateFrg extends LMFooterFragment<SearchCateItemPresenter,
        SearchCateItemModel, TBGoods> implements SearchCateItemContact.View {


    /**
     * Category whose goods are listed. While it is null, no request is made and isReplaceItem
     * returns false.
     */
    private ListCategorys mCategorys;

    public void setContent(ListCategorys categorys) {
        this.mCategorys = categorys;
    }

    @Override
    public void loadDataImpl() {
        // Without a category nothing is requested, so the list keeps whatever it already shows.
        if (mCategorys != null) mPresenter.list(mCategorys, mPageNo, mPageSize, 2, null);
    }


    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two vertical columns. The decoration below also uses 2 spans, and the scroll listener
        // sizes its position array to 2.
        JTStaggeredGridLayoutManager layoutManager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items on its own to close column
        // gaps. The scroll listener resets spans instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }


    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int space = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // The 12-unit dimension in pixels is passed three times with one 0, for a grid of 2 spans.
        return new StaggeredDecoration(2, space, 0, space, space);
    }


    @Override
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Despite the name, this receives the first completely visible position of each of
                // the 2 columns.
                int lastVisibledItemPositions[] = new int[2];
                final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPositions(lastVisibledItemPositions);
                // When either column's first fully visible item is position 1, the list is back
                // near its start. Span assignments are then reset so the columns are laid out
                // again.
                if (lastVisibledItemPositions[0] == 1 || lastVisibledItemPositions[1] == 1) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }


    @Override
    public LMCommonRVAdapter adapter() {
        // The adapter starts with an empty list and is filled by later list calls.
        TBSKUAdapter adapter = new TBSKUAdapter(UIUtils.getContext(), new ArrayList<>());
        OnItemClickListener<TBGoods> clickListener = new OnItemClickListener<TBGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TBGoods item, int position) {
                // Opens the detail screen for the tapped goods and passes null as the second
                // argument.
                TBGoodDetailActivity.startAction(getActivity(), null, item);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TBGoods item, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        };
        adapter.setOnItemClickListener(clickListener);
        return adapter;
    }


    @Override
    public void listTB(BaseRespose<List<TBGoods>> data, int id) {
        list(data);
        // mPageNo follows the page id returned with the response, so the next load requests from
        // that page.
        if (id != mPageNo) mPageNo = id;
    }

    /**
     * Only Taobao results are shown here, so the PDD, JD and detail callbacks do nothing.
     */
    @Override
    public void listPDD(BaseRespose<List<PDDGoods>> data, int pageNo) {

    }

    @Override
    public void listJD(BaseRespose<List<Goods>> data, int pageNo) {

    }

    @Override
    public void listDetail(List<TBGoods> data, boolean hasMore) {

    }

    @Override
    protected boolean isSupportNest() {
        return false;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void specialFootView(BaseRespose<List<TBGoods>> data) {
        // Adds a footer only when no pages remain and the footer container exists and is empty.
        // This check keeps repeated calls from stacking footers.
        if (!mHasMore && recyclerView != null
                && recyclerView.getFooterContainer() != null
                && recyclerView.getFooterContainer().getChildCount() == 0) {
            // For the two matching categories, the footer is clickable and refreshes the list
            // scrolled to the top. Otherwise a plain end footer is added.
            if (isReplaceItem()) {
                IRCReplaceFooterView ircReplaceFooterView = new IRCReplaceFooterView(UIUtils.getContext());
                recyclerView.addFooterView(ircReplaceFooterView);
                ircReplaceFooterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshScrollToTop();
                    }
                });
            } else if (!mHasMore) {
                IRCFooterView ircFooterView = new IRCFooterView(UIUtils.getContext());
                recyclerView.addFooterView(ircFooterView);
            }
        } else if (mHasMore && !isReplaceItem() && recyclerView != null
                && recyclerView.getFooterContainer() != null) {
            // If pages remain and the category is not one of the two special ones, the footer is
            // removed. A special category keeps its footer.
            recyclerView.removeFooterView();
        }
    }

    @Override
    public boolean isReplace() {
        // Gives the same answer as isReplaceItem through the overridden isReplace.
        return isReplaceItem();
    }

    /**
     * Returns true only when a category is set and its id equals TaoBaoEnum.TJ.JHS or
     * TaoBaoEnum.TJ.MCManJian. Any other id, or no category, gives false.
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
    public void onResume() {
        super.onResume();
        // Tracks the page under the class's simple name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(SearchTBCateFrg.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SearchTBCateFrg.class.getSimpleName());
    }

    @Override
    public boolean changeNest() {
        return true;
    }

    @Override
    protected void initView() {
    }
}
