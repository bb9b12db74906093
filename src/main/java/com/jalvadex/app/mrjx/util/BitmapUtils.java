/*
 * Bitmap helpers that convert to JPEG bytes, report memory size, and shrink images by JPEG
 * quality, pixel size, decode sampling or matrix scaling. compressSize and matrixScale first
 * encode at quality 100 and derive a scale from the square root of maxSize over that byte count,
 * because pixel area grows with the square of the side. compressSample decodes a file at reduced
 * size and passes it to compressQuality to write it out.
 */
package com.jalvadex.app.mrjx.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;

import com.jalvadex.commonutils.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@SuppressWarnings("ALL")
public class BitmapUtils {

    /**
     * Bitmap-->byte[]
     * @param bitmap
     * @return
     */
    public static byte[] toByte(Bitmap bitmap) {
        // Null or recycled input gives null. Output is always JPEG at quality 100, so any alpha
        // channel is dropped.
        if(bitmap==null)return null;
        if(bitmap.isRecycled())return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Memory held by the bitmap: allocation size on KitKat and up, byte count on 3.1 and up,
     * otherwise row bytes times height. For example, a 100×100 ARGB_8888 bitmap gives 400 × 100 =
     * 40000.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int size(Bitmap src) {
        if(src==null)return 0;
        if(src.isRecycled())return 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return src.getAllocationByteCount() ;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return src.getByteCount() ;
        }
        return src.getRowBytes() * src.getHeight();
    }

    /**
     * 质量压缩
     */
    public static void compressQuality(Bitmap bitmap, int quality, File file) {
        // The whole JPEG is built in memory before writing. On a write error the exception is
        // printed and the file may be left partial or empty; the finally block closes the stream
        // either way.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fos);
        }
    }

    /**
     * @param bitmap
     * @param maxSize b
     * 合理压缩
     */
    public static Bitmap compressSize(Bitmap bitmap, int maxSize) {
        // options is the integer part of sqrt(maxSize / JPEG length), at least 1, and both sides
        // are divided by it. With maxSize 400000 and a 100000-byte JPEG, sqrt(4)=2, so 1000×800
        // becomes 500×400. Any ratio below 4 gives 1 and keeps the size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩处理，把数据放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //将baos.toByteArray()转成图片
        Bitmap bitmap2 = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        //由maxSize与当前大小计算缩放比例
        int options = Math.max(1, (int) Math.sqrt((float) maxSize / baos.toByteArray().length));
        //宽、高压缩1/options
        //压缩之后新建一个bitmap3
        Bitmap bitmap3 = Bitmap.createBitmap(bitmap2.getWidth() / options,
                //创建一个宽为原bitmap的宽/option,高为原bitmap的高/option的图像
                bitmap2.getHeight() / options,
                Bitmap.Config.ARGB_8888);
        //创建一个canvas，以bitmap3为参数
        Canvas canvas = new Canvas(bitmap3);
        //将bitmap2画到bitmap3中去
        canvas.drawBitmap(bitmap2, null, new Rect(0, 0,
                bitmap2.getWidth() / options,
                bitmap2.getHeight() / options), null);
        return bitmap3;
    }

    /**
     * @param path 文件路径
     * @param file 新文件
     * 采样率压缩
     */
    public static void compressSample(String path, File file) {
        // inSampleSize 8 keeps about one pixel in eight per side, so a 4000×3000 file decodes near
        // 500×375. An unreadable path yields null, and nothing is written.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return;
        compressQuality(bitmap, 100, file);
    }

    /**
     * 矩阵压缩
     */
    public static Bitmap matrixScale(Bitmap bitmap, int maxSize) {
        // The first scale is sqrt(maxSize / JPEG length): maxSize 100000 with a 400000-byte JPEG
        // gives 0.5 per side. The loop then shrinks by 0.8 per pass, re-encoding each time, until
        // the JPEG fits in maxSize bytes.
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //将baos.toByteArray()转成图片
        Bitmap bitmap2 = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        float sale = (float) Math.sqrt(((float) maxSize) / baos.toByteArray().length);
        Matrix matrix = new Matrix();
        matrix.setScale(sale, sale);
        Bitmap tempBitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
        baos.reset();
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length > maxSize) {
            //大于maxSize才继续缩小
            matrix.setScale(0.8f, 0.8f);
            tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
            baos.reset();
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        return tempBitmap;
    }

    /**
     * In both branches of each axis, MathUtils.division receives the target size first and the
     * current size second. For example, target 200 against 100 passes (200, 100), and target 50
     * against 100 passes (50, 100).
     */
    public static Bitmap getStandardBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        //获得图片的宽，高
        int width_bit = bitmap.getWidth();
        int height_bit = bitmap.getHeight();
        float sx;
        float sy;
        if(width>=width_bit){
            sx=MathUtils.division(Math.max(width_bit, width),Math.min(width_bit, width));
        }else{
            sx=MathUtils.division(Math.min(width_bit, width),Math.max(width_bit, width));
        }
        if(height>=height_bit){
            sy=MathUtils.division(Math.max(height_bit,height),Math.min(height_bit,height));
        }else{
            sy=MathUtils.division(Math.min(height_bit,height),Math.max(height_bit,height));
        }
        return scaleBitmap(bitmap,sx,sy);
    }

    /**
     * postScale on a fresh identity matrix gives a pure scale. The filter flag smooths the
     * resampled pixels.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap,float sx,float sy){
        //创建操作图片是用的matrix对象
        Matrix matrix = new Matrix();
        //执行图片的缩放
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
