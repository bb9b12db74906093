/*
 * Callback interface with one no-argument method, onInflate.
 */
package com.jalvadex.app.mrjx.ui.free.contract;

public interface FreeInflateListener {
    void onInflate();
}
