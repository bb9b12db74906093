/*
 * Shows a paged two-column staggered grid of goods for one home tab and opens a detail screen when
 * an item is tapped. The tab must be given through setHTab before loading, and loadDataImpl reads
 * the image field of its category to choose the request. A "HOME_REFRESH_ITEM" message triggers
 * refresh() only when it matches this tab and carries the PDD type. Each page arrives in list,
 * which hands it to the base class, adopts the presenter's page number and leaves mHasMore set;
 * specialFootView then adds or removes a footer depending on whether the page was empty.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFooterFragment;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.adapter.PDDSKUAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.PDDContract;
import com.jalvadex.app.mrjx.ui.main.module.PDDModel;
import com.jalvadex.app.mrjx.ui.main.presenter.PDDPresenter;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多
 */
public class PDDFragment extends LMFooterFragment
        <PDDPresenter, PDDModel, PDDGoods>
        implements PDDContract.View {

    /**
     * Tab this fragment serves; while it is null, or has no category, loadDataImpl sends no
     * request.
     */
    private HTab mHTab;

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        // The early returns below make sure only a message with a tab, sent after the list view
        // exists, that isSame accepts against this tab and whose type is PDD calls refresh().
        mRxManager.on("HOME_REFRESH_ITEM", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab data) {
                if (data == null)
                    return;
                if (recyclerView == null)
                    return;
                if (!data.isSame(mHTab))
                    return;
                if (data.getType().id() == HomeTabEnum.PDD.id()) {
                    refresh();
                }
            }
        });
    }

    public void setHTab(HTab HTab) {
        mHTab = HTab;
    }


    @Override
    public void loadDataImpl() {
        // Only the image values "activity" and "channel" lead to a request; any other value sends
        // nothing. With "activity" the category id goes in the fifth argument of listPDD, and with
        // "channel" in the fourth. The other filters stay null, and the page number and size come
        // from the base class fields.
        if (mHTab != null && mHTab.getCategorys() != null) {
            ListCategorys categorys = mHTab.getCategorys();
            String image = categorys.getImage();
            if (TextUtils.equals(image, "activity")) {
                mPresenter.listPDD(getActivity(), UserConstant.getSessionIdNull(),
                        null, null, categorys.getId(), null, null, mPageNo, mPageSize);
            } else if (TextUtils.equals(image, "channel")) {
                mPresenter.listPDD(getActivity(), UserConstant.getSessionIdNull(),
                        null, categorys.getId(), null, null, null, mPageNo, mPageSize);
            }
        }
    }

    /**
     * Left empty; pages for this screen arrive through list instead.
     */
    @Override
    public void listDetail(List<PDDGoods> responseBean, boolean append) {

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // spans by itself, which is why the scroll listener below reassigns spans when needed.
        JTStaggeredGridLayoutManager mLayoutManager =
                new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return mLayoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // The 2 matches the span count of the layout manager; the 12-unit dimension fills three
        // spacing arguments and 0 the remaining one.
        int px_12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new StaggeredDecoration(2, px_12, 0, px_12, px_12);
    }

    @Override
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = 0;

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // StaggeredGridLayoutManager needs an array at least as long as its span count, so
                // the size must stay at 2 while the grid has two columns.
                int[] into = new int[2];
                StaggeredGridLayoutManager layoutManager =
                        (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPositions(into);
                // Each entry holds the first fully visible position in one span. If either is 1,
                // the list is at its top, and spans are reassigned to close gaps left by
                // GAP_HANDLING_NONE; for example, {0, 1} triggers it and {4, 5} does not.
                if (into[0] == 1 || into[1] == 1) {
                    layoutManager.invalidateSpanAssignments();//强制布局
                }
            }
        });


    }

    @Override
    public LMCommonRVAdapter adapter() {
        // Starts with an empty list. A tap opens PddDetailActivity with the tapped goods, and a
        // long press returns false so it is not consumed.
        PDDSKUAdapter adapters = new PDDSKUAdapter(UIUtils.getContext(), new ArrayList<PDDGoods>());
        adapters.setOnItemClickListener(new OnItemClickListener<PDDGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PDDGoods mGoods, int position) {
                PddDetailActivity.startAction(getActivity(), mGoods);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PDDGoods mGoods, int position) {
                return false;
            }
        });
        return adapters;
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
    public void list(BaseRespose<List<PDDGoods>> zhmListBaseRespose, int pageNo) {
        // The base class handles the page first; then mPageNo takes the number the presenter
        // reports, so the next loadDataImpl continues from it. mHasMore is set to true on every
        // response, empty ones included.
        list(zhmListBaseRespose);
        if (pageNo != mPageNo) {
            mPageNo = pageNo;
        }
        mHasMore = true;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public boolean isReplace() {
        return false;
    }

    @Override
    public void specialFootView(BaseRespose<List<PDDGoods>> respose) {
        // isEmpty is true when the response, its data or the list is null or has no items.
        boolean isEmpty = !(respose != null && respose.data != null && respose.data.size() > 0);
        if (isEmpty && recyclerView != null && recyclerView.getFooterContainer() != null) {
            // The child-count check stops repeated empty pages from stacking footers. For example,
            // a page of 20 items removes the footer, a following empty page adds one, and another
            // empty page adds nothing because the container already holds a child.
            if (recyclerView.getFooterContainer().getChildCount() == 0) {
                IRCFooterView ircFooterView = new IRCFooterView(UIUtils.getContext());
                recyclerView.addFooterView(ircFooterView);
            }
        } else if (!isEmpty && recyclerView != null && recyclerView.getFooterContainer() != null) {
            recyclerView.removeFooterView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same simple class name so the analytics
        // pair matches.
        MobclickAgent.onPageStart(PDDFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PDDFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginManager.onDestory();
    }
}
