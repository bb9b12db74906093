/*
 * Seven status codes, 1 to 7, one above each ordinal, with strValue() giving the code as decimal
 * text, such as "4" for REFUSED.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum ShaidanEnum {
    READY(1),EDIT(2),REVIEW(3),REFUSED(4),UNRECEIVE(5),RECEIVED(6),UNKNOW(7);

    final int value;

    ShaidanEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public String strValue() {
        return String.valueOf(this.value);
    }

    @Override
    public String toString() {
        return "ShaidanEnum{" +
                "value=" + value +
                '}';
    }
}
