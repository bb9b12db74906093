// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): reads pictures and videos from the media store, grouped by folder.
package com.yanzhenjie.album.app.album.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Folder 0 holds every file, newest first; then one folder per bucket. A file a filter rejects is
 * marked disabled, and left out unless filtered files are to be shown.
 */
public class MediaReader {

    private final Context mContext;
    private final Filter<Long> mSizeFilter;
    private final Filter<String> mMimeFilter;
    private final Filter<Long> mDurationFilter;
    private final boolean mFilterVisibility;

    public MediaReader(Context context, Filter<Long> sizeFilter, Filter<String> mimeFilter,
                       Filter<Long> durationFilter, boolean filterVisibility) {
        mContext = context;
        mSizeFilter = sizeFilter;
        mMimeFilter = mimeFilter;
        mDurationFilter = durationFilter;
        mFilterVisibility = filterVisibility;
    }

    public ArrayList<AlbumFolder> getAllImage() {
        ArrayList<AlbumFile> files = new ArrayList<>();
        scan(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AlbumFile.TYPE_IMAGE, files);
        return group("全部图片", files);
    }

    public ArrayList<AlbumFolder> getAllVideo() {
        ArrayList<AlbumFile> files = new ArrayList<>();
        scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AlbumFile.TYPE_VIDEO, files);
        return group("全部视频", files);
    }

    public ArrayList<AlbumFolder> getAllMedia() {
        ArrayList<AlbumFile> files = new ArrayList<>();
        scan(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AlbumFile.TYPE_IMAGE, files);
        scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AlbumFile.TYPE_VIDEO, files);
        return group("全部", files);
    }

    @SuppressWarnings("deprecation")
    private void scan(Uri uri, int mediaType, ArrayList<AlbumFile> out) {
        String[] columns = mediaType == AlbumFile.TYPE_VIDEO
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE,
                MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};
        Cursor cursor = mContext.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                AlbumFile file = new AlbumFile();
                file.setPath(cursor.getString(0));
                file.setBucketName(cursor.getString(1));
                file.setMimeType(cursor.getString(2));
                file.setAddDate(cursor.getLong(3));
                file.setSize(cursor.getLong(4));
                if (mediaType == AlbumFile.TYPE_VIDEO) {
                    file.setDuration(cursor.getLong(5));
                }
                file.setMediaType(mediaType);
                if (file.getPath() == null) {
                    continue;
                }
                boolean disable = (mSizeFilter != null && mSizeFilter.filter(file.getSize()))
                        || (mMimeFilter != null && mMimeFilter.filter(file.getMimeType()))
                        || (mediaType == AlbumFile.TYPE_VIDEO && mDurationFilter != null && mDurationFilter.filter(file.getDuration()));
                file.setDisable(disable);
                if (!disable || mFilterVisibility) {
                    out.add(file);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private static ArrayList<AlbumFolder> group(String allName, ArrayList<AlbumFile> files) {
        Collections.sort(files, new Comparator<AlbumFile>() {
            @Override
            public int compare(AlbumFile a, AlbumFile b) {
                return Long.compare(b.getAddDate(), a.getAddDate());
            }
        });
        AlbumFolder all = new AlbumFolder();
        all.setName(allName);
        all.setChecked(true);
        Map<String, AlbumFolder> buckets = new LinkedHashMap<>();
        for (AlbumFile file : files) {
            all.addAlbumFile(file);
            String name = file.getBucketName() != null ? file.getBucketName() : "";
            AlbumFolder folder = buckets.get(name);
            if (folder == null) {
                folder = new AlbumFolder();
                folder.setName(name);
                buckets.put(name, folder);
            }
            folder.addAlbumFile(file);
        }
        ArrayList<AlbumFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(buckets.values());
        return folders;
    }
}
