/*
 * Supplies an index view for a MediaWatcher and is told the current position and whole item list
 * when the page changes.
 */
package com.jalvadex.app.mrjx.ui.detail.iwatcher.callback;

import android.content.Context;
import android.view.View;

import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcher;

import java.util.List;

public interface IndexMediaProvider<T> {

    View initialView(Context mContext);

    void onPageChanged(MediaWatcher mediaWatcher, int currentPosition, List<T> data);

}
