/*
 * Loads a GoodMedia item's path with Glide and hands the resulting drawable, or the failure, to
 * the MediaWatcher.LoadCallback. Both branches cache all data and prefer RGB_565 decoding. Items
 * of type -1 also request original size and get a listener that starts GIF animation before the
 * target receives the drawable. A cleared load is reported to the callback as a failure.
 */
package com.jalvadex.app.mrjx.ui.detail.iwatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.IMediaLoader;

public class MediaLoader implements IMediaLoader<GoodMedia> {
     @Override
     public void load(Context context, GoodMedia item, MediaWatcher.LoadCallback callback) {
         // A null item or empty path returns without calling the callback at all, so the caller
         // gets neither a success nor a failure for it.
         if (item == null) {
             return;
         }
         String path = item.path;
         if (TextUtils.isEmpty(path)) {
             return;
         }
         // Only type -1 gets the GIF-starting listener and the explicit original-size override;
         // any other type value takes the plain branch below.
         if (item.type == -1) {
             Glide.with(context).load(path)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .format(DecodeFormat.PREFER_RGB_565)
                 .override(Target.SIZE_ORIGINAL)
                 .listener(new RequestListener<Drawable>() {
                     @Override
                     public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                         // Returning false lets Glide go on to call the target's onLoadFailed,
                         // which passes the error drawable to the callback.
                         return false;
                     }

                     @Override
                     public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                         // Static images pass through unchanged; a GifDrawable has its loop count
                         // set and is started if it is not already running.
                         if (resource instanceof GifDrawable) {
                             GifDrawable drawable = (GifDrawable) resource;
                             // loop the animation forever
                             drawable.setLoopCount(-1);
                             if (!drawable.isRunning()) {
                                 drawable.start();
                             }
                         }
                         // Returning false means Glide still delivers the resource to the
                         // CustomTarget below, which forwards it to the callback.
                         return false;
                     }
                 }).into(new CustomTarget<Drawable>() {
                 @Override
                 public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                     callback.onResourceReady(resource);
                 }

                 // Clearing the request is reported through onLoadFailed with the placeholder,
                 // which Glide may pass as null.
                 @Override
                 public void onLoadCleared(Drawable placeholder) {
                     callback.onLoadFailed(placeholder);
                 }

                 @Override
                 public void onLoadFailed(Drawable errorDrawable) {
                     callback.onLoadFailed(errorDrawable);
                 }
             });
         } else {
             // Uses the same caching and decode format but no listener, so this code neither sets
             // a loop count on a GIF loaded here nor starts it.
             Glide.with(context).load(path)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .format(DecodeFormat.PREFER_RGB_565)
                 .into(new CustomTarget<Drawable>() {
                     @Override
                     public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                         callback.onResourceReady(resource);
                     }

                     @Override
                     public void onLoadCleared(Drawable placeholder) {
                         callback.onLoadFailed(placeholder);
                     }

                     @Override
                     public void onLoadFailed(Drawable errorDrawable) {
                         callback.onLoadFailed(errorDrawable);
                     }
                 });
         }
     }
 }
