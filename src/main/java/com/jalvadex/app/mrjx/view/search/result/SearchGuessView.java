/*
 * A search-result list view that inflates a layout holding an IRecyclerView, sets it up from
 * subclass hooks, and loads pages into the adapter. Subclasses supply the adapter, an optional end
 * footer, whether pull-to-refresh and load-more are enabled, and guessloadImpl, which fetches one
 * page. list() takes a page response and reads mPageNo to decide whether to replace or append
 * rows. onRefresh, onLoadMore and list share mPageNo and mHasMore. The goTo helpers open detail
 * screens and need the view's context to be a FragmentActivity.
 */
package com.jalvadex.app.mrjx.view.search.result;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.callback.search.INeedNetCallback;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;

public abstract class SearchGuessView<T> extends FrameLayout implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Page numbers start at 1. onRefresh sets the page back to 1 and onLoadMore raises it before
     * fetching, so list() treats page 1 as a replace and any later page as an append.
     */
    protected int mPageNo = 1, mPageSize = 20;
    protected int mTotal = 0;
    /**
     * Set from each non-null response in list(). onLoadMore asks for the next page only while this
     * is true, and it decides whether the end footer is added or removed.
     */
    protected boolean mHasMore;
    protected CommonRecycleViewAdapter<T> mGuessAdapter;

    private IRecyclerView rv_guess;
    private boolean mFirstLoading;

    protected INeedNetCallback mINeedNetCallback;

    public void setINeedNetCallback(INeedNetCallback mINeedNetCallback) {
        this.mINeedNetCallback = mINeedNetCallback;
    }

    public SearchGuessView(Context context) {
        this(context, null);
    }

    public SearchGuessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchGuessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so init runs once per instance. It calls
        // guessAdapter, guessRefresh and guessLoad during construction, before subclass fields are
        // set, so those overrides must not rely on subclass instance state.
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view is what lets findViewById find rv_guess among its children.
        LayoutInflater.from(context).inflate(R.layout.v_search_guess, this, true);
        rv_guess = findViewById(R.id.rv_guess);

        initNSV();

        initRecyclerView(false);
    }


    public int pageNo() {
        return mPageNo;
    }

    public int pageSize() {
        return mPageSize;
    }


    private void initNSV() {
    }

    /**
     * The adapter check makes the setup run only once. The header is added only while the header
     * container is empty, so repeated calls never stack more than one SearchNullView.
     */
    private void initRecyclerView(boolean isRagment) {

        if (null == rv_guess.getAdapter()) {
            rv_guess.setLayoutManager(layoutManager());

            rv_guess.addItemDecoration(itemDecoration());

            rv_guess.setHasFixedSize(true);

            // Passing null when the subclass turns a feature off means that gesture never reaches
            // onRefresh or onLoadMore.
            rv_guess.setOnRefreshListener(guessRefresh() ? this : null);

            rv_guess.setOnLoadMoreListener(guessLoad() ? this : null);

            rv_guess.setNestedScrollingEnabled(true);

            rv_guess.setBackgroundColor(Color.TRANSPARENT);

            rv_guess.addOnScrollListener(new ImageAutoLoadScrollListener(UIUtils.getContext()));

            // Kept so list() can replaceAll or addAll on the same adapter that was set on the
            // list.
            mGuessAdapter = guessAdapter();

            rv_guess.setAdapter(mGuessAdapter);
        }

        if (null != rv_guess.getHeaderContainer() && rv_guess.getHeaderContainer().getChildCount() == 0) {
            rv_guess.addHeaderView(new SearchNullView(UIUtils.getContext()));
        }
    }

    /**
     * Computes the scroll offset from cached measured item heights plus the same per-position gaps
     * the decoration range covers.
     */
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), OrientationHelper.VERTICAL, false) {

            // cached item heights by position, used to compute the scroll offset
            private HashMap<Integer, Integer> hs = new HashMap<>();

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                int firstVisiblePos = findFirstVisibleItemPosition();
                int lastVisiblePos = findLastVisibleItemPosition();

                // A position of -1 means nothing is laid out, so nothing is recorded.
                if (firstVisiblePos < 0 || lastVisiblePos < 0 || lastVisiblePos < firstVisiblePos) {
                    return;
                }
                // The range includes lastVisiblePos. Entries are only added or overwritten, never
                // cleared.
                for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
                    // Each visible row's height is stored under its position. A row above the
                    // first visible one that was never measured adds 0 later.
                    if (findViewByPosition(i) != null) {
                        hs.put(i, findViewByPosition(i).getHeight());
                    }
                }
            }

            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                if (null == rv_guess) {
                    return 0;
                }
                if (getChildCount() == 0) {
                    return 0;
                }
                try {
                    int itemCount = rv_guess.getAdapter().getItemCount();
                    int firstPosition = findFirstVisibleItemPosition();
                    View firstVisiableChildView = findViewByPosition(firstPosition);
                    int itemHeight = 0;
                    // Sums every row above the first visible one. Example: with first position 5,
                    // itemCount 20 and each cached height 100, the sum is 500 plus the qb_px_16,
                    // qb_px_28 and qb_px_10 gaps for positions 2, 3 and 4.
                    for (int i = 0; i < firstPosition; ++i) {
                        if (hs.get(i) != null) {
                            itemHeight += hs.get(i);
                        }
                        // Gaps apply only to positions 2 through itemCount-3. The first two and
                        // last two rows have no offset in itemDecoration either.
                        if (i >= 2 && i < (itemCount - 2)) {
                            if (2 == i) {
                                itemHeight += UIUtils.getDimenPixel(R.dimen.qb_px_16);
                            } else if (3 == i) {
                                itemHeight += UIUtils.getDimenPixel(R.dimen.qb_px_28);
                            } else if (i >= 4) {
                                itemHeight += UIUtils.getDimenPixel(R.dimen.qb_px_10);
                            }
                        }
                    }
                    if (firstVisiableChildView != null) {
                        // getTop is zero or negative once the row is partly scrolled off, so
                        // subtracting it adds the hidden part. For example, a top of -30 gives 500
                        // plus the gaps plus 30.
                        return itemHeight - firstVisiableChildView.getTop();
                    }
                    return itemHeight;
                } catch (Exception e) {
                    // Any failure here, such as a missing adapter, reports offset 0 instead of
                    // throwing during scrolling.
                    return 0;
                }
            }
        };
    }

    /**
     * Rows at positions 2 through itemCount-3 get left and right insets and a bottom gap. With 10
     * items that is positions 2 to 7, and the rest get none.
     */
    public RecyclerView.ItemDecoration itemDecoration() {
        final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        final int bot = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        RecyclerView.ItemDecoration item = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // A view not bound to the adapter gives -1, which falls to the zero branch.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position >= 2 && position < (itemCount - 2)) {
                    outRect.set(left, 0, left, bot);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        };
        return item;
    }

    /**
     * Only the page number is reset. mHasMore and the adapter rows stay as they are.
     */
    public void reset() {
        mPageNo = 1;
    }

    @Override
    public void onRefresh() {
        if (null != rv_guess) {
            rv_guess.setRefreshing(true);
        }
        mPageNo = 1;
        guessloadImpl(1, mPageSize);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (null != rv_guess) {
            rv_guess.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // With no further pages the footer is hidden and no request is made. Otherwise the
            // page is raised before the request, so list() sees it as an append.
            if (mHasMore) {
                guessloadImpl(++mPageNo, mPageSize);
            } else {
                rv_guess.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            }
        }
    }

    /**
     * Both indicators are stopped first, so every response ends the loading state. A null response
     * skips the adapter and footer work but still reaches guessDetail.
     */
    public void list(BaseRespose<List<T>> r) {
        if (null == rv_guess) {
            return;
        }

        rv_guess.setRefreshing(false);
        rv_guess.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        int total = 0;
        if (null != r) {
            mHasMore = r.hasMore;
            total = r.total;

            // Only code "0" changes the rows. Other codes still update mHasMore, the total and the
            // footer.
            if (TextUtils.equals("0", r.code)) {
                // Runs before the adapter sees the data, so a subclass can adjust the list first.
                guessBefore(r.data);
                if (null != r.data && r.data.size() > 0) {
                    // An empty or null data list leaves the adapter untouched, so an empty first
                    // page keeps the rows already shown.
                    if (mPageNo == 1) {
                        mGuessAdapter.replaceAll(r.data);
                    } else {
                        mGuessAdapter.addAll(r.data);
                    }
                }
            } else if (TextUtils.equals(r.code, "-9999")) {
            } else if (TextUtils.equals(r.code, "-10000")) {
            }

            // The end footer is added once, when there are no more pages and the footer container
            // is empty. The subclass footer is used when there is one, otherwise a default text
            // footer.
            if (!mHasMore && rv_guess.getFooterContainer() != null
                    && rv_guess.getFooterContainer().getChildCount() == 0) {
                View footView = guessFoot();
                if (footView != null) {
                    rv_guess.addFooterView(footView);
                } else {
                    IRCFooterView irFootview = new IRCFooterView(UIUtils.getContext());
                    irFootview.setText("到底了，试试搜链接查优惠");
                    rv_guess.addFooterView(irFootview);
                }
            } else if (mHasMore && rv_guess.getFooterContainer() != null) {
                rv_guess.removeFooterView();
            }
        }

        // An empty result arrives as null, total falls back to 0 for a null response, and first is
        // true only on page 1.
        guessDetail((null != r && null != r.data && r.data.size() > 0) ? r.data : null, total, mPageNo == 1);
    }

    public abstract void guessDetail(List<T> dataList, int total, boolean first);

    protected void guessBefore(List<T> dataList) {
    }

    public abstract CommonRecycleViewAdapter guessAdapter();

    public abstract View guessFoot();

    public abstract boolean guessRefresh();

    public abstract boolean guessLoad();

    /**
     * Called with the page to fetch, 1 on refresh and the raised page on load-more. Its result is
     * meant for list().
     */
    public abstract void guessloadImpl(int pageNo, int pageSize);

    protected void goToZhm(Zhm zhm) {
        if (null == zhm) {
            return;
        }
        // Unlike the other helpers, this one has no catch, so a context that is not a
        // FragmentActivity throws to the caller.
        ArticleDetailActivity.startAction((FragmentActivity) getContext(), zhm);
    }

    protected void goToJD(Goods commodity) {
        if (null == commodity) {
            return;
        }
        try {
            GoodDetailActivity.startAction((FragmentActivity) getContext(), SourceCodeEnum.SEARCH.value(), commodity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void goToTB(TBGoods taoBaoGoods) {
        if (null == taoBaoGoods) {
            return;
        }
        try {
            TBGoodDetailActivity.startAction((FragmentActivity) getContext(), null, taoBaoGoods);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void goToPDD(PDDGoods goods) {
        if (null == goods) {
            return;
        }
        try {
            PddDetailActivity.startAction((FragmentActivity) getContext(), goods);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestory() {
        // Drops the callback reference. The list listeners and adapter stay attached.
        mINeedNetCallback = null;
    }
}
