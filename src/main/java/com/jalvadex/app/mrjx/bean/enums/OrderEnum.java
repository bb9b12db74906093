/*
 * Sort direction codes, 0 for ascending and 1 for descending.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum OrderEnum {
    ASCE(0),DESC(1);

    final int type;

    OrderEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
