package com.jalvadex.commonutils.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 把Bitmap转成ZXing可识别的灰度数据
 */
public class BitmapLuminanceSource extends LuminanceSource {
    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            // Transparent pixels count as white, as on a white background.
            int alpha = p >>> 24;
            int lum = (r + 2 * g + b) / 4;
            lum = (lum * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
            luminances[i] = (byte) lum;
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        return luminances;
    }
}
