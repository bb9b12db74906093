package com.jalvadex.app.mrjx.jobs.entry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvadex.app.mrjx.Screens;

import java.util.List;

import org.robolectric.shadows.ShadowActivity;

/** Helpers of the entry tests: the app's dialog fragments as shown, and the answer to a system permission dialog. */
final class Shown {
    private Shown() {}

    static List<String> texts(DialogFragment dialog) {
        return Screens.texts(dialog.getDialog().getWindow().getDecorView());
    }

    static void click(DialogFragment dialog, int id) {
        Screens.click(dialog.getDialog().getWindow().getDecorView(), id);
        Screens.idle(500);
    }

    /** A finger taps the middle of the view with this id, as the dialog's window delivers it (to the view or whatever holds it). */
    static void tap(DialogFragment dialog, int id) {
        View v = dialog.getDialog().findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        Screens.idle(500);
    }

    /** Whether the text's colour stands out from the first opaque colour behind it (contrast ratio 3 or more). */
    static boolean readable(TextView tv) {
        for (View v = tv; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255) {
                double a = luminance(tv.getCurrentTextColor()) + 0.05, b = luminance(((ColorDrawable) v.getBackground()).getColor()) + 0.05;
                return Math.max(a, b) / Math.min(a, b) >= 3;
            }
        }
        return false;
    }

    private static double luminance(int c) {
        double l = 0;
        double[] weight = {0.2126, 0.7152, 0.0722};
        int[] rgb = {Color.red(c), Color.green(c), Color.blue(c)};
        for (int i = 0; i < 3; i++) {
            double s = rgb[i] / 255.0;
            l += weight[i] * (s <= 0.03928 ? s / 12.92 : Math.pow((s + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Answers the system permission dialog the activity asked for last, as the user would. */
    static String[] answerPermissions(Activity activity, boolean grant) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(names);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, answer);
        Screens.idle(500);
        return names;
    }
}
