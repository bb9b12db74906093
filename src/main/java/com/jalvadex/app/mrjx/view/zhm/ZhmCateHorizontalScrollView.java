/*
 * Horizontal scroller that keeps horizontal drags from being taken over by its parent and can add
 * a bounce over-scroll effect. overScroll builds the bounce decorator, onInterceptTouchEvent turns
 * the parent's interception off and on during each gesture, and onDestory detaches the decorator.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.jalvadex.app.mrjx.overscroll.HorizontalOverScrollBounceEffectDecorator;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.adapters.IOverScrollDecoratorAdapter;

public class ZhmCateHorizontalScrollView extends HorizontalScrollView {
    private IOverScrollDecor mScrollDecor;

    public ZhmCateHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ZhmCateHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmCateHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 过度滚动
     */
    public void overScroll() {
        // The decorator is built only while the field is null; its adapter reports the start when
        // the view cannot scroll further left (canScrollHorizontally(-1) is false) and the end
        // when it cannot scroll further right.
        if (mScrollDecor == null) {
            mScrollDecor = new HorizontalOverScrollBounceEffectDecorator(new IOverScrollDecoratorAdapter() {
                @Override
                public View getView() {
                    return ZhmCateHorizontalScrollView.this;
                }

                @Override
                public boolean isInAbsoluteStart() {
                    return !ZhmCateHorizontalScrollView.this.canScrollHorizontally(-1);
                }

                @Override
                public boolean isInAbsoluteEnd() {
                    return !ZhmCateHorizontalScrollView.this.canScrollHorizontally(1);
                }
            });
        }
        // Also asks the parent right away not to intercept touch events.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewGroup parent = ((ViewGroup) getParent());
        // On MOVE the parent is told not to intercept, so drags stay with this scroller; UP and
        // CANCEL leave the switch and release that request at the end of the gesture; any other
        // action goes straight to the default handling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                return super.onInterceptTouchEvent(ev);
        }
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void onDestory() {
        // Listeners are cleared and the decorator detached before the field is nulled, so a later
        // overScroll call builds a new one.
        if (mScrollDecor != null) {
            mScrollDecor.setOverScrollStateListener(null);
            mScrollDecor.setOverScrollUpdateListener(null);
            mScrollDecor.detach();
            mScrollDecor = null;
        }
    }
}
