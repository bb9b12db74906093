/*
 * Helpers that do nothing for a null view. They switch a view's clickable and enabled state
 * together (optionally recolouring text), manage click listeners and visibility, measure width and
 * detach a view from its parent.
 */
package com.jalvadex.app.mrjx.util.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtils {

    /**
     * 可以点击
     */
    public static void click(View v) {
        if (v == null)
            return;
        v.setClickable(true);
        v.setEnabled(true);
    }

    /**
     * Like click(View), but also applies color, which is a colour value and not a resource id.
     */
    public static void click(TextView v, int color) {
        if (v == null)
            return;
        v.setClickable(true);
        v.setEnabled(true);
        v.setTextColor(color);
    }

    /**
     * 不可以点击
     */
    public static void disClick(View v) {
        if (v == null)
            return;
        v.setClickable(false);
        v.setEnabled(false);
    }

    public static void disClick(TextView v, int color) {
        if (v == null)
            return;
        v.setClickable(false);
        v.setEnabled(false);
        v.setTextColor(color);
    }

    /**
     * 释放
     */
    public static void empty(View v) {
        if (v == null)
            return;
        v.setOnClickListener(null);
    }

    public static void setListener(View v, View.OnClickListener l) {
        if (v == null)
            return;
        // Any listener already attached is kept, so a second call with another listener has no
        // effect until empty clears the first one.
        if (!v.hasOnClickListeners())
            v.setOnClickListener(l);
    }

    public static void visibleStatus(View v, int status) {
        if (v == null)
            return;
        // setVisibility is skipped when the view already has this value; status is one of
        // View.VISIBLE, INVISIBLE or GONE.
        if (v.getVisibility() != status)
            v.setVisibility(status);
    }

    /**
     * 获取某个View的宽
     */
    public static int getViewWidth(View view) {
        // A spec of 0 means UNSPECIFIED mode with size 0, so the result is the width the view
        // wants for its content, not its laid-out width.
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    /**
     * 移除自身
     */
    public static void removeFromParent(View view) {
        // The parent is cast to ViewGroup; a view without a parent is left alone.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
