/*
 * Single-method callback that receives the Zhm item to act on.
 */
package com.jalvadex.app.mrjx.callback.zhm;

import com.jalvadex.app.mrjx.bean.svo.Zhm;

/**
 * 查看文章详情
 */
public interface IZhmCallback {
    void detail(Zhm opt);
}
