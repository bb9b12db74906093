package com.jalvadex.app.mrjx.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 首页搜索栏: 跟随AppBarLayout上移, 最多上移 菜单高度 + 直通车入口高度 - down.
 * 高度由HBlockView(菜单)和BHZTCEnterView(直通车)加载完毕后通知.
 */
public class HTSearchBehavior extends CoordinatorLayout.Behavior<View> {

    private static int sZTCHeight;
    private static int sMaxScrollHeight;
    private static int sDown;

    private float deltaY;//记录AppBarLayout的初始位置
    private boolean deltaYRecorded;

    /**
     * 直通车入口高度, 0表示入口隐藏
     */
    public static void setZTCHeight(int height) {
        sZTCHeight = Math.max(height, 0);
    }

    /**
     * 菜单加载完毕后的最大滚动高度
     */
    public static void setMaxScrollHeight(int maxHeight, int down) {
        sMaxScrollHeight = maxHeight;
        sDown = down;
    }

    public HTSearchBehavior() {

    }

    public HTSearchBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (!deltaYRecorded) {
            deltaY = dependency.getY();
            deltaYRecorded = true;
        }
        float moved = dependency.getY() - deltaY;
        int range = sMaxScrollHeight + sZTCHeight - sDown;
        // 高度未通知(<=0)时完全跟随
        if (range > 0 && moved < -range) {
            moved = -range;
        }
        child.setTranslationY(moved);
        return true;
    }
}
