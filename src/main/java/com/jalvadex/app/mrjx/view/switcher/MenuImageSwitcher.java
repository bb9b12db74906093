/*
 * Loads an image from a string source with Glide and fades it in over the previous one.
 * initSwitcher gives the ImageSwitcher two transparent, center-cropped ImageViews. loadImg starts
 * a request into a CustomTarget kept in currentTarget, and that target's callbacks call
 * setImageDrawable, which fills the hidden view and switches to it. currentTarget is the only
 * state carried between loads, and it lets the next call cancel a request that has not yet
 * finished.
 */
package com.jalvadex.app.mrjx.view.switcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class MenuImageSwitcher extends ImageSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Target of the latest request. It is null until the first loadImg call.
     */
    private CustomTarget<Drawable> currentTarget;

    public MenuImageSwitcher(Context context) {
        super(context);
        initSwitcher();
    }

    public MenuImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitcher();
    }

    private void initSwitcher() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
    }

    @Override
    public View makeView() {
        // CENTER_CROP scales the image to cover the whole switcher and crops the overflow, so
        // images of any aspect ratio fill the area.
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    public void loadImg(String resource) {
        // Only a still pending earlier load is cancelled; clearing a shown one would blank it.
        if (currentTarget != null && currentTarget.getRequest() != null && currentTarget.getRequest().isRunning()) {
            Glide.with(UIUtils.getContext()).clear(currentTarget);
        }
        // The CustomTarget is given no size, so Glide loads the image at its original size.
        // dontAnimate leaves the switcher's fade as the only transition.
        currentTarget = Glide.with(UIUtils.getContext())
                .load(resource)
                .dontAnimate()
                .error(new ColorDrawable(Color.TRANSPARENT))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        MenuImageSwitcher.this.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        MenuImageSwitcher.this.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                });
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return MenuImageSwitcher.class.getName();
    }
}
