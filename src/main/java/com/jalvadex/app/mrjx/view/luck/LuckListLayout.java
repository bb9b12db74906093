/*
 * Rebuilds its children from a list of lottery items, one LuckActionLayout per item, each tagged
 * with its item so one shared click listener can tell rows apart by reading the clicked view's
 * tag.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/***
 * 用户抽奖列表
 */
public class LuckListLayout extends LinearLayout {
    public LuckListLayout(Context context) {
        this(context, null);
    }

    public LuckListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Old rows are removed first, so repeated calls never stack duplicates; a null or empty list
     * leaves the layout empty.
     */
    public void init(List<LotteryActive> lotteryData, OnClickListener onClickListener) {
        removeAllViews();
        if (lotteryData == null || lotteryData.isEmpty()) {
            return;
        }
        // The bottom margin under each row is read once and reused for every row.
        int margin = UIUtils.getDimenPixel(R.dimen.qb_px_6);
        for (int index = 0; index < lotteryData.size(); index++) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            LuckActionLayout luckLayout = new LuckActionLayout(getContext());
            LotteryActive luckActive = lotteryData.get(index);
            luckLayout.setTag(luckActive);
            // The row's own listener argument is null; clicks reach the caller through the view
            // listener set next, with the item in the tag.
            luckLayout.init(luckActive, null);
            luckLayout.setOnClickListener(onClickListener);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.bottomMargin = margin;
            luckLayout.setLayoutParams(params);
            addView(luckLayout);
        }
        requestLayout();
    }

}
