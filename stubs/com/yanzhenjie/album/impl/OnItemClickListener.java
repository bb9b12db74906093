// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): click on an item of the album's lists.
package com.yanzhenjie.album.impl;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
