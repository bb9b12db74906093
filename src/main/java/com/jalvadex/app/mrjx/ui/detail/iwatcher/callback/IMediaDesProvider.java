/*
 * Builds a description view, takes text for it, and is told the watcher's position, items and
 * description when the page changes.
 */
package com.jalvadex.app.mrjx.ui.detail.iwatcher.callback;

import android.content.Context;
import android.view.View;

import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcher;

import java.util.List;

public interface IMediaDesProvider<T> {

    View initialView(Context mContext);

    void setText(String text);

    void onPageChanged(MediaWatcher mediaWatcher, int currentPosition, List<T> data, String desc);
}
