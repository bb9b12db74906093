// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): scans the media store in the background.
package com.yanzhenjie.album.app.album.data;

import android.os.AsyncTask;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;

import java.util.ArrayList;

/**
 * function 0 pictures, 1 videos, 2 both. Files of the given checked list are marked checked; the
 * callback gets the folders and the checked files found in them.
 */
@SuppressWarnings("deprecation")
public class MediaReadTask extends AsyncTask<Void, Void, ArrayList<AlbumFolder>> {

    public interface Callback {
        void onScanCallback(ArrayList<AlbumFolder> albumFolders, ArrayList<AlbumFile> checkedFiles);
    }

    private final int mFunction;
    private final ArrayList<AlbumFile> mCheckedFiles;
    private final MediaReader mMediaReader;
    private final Callback mCallback;
    private final ArrayList<AlbumFile> mResultChecked = new ArrayList<>();

    public MediaReadTask(int function, ArrayList<AlbumFile> checkedFiles, MediaReader mediaReader, Callback callback) {
        mFunction = function;
        mCheckedFiles = checkedFiles;
        mMediaReader = mediaReader;
        mCallback = callback;
    }

    @Override
    protected ArrayList<AlbumFolder> doInBackground(Void... params) {
        ArrayList<AlbumFolder> folders;
        switch (mFunction) {
            case 1:
                folders = mMediaReader.getAllVideo();
                break;
            case 2:
                folders = mMediaReader.getAllMedia();
                break;
            default:
                folders = mMediaReader.getAllImage();
                break;
        }
        if (mCheckedFiles != null && !mCheckedFiles.isEmpty()) {
            for (AlbumFile checked : mCheckedFiles) {
                for (AlbumFile file : folders.get(0).getAlbumFiles()) {
                    if (file.equals(checked)) {
                        file.setChecked(true);
                        mResultChecked.add(file);
                        break;
                    }
                }
            }
        }
        return folders;
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumFolder> folders) {
        mCallback.onScanCallback(folders, mResultChecked);
    }
}
