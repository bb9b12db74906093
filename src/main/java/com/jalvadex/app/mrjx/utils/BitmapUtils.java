/*
 * Decodes an image from a resource id or a file path at reduced memory cost, then stretches it so
 * its shorter side becomes standardWidth pixels. Each path first decodes the bounds only, gets a
 * sample size from getImageInfo, and decodes the subsampled pixels in RGB_565. scaleBitmap then
 * resizes the result with a Matrix to the size that getReqSize computes.
 */
package com.jalvadex.app.mrjx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.commonutils.UIUtils;

public class BitmapUtils {

    /**
     * Public and mutable, so a change affects every later decode. getReqSize uses only
     * standardWidth, whichever side is shorter; standardHeight is used only for the sample-size
     * bound.
     */
    public static int standardWidth = 500;
    public static int standardHeight = 500;

    /**
     * 压缩bitmap
     */
    public static Bitmap decodeSampledBitFromResource(int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight, without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeResource(UIUtils.getResource(), resourceId, options);
        int inSampleSize = getImageInfo(options, standardWidth, standardHeight);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeResource(UIUtils.getResource(), resourceId, options);
        decodeBitmap(bm, 0);
        Bitmap bitmap = scaleBitmap(bm);
        decodeBitmap(bitmap, 1);
        return bitmap;
    }

    /**
     * 压缩bitmap
     */
    public static Bitmap decodeSampledBitFromResource(String filePath) {
        if (filePath == null) return null;

        int inSampleSize = 0;
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(filePath, options);

        inSampleSize = getImageInfo(options, standardWidth, standardHeight);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        bm = BitmapFactory.decodeFile(filePath, options);
        decodeBitmap(bm, 0);
        Bitmap bitmap = scaleBitmap(bm);
        decodeBitmap(bitmap, 1);
        return bitmap;
    }

    public static void decodeBitmap(Bitmap bitmap, int type) {
        if (bitmap == null) return;
        if (bitmap != null) {
            int byteCount = 0;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            byteCount = bitmap.getByteCount();
        }
    }

    public static int getImageInfo(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Takes the smaller rounded ratio, so the sampled image stays at about the requested size
        // or larger. Example: 2000x1200 against 500x500 gives heightRatio round(2.4)=2 and
        // widthRatio 4, so inSampleSize is 2 (1000x600). A ratio that rounds to 0, as with
        // 600x100, gives 0, which the decoder treats as 1.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static int[] getReqSize(int w, int h) {
        // Both entries are overwritten in every branch. Landscape sets the height to standardWidth
        // and scales the width by w/h; square and portrait set the width to standardWidth.
        // Example: 1000x600 asks for about 833x500 (500*1000/600, truncated by the int cast).
        int[] reqSize = new int[]{500, 500};
        if (w > h) {
            int value = standardWidth * w;
            reqSize[0] = (int) MathUtils.division(value, h);
            reqSize[1] = standardWidth;
        } else {
            int value = standardWidth * h;
            reqSize[0] = standardWidth;
            reqSize[1] = (int) MathUtils.division(value, w);
        }
        return reqSize;
    }

    public static Bitmap scaleBitmap(Bitmap origin) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        int[] reqSize = getReqSize(width, height);
        int reqW = reqSize[0];
        int reqH = reqSize[1];
        float scaleX = MathUtils.division(reqW, width);
        float scaleY = MathUtils.division(reqH, height);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // filter=true applies bilinear filtering. Because the shorter side always becomes 500, an
        // image smaller than that on its shorter side is enlarged.
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
