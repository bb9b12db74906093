package com.jalvadex.app.mrjx.overscroll.adapters;

import android.view.View;

/**
 * Adapter for any vertically scrolling view (ListView, ScrollView, NestedScrollView, RecyclerView):
 * the ends are where the view cannot scroll further up or down.
 */
public class ScrollViewOverViewDecorAdapter implements IOverScrollDecoratorAdapter {

    protected final View mView;

    public ScrollViewOverViewDecorAdapter(View view) {
        mView = view;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean isInAbsoluteStart() {
        return !mView.canScrollVertically(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !mView.canScrollVertically(1);
    }
}
