/*
 * Lists withdrawal records through the load-more adapter base. Each item_withdraw_record row shows
 * the amount, formatted by NumFormatUtils.pointUP to two decimals inside "提现…元", and the raw
 * creation date string.
 */
package com.jalvadex.app.mrjx.ui.withdraw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.util.NumFormatUtils;

import java.util.List;

public class WithDrawRecordAdapter extends LMCommonRVAdapter<WXWithDraw> {
    public WithDrawRecordAdapter(Context context, List<WXWithDraw> datas) {
        super(context, R.layout.item_withdraw_record, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, WXWithDraw item, int position) {
        TextView tv_value = helper.getView(R.id.tv_value);
        TextView tv_date = helper.getView(R.id.tv_date);
        // A null record sets nothing, so the row keeps its previous text.
        if (item != null) {
            tv_value.setText("提现"+NumFormatUtils.pointUP(2, item.amount)+"元");
            // The date is shown as stored, without the walletTime formatting that WithAdapter
            // applies.
            tv_date.setText(item.createDate);
        }
    }
}
