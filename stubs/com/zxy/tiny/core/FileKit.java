// Replacement for the Tiny image compression library com.zxy.tiny (not served by any registry): file helpers of the compressor.
package com.zxy.tiny.core;

import android.content.Context;

import com.zxy.tiny.Tiny;

import java.io.File;

public final class FileKit {

    private FileKit() {
    }

    /** Where compressed files go: "tiny" in the app's external cache (or internal cache). */
    public static File getDefaultFileCompressDirectory() {
        Context context = Tiny.getInstance().getApplication();
        if (context == null) {
            throw new IllegalStateException("Tiny.getInstance().init(application) has not been called.");
        }
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "tiny");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes everything inside {@code dir}, keeping the directory itself. */
    public static boolean clearDirectory(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    ok &= clearDirectory(file);
                }
                ok &= file.delete();
            }
        }
        return ok;
    }
}
