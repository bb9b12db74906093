/*
 * Callback that receives a new keyboard height along with the current orientation.
 */
package com.jalvadex.app.mrjx.util.soft;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
