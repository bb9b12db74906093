package com.jalvadex.app.mrjx.view.num;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * 数字滚动显示: 新数字从当前值滚动到目标值, 每个字符一个 ScrollString.
 * setFlagNumber 在数字前加 "¥".
 */
public class MultiScrollNumber extends LinearLayout {

    private static final long DURATION = 600;
    private static final String FLAG = "\u00A5";

    private int mTextSize = -1;
    private int mTextColor;
    private boolean mHasColor;
    private double mCurrent;
    private ValueAnimator mAnimator;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * @param textSize 像素
     * @param colorRes 颜色资源id
     */
    public void setSizeAndColor(int textSize, int colorRes) {
        mTextSize = textSize;
        mTextColor = UIUtils.getColor(colorRes);
        mHasColor = true;
        for (int i = 0; i < getChildCount(); i++) {
            style((ScrollString) getChildAt(i));
        }
    }

    public void setNumber(int number) {
        scrollTo(number, false, true);
    }

    public void setNumber(float number) {
        scrollTo(number, false, false);
    }

    public void setNumber(double number) {
        scrollTo(number, false, false);
    }

    public void setFlagNumber(float number) {
        scrollTo(number, true, false);
    }

    public void setFlagNumber(double number) {
        scrollTo(number, true, false);
    }

    private void scrollTo(final double target, final boolean flag, final boolean integer) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        double from = mCurrent;
        mCurrent = target;
        if (from == target || getChildCount() == 0) {
            show(format(target, flag, integer));
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                double value = f >= 1f ? target : from + (target - from) * f;
                show(format(value, flag, integer));
            }
        });
        mAnimator.start();
    }

    private static String format(double value, boolean flag, boolean integer) {
        String num = integer ? String.valueOf(Math.round(value)) : NumFormatUtils.pointUP(2, value);
        return flag ? FLAG + num : num;
    }

    private void show(String text) {
        while (getChildCount() > text.length()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < text.length()) {
            ScrollString child = new ScrollString(getContext());
            style(child);
            addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < text.length(); i++) {
            ((ScrollString) getChildAt(i)).setTarget(String.valueOf(text.charAt(i)));
        }
    }

    private void style(ScrollString child) {
        if (mTextSize > 0) {
            child.setTextSize(mTextSize);
        }
        if (mHasColor) {
            child.setTextColor(mTextColor);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
