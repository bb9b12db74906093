package com.jalvadex.commonwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 默认不能手势滑动的ViewPager，setScrollAble(true)后可滑动；setCurrentItem不受影响
 */
public class NoScrollViewPager extends ScrollViewPager {

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollAble(false);
    }
}
