/*
 * Lazily creates one shared instance under double-checked locking, and holds no other state or
 * behavior.
 */
package com.jalvadex.app.mrjx.ui.album.helper;

public class ImgOnlyUpLoadHelper {

    private static ImgOnlyUpLoadHelper instance=null;
    private ImgOnlyUpLoadHelper() {

    }
    public static ImgOnlyUpLoadHelper getInstance() {
        if (instance == null) {
            synchronized (ImgOnlyUpLoadHelper.class) {
                if (instance == null) {
                    instance = new ImgOnlyUpLoadHelper();
                }
            }
        }
        return instance;
    }
}
