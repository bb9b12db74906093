/*
 * Frame-animation view: the constructor inflates a layout chosen by the subclass and finds
 * iv_loading in it. start() sets the subclass's frame drawable as that image's background and
 * loops it. stop() halts it and swaps in a static drawable. mIsPlaying makes repeated start() or
 * stop() calls do nothing.
 */
package com.jalvadex.app.mrjx.view.animview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;

public abstract class BaseAnimView extends FrameLayout {
    private ImageView ivLoading;
    private boolean mIsPlaying;
    public BaseAnimView(Context context) {
        this(context,null);
    }
    public BaseAnimView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public BaseAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // layoutId() is called from this constructor before the subclass constructor body runs, so
        // it must return a fixed id, and that layout must contain iv_loading.
        LayoutInflater.from(context).inflate(layoutId(),this);
        ivLoading = findViewById(R.id.iv_loading);

    }

    public void start(){
        if (mIsPlaying)return;
        mIsPlaying = true;
        // The drawable is reloaded on each start and cast to AnimationDrawable; setOneShot(false)
        // keeps it looping until stop().
        ivLoading.setBackgroundResource(loadingDrawable());
        ((AnimationDrawable)ivLoading.getBackground()).setOneShot(false);
        ((AnimationDrawable)ivLoading.getBackground()).start();
    }


    public void stop(){
        if (!mIsPlaying)return;
        mIsPlaying = false;
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        // Only a running animation is stopped, but the static image below is set either way.
        if(animationDrawable!=null&&animationDrawable.isRunning()){
            animationDrawable.stop();
            ivLoading.clearAnimation();
        }
        // show the static "selected" image once the frame animation has stopped
        ivLoading.setBackgroundResource(selectDrawable());

    }

    protected abstract int layoutId();

    protected abstract int loadingDrawable();

    protected abstract int selectDrawable();

    /**
     * Clears the background and drops the image reference, so start() and stop() must not be
     * called after this.
     */
    public void onDestory(){
        if (ivLoading!=null){
            ivLoading.clearAnimation();
            ivLoading.setBackground(null);
            ivLoading = null;
        }
    }


}
