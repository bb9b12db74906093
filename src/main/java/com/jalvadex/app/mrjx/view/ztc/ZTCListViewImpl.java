/*
 * Provides a ranked list of TBGoods rows on top of SearchListView by supplying the parts that list
 * asks for: a layout manager, item spacing, a footer view, an adapter and a page loader. The
 * layout manager caches the height of each row it has laid out, and later uses those heights to
 * estimate the vertical scroll offset. Page loads are handed to mINeedNetCallback when one is set.
 * Row taps either open a detail screen or open the goods URL, and a URL open is also reported as
 * an analytics event.
 */
package com.jalvadex.app.mrjx.view.ztc;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.ui.ztc.adapter.ZTCTBAdapter;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.search.result.SearchListView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZTCListViewImpl extends SearchListView<TBGoods> {

    public ZTCListViewImpl(Context context) {
        this(context, null);
    }

    public ZTCListViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTCListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean normalRefresh() {
        // rv_sku comes from SearchListView and may not exist yet when this is called, so
        // pull-to-refresh is only switched on once it does.
        if (rv_sku != null) {
            rv_sku.setRefreshEnabled(true);
        }
        return true;
    }

    @Override
    public boolean normalLoad() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Overrides the scroll offset calculation because LinearLayoutManager's own estimate
        // assumes equal row heights, and the rows here have different heights and uneven gaps.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false) {

            // Maps an adapter position to the last height measured for it; entries are overwritten
            // on each layout and never removed.
            private HashMap<Integer, Integer> hs;

            {
                hs = new HashMap<>();
            }

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);

                int firstVisiableChildView = findFirstVisibleItemPosition();
                int lastVisiableChildView = findLastVisibleItemPosition();

                // Both finder calls return -1 when nothing is visible, so this check skips
                // recording on an empty layout.
                if (firstVisiableChildView >= 0 && lastVisiableChildView >= 0 && lastVisiableChildView >= firstVisiableChildView) {
                    for (int i = firstVisiableChildView; i <= lastVisiableChildView; i++) {
                        View itemView = findViewByPosition(i);
                        if (itemView != null) {
                            hs.put(i, itemView.getHeight());
                        }
                    }
                }
            }

            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                if (rv_sku == null) {
                    return 0;
                }

                if (getChildCount() == 0) { //时刻关注这个变量
                    return 0;
                }

                try {
                    // A missing adapter makes this line throw, and the catch below then reports an
                    // offset of 0.
                    int itemCount = rv_sku.getAdapter().getItemCount();
                    int scrollY;

                    int firstVisibleChildPosition = findFirstVisibleItemPosition();
                    View firstVisibleItem = findViewByPosition(firstVisibleChildPosition);
                    // 累加首个可见项之前各项的已记录高度及间距
                    int itemHeight;
                    scrollY = 0;
                    // Sums the cached height and the gap before each row above the first visible
                    // one; a row that has never been laid out adds only its gap. For example, with
                    // 20 items, rows 0 to 4 cached at 100 px each and row 5 first visible, the
                    // result is 500 plus the qb_px_16, qb_px_28 and qb_px_10 gaps for rows 2, 3
                    // and 4.
                    for (int i = 0; i < firstVisibleChildPosition; i++) {
                        if (hs.get(i) != null) {
                            itemHeight = hs.get(i);
                            scrollY += itemHeight;
                        }
                            //处理padding
                            if (i < 2) {
                                continue;//处理头部
                            }
                            // The last two positions get no gap, which matches the zero offsets
                            // that itemDecoration gives them.
                            if (i >= itemCount - 2) {
                                continue;//处理底部
                            }
                            if (i == 2) {
                                itemHeight = UIUtils.getDimenPixel(R.dimen.qb_px_16);
                                scrollY += itemHeight;
                                continue;
                            }
                            if (i == 3) {
                                itemHeight = UIUtils.getDimenPixel(R.dimen.qb_px_28);
                                scrollY += itemHeight;
                                continue;
                            }
                            // Every row from position 4 on, except the last two, adds a qb_px_10
                            // gap.
                            if (i >= 4) {
                                itemHeight = UIUtils.getDimenPixel(R.dimen.qb_px_10);
                                scrollY += itemHeight;
                                    continue;
                            }
                    }


                    if (firstVisibleItem != null) {
                        //根据子View绘制的位置从而能知道滚动的位置
                        int top = firstVisibleItem.getTop();
                        // The top of a row that is partly scrolled off is negative, so subtracting
                        // it adds the hidden part. A top of -30 turns 500 into 530.
                        scrollY -= top;
                    }
                    return scrollY;
                } catch (Exception e) {
                    return 0;
                }
            }
        };
        return linearLayoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        final int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        final int bot = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition returns -1 for a view that is being removed, and that
                // case falls through to zero offsets.
                int pos = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                // Position 1 and the body rows (2 up to count-3) get 12 px side margins and a 12
                // px bottom margin; position 0 and the last two positions stay flush.
                if (pos == 1) {
                    //处理头部
                    rect.set(left, 0, left, bot);
                    return;
                }

                if (pos >= 2 && pos < count - 2) {
                    rect.set(left, 0, left, bot);
                    return;
                }
                else {
                    rect.set(0, 0, 0, 0);
                }
            }
        };
        return itemDecoration;
    }

    @Override
    public void normalDetail(List list, int page, boolean error) {

    }

    @Override
    public void normalloadImpl(int pageno, int pagesize) {
        // Delegates the fetch for this page; with no callback set, a failure response is fed
        // straight to list so the view still leaves its loading state.
        if (mINeedNetCallback != null) {
            mINeedNetCallback.loadImpl(pageno, pagesize);
        } else {
            list(new BaseRespose<>("-9999", "网络超时"));
        }
    }

    @Override
    public View normalFoot() {
        return new IRCFooterView(UIUtils.getContext());
    }

    @Override
    public CommonRecycleViewAdapter normalAdapter() {
        // Starts with an empty list; rows are added later as pages arrive.
        ZTCTBAdapter adapter = new ZTCTBAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, TBGoods o, int i) {
                if (o == null || view == null)
                    return;

                // An item id that is present and not "0.0" opens the in-app detail screen and
                // returns before the analytics call, so detail opens are not counted as ZTC_OPEN.
                if (!TextUtils.isEmpty(o.itemId) && !TextUtils.equals(o.itemId, "0.0")) {
                    // The cast assumes this view is hosted in a FragmentActivity; any other
                    // context throws ClassCastException.
                    TBGoodDetailActivity.startAction( (FragmentActivity) getContext(), o);
                    return;
                }

                if (TextUtils.isEmpty(o.itemUrl)) {
                    return;
                }

                // Opens the URL through AliTradeCaller when that app package is installed, and in
                // the in-app browser activity otherwise.
                if (AppUtils.isInstalled(getContext(), "com.taobao.taobao")) {
                    AliTradeCaller.getInstance().openByUrl( (FragmentActivity) getContext(), o.itemUrl);
                } else {
                    JTAliBrowserActivity.startAction( (FragmentActivity) getContext(), o.itemUrl);
                }



                // Reached only for items without a usable id but with a URL.
                umengZTCOpen(o);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, TBGoods o, int i) {
                return false;
            }
        });
        return adapter;
    }


    private void init(Context context) {

    }

    private void umengZTCOpen(TBGoods bean) {
        Map<String, Object> params = new HashMap<>();
        // The session id is sent under the userId key. ztcId is omitted for a null bean, but the
        // event is still sent.
        String userId = UserConstant.getSessionId();
        params.put("userId", userId);
        if (bean != null) {
            params.put("ztcId", bean.itemId);
        }
        UmengConstant.onEvent("ZTC_OPEN", params);
    }


}
