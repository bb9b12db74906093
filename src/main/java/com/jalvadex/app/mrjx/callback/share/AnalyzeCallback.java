/*
 * Reports an analysis outcome: a bitmap with result text on success, nothing on failure.
 */
package com.jalvadex.app.mrjx.callback.share;

import android.graphics.Bitmap;

public interface AnalyzeCallback {
    void onAnalyzeSuccess(Bitmap mBitmap, String result);

    void onAnalyzeFailed();
}
