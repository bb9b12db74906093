/*
 * Fetches version information for the update APK and compares version strings. getVersionInfo
 * sends a POST from a task posted to GlobalThreadQueue and hands the whole response body to the
 * listener held by the lazily created singleton. getStandardVersion and getVersionName turn dotted
 * versions into comparable numbers, which DownLoadAPKService uses to decide whether to clear old
 * APKs.
 */
package com.jalvadex.app.mrjx.utils.download;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.IOUtils;
import com.jalvadex.commonutils.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadInfoUtils {

    public OnGetDownLoadInfoListener listener;

    private static DownLoadInfoUtils instance;

    private DownLoadInfoUtils() {
    }

    public static DownLoadInfoUtils getInstance() {
        if (null == instance) {
            synchronized (DownLoadInfoUtils.class) {
                if (null == instance) {
                    instance = new DownLoadInfoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Pads the version to three parts by prefixing zeros, so 2.1 becomes 0.2.1 and 5 becomes
     * 0.0.5. Three parts come back unchanged; null, empty, or four or more parts give null.
     */
    public static String getStandardVersion(String netVersion) {
        if (!TextUtils.isEmpty(netVersion)) {
            String[] versions = netVersion.split("\\.");
            // 不足三段的版本号在前面补0
            if (versions != null && versions.length >= 1 && versions.length < 3) {
                StringBuffer version = new StringBuffer();
                for (int i = 0; i < 3 - versions.length; i++) {
                    version.append("0.");
                }
                version.append(netVersion);
                return version.toString();
            } else if (versions != null && versions.length == 3) {
                return netVersion;
            }
        }
        return null;
    }

    /**
     * Encodes each part in base 1000, with the last part as units: 1.2.3 gives 1000000 + 2000 + 3
     * = 1002003. Null or empty gives -1, and a non-numeric part makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static long getVersionName(String versionName) {
        long name = -1L;
        if (!TextUtils.isEmpty(versionName)) {
            String[] versions = versionName.split("\\.");
            if (versions != null) {
                name = 0L;
                for (int i = 0; i < versions.length; i++) {
                    name += Integer.parseInt(versions[i]) * Math.pow(1000d, Math.max(versions.length - i - 1, 0));
                }
            }
        }
        return name;
    }

    public void getVersionInfo() {
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL(UIUtils.getString(R.string.download_product_apk));
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(5 * 1000);
                    conn.connect();
                    int resCode = conn.getResponseCode();
                    // Only a 200 response is read. Its lines are joined with CRLF and passed to
                    // the listener on the thread running this task, not the caller's thread, and
                    // only when the result is non-empty.
                    if (200 == resCode) {
                        InputStream is = conn.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(is));
                        StringBuffer buffer = new StringBuffer();
                        String line = "";
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                            buffer.append("\r\n");
                        }
                        reader.close();
                        if (!TextUtils.isEmpty(buffer.toString())) {
                            if (null != listener) {
                                listener.getDownLoadInfo(buffer.toString());
                            }
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IOUtils.close(reader);
                    if (null != conn) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    public void setOnGetDownLoadInfoListener(OnGetDownLoadInfoListener listener) {
        this.listener = listener;
    }

    public interface OnGetDownLoadInfoListener {
        void getDownLoadInfo(String getDownLoadInfo);
    }

    /**
     * Drops the listener and the singleton; the next getInstance builds a new one.
     */
    public static void onDestory() {
        if (null != instance) {
            instance.listener = null;
            instance = null;
        }
    }

}
