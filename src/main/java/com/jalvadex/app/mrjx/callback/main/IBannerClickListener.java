/*
 * Click callback delivering the tapped Banner together with its list position.
 */
package com.jalvadex.app.mrjx.callback.main;

import com.jalvadex.app.mrjx.bean.svo.Banner;

public interface IBannerClickListener {
    void onClick(Banner banner, int position);
}
