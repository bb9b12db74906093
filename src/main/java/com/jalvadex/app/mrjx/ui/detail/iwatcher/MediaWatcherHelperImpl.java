/*
 * Wraps MediaWatcherHelper for lists of GoodMedia. The Context constructor builds an
 * IMediaOpenCallback whose show call creates a fresh helper with a MediaLoader at the requested
 * position and displays the images. The current helper is released when a new show starts, when
 * the watcher reports state 4, or on onDestory. onBackPressed forwards to whichever helper is
 * current.
 */
package com.jalvadex.app.mrjx.ui.detail.iwatcher;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.OnMediaStateChangedListener;

import java.util.List;

public class MediaWatcherHelperImpl {

    /**
     * This stores the supplied callback as it is; its show calls are not routed through
     * invokeShow, so this class creates no helper for them.
     */
    public MediaWatcherHelperImpl(IMediaOpenCallback iMediaOpenCallback) {
        this.mIMediaOpenCallback = iMediaOpenCallback;
    }

    public MediaWatcherHelperImpl(Context context) {
        initCallback(context);
    }

    public IMediaOpenCallback mIMediaOpenCallback;

    public MediaWatcherHelper mWatcherHelper;

    private void initWatcherHelper(Context context,int initPosition) {
        // Any previous helper is destroyed first, so at most one helper is alive at a time.
        realseWatcher();
        // The context must be an Activity, or this cast throws ClassCastException.
        mWatcherHelper = MediaWatcherHelper.with((Activity) context, new MediaLoader())
            .setInitPosition(initPosition)
            .setOnStateChangedListener(new OnMediaStateChangedListener() {
                @Override
                public void onStateChanged(MediaWatcher watcher, int position, Object data, int state) {
                    // state 4: release the helper
                    if (state == 4) {
                        realseWatcher();
                    }
                }

                @Override
                public void onStateChangeUpdate(MediaWatcher watcher, View view, int position, Object data, float alpha, int state) {
                }
            });
    }

    private void initCallback(Context context) {
        // The field has no initializer, so it is still null when the Context constructor reaches
        // this check, and a new callback is always created there.
        if (mIMediaOpenCallback == null) {
            mIMediaOpenCallback = new IMediaOpenCallback() {
                @Override
                public void show(SparseArray<ImageView> img, List<GoodMedia> items, int position) {
                    invokeShow(context, img, items, position);
                }
            };
        }

    }

    private void invokeShow(Context context, SparseArray<ImageView> img, List<GoodMedia> items, int position) {
        // A null context ends the call without showing any watcher.
        if (context == null) {
            return;
        }
        // position is used both as the helper's initial position and as the current position
        // passed to show.
        initWatcherHelper(context,position);
        mWatcherHelper.show(img, items, position);
    }

    public boolean onBackPressed(){
        if(mWatcherHelper == null){
            return false;
        }
        return mWatcherHelper != null && mWatcherHelper.handleBackPressed();
    }

    private void realseWatcher() {
        if (mWatcherHelper != null) {
            mWatcherHelper.onDestory();
            mWatcherHelper = null;
        }
    }


    public void onDestory() {
        realseWatcher();
        mIMediaOpenCallback = null;
    }

}
