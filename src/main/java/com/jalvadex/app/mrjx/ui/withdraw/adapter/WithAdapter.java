/*
 * Lists withdrawal records in two layouts chosen by the record's stauts field. Status 2 maps to
 * view type SUCCESS and the success layout; any other status maps to type 3 and the failed layout.
 * Binding prefixes the formatted amount with a success or failure label and shows the creation
 * time when present.
 */
package com.jalvadex.app.mrjx.ui.withdraw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.util.FormatValueUtils;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

public class WithAdapter extends MultiItemRecycleViewAdapter<WXWithDraw> {

    /**
     * This value serves both as the view type and as the stauts value meaning success, which lets
     * convert compare stauts against it directly.
     */
    private static final int SUCCESS = 2;

    public WithAdapter(Context context, List<WXWithDraw> datas) {
        super(context, datas, new MultiItemTypeSupport<WXWithDraw>() {
            @Override
            public int getItemViewType(int position, WXWithDraw wxWithDraw) {
                // For example, stauts 2 gives type 2 and the success layout, while stauts 0 or 5
                // gives type 3 and the failed layout.
                if (wxWithDraw.stauts == 2)
                    return SUCCESS;
                else
                    return 3;
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType != SUCCESS) {
                    return R.layout.item_withdraw_failed;
                }
                return R.layout.item_withdraw_success;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, WXWithDraw item, int position) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_date = helper.getView(R.id.tv_date);
        if (item != null) {
            // The label follows the same stauts test as the layout choice, so text and layout stay
            // in step.
            tv_content.setText((item.stauts == SUCCESS ? "成功提现" : "提现失败")
                    + FormatValueUtils.formatDoubleString(item.amount) + "元");
            // An empty creation date skips formatting, leaving the date view unchanged.
            if (!TextUtils.isEmpty(item.getCreateDate())) {
                tv_date.setText(TimeUtil.walletTime(item.getCreateDate()));
            }
        }
    }
}
