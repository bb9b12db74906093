/*
 * Paged search-result list shown inside a FrameLayout, built on an IRecyclerView whose refresh and
 * load-more gestures drive the paging. Subclasses supply the adapter, footer view, which gestures
 * are on, the fetch itself (normalloadImpl) and what to do with each result (normalDetail). Each
 * response goes back through list(), which picks between replacing and appending from mPageNo and
 * sets mHasMore for the next load-more. The layout manager caches row heights to estimate the
 * scroll offset, and the item decoration spaces every row except the first two and last two
 * adapter positions. The goTo helpers log an analytics page chosen by mContent's type, then open a
 * detail screen.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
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

/**
 * T is the item type held by the adapter and carried in the responses passed to list().
 */
public abstract class SearchListView<T> extends FrameLayout implements OnRefreshListener, OnLoadMoreListener {
    protected IRecyclerView rv_sku;

    /**
     * Stored for subclasses; onDestory clears it.
     */
    public void setINeedNetCallback(INeedNetCallback INeedNetCallback) {
        mINeedNetCallback = INeedNetCallback;
    }

    protected INeedNetCallback mINeedNetCallback;

    protected CommonRecycleViewAdapter<T> mAdapter;
    //页码
    protected int mPageNo = 1, mPageSize = 20;
    //是否还有更多数据
    protected boolean mHasMore;
    /**
     * Search item whose type picks the analytics labels in umeng(); while it is null, nothing is
     * logged.
     */
    protected SearchItem mContent;

    public int pageNo() {
        return mPageNo;
    }

    /**
     * list() decides between replacing and appending by whether this is 1, so set it before the
     * matching response arrives.
     */
    public void setPageNo(int pageNo) {
        this.mPageNo = pageNo;
    }

    public int pageSize() {
        return mPageSize;
    }

    public SearchListView(Context context) {
        this(context, null);
    }

    public SearchListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs from the superclass constructor, so the overrides it reaches (layoutManager,
        // itemDecoration, normalAdapter, normalRefresh, normalLoad) run before any subclass field
        // initialisers and must not rely on them.
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_list, this, true);
        rv_sku = findViewById(R.id.rv_sku);

        initRecyclerView();
    }

    public CommonRecycleViewAdapter<T> adapter() {
        return mAdapter;
    }


    private void initRecyclerView() {
        // Configures the list only while it has no adapter, so the setup is not applied twice.
        if (rv_sku.getAdapter() == null) {
            rv_sku.setLayoutManager(layoutManager());
            rv_sku.addItemDecoration(itemDecoration());
            rv_sku.setHasFixedSize(true);
            // A null listener switches the gesture off when the subclass returns false.
            rv_sku.setOnRefreshListener(normalRefresh() ? this : null);
            rv_sku.setOnLoadMoreListener(normalLoad() ? this : null);
            rv_sku.setNestedScrollingEnabled(false);
            rv_sku.setBackgroundColor(Color.TRANSPARENT);
            rv_sku.addOnScrollListener(new ImageAutoLoadScrollListener(UIUtils.getContext()));
            mAdapter = normalAdapter();

            rv_sku.setAdapter(mAdapter);
        }
    }

    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false){

            // Maps an adapter position to the last height measured for its view; positions never
            // laid out have no entry and add nothing to the offset.
            private HashMap<Integer, Integer> hs = new HashMap<>();

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // After every layout pass, records the height of each visible row so
                // computeVerticalScrollOffset can sum rows that are now off screen.
                int first = findFirstVisibleItemPosition();
                int last = findLastVisibleItemPosition();
                if (first >= 0 && last >= 0) {
                    if (last >= first) {
                        for (int i = first; i <= last; i++) {
                            View view = findViewByPosition(i);
                            if (view == null) {
                                continue;
                            }
                            hs.put(i, view.getHeight());
                        }
                    }
                }
            }


            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                if (rv_sku == null) {
                    return 0;
                } else if (getChildCount() == 0) {
                    return 0;
                }
                try {
                    int size = rv_sku.getAdapter().getItemCount();
                    int pos = findFirstVisibleItemPosition();
                    View v = findViewByPosition(pos);
                    int h = 0;

                    for (int i = 0; i < pos; i++) {
                        Integer ih = hs.get(i);
                        if (ih != null) {
                            h = h + ih;
                        }
                        // The first two and last two positions get no extra spacing, matching the
                        // zero offsets itemDecoration gives them.
                        if (i < 2 || i >= size - 2) {
                            continue;
                        }

                        if (i == 2) {
                            h = h + UIUtils.getDimenPixel(R.dimen.qb_px_16);
                            continue;
                        } else if (i == 3) {
                            h = h + UIUtils.getDimenPixel(R.dimen.qb_px_28);
                            continue;
                        } else if (i >= 4) {
                            h = h + UIUtils.getDimenPixel(R.dimen.qb_px_10);
                            continue;
                        }
                    }
                    if (v != null) {
                        h = h - v.getTop();
                    }
                    return h;
                } catch (Exception e) {
                    return 0;
                }
            }
        };
    }

    /**
     * Called once while the view is built; its result becomes mAdapter.
     */
    public abstract CommonRecycleViewAdapter normalAdapter();

    public RecyclerView.ItemDecoration itemDecoration() {
        // dd is the left and right inset and dd2 the bottom gap, both read from the same
        // dimension.
        int dd = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        int dd2 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int dd0 = dd;
                int dd3 = dd2;
                int pos = parent.getChildAdapterPosition(view);
                int size = parent.getAdapter().getItemCount();
                // With 24 items, positions 2 through 21 get insets and 0, 1, 22 and 23 get none; a
                // view with no adapter position gives -1 and also gets none.
                if (pos < 2 || pos >= size - 2) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(dd0, 0, dd0, dd3);
                }
            }
        };
    }

    /**
     * Resets only the page number; list contents and mHasMore are untouched.
     */
    public void reset() {
        mPageNo = 1;
    }

    @Override
    public void onRefresh() {
        if (rv_sku != null) {
            rv_sku.setRefreshing(true);
        }
        mPageNo = 1;
        normalloadImpl(1, mPageSize);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (rv_sku != null) {
            rv_sku.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            if (mHasMore) {
                mPageNo += 1;
                normalloadImpl(mPageNo, mPageSize);
            } else {
                rv_sku.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            }
        }
    }

    public abstract boolean normalRefresh();

    public abstract boolean normalLoad();

    /**
     * The refresh spinner and loading status set before this call are cleared only in list().
     */
    public abstract void normalloadImpl(int pageNo, int pageSize);

    public void list(BaseRespose<List<T>> trcBaseRespose) {
        if (rv_sku == null) {
            return;
        }
        int total = 0;
        // Both indicators stop first, whatever the response turns out to be.
        rv_sku.setRefreshing(false);
        rv_sku.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        // Only a successful, non-empty page sets this back to true.
        mHasMore = false;
        if (trcBaseRespose != null) {
            total = trcBaseRespose.total;
            // Only code "0" changes the list; every other code, including the two matched below,
            // leaves it as it is and ends paging.
            if (TextUtils.equals("0", trcBaseRespose.code)) {
                // The hook sees the raw data, including null or empty, before the adapter changes.
                normalBefore(trcBaseRespose.data);
                if (trcBaseRespose.data != null && trcBaseRespose.data.size() > 0) {
                    mHasMore = true;
                    if (mPageNo == 1) {
                        // A fresh first page drops the end footer left from an earlier search
                        // before the rows are replaced.
                        if (rv_sku.getFooterContainer() != null) {
                            rv_sku.removeFooterView();
                        }
                        replaceAll(trcBaseRespose.data);
                    } else {
                        addAll(trcBaseRespose.data);
                    }
                } else {
                    // An empty first page empties the list; an empty later page keeps what is
                    // shown.
                    if (mPageNo == 1) {
                        replaceAll(null);
                    }
                }
            } else if (TextUtils.equals(trcBaseRespose.code, "-9999")) {
            } else if (TextUtils.equals(trcBaseRespose.code, "-10000")) {
            }
            // The end footer is added only when the footer container is empty, so it appears once;
            // a null normalFoot() falls back to the default text footer.
            if (!mHasMore) {
                if (rv_sku.getFooterContainer() != null) {
                    int count = rv_sku.getFooterContainer().getChildCount();
                    if (count == 0) {
                        View fv = normalFoot();
                        if (fv == null) {
                            fv = new IRCFooterView(UIUtils.getContext());
                            ((IRCFooterView) fv).setText("到底了，试试搜链接查优惠");
                        }
                        rv_sku.addFooterView(fv);
                    }
                }
            }
        }
        // Runs for every response, even null: data becomes null when there is nothing, total stays
        // 0 without a response, and the flag is true for page 1.
        normalDetail(trcBaseRespose == null || trcBaseRespose.data == null || trcBaseRespose.data.size() <= 0 ? null : trcBaseRespose.data, total, mPageNo == 1);
    }

    /**
     * No-op hook, called only for successful responses, before the adapter is updated.
     */
    protected void normalBefore(List<T> trcBaseRespose) {
    }

    public abstract void normalDetail(List<T> data, int total, boolean refresh);

    /**
     * Also scrolls back to the top; the cast needs layoutManager() to return a LinearLayoutManager
     * or a subclass of it.
     */
    public void replaceAll(List<T> elem) {
        if (mAdapter != null) {
            mAdapter.replaceAll(elem);
        }
        if (rv_sku != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_sku.getLayoutManager();
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPosition(0);
            }
        }
    }

    public void addAll(List<T> elem) {
        if (mAdapter != null) {
            mAdapter.addAll(elem);
        }
    }

    /**
     * Null when no adapter exists.
     */
    public List<T> getAll() {
        if (mAdapter != null) {
            return mAdapter.getAll();
        }
        return null;
    }

    /**
     * A missing adapter counts as empty.
     */
    public boolean isEmpty() {
        List<T> list = getAll();
        return (list == null || list.isEmpty());
    }

    /**
     * The checks run in order, so an item that is both an article and another kind is logged as an
     * article. The cast needs the hosting context to be a FragmentActivity.
     */
    protected void goToZhm(Zhm article) {
        if (article == null) {
            return;
        }
        if (article.isArticle()) {
            umeng("CLIPBOARD_KEY_ARTICLE", "CLIPBOARD_LINK_ARTICLE", "CLIPBOARD_ARTICLE");
        } else if (article.isShaidan()) {
            umeng("CLIPBOARD_KEY_SHAIDAN", "CLIPBOARD_LINK_SHAIDAN", "CLIPBOARD_SHAIDAN");
        } else if (article.isZhm()) {
            umeng("CLIPBOARD_KEY_ZHM", "CLIPBOARD_LINK_ZHM", "CLIPBOARD_ZHM");
        }
        ArticleDetailActivity.startAction((FragmentActivity) getContext(), article);
    }

    protected void goToJD(Goods good) {
        if (good == null) {
            return;
        }
        umeng("CLIPBOARD_KEY_GOODS", "CLIPBOARD_LINK_GOODS", "CLIPBOARD_GOODS");
        // A failed launch is printed and swallowed, so the tap does nothing.
        try {
            GoodDetailActivity.startAction((FragmentActivity) getContext(), SourceCodeEnum.SEARCH.value(), good);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void goToTB(TBGoods tbGoods) {
        if (tbGoods == null) {
            return;
        }
        umeng("CLIPBOARD_KEY_GOTB", "CLIPBOARD_LINK_GOTB", "CLIPBOARD_GOTB");
        try {
            TBGoodDetailActivity.startAction((FragmentActivity) getContext(), null, tbGoods);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void goToPDD(PDDGoods pddGoods) {
        if (pddGoods == null) {
            return;
        }
        umeng("CLIPBOARD_KEY_PDDGOODS", "CLIPBOARD_LINK_PDDGOODS", "CLIPBOARD_GOODS");
        try {
            PddDetailActivity.startAction((FragmentActivity) getContext(), pddGoods);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the shared static search-type label, then logs a page name: t1 for clipboard text, t2
     * for a link or JD or TB SKU, and t3 for anything else.
     */
    protected void umeng(String t1, String t2, String t3) {
        if (mContent == null) {
            return;
        }
        if (mContent.type == SearchTypeEnum.CLIP_CONTENT.value()) {
            UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_KEY_GOODS";
            UmengConstant.page(t1);
        } else if (mContent.type == SearchTypeEnum.CLIP_LINK.value() || mContent.type == SearchTypeEnum.CLIP_JDSKU.value() || mContent.type == SearchTypeEnum.CLIP_TBSKU.value()) {
            UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_LINK";
            UmengConstant.page(t2);
        } else {
            UmengConstant.CLIPBOARD.SEARCH_TYPE = "CLIPBOARD_GOODS";
            UmengConstant.page(t3);
        }
    }

    /**
     * Only drops the callback reference; the list and adapter stay as they are.
     */
    public void onDestory() {
        mINeedNetCallback = null;
    }

    /**
     * Return null to use the default end-of-results footer.
     */
    public abstract View normalFoot();
}
