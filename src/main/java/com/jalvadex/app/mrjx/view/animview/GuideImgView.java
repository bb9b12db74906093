/*
 * Supplies BaseAnimView with the guide layout, the guide_loading frames played while running and
 * the course_home1 image shown after stop().
 */
package com.jalvadex.app.mrjx.view.animview;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvadex.app.mrjx.R;

public class GuideImgView extends BaseAnimView {

    public GuideImgView(Context context) {
        this(context,null);
    }

    public GuideImgView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public GuideImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Runs during BaseAnimView's constructor, so it returns a constant rather than anything set in
     * this class.
     */
    @Override
    protected int layoutId() {
        return R.layout.v_guide;
    }

    @Override
    protected int loadingDrawable() {
        return R.drawable.guide_loading;
    }

    @Override
    protected int selectDrawable() {
        return R.drawable.course_home1;
    }
}
