/*
 * Delivers a drawn Bitmap on success or a reason string on failure.
 */
package com.jalvadex.app.mrjx.callback.share;

import android.graphics.Bitmap;

public interface IDrawBGCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed(String reason);
}
