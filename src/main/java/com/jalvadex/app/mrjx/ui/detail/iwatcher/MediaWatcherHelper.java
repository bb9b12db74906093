/*
 * Configures and shows a MediaWatcher overlay on top of an Activity's decor view. The with factory
 * captures the activity weakly and stores the loader, and the setters only store options. Each
 * show call rebuilds the watcher through init: it destroys any previous watcher, copies the stored
 * options onto a new one, removes every view carrying the overlay id from the decor tree and then
 * adds the new watcher. handleBackPressed forwards to the current watcher. onDestory nulls every
 * reference, so show must not be called after it.
 */
package com.jalvadex.app.mrjx.ui.detail.iwatcher;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.IMediaLoader;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.IndexMediaProvider;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.OnMediaStateChangedListener;
import com.jalvadex.imagewatcher.callback.OnPictureLongPressListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * 通过Builder模式来设置{@link MediaWatcher}
 */
public class MediaWatcherHelper<T> {

    public interface Provider {
        MediaWatcherHelper iwHelper();
    }

    private OnPictureLongPressListener<T> listener;
    private String title;
    private Integer resErrorImage;
    private Integer statusBarHeight;
    /**
     * These are weak references so the helper does not keep the Activity or its decor view alive;
     * get() can return null once either is collected.
     */
    private WeakReference<Activity> holder;
    private WeakReference<ViewGroup> activityDecorView;
    private IMediaLoader<T> loader;
    private IndexMediaProvider<T> indexProvider;
    private MediaWatcher.LoadingUIProvider loadingUIProvider;
    /**
     * This defaults to 0 when setInitPosition is never called, and it is copied onto each new
     * watcher in init.
     */
    private int initPosition;
    private OnMediaStateChangedListener onStateChangedListener;

    private MediaWatcherHelper(Activity activity) {
        super();
        holder = new WeakReference<>(activity);
        activityDecorView = new WeakReference<>((ViewGroup) activity.getWindow().getDecorView());
    }

    /**
     * Both arguments are required; a null argument throws NullPointerException with the given
     * message before the constructor touches the activity's window.
     */
    public static MediaWatcherHelper with(Activity activity, IMediaLoader loader) {
        Objects.requireNonNull(activity, "activity is null");
        Objects.requireNonNull(loader, "loader is null");
        MediaWatcherHelper helper = new MediaWatcherHelper(activity);
        helper.loader = loader;
        return helper;
    }

    /**
     * The value is stored as statusBarHeight and applied in init only when it has been set; a null
     * Integer leaves the watcher's default unchanged.
     */
    public MediaWatcherHelper setTranslucentStatus(int translucentStatusValue) {
        this.statusBarHeight = translucentStatusValue;
        return this;
    }

    public MediaWatcherHelper setErrorImageRes(int resId) {
        resErrorImage = resId;
        return this;
    }

    public MediaWatcherHelper setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.listener = listener;
        return this;
    }

    public MediaWatcherHelper setIndexProvider(IndexMediaProvider provideIndex) {
        this.indexProvider = provideIndex;
        return this;
    }

    public MediaWatcherHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public MediaWatcherHelper setLoadingUIProvider(MediaWatcher.LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
        return this;
    }

    public MediaWatcherHelper setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        return this;
    }

    public MediaWatcherHelper setOnStateChangedListener(OnMediaStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
        return this;
    }

    public void show(final SparseArray<ImageView> img, List<T> datas) {
        this.show(img, datas, 0);
    }

    /**
     * curPosition goes to the watcher's show call, while the value from setInitPosition is applied
     * separately in init.
     */
    public void show(final SparseArray<ImageView> img, List<T> datas, int curPosition) {
        init();
        mImageWatcher.show(img, datas, curPosition);
    }

    /**
     * init runs on every show, so options changed after an earlier show take effect on the next
     * one.
     */
    private void init() {
        // The earlier watcher is detached and destroyed before it is replaced, so its teardown
        // runs even though its view is removed below only by id.
        if (mImageWatcher != null) {
            mImageWatcher.onDetachedFromWindow();
            mImageWatcher.onDestory();
            mImageWatcher = null;
        }
        mImageWatcher = new MediaWatcher(holder.get());
        mImageWatcher.setId(VIEW_IMAGE_WATCHER_ID);
        mImageWatcher.setLoader(loader);
        mImageWatcher.setDetachAffirmative();
        mImageWatcher.setInitPosition(initPosition);
        mImageWatcher.setTitleProvider(title);
        // Each optional setting is copied only when it has been set, so the watcher keeps its own
        // default otherwise.
        if (statusBarHeight != null) {
            mImageWatcher.setTranslucentStatus(statusBarHeight);
        }
        if (resErrorImage != null) {
            mImageWatcher.setErrorImageRes(resErrorImage);
        }
        if (listener != null) {
            mImageWatcher.setOnPictureLongPressListener(listener);
        }
        if (indexProvider != null) {
            mImageWatcher.setIndexProvider(indexProvider);
        }
        if (loadingUIProvider != null) {
            mImageWatcher.setLoadingUIProvider(loadingUIProvider);
        }
        if (onStateChangedListener != null) {
            mImageWatcher.setOnStateChangedListener(onStateChangedListener);
        }
        // This removes any leftover view with the same id anywhere in the decor tree, including
        // one added by another helper instance, so after addView only the new overlay carries that
        // id.
        removeExistingOverlayInView(activityDecorView.get());
        activityDecorView.get().addView(mImageWatcher);
    }

    /**
     * The same id is assigned to every watcher, and removeExistingOverlayInView relies on it to
     * find old overlays.
     */
    private static final int VIEW_IMAGE_WATCHER_ID = R.id.view_image_watcher;
    private MediaWatcher mImageWatcher;

    /**
     * Returns false when nothing has been shown yet, which lets the caller handle the back press
     * itself.
     */
    public boolean handleBackPressed() {
        return mImageWatcher != null && mImageWatcher.handleBackPressed();
    }

    /**
     * Walks the tree depth first, removing each child whose id matches and descending into each
     * child that is a ViewGroup. If a removal throws, the error is printed and the walk skips that
     * child's subtree.
     */
    private void removeExistingOverlayInView(ViewGroup view) {
        View child;
        for (int i = 0; i < view.getChildCount(); i++) {
            child = view.getChildAt(i);
            if (child.getId() == VIEW_IMAGE_WATCHER_ID) {
                try {
                    view.removeView(child);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
            }
            if (child instanceof ViewGroup)
                removeExistingOverlayInView((ViewGroup) child);
        }
    }

    /**
     * Clears both weak references, calls the watcher's onDestory, and drops the loader and every
     * option, which leaves the helper unusable for another show.
     */
    public void onDestory() {
        if (holder != null) {
            holder.clear();
            holder = null;
        }
        if (activityDecorView != null) {
            activityDecorView.clear();
            activityDecorView = null;
        }
        if (mImageWatcher != null) {
            mImageWatcher.onDestory();
            mImageWatcher = null;
        }
        if (loader != null) {
            loader = null;
        }
        statusBarHeight = null;
        resErrorImage = null;
        listener = null;
        indexProvider = null;
        loadingUIProvider = null;
        onStateChangedListener = null;
    }
}
