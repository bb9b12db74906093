/*
 * LinearLayout that can swap the drawing order of one marked child with the last child, so the
 * marked child is drawn last and appears on top. With the index at -1, every child is drawn in its
 * normal order.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DragLinearLayout extends LinearLayout {
    /**
     * -1 turns the swap off; any other value is taken as a child index.
     */
    private int mGridViewIndex = -1;

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getChildCount();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        super.getChildDrawingOrder(childCount, i);
        // Example with childCount 4 and index 1: i 1 returns 3, i 3 returns 1, and 0 and 2 return
        // themselves.
        if (mGridViewIndex != -1) { // 方法修改view被draw的顺序，把GridView放在最后，让其在最上面
            if (i == mGridViewIndex) {
                i = childCount-1;
            } else if (i == childCount-1) {
                i = mGridViewIndex;
            }
        }
        return i;
    }
}
