/*
 * Loads one item of type T for a MediaWatcher and reports back through its LoadCallback.
 */
package com.jalvadex.app.mrjx.ui.detail.iwatcher.callback;

import android.content.Context;

import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcher;

public interface IMediaLoader<T> {

    void load( Context context, T url, MediaWatcher.LoadCallback callback);

}
