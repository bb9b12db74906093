package com.jalvadex.imagewatcher.ui;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcher;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelper;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.OnMediaStateChangedListener;
import com.jalvadex.imagewatcher.callback.OnStateChangedListener;
import com.jalvadex.imagewatcher.load.PathLoader;

import java.util.List;

/**
 * Opens pictures given as path strings in a full-screen watcher over an Activity. It is
 * {@link MediaWatcherHelper} with a {@link PathLoader}; the watcher it opens is a
 * {@link MediaWatcher}, which is an {@link ImageWatcher}.
 */
public class ImageWatcherHelper {

    private final MediaWatcherHelper mHelper;

    private ImageWatcherHelper(MediaWatcherHelper helper) {
        mHelper = helper;
    }

    public static ImageWatcherHelper with(Activity activity, PathLoader loader) {
        return new ImageWatcherHelper(MediaWatcherHelper.with(activity, loader));
    }

    public ImageWatcherHelper setInitPosition(int initPosition) {
        mHelper.setInitPosition(initPosition);
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(final OnStateChangedListener listener) {
        mHelper.setOnStateChangedListener(listener == null ? null : new OnMediaStateChangedListener() {
            @Override
            public void onStateChangeUpdate(MediaWatcher watcher, View item, int currentPos, Object data, float alpha, int stateUpdate) {
                listener.onStateChangeUpdate(watcher, findImage(item), currentPos, data, alpha, stateUpdate);
            }

            @Override
            public void onStateChanged(MediaWatcher watcher, int currentPos, Object data, int currentState) {
                listener.onStateChanged(watcher, currentPos, data, currentState);
            }
        });
        return this;
    }

    /**
     * The picture of a watcher page: the page itself or its first ImageView child.
     */
    private static ImageView findImage(View item) {
        if (item instanceof ImageView) {
            return (ImageView) item;
        }
        if (item instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) item;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ImageView) {
                    return (ImageView) group.getChildAt(i);
                }
            }
        }
        return null;
    }

    public void show(SparseArray<ImageView> thumbs, List<String> paths, int position) {
        mHelper.show(thumbs, paths, position);
    }

    public boolean handleBackPressed() {
        return mHelper.handleBackPressed();
    }

    public void onDestory() {
        mHelper.onDestory();
    }
}
