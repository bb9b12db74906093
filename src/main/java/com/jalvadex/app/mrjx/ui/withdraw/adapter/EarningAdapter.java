/*
 * Binds Earning records into item_earning rows, starting from an empty list that the base adapter
 * fills later. Each row shows the description, the raw creation date and the amount with a leading
 * plus sign, formatted by NumFormatUtils.pointUP to two decimal places. A private helper builds a
 * commission-arrival message from a date string.
 */
package com.jalvadex.app.mrjx.ui.withdraw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.Earning;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.commonutils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EarningAdapter extends CommonRecycleViewAdapter<Earning> {
    public EarningAdapter(Context context) {
        super(context, R.layout.item_earning, new ArrayList<>());
    }

    @Override
    public void convert(ViewHolderHelper helper, Earning item, int position) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_value = helper.getView(R.id.tv_value);
        // A null item sets no text, so the row keeps whatever its views already hold.
        if (item != null) {
            tv_content.setText(item.description);
            tv_date.setText(item.createDate);
            tv_value.setText("+" + NumFormatUtils.pointUP(2, item.amount));
        }
    }


    /**
     * Returns the fixed arrival text when the string is empty or fails to parse; otherwise it
     * spans from the 1st of the parsed month to the parsed day.
     */
    private String content(String result) {
        if (TextUtils.isEmpty(result))
            return "佣金已到账";
        // 创建一个格式化日期对的对象
        SimpleDateFormat formatter = new SimpleDateFormat(TimeUtil.dateFormatYMDHMS);
        try {
            Date date = formatter.parse(result);
            if (date != null) {
                // Date.getYear counts from 1900 and getMonth from zero, so a date parsed as 15
                // March 2020 yields 2020年3月1日至3月15日佣金已到账.
                return (date.getYear() + 1900) + "年" + (date.getMonth() + 1) + "月1日至" + (date.getMonth() + 1) + "月" + date.getDate() + "日佣金已到账";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "佣金已到账";
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }
}
