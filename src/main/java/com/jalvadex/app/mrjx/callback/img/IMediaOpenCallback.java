/*
 * Callback that hands over a SparseArray of image views, their GoodMedia list, and the selected
 * position.
 */
package com.jalvadex.app.mrjx.callback.img;

import android.util.SparseArray;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.bean.vo.GoodMedia;

import java.util.List;

public interface IMediaOpenCallback {
    void show(SparseArray<ImageView> imageArray, List<GoodMedia> medias, int position);
}
