/*
 * Callback that receives one TagKeywordGroup through its select method.
 */
package com.jalvadex.app.mrjx.callback.zhm;

import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;

public interface IZhmCateItemCallback {
    void select(TagKeywordGroup tag);
}
