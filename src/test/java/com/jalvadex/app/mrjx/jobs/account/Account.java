package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account jobs' tests share: the backend stand-in, the app's router, signing in through the login screen. */
final class Account {
    private Account() {}

    /** The backend stand-in, MMKV and ARouter (the app's AppPolicyInit steps), no one signed in, no request left from before. */
    static void start() {
        android.animation.ValueAnimator.setDurationScale(0f); // animations off from the first screen on, as Screens.idle has them
        Backends.start();
        UserConstant.loginOut();
        clearRequests();
    }

    private static final List<String> SEEN = new ArrayList<>();

    /** The requests the backend stand-in got since the last clearRequests(), as "path?query&body". */
    static List<String> requests() {
        SEEN.addAll(Backends.decodedRequests(20));
        return new ArrayList<>(SEEN);
    }

    static void clearRequests() {
        requests();
        SEEN.clear();
    }

    /** Lets the app run (up to 20 s of real time) until the stand-in got a request to this path; that request, or null. */
    static String awaitRequest(String path) {
        if (await(() -> Backends.request(requests(), path) != null)) return Backends.request(requests(), path);
        System.out.println("no " + path + " among " + requests());
        return null;
    }

    /** Lets the app run (up to 20 s of real time) until the condition holds. */
    static boolean await(java.util.function.BooleanSupplier condition) {
        return Screens.await(condition, 20000);
    }

    /** Lets the app run until this toast shows (up to 20 s); the latest toast's text. */
    static String awaitToast(String expected) {
        await(() -> expected.equals(Screens.toast()));
        return Screens.toast();
    }

    /** Lets the app run until the screen shows this text (up to 20 s); the screen's texts. */
    static String awaitScreen(Activity a, String text) {
        await(() -> Screens.shown(a).contains(text));
        return Screens.shown(a);
    }

    /** The texts of the dialog showing last (dialog fragments included), or an empty list. */
    static List<String> dialogTexts() {
        Dialog dialog = Screens.dialog();
        return dialog == null ? new ArrayList<>() : Screens.texts(dialog.getWindow().getDecorView());
    }

    /** Builds and shows the activity the app asked to start last (waiting up to 20 s for the ask; kept, so Screens.closeAll() destroys it as the system would), or null. */
    static Activity next() {
        android.content.Intent intent = Screens.nextIntent();
        return intent == null ? null : Screens.open(intent);
    }

    /** Builds the activity with this intent, as the system does for startActivity. */
    static <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        return type.cast(Screens.open(intent));
    }

    /** The login screen as every login gate opens it. */
    static JTLoginActivity loginScreen() {
        JTLoginActivity.startAction(RuntimeEnvironment.getApplication());
        Activity a = next();
        assertNotNull("login screen started", a);
        Screens.idle(500);
        return (JTLoginActivity) a;
    }

    /** Types a mobile and captcha, ticks the agreement and taps log in. */
    static void typeLogin(Activity login, String mobile, String captcha, boolean agree) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_code)).setText(captcha);
        if (agree) login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.login).performClick();
        Screens.idle(3000);
    }

    /** Signs in through the login screen with the stand-in's captcha; the screen closes and MainActivity is asked for. */
    static void signIn() {
        JTLoginActivity login = loginScreen();
        typeLogin(login, "13800138000", captcha(), true);
        if (!await(() -> UserConstant.isLogIn() && login.isFinishing())) throw new AssertionError("not signed in: " + Screens.toast());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clearRequests();
    }

    /** A signed-in screen of the app (settings) to start jobs from where the app starts them from any of its screens. */
    static Activity host() {
        com.jalvadex.app.mrjx.ui.setting.act.SettingActivity.startAction(RuntimeEnvironment.getApplication());
        Activity a = next();
        assertNotNull(a);
        Screens.idle(500);
        clearRequests();
        return a;
    }

    /** The main screen as the app starts it, 我的 tapped: the login gate opens the login screen, the user signs in, taps 我的 again. */
    static Activity mine() {
        com.jalvadex.app.mrjx.ui.main.act.MainActivity.startAction(RuntimeEnvironment.getApplication());
        Activity main = next();
        assertNotNull("main screen", main);
        Screens.idle(300);
        dismissDialogs();
        main.findViewById(R.id.me).performClick();
        Activity login = next();
        if (!(login instanceof JTLoginActivity)) throw new AssertionError("login gate: " + login);
        Screens.idle(500);
        typeLogin(login, "13800138000", captcha(), true);
        if (!await(() -> UserConstant.isLogIn() && login.isFinishing())) throw new AssertionError("not signed in: " + Screens.toast());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dismissDialogs();
        main.findViewById(R.id.me).performClick();
        Screens.idle(500);
        return main;
    }

    /** Closes startup pop-ups the main screen shows (a person taps them away). */
    static void dismissDialogs() {
        for (int i = 0; i < 5; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) return;
            d.dismiss();
            Screens.idle(500);
        }
    }

    /** The login captcha the backend stand-in accepts. */
    static String captcha() {
        return Backends.dataText("captcha.txt").trim();
    }

    /** Taps a view of the dialog showing last (a dialog fragment's too). */
    static void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", dialog);
        View v = dialog.findViewById(id);
        assertNotNull("dialog view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), v);
        v.performClick();
        Screens.idle(1500);
    }

    /** Taps the item row at this position of a list (the list's own header/footer rows not counted). */
    static void clickRow(Activity a, int recyclerId, int position) {
        clickRow((androidx.recyclerview.widget.RecyclerView) a.findViewById(recyclerId), position);
    }

    /** The item row at this position of a list (laid out first; its own header/footer rows not counted). */
    static View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        assertNotNull("list", rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (rv.getChildViewHolder(child) instanceof com.aspsine.irecyclerview.universaladapter.ViewHolderHelper && n++ == position) return child;
        }
        throw new AssertionError("no row " + position + " of " + rv.getChildCount());
    }

    static void clickRow(androidx.recyclerview.widget.RecyclerView rv, int position) {
        row(rv, position).performClick();
        Screens.idle(1500);
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        Screens.click(root, id);
        Screens.idle(1500);
    }

    /** Taps the middle of what shows of this view as a finger does (Screens.touch), then the app runs. */
    static void tap(View v) {
        Screens.touch(v);
        Screens.idle(1500);
    }

    /** The screen's back mark and title lie in its toolbar, the back on screen drawing itself (native graphics); the back mark. */
    static View backInBar(Activity a) {
        View bar = a.findViewById(R.id.toolbar), back = bar.findViewById(R.id.iv_back);
        assertNotNull("back in the toolbar", back);
        assertNotNull("title in the toolbar", bar.findViewById(R.id.tv_title));
        assertTrue("back mark shows", Screens.onScreen(back) && Screens.drawsItself(back));
        return back;
    }

    /** Whether a toast with this text was shown so far (plain or with the app's own hint layout). */
    static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast t : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView hint = t.getView() == null ? null : t.getView().findViewById(R.id.tv_hint);
            if (hint != null && text.equals(hint.getText().toString())) return true;
        }
        return false;
    }
}
