/*
 * A plain frame layout that only inflates the push hint layout into itself and has no logic of its
 * own.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;

public class PushHintView extends FrameLayout {

    public PushHintView(Context context) {
        this(context, null);
    }

    public PushHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated exactly once however the view is
     * created.
     */
    public PushHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_push_hint, this, true);
    }

}
