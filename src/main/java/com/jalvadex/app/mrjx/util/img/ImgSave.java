/*
 * Writes a bitmap into the shared image collection as a full-quality JPEG through MediaStore and
 * toasts on success.
 */
package com.jalvadex.app.mrjx.util.img;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.io.IOException;
import java.io.OutputStream;

public class ImgSave {
    public static void saveBitmap11( Bitmap bitmap) {
        ContentResolver contentResolver = UIUtils.getContext().getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond timestamp varies the display name from one save to the next.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "jt" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A null row URI ends the method silently with no toast.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (uri != null) {
                // Try-with-resources closes the stream before the toast; an IOException is printed
                // and skips the toast.
                try (OutputStream fos = contentResolver.openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                ToastUtil.showShort("保存成功");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    private static void saveBitmap(Bitmap bitmap) {
    }
}
