/*
 * BaseAnimView variant that uses the v_zhm layout, plays the zhm_loading frames while running and
 * shows zhm_sel after stop().
 */
package com.jalvadex.app.mrjx.view.animview;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvadex.app.mrjx.R;

public class ZHMImgView extends BaseAnimView {
    public ZHMImgView(Context context) {
        this(context,null);
    }

    public ZHMImgView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public ZHMImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns a fixed id because BaseAnimView calls it from its constructor.
     */
    @Override
    protected int layoutId() {
        return R.layout.v_zhm;
    }

    @Override
    protected int loadingDrawable() {
        return R.drawable.zhm_loading;
    }

    @Override
    protected int selectDrawable() {
        return R.drawable.zhm_sel;
    }
}
