// Replacement for the update_app library com.vector.update_app (not served by any registry): the download progress callback.
package com.vector.update_app.service;

import java.io.File;

/** Holds the callback type of {@link com.vector.update_app.UpdateAppManager#download}. */
public final class DownloadService {

    private DownloadService() {
    }

    public interface DownloadCallback {
        void onStart();

        /** {@code progress} from 0 to 1 of {@code totalSize} bytes. */
        void onProgress(float progress, long totalSize);

        /** The total size, once known. */
        void setMax(long totalSize);

        /** The file is complete. true: the caller takes it from here; false: go on to install it. */
        boolean onFinish(File file);

        /**
         * Asked before installing while the app is in front. true: the caller installs it;
         * false: the system installer is opened.
         */
        boolean onInstallAppAndAppOnForeground(File file);

        void onError(String msg);
    }
}
