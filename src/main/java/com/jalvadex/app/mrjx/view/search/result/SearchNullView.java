/*
 * Empty-state view for search results: each constructor inflates a fixed layout into this frame,
 * and the view adds no behaviour of its own.
 */
package com.jalvadex.app.mrjx.view.search.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;

public class SearchNullView extends FrameLayout {

    public SearchNullView(Context context) {
        this(context, null);
    }

    public SearchNullView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchNullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_null, this, true);
    }
}
