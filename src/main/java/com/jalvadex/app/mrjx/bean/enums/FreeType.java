package com.jalvadex.app.mrjx.bean.enums;

/**
 * Tabs of the free-order records; the value is the tab title.
 */
public enum FreeType {
    PROCESSING("进行中"),
    DONE("已完成");

    final String value;

    FreeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
