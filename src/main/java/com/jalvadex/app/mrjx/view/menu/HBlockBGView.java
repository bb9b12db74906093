/*
 * Paints a block's background in one of three ways: a solid colour parsed from a hex string, a
 * three-stop linear gradient from two hex strings, or an image from a URL. setBG shows the image
 * in a full-size child ImageView. setBackgroundDrawable instead loads it through Glide and makes
 * it the view's own background. That Glide load shares state with the attach callbacks: mBgTarget
 * holds the request in flight and mPendingBgUrl holds the URL not yet applied. Detaching cancels
 * the request, and attaching again restarts it. Colour strings that fail to parse leave the
 * current background unchanged.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jalvadex.baseapp.BaseApplication;
import com.jalvadex.commonutils.ImageLoaderUtils;

/**
 * 封装背景View
 */
public class HBlockBGView extends FrameLayout {
    /**
     * Evaluator used only to compute the gradient's middle stop.
     */
    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    /**
     * Non-null only while a Glide request is in flight; the target's callbacks and
     * onDetachedFromWindow reset it to null.
     */
    private CustomTarget<Drawable> mBgTarget;
    /**
     * Survives a detach that cancels the load, so onAttachedToWindow can retry it; it is cleared
     * once the load succeeds or fails.
     */
    private String mPendingBgUrl;

    public HBlockBGView(@NonNull Context context) {
        this(context, null);
    }

    public HBlockBGView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HBlockBGView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check on the target stops a second request from starting while one is still
        // running.
        if (mPendingBgUrl != null && mBgTarget == null) {
            setBackgroundDrawable(mPendingBgUrl);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBgTarget != null) {
            // Clears through the application context, the same context used to start the load.
            Glide.with(BaseApplication.getAppContext()).clear(mBgTarget);
            mBgTarget = null;
        }
    }

    /**
     * 单一颜色值背景
     */
    public void setColor(String color) {
        Integer colorInt = checkColor(color);
        if (colorInt == null) {
            return;
        }
        setBackground(new ColorDrawable(colorInt));
    }

    /**
     * 渐变颜色背景
     */
    public void setColor(String startColor, String endColor) {
        // Both colours must parse; if either fails, no gradient is built and the background is
        // kept.
        Integer sColorInt = checkColor(startColor);
        if (sColorInt == null) {
            return;
        }

        Integer eColorInt = checkColor(endColor);
        if (eColorInt == null) {
            return;
        }
        GradientDrawable gradientDrawable = generateGradientDrawable(sColorInt, eColorInt);
        if (gradientDrawable != null) {
            setBackground(gradientDrawable);
        }
    }

    /**
     * Returns null for empty, unparsable or '#'-less input, and callers treat null as "leave the
     * background unchanged". Opaque white, whose value is -1, is a colour like any other.
     */
    private Integer checkColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        if (color.contains("#")) {
            // Strings of up to seven characters get an opaque alpha inserted after the '#', so
            // "#3366CC" becomes "#FF3366CC". Longer strings such as "#803366CC" pass through as
            // given and keep their own alpha.
            if (color.length() <= 7) {
                String transparent = "FF";
                try {
                    String alphabColor = "#" + transparent + color.substring(1);
                    return parseColor(alphabColor);
                } catch (Exception e) {
                    return null;
                }
            } else {
                return parseColor(color);
            }
        } else {
            // Colour names and bare hex without '#' are rejected here instead of being handed to
            // Color.parseColor.
            return null;
        }
    }

    private Integer parseColor(String color) {
        try {
            // Color.parseColor throws IllegalArgumentException on bad input; catching it means
            // callers just see null.
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private GradientDrawable generateGradientDrawable(int startColor, int endColor) {
        // The middle stop is the colour ArgbEvaluator gives halfway between the two ends, so the
        // gradient runs start, midpoint, end.
        int centerColor = (int) mArgbEvaluator.evaluate(0.5f, startColor, endColor);
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            int[] colors = new int[]{startColor, centerColor, endColor};
            gradientDrawable.setColors(colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            return gradientDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setBG(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // change records that the first child is missing or is not an ImageView, so a fresh one
        // must be built.
        boolean change = false;
        ImageView iv = null;
        int childCount = getChildCount();
        if (childCount > 0) {
            View view = getChildAt(0);
            if (view != null) {
                if (view instanceof ImageView) {
                    iv = (ImageView) view;
                } else {
                    change = true;
                }
            } else {
                change = true;
            }
        } else {
            change = true;
        }
        if (change) {
            // All children are removed, not just the first, so the new ImageView becomes the only
            // child at index 0 and later calls reuse it.
            removeAllViews();
            iv = new ImageView(getContext());
            addView(iv);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The image lives in a child view, so it draws over any colour or drawable set as the
        // frame's own background.
        ImageLoaderUtils.display(iv, url);
    }

    /**
     * Loads through the application context; a pending request is cleared when a newer url arrives
     * or the view detaches, and restarted on reattach. The listener returns false so the result still reaches the target,
     * and the background only changes when a drawable arrives.
     */
    public void setBackgroundDrawable(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Clearing the old target cancels its load, so an older, slower response cannot overwrite
        // the newer URL's background.
        if (mBgTarget != null) {
            Glide.with(BaseApplication.getAppContext()).clear(mBgTarget);
        }
        mPendingBgUrl = url;
        mBgTarget = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Resetting both fields here stops a later reattach from reloading a background
                // that is already applied.
                mBgTarget = null;
                mPendingBgUrl = null;
                setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                mBgTarget = null;
                mPendingBgUrl = null;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(new ColorDrawable(Color.TRANSPARENT))
                .error(new ColorDrawable(Color.TRANSPARENT))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(mBgTarget);
    }

}
