/*
 * Starts asynchronous video compression through Phoenix's VideoCompressProcessor, either from an
 * AlbumFile picked in the album or from a bare file path. For a bare path, duration, MIME type and
 * size are first read from the file itself. Both entry points copy the file's fields into a
 * MediaEntity, pair it with a freshly built PhoenixOption and hand both to the caller's
 * OnProcessorListener. The static isLoading flag is shared by both overloads and decides whether
 * any work starts.
 */
package com.jalvadex.app.mrjx.ui.album.task;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.guoxiaoxing.phoenix.compress.video.VideoCompressProcessor;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.OnProcessorListener;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.yanzhenjie.album.AlbumFile;
import com.jalvadex.commonutils.FileSizeUtils;

import java.io.File;

/**
 * 视频压缩，基于 Phoenix 的 VideoCompressProcessor。
 */

public class PhoenixVideoCompress {
    /**
     * Shared gate for both compressVideo overloads: while true, calls return at once, start no
     * processor and never reach the listener.
     */
    public static boolean isLoading;

    /**
     * Compresses a video already described by an AlbumFile; a new processor is made per call and
     * the listener receives the outcome asynchronously.
     */
    public static void compressVideo(Activity activity, AlbumFile albumFile,
                                     OnProcessorListener listener) {
        if (isLoading) return;
        VideoCompressProcessor processor = new VideoCompressProcessor();
        processor.asyncProcess(activity,
                MediaEntity.newBuilder()
                        .localPath(albumFile.getPath())
                        .duration(albumFile.getDuration())
                        .fileType(albumFile.getMediaType())
                        .mimeType(albumFile.getMimeType())
                        .size(albumFile.getSize())
                        .build(), createOption(), listener);
    }

    /**
     * Path-based variant: the AlbumFile is built from file metadata first, so an unreadable path
     * throws here, synchronously, before any processor work begins.
     */
    public static void compressVideo(Activity activity, String path, OnProcessorListener listener) {
        if (isLoading) return;
        VideoCompressProcessor processor = new VideoCompressProcessor();
        AlbumFile albumFile = createAlbumFile(path);
        processor.asyncProcess(activity,
                MediaEntity.newBuilder()
                        .localPath(albumFile.getPath())
                        .duration(albumFile.getDuration())
                        .fileType(albumFile.getMediaType())
                        .mimeType(albumFile.getMimeType())
                        .size(albumFile.getSize())
                        .build(), createOption(), listener);
    }

    /**
     * If setDataSource throws, the retriever is still released in finally and the exception
     * reaches the caller, so no half-filled AlbumFile is returned.
     */
    private static AlbumFile createAlbumFile(String path) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        String duration;
        String mimeType;
        try {
            retr.setDataSource(path);
            String videoHeight = retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);    //视频高度
            String videoWidth = retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);        //视频宽度
            String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);   //视频旋转角度

            duration = retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);        //视频时长，这里是：毫秒
            mimeType = retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);        //媒体格式
        } finally {
            // Release errors are swallowed so they cannot mask the metadata already read or an
            // exception already in flight.
            try {
                retr.release();
            } catch (Exception e) {
            }
        }
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(path);
        // Duration is millisecond text, e.g. "15320" becomes 15320; a missing value leaves
        // AlbumFile's default and unparsable text stores 0.
        if (!TextUtils.isEmpty(duration)) {
            long d = 0;
            try {
                d = Long.parseLong(duration);
            } catch (Exception e) {
            }
            albumFile.setDuration(d);
        }
        albumFile.setMimeType(mimeType);
        // Size comes from FileSizeUtils with argument 1 and is cast to long before storing.
        albumFile.setSize((long) FileSizeUtils.getFileOrFilesSize(path, 1));
        return albumFile;
    }

    /**
     * Each call returns a new option with single-item picking, compression enabled and fixed
     * filter, thumbnail and video-time values; nothing depends on the input file.
     */
    private static PhoenixOption createOption() {
        PhoenixOption option = new PhoenixOption();
        option.maxPickNumber(1);
        option.minPickNumber(1);
        option.spanCount(3);
        option.enablePreview(true);
        option.enableCamera(true);
        option.enableAnimation(true);
        option.enableCompress(true);
        option.compressPictureFilterSize(1024);
        option.compressVideoFilterSize(10 * 1024);
        option.thumbnailHeight(160);
        option.thumbnailWidth(160);
        option.enableClickSound(false);

        option.videoFilterTime(30);
        option.mediaFilterSize(10000);
        return option;
    }

    private void getVideoInfo(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
    }
    private void getFileSize(String path) {
        File file = new File(path);
        long fileSize = file.getTotalSpace();
        long length = file.length();
    }

    @Deprecated
    public void ffmpeg(Activity activity, String videoPath, IVideoCallback iVideoCallback) {
    }

}
