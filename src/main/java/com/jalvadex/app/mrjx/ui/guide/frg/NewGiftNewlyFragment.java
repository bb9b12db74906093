/*
 * Shows a two-column grid of gift entries that loads 10 per page from listJDComSearch. The entries
 * are sorted by "inOrderCount30Days" in descending order. The base IRCFragment drives paging
 * through mPageNo, calls loadDataImpl, and receives the result through listJDComSearch, which
 * hands it to list(). A custom layout manager records the heights of laid-out items so it can
 * estimate a scroll offset. Each scroll passes that offset to NGiftCateActivity.mScrollListener
 * under tag 2. Tapping an entry opens either its menu list or its goods detail, once LoginManager
 * reports success.
 */
package com.jalvadex.app.mrjx.ui.guide.frg;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.NewGiftNewly;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.divider.IRCStaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftCateActivity;
import com.jalvadex.app.mrjx.ui.guide.adapter.NGiftNewlyAdapter;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftNewlyContact;
import com.jalvadex.app.mrjx.ui.guide.module.NewGiftNewlyModel;
import com.jalvadex.app.mrjx.ui.guide.presenter.NewGiftNewlyPresenter;
import com.jalvadex.app.mrjx.ui.list.act.MenuListActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewGiftNewlyFragment extends IRCFragment<NewGiftNewlyPresenter, NewGiftNewlyModel, NewGiftNewly>
        implements NewGiftNewlyContact.View{

    @Override
    protected void initView(){
        initRx();
    }

    /**
     * Subscribes to the shared "NEWGIFT_REFRESH" event, which NewGiftPointFragment also listens
     * to; each fragment reacts only to its own value.
     */
    private void initRx() {
        mRxManager.on("NEWGIFT_REFRESH", new RxCusmer<Integer>() {
            @Override
            public void cusmer(Integer o) {
                // Only the value 2 belongs to this grid. Resetting mPageNo to 1 before
                // startLoading makes the reload fetch the first page again.
                if (o != null && o==2){
                    mPageNo = 1;
                    startLoading();
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        // The arguments are the session id, the fixed 3, the sort field and direction, the page
        // number, and a page size of 10. The response comes back through listJDComSearch below.
        mPresenter.listJDComSearch(UserConstant.getSessionIdNull(), 3, "inOrderCount30Days", "desc", mPageNo, 10);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // A vertical staggered grid with two spans. It is extended so that
        // computeVerticalScrollOffset returns an estimate built from measured item heights.
        JTStaggeredGridLayoutManager layoutManager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL){
            // Maps each adapter position to the height of its view at the last layout where it was
            // visible. Positions never laid out have no entry, and the map is never cleared, so a
            // value stays until that position is measured again.
            private HashMap<Integer, Integer> childHeights = new HashMap<>();
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                int[] startPositions = new int[2];
                int[] endPositions = new int[2];
                findFirstVisibleItemPositions(startPositions);
                findLastVisibleItemPositions(endPositions);
                int min = startPositions[0];
                int max = endPositions[0];
                // A position of -1 (nothing visible in span 0), or a reversed range, skips
                // recording for this pass.
                if (min >= 0 && max >= 0 && max >= min) {
                    for (int i = min; i <= max; i++) {
                        View view = findViewByPosition(i);
                        if (view != null) {
                            childHeights.put(i, view.getHeight());
                        }
                    }
                }
            }
            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                if (getChildCount() == 0)return 0;
                try {
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    //单列
                    int[] startPositions = new int[2];
                    findFirstVisibleItemPositions(startPositions);
                    // Only span 0's first visible position is used as the cut-off; positions below
                    // it in either column are summed.
                    int pos = startPositions[0];
                    View firstVisibleChild = findViewByPosition(pos);
                    int itemHeight = 0;
                    if (firstVisibleChild != null) {
                        // Example: pos=3, recorded heights 300, 320 and 280, itemCount 20, and the
                        // first child's top at -40. This gives 300 + 320 + (280 + qb_px_10) + 40 =
                        // 940 + qb_px_10.
                        for (int i=0; i < pos; i++){
                            if (childHeights.get(i)!=null){
                                itemHeight += childHeights.get(i);
                            }
                            // The condition repeats i>=2, so only two bounds apply: the first two
                            // and the last two positions get no margin.
                            if (i>=2&&i<itemCount - 2&&i>=2){
                                int margin = UIUtils.getDimenPixel(R.dimen.qb_px_10);
                                itemHeight += margin;
                            }
                        }
                        // A negative top means the first visible item is partly scrolled off, so
                        // subtracting it adds the hidden part.
                        itemHeight-=firstVisibleChild.getTop();
                    }else{
                        // Without a view for pos, the sum of earlier heights and margins is
                        // returned without any top adjustment.
                        for (int i=0; i < pos; i++){
                            if (childHeights.get(i)!=null){
                                itemHeight += childHeights.get(i);
                            }
                            if (i>=2&&i<itemCount - 2&&i>=2){
                                int margin = UIUtils.getDimenPixel(R.dimen.qb_px_10);
                                itemHeight += margin;
                            }
                        }
                    }
                    return itemHeight;
                } catch (Exception e) {
                    return 0;
                }
            }

        };
        // With GAP_HANDLING_NONE the manager does not move items to close gaps by itself; the
        // scroll listener below triggers invalidateSpanAssignments instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int margin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        int divider1 = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        return new IRCStaggeredDecoration(2,margin,0,margin,margin,divider1);
    }

    @Override
    public void addScrollListener(){
        if (recyclerView==null)return;
        // Reports the estimated offset on every scroll. It can also reset span assignments when
        // the list is back near the top.
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = 0;
            @Override
            public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2) {
                //当前RecyclerView的垂直滚动偏移量
                int position = paramRecyclerView.computeVerticalScrollOffset();
                // The listener is a static field on NGiftCateActivity and may be null. Tag 2
                // identifies this grid; the point list uses 1.
                if (NGiftCateActivity.mScrollListener!=null){
                    NGiftCateActivity.mScrollListener.scroll(2,position);
                }
            }

            @Override
            public void onLoadMore(RecyclerView paramRecyclerView) {
                int[] lastpositions = new int[2];
                StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) paramRecyclerView.getLayoutManager());
                //获取第一个完全显示的ItemPosition
                layoutManager.findFirstCompletelyVisibleItemPositions(lastpositions);
                int position = lastpositions[0];
                int position2 = lastpositions[1];
                // When position 1 is the first fully visible item in either span, the span lookup
                // is cleared so the next layout can reassign items to columns.
                if (position == 1 || position2 == 1) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        // Keeps up to 10 off-screen item views for reuse without rebinding.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        NGiftNewlyAdapter nGiftNewlyAdapter = new NGiftNewlyAdapter(UIUtils.getContext(), new ArrayList<>());
        nGiftNewlyAdapter.setOnItemClickListener(new OnItemClickListener<NewGiftNewly>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewGiftNewly data, int position) {
                // A tap on v_menu or v_menuv2 opens the menu (type 0) when data.menu is set. Any
                // other tap, or a menu tap with a null menu, falls through and opens the goods
                // (type 1) when data.goods is set.
                if(data==null||view==null)return;
                if (view.getId()==R.id.v_menu){
                    if (data.menu!=null){
                        start(data,0,position);
                        return;
                    }
                }else if (view.getId()==R.id.v_menuv2){
                    if (data.menu!=null){
                        start(data,0,position);
                        return;
                    }
                }
                if (data.goods!=null){
                    start(data,1,position);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewGiftNewly data, int position) {
                return false;
            }
        });
        return nGiftNewlyAdapter;
    }

    /**
     * Navigation runs inside the onSucess callback given to LoginManager.setLoginCallback. On
     * onFailed, nothing happens.
     */
    private void start(NewGiftNewly data,int type,int position) {
        LoginManager.setLoginCallback(getActivity(), new IBindCallback() {
            @Override
            public void onSucess() {
                if (data==null)return;
                // The callback may fire after the fragment has lost its activity, so it returns
                // early rather than starting an activity without a context.
                if (getActivity()==null)return;
                if (type==0){
                    if (data.menu!=null){
                        MenuListActivity.startAction(getActivity(),data.menu);
                    }
                }else{
                    if (data.goods!=null){
                        GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.NEWGIFT.value(),data.goods);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    public View specialFootView() {
        return new IRCMimeFooterView(UIUtils.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause. Both use the class's simple name as
        // the page key.
        MobclickAgent.onPageStart(NewGiftNewlyFragment.class.getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NewGiftNewlyFragment.class.getSimpleName());
    }

    @Override
    protected void processClick(int position) {

    }

    @Override
    protected void onLoadMore() {
        // The no-argument load-more hook forwards to the base class overload with null.
        onLoadMore(null);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void listJDComSearch(BaseRespose<List<NewGiftNewly>> bean) {
        // Page merging and refresh handling are left to the base class's list().
        list(bean);
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public void listDetail(List<NewGiftNewly> beans, int totalPage, boolean isRefresh) {

    }
}
