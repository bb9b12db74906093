package com.jalvadex.app.mrjx.jobs.entry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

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
        Screens.touch(dialog.getDialog().findViewById(id));
        Screens.idle(500);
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
