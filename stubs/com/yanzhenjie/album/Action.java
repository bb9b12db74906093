// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): a result callback.
package com.yanzhenjie.album;

import androidx.annotation.NonNull;

public interface Action<T> {
    void onAction(@NonNull T result);
}
