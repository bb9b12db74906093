/*
 * Frame container that inflates the v_category layout into itself on creation, attaching it
 * directly as its content. Every constructor chains to the three-argument one, so the inflation
 * runs however the view is built.
 */
package com.jalvadex.app.mrjx.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;

public class SearchMutiLayout extends FrameLayout {


    public SearchMutiLayout(Context context) {
        this(context, null);
    }

    public SearchMutiLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchMutiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_category, this, true);
    }
}
