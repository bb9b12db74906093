package com.jalvadex.app.mrjx.jobs.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.Screens;

import java.util.List;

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

    /** Taps the view as a finger does, at its centre in the window, which must show it whole; then the app runs. */
    static void tap(View v) {
        if (!Screens.onScreen(v)) throw new AssertionError(v.getResources().getResourceEntryName(v.getId()) + " not on screen");
        Screens.touch(v);
        Screens.idle(2000);
    }

    /** The view showing exactly this text under root, or null. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
