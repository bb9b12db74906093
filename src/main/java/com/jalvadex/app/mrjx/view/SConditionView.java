/*
 * A search-filter chip that shows a condition's name, with a drop arrow that appears only for
 * certain conditions. setCondition takes a SearchConditionItem and drives the title and the arrow.
 * invalidateUI is called separately to switch between the selected and unselected colors. The view
 * saves none of its own state and ignores restore failures.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.anychat.view.RoundLinearLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.search.SearchConditionEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

public class SConditionView extends FrameLayout {

    private RoundLinearLayout v_bg;
    private TextView tv;
    private ImageView iv_drop;
    /**
     * The last item given to setCondition, kept even when null.
     */
    private SearchConditionItem mSearchCondition;

    public SConditionView(Context context) {
        this(context, null);
    }

    public SConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_scondition, this, true);

        v_bg = findViewById(R.id.v_bg);
        tv = findViewById(R.id.tv);
        iv_drop = findViewById(R.id.iv_drop);

    }

    /**
     * Selected uses the translucent red background with red text and arrow tint, and unselected
     * uses gray. Foreground tint is set only on API 23 and up, where View.setForegroundTintList
     * exists.
     */
    public void invalidateUI(boolean isSel){
        if(isSel){
            v_bg.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_20_scondition_sel_bg));
            tv.setTextColor(UIUtils.getColor(R.color.scondition_sel_red));
            iv_drop.setImageTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.scondition_sel_red)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                iv_drop.setForegroundTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.scondition_sel_red)));
            }
        }else {
            v_bg.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.light_gray));
            tv.setTextColor(UIUtils.getColor(R.color.mid_gray));
            iv_drop.setImageTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.mid_gray)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                iv_drop.setForegroundTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.mid_gray)));
            }
        }
    }

    /**
     * Null or empty titles are ignored, so the previous text stays.
     */
    public void setTitle(String title) {
        if (tv != null && !TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
    }

    /**
     * A null item is stored but leaves the title and arrow unchanged. The arrow is visible only
     * for the ZH, JG.ASC and JG.DESC ids; any other id hides it.
     */
    public void setCondition(SearchConditionItem searchConditionItem) {
        mSearchCondition = searchConditionItem;
        if (searchConditionItem != null) {
            setTitle(searchConditionItem.name);
        }
        if (mSearchCondition == null) {
            return;
        }
        if (mSearchCondition.getId() == SearchConditionEnum.ZH.id() ||
                mSearchCondition.getId() == SearchConditionEnum.JG.ASC.id() ||
                mSearchCondition.getId() == SearchConditionEnum.JG.DESC.id()) {
            ViewUtils.visibleStatus(iv_drop, VISIBLE);
        } else {
            ViewUtils.visibleStatus(iv_drop, GONE);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The super state is computed and then discarded, and an empty Bundle is returned, so
        // nothing from this view survives recreation. Exceptions from super are printed and
        // ignored.
        try {
            super.onSaveInstanceState();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new Bundle();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // super may reject a state it did not produce, such as the empty Bundle returned above;
        // the catch prints that error and ignores it.
        try {
            super.onRestoreInstanceState(state);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
