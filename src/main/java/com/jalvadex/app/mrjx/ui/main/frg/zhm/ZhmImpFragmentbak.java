/*
 * Shows a paged list of Zhm articles with a banner header, on top of IRCFragment, which drives
 * loading through loadDataImpl and takes the results back through list(). The presenter answers
 * with listBanner, which adds the banner header once, and listArticle, which hands the page to the
 * base class. Listeners on mRxManager react to four events: a refresh request, a login change, an
 * updated order count for one article, and a banner tag that filters the list. The static tagId
 * and tagName hold that filter, so every instance shares it, and each request made by loadDataImpl
 * passes it along.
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

/**
 * 最会买列表页
 */
@Deprecated
public class ZhmImpFragmentbak extends IRCFragment<ZhmListPresenter, ZhmListModel, Zhm>
        implements ZhmListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * tagId用来判断是否是指定的tag
     */
    private static Integer tagId;
    /**
     * Name filter used when a banner has the ZHMname type. zhmTagStatic clears both fields before
     * setting one, so after it runs at most one of tagId and tagName is non-null.
     */
    private static String tagName;

    public ZhmImpFragmentbak() {
    }

    @Override
    protected void initView() {
        // All setup here is the event subscriptions; list, adapter and decoration come from the
        // overridden factory methods.
        initRx();
    }


    private void initRx() {
        mRxManager.on("ZHM_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String data) {
                // The payload "ZHM_ZHM" means go back to the top and show the refresh animation;
                // any other payload just reloads the first page.
                if (TextUtils.equals(data, "ZHM_ZHM")) {
                    // When mPager reports isNullData, control goes to mPager.dynamic() instead of
                    // scrolling the list.
                    if (mPager != null && mPager.isNullData) {
                        mPager.dynamic();
                    } else if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // The smooth scroll is followed by an immediate scrollToPosition, so the
                        // list lands at the top without waiting for the animation.
                        if (layoutManager != null)
                            layoutManager.scrollToPosition(0);
                        // 通过反射设置刷新状态并触发刷新动画
                        Class v = recyclerView.getClass();
                        Field m;
                        try {
                            // Writes the private mStatus field of the recycler view class and
                            // calls its onFingerUpStartAnimating method by reflection.
                            // getDeclaredField only searches the exact runtime class, so on a
                            // subclass a NoSuchFieldException is printed and no refresh runs.
                            m = v.getDeclaredField("mStatus");
                            m.setAccessible(true);
                            m.set(recyclerView, 2);
                            Method metReset = v.getDeclaredMethod("onFingerUpStartAnimating");
                            metReset.setAccessible(true);
                            metReset.invoke(recyclerView);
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
                    return;
                }
                // Reloads from page 1 and keeps the current tag filter.
                mPageNo = 1;
                mHasMore = true;
                loadNetData();
            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String data) {
                mPageNo = 1;
                // mHasMore is set to false here, so until something sets it again onLoadMore shows
                // the no-more hint instead of fetching.
                mHasMore = false;
                loadNetData();
            }
        });
        mRxManager.on("ORDER_ITEM", new RxCusmer<Zhm>() {
            @Override
            public void cusmer(Zhm data) {
                if (data == null) {
                    return;
                }
                // Events with a count of zero or less are ignored, and the list keeps its old
                // count.
                if (data.itemTotal <= 0) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (mAdapter != null && mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                    for (Zhm zhm : mAdapter.getAll()) {
                        if (zhm == null || zhm.articleId == null || data.articleId == null) {
                            continue;
                        }
                        // Compares long values, not Long references, so equal ids held in
                        // different boxed objects still match. Only the first matching item is
                        // updated.
                        if (data.articleId.longValue() == zhm.articleId.longValue()) {
                            zhm.itemTotal = data.itemTotal;
                            break;
                        }
                    }
                    // Refreshes the whole list whenever it is non-empty, even if no item matched.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRxManager.on("ZHM_BANNER", new RxCusmer<Banner>() {
            @Override
            public void cusmer(Banner data) {
                if (data == null) {
                    return;
                }
                if (ZhmImpFragmentbak.this == null) {
                    return;
                }
                // The banner's tag replaces the current filter and reloads the list.
                zhmTag(data);
            }
        });
    }

    /**
     * 根据Banner设置标签筛选条件
     */
    public static void zhmTagStatic(Banner data) {
        // Both filters are cleared first. A ZHMname banner then uses link as the tag name, and a
        // ZHMid banner parses link as an integer: link "12" gives tagId 12. If parsing fails,
        // tagId stays null and the list loads unfiltered. Any other type leaves both filters null.
        if (data == null) {
            return;
        }
        tagId = null;
        tagName = null;
        if (data.dataType == BannerType.ZHMname.value()) {
            tagName = data.link;
            return;
        } else if (data.dataType == BannerType.ZHMid.value()) {
            try {
                tagId = Integer.parseInt(data.link);
            } catch (Exception e) {
            }
            return;
        }
    }

    /**
     * 按Banner的标签筛选并刷新列表
     */
    public void zhmTag(Banner data) {
        tagId = null;
        tagName = null;
        zhmTagStatic(data);
        // Only the two tag banner types reload from page 1. Other types still clear the filter but
        // do not reload.
        if (data.dataType == BannerType.ZHMname.value() || data.dataType == BannerType.ZHMid.value()) {
            mPageNo = 1;
            if (recyclerView != null) {
                // Scrolls to the top and shows the refresh indicator before the request is sent.
                smoothToTop(0);
                recyclerView.setRefreshing(true);
            }
            loadNetData();
        }
    }

    @Override
    protected String nullInfo() {
        return "暂无最会买";
    }

    @Override
    protected void processClick(int position) {
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public boolean supportRefresh() {
        // Also turns refresh on for the widget, so recyclerView must already exist when the base
        // class calls this.
        recyclerView.setRefreshEnabled(true);
        return true;
    }

    @Override
    public void loadDataImpl() {
        if (mPageNo == 1) {
            // The banner is requested only on page 1 and only while no header has been added. Once
            // listBanner adds one, later page-1 loads skip the request.
            if (recyclerView.getHeaderContainer().getChildCount() == 0) {
                mPresenter.listBanner();
            }
        }
        // Each page holds 20 items and carries the current tag filter.
        mPresenter.listArticle(UserConstant.getSessionIdNull(), null, null, tagId, tagName, mPageNo, 20);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // Spacing in pixels, used for the side and bottom gaps.
        final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Positions come from the RecyclerView's own adapter. Position 0 gets only a
                // bottom gap, and position 1 gets side margins only when a header exists. The last
                // two positions get none: with a count of 10, positions 8 and 9 get zero. Every
                // other position gets side and bottom gaps.
                int pos = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                if (pos == 0) {
                    outRect.set(0, 0, 0, left);
                } else if (pos == 1) {
                    if (hasHeaderView()) {
                        outRect.set(left, 0, left, left);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else if (pos >= (count - 1 - 1)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(left, 0, left, left);
                }
            }
        };
    }

    private boolean hasHeaderView() {
        return recyclerView != null && recyclerView.getHeaderContainer() != null && recyclerView.getHeaderContainer().getChildCount() > 0;
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // A new adapter with an empty list is stored in mAdapter, which the ORDER_ITEM handler and
        // replaceAllImpl read.
        mAdapter = new ZhmAdapter(UIUtils.getContext(), new ArrayList<>());
        mAdapter.setOnItemClickListener(new OnItemClickListener<Zhm>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Zhm data, int position) {
                // Opens the detail screen for the tapped article.
                ArticleDetailActivity.startAction(getActivity(), data);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Zhm data, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    private void initRefreshData() {
        mPageNo = 1;
        // Pull-to-refresh drops the tag filter, unlike the ZHM_REFRESH reload path, which keeps
        // it.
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

    @Override
    public boolean changeNest() {
        return false;
    }

    private LinearSmoothScroller mSmoothScroller;

    private void smoothToTop(final int position) {
        // The scroller is created once and reused, with a new target set on each call.
        if (mSmoothScroller == null) {
            mSmoothScroller = new LinearSmoothScroller(UIUtils.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    // SNAP_TO_START lines the target item's top up with the list's top.
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
        }
        mSmoothScroller.setTargetPosition(position);
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        manager.startSmoothScroll(mSmoothScroller);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The loading footer is shown first. With more data the page number goes up and a load
        // starts; otherwise the footer is hidden and a hint is shown.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            ++mPageNo;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }

    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public void listDetail(List list, int position, boolean more) {

    }

    @Override
    public void addScrollListener() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void listBanner(BaseRespose<JXGoods> bannerBaseRespose) {
        // Returns early once the fragment is detached, since the banner view needs an Activity.
        if (getActivity() == null) {
            return;
        }
        // Empty or missing banner data leaves the header area untouched.
        if (bannerBaseRespose == null || bannerBaseRespose.data == null || bannerBaseRespose.data.banners == null || bannerBaseRespose.data.banners.size() <= 0) {
            return;
        }
        // Checks the header container again, so two banner responses can't add two headers.
        if (recyclerView.getHeaderContainer().getChildCount() == 0) {
            ZHMBannerView zhmBannerView = new ZHMBannerView(getActivity());
            zhmBannerView.init(bannerBaseRespose.data.banners, 0);
            recyclerView.addHeaderView(zhmBannerView);
            // Notifies the wrapping adapter so the new header is laid out.
            recyclerView.getIAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void listArticle(BaseRespose<List<Zhm>> data) {
        // Paging, empty state and appending are left to the base class's list().
        list(data);
    }

    @Override
    public void delZhm(BaseRespose baseRespose, Long id, int order) {

    }

    @Override
    public void articleState(BaseRespose<MimeZhmCount> baseRespose) {

    }


    private void replaceAll(List<Zhm> newDates) {
        try {
            // Any exception from the merge is printed and swallowed, so the adapter may keep a
            // partly changed list.
            replaceAllImpl(newDates);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void replaceAllImpl(List<Zhm> newDates) {
        // Removes null entries and entries already in the adapter from newDates, changing the
        // caller's list, then appends the rest. If the adapter is empty, nothing is filtered and
        // nulls stay.
        if (newDates != null && newDates.size() > 0) {
            List<Zhm> oldDatas = mAdapter.getAll();//当前数据
            if (oldDatas != null && oldDatas.size() > 0) {
                int size = oldDatas.size();
                int headChildSize = (oldDatas.size() > 10 ? 10 : oldDatas.size());
                // Start index of the duplicate scan. With 25 old items, headChildSize is 10 and
                // min(15, 0) gives 0, so the scan starts at index 0.
                int oldDateStart = Math.min(oldDatas.size() - headChildSize, 0);
                for (Iterator<Zhm> iterator = newDates.iterator(); iterator.hasNext(); ) {
                    Zhm newData = iterator.next();
                    if (newData == null) {
                        iterator.remove();
                        continue;
                    }
                    boolean isSame = false;//是否相同
                    for (int i = oldDateStart; i < size; ++i) {
                        Zhm oldData = oldDatas.get(i);
                        // isEquals decides what counts as the same item; the first match ends the
                        // inner loop.
                        if (oldData != null && oldData.isEquals(newData)) {//如果已经在队列中存在则删除
                            isSame = true;
                            break;
                        }
                    }
                    if (isSame) {
                        iterator.remove();
                    }
                }
            }
        }
        // Runs even when newDates was null or empty.
        mAdapter.addAll(newDates);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking starts here and ends in onPause, keyed by the class's simple name.
        MobclickAgent.onPageStart(ZhmImpFragmentbak.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZhmImpFragmentbak.class.getSimpleName());
    }

}
