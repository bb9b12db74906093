// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): makes small JPEG thumbnails of the chosen files in the background.
package com.yanzhenjie.album.app.album.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** Sets each file's thumbPath to a JPEG of at most {@link #SIZE} px in the app's cache. */
@SuppressWarnings("deprecation")
public class ThumbnailBuildTask extends AsyncTask<Void, Void, ArrayList<AlbumFile>> {

    private static final int SIZE = 360;

    public interface Callback {
        void onThumbnailStart();

        void onThumbnailCallback(ArrayList<AlbumFile> albumFiles);
    }

    private final File mCacheDir;
    private final ArrayList<AlbumFile> mAlbumFiles;
    private final Callback mCallback;

    public ThumbnailBuildTask(Context context, ArrayList<AlbumFile> albumFiles, Callback callback) {
        mCacheDir = new File(context.getCacheDir(), "album_thumbnail");
        mAlbumFiles = albumFiles != null ? albumFiles : new ArrayList<AlbumFile>();
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        mCallback.onThumbnailStart();
    }

    @Override
    protected ArrayList<AlbumFile> doInBackground(Void... params) {
        mCacheDir.mkdirs();
        for (AlbumFile file : mAlbumFiles) {
            if (file.getThumbPath() != null && new File(file.getThumbPath()).isFile()) {
                continue;
            }
            Bitmap bitmap = file.getMediaType() == AlbumFile.TYPE_VIDEO
                    ? ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND)
                    : decode(file.getPath());
            if (bitmap == null) {
                continue;
            }
            File out = new File(mCacheDir, Integer.toHexString(file.getPath().hashCode()) + ".jpg");
            try {
                OutputStream stream = new FileOutputStream(out);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                } finally {
                    stream.close();
                }
                file.setThumbPath(out.getAbsolutePath());
            } catch (IOException e) {
                // no thumbnail for this file; the original path stays usable
            } finally {
                bitmap.recycle();
            }
        }
        return mAlbumFiles;
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumFile> albumFiles) {
        mCallback.onThumbnailCallback(albumFiles);
    }
}
