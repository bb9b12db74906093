/*
 * Binds each LuckJoin entry to a row of item_luck_cardlist in an irecyclerview universal adapter.
 * The base class inflates the layout and calls convert once per bound position, so all per-row
 * work happens there.
 */
package com.jalvadex.app.mrjx.ui.luck.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.util.List;

public class LuckCardListAdapter extends CommonRecycleViewAdapter<LuckJoin> {


    public LuckCardListAdapter(Context context, List<LuckJoin> list) {
        super(context, R.layout.item_luck_cardlist, list);
    }


    @Override
    public void convert(ViewHolderHelper viewHolderHelper, LuckJoin luckJoin, int position) {
        ImageView iv_avator = viewHolderHelper.getView(R.id.iv_avator);
        TextView tv_name = viewHolderHelper.getView(R.id.tv_name);
        TextView tv_desc = viewHolderHelper.getView(R.id.tv_desc);
        TextView tv_codes = viewHolderHelper.getView(R.id.tv_codes);
        if (luckJoin != null) {


            // The avatar comes from UserConstant, not from luckJoin, so every row shows the same
            // picture; an empty value falls back to the deuesr drawable.
            if (!TextUtils.isEmpty(UserConstant.getAvatar())) {
                ImageLoaderUtils.displayCircle(iv_avator,UserConstant.getAvatar());
            } else {
                iv_avator.setImageResource(R.drawable.deuesr);
            }

            // Each label is set in both branches, so a recycled row never keeps text from the
            // entry it showed before; an empty note or createTime gives an empty label.
            if (!TextUtils.isEmpty(luckJoin.note)) {
                tv_name.setText(luckJoin.note);
            } else {
                tv_name.setText("");
            }
            if (!TextUtils.isEmpty(luckJoin.createTime)) {
                tv_desc.setText(luckJoin.createTime);
            } else {
                tv_desc.setText("");
            }
            // A lotteryCode of 0 or below shows blank; a code of 1024 shows as "1024".
            if (luckJoin.lotteryCode > 0) {
                tv_codes.setText(String.valueOf(luckJoin.lotteryCode));
            } else {
                tv_codes.setText("");
            }

        }


    }


}
