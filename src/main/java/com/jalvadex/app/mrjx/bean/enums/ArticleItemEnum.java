package com.jalvadex.app.mrjx.bean.enums;

/**
 * Kinds of the items in an article body, compared with ArticleItem.itemType.
 */
public enum ArticleItemEnum {
    TXT(1),
    IMAGE(2),
    GIF(3),
    SKU(4),
    COUPON(5),
    H5(6);

    final int value;

    ArticleItemEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
