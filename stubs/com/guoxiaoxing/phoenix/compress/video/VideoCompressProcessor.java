// Replacement for the Phoenix media library com.guoxiaoxing.phoenix (not served by any registry): re-encodes a video at a lower bit rate with MediaCodec.
package com.guoxiaoxing.phoenix.compress.video;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.OnProcessorListener;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * A video no larger than the option's compressVideoFilterSize (KB), or with compression off, is
 * returned as it is. A larger one is decoded and re-encoded as H.264 at the same size and about a
 * third of its bit rate (at most 2 Mbit/s); its audio track is copied unchanged. Work runs on a
 * background thread; the listener is called on the main thread.
 */
public class VideoCompressProcessor {

    private static final String OUTPUT_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int MAX_BIT_RATE = 2_000_000;
    private static final long TIMEOUT_US = 10_000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void asyncProcess(final Context context, final MediaEntity media, final PhoenixOption option,
                             final OnProcessorListener listener) {
        listener.onStart(media);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File source = new File(media.getLocalPath());
                    if (!source.isFile()) {
                        throw new IllegalArgumentException("视频文件不存在");
                    }
                    if (option.getVideoFilterTime() > 0 && media.getDuration() > option.getVideoFilterTime() * 1000L) {
                        throw new IllegalArgumentException("视频时长超过" + option.getVideoFilterTime() + "秒");
                    }
                    String result;
                    if (!option.isEnableCompress() || source.length() <= option.getCompressVideoFilterSize() * 1024L) {
                        result = source.getAbsolutePath();
                    } else {
                        File dir = new File(context.getCacheDir(), "phoenix");
                        dir.mkdirs();
                        File target = new File(dir, "compress_" + System.currentTimeMillis() + ".mp4");
                        try {
                            transcode(source.getAbsolutePath(), target.getAbsolutePath(), listener);
                        } catch (Exception e) {
                            target.delete();
                            throw e;
                        }
                        result = target.getAbsolutePath();
                    }
                    media.setCompressPath(result);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(100);
                            listener.onSuccess(media);
                        }
                    });
                } catch (final Throwable t) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(t.getMessage() != null ? t.getMessage() : "视频压缩失败");
                        }
                    });
                }
            }
        }).start();
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private static int findTrack(MediaExtractor extractor, String prefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    private void transcode(String input, String output, final OnProcessorListener listener) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        Surface surface = null;
        boolean muxerStarted = false;
        try {
            extractor.setDataSource(input);
            int videoTrack = findTrack(extractor, "video/");
            if (videoTrack < 0) {
                throw new IllegalArgumentException("文件中没有视频");
            }
            MediaFormat inFormat = extractor.getTrackFormat(videoTrack);
            int width = inFormat.getInteger(MediaFormat.KEY_WIDTH) & ~1;
            int height = inFormat.getInteger(MediaFormat.KEY_HEIGHT) & ~1;
            long durationUs = inFormat.containsKey(MediaFormat.KEY_DURATION) ? inFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int rotation = 0;
            int sourceBitRate = 0;
            try {
                retriever.setDataSource(input);
                String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                String b = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                rotation = r != null ? Integer.parseInt(r) : 0;
                sourceBitRate = b != null ? Integer.parseInt(b) : 0;
            } finally {
                retriever.release();
            }
            int bitRate = sourceBitRate > 0 ? Math.min(MAX_BIT_RATE, sourceBitRate / 3) : MAX_BIT_RATE / 2;

            MediaFormat outFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, width, height);
            outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outFormat.setInteger(MediaFormat.KEY_BIT_RATE, Math.max(200_000, bitRate));
            outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, inFormat.containsKey(MediaFormat.KEY_FRAME_RATE)
                    ? inFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30);
            outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = encoder.createInputSurface();
            encoder.start();
            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inFormat, surface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotation);
            int audioTrack = findTrack(extractor, "audio/");
            int outAudio = -1;
            int outVideo = -1;

            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decodeDone = false;
            boolean encodeDone = false;
            int lastPercent = -1;
            while (!encodeDone) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(in);
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decodeDone) {
                    int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (out >= 0) {
                        boolean render = info.size > 0;
                        decoder.releaseOutputBuffer(out, render);
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            encoder.signalEndOfInputStream();
                            decodeDone = true;
                        }
                    }
                }
                int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    outVideo = muxer.addTrack(encoder.getOutputFormat());
                    if (audioTrack >= 0) {
                        outAudio = muxer.addTrack(extractor.getTrackFormat(audioTrack));
                    }
                    muxer.start();
                    muxerStarted = true;
                } else if (out >= 0) {
                    ByteBuffer encoded = encoder.getOutputBuffer(out);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        info.size = 0;
                    }
                    if (info.size > 0 && muxerStarted && encoded != null) {
                        encoded.position(info.offset);
                        encoded.limit(info.offset + info.size);
                        muxer.writeSampleData(outVideo, encoded, info);
                        if (durationUs > 0) {
                            final int percent = (int) Math.min(99, info.presentationTimeUs * 100 / durationUs);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    encoder.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        encodeDone = true;
                    }
                }
            }

            if (!muxerStarted) {
                throw new IllegalStateException("视频压缩失败");
            }
            if (outAudio >= 0) {
                extractor.unselectTrack(videoTrack);
                extractor.selectTrack(audioTrack);
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                MediaFormat audioFormat = extractor.getTrackFormat(audioTrack);
                int capacity = audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                        ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
                ByteBuffer buffer = ByteBuffer.allocate(capacity);
                while (true) {
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                    muxer.writeSampleData(outAudio, buffer, info);
                    extractor.advance();
                }
            }
        } finally {
            extractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (surface != null) {
                surface.release();
            }
            if (muxer != null) {
                if (muxerStarted) {
                    muxer.stop();
                }
                muxer.release();
            }
        }
    }
}
