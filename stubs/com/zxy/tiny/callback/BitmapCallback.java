// Replacement for the Tiny image compression library com.zxy.tiny (not served by any registry): result of compressing into a bitmap.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    /** On success {@code bitmap} is the compressed image; on failure it is null and {@code t} says why. */
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
