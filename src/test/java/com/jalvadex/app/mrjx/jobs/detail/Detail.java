package com.jalvadex.app.mrjx.jobs.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.Screens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the detail / share / album job tests. */
final class Detail {
    private Detail() {}

    static void click(Activity activity, int id) {
        Screens.click(activity.getWindow().getDecorView(), id);
        Screens.idle(2000);
    }

    /** The requests the backend stand-in got since the last call, as "path?query&body" (decoded). */
    static List<String> requests() {
        return Backends.decodedRequests(50);
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the window shows the view whole: not cut off by the screen's edge or by a scrolling parent. */
    static boolean onScreen(View v) {
        Rect r = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /** Taps the view as a finger does: down and up at its centre in the window, which must show it whole. */
    static void tap(View v) {
        if (!onScreen(v)) throw new AssertionError(v.getResources().getResourceEntryName(v.getId()) + " not on screen");
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        Screens.idle(2000);
    }

    /**
     * How well the text of a view stands out as drawn in its window over a white screen (a dialog's window lets the
     * screen behind show through): the contrast ratio (1 to 21) between its most common pixel (the background) and the
     * pixel that differs most from it.
     */
    static double contrast(View v) {
        View root = v.getRootView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = r.left; x < r.right; x++) for (int y = r.top; y < r.bottom; y++) counts.merge(shot.getPixel(x, y), 1, Integer::sum);
        int background = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        double best = 1;
        for (int pixel : counts.keySet()) {
            double a = Color.luminance(pixel) + 0.05, b = Color.luminance(background) + 0.05;
            best = Math.max(best, Math.max(a, b) / Math.min(a, b));
        }
        return best;
    }
}
