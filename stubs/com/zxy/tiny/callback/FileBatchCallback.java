// Replacement for the Tiny image compression library com.zxy.tiny (not served by any registry): result of compressing several files.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    /** On success {@code outfile} holds the written paths in the order of the sources. */
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
