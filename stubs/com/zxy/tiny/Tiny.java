// Replacement for the Tiny image compression library com.zxy.tiny (not served by any registry): scales and re-encodes bitmaps and image files off the main thread.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.core.FileKit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@code Tiny.getInstance().source(x).asFile()/asBitmap()/batchAsFile().withOptions(o).compress(cb)}.
 * Each image is scaled down so its longer side is at most {@link #MAX_LONG_SIDE} px, converted to
 * the options' bitmap config and JPEG-encoded at the options' quality (transparent parts on white).
 * The work runs on a background thread; callbacks come on the main thread.
 */
public final class Tiny {

    /** Longest side, in pixels, of a compressed image. */
    public static final int MAX_LONG_SIDE = 1920;

    private static final Tiny INSTANCE = new Tiny();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "tiny-compress");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger mCounter = new AtomicInteger();
    private Application mApplication;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** Deletes the files written by earlier compressions. */
    public boolean clearCompressDirectory() {
        return FileKit.clearDirectory(FileKit.getDefaultFileCompressDirectory());
    }

    public Source source(Bitmap bitmap) {
        return new Source(new Bitmap[]{bitmap}, null);
    }

    public Source source(Bitmap[] bitmaps) {
        return new Source(bitmaps, null);
    }

    public Source source(String[] files) {
        return new Source(null, files);
    }

    /** Output settings: bitmap config and JPEG quality (0-100). */
    public static class FileCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public int quality = 76;
    }

    /** What to compress; pick the output with asFile(), asBitmap() or batchAsFile(). */
    public final class Source {
        private final Bitmap[] mBitmaps;
        private final String[] mFiles;

        Source(Bitmap[] bitmaps, String[] files) {
            mBitmaps = bitmaps;
            mFiles = files;
        }

        /** The (first) source into one file. */
        public FileJob asFile() {
            return new FileJob(this);
        }

        /** Each source bitmap into a compressed bitmap. */
        public BitmapJob asBitmap() {
            return new BitmapJob(this);
        }

        /** Every source into its own file. */
        public BatchFileJob batchAsFile() {
            return new BatchFileJob(this);
        }

        int count() {
            return mBitmaps != null ? mBitmaps.length : mFiles != null ? mFiles.length : 0;
        }

        Bitmap load(int index) {
            if (mBitmaps != null) {
                Bitmap bitmap = mBitmaps[index];
                if (bitmap == null || bitmap.isRecycled()) {
                    throw new IllegalArgumentException("Source bitmap " + index + " is null or recycled.");
                }
                return bitmap;
            }
            return decodeFile(mFiles[index]);
        }
    }

    public final class FileJob {
        private final Source mSource;
        private FileCompressOptions mOptions = new FileCompressOptions();

        FileJob(Source source) {
            mSource = source;
        }

        public FileJob withOptions(FileCompressOptions options) {
            if (options != null) {
                mOptions = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSource.count() == 0) {
                            throw new IllegalArgumentException("Nothing to compress.");
                        }
                        final String path = writeFile(mSource.load(0), mOptions);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(true, path, null);
                            }
                        });
                    } catch (final Throwable t) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(false, null, t);
                            }
                        });
                    }
                }
            });
        }
    }

    public final class BitmapJob {
        private final Source mSource;
        private FileCompressOptions mOptions = new FileCompressOptions();

        BitmapJob(Source source) {
            mSource = source;
        }

        public BitmapJob withOptions(FileCompressOptions options) {
            if (options != null) {
                mOptions = options;
            }
            return this;
        }

        /** The callback is called once for every source bitmap, in order. */
        public void compress(final BitmapCallback callback) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (mSource.count() == 0) {
                        post(failure(callback, new IllegalArgumentException("Nothing to compress.")));
                        return;
                    }
                    for (int i = 0; i < mSource.count(); i++) {
                        try {
                            byte[] jpeg = encode(mSource.load(i), mOptions);
                            BitmapFactory.Options decode = new BitmapFactory.Options();
                            decode.inPreferredConfig = mOptions.config;
                            final Bitmap result = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, decode);
                            if (result == null) {
                                throw new IOException("The compressed image could not be decoded.");
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.callback(true, result, null);
                                }
                            });
                        } catch (Throwable t) {
                            post(failure(callback, t));
                        }
                    }
                }
            });
        }
    }

    private static Runnable failure(final BitmapCallback callback, final Throwable t) {
        return new Runnable() {
            @Override
            public void run() {
                callback.callback(false, null, t);
            }
        };
    }

    public final class BatchFileJob {
        private final Source mSource;
        private FileCompressOptions mOptions = new FileCompressOptions();

        BatchFileJob(Source source) {
            mSource = source;
        }

        public BatchFileJob withOptions(FileCompressOptions options) {
            if (options != null) {
                mOptions = options;
            }
            return this;
        }

        /** All or nothing: one failing source fails the batch. */
        public void batchCompress(final FileBatchCallback callback) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mSource.count() == 0) {
                            throw new IllegalArgumentException("Nothing to compress.");
                        }
                        final String[] paths = new String[mSource.count()];
                        for (int i = 0; i < paths.length; i++) {
                            paths[i] = writeFile(mSource.load(i), mOptions);
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(true, paths, null);
                            }
                        });
                    } catch (final Throwable t) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(false, null, t);
                            }
                        });
                    }
                }
            });
        }
    }

    // ------------------------------------------------------------------ work

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    /** Decodes a file, sub-sampled to about twice the target size to save memory. */
    private static Bitmap decodeFile(String path) {
        if (path == null || !new File(path).isFile()) {
            throw new IllegalArgumentException("No such image file: " + path);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_LONG_SIDE * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not a readable image: " + path);
        }
        return bitmap;
    }

    /** Scaled, converted and JPEG-encoded bytes of {@code source}. */
    private static byte[] encode(Bitmap source, FileCompressOptions options) {
        int width = source.getWidth();
        int height = source.getHeight();
        float scale = Math.min(1f, MAX_LONG_SIDE / (float) Math.max(width, height));
        int outWidth = Math.max(1, Math.round(width * scale));
        int outHeight = Math.max(1, Math.round(height * scale));
        Bitmap.Config config = options.config != null ? options.config : Bitmap.Config.ARGB_8888;
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, config);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.save();
        canvas.scale(outWidth / (float) width, outHeight / (float) height);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.restore();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = Math.max(0, Math.min(100, options.quality));
        out.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        out.recycle();
        return bytes.toByteArray();
    }

    private String writeFile(Bitmap source, FileCompressOptions options) throws IOException {
        byte[] jpeg = encode(source, options);
        File file = new File(FileKit.getDefaultFileCompressDirectory(),
                "tiny-" + System.currentTimeMillis() + "-" + mCounter.incrementAndGet() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(jpeg);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
