// Replacement for the Phoenix media library com.guoxiaoxing.phoenix (not served by any registry): progress and result of a media processor.
package com.guoxiaoxing.phoenix.core.listener;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

public interface OnProcessorListener {

    void onStart(MediaEntity media);

    /** {@code progress} in percent. */
    void onProgress(int progress);

    /** {@code media.getCompressPath()} is the result file. */
    void onSuccess(MediaEntity media);

    void onFailed(String message);
}
