// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): turns a file path (a new camera shot) into an AlbumFile.
package com.yanzhenjie.album.app.album.data;

import android.media.MediaMetadataRetriever;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.util.AlbumUtils;

import java.io.File;

public class PathConversion {

    private final Filter<Long> mSizeFilter;
    private final Filter<String> mMimeFilter;
    private final Filter<Long> mDurationFilter;

    public PathConversion(Filter<Long> sizeFilter, Filter<String> mimeFilter, Filter<Long> durationFilter) {
        mSizeFilter = sizeFilter;
        mMimeFilter = mimeFilter;
        mDurationFilter = durationFilter;
    }

    /** Reads size, MIME type and (videos) duration; marks it disabled when a filter rejects it. */
    public AlbumFile convert(String path) {
        File file = new File(path);
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(path);
        File parent = file.getParentFile();
        albumFile.setBucketName(parent != null ? parent.getName() : "");
        String mimeType = AlbumUtils.getMimeType(path);
        albumFile.setMimeType(mimeType);
        albumFile.setAddDate(System.currentTimeMillis() / 1000);
        albumFile.setSize(file.length());
        boolean video = mimeType.startsWith("video");
        albumFile.setMediaType(video ? AlbumFile.TYPE_VIDEO : AlbumFile.TYPE_IMAGE);
        if (video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                albumFile.setDuration(duration != null ? Long.parseLong(duration) : 0);
            } catch (RuntimeException e) {
                albumFile.setDuration(0);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing left to free
                }
            }
        }
        boolean disable = (mSizeFilter != null && mSizeFilter.filter(albumFile.getSize()))
                || (mMimeFilter != null && mMimeFilter.filter(mimeType))
                || (video && mDurationFilter != null && mDurationFilter.filter(albumFile.getDuration()));
        albumFile.setDisable(disable);
        return albumFile;
    }
}
