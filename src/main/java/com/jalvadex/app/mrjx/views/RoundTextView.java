package com.jalvadex.app.mrjx.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The views-package name of {@link com.jalvadex.anychat.view.RoundTextView}; it behaves the same.
 */
public class RoundTextView extends com.jalvadex.anychat.view.RoundTextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
