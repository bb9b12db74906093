/*
 * Shows one ztc tab's goods as a paged two-column grid on top of the IRCFragment list base. The
 * constructor keeps a ZtcTab and the fragment's index, and loadDataImpl asks the presenter for
 * page mPageNo of that tab's ztcId. Results come back through ztcList and errors through
 * showErrorTip, and both feed the base list(). A NEWGIFT_ITEM_REFRESH event reloads from page 1,
 * but only in the fragment whose index matches. A custom staggered layout manager caches item
 * heights to report a scroll offset, and item clicks open the goods detail and log an analytics
 * event.
 */
package com.jalvadex.app.mrjx.ui.list.frg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcAct;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.adapter.DTKTBAdapter;
import com.jalvadex.app.mrjx.ui.list.contract.DTKContact;
import com.jalvadex.app.mrjx.ui.list.module.DTKModel;
import com.jalvadex.app.mrjx.ui.list.presenter.DTKPresenter;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTKItemFragment<T> extends IRCFragment<DTKPresenter,DTKModel, TBGoods> implements DTKContact.View {

    /**
     * Stays null after the no-argument constructor or when the data passed is not a ZtcTab;
     * loadDataImpl then requests nothing.
     */
    private ZtcTab mZtcTab;

    /**
     * Compared with the Integer carried by NEWGIFT_ITEM_REFRESH to decide whether this fragment
     * reloads.
     */
    private int mCurrentIndex;

    public DTKItemFragment() {
        super();
    }

    public <T> DTKItemFragment(T data, int index) {
        super();
        if (null != data && data instanceof ZtcTab) {
            mZtcTab = (ZtcTab) data;
        }
        this.mCurrentIndex = index;
    }

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        mRxManager.on("NEWGIFT_ITEM_REFRESH", new RxCusmer<Integer>() {
            @Override
            public void cusmer(Integer index) {
                //刷新ztc详情
                if (null != index && index == mCurrentIndex) {
                    // The page is reset before startLoading so the reload fetches the first page
                    // again rather than the next one.
                    mPageNo = 1;
                    startLoading();
                }
            }
        });
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public boolean supportLoad() {
        // Turns off nested scrolling as a side effect each time the base asks whether loading is
        // supported.
        if (null != recyclerView) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        return true;
    }

    @Override
    public void loadDataImpl() {
        if (null != mZtcTab) {
            // The page size is fixed at 20 per request.
            mPresenter.ztcListGoods(UserConstant.getSessionIdNull(), mZtcTab.ztcId, mPageNo, 20);
        }
    }

    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two spans laid out vertically; the overrides below give the RecyclerView a scroll offset
        // built from remembered heights.
        JTStaggeredGridLayoutManager layoutManager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {

            // Maps adapter position to height. Entries are only overwritten, never removed, so a
            // position keeps its last measured height after it scrolls off screen.
            private HashMap<Integer, Integer> hs;

            {
                hs = new HashMap<>();
            }

            private int[] fisrtItems = new int[2];
            private int[] lastItems = new int[2];
            private int[] fisrt2Items = new int[2];

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // After each layout, caches child heights from the first visible position of span
                // 0 up to and including its last visible one, keyed by that position.
                // computeVerticalScrollOffset sums these.
                fisrtItems = findFirstVisibleItemPositions(fisrtItems);
                // Only span 0's first and last positions bound the cached range.
                int firstItems = fisrtItems[0];
                lastItems = findLastVisibleItemPositions(lastItems);
                int lastItem = lastItems[0];
                // NO_POSITION (-1) at either end skips caching for this layout pass.
                if (firstItems >= 0 && lastItem >= 0 && lastItem >= firstItems) {
                    for (int i = firstItems; i <= lastItem; i++) {
                        View view = findViewByPosition(i);
                        if (view != null) {
                            hs.put(i, view.getHeight());
                        }
                    }
                }
            }

            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                // With no children nothing is laid out, so the offset is reported as 0.
                if (getChildCount() == 0) {
                    return 0;
                }
                try {
                    // A missing adapter or any other failure in this block is caught below and
                    // reported as offset 0.
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    fisrt2Items = findFirstVisibleItemPositions(fisrt2Items);
                    int firstItems = fisrt2Items[0];
                    View view = findViewByPosition(firstItems);
                    int h = 0;
                    // Adds the cached heights of every position before the first visible one, from
                    // both columns alike, plus qb_px_10 for each position in the grid range [2,
                    // itemCount - 2). A position with no cached height adds only that spacing.
                    for (int i = 0; i < firstItems; i++) {
                        if (hs.get(i) != null)
                            h += hs.get(i);
                        //上下padding层值
                        if (i >= 2 && i < itemCount - 2) {
                            if (i >= 2) {
                                h += UIUtils.getDimenPixel(R.dimen.qb_px_10);
                            }
                        }
                    }
                    // The top of a partly scrolled-off first view is negative, so subtracting it
                    // adds the hidden part. Example: cached heights 100, 50 and 200 before
                    // position 3, spacing 10 counted once for position 2, and a top of -40 give
                    // 360 + 40 = 400.
                    return view != null ? h - view.getTop() : h;
                } catch (Exception e) {
                    return 0;
                }
            }
        };
        // GAP_HANDLING_NONE stops the manager from moving items between spans to close gaps, so
        // each item stays in its column.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int verticaloffset = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        int horizontaloffset = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The cast holds because layoutManager() supplies a StaggeredGridLayoutManager.
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                int itemCount = parent.getAdapter().getItemCount();
                // NO_POSITION (-1) falls to the last branch and gets no offset.
                int id = parent.getChildAdapterPosition(view);//处理recyclerView header 偏移量
                //偏移量
                if (id == 1) {
                    outRect.set(verticaloffset, 0, verticaloffset, verticaloffset);
                } else if (id >= 2 && id < itemCount - 2) {
                    // Positions 2 to itemCount - 3 are grid cells. The outer side gets qb_px_12
                    // and the inner side half of qb_px_10, so the two halves make the gap between
                    // columns; the bottom gets qb_px_12.
                    outRect.top = 0;
                    if (spanIndex == 0) {//左边
                        outRect.left = verticaloffset;
                        if (horizontaloffset > 0) {
                            outRect.right = horizontaloffset / 2;
                        } else {
                            // Falls back to half of qb_px_12 only when qb_px_10 resolves to 0
                            // pixels.
                            outRect.right = verticaloffset / 2;
                        }
                    } else {//右边
                        outRect.right = verticaloffset;
                        if (horizontaloffset > 0) {
                            outRect.left = horizontaloffset / 2;
                        } else {
                            outRect.left = verticaloffset / 2;
                        }
                    }
                    outRect.bottom = verticaloffset;
                } else {
                    // Position 0 and the last two positions get no offset.
                    outRect.set(0, 0, 0, 0);
                }
            }
        };
    }

    @Override
    public void addScrollListener() {
        if (null != recyclerView) {
            // Keeps up to 10 off-screen item views ready for reuse without rebinding.
            recyclerView.setItemViewCacheSize(10);
        }
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        DTKTBAdapter ircAdapter = new DTKTBAdapter(UIUtils.getContext(), new ArrayList<TBGoods>());
        ircAdapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TBGoods item, int position) {
                // A null item or view is ignored, so there is no navigation and no analytics
                // event.
                if (null != item && null != view) {
                    //跳转界面
                    TBGoodDetailActivity.startAction(getActivity(), null, item);
                    //统计页面
                    umengZTCOpen(item);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, TBGoods jdGoodsEntiry, int i) {
                return false;
            }
        });
        return ircAdapter;
    }

    /**
     * 打开ZTC宝贝umeng统计
     */
    private void umengZTCOpen(TBGoods item) {
        Map<String, Object> params = new HashMap<>();
        // userId comes from getSessionId here, while loading uses getSessionIdNull. The value
        // under the key ztcId is the goods itemId.
        params.put("userId", UserConstant.getSessionId());
        if (null != item) {
            params.put("ztcId", item.itemId);
        }
        UmengConstant.onEvent("ZTC_OPEN", params);
    }

    @Override
    public View specialFootView() {
        IRCMimeFooterView ircMimeFooterView = new IRCMimeFooterView(UIUtils.getContext());
        ircMimeFooterView.layoutRect(0, UIUtils.getDimenPixel(R.dimen.qb_px_22), 0, UIUtils.getDimenPixel(R.dimen.qb_px_22));
        return ircMimeFooterView;
    }

    @Override
    public void ztcTabs(BaseRespose<List<ZtcTab>> respose) {

    }

    @Override
    public void ztcDetail(BaseRespose<ZtcTab> respose) {

    }

    @Override
    public void ztcList(BaseRespose<List<TBGoods>> respose) {
        list(respose);
    }

    @Override
    public void ztcActInfo(BaseRespose<ZtcAct> respose) {

    }

    @Override
    public void ztcPreview(BaseRespose<List<ZtcPreview>> respose) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same simple class name, so each time the page
        // is on screen is measured.
        MobclickAgent.onPageStart(DTKItemFragment.class.getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(DTKItemFragment.class.getSimpleName());
    }

    @Override
    protected void processClick(int position) {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors reuse the result path with a null response, and the message itself is not used.
        list(null);
    }

    @Override
    protected void onLoadMore() {
        onLoadMore(null);
    }

    @Override
    public void listDetail(List<TBGoods> respose, int pageNo, boolean service_notice_shwo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
