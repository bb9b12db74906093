/*
 * One bottom-navigation item with an icon, a label and a red-dot badge, inflated from a layout.
 * The selected and unselected icons and text colors are read once from BottomView XML attributes.
 * select swaps the icon and text color together, and red toggles the badge.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;

public class BottomView extends LinearLayout {

    private final ImageView mIV;
    private final TextView mTV;
    private final View red;
    private int selImg;
    private int unSelImg;
    private int selTextColor;
    private String content;
    private int unSelTextColor;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_main_bot_item, this, true);
        mIV = findViewById(R.id.iv_item);
        mTV = findViewById(R.id.tv_item);
        red = findViewById(R.id.red);
        // Runs after the lookups so that mTV exists when the label text is set.
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context,AttributeSet attrs,int defStyleAttr) {
        TypedArray ty = context.obtainStyledAttributes(attrs,R.styleable.BottomView);
        if (ty != null){
            // A missing attribute gives 0; a color of 0 is fully transparent, so an unset text
            // color makes the label invisible in that state.
            selImg = ty.getResourceId(R.styleable.BottomView_selImg, 0);
            unSelImg = ty.getResourceId(R.styleable.BottomView_unselImg, 0);
            content = ty.getString(R.styleable.BottomView_text);

            selTextColor = ty.getColor(R.styleable.BottomView_selTextColor, 0);
            unSelTextColor = ty.getColor(R.styleable.BottomView_unselTextColor, 0);

            mTV.setText(content);
            // The values are already copied into fields, so the TypedArray can be recycled.
            ty.recycle();
        }
    }

    /***
     * 选中
     */
    public void select(boolean selected) {
        // Nothing here is applied until select is first called.
        mIV.setImageResource(selected ? selImg : unSelImg);
        mTV.setTextColor(selected ? selTextColor : unSelTextColor);
    }

    /**
     * 是否显示小红点
     */
    public void red(boolean show) {
        // GONE also removes the dot from layout instead of just hiding it.
        red.setVisibility(show ? VISIBLE : GONE);
    }
}
