/*
 * Suppresses the overscroll glow of a ViewPager. At construction it reads the pager's left and
 * right EdgeEffect objects by reflection and registers itself as its own page change listener. On
 * every scroll step it lets the pager handle the scroll, then finishes both effects and shrinks
 * them to zero size so no glow is drawn. onDestory unregisters the listener and drops the edge
 * references.
 */
package com.jalvadex.app.mrjx.view.vp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 关闭viewpager的蓝色四周阴影
 */
public class NoEdgeViewPager extends ViewPager implements ViewPager.OnPageChangeListener {

    public NoEdgeViewPager(Context context) {
        this(context, null);
    }

    public NoEdgeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEdge();
        // Registering itself means the pager's listener dispatch also reaches onPageScrolled
        // below, on top of its role as the overridden scroll hook.
        addOnPageChangeListener(this);
    }

    private EdgeEffect leftEdge, rightEdge;

    private boolean scrolling;

    private void initEdge() {
        leftEdge = getEdge("mLeftEdge");
        rightEdge = getEdge("mRightEdge");
    }

    /**
     * Reads the field from ViewPager by reflection. Any failure, such as a missing
     * field or wrong type, is printed and yields null, which finishEdge skips.
     */
    private EdgeEffect getEdge(String key) {
        try {
            final Field edge = ViewPager.class.getDeclaredField(key);
            if (edge != null) {
                edge.setAccessible(true);
                return (EdgeEffect) edge.get(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void finishEdge() {
        if (leftEdge != null) {
            try {
                leftEdge.finish();
                leftEdge.setSize(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (rightEdge != null) {
            try {
                rightEdge.finish();
                rightEdge.setSize(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if (scrolling) {
            return;
        }
        scrolling = true;
        try {
            super.onPageScrolled(i, v, i1);
        } finally {
            // Cleared in finally so an exception from the pager cannot leave every later scroll
            // step skipped.
            scrolling = false;
        }
        // Runs after the pager has updated the effects for this step, so any glow it just started
        // is cut off before drawing.
        finishEdge();
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void onDestory() {
        try {
            removeOnPageChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With both references null, finishEdge does nothing on any later scroll.
        leftEdge = null;
        rightEdge = null;
    }
}
