/*
 * Renders monthly income cards from MonthInfo entries using two layouts. The current month gets a
 * top card with order count, commission and up to five goods rows. Every other month gets a normal
 * card with up to three goods rows. A "more" view hands the month to OnClickMoreListener.onMore.
 * After layout, the first top card's measured height is reported once through topHeight. Goods
 * rows are inflated into each card's ll_come container and cleared before every bind.
 */
package com.jalvadex.app.mrjx.ui.withdraw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.app.mrjx.bean.vo.MonthInfo;
import com.jalvadex.app.mrjx.util.FormatValueUtils;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

public class InComeAdapter extends MultiItemRecycleViewAdapter<MonthInfo> {
    /**
     * View type for the current-month card; every other month uses type 0.
     */
    private static final int TOP = 1;
    /**
     * Cached height of the top card at position 0. While it is 0, a measurement is still pending
     * or returned 0, so binding position 0 measures again.
     */
    private int mFristHeight = 0;

    public InComeAdapter(Context context, List<MonthInfo> datas) {
        super(context, datas, new MultiItemTypeSupport<MonthInfo>() {
            @Override
            public int getItemViewType(int position, MonthInfo monthInfo) {
                if (monthInfo.isCurrentMonth) {
                    return TOP;
                }
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Any type other than TOP falls back to the normal layout.
                if (viewType != TOP) {
                    return R.layout.item_income_normal;
                }
                return R.layout.item_income_top;
            }
        });
    }

    /**
     * Receives "more" clicks and the top-card height. onDestory clears it.
     */
    private OnClickMoreListener mListener;

    public void setOnClickMoreListener(OnClickMoreListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, MonthInfo item, int position) {
        // Dispatches on the inflated layout id, which getLayoutId derives from the view type.
        int layoutId = helper.getLayoutId();
        if (layoutId == R.layout.item_income_normal) {
            convertNormal(helper, item, position);
        } else if (layoutId == R.layout.item_income_top) {
            convertTop(helper, item, position);
        }
    }

    private void convertTop(ViewHolderHelper helper, final MonthInfo item, int position) {
        final View cardView = helper.getView(R.id.cardview_top);
        TextView tv_buycount = helper.getView(R.id.tv_buycount);
        TextView tv_income = helper.getView(R.id.tv_income);
        LinearLayout ll_come = helper.getView(R.id.ll_come);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        FontManager.setNumFont(tv_buycount);
        FontManager.setNumFont(tv_income);
        if (item != null) {
            tv_buycount.setText(String.valueOf(item.totalOrderCount));
            tv_income.setText(FormatValueUtils.formatFloatString(item.totalCommission));
            // A month with no goods gets the item_null placeholder instead of rows.
            if (item.data != null && !item.data.isEmpty()) {
                refreshItem(ll_come, item.data, 5);
            } else {
                nullItem(ll_come);
            }
        } else {
            nullItem(ll_come);
        }
        // "More" appears only when there are more goods than the five shown. Seven goods show five
        // rows plus the "more" view; exactly five show no "more" view.
        if (item.data != null && item.data.size() > 5) {
            ll_more.setVisibility(View.VISIBLE);
            ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMore(item);
                    }
                }
            });
        } else {
            ll_more.setVisibility(View.GONE);
        }
        // Measures only once, and only for the card bound at position 0.
        if (mFristHeight == 0 && position == 0) {
            if (cardView != null) {
                // Posting defers the read until the view has been measured and laid out; read
                // during binding, the height would still be 0.
                cardView.post(new Runnable() {//这里就是获取最后的高度值
                    @Override
                    public void run() {
                        if (cardView != null) {
                            int measuredHeight = cardView.getMeasuredHeight();
                            // Once this is non-zero, later binds skip measuring, so topHeight
                            // fires only once unless the measured height was 0.
                            mFristHeight = measuredHeight;
                            if (mListener != null) {
                                mListener.topHeight(mFristHeight, cardView);
                            }
                        }
                    }
                });
            }
        }
    }

    private void convertNormal(ViewHolderHelper helper, MonthInfo item, int position) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_income = helper.getView(R.id.tv_income);
        LinearLayout ll_come = helper.getView(R.id.ll_come);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        if (item != null) {
            tv_content.setText(item.year + "年" + item.month + "月");
            // Status 2 labels the commission as actual income; any other status labels it as
            // estimated income.
            if (item.status == 2) {
                tv_income.setText(
                        "售出" + item.totalOrderCount + "单" + "  " +
                        "实际收入" + FormatValueUtils.formatFloatString(item.totalCommission) + "元");
            } else {
                tv_income.setText(
                        "售出" + item.totalOrderCount + "单" + "  " +
                        "预估收入" + FormatValueUtils.formatFloatString(item.totalCommission) + "元");
            }
            // Shows at most three goods. With null or empty data the container is simply cleared,
            // with no placeholder.
            refreshItem(ll_come, item.data, 3);
        }
        // Here "more" appears at three or more goods, so exactly three rows still show it.
        if (item.data != null && item.data.size() >= 3) {
            ll_more.setVisibility(View.VISIBLE);
        } else {
            ll_more.setVisibility(View.GONE);
        }
        // The click handler is attached even while "more" is hidden, and it passes the month
        // currently bound.
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMore(item);
                }
            }
        });
    }


    private void refreshItem(LinearLayout ll_come, List<MonthGoods> data, int show) {
        // Clearing first keeps a recycled card from accumulating rows from earlier binds.
        ll_come.removeAllViews();
        if (data == null || data.size() == 0) {
            return;
        }
        // Caps the rows at the requested count. For example, show = 5 with 2 goods gives 2 rows,
        // and show = 3 with 8 goods gives 3.
        int num = Math.min(show, data.size());
        for (int i = 0; i < num; i++) {
            // With a non-null root, View.inflate attaches the row to that new FrameLayout and
            // returns the frame, so each added child is the wrapping frame.
            View errorView = View.inflate(mContext, R.layout.item_income, new FrameLayout(mContext));
            MonthGoods monthGoods = data.get(i);
            // A null entry ends the loop, keeping only the rows added before it.
            if (monthGoods == null) {
                return;
            }
            TextView tv_title = errorView.findViewById(R.id.tv_title);
            TextView tv_time = errorView.findViewById(R.id.tv_time);
            TextView tv_income_value = errorView.findViewById(R.id.tv_income_value);
            FontManager.setNumFont(tv_income_value);
            tv_title.setText(monthGoods.title);
            // Time and commission are filled only when the goods entry has a sku; otherwise the
            // row shows just its title.
            if (monthGoods.sku != null) {
                setTime(tv_time, monthGoods.createTime);
                tv_income_value.setText("+"+NumFormatUtils.pointUP(2, monthGoods.commission));
            }
            ll_come.addView(errorView);
        }
    }

    /**
     * Replaces the container's contents with one inflated item_null view, wrapped in a
     * FrameLayout.
     */
    private void nullItem(LinearLayout ll_come) {
        ll_come.removeAllViews();
        FrameLayout frameLayout = new FrameLayout(mContext);
        View errorView = View.inflate(mContext, R.layout.item_null, frameLayout);
        ll_come.addView(errorView);
    }

    private void setTime(TextView view, String createTime) {
        view.setText(TimeUtil.walletTime(createTime));
    }

    /**
     * Drops the listener reference so posted height callbacks and clicks no longer reach it.
     */
    @Override
    public void onDestory() {
        mListener = null;
    }

    /**
     * Implemented by the host: onMore gets the month behind a "more" click, topHeight the measured
     * top card.
     */
    public interface OnClickMoreListener {
        void onMore(MonthInfo item);

        void topHeight(int height, View cardView);
    }
}
