package com.jalvadex.imagewatcher.callback;

import android.widget.ImageView;

import com.jalvadex.imagewatcher.ui.ImageWatcher;

/**
 * Follows an {@link ImageWatcher} opening and closing.
 */
public interface OnStateChangedListener {

    /**
     * Every animation frame; progress runs 0 to 1 while opening and back to 0 while closing.
     * imageView is the current picture, or null when the current page has none.
     */
    void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int position, Object data, float progress, int state);

    /**
     * An animation finished: state is ImageWatcher.STATE_ENTER_DISPLAYING or STATE_EXIT_HIDING.
     */
    void onStateChanged(ImageWatcher imageWatcher, int position, Object data, int state);
}
