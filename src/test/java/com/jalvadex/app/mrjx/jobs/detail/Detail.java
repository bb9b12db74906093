package com.jalvadex.app.mrjx.jobs.detail;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.AppPolicyInit;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.stub.BackendStandIn;

import com.jalvadex.app.mrjx.R;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the detail / share / album job tests. */
final class Detail {
    private Detail() {}

    /** The "data" object of a backend stand-in data file, as the app parses it. */
    static <T> T data(String file, Class<T> type) throws Exception {
        String s = new String(Files.readAllBytes(new File(BackendStandIn.dataDir(), file).toPath()), StandardCharsets.UTF_8);
        while (s.startsWith("//")) s = s.substring(s.indexOf('\n') + 1);
        String base = "http://127.0.0.1:" + BackendStandIn.start().getPort() + "/";
        String body = s.replace("{{base}}", base);
        return new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), type);
    }

    /** The backend stand-in and what the app sets up once the user consents (AppPolicyInit: MMKV, ARouter). */
    static void start() {
        BackendStandIn.start();
        AppPolicyInit.getInstance().initMMKV();
        AppPolicyInit.getInstance().initARouter();
    }

    /** The user signed in as the login job leaves it: the stand-in's getInfo user (mobile and WeChat bound). */
    static void signIn() throws Exception {
        UserConstant.setUserInfo(data("app_user_getInfo.json", User.class));
    }

    static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        v.performClick();
        Screens.idle(2000);
    }

    /** The requests the backend stand-in got since the last call, as "path?query&body" (decoded). */
    static List<String> requests() {
        MockWebServer server = BackendStandIn.start();
        List<String> out = new ArrayList<>();
        try {
            RecordedRequest r;
            while ((r = server.takeRequest(50, TimeUnit.MILLISECONDS)) != null) {
                String query = r.getRequestUrl().encodedQuery();
                String all = (query == null ? "" : query + "&") + r.getBody().readUtf8();
                try {
                    all = URLDecoder.decode(all, "UTF-8");
                } catch (Exception ignored) {
                }
                out.add(r.getRequestUrl().encodedPath().substring(1) + "?" + all);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return out;
    }

    /** The last request to this path among these, or null. */
    static String request(List<String> requests, String path) {
        String found = null;
        for (String r : requests) if (r.startsWith(path + "?")) found = r;
        return found;
    }

    /** The text of the latest toast, plain or with the app's own hint layout. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        TextView hint = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_hint);
        return hint == null ? null : hint.getText().toString();
    }

    /** Waits (see await) for a toast starting with this text, and gives the latest toast. */
    static String awaitToast(String start, long realMillis) {
        await(() -> Detail.toast() != null && Detail.toast().startsWith(start), realMillis);
        return toast();
    }

    /** The latest dialog (plain or of a DialogFragment) if it shows. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Runs the main looper until the condition holds (work on the app's own threads takes real time), at most about the given real time. */
    static boolean await(BooleanSupplier condition, long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Screens.idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String allTexts(Activity activity) {
        return String.join("|", Screens.texts(activity.getWindow().getDecorView()));
    }
}
