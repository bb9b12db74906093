/*
 * Base RecyclerView scroll listener that holds the Context whose Glide requests subclasses pause
 * and resume. Both calls check Glide's paused flag first, so repeating them changes nothing, and
 * any exception from Glide is printed rather than thrown to the scroll callback.
 */
package com.jalvadex.app.mrjx.img;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvadex.commonutils.UIUtils;

public class ImageBaseScrollListener extends RecyclerView.OnScrollListener {

    protected Context mContext;

    public ImageBaseScrollListener() {
        this(UIUtils.getContext());
    }

    public ImageBaseScrollListener(Context mContext) {
        this.mContext = mContext;
    }

    protected void pause() {
        try {
            if (mContext != null && !Glide.with(mContext).isPaused()) {
                if (mContext != null) Glide.with(mContext).pauseRequestsRecursive();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    protected void resume() {
        try {
            if (Glide.with(mContext).isPaused()) {
                if (mContext != null) Glide.with(mContext).resumeRequestsRecursive();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Clearing the context makes later pause calls return without touching Glide.
     */
    public void onDestory() {
        this.mContext = null;
    }
}
