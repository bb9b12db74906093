/*
 * Receives MediaWatcher state events: progress updates carrying the item view and an alpha value,
 * and finished changes carrying the new state.
 */
package com.jalvadex.app.mrjx.ui.detail.iwatcher.callback;

import android.view.View;

import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcher;

public interface OnMediaStateChangedListener<T> {

    void onStateChangeUpdate(MediaWatcher watcher, View item, int currentPos, T data, float alpha, int stateUpdate);

    void onStateChanged(MediaWatcher watcher, int currentPos, T data, int currentState);

}
