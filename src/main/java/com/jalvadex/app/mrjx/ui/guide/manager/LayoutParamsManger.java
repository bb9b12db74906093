package com.jalvadex.app.mrjx.ui.guide.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Sets sizes and margins on a view's existing layout params, so the params keep the type its
 * parent needs (Frame/Linear/Coordinator). A null view is ignored.
 */
public class LayoutParamsManger {

    /**
     * All four margins; a view without margin params gets FrameLayout params.
     */
    public static void frameParams(View view, int left, int top, int right, int bottom) {
        if (view == null) return;
        ViewGroup.MarginLayoutParams lp = marginLayoutParams(view);
        lp.setMargins(left, top, right, bottom);
        view.setLayoutParams(lp);
    }

    /**
     * Top and bottom margins; the side margins stay as they are.
     */
    public static void marginParams(View view, int top, int bottom) {
        if (view == null) return;
        ViewGroup.MarginLayoutParams lp = marginLayoutParams(view);
        lp.topMargin = top;
        lp.bottomMargin = bottom;
        view.setLayoutParams(lp);
    }

    /**
     * Width and height in px, or MATCH_PARENT / WRAP_CONTENT.
     */
    public static void layoutWH(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    private static ViewGroup.MarginLayoutParams marginLayoutParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) lp;
        }
        if (lp == null) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new FrameLayout.LayoutParams(lp);
    }
}
