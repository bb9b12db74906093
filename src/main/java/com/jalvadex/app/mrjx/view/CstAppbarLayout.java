/*
 * AppBarLayout whose behavior can stop a running fling when a particular cancel event arrives. The
 * normal intercept logic runs first and its result is returned unchanged. The extra step only
 * reaches the behavior's private scroller by reflection and aborts its animation.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CstAppbarLayout extends AppBarLayout {

    public CstAppbarLayout(Context context) {
        super(context);
    }

    public CstAppbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CstAppbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        // Each call to getBehavior builds a new behavior instance rather than returning a cached
        // one.
        CoordinatorLayout.Behavior<AppBarLayout> behavior = new BaseBehavior<AppBarLayout>(){

            @Override
            public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
                // The base class handles the event first, so dragging and intercept decisions stay
                // as usual whatever the abort step below does.
                boolean b = super.onInterceptTouchEvent(parent, child, ev);

                // 停止Fling
                if (ev.getAction() == MotionEvent.ACTION_CANCEL && ev.getX() == 0 && ev.getY() == 0 && ev.getMetaState() == 0) {
                    // 通过反射取出父类中的私有变量scroller
                    try {
                        // Walks two superclasses up from this anonymous class to the class that
                        // declares the private field named scroller. If no such field exists, the
                        // exception is only printed and the event is still passed through.
                        Field field = getClass().getSuperclass().getSuperclass().getDeclaredField("scroller");
                        field.setAccessible(true);
                        OverScroller scroller = (OverScroller) field.get(this);
                        // Only a scroller that exists and is still animating is aborted; a
                        // finished or absent one is left alone.
                        if (scroller != null && !scroller.isFinished()) {
                            // 打断Scroller
                            scroller.abortAnimation();
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return b;
            }
        };
        return behavior;
    }

}
