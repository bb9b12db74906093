/*
 * Keeps one shared reference to the active VideoView and forwards start, pause, release and
 * back-press calls to it. Each call does nothing while no player is registered, and
 * releaseVideoPlayer clears the reference until setCurrentVideoPlayer is called again.
 */
package com.jalvadex.app.mrjx.ui.detail.iwatcher;

import xyz.doikki.videoplayer.player.VideoView;

public class IJKVideoViewManager {

    private static IJKVideoViewManager sInstance;
    private VideoView mPlayer;
    private IJKVideoViewManager() {
    }

    public static IJKVideoViewManager instance() {

        if (sInstance == null) {
            synchronized (IJKVideoViewManager .class) {
                if (sInstance == null) sInstance = new IJKVideoViewManager();
            }
        }
        return sInstance;
    }

    public void setCurrentVideoPlayer(VideoView player) {
        this.mPlayer = player;
    }

    public VideoView getCurrentVideoPlayer() {
        return mPlayer;
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    /**
     * This only pauses the player and keeps the reference, so a later start call can resume the
     * same player.
     */
    public void stopPlayback() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public boolean onBackPressed() {
        return mPlayer != null && mPlayer.onBackPressed();
    }
}
