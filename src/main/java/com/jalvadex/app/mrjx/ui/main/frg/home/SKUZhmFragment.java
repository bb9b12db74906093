/*
 * Shows a paged two-column staggered grid of Zhm entries for one home tab. It loads through the
 * same presenter as the goods list, and its pages arrive in listZhm. It listens to "HOME_REFRESH"
 * and checks no tab type, so any matching refresh scrolls back to the top and reloads page 1.
 * Tapping an entry opens the article detail screen.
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
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.ZhmListAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.ListSKUContact;
import com.jalvadex.app.mrjx.ui.main.module.ListSKUModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ListSKUPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SKUZhmFragment extends LMFragment
        <ListSKUPresenter, ListSKUModel, Zhm>
        implements ListSKUContact.View {

    private HTab mHTab;

    @Override
    protected void initView() {
        initRx();
    }

    /**
     * A message is acted on only when it has a tab, the list view exists and isSame matches it
     * against this tab.
     */
    private void initRx() {
        mRxManager.on("HOME_REFRESH", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab data) {
                if (data == null)
                    return;
                if (recyclerView == null)
                    return;
                if (!data.isSame(mHTab))
                    return;
                // The smooth scroll is followed by a direct scrollToPosition on the layout
                // manager, which may be null before one is attached.
                recyclerView.smoothScrollToPosition(0);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null)
                    layoutManager.scrollToPosition(0);
                // Reset to the first page and clear mHasMore before loading, so the list refills
                // from the start.
                mPageNo = 1;
                mHasMore = false;
                loadNetData();
            }
        });
    }

    public void setHTab(HTab mHTab) {
        this.mHTab = mHTab;
    }

    @Override
    public void loadDataImpl() {
        // Takes the session from getSessionId, not the getSessionIdNull used by the goods
        // fragments.
        mPresenter.listData(UserConstant.getSessionId(), mHTab, mPageNo, mPageSize);
    }

    @Override
    public void listZhm(BaseRespose<List<Zhm>> zhmListBaseRespose, int pageNo) {
        // The base class handles the entries, and mPageNo then follows the page number the
        // presenter reports.
        list(zhmListBaseRespose);
        if (pageNo != mPageNo) {
            mPageNo = pageNo;
        }
    }

    @Override
    public void listSKU(BaseRespose<List<Goods>> listBaseRespose, int pageNo) {

    }

    @Override
    public void listDetail(List<Zhm> zhmListBaseRespose, boolean append) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two vertical columns with GAP_HANDLING_NONE; the scroll listener reassigns spans itself.
        JTStaggeredGridLayoutManager mLayoutManager =
                new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return mLayoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int px_12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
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
                // Fills one slot per span; when either span's first fully visible item is position
                // 1, spans are reassigned to close gaps at the top.
                layoutManager.findFirstCompletelyVisibleItemPositions(into);
                if (into[0] == 1 || into[1] == 1) {
                    layoutManager.invalidateSpanAssignments();//强制布局
                }
            }
        });


    }

    @Override
    public LMCommonRVAdapter adapter() {
        // Starts empty. A tap passes the tapped entry to ArticleDetailActivity, and a long press
        // is not consumed.
        ZhmListAdapter adapters = new ZhmListAdapter(UIUtils.getContext(), new ArrayList<Zhm>());
        adapters.setOnItemClickListener(new OnItemClickListener<Zhm>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Zhm mGoods, int position) {
                ArticleDetailActivity.startAction(getActivity(), mGoods);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Zhm mGoods, int position) {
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
    public void onResume() {
        super.onResume();
        // Analytics page start here pairs with the page end in onPause under the same class name.
        MobclickAgent.onPageStart(SKUZhmFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SKUZhmFragment.class.getSimpleName());
    }
}
