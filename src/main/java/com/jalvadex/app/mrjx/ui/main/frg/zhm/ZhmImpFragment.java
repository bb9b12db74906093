/*
 * Shows a paged, pull-to-refresh list of Zhm articles with a banner header, optionally filtered by
 * a tag id or tag name that a banner selects. Events from mRxManager drive reloads, scroll-to-top,
 * per-item count updates and tag changes. Each load goes through loadDataImpl to the presenter,
 * and the results come back through listBanner and listArticle. The tag filter is held in static
 * fields, so every instance shares it, and it is cleared on pull-to-refresh.
 */
package com.jalvadex.app.mrjx.ui.main.frg.zhm;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.BannerType;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.MimeZhmCount;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.ZhmAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmListContract;
import com.jalvadex.app.mrjx.ui.main.module.ZhmListModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ZhmListPresenter;
import com.jalvadex.app.mrjx.view.ZHMBannerView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZhmImpFragment extends IRCFragment<ZhmListPresenter, ZhmListModel, Zhm> implements ZhmListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Tag filter sent with every article request; at most one of these two is non-null after
     * zhmTagStatic runs.
     */
    private static Integer tagId;
    private static String tagName;

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        mRxManager.on("ZHM_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String tag) {
                // With the ZHM_ZHM tag, an empty page is re-dynamized, and a filled list is
                // scrolled to the top and shown refreshing. Any other tag reloads from page one
                // and keeps the current tag filter.
                if (TextUtils.equals(tag, "ZHM_ZHM")) {
                    if (mPager != null && mPager.isNullData) {
                        mPager.dynamic();
                    } else if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }
                        // Sets the recycler view's private mStatus field to 2 and calls its
                        // private onFingerUpStartAnimating method, so the pull-to-refresh
                        // animation starts as if the user had released a pull. Any of the four
                        // reflective failures is only printed, so the scroll to top still happens.
                        Class cls = recyclerView.getClass();
                        try {
                            Field mStatus = cls.getDeclaredField("mStatus");
                            mStatus.setAccessible(true);
                            mStatus.set(recyclerView, 2);

                            Method onFingerUpStartAnimating = cls.getDeclaredMethod("onFingerUpStartAnimating");
                            onFingerUpStartAnimating.setAccessible(true);
                            onFingerUpStartAnimating.invoke(recyclerView);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                // Reloads the first page with mHasMore cleared, so onLoadMore shows the no-more
                // hint until mHasMore is set again.
                mPageNo = 1;
                mHasMore = false;
                loadNetData();
            }
        });
        mRxManager.on("ORDER_ITEM", new RxCusmer<Zhm>() {
            @Override
            public void cusmer(Zhm update) {
                if (update == null) {
                    return;
                }
                // Updates with a zero or negative itemTotal are dropped, so a count is never
                // lowered to zero here.
                if (update.itemTotal <= 0) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (mAdapter != null && mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                    // Copies the new count into the first item whose articleId matches by long
                    // value; the whole list is redrawn even when no item matched.
                    for (Zhm data : mAdapter.getAll()) {
                        if (data != null && data.articleId != null && update.articleId != null && update.articleId.longValue() == data.articleId.longValue()) {
                            data.itemTotal = update.itemTotal;
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRxManager.on("ZHM_BANNER", new RxCusmer<Banner>() {
            @Override
            public void cusmer(Banner zhmTag) {
                if (zhmTag == null) {
                    return;
                }
                if (ZhmImpFragment.this == null) {
                    return;
                }
                zhmTag(zhmTag);
            }
        });
    }


    /**
     * Clears both filters, then sets tagName from link for the name type, or tagId from link
     * parsed as an integer for the id type. For example, link "12" with the id type gives tagId 12
     * and tagName null. A link that fails to parse leaves both null, so the next request is
     * unfiltered.
     */
    public static void zhmTagStatic(Banner zhmTag) {
        if (zhmTag == null) {
            return;
        }
        tagId = null;
        tagName = null;
        if (zhmTag.dataType == BannerType.ZHMname.value()) {
            tagName = zhmTag.link;
        } else if (zhmTag.dataType == BannerType.ZHMid.value()) {
            try {
                tagId = Integer.parseInt(zhmTag.link);
            } catch (Exception e) {
            }
        }
    }


    /**
     * The banner must not be null, since dataType is read directly after the static call. Other
     * banner types still clear the filter but trigger no reload.
     */
    public void zhmTag(Banner zhmTag) {
        tagId = null;
        tagName = null;
        zhmTagStatic(zhmTag);
        if (zhmTag.dataType == BannerType.ZHMname.value() || zhmTag.dataType == BannerType.ZHMid.value()) {
            mPageNo = 1;
            if (recyclerView != null) {
                smoothToTop(0);
                recyclerView.setRefreshing(true);
            }
            loadNetData();
        }
    }

    @Override
    public void addScrollListener() {
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public boolean supportRefresh() {
        // Enables refresh on the list as a side effect, so recyclerView must already exist when
        // this is asked.
        recyclerView.setRefreshEnabled(true);
        return true;
    }


    @Override
    public void loadDataImpl() {
        // The banner is requested only for page one while no header has been added yet, so it is
        // loaded once and not on every refresh.
        if (mPageNo == 1 && recyclerView.getHeaderContainer().getChildCount() == 0) {
            mPresenter.listBanner();
        }
        // Requests page mPageNo, 20 items per page, with the current session id and tag filter.
        mPresenter.listArticle(UserConstant.getSessionIdNull(), null, null, tagId, tagName, mPageNo, 20);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // Applies the same 12px-dimension gap to the left, right and bottom of ordinary rows.
        final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                // Position 0 holds the banner header and gets only a bottom gap. Position 1 is
                // padded only once a header view exists. The last two positions get no offsets;
                // for example, with 10 items, positions 8 and 9 are flush and 2 through 7 get
                // margins.
                if (childAdapterPosition == 0) {//banner header
                    outRect.set(0, 0, 0, left);
                } else if (childAdapterPosition == 1) {//界面header
                    if (hasHeaderView()) {
                        outRect.set(left, 0, left, left);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else if (childAdapterPosition >= itemCount - 2) {//无更多footer
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(left, 0, left, left);
                }
            }
        };
    }

    /**
     * True once listBanner has added the banner, which is the only header added in this class.
     */
    private boolean hasHeaderView() {
        return recyclerView != null && recyclerView.getHeaderContainer() != null && recyclerView.getHeaderContainer().getChildCount() > 0;
    }


    @Override
    public CommonRecycleViewAdapter adapter() {
        // Builds a new adapter with an empty list and stores it in mAdapter, which the event
        // handlers and replaceAllImpl read later.
        mAdapter = new ZhmAdapter(UIUtils.getContext(), new ArrayList<>());
        mAdapter.setOnItemClickListener(new OnItemClickListener<Zhm>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Zhm data, int position) {
                // A tap opens the article detail for the tapped Zhm; long presses are not
                // consumed.
                ArticleDetailActivity.startAction(getActivity(), data);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Zhm data, int position) {
                return false;
            }
        });
        return mAdapter;
    }


    /**
     * Unlike the ZHM_REFRESH reload, pull-to-refresh drops the tag filter and returns to the
     * unfiltered first page.
     */
    private void initRefreshData() {
        mPageNo = 1;
        tagId = null;
        tagName = null;
        if (recyclerView != null) {
            smoothToTop(0);
        }
        recyclerView.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        initRefreshData();
        loadNetData();
    }

    private LinearSmoothScroller mSmoothScroller;

    private void smoothToTop(int position) {
        // Created lazily once and reused on later calls; SNAP_TO_START lines the target item's top
        // up with the list's top edge.
        if (mSmoothScroller == null) {
            mSmoothScroller = new LinearSmoothScroller(UIUtils.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
        }
        mSmoothScroller.setTargetPosition(position);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Nothing scrolls if the list has no layout manager yet.
                layoutManager.startSmoothScroll(mSmoothScroller);
            }
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The footer shows loading first, then is hidden at once when there is no further page.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    @Override
    protected void processClick(int position) {

    }

    @Override
    protected String nullInfo() {
        return "暂无最会买";
    }

    @Override
    public View specialFootView() {
        return null;
    }


    @Override
    public void articleState(BaseRespose<MimeZhmCount> response) {

    }

    @Override
    public void listBanner(BaseRespose<JXGoods> response) {
        // Returns early when the activity is gone, no banners came back, or a header already
        // exists, so repeated page-one loads never stack a second banner.
        if (getActivity() == null || response == null || response.data == null || response.data.banners == null || response.data.banners.size() <= 0
                || recyclerView.getHeaderContainer().getChildCount() > 0) {
            return;
        }
        ZHMBannerView bannerView = new ZHMBannerView(getActivity());
        // Starts the banner at index 0 with the full banner list.
        bannerView.init(response.data.banners, 0);
        recyclerView.addHeaderView(bannerView);
        // Notifies the wrapping adapter so the list redraws with the new header row.
        recyclerView.getIAdapter().notifyDataSetChanged();
    }

    @Override
    public void listArticle(BaseRespose<List<Zhm>> response) {
        // Hands the article page to the base class's list handling.
        list(response);
    }


    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public void listDetail(List data, int bannerIndex, boolean simple) {
    }

    @Override
    public void delZhm(BaseRespose bean, Long id, int pos) {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired under the same simple class name so the analytics agent
        // can time visits to this page.
        MobclickAgent.onPageStart(ZhmImpFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZhmImpFragment.class.getSimpleName());
    }

    private void replaceAll(List<Zhm> data) {
        try {
            // Any exception from the merge is only printed, so on failure the new items may not be
            // appended.
            replaceAllImpl(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the fragment so overlapping merges do not interleave. Incoming items are
     * removed from data itself, so the caller's list must be modifiable.
     */
    private synchronized void replaceAllImpl(List<Zhm> data) {
        if (data != null && data.size() > 0) {
            List<Zhm> all = mAdapter.getAll();
            if (all != null && all.size() > 0) {
                int dataSiz = all.size();
                int start = all.size() > 10 ? Math.min(all.size() - 10, 0) : 0;
                Iterator<Zhm> iterator = data.iterator();
                while (iterator.hasNext()) {
                    Zhm newData = iterator.next();
                    // Null items and items that isEquals an existing adapter item are dropped; the
                    // rest are appended in their original order.
                    if (newData == null) {
                        iterator.remove();
                        continue;
                    }
                    boolean contain = false;
                    for (int i = start; i < dataSiz; i++) {
                        Zhm all1 = all.get(i);
                        if (all1 != null && all1.isEquals(newData)) {
                            contain = true;
                            break;
                        }
                    }
                    // If the adapter is empty, the comparison is skipped and data is appended
                    // unchanged.
                    if (contain) {
                        iterator.remove();
                    }
                }
            }
        }
        mAdapter.addAll(data);
    }

}
