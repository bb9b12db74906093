/*
 * Shows one category's goods in a paged, two-column staggered list with footers, built on
 * LMFooterFragment. The category comes from setContent, or from the restored arguments in
 * initView, and loadDataImpl asks TBPresenter for page mPageNo of that category id. Tapping an
 * item opens it through SidyTBCaller. A non-null Tlj result opens its url, passes "frameInfoNet"
 * and "updateAllRemainSidy" to InvokeImpl with the activity, and logs a SIDY_USE event. A
 * "SIDY_RECEIVE" rx event reloads the list from the top.
 */
package com.jalvadex.app.mrjx.ui.sidy.frg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFooterFragment;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Tlj;
import com.jalvadex.app.mrjx.callback.lj.ITLJCallback;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.main.contract.TBContract;
import com.jalvadex.app.mrjx.ui.main.module.TBModel;
import com.jalvadex.app.mrjx.ui.main.presenter.TBPresenter;
import com.jalvadex.app.mrjx.ui.sidy.adapter.SidyTBAdapter;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.ali.SidyTBCaller;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRCReplaceFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SidyTBCateFrg extends LMFooterFragment<TBPresenter, TBModel, TBGoods> implements TBContract.View {

    private ListCategorys mCategorys;

    @Override
    protected void initView() {
        // A category set by setContent on this instance wins; the arguments fill in only after a
        // system-recreated instance, which never had setContent called on it.
        if (mCategorys == null && getArguments() != null) {
            mCategorys = getArguments().getParcelable("CATEGORY");
        }
        initRx();
    }

    private void initRx() {
        // Without an rx manager, no subscription is made and SIDY_RECEIVE events never refresh
        // this list.
        if (mRxManager == null) return;
        mRxManager.on("SIDY_RECEIVE", new RxCusmer<String>() {
            @Override
            public void cusmer(String msg) {
                // An event that arrives before the adapter exists is dropped.
                if (mAdapter == null) return;
                refreshScrollToTop();
            }
        });
    }

    /**
     * Must be called before loading starts. With a null category, loadDataImpl never sends a
     * request. The category is also kept in the arguments, so a fragment the system restores
     * gets it back.
     */
    public void setContent(ListCategorys category) {
        mCategorys = category;
        Bundle args = new Bundle();
        args.putParcelable("CATEGORY", category);
        setArguments(args);
    }

    @Override
    public View loadingView() {
        return View.inflate(UIUtils.getContext(), R.layout.pager_w_loading, null);
    }

    @Override
    public void loadDataImpl() {
        if (mCategorys != null) {
            mPresenter.listTB(getActivity(), UserConstant.getSessionIdNull(), mCategorys.getId(), true, mPageNo, mPageSize);
        }
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        JTStaggeredGridLayoutManager manager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, the manager does not move items between columns by itself;
        // onLoadMore below triggers that by hand.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return manager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int dim12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // The span count of 2 must match the two columns of layoutManager; qb_px_12 fills three of
        // the four spacing arguments and 0 fills the other.
        return new StaggeredDecoration(2, dim12, 0, dim12, dim12);
    }

    @Override
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = 0;

            @Override
            public void onLoadMore(RecyclerView view) {
                // The array needs one slot per column, two here, because the manager writes the
                // first fully visible position of each span into it.
                int[] posArray = new int[2];
                // The cast holds only while layoutManager() returns a StaggeredGridLayoutManager
                // subclass.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) view.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPositions(posArray);
                // For example, {1, 3} or {0, 1}: when either column's first fully visible item is
                // position 1, the item-to-span mapping is dropped and layout is requested again.
                if (posArray[0] == 1 || posArray[1] == 1) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    public LMCommonRVAdapter adapter() {
        //widget
        SidyTBAdapter adapter = new SidyTBAdapter(UIUtils.getContext(), new ArrayList<>());
        //listener
        adapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TBGoods item, int i) {
                // An item click goes through showPhoneHint, which forwards only the goods to
                // receiveSidy.
                showPhoneHint("1", item);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TBGoods item, int position) {
                return false;
            }
        });
        return adapter;
    }

    private void showPhoneHint(String title, TBGoods goods) {
        receiveSidy(goods);
    }

    private void receiveSidy(TBGoods goods) {
        if (goods == null) return;
        SidyTBCaller.getInstance().openTB(getActivity(), goods, new ITLJCallback() {
            @Override
            public void status(Tlj tlj) {
                // The callback can arrive after the fragment is detached; with no activity,
                // nothing is opened or logged.
                if (getActivity() == null) return;
                // A null Tlj opens nothing and skips both invocations and the analytics event.
                if (tlj != null) {
                    AliTradeCaller.getInstance().openByUrl(getActivity(), tlj.sendUrl);
                    InvokeImpl.invoke(getActivity(), "frameInfoNet");
                    InvokeImpl.invoke(getActivity(), "updateAllRemainSidy");
                    umengUse(tlj);
                }
            }

            @Override
            public void loginOut() {
            }
        });
    }

    private void umengUse(Tlj tlj) {
        Map<String, Object> map = new HashMap<>();
        // The event records getSessionId, while loading uses getSessionIdNull.
        map.put("userId", UserConstant.getSessionId());
        if (tlj != null) {
            map.put("itemId", tlj.itemId);
            map.put("vegasCode", tlj.vegasCode);
            map.put("sendUrl", tlj.sendUrl);
        }
        UmengConstant.onEvent("SIDY_USE", map);
    }

    @Override
    public void list(BaseRespose<List<TBGoods>> baseRespose, int mPageNo) {
        // The base class handles the data, then this fragment adopts the page number the reply
        // carries; a request for page 3 answered as page 2 leaves mPageNo at 2 for the next load.
        list(baseRespose);
        if (mPageNo != this.mPageNo) {
            this.mPageNo = mPageNo;
        }
    }

    @Override
    public void listDetail(List<TBGoods> data, boolean showLoading) {
        // A missing adapter or a null or empty list changes nothing.
        if (mAdapter == null || data == null || data.size() <= 0) return;
        for (int i = 0; i < data.size(); i++) {
            TBGoods goods = data.get(i);
            if (goods != null) {
                // Prices are overwritten in place in the given list with SidyTBAdapter's nprice
                // result; null entries are skipped.
                goods.price = ((SidyTBAdapter) mAdapter).nprice(goods);
            }
        }
    }

    @Override
    public boolean isReplace() {
        return isReplaceItem();
    }

    //add footer
    @Override
    public void specialFootView(BaseRespose<List<TBGoods>> baseRespose) {
        // Footers are added only after the last page.
        if (mHasMore) return;
        if (recyclerView != null) {
            // A null container is skipped, and one that already has children keeps its existing
            // footer, so at most one footer is ever added.
            if (recyclerView.getFooterContainer() == null || recyclerView.getFooterContainer().getChildCount() > 0)
                return;
            // Replace categories get a footer whose click reloads from the top; other categories
            // get a plain IRCFooterView.
            if (isReplaceItem()) {
                IRCReplaceFooterView footerView = new IRCReplaceFooterView(UIUtils.getContext());
                recyclerView.addFooterView(footerView);
                footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshScrollToTop();
                    }
                });
                return;
            }
            if (!mHasMore) {
                IRCFooterView footerView = new IRCFooterView(UIUtils.getContext());
                recyclerView.addFooterView(footerView);
            }
        }
    }

    /**
     * True only when the category id equals the TJ.JHS or TJ.MCManJian value; a null category
     * gives false.
     */
    private boolean isReplaceItem() {
        boolean isReplace = false;
        if (mCategorys != null) {
            final int cid = mCategorys.getId();
            if (cid == TaoBaoEnum.TJ.JHS.value() || cid == TaoBaoEnum.TJ.MCManJian.value()) {
                return true;
            }
        }
        return isReplace;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause share the class's simple name, so the
        // analytics tool pairs them as one page view.
        MobclickAgent.onPageStart(SidyTBCateFrg.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SidyTBCateFrg.class.getSimpleName());
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    protected boolean isSupportNest() {
        return false;
    }

    @Override
    public void showErrorTip(String msg) {
    }
}
