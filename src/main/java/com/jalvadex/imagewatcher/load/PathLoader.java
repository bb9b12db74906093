package com.jalvadex.imagewatcher.load;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcher;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.IMediaLoader;

/**
 * Loads a picture from a path or URL string through Glide for the image watcher.
 */
public class PathLoader implements IMediaLoader<String> {

    @Override
    public void load(Context context, String path, final MediaWatcher.LoadCallback callback) {
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(null);
            return;
        }
        Glide.with(context).load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        callback.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Nothing to release here: the watcher's page keeps the delivered drawable.
                    }
                });
    }
}
