package com.jalvadex.app.mrjx;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

    /** The next activity the app asked to start, waiting up to 20 s of real time for the ask (the app may make it from its own threads); or null. */
    public static Intent nextIntent() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the activity that the app asked to start last (waiting up to 20 s for the ask), or null when it asked for none. */
    public static Activity next() {
        Intent intent = nextIntent();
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

    /** Whether the view shows whole in its window: laid out, not cut off by the screen's edge or by a scrolling parent. */
    public static boolean onScreen(View v) {
        Rect r = new Rect();
        return v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r)
                && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /** Whether the view shows, laid out, within the container's bounds (the container holds it where it is laid out). */
    public static boolean holds(View container, View v) {
        int[] c = new int[2], at = new int[2];
        container.getLocationInWindow(c);
        v.getLocationInWindow(at);
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= c[0] && at[1] >= c[1]
                && at[0] + v.getWidth() <= c[0] + container.getWidth() && at[1] + v.getHeight() <= c[1] + container.getHeight();
    }

    /**
     * A finger touches the middle of what shows of the view: down and up from its window's root, so the touch reaches
     * only a view on screen that takes touches (or a parent of it that does). The caller lets the app run.
     */
    public static void touch(View v) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.isEmpty()) {
            throw new AssertionError("not on screen: " + (v.getId() == View.NO_ID ? v : v.getResources().getResourceEntryName(v.getId())));
        }
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Whether the text stands out (contrast ratio 3 or more) from the first opaque colour behind it: a colour or a
     * shape's fill, the window's white where no view has one. The text's colour is that of its last character (a
     * colour span there, or the view's).
     */
    public static boolean readable(TextView tv) {
        int fg = tv.getCurrentTextColor();
        CharSequence t = tv.getText();
        if (t instanceof Spanned && t.length() > 0) {
            ForegroundColorSpan[] spans = ((Spanned) t).getSpans(t.length() - 1, t.length(), ForegroundColorSpan.class);
            if (spans.length > 0) fg = spans[spans.length - 1].getForegroundColor();
        }
        int bg = Color.WHITE;
        for (View v = tv; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground();
            ColorStateList fill = d instanceof GradientDrawable ? ((GradientDrawable) d).getColor()
                    : d instanceof MaterialShapeDrawable ? ((MaterialShapeDrawable) d).getFillColor() : null;
            Integer c = d instanceof ColorDrawable ? Integer.valueOf(((ColorDrawable) d).getColor())
                    : fill != null ? Integer.valueOf(fill.getDefaultColor()) : null;
            if (c != null && Color.alpha(c) == 255) {
                bg = c;
                break;
            }
        }
        return contrast(fg, bg) >= 3;
    }

    /**
     * How well what the view draws stands out where it lies in the view drawn (its window's root, or a row), drawn over
     * a white screen: the contrast ratio (1 to 21) between the most common pixel there (what is behind) and the pixel
     * that differs most from it; needs native graphics.
     */
    public static double contrast(View drawn, View v) {
        Bitmap b = Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        drawn.draw(canvas);
        int[] d = new int[2], at = new int[2];
        drawn.getLocationInWindow(d);
        v.getLocationInWindow(at);
        Rect r = new Rect(at[0] - d[0], at[1] - d[1], at[0] - d[0] + v.getWidth(), at[1] - d[1] + v.getHeight());
        if (!v.isShown() || !r.intersect(0, 0, b.getWidth(), b.getHeight())) return 1;
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = r.left; x < r.right; x++) for (int y = r.top; y < r.bottom; y++) counts.merge(b.getPixel(x, y), 1, Integer::sum);
        int behind = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        double best = 1;
        for (int pixel : counts.keySet()) best = Math.max(best, contrast(pixel, behind));
        return best;
    }

    /** How well what the view draws stands out where it lies in its window (see contrast(View, View)). */
    public static double contrast(View v) {
        return contrast(v.getRootView(), v);
    }

    /** The contrast ratio (1 to 21) of two colours. */
    private static double contrast(int a, int b) {
        double la = Color.luminance(a) + 0.05, lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    /** Whether a mark draws a solid middle that reads on a white bar (contrast 3 or more; native graphics). */
    public static boolean readsOnWhite(View mark) {
        return readsOn(mark, Color.WHITE);
    }

    /** Whether a mark draws a solid middle that reads on a bar of the colour ground (contrast 3 or more; native graphics). */
    public static boolean readsOn(View mark, int ground) {
        Bitmap b = drawn(mark);
        int ink = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.alpha(ink) == 255 && contrast(ink, ground) >= 3;
    }

    /** Whether the view draws something of its own (an opaque pixel in its middle); needs native graphics. */
    public static boolean drawsItself(View v) {
        Bitmap b = drawn(v);
        return Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)) == 255;
    }

    /** The pixels the screen shows where area lies, drawn without the views hide. */
    public static int[] pixelsWhere(View area, View... hide) {
        for (View v : hide) v.setVisibility(View.INVISIBLE);
        Bitmap b = drawn(area.getRootView());
        for (View v : hide) v.setVisibility(View.VISIBLE);
        int[] at = new int[2], px = new int[area.getWidth() * area.getHeight()];
        area.getLocationInWindow(at);
        b.getPixels(px, 0, area.getWidth(), at[0], at[1], area.getWidth(), area.getHeight());
        return px;
    }

    /** What the view draws, on a see-through ground (text needs native graphics). */
    public static Bitmap drawn(View v) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File screenshot(Activity activity, File file) throws IOException {
        Bitmap bitmap = drawn(activity.getWindow().getDecorView());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
