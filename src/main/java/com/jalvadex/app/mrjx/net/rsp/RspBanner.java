package com.jalvadex.app.mrjx.net.rsp;

import com.jalvadex.app.mrjx.bean.svo.Banner;

/**
 * A banner as the banner list returns it: the fields of bean.svo.Banner (image, link, bannerId, type ...).
 */
public class RspBanner extends Banner {

    public RspBanner() {
    }
}
