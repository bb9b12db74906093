package com.jalvadex.app.mrjx.bean.enums;

/**
 * What a comment is on, sent as type with the matching id: shop goods (shopSkuId), JD goods
 * (skuId), a shaidan (mappingCommentId), an article (articleId).
 */
public enum PublishCommentEnum {
    BL(1),
    SKU(2),
    SD(3),
    ZHM(4);

    final int value;

    PublishCommentEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
