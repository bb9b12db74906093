/*
 * Shows the expired-lottery panel by inflating its layout into this frame and lets the host attach
 * a click listener to the rejoin view through init(OnClickListener).
 */
package com.jalvadex.app.mrjx.view.luck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;

public class LuckExpireLayout extends FrameLayout {

    private final View tv_rejoin;
    public LuckExpireLayout(Context context) {
        this(context, null);
    }

    public LuckExpireLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckExpireLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // The lookup has to follow inflation, since the rejoin view only exists once the layout is
        // inflated into this frame.
        tv_rejoin = findViewById(R.id.tv_rejoin);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luckdetail_expire, this, true);
    }

    public void init(OnClickListener onClickListener) {
        tv_rejoin.setOnClickListener(onClickListener);
    }
}
