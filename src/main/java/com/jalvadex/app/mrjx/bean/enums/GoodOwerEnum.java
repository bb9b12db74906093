package com.jalvadex.app.mrjx.bean.enums;

/**
 * Owner filter of a JD search: every seller (no filter sent) or JD's own ("g").
 */
public enum GoodOwerEnum {
    ALL(null),
    ZY("g");

    final String value;

    GoodOwerEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
