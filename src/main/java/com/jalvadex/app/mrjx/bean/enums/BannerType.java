package com.jalvadex.app.mrjx.bean.enums;

/**
 * What tapping a banner does, compared with Banner.dataType: nothing, open goods, open a link
 * (2, "转链接"), open an in-app page given as JSON, an article list by tag id or tag name, or a
 * shaidan.
 */
public enum BannerType {
    NONE(0),
    SKU(1),
    LINK(2),
    URL(3),
    ZHMid(4),
    ZHMname(5),
    SHAIDAN(6);

    final int value;

    BannerType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
