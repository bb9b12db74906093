package com.jalvadex.app.mrjx.jobs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as the launcher does and reads what it asked for (screens, backend requests). */
public final class AppRun {
    private AppRun() {}

    /**
     * The process-wide singletons of the start path outlive a test in Robolectric's reused sandbox (a real
     * process starts with them empty): they are emptied before each start.
     */
    static void freshProcess() {
        // BaseApplication takes the new Application only on every other onCreate (it counts calls, one per
        // real process): where this test's Application was not taken, it is created again as a process would.
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (com.jalvadex.baseapp.BaseApplication.getAppContext() != app) {
            app.onCreate();
        }
        clear("com.jalvadex.app.mrjx.util.clip.ClipboardController", "mCallback");
        clear("com.jalvadex.app.mrjx.util.clip.ClipboardController", "currentActivityName");
        clear("com.jalvadex.app.mrjx.util.clip.ClipboardController", "mClipBoardDelegate");
        clear("com.tencent.mmkv.MMKV", "sDefault");
        clear("com.tencent.mmkv.MMKV", "sContext");
        clear("com.tencent.mmkv.MMKV", "sRootDir");
        clear("com.jalvadex.commonutils.MMKVUtil", "sInit");
        clear("com.jalvadex.app.mrjx.ui.update.UpdateManager", "mInstance");
        clear("com.jalvadex.app.mrjx.util.UriParse", "mInstance");
        clear("com.jalvadex.app.mrjx.app.UserConstant", "userInfo");
        clear("com.jalvadex.app.mrjx.app.LJManager", "ljCouponDetail");
        clear("com.jalvadex.app.mrjx.app.LJManager", "userCoupon");
        clear("com.jalvadex.app.mrjx.app.LJManager", "couponId");
        clear("com.jalvadex.app.mrjx.ui.clipboad.act.SearchNotFindActivity", "isShow");
        clear("com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity", "STARTING");
        clear("com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity", "SHOWING");
        // the dialogs of an earlier start still count as showing for the home guide
        clear("com.jalvadex.app.mrjx.widget.base.DialogFragmentManager", "mBaseDialog");
        clear("com.jalvadex.app.mrjx.widget.base.DialogFragmentManager", "mNoticeDialog");
        clear("com.jalvadex.app.mrjx.widget.base.DialogFragmentManager", "mLikeOrderDialog");
        clear("com.jalvadex.app.mrjx.widget.base.DialogFragmentManager", "mListMutilDialog");
        clear("com.jalvadex.app.mrjx.widget.base.DialogFragmentManager", "mHomeDismissListener");
        clear("com.jalvadex.app.mrjx.widget.base.DialogFragmentManager", "mSidyDismissListener");
    }

    private static void clear(String type, String name) {
        try {
            Class<?> c = Class.forName(type);
            Object target = null;
            Field f;
            try {
                f = c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                return;
            }
            f.setAccessible(true);
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                Object inst = c.getMethod("getInstance").invoke(null);
                target = inst;
            }
            if (f.getType() == boolean.class) f.setBoolean(target, false);
            else f.set(target, null);
        } catch (ReflectiveOperationException e) {
            // not on this path
        }
    }

    /** Drops the requests the backend stand-in got so far. */
    static void backend() {
        Backends.receivedRequests(1);
    }

    /** The requests the backend got so far: "path?query body". */
    static List<String> requests() {
        List<String> out = new ArrayList<>();
        for (RecordedRequest r : Backends.receivedRequests(200)) out.add(r.getPath() + " " + r.getBody().readUtf8());
        return out;
    }

    static boolean requested(List<String> requests, String path, String... parts) {
        for (String r : requests) {
            if (!r.startsWith("/" + path)) continue;
            boolean all = true;
            for (String p : parts) all &= r.contains(p);
            if (all) return true;
        }
        return false;
    }

    /** The manifest's launcher activity, built as the system starts it. */
    static Activity launcher() throws Exception {
        freshProcess();
        backend();
        Activity a = build(Screens.launcherIntent());
        idle(500);
        return a;
    }

    /** Starts the app, agrees to the privacy consent as a user would, and returns the main screen. */
    static Activity main() throws Exception {
        Activity splash = launcher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        Activity main = build(awaitStarted(20000));
        idle(1500);
        return main;
    }

    /** The controller of the activity built last (to pause and resume it as the user leaves and comes back). */
    static ActivityController<? extends Activity> last;

    static Activity build(Intent intent) {
        last = Screens.activityController(intent).setup();
        return last.get();
    }

    /** The next activity the app asked to start, waiting up to ms of real time for background work (20000 where one must start, as a busy machine needs). */
    static Intent awaitStarted(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            Screens.idle(100, 30);
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null || System.currentTimeMillis() > end) return i;
        }
    }

    /** Runs the main looper for ms of clock time while background work (requests) goes on. */
    static void idle(long ms) {
        Screens.idle(ms, 20);
    }

    /** A finger taps the middle of the view, as the window delivers it (to the view or whatever holds it). */
    public static void tap(View v) {
        Screens.touch(v);
        idle(300);
    }

    /** The shown text view under root whose text is exactly this, or null. */
    static TextView shownText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = shownText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
