package com.jalvadex.app.mrjx.overscroll.adapters;

import android.view.View;

/**
 * Tells an over-scroll decorator which view it moves and whether that view's own scrolling has
 * reached either end, so the over-scroll may begin there.
 */
public interface IOverScrollDecoratorAdapter {

    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
