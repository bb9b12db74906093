package com.jalvadex.app.mrjx.jobs.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/** Test helpers of the community and message jobs: starting the app as a user does, and the requests the backend got. */
final class Community {
    private Community() {}

    private static final List<RecordedRequest> SEEN = new ArrayList<>();
    /** Starts the launcher activity with the backend stand-in, agrees to the consent and returns the main screen. */
    static MainActivity startApp() throws Exception {
        Backends.receivedRequests(0);
        SEEN.clear();
        Screens.open(Screens.launcherIntent());
        idle(3000);
        Dialog dialog = Screens.dialog();
        if (dialog != null && dialog.findViewById(R.id.tv_sure) != null) {
            dialog.findViewById(R.id.tv_sure).performClick();
            idle(2000);
        }
        return (MainActivity) open("MainActivity");
    }

    /** Lets the app run for the given virtual time, giving the backend's answers real time to arrive. */
    static void idle(long millis) {
        Screens.idle(millis, 30);
    }

    /** Builds the activity of that simple class name among those the app asked to start (others are dropped), waiting up to 20 s for an ask. */
    static Activity open(String simpleName) {
        Intent intent = startedIntent(simpleName);
        if (intent == null) throw new AssertionError("the app did not start " + simpleName);
        Activity a = Screens.open(intent);
        idle(3000);
        return a;
    }

    /** Clicks a view and lets the app run. */
    static void click(View view) {
        view.performClick();
        idle(2000);
    }

    /** The requests the backend stand-in got for a path (e.g. "app/zhm/list"), oldest first. */
    static List<RecordedRequest> requests(String path) {
        SEEN.addAll(Backends.receivedRequests(0));
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest r : SEEN) {
            if (r.getRequestUrl() != null && r.getRequestUrl().encodedPath().equals("/" + path)) out.add(r);
        }
        return out;
    }

    /** The form body of the last request for a path, or null when none was made. */
    static String lastBody(String path) {
        List<RecordedRequest> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1).getBody().clone().readUtf8();
    }

    /** Clicks the row or view showing the text (first match under root), as a finger on it would. */
    static void clickText(View root, String text) {
        TextView tv = reveal(root, text);
        if (tv == null) throw new AssertionError("no view shows \"" + text + "\" in " + Screens.texts(root));
        View v = tv;
        while (v != null) {
            android.view.ViewParent p = v.getParent();
            if (p instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) p;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            v = p instanceof View ? (View) p : null;
        }
        idle(2000);
    }

    /** The view showing the text, scrolling the lists under root row by row until it shows; null when none does. */
    static TextView reveal(View root, String text) {
        TextView tv = find(root, text);
        if (tv != null) return tv;
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                list.scrollToPosition(i);
                Screens.idle(200);
                tv = find(root, text);
                if (tv != null) return tv;
            }
        }
        return null;
    }

    /** Whether the screen shows the text (scrolling its lists to find it). */
    static boolean shows(Activity activity, String text) {
        return reveal(activity.getWindow().getDecorView(), text) != null;
    }

    private static void collectLists(View view, List<androidx.recyclerview.widget.RecyclerView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectLists(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText() != null
                && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the upper view ends on screen where the lower one begins or above it. */
    static boolean above(View upper, View lower) {
        return bounds(upper).bottom <= bounds(lower).top;
    }

    private static android.graphics.Rect bounds(View v) {
        int[] p = new int[2];
        v.getLocationOnScreen(p);
        return new android.graphics.Rect(p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight());
    }

    /** The first view of a type under root, or null. */
    static <T extends View> T findByClass(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findByClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the app asked to start the activity of that simple class name (the asks up to it are consumed; waits up to 20 s for an ask). */
    static boolean started(String simpleName) {
        return startedIntent(simpleName) != null;
    }

    /** The ask to start the activity of that simple class name (the asks up to it are consumed; waits up to 20 s for an ask), or null. */
    private static Intent startedIntent(String simpleName) {
        for (Intent intent = Screens.nextIntent(); intent != null; intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("." + simpleName)) return intent;
        }
        return null;
    }

    /** Simple class name of the next activity the app asked to start (not consumed), or null. */
    static String peek() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
