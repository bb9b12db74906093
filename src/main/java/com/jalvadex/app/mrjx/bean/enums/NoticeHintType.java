/*
 * Hint kinds keyed by the digit strings "0" to "4" in declaration order, returned by value() as
 * text, not as ints.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum NoticeHintType {
    JD("0"),H5("1"),SY("2"),WITHDRAW("3"),LUCK("4");
    private final String value;

    NoticeHintType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "NoticeHintType{" +
                "value='" + value + '\'' +
                '}';
    }
}
