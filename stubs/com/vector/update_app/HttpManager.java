// Replacement for the update_app library com.vector.update_app (not served by any registry): the download transport the app implements.
package com.vector.update_app;

import java.io.File;

/** Downloads {@code url} to {@code path}/{@code fileName}, reporting through the callback. */
public interface HttpManager {

    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** The download starts. */
        void onBefore();

        /** {@code progress} from 0 to 1 of {@code total} bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        /** The finished file. */
        void onResponse(File file);
    }
}
