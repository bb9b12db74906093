package com.jalvadex.app.mrjx.util.down;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * UpdateAppManager 的下载实现 (OkHttp), 回调在主线程
 */
public class UpdateAppHttpUtil implements HttpManager {

    private static OkHttpClient sClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        callback.onBefore();
        final File target = new File(path, fileName);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onError(e.getMessage());
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    error(callback, "HTTP " + response.code());
                    response.close();
                    return;
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                final long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            final int percent = (int) (done * 100 / total);
                            if (percent != lastPercent && percent < 100) {
                                lastPercent = percent;
                                mMainHandler.post(() -> callback.onProgress(percent / 100f, total));
                            }
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    target.delete();
                    error(callback, e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                final long size = total > 0 ? total : target.length();
                mMainHandler.post(() -> {
                    callback.onProgress(1.0f, size);
                    callback.onResponse(target);
                });
            }
        });
    }

    private void error(final FileCallback callback, final String msg) {
        mMainHandler.post(() -> callback.onError(msg));
    }
}
