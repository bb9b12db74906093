/*
 * Sends images through the Tiny compression library. Each method feeds an array of file paths, one
 * bitmap or several bitmaps into Tiny's builder, with options freshly built by createTinyOptions.
 * The output goes to the given callback as a file, a batch of files or a bitmap. upLoadFile and
 * bitmap2File build the same chain.
 */
package com.jalvadex.app.mrjx.util;

import android.graphics.Bitmap;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

public class TinyCompressFiles {

    /**
     * Batch mode: each path in files is compressed to a file, and the results arrive together in
     * one FileBatchCallback.
     */
    public static void upLoadbatchFile(String[] files, FileBatchCallback batchCallback) {
            Tiny.getInstance().source(files).batchAsFile().withOptions(createTinyOptions()).batchCompress(batchCallback);
    }

    public static void upLoadFile(Bitmap bitmap, FileCallback fileCallback) {
        Tiny.getInstance().source(bitmap).asFile().withOptions(createTinyOptions()).compress(fileCallback);
    }


    public static void upLoadBitmap(Bitmap bitmap, BitmapCallback bitmapCallback) {
        Tiny.getInstance().source(bitmap).asBitmap().withOptions(createTinyOptions()).compress(bitmapCallback);
    }

    public static void upLoadbatchBitmap(Bitmap[] bitmaps, BitmapCallback bitmapCallback) {
        Tiny.getInstance().source(bitmaps).asBitmap().withOptions(createTinyOptions()).compress(bitmapCallback);
    }

    public static void bitmap2File(Bitmap bitmap, FileCallback fileCallback) {
        Tiny.getInstance().source(bitmap).asFile().withOptions(createTinyOptions()).compress(fileCallback);
    }


    /**
     * A new options object is built on every call, so no caller can change settings that another
     * call uses.
     */
    private static Tiny.FileCompressOptions createTinyOptions() {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // ARGB_4444 stores two bytes per pixel, half of ARGB_8888. This cuts memory during
        // compression at the cost of colour depth.
        options.config = Bitmap.Config.ARGB_4444;
        return options;
    }

}
