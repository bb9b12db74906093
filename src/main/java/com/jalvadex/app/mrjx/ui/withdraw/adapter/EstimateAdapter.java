/*
 * Shows MonthStatistics entries through the load-more adapter base. Each row shows the month as
 * its title and the settled rebate total, prefixed with "结算返利: ".
 */
package com.jalvadex.app.mrjx.ui.withdraw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.MonthStatistics;

import java.util.List;

public class EstimateAdapter extends LMCommonRVAdapter<MonthStatistics> {
    public EstimateAdapter(Context context, List<MonthStatistics> datas) {
        super(context, R.layout.item_estimate, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, MonthStatistics item, int position) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_total = helper.getView(R.id.tv_total);
        // A null entry leaves the row's existing text in place.
        if (item != null) {
            tv_title.setText(item.month());
            tv_total.setText("结算返利: " + item.actualPointTotal());
        }
    }
}
