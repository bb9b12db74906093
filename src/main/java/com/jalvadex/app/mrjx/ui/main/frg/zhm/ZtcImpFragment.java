/*
 * Shows a paged vertical list of ZtcPreview entries, with a header strip built from the first
 * page, on top of the IRCFragment base, which supplies recyclerView, mAdapter, mPresenter and the
 * paging fields mPageNo and mHasMore. Pull-to-refresh, load-more and two event-bus messages reset
 * or advance mPageNo and then call the base loadNetData; loadDataImpl is where the page request
 * goes to the presenter. The ztcPreview callback rebuilds the header when mPageNo is 1 and passes
 * the response to the base list handling. Item clicks open a topic screen, while clicks on
 * goods-tagged views open a detail screen or a link. Page analytics are paired in onResume and
 * onPause.
 */
package com.jalvadex.app.mrjx.ui.main.frg.zhm;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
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
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.DTKEnum;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcAct;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.contract.DTKContact;
import com.jalvadex.app.mrjx.ui.list.module.DTKModel;
import com.jalvadex.app.mrjx.ui.list.presenter.DTKPresenter;
import com.jalvadex.app.mrjx.ui.main.adapter.ZhmZTCAdapter;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.ui.ztc.act.ZTCTopicActivity;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.view.ztc.ZTCHeaderView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZtcImpFragment extends IRCFragment<DTKPresenter, DTKModel, ZtcPreview> implements DTKContact.View, OnRefreshListener, OnLoadMoreListener {

    @Override
    protected void initView() {
        // The event subscriptions are registered once the view is set up, so refresh and login
        // events only reach this fragment after initView has run.
        initRx();
    }

    private void initRx() {
        mRxManager.on("ZHM_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                // The payload picks the action: "ZHM_ZTC" means this tab was re-selected and
                // should jump to the top and show refresh, and any other payload silently reloads
                // page 1.
                if (TextUtils.equals(s, "ZHM_ZTC")) {
                    // When the base pager reports empty data, its dynamic() is called instead of
                    // scrolling, because an empty list has nothing to scroll.
                    if (null != mPager && mPager.isNullData) {
                        mPager.dynamic();
                    } else if (recyclerView != null) {

                        // The smooth scroll is followed by an immediate scrollToPosition(0), so
                        // the list ends at the top even if the animation is cut short.
                        recyclerView.smoothScrollToPosition(0);
                        RecyclerView.LayoutManager rvLayoutManager = recyclerView.getLayoutManager();
                        if (rvLayoutManager != null) {
                            rvLayoutManager.scrollToPosition(0);
                        }

                        // trigger the pull-to-refresh animation of the recycler view via reflection
                        Class<?> loRv = recyclerView.getClass();
                        try {
                            Field field = loRv.getDeclaredField("mStatus");
                            field.setAccessible(true);
                            // The value 2 is written straight into the view's private status field
                            // before the private animation method is called; both names must match
                            // the recycler view class exactly, or a reflection exception is
                            // thrown.
                            field.set(recyclerView, 2);
                            Method method = loRv.getDeclaredMethod("onFingerUpStartAnimating");
                            method.setAccessible(true);
                            method.invoke(recyclerView);
                        }
                        catch (IllegalAccessException e) {
                            // All four reflection failures are only printed, so a renamed field or
                            // method leaves the list scrolled to the top but with no refresh
                            // animation.
                            e.printStackTrace();
                        }
                        catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    // Other payloads treat the list as possibly having more pages, so mHasMore is
                    // reset to true along with the page number.
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }

            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                // After a login change the first page is reloaded with mHasMore set to false, so
                // load-more shows the no-more hint until mHasMore is set to true elsewhere.
                mPageNo = 1;
                mHasMore = false;
                loadNetData();
            }
        });
    }

    @Override
    public boolean supportRefresh() {
        // Turning refresh on here is a side effect of the base class querying support, so the
        // refresh gesture is on whenever this is called.
        recyclerView.setRefreshEnabled(true);
        return true;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public void loadDataImpl() {
        // Asks for page mPageNo with 20 items; getSessionIdNull is used rather than getSessionId,
        // so the request can be sent while logged out.
        mPresenter.ztcTabs(UserConstant.getSessionIdNull(), DTKEnum.ZTC.value(), null, true, mPageNo, 20);

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // Both sizes are read once when the decoration is built and captured by the anonymous
        // class, so later dimension changes are not picked up.
        final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        final int bot = UIUtils.getDimenPixel(R.dimen.qb_px_28);

        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();

                // Positions are checked in order, so 0 and 1 win over the last-two rule. With 10
                // items, position 0 gets only a bottom gap of the 12px size, position 1 gets the
                // 28px bottom gap only if a header is present, 8 and 9 get no offsets, and 2 to 7
                // get 12px side insets plus a 28px bottom gap.
                if (pos == 0) {
                    outRect.set(0, 0, 0, left);
                }
                else if (pos == 1) {
                    if (hasHeaderView()) {
                        outRect.set(0, 0, 0, bot);
                    }
                    else {
                        outRect.set(0, 0, 0, 0);
                    }
                }
                else if (pos >= count - 2) {
                    outRect.set(0, 0, 0, 0);
                }
                else {
                    outRect.set(left, 0, left, bot);
                }
            }
        };
    }

    /**
     * A header counts as present only when the recycler view exists and its header container holds
     * at least one child, which refreshHeaderUI arranges on page 1.
     */
    private boolean hasHeaderView() {
        boolean hasHeaderView = false;
        if (recyclerView != null) {
            ViewGroup container = recyclerView.getHeaderContainer();
            hasHeaderView = null != container && container.getChildCount() > 0;
        }
        return hasHeaderView;
    }

    @Override
    public void addScrollListener() {

    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // A new adapter with an empty list is made on each call and stored in the base mAdapter
        // field, which replaceAllImpl and the click casts below rely on.
        mAdapter = new ZhmZTCAdapter(UIUtils.getContext(), new ArrayList<ZtcPreview>());
        mAdapter.setOnItemClickListener(new OnItemClickListener<ZtcPreview>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ZtcPreview ztcPreview, int position) {
                // Both guards return quietly, so a click after the fragment is detached or on a
                // null entry does nothing.
                if (getActivity() == null) {
                    return;
                }
                if (ztcPreview == null) {
                    return;
                }

                ZTCTopicActivity.startAction(getActivity(), ztcPreview);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ZtcPreview ztcPreview, int position) {
                return false;
            }
        });
        ((ZhmZTCAdapter) mAdapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == null) {
                    return;
                }

                Object o = v.getTag();
                if (o != null && o instanceof TBGoods) {
                    TBGoods goodsDetail = (TBGoods) o;
                    // An item id that is empty or equal to the text "0.0" counts as missing, and
                    // such goods are opened by URL instead of by the detail screen.
                    if (!TextUtils.isEmpty(goodsDetail.itemId) && !TextUtils.equals(goodsDetail.itemId, "0.0")) {
                        TBGoodDetailActivity.startAction(getActivity(), null, goodsDetail);
                    }
                    else {
                        if (TextUtils.isEmpty(goodsDetail.itemUrl)) {
                            return;
                        }

                        // If the given package is installed, the URL is handed to the trade
                        // caller; otherwise it opens in the in-app browser. Both paths cast
                        // getContext() to FragmentActivity.
                        if (AppUtils.isInstalled(getContext(), "com.taobao.taobao")) {
                            AliTradeCaller.getInstance().openByUrl((FragmentActivity) getContext(), goodsDetail.itemUrl);
                        }
                        else {
                            JTAliBrowserActivity.startAction((FragmentActivity) getContext(), goodsDetail.itemUrl);
                        }

                        // The analytics event is sent only on the URL path, not when the detail
                        // screen opens.
                        umengZTCOpen(goodsDetail);
                    }
                }

            }
        });
        return mAdapter;
    }

    /**
     * Resets to the first page, scrolls to position 0 and shows the refresh indicator, ahead of
     * the load started in onRefresh.
     */
    private void initRefreshData() {
        mPageNo = 1;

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

    /**
     * The scroller is made lazily and reused; SNAP_TO_START brings the target item's top to the
     * top of the list, and the target is set again before each start.
     */
    private void smoothToTop(int postion) {
        if (mSmoothScroller == null) {
            mSmoothScroller = new LinearSmoothScroller(UIUtils.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
        }

        mSmoothScroller.setTargetPosition(postion);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(mSmoothScroller);
            }
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The footer shows LOADING before the check, so when nothing is left it is switched to
        // GONE straight away and a short toast is shown.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo += 1;
            loadNetData();
        }
        else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    /**
     * Any exception from the merge is printed and swallowed, so a failed merge leaves the adapter
     * without the new entries.
     */
    private void replaceAll(List<ZtcPreview> ebs) {
        try {
            replaceAllImpl(ebs);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判重
     *
     * @param ebs
     */
    private synchronized void replaceAllImpl(List<ZtcPreview> ebs) {
        // Null and duplicate entries are removed from the incoming list in place, with isEquals as
        // the test against existing adapter items, and then the rest is appended. If the adapter
        // is empty, the incoming list is added without filtering, nulls included.
        if (ebs != null && ebs.size() > 0) {
            List<ZtcPreview> list = mAdapter.getAll();
            if (list != null && list.size() > 0) {
                int size = list.size();
                int start = 0;
                // Only the range from start to size of the existing items is compared against each
                // new entry, so the cost grows with both list sizes.
                if (list.size() > 10) {
                    start = Math.min(list.size() - 10, 0);
                }
                Iterator<ZtcPreview> iterator = ebs.iterator();
                while (iterator.hasNext()) {
                    ZtcPreview data = iterator.next();
                    if (data == null) {
                        iterator.remove();
                        continue;
                    }

                    boolean b = false;
                    for (int i = start; i < size; i++) {
                        ZtcPreview small = list.get(i);
                        if (small != null && small.isEquals(data)) {
                            b = true;
                            break;
                        }
                    }
                    if (b) {
                        iterator.remove();
                    }
                }
            }
        }

        // This runs even when ebs is null or empty, so addAll receives it unchanged.
        mAdapter.addAll(ebs);
    }

    @Override
    protected void processClick(int pos) {

    }

    @Override
    protected String nullInfo() {
        return "暂无最会买";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the class's simple name, and onPause ends the same name, so each
        // visible period is recorded as one page view.
        MobclickAgent.onPageStart(ZtcImpFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZtcImpFragment.class.getSimpleName());
    }

    /**
     * Errors from the presenter are ignored here, and no tip is shown.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void ztcPreview(BaseRespose<List<ZtcPreview>> response) {
        // The header is rebuilt before the base list handling runs, so it reflects page 1 data
        // before the entries are shown.
        refreshHeaderUI(response);
        list(response);
    }

    private void refreshHeaderUI(BaseRespose<List<ZtcPreview>> response) {
        if (mPageNo == 1) {
            // On page 1 the header container is always cleared, so an empty or null response
            // removes any earlier header.
            recyclerView.getHeaderContainer().removeAllViews();
            if (getActivity() != null) {
                if (response != null && response.data != null && response.data.size() > 0) {
                    ZTCHeaderView headerView = new ZTCHeaderView(getActivity());
                    // The header gets the same page 1 entries as the list. Its click handler casts
                    // the tapped view's tag to ZtcPreview, so every tagged view in the header must
                    // carry one.
                    headerView.initList(response.data, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view != null && view.getTag() != null) {
                                ZtcPreview ztcPreview = (ZtcPreview) view.getTag();
                                ZTCTopicActivity.startAction(getContext(), ztcPreview);
                            }
                        }
                    });
                    recyclerView.addHeaderView(headerView);
                    // The wrapped adapter is notified after the header is added so the list lays
                    // out again, including the position 1 offset in itemDecoration.
                    recyclerView.getIAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private void umengZTCOpen(TBGoods goods) {
        Map<String, Object> params = new HashMap();
        // The user id comes from getSessionId, not the null-tolerant variant used for the list
        // request.
        params.put("userId", UserConstant.getSessionId());

        if (goods != null) {
            // On the only path that calls this, itemId is empty or "0.0", so that value is what
            // gets logged.
            params.put("ztcId", goods.itemId);
        }

        UmengConstant.onEvent("ZTC_OPEN", params);
    }

    /**
     * The contract's other result callbacks are left empty, so only ztcPreview responses change
     * this screen.
     */
    @Override
    public void ztcTabs(BaseRespose<List<ZtcTab>> response) {

    }

    @Override
    public void ztcDetail(BaseRespose<ZtcTab> response) {

    }

    @Override
    public void ztcList(BaseRespose<List<TBGoods>> response) {

    }

    @Override
    public void ztcActInfo(BaseRespose<ZtcAct> response) {

    }

    @Override
    public boolean changeNest() {
        // Returns false and a null footer view, so the base class's defaults for nesting and the
        // footer apply.
        return false;
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public void listDetail(List data, int pageAccumulate, boolean hasMore) {

    }
}
