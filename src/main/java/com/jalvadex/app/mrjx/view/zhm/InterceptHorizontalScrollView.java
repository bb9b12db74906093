/*
 * A vertical ScrollView that negotiates with its parent over who handles a drag. It claims to
 * scroll horizontally both ways and asks the parent to stop intercepting when a touch starts.
 * During moves it toggles that request depending on whether the finger is inside this view's
 * on-screen bounds. Lifting or cancelling the touch hands control back to the parent.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 拦截横向滑动
 */
public class InterceptHorizontalScrollView extends ScrollView {

    public InterceptHorizontalScrollView(Context context) {
        this(context, null);
    }

    public InterceptHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Always true for either direction, so a parent that checks its children before taking a
        // horizontal drag sees this view as scrollable.
        return true;
    }

    public boolean isTouchRole(MotionEvent ev) {
        // Compares the event's raw screen coordinates with this view's screen rectangle, so scroll
        // offset and local event coordinates play no part.
        if (calcViewScreenLocation(this).contains(ev.getRawX(), ev.getRawY())) {
            return true;
        }
        return false;
    }

    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        // Example: a view at screen point (0, 200) that is 1080 by 600 gives the rectangle (0,
        // 200, 1080, 800).
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTouchRole(ev)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Runs before onTouchEvent for the same event: a move inside the bounds first
                // allows interception here, and onTouchEvent then requests disallow again if the
                // event reaches it.
                if (isTouchRole(ev)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否滑动到右侧
     */
    private boolean isScrollToRight() {
        // Expects at least one child; for example, a child right edge of 1500 with scrollX 420 and
        // width 1080 counts as scrolled fully right.
        View childAt = getChildAt(getChildCount() - 1);
        return childAt.getRight() == getScrollX() + getWidth();
    }

    /**
     * 是否滑动到左侧
     */
    private boolean isScrollToLeft() {
        return getScrollX() == 0;
    }

    private void initView() {

    }
}
