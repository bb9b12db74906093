/*
 * Reads a script file from the app's assets into a String so it can be injected into a page.
 */
package com.jalvadex.app.mrjx.ui.webview.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InjectJs {

    /**
     * Get custom Js from assets
     */
    public static String getJS(Context context, String fileName) {
        InputStream mInputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            mInputStream = context.getAssets().open(fileName);
            baos = new ByteArrayOutputStream();
            // Reads in 2 KB chunks into a byte buffer until read returns -1, so a file of any size
            // is read whole; the bytes are then decoded with the platform default charset.
            byte[] buffer = new byte[2 * 1024];
            int length = 0;
            while ((length = mInputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            byte[] jsBytes = baos.toByteArray();
            return new String(jsBytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
