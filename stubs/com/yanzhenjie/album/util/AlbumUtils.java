// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): file helpers.
package com.yanzhenjie.album.util;

import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AlbumUtils {

    private AlbumUtils() {
    }

    /** MIME type from the file extension, or "" when unknown. */
    public static String getMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (TextUtils.isEmpty(extension)) {
            int dot = path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }

    private static File cameraDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return dir;
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }

    /** A new picture path in DCIM/Camera. */
    public static String randomJPGPath() {
        return randomJPGPath(cameraDir());
    }

    public static String randomJPGPath(File dir) {
        return new File(dir, "IMG_" + stamp() + ".jpg").getAbsolutePath();
    }

    /** A new video path in DCIM/Camera. */
    public static String randomMP4Path() {
        return randomMP4Path(cameraDir());
    }

    public static String randomMP4Path(File dir) {
        return new File(dir, "VID_" + stamp() + ".mp4").getAbsolutePath();
    }
}
