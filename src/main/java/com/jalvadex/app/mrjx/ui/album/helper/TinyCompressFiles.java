/*
 * Wraps the Tiny compressor: each method feeds files or bitmaps to Tiny, asks for file or bitmap
 * output, applies the same options, and hands the result to the caller's callback.
 */
package com.jalvadex.app.mrjx.ui.album.helper;

import android.graphics.Bitmap;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

/**
 *Tiny 文件压缩处理类
 */
public class TinyCompressFiles {

    /**
     * 批量压缩，并以文件路径返回
     * @param files         文件路径
     */
    public static void upLoadbatchFile(String[] files, FileBatchCallback callback) {
        // All paths are compressed as one batch, and the callback receives a success flag, the
        // array of output paths and any error.
        Tiny.getInstance()
                .source(files)
                .batchAsFile()
                .withOptions(createTinyOptions())
                .batchCompress(callback);
    }

    /**
     * 单一图片压缩，返回文件路径
     * @param bitmap        Bitmap
     */
    public static void upLoadFile(Bitmap bitmap, FileCallback callback) {
        Tiny.getInstance()
                .source(bitmap)
                .asFile()
                .withOptions(createTinyOptions())
                .compress(callback);
    }

    /**
     * 单一图片压缩，返回Bitmap
     * @param bitmap        Bitmap
     */
    public static void upLoadBitmap(Bitmap bitmap, BitmapCallback callback) {
        Tiny.getInstance()
                .source(bitmap)
                .asBitmap()
                .withOptions(createTinyOptions())
                .compress(callback);
    }

    /**
     * 批量图片压缩，返回Bitmap
     * @param bitmap        Bitmap
     */
    public static void upLoadbatchBitmap(Bitmap[] bitmap, BitmapCallback callback) {
        Tiny.getInstance()
                .source(bitmap)
                .asBitmap()
                .withOptions(createTinyOptions())
                .compress(callback);
    }

    /**
     * 将图片存为本地文件
     * @param bitmap        Bitmap
     */
    public static void bitmap2File(Bitmap bitmap, FileCallback callback) {
        // Runs the same chain as upLoadFile, so the bitmap is compressed while it is written out.
        Tiny.getInstance()
                .source(bitmap)
                .asFile()
                .withOptions(createTinyOptions())
                .compress(callback);
    }

    /**
     * 初始化TinyOptions
     */
    private static Tiny.FileCompressOptions createTinyOptions() {
        // Every method shares these options. ARGB_4444 stores 2 bytes per pixel instead of the 4
        // of ARGB_8888, so a decoded 1000 by 1000 image takes about 2 MB rather than 4 MB, at the
        // cost of color depth.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.ARGB_4444;
        return options;
    }
}
