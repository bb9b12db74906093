/*
 * Shows the failed-lottery panel by inflating its layout into this frame when it is built; it
 * keeps no references to child views.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;

public class LuckFailedLayout extends FrameLayout {
    public LuckFailedLayout(Context context) {
        this(context, null);
    }

    public LuckFailedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckFailedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luckdetail_failed, this, true);
    }


    /**
     * Does nothing, so hosts can call it during teardown with no effect.
     */
    public void onDestory() {

    }
}
