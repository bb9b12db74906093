package com.jalvadex.app.mrjx.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.jalvadex.app.mrjx.overscroll.HorizontalOverScrollBounceEffectDecorator;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Horizontal scroller like ZhmCateHorizontalScrollView (claims horizontal drags, optional bounce
 * overscroll) that also reports its scroll position and overscroll offset.
 */
public class CateHorizontalScrollView extends HorizontalScrollView {
    private IOverScrollDecor mScrollDecor;
    private OnScrollChanedCallback mCallback;

    public CateHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CateHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CateHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChanedCallback(OnScrollChanedCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 过度滚动
     */
    public void overScroll() {
        if (mScrollDecor == null) {
            mScrollDecor = new HorizontalOverScrollBounceEffectDecorator(new IOverScrollDecoratorAdapter() {
                @Override
                public View getView() {
                    return CateHorizontalScrollView.this;
                }

                @Override
                public boolean isInAbsoluteStart() {
                    return !CateHorizontalScrollView.this.canScrollHorizontally(-1);
                }

                @Override
                public boolean isInAbsoluteEnd() {
                    return !CateHorizontalScrollView.this.canScrollHorizontally(1);
                }
            });
            mScrollDecor.setOverScrollUpdateListener(new IOverScrollDecor.UpdateListener() {
                @Override
                public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                    if (mCallback != null) {
                        mCallback.onOverScroll((int) offset);
                    }
                }
            });
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallback != null) {
            mCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewGroup parent = ((ViewGroup) getParent());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void onDestory() {
        mCallback = null;
        if (mScrollDecor != null) {
            mScrollDecor.setOverScrollUpdateListener(null);
            mScrollDecor.detach();
            mScrollDecor = null;
        }
    }
}
