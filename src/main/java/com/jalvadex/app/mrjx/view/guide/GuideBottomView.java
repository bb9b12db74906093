/*
 * Frame layout that inflates the guide's bottom layout into itself and lets callers fade its v_top
 * child through that child's alpha.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;

public class GuideBottomView extends FrameLayout {

    public GuideBottomView(Context context) {
        this(context, null);
    }

    public GuideBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_guide_bot, this, true);
        init();
    }

    private View v_top;
    private void init(){
        v_top = findViewById(R.id.v_top);
    }

    /**
     * Alpha uses View's range, 0 for transparent to 1 for opaque. The child is updated only when
     * its current alpha differs from the requested one.
     */
    public void background(float  alpha){
        if (findViewById(R.id.v_top).getAlpha() != alpha) {
            findViewById(R.id.v_top).setAlpha(alpha);
        }
    }

    public void onDestory() {

    }

}
