/*
 * Wraps a looping frame animation: the constructor inflates the loading layout and finds the image
 * whose background is the animation, and onStart and onStop restart and halt it.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;

public class LuckImageView extends FrameLayout {

    private final ImageView ivLoading;
    public LuckImageView(Context context) {
        this(context, null);
    }

    public LuckImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.v_luck_loading, this);
        ivLoading = findViewById(R.id.ivloading);
    }

    /**
     * Stops first so a running animation is reset, then starts from frame 0 in looping mode; the
     * image background must be an AnimationDrawable or every cast here throws.
     */
    public void onStart() {
        onStop();
        if (!((AnimationDrawable) ivLoading.getBackground()).isRunning()) {
            ((AnimationDrawable) ivLoading.getBackground()).selectDrawable(0);
            ((AnimationDrawable) ivLoading.getBackground()).setOneShot(false);
            ((AnimationDrawable) ivLoading.getBackground()).start();
        }
    }

    /**
     * Only acts while running, and rewinds to frame 0 so the first frame stays shown while idle.
     */
    public void onStop() {
        if (((AnimationDrawable) ivLoading.getBackground()).isRunning()) {
            ((AnimationDrawable) ivLoading.getBackground()).stop();
            ((AnimationDrawable) ivLoading.getBackground()).selectDrawable(0);
        }
    }
}
