/*
 * An avatar: an image inside a CardView whose corner radius sets the rounding, inflated from
 * v_circleavator. init hides the whole view for an empty URL, and otherwise shows it and passes
 * the loading to ImgLoadUtil.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;

public class CircleAvator extends FrameLayout {
    private CardView cv_circle;
    private ImageView iv_circle_avator;

    public CircleAvator(Context context) {
        this(context, null);
    }

    public CircleAvator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleAvator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_circleavator, this, true);
        cv_circle = findViewById(R.id.cv_circle);
        iv_circle_avator = findViewById(R.id.iv_circle_avator);
    }

    public void init(String url) {
        // A null or empty URL, or a missing image view, hides the view instead of loading
        // anything.
        if (TextUtils.isEmpty(url) || iv_circle_avator == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        ImgLoadUtil.load(iv_circle_avator, url);
    }

    /**
     * The radius goes straight to the CardView; half the side length makes the avatar a circle.
     */
    public void setRaduis(float r) {
        if (cv_circle != null) {
            cv_circle.setRadius(r);
        }
    }
}
