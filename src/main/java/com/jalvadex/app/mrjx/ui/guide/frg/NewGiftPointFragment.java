/*
 * Shows a vertical list of goods that loads 10 per page from listHugeRebate and opens a goods
 * detail page when an item is tapped. The paging request carries a plan id: it is cleared before
 * the first page and taken from each response, so later pages send the id returned by the previous
 * one. The base IRCFragment drives loading through mPageNo and loadDataImpl. A linear layout
 * manager records item heights to estimate a scroll offset. Each scroll reports that offset to
 * NGiftCateActivity.mScrollListener under tag 1.
 */
package com.jalvadex.app.mrjx.ui.guide.frg;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.OnLoadMoreScrollListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.divider.IRCLinearDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftCateActivity;
import com.jalvadex.app.mrjx.ui.guide.adapter.NGiftPointAdapter;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftPointContact;
import com.jalvadex.app.mrjx.ui.guide.module.NewGiftPointModel;
import com.jalvadex.app.mrjx.ui.guide.presenter.NewGiftPointPresenter;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewGiftPointFragment extends IRCFragment<NewGiftPointPresenter, NewGiftPointModel, Goods>
        implements NewGiftPointContact.View {
    /**
     * Holds the planId from the last non-null listHugeRebate response. It is null for every
     * first-page request.
     */
    private Integer mPlanId;

    @Override
    protected void initView(){
        initRx();
    }

    private void initRx() {
        mRxManager.on("NEWGIFT_REFRESH", new RxCusmer<Integer>() {
            @Override
            public void cusmer(Integer o) {
                // Only the value 1 of the shared "NEWGIFT_REFRESH" event reloads this list from
                // page 1; NewGiftNewlyFragment handles the value 2.
                if (o != null && o==1){
                    mPageNo = 1;
                    startLoading();
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        // Clearing the id on page 1 makes a refresh start without the previous plan id.
        if (mPageNo==1)mPlanId=null;
        mPresenter.listHugeRebate(UserConstant.getSessionIdNull(),mPlanId, mPageNo, 10);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // A plain vertical linear layout, extended only to record measured heights and estimate
        // the scroll offset from them.
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false){
            // Maps each adapter position to its view height from the last layout where it was
            // visible. Entries are never removed.
            private HashMap<Integer, Integer> childHeights = new HashMap<>();
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                int min = findFirstVisibleItemPosition();
                int max = findLastVisibleItemPosition();
                if (min >= 0 && max >= 0 && max >= min) {
                    for (int i = min; i <= max; i++) {
                        View view = findViewByPosition(i);
                        if (view != null) {
                            childHeights.put(i, view.getHeight());
                        }
                    }
                }
            }

            // Sums the recorded heights of all positions before the first visible one and adds
            // spacing by index. Then it subtracts the first visible view's top when that view
            // exists. An exception yields 0.
            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                if (getChildCount() == 0)return 0;
                try {
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    int pos = findFirstVisibleItemPosition();
                    View firstVisibleChild = findViewByPosition(pos);
                    int itemHeight = 0;
                    if (firstVisibleChild != null) {
                        for (int i=0; i < pos; i++){
                            if (childHeights.get(i)!=null){
                                itemHeight += childHeights.get(i);
                            }
                            // Only positions from 2 up to itemCount-3 add spacing. Position 2 adds
                            // qb_px_12 and the later ones add qb_px_10. Example: pos=4, heights
                            // 100, 200, 150 and 150, top -30 gives 600 + qb_px_12 + qb_px_10 + 30.
                            if (i>=2&&i<itemCount - 2){
                                int margin = 0;
                                if (i == 2){
                                    margin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
                                }else if (i >= 3){
                                    margin = UIUtils.getDimenPixel(R.dimen.qb_px_10);
                                }
                                itemHeight += margin;
                            }
                        }
                        // The top is zero or negative once the item is partly scrolled away, so
                        // subtracting it adds the hidden part.
                        itemHeight-=firstVisibleChild.getTop();
                    }else{
                        for (int i=0; i < pos; i++){
                            if (childHeights.get(i)!=null){
                                itemHeight += childHeights.get(i);
                            }
                            if (i>=2&&i<itemCount - 2){
                                int margin = 0;
                                if (i == 2){
                                    margin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
                                }else if (i >= 3){
                                    margin = UIUtils.getDimenPixel(R.dimen.qb_px_10);
                                }
                                itemHeight += margin;
                            }
                        }
                    }
                    // When firstVisibleChild is null, the result is the sum of earlier heights and
                    // spacing alone.
                    return itemHeight;
                } catch (Exception e) {
                    return 0;
                }
            }

        };
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int margin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        int divider2 = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        return new IRCLinearDecoration(margin,0,margin,divider2,divider2);
    }

    @Override
    public void addScrollListener(){
        if (recyclerView==null)return;
        // The onLoadMore callback in this listener is empty; this listener only forwards the
        // scroll offset.
        recyclerView.addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2) {
                //当前RecyclerView的垂直滚动偏移量
                int position = paramRecyclerView.computeVerticalScrollOffset();
                // Tag 1 tells the activity's static listener that the offset comes from this list.
                if (NGiftCateActivity.mScrollListener!=null){
                    NGiftCateActivity.mScrollListener.scroll(1,position);
                }
            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
            }
        });
        // Keeps up to 10 off-screen item views for reuse without rebinding.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        NGiftPointAdapter nGiftNewlyAdapter = new NGiftPointAdapter(UIUtils.getContext(), new ArrayList<>());
        nGiftNewlyAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Goods data, int position) {
                if(data==null||view==null)return;
                start(data,position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Goods data, int position) {
                return false;
            }
        });
        return nGiftNewlyAdapter;
    }

    /**
     * Opening the goods detail waits for the onSucess callback registered with LoginManager;
     * onFailed does nothing.
     */
    private void start(Goods data,int position) {
        LoginManager.setLoginCallback(getActivity(), new IBindCallback() {
            @Override
            public void onSucess() {
                if (data!=null) GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.NEWGIFT.value(),data);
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
    protected void onLoadMore() {
        // Forwards to the base class load-more overload with a null argument.
        onLoadMore(null);
    }

    @Override
    public void showErrorTip(String msg) {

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
    public boolean changeNest() {
        return false;
    }

    @Override
    public void listDetail(List<Goods> beans, int totalPage, boolean isRefresh) {

    }

    @Override
    public void listHugeRebate(BaseRespose<List<Goods>> bean) {
        // A null response leaves mPlanId unchanged but is still passed to list() for the base
        // class to handle.
        if (bean!=null){
            mPlanId = bean.planId;
        }
        list(bean);
    }
}
