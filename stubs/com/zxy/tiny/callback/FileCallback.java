// Replacement for the Tiny image compression library com.zxy.tiny (not served by any registry): result of compressing into one file.
package com.zxy.tiny.callback;

public interface FileCallback {
    /** On success {@code outfile} is the written file's path; on failure {@code t} says why. */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
