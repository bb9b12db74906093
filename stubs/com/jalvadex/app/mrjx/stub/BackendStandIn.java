// Stand-in for the app's backend server (not available here): a local MockWebServer that answers the app's API paths from JSON data files.
package com.jalvadex.app.mrjx.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers each request by its path: {@code app/user/getInfo} is answered with the file
 * {@code app_user_getInfo.json} of the data folder (path with "/" replaced by "_"); the host-type
 * sub-paths of api/Api.java come the same way ({@code host5/sug} is {@code host5_sug.json},
 * {@code host7/comment/skuProductPageComments.action} is
 * {@code host7_comment_skuProductPageComments.action.json}). A file named
 * {@code <name>@<param>=<value>.json} wins over {@code <name>.json} when the request carries that
 * form or query value, URL-encoded (e.g. {@code app_banner_list@position=7.json}).
 * <p>
 * Each file holds the whole body the app parses, after leading "//" comment lines (which say
 * what the file is and are not sent). In it {@code {{base}}} becomes the server's base
 * URL and {@code {{param.X}}} the request's value X. A page number (pageNo, or page for the
 * comments) of 2 or more empties the body's list ("data" or "comments") and sets hasMore false,
 * so load-more ends. A path without a file answers {"code":"-9999","errmsg":"服务器异常"}, the
 * app's server-error code.
 * <p>
 * Sign-in: sendCaptcha accepts any mobile; loginByMobile, bindMobile and accountLogout accept only
 * the captcha in the data folder's captcha.txt, anything else gets code "-1" "验证码错误".
 * {@code img/<name>.png} is answered with a small generated PNG and {@code page/<name>} with a
 * plain HTML page, so image and link fields need no outside host.
 * <p>
 * Settings (system properties): {@link #BASE_PROPERTY} ("mrjx.api.base", read by api/Api.java) is
 * set by {@link #start()}; {@link #DATA_PROPERTY} ("mrjx.backend.data") names the data folder,
 * default {@link #DEFAULT_DATA} under the working directory.
 */
public final class BackendStandIn extends Dispatcher {

    /** The base URL setting read by com.jalvadex.app.mrjx.api.Api. */
    public static final String BASE_PROPERTY = "mrjx.api.base";
    /** The data folder setting. */
    public static final String DATA_PROPERTY = "mrjx.backend.data";
    public static final String DEFAULT_DATA = "stubs/backend";

    /** BaseRespose.SERVICE_ERROR */
    static final String SERVER_ERROR = "-9999";
    /** The plain failure code the app's screens show errmsg for. */
    static final String FAIL = "-1";

    private static final Pattern PARAM = Pattern.compile("\\{\\{param\\.(\\w+)\\}\\}");

    private static MockWebServer sServer;
    /** MockWebServer logs every request at INFO; kept here so the quieter level sticks. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final Map<String, byte[]> mImages = new ConcurrentHashMap<>();
    private final String mBase;

    private BackendStandIn(String base) {
        mBase = base;
    }

    /**
     * Starts the stand-in on a free local port (once; later calls return the running server) and
     * points {@link #BASE_PROPERTY} at it. Call it before the app first asks Api for a service.
     */
    public static synchronized MockWebServer start() {
        if (sServer == null) {
            LOG.setLevel(Level.WARNING);
            MockWebServer server = new MockWebServer();
            try {
                server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            String base = "http://127.0.0.1:" + server.getPort() + "/";
            server.setDispatcher(new BackendStandIn(base));
            System.setProperty(BASE_PROPERTY, base);
            sServer = server;
        }
        return sServer;
    }

    public static synchronized void stop() {
        if (sServer != null) {
            try {
                sServer.shutdown();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } finally {
                sServer = null;
                System.clearProperty(BASE_PROPERTY);
            }
        }
    }

    public static File dataDir() {
        return new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.startsWith("img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(png(path)));
        }
        if (path.startsWith("page/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><meta charset=\"utf-8\"><title>京淘</title></head><body><h3>京淘</h3><p>"
                            + path.substring(5) + "</p></body></html>");
        }
        Map<String, String> params = params(request, url);
        try {
            if (isCaptchaChecked(path) && !captchaOk(params.get("captcha"))) {
                return json(error(FAIL, "验证码错误"));
            }
            String name = path.replace('/', '_');
            File file = null;
            for (Map.Entry<String, String> p : params.entrySet()) {
                File f = new File(dataDir(), name + "@" + p.getKey() + "=" + URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8) + ".json");
                if (f.isFile()) {
                    file = f;
                    break;
                }
            }
            if (file == null) {
                file = new File(dataDir(), name + ".json");
            }
            if (!file.isFile()) {
                return json(error(SERVER_ERROR, "服务器异常"));
            }
            String body = fill(read(file), params);
            String page = params.containsKey("pageNo") ? params.get("pageNo") : params.get("page");
            if (page != null && page.trim().matches("\\d+") && Integer.parseInt(page.trim()) >= 2) {
                body = lastPage(body);
            }
            return json(body);
        } catch (IOException | RuntimeException e) {
            return json(error(SERVER_ERROR, "服务器异常"));
        }
    }

    private static boolean isCaptchaChecked(String path) {
        return path.equals("app/user/loginByMobile") || path.equals("app/user/bindMobile")
                || path.equals("app/user/accountLogout");
    }

    private static boolean captchaOk(String captcha) throws IOException {
        File f = new File(dataDir(), "captcha.txt");
        if (captcha == null || !f.isFile()) {
            return false;
        }
        String expected = read(f).trim();
        return !expected.isEmpty() && expected.equals(captcha.trim());
    }

    /** A data file without its leading "//" comment lines. */
    private static String read(File f) throws IOException {
        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        while (s.startsWith("//")) {
            int nl = s.indexOf('\n');
            s = nl < 0 ? "" : s.substring(nl + 1);
        }
        return s;
    }

    /** Query values, then form values (a form value wins), sorted by name. */
    private static Map<String, String> params(RecordedRequest request, HttpUrl url) {
        Map<String, String> params = new TreeMap<>();
        if (url != null) {
            for (String n : url.queryParameterNames()) {
                String v = url.queryParameter(n);
                if (v != null) {
                    params.put(n, v);
                }
            }
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            String form = request.getBody().clone().readUtf8();
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String n = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(n, v);
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private String fill(String body, Map<String, String> params) {
        body = body.replace("{{base}}", mBase);
        Matcher m = PARAM.matcher(body);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = params.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(escape(v == null ? "" : v)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The value as the inside of a JSON string. */
    private static String escape(String v) {
        String quoted = new com.google.gson.JsonPrimitive(v).toString();
        return quoted.substring(1, quoted.length() - 1);
    }

    /** The same body with its list emptied: a bare array, or the "data" / "comments" array. */
    private static String lastPage(String body) {
        JsonElement root = JsonParser.parseString(body);
        if (root.isJsonArray()) {
            return "[]";
        }
        if (root.isJsonObject()) {
            JsonObject o = root.getAsJsonObject();
            for (String key : new String[]{"data", "comments"}) {
                if (o.has(key) && o.get(key).isJsonArray()) {
                    o.add(key, new JsonArray());
                    if (o.has("hasMore")) {
                        o.addProperty("hasMore", false);
                    }
                    return o.toString();
                }
            }
        }
        return body;
    }

    private static String error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("errmsg", msg);
        return o.toString();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body);
    }

    /** A 48x48 PNG of one colour taken from the name, so different images look different. */
    private byte[] png(String name) {
        byte[] cached = mImages.get(name);
        if (cached != null) {
            return cached;
        }
        int w = 48;
        int h = 48;
        int hash = name.hashCode();
        byte r = (byte) (0x80 | (hash & 0x7f));
        byte g = (byte) (0x80 | ((hash >> 8) & 0x7f));
        byte b = (byte) (0x80 | ((hash >> 16) & 0x7f));
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(r);
                        z.write(g);
                        z.write(b);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            byte[] bytes = out.toByteArray();
            mImages.put(name, bytes);
            return bytes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
