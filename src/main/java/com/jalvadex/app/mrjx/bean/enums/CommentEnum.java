package com.jalvadex.app.mrjx.bean.enums;

/**
 * Comment level sent as type: a main comment or a reply under one.
 */
public enum CommentEnum {
    MAIN(1),
    SUB(2);

    final int value;

    CommentEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
