package com.jalvadex.imagewatcher.callback;

import android.widget.ImageView;

/**
 * Told when a picture in the watcher is long-pressed.
 */
public interface OnPictureLongPressListener<T> {

    void onPictureLongPress(ImageView v, T data, int position);
}
