package com.jalvadex.app.mrjx;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jalvadex.app.mrjx.app.AppPolicyInit;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.stub.BackendStandIn;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The backend stand-in as the tests use it: started, the requests it got, and its data files. */
public final class Backends {
    private Backends() {}

    /** The backend stand-in and what the app sets up once the user consents (AppPolicyInit: MMKV, ARouter). */
    public static MockWebServer start() {
        MockWebServer server = BackendStandIn.start();
        AppPolicyInit.getInstance().initMMKV();
        AppPolicyInit.getInstance().initARouter();
        return server;
    }

    /** The user signed in as the login job leaves it: the stand-in's getInfo user (mobile and WeChat bound). */
    public static void signIn() {
        UserConstant.setUserInfo(data("app_user_getInfo.json", User.class));
    }

    /** The requests the backend stand-in got since they were last taken, oldest first, waiting up to waitMillis for each next one. */
    public static List<RecordedRequest> receivedRequests(long waitMillis) {
        MockWebServer server = BackendStandIn.start();
        List<RecordedRequest> out = new ArrayList<>();
        try {
            RecordedRequest r;
            while ((r = server.takeRequest(waitMillis, TimeUnit.MILLISECONDS)) != null) out.add(r);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return out;
    }

    /** The requests the backend stand-in got since they were last taken, as "path?query&body" (decoded). */
    public static List<String> decodedRequests(long waitMillis) {
        List<String> out = new ArrayList<>();
        for (RecordedRequest r : receivedRequests(waitMillis)) {
            String query = r.getRequestUrl().encodedQuery();
            out.add(r.getRequestUrl().encodedPath().substring(1) + "?" + decode((query == null ? "" : query + "&") + r.getBody().readUtf8()));
        }
        return out;
    }

    /** The last request to this path among these ("path?query&body"), or null. */
    public static String request(List<String> requests, String path) {
        String found = null;
        for (String r : requests) if (r.startsWith(path + "?")) found = r;
        return found;
    }

    /** The URL-decoded text, or the text as it is where it does not decode. */
    public static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return s;
        }
    }

    /** Points the stand-in at a copy of its data in dir, where each named endpoint file answers the body that follows it (file, body, ...). */
    public static void answer(File dir, String... filesAndBodies) throws IOException {
        for (File f : new File(BackendStandIn.DEFAULT_DATA).listFiles()) Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        for (int i = 0; i < filesAndBodies.length; i += 2) {
            Files.write(new File(dir, filesAndBodies[i]).toPath(), filesAndBodies[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty(BackendStandIn.DATA_PROPERTY, dir.getPath());
    }

    /** The text of a backend stand-in data file, its leading "//" comment lines dropped. */
    public static String dataText(String file) {
        try {
            String s = new String(Files.readAllBytes(new File(BackendStandIn.dataDir(), file).toPath()), StandardCharsets.UTF_8);
            while (s.startsWith("//")) s = s.substring(s.indexOf('\n') + 1);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The "data" of a backend stand-in data file, as the app parses it. */
    public static <T> T data(String file, Class<T> type) {
        String s = dataText(file).replace("{{base}}", "http://127.0.0.1:" + BackendStandIn.start().getPort() + "/");
        return new Gson().fromJson(JsonParser.parseString(s).getAsJsonObject().get("data"), type);
    }
}
