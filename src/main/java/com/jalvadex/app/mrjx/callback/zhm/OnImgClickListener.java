/*
 * Click callback passing a list of image strings and the clicked index.
 */
package com.jalvadex.app.mrjx.callback.zhm;

import java.util.List;

public interface OnImgClickListener {
    void onClick(List<String> imgs, int index);
}
