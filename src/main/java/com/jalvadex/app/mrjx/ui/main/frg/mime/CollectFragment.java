/*
 * Shows the user's collected Goods as a two-column staggered grid. Pages are fetched through
 * MimeCollectPresenter with the session id and mPageNo, and results arrive in listCollect. A
 * "MIME_COLLECT" value on the "MIME_REFRESH" bus restarts from page 1 whenever the adapter exists.
 * The first successful response after such a reload sends its total to the parent MimeFragment. A
 * settled-scroll listener reassigns columns when the top of the grid shows a gap.
 */
package com.jalvadex.app.mrjx.ui.main.frg.mime;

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
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.main.frg.main.MimeFragment;
import com.jalvadex.app.mrjx.ui.mime.adapter.MimeCollectAdapter;
import com.jalvadex.app.mrjx.ui.mime.contact.MimeCollectContact;
import com.jalvadex.app.mrjx.ui.mime.module.MimeCollectModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.MimeCollectPresenter;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends LMFragment<MimeCollectPresenter, MimeCollectModel, Goods> implements MimeCollectContact.View {
    /**
     * Set by each bus-triggered reload and cleared only in listCollect when a response has code
     * "0". After a failed reload it stays true, so a later successful response still updates the
     * count.
     */
    protected boolean isNeedChange;

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        mRxManager.on("MIME_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String o) {
                // No in-flight check is made here, so every matching event resets paging and loads
                // again.
                if (TextUtils.equals("MIME_COLLECT", o)) {
                    if (mAdapter == null) {
                        return;
                    }
                    isNeedChange = true;
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        mPresenter.list(UserConstant.getSessionId(), mPageNo, null);
    }

    @Override
    protected void processClick(int itemId) {

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Uses two vertical columns. GAP_HANDLING_NONE turns off automatic gap repair, and
        // addScrollListener handles that case instead.
        JTStaggeredGridLayoutManager layoutManager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int px12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // The first argument, 2, matches the column count set in layoutManager.
        return new StaggeredDecoration(2, px12, 0, px12, px12);
    }

    @Override
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                int[] pos = new int[2];
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPositions(pos);
                // 首行出现空隙时重新分配列
                if (pos[0] == 1 || pos[1] == 1) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    public LMCommonRVAdapter adapter() {
        MimeCollectAdapter adapter = new MimeCollectAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup vg, View view, Goods data, int position) {
                if (data != null) {
                    // Passes the whole Goods item with the JX source code.
                    GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.JX.value(), data);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup vg, View view, Goods data, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public boolean changeNest() {
        return true;
    }

    @Override
    public void showErrorTip(String o) {

    }

    @Override
    public void listDetail(List<Goods> goods, boolean isClear) {

    }

    @Override
    public View specialFootView() {
        return new IRCMimeFooterView(UIUtils.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(CollectFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CollectFragment.class.getSimpleName());
    }

    @Override
    protected void onLoadMore() {
        onLoadMore(null);
    }

    @Override
    public void listCollect(BaseRespose<List<Goods>> respose) {
        // The count is sent only for a non-null response with code "0" while a bus reload is
        // pending. The cast requires the parent fragment to be a MimeFragment. list(respose) runs
        // in every case, including a null response.
        if (isNeedChange && respose != null && TextUtils.equals("0", respose.code)) {
            isNeedChange = false;
            ((MimeFragment)getParentFragment()).changeCount("MIME_COLLECT", respose.total);
        }
        // 刷新界面
        list(respose);
    }
}
