package com.jalvadex.app.mrjx.overscroll.adapters;

import android.widget.ScrollView;

/**
 * Adapter for a ScrollView that bounces only at the bottom: it never reports the top, so pulling
 * down at the top does nothing.
 */
public class ScrollViewOverScrollNoTopAdapter extends ScrollViewOverViewDecorAdapter {

    public ScrollViewOverScrollNoTopAdapter(ScrollView view) {
        super(view);
    }

    @Override
    public boolean isInAbsoluteStart() {
        return false;
    }
}
