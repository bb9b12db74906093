/*
 * Loads images from URLs into ImageViews through Glide, either directly, at an overridden size, or
 * as a Bitmap that is then fitted inside a given width and height. Every entry point first asks
 * getContext which context the Glide request should be bound to. That is the host Activity, found
 * by unwrapping the view's context. It falls back to the app-wide context from UIUtils when there
 * is no view, no Activity, or the Activity is finishing or destroyed.
 */
package com.jalvadex.app.mrjx.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalvadex.commonutils.UIUtils;

public class ImgLoadUtil {

    public static void load(ImageView imageView, String url) {
        // Animation is turned off and a failed load shows a transparent drawable.
        RequestBuilder<Drawable> transition = Glide.with(getContext(imageView)).load(url).dontAnimate();
        transition
                .error(new ColorDrawable(Color.TRANSPARENT))
                .into(imageView);

    }

    public static void load(ImageView imageView, String url, int w, int h) {

        // Width and height go through SWConvertUtil.dimen before Glide uses them as the target
        // size.
        Glide.with(getContext(imageView)).load(url)
                .dontAnimate()
                .override(SWConvertUtil.dimen(w), SWConvertUtil.dimen(h))
                .into(imageView);
    }

    /**
     * The Activity is returned only while it is alive, so the request follows its lifecycle;
     * otherwise the app-wide context is used.
     */
    public static Context getContext(ImageView imageView) {
        if (imageView == null) {
            return UIUtils.getContext();
        }

        Activity context = scanForActivity(imageView.getContext());
        if (context == null) {
            return UIUtils.getContext();
        }

        if (context instanceof Activity) {
            if (isDestroy(context)) {
                return UIUtils.getContext();
            }
        } else {
            return UIUtils.getContext();
        }
        return context;
    }

    /**
     * Recursively unwraps ContextWrapper base contexts until an Activity appears; a chain that
     * ends in a non-wrapper context gives null.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null) return null;
        else if (cont instanceof Activity) return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }


    public static boolean isDestroy(Activity activity) {
        // A null Activity counts as destroyed; isDestroyed is consulted only on API 17 and above,
        // so older devices rely on isFinishing alone.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


    public static void loadSW(ImageView imageView, String url, int screenWidth, int screenHeight) {
        Glide.with(getContext(imageView)).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    if (imageView != null && resource != null) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        int cw = w;
                        int ch = h;
                        int sw = screenWidth;
                        int sh = screenHeight;
                        // Keeps the aspect ratio: first fit the height, then, if the result is
                        // still too wide, fit the width. A 2000x1000 bitmap on 1080x1920 fits to
                        // 3840 wide by height, so the width fit gives 1080x540; a 500x3000 bitmap
                        // gives 320x1920. Bitmaps already within bounds keep their own size.
                        if (cw > sw || ch > sh) {
                            cw = sw;
                            ch = sh;
                            cw = (int) (1.0f * w * ch / h);
                            if (cw > sw) {
                                cw = sw;
                                ch = h * cw / w;
                            }
                        }
                        // The cast expects FrameLayout params; any other type, or none, throws,
                        // the catch below logs it, and the bitmap is then not set.
                        FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                        ps.width = cw;
                        ps.height = ch;
                        imageView.setImageBitmap(resource);
                    }
                } catch (Exception ep) {
                    ep.printStackTrace();
                }

            }
        });
    }
}
