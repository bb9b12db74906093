// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): converts a path to an AlbumFile in the background.
package com.yanzhenjie.album.app.album.data;

import android.os.AsyncTask;

import com.yanzhenjie.album.AlbumFile;

@SuppressWarnings("deprecation")
public class PathConvertTask extends AsyncTask<String, Void, AlbumFile> {

    public interface Callback {
        void onConvertStart();

        void onConvertCallback(AlbumFile albumFile);
    }

    private final PathConversion mConversion;
    private final Callback mCallback;

    public PathConvertTask(PathConversion conversion, Callback callback) {
        mConversion = conversion;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        mCallback.onConvertStart();
    }

    @Override
    protected AlbumFile doInBackground(String... paths) {
        return mConversion.convert(paths[0]);
    }

    @Override
    protected void onPostExecute(AlbumFile albumFile) {
        mCallback.onConvertCallback(albumFile);
    }
}
