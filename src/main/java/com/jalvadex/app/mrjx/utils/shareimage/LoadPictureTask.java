/*
 * Loads one picture off the main thread and delivers it to a listener on the main thread, using
 * AsyncTask's background and post-execute steps. The first execute argument names the source. It
 * is read through openStream, which accepts http(s) URLs downloaded into the icon directory, data
 * URIs, external-storage paths, assets or absolute files. The decoded picture is forced to 290 by
 * 290 before delivery. The constructor's path is only checked for null, and when it is null
 * nothing is loaded.
 */
package com.jalvadex.app.mrjx.utils.shareimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;

import cn.sharesdk.wechat.friends.Wechat;

import com.jalvadex.commonutils.FileUtils;
import com.jalvadex.commonutils.UIUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class LoadPictureTask extends AsyncTask {

    /**
     * Notified only with a non-null bitmap, so a failed load produces no callback.
     */
    private OnPictureLoadListener onPictureSaveListener;
    /**
     * Only checked against null in loadPicture; the picture actually loaded comes from the execute
     * arguments.
     */
    private String path;


    public LoadPictureTask(String path, OnPictureLoadListener onPictureSaveListener) {
        this.onPictureSaveListener = onPictureSaveListener;
        this.path = path;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // Copies the raw Object[] into a String[]; any argument that is not a String throws
        // ArrayStoreException here, so execute must be given strings.
        return loadPicture(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object o) {
        // Runs on the main thread with the background result, which may be null.
        deliverBitmap((Bitmap) o);
    }

    /**
     * 在后台加载第一张图片
     */
    protected Bitmap loadPicture(String... img) {
        // Uses only img[0]; with a non-null path and no execute arguments, this throws
        // ArrayIndexOutOfBoundsException.
        Bitmap real = null;
        if (path == null) {
            return null;
        } else {
            real = loadBitmap(img[0]);
        }

        return real;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * 完成图片下载的回调
     */
    protected void deliverBitmap(Bitmap bitmap) {
        if (bitmap != null && onPictureSaveListener != null) {
            onPictureSaveListener.onLoad(bitmap);
        }
    }

    /**
     * Decodes the stream and stretches it to 290 by 290. The catch can only be reached from
     * closing the stream, and then the bitmap already decoded is discarded.
     */
    private Bitmap loadBitmap(String img) {
        Bitmap real = null;
        if (!TextUtils.isEmpty(img)) {
            try {
                InputStream is = openStream(img);
                if (is != null) {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    real = BitmapFactory.decodeStream(is, null, opt);
                    if (real != null) {
                        real = Bitmap.createScaledBitmap(real, 290, 290, true);
                    }
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                real = null;
            }
        }
        return real;
    }

    protected InputStream openStream(String img) {
        try {
            if (URLUtil.isHttpUrl(img) || URLUtil.isHttpsUrl(img)) {
                File catchImg = downloadAndCacheFile(img);
                if (catchImg == null) {
                    return null;
                }
                catchImg.getAbsolutePath();
                return new FileInputStream(catchImg);
            } else if (img.startsWith("data:image")) {
                int position = img.indexOf(",");
                byte[] base64Bytes = Base64.decode(img.substring(position + 1).getBytes(), Base64.DEFAULT);
                return new ByteArrayInputStream(base64Bytes);

            } else if (img.startsWith("external://")) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + img.substring("external://".length());
                return new FileInputStream(path);
            } else if (img.startsWith("/") == false) {
                return UIUtils.getContext().getAssets().open(img);
            } else {
                return new FileInputStream(img);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 下载网络图片并缓存到图标目录，失败时返回 null
     */
    public File downloadAndCacheFile(String img) {
        // Saves the body under the text after the URL's last slash, in 4096-byte chunks, so URLs
        // sharing a last segment overwrite each other's file.
        try {
            URL url = new URL(img);
            Log.d(Wechat.NAME, String.format("Start downloading file at %s.", img));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(Wechat.NAME, String.format("Failed to download file from %s, response code: %d.", img, conn.getResponseCode()));
                return null;
            }
            InputStream fis = conn.getInputStream();
            File imgFolder = new File(FileUtils.getIconDir());

            File fileToDownload = new File(imgFolder, img.substring(img.lastIndexOf("/") + 1));

            FileOutputStream fos = new FileOutputStream(fileToDownload);

            int bufLen = 4096;
            byte[] buf = new byte[bufLen];
            while (true) {
                int readLen = fis.read(buf);
                if (readLen == -1) {
                    break;
                }
                fos.write(buf, 0, readLen);
            }
            fos.close();
            Log.d(Wechat.NAME, String.format("File was downloaded and saved at %s.", fileToDownload.getAbsolutePath()));
            return fileToDownload;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Single callback receiving the loaded, non-null bitmap.
     */
    public interface OnPictureLoadListener {
        void onLoad(Bitmap bitmapPaht);
    }

}
