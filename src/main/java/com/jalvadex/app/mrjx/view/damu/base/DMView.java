/*
 * Base for one carousel card: subclasses build their layout in init and bind an item in showUI,
 * while the parent records the animation state in isAniming.
 */
package com.jalvadex.app.mrjx.view.damu.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DMView<T> extends FrameLayout {
    public int isAniming;  //记录该View的动画状态: 1 动画中, 0 结束, 2 取消

    public DMView(@NonNull Context context) {
        this(context, null);
    }

    public DMView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Runs inside the constructor before subclass field initializers, so it must not rely on those
     * fields.
     */
    protected abstract void init(Context context);

    public abstract void showUI(T vm);

    public void onDestory() {
        clearAnimation();
    }
}
