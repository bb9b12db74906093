/*
 * Codes for home-screen hint kinds, numbered 0 to 8 in declaration order, so each value equals the
 * ordinal.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum HOMEHINT {
    FREE_SKU(0),RANDOM_SKU(1),CLIPBOARD_SKU(2),LOGIN(3),FREELIKE(4),LUCK(5),BINDWX(6),UNBINDWX(7),JD_JXACTIVIE(8);

    final int value;

    HOMEHINT(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "FreeType{" +
                "value=" + value +
                '}';
    }
}
