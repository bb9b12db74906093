/*
 * Shows each Mission as a row of item_luck_morecard with an icon, a name, a hint with a progress
 * count and an action button. convert fills the text views and hands the button to titleUI.
 * titleUI picks either a grey finished state or a white, selected call to action whose label
 * depends on the mission type.
 */
package com.jalvadex.app.mrjx.ui.luck.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.Mission;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class LuckMoreCardAdapter extends CommonRecycleViewAdapter<Mission> {

    public LuckMoreCardAdapter(Context context, List<Mission> list) {
        super(context, R.layout.item_luck_morecard, list);
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, Mission task, int position) {
        ImageView iv_icon = viewHolderHelper.getView(R.id.iv_luck_good);
        TextView tv_type = viewHolderHelper.getView(R.id.rtv_type);
        TextView tv_hint = viewHolderHelper.getView(R.id.rtv_hint);
        TextView tv_title = viewHolderHelper.getView(R.id.tv_sure);
        if (task != null) {
            ImageLoaderUtils.display(iv_icon, task.icon);

            // The name and the hint are written only when their source is non-empty; otherwise the
            // recycled view keeps whatever it showed before.
            if (!TextUtils.isEmpty(task.name)) {
                tv_type.setText(task.name);
            }
            titleUI(tv_title, task);
            if (!TextUtils.isEmpty(task.typeName)) {
                // A canDoNumber of 0 or less shows desc alone. Otherwise progress is appended:
                // desc "Browse ", doneCount 1 and canDoNumber 3 give "Browse(1/3)" after trimming.
                if (task.canDoNumber <= 0) {
                    tv_hint.setText(task.desc);
                } else {
                    tv_hint.setText(task.desc.trim() + "(" + task.doneCount + "/" + task.canDoNumber + ")");
                }
            }


        }
    }


    private void titleUI(TextView textView, Mission task) {
        // A mission counts as done only when its limit is positive and doneCount has reached it:
        // canDoNumber 3 with doneCount 3 or 4 is done, while canDoNumber 0 never is. A done
        // mission gets grey text, the 已完成 label and selected false, then returns early.
        if (task.canDoNumber > 0 && task.canDoNumber <= task.doneCount) {
            textView.setTextColor(UIUtils.getColor(R.color.mid_gray));
            textView.setText("已完成");
            textView.setSelected(false);
            return;
        }
        textView.setTextColor(Color.WHITE);


        // Selected true puts the button in the selected state, which any state selector in the
        // layout reacts to.
        textView.setSelected(true);

        // Types 2, 3, 5, 6 and 7 each get their own label; any other type leaves the button text
        // as it was.
        if (task.type == 2) {

            textView.setText("去逛逛");
        } else if (task.type == 3) {

            textView.setText("去购买");
        } else if (task.type == 5) {
            textView.setText("去邀请");
        } else if (task.type == 6) {
            textView.setText("去搜索");
        } else if (task.type == 7) {
            textView.setText("去复制");
        }

    }

}
