/*
 * Shows the user's collected Goods in a two-column staggered grid, loaded page by page through
 * MimeCollectPresenter and drawn by CollectAdapter inside IRCActivity. A "MIME_REFRESH" event on
 * the Rx bus that carries "MIME_COLLECT" restarts loading from page one, but only when the list
 * already holds items. Results arrive in listCollect and go straight to the base class's list
 * method. Tapping a card opens the JX goods detail screen.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCActivity;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.mime.adapter.CollectAdapter;
import com.jalvadex.app.mrjx.ui.mime.contact.MimeCollectContact;
import com.jalvadex.app.mrjx.ui.mime.module.MimeCollectModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.MimeCollectPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc :  我的收藏
 */
@Route(path = "/ui/mime/act/CollectActivity")
public class CollectActivity extends IRCActivity<MimeCollectPresenter, MimeCollectModel, Goods> implements MimeCollectContact.View {


    public static void startAction(Context context) {
        ARouter.getInstance()
                .build("/ui/mime/act/CollectActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }


    @Override
    protected void _initView(Bundle savedInstanceState) {
        initRx();
    }

    private void initRx() {
        // Subscribes to the shared "MIME_REFRESH" channel during _initView. Every payload other
        // than "MIME_COLLECT" is ignored, so several screens can share the channel and each reacts
        // only to its own name.
        mRxManager.on("MIME_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String name) {
                if(TextUtils.equals("MIME_COLLECT",name)){
                    if (mAdapter == null) return;
                    // A null or empty list is left alone, so the event never starts a load on a
                    // grid that holds no items.
                    if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
                        return;
                    }
                    // Page 1 and mHasMore are reset before loadNetData, so the reload starts again
                    // from the first page.
                    isNeedChange = true;
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });
    }

    /**
     * Set when a refresh event starts a reload.
     */
    protected boolean isNeedChange;

    @Override
    public void onIntent(Bundle bundle) {
        tv_title.setText(UIUtils.getString(R.string.mime_tab_collect));
    }

    @Override
    public void loadDataImpl() {
        // Unlike the history list, no cursor is sent; the page number alone picks the page.
        mPresenter.list(UserConstant.getSessionId(), mPageNo, null);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two columns. GAP_HANDLING_NONE stops the layout manager from moving items between spans
        // on its own, which is why the scroll listener calls invalidateSpanAssignments itself.
        JTStaggeredGridLayoutManager layoutManager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int margin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new StaggeredDecoration(2, margin, 0, margin, margin);
    }

    @Override
    public void addScrollListener() {
        recyclerView.setItemViewCacheSize(10);
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState=0;

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // This cast holds only while layoutManager() returns a StaggeredGridLayoutManager
                // subclass.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // re-layout the spans when the second item is the first fully visible one in a column
                int[] befor = new int[2];
                // The array has 2 slots to match the span count set in layoutManager, so changing
                // the column count means changing both places.
                layoutManager.findFirstCompletelyVisibleItemPositions(befor);
                if (befor[0] == 1 || befor[1] == 1) {
                    // Drops the cached span assignments so the next layout places items into
                    // columns afresh. For example, a result of {1, 0} triggers it because column 0
                    // starts at item 1.
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        CollectAdapter collectAdapter = new CollectAdapter(
                UIUtils.getContext(),
                new ArrayList<Goods>()
        );
        collectAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Goods good, int position) {
                if (good == null) return;
                // Every item opens the same goods detail screen with the JX source value; there is
                // no switch on item type here.
                GoodDetailActivity.startAction(CollectActivity.this, SourceCodeEnum.JX.value(), good);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Goods good, int position) {
                return false;
            }
        });
        return collectAdapter;
    }


    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public boolean footerView() {
        return true;
    }

    @Override
    public void listDetail(List<Goods> txt, int page, boolean isLastPage) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void _initListener() {

    }

    @Override
    public void processClick(int viewId) {

    }


    @Override
    protected String _nullInfo() {
        return "暂未收藏";
    }

    @Override
    public void listCollect(BaseRespose<List<Goods>> data) {
        // The response is passed to the base class unchanged; isNeedChange is not touched here.
        list(data);
    }
}
