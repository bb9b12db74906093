/*
 * Second gift banner: a frame layout that only inflates its own layout into itself, with an
 * onDestory hook that does nothing.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;

public class NewGift2View extends FrameLayout {

    public NewGift2View(Context context) {
        this(context, null);
    }

    public NewGift2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGift2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_new_gift2, this, true);
    }

    public void onDestory(){

    }
}
