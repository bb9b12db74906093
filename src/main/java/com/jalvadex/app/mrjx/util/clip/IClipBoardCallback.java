package com.jalvadex.app.mrjx.util.clip;

public interface IClipBoardCallback {

    /**
     * content is null when the clip is missing or has no text. isChange is false for the first
     * read.
     */
    void content(String content, boolean isChange);
}
