package com.jalvadex.anychat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.app.mrjx.R;

/**
 * Paints the background of the Round* views: a fill colour, an optional stroke and rounded corners,
 * either one radius for all corners or one per corner. Values start from the layout's rv_*
 * attributes; every setter repaints the view at once. Sizes are in pixels.
 */
public class RoundViewDelegate {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private int cornerRadius_TL;
    private int cornerRadius_TR;
    private int cornerRadius_BL;
    private int cornerRadius_BR;
    /**
     * When set, the radius follows half the view's height, giving pill-shaped ends.
     */
    private boolean radiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_color, Color.TRANSPARENT);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_radius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        cornerRadius_TL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_ltconer, 0);
        cornerRadius_TR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_rtconer, 0);
        cornerRadius_BL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_lbconer, 0);
        cornerRadius_BR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_rbconer, 0);
        radiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        ta.recycle();
        setBgSelector();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setCornerRadius_TL(int cornerRadius_TL) {
        this.cornerRadius_TL = cornerRadius_TL;
        setBgSelector();
    }

    public void setCornerRadius_TR(int cornerRadius_TR) {
        this.cornerRadius_TR = cornerRadius_TR;
        setBgSelector();
    }

    public void setCornerRadius_BL(int cornerRadius_BL) {
        this.cornerRadius_BL = cornerRadius_BL;
        setBgSelector();
    }

    public void setCornerRadius_BR(int cornerRadius_BR) {
        this.cornerRadius_BR = cornerRadius_BR;
        setBgSelector();
    }

    /**
     * Called by the views when their size changes, so a half-height radius follows the new height.
     */
    void onSizeChanged() {
        if (radiusHalfHeight) {
            setBgSelector();
        }
    }

    private void setBgSelector() {
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        if (cornerRadius_TL > 0 || cornerRadius_TR > 0 || cornerRadius_BL > 0 || cornerRadius_BR > 0) {
            // Per-corner radii win over the common one; the array runs clockwise from top-left.
            background.setCornerRadii(new float[]{
                    cornerRadius_TL, cornerRadius_TL,
                    cornerRadius_TR, cornerRadius_TR,
                    cornerRadius_BR, cornerRadius_BR,
                    cornerRadius_BL, cornerRadius_BL});
        } else {
            background.setCornerRadius(radiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        }
        if (view.getBackground() != background) {
            view.setBackground(background);
        } else {
            view.invalidate();
        }
    }
}
