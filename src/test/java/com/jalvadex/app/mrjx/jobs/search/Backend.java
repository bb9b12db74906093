package com.jalvadex.app.mrjx.jobs.search;

import android.app.Activity;

import static org.robolectric.Shadows.shadowOf;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The requests the backend stand-in got, and the app's main screen as the host that starts a job. */
final class Backend {
    private Backend() {}

    private static final List<RecordedRequest> SEEN = new ArrayList<>();

    /** The main screen as the app shows it, with the backend stand-in running and earlier requests and starts forgotten. */
    static Activity main() {
        BackendStandIn.start();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(1500);
        forget();
        return main;
    }

    /** A plain screen of the app's process to start a job from, with the SDKs (MMKV, router) set up as MainActivity.initView does. */
    static Activity host() {
        BackendStandIn.start();
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
        com.jalvadex.app.mrjx.app.AppPolicyInit.getInstance().init();
        java.util.concurrent.ThreadPoolExecutor work = org.robolectric.util.ReflectionHelpers.getField(com.jalvadex.commonglobal.GlobalThreadQueue.shareInstance(), "threadPool");
        Screens.await(() -> work.getCompletedTaskCount() == work.getTaskCount(), 20000); // the SDKs' set-up on the app's work thread
        com.jalvadex.app.mrjx.app.UserConstant.loginOut();
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        forget();
        return host;
    }

    /** Signs a user in as a saved login does (the session the backend stand-in accepts). */
    static void signIn() {
        com.jalvadex.app.mrjx.bean.comm.User u = new com.google.gson.Gson().fromJson(
                "{\"userId\":20000,\"sessionId\":\"s-20000\",\"nickname\":\"爱购物的小猫\",\"mobile\":\"13800000000\",\"isNew\":true}",
                com.jalvadex.app.mrjx.bean.comm.User.class);
        com.jalvadex.app.mrjx.app.UserConstant.setUserInfo(u);
    }

    static void forget() {
        collect();
        SEEN.clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    private static void collect() {
        SEEN.addAll(Backends.receivedRequests(50));
    }

    /** The form/query values of the last request to the path since the last forget(), or null. */
    static Map<String, String> last(String path) {
        collect();
        Map<String, String> out = null;
        for (RecordedRequest r : SEEN) {
            String p = r.getRequestUrl().encodedPath().replaceFirst("^/+", "");
            if (!p.equals(path)) continue;
            out = new LinkedHashMap<>();
            for (String n : r.getRequestUrl().queryParameterNames()) out.put(n, r.getRequestUrl().queryParameter(n));
            String body = r.getBody().clone().readUtf8();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) out.put(Backends.decode(pair.substring(0, eq)), Backends.decode(pair.substring(eq + 1)));
            }
        }
        return out;
    }

    /** The values of every request to the path since the last forget(). */
    static List<Map<String, String>> all(String path) {
        collect();
        List<Map<String, String>> out = new ArrayList<>();
        List<RecordedRequest> seen = new ArrayList<>(SEEN);
        for (RecordedRequest r : seen) {
            SEEN.clear();
            SEEN.add(r);
            Map<String, String> one = last(path);
            if (one != null) out.add(one);
        }
        SEEN.clear();
        SEEN.addAll(seen);
        return out;
    }

    /** Paths requested since the last forget(). */
    static List<String> paths() {
        collect();
        List<String> out = new ArrayList<>();
        for (RecordedRequest r : SEEN) out.add(r.getRequestUrl().encodedPath().replaceFirst("^/+", ""));
        return out;
    }
}
