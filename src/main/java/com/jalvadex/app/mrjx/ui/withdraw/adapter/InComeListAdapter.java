/*
 * Lists MonthGoods entries one per item_income row, the same row layout that InComeAdapter
 * inflates inside its month cards. Each row shows the title, the wallet-formatted creation time
 * and the commission with a leading plus sign, formatted to two decimals. It also carries a
 * placeholder helper and a time helper.
 */
package com.jalvadex.app.mrjx.ui.withdraw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

public class InComeListAdapter extends CommonRecycleViewAdapter<MonthGoods> {

    public InComeListAdapter(Context context, List<MonthGoods> datas) {
        super(context, R.layout.item_income, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, MonthGoods monthGoods, int position) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_income_value = helper.getView(R.id.tv_income_value);
        FontManager.setNumFont(tv_income_value);
        if (monthGoods != null) {
            // An empty title leaves the row's previous title text unchanged.
            if (!TextUtils.isEmpty(monthGoods.title)) {
                tv_title.setText(monthGoods.title);
            }
            // Time and commission are set only when sku is non-null. Without one, a recycled row
            // keeps its earlier values.
            if (monthGoods.sku != null) {
                setTime(tv_time, monthGoods.createTime);
                tv_income_value.setText("+" + NumFormatUtils.pointUP(2, monthGoods.commission));
            }
        }
    }

    /**
     * Clears the given container and adds the item_null layout, wrapped in a new FrameLayout.
     */
    private void nullItem(LinearLayout ll_come) {
        ll_come.removeAllViews();
        FrameLayout frameLayout = new FrameLayout(mContext);
        View errorView = View.inflate(mContext, R.layout.item_null, frameLayout);
        ll_come.addView(errorView);
    }

    /**
     * Delegates formatting of the raw creation time to TimeUtil.walletTime.
     */
    private void setTime(TextView view, String createTime) {
        view.setText(TimeUtil.walletTime(createTime));
    }
}
