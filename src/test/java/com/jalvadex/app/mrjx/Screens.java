package com.jalvadex.app.mrjx;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starting screens as the app does, reading what they show, and writing screenshots. */
public final class Screens {
    private Screens() {}

    /**
     * Lets the main looper run for the given time (posted and delayed work, Rx results), with
     * animations off as on a test device: endless ones (banners, shimmer) would lay the screen out
     * on every frame.
     */
    public static void idle(long millis) {
        ValueAnimator.setDurationScale(0f);
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Lets the main looper run for the given time in steps of 100 ms, pausing realPauseMillis of real time
     * after each step so work on the app's own threads (the backend's answers) gets on.
     */
    public static void idle(long millis, long realPauseMillis) {
        for (long t = 0; t < millis; t += 100) {
            idle(100);
            try {
                Thread.sleep(realPauseMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the condition holds (work on the app's own threads takes real time), at most about the given real time. */
    public static boolean await(BooleanSupplier condition, long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end || Thread.currentThread().isInterrupted()) return false;
            idle(100, 50);
        }
        return true;
    }

    /** Builds and shows the activity that the app asked to start last, or null when it asked for none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        return activityController(intent).setup().get();
    }

    /** The controller of the activity this intent names, not created yet (setup() creates and shows it). */
    public static ActivityController<? extends Activity> activityController(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Builds and shows the activity this intent starts, kept so that closeAll() destroys it as the system would. */
    public static Activity open(Intent intent) {
        ActivityController<? extends Activity> c = activityController(intent);
        OPENED.add(c);
        return c.setup().get();
    }

    /**
     * Destroys the screens open() built, newest first, as leaving the app does: MainActivity's onDestroy releases
     * the app's singletons (clipboard watcher, managers), and screens reset their "already starting" flags.
     */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        OPENED.clear();
    }

    /** The intent the launcher starts the app with (the manifest's launcher activity). */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Taps the view with this id under root (failing with the id's name when there is none); the caller lets the app run. */
    public static void click(View root, int id) {
        if (root == null) throw new AssertionError("no container");
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
    }

    /** The text of the latest toast, plain or with the app's own hint layout (tv_hint), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        TextView hint = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_hint);
        return hint == null ? null : hint.getText().toString();
    }

    /** Waits (see await) for a toast starting with this text, and gives the latest toast. */
    public static String awaitToast(String start, long realMillis) {
        await(() -> toast() != null && toast().startsWith(start), realMillis);
        return toast();
    }

    /** The latest dialog (plain or of a DialogFragment) if it shows, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The showing dialog fragment of that class on the activity, or null. */
    public static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** What the screen shows, as one string (the visible texts joined by "|"). */
    public static String shown(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static File screenshot(Activity activity, File file) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
