// Replacement for the Phoenix media library com.guoxiaoxing.phoenix (not served by any registry): options of the picker and its processors.
package com.guoxiaoxing.phoenix.core;

/**
 * Sizes are in KB, times in seconds. The video processor reads enableCompress,
 * compressVideoFilterSize and videoFilterTime; the other values belong to Phoenix's picker screen,
 * which this replacement does not have, and are only kept.
 */
public class PhoenixOption {

    private int maxPickNumber = 9;
    private int minPickNumber;
    private int spanCount = 4;
    private boolean enablePreview = true;
    private boolean enableCamera;
    private boolean enableAnimation;
    private boolean enableCompress;
    private int compressPictureFilterSize;
    private int compressVideoFilterSize;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private boolean enableClickSound;
    private int videoFilterTime;
    private int mediaFilterSize;

    public PhoenixOption maxPickNumber(int value) {
        maxPickNumber = value;
        return this;
    }

    public PhoenixOption minPickNumber(int value) {
        minPickNumber = value;
        return this;
    }

    public PhoenixOption spanCount(int value) {
        spanCount = value;
        return this;
    }

    public PhoenixOption enablePreview(boolean value) {
        enablePreview = value;
        return this;
    }

    public PhoenixOption enableCamera(boolean value) {
        enableCamera = value;
        return this;
    }

    public PhoenixOption enableAnimation(boolean value) {
        enableAnimation = value;
        return this;
    }

    /** Whether processors compress at all. */
    public PhoenixOption enableCompress(boolean value) {
        enableCompress = value;
        return this;
    }

    /** Pictures up to this size (KB) are left as they are. */
    public PhoenixOption compressPictureFilterSize(int value) {
        compressPictureFilterSize = value;
        return this;
    }

    /** Videos up to this size (KB) are left as they are. */
    public PhoenixOption compressVideoFilterSize(int value) {
        compressVideoFilterSize = value;
        return this;
    }

    public PhoenixOption thumbnailWidth(int value) {
        thumbnailWidth = value;
        return this;
    }

    public PhoenixOption thumbnailHeight(int value) {
        thumbnailHeight = value;
        return this;
    }

    public PhoenixOption enableClickSound(boolean value) {
        enableClickSound = value;
        return this;
    }

    /** Longest video (seconds) accepted; 0 for no limit. */
    public PhoenixOption videoFilterTime(int value) {
        videoFilterTime = value;
        return this;
    }

    /** Largest media file (KB) offered by the picker; 0 for no limit. */
    public PhoenixOption mediaFilterSize(int value) {
        mediaFilterSize = value;
        return this;
    }

    public boolean isEnableCompress() {
        return enableCompress;
    }

    public int getCompressVideoFilterSize() {
        return compressVideoFilterSize;
    }

    public int getVideoFilterTime() {
        return videoFilterTime;
    }
}
