// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): a media filter.
package com.yanzhenjie.album;

/** true: the file with this attribute (size, MIME type or duration) is filtered out. */
public interface Filter<T> {
    boolean filter(T attributes);
}
