/*
 * Maps font weights to float values; create(int) picks a constant from a code, where 1 gives
 * MEDIUM (0.9), 2 gives BLOD (1.7) and any other code gives NOMAL (0).
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum FontType {
    BLOD(1.7f),
    MEDIUM(0.9f),
    NOMAL(0f);

    final float value;

    FontType(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public static FontType create(int value) {
        if (value == 1) {
            return MEDIUM;
        } else if (value == 2) {
            return BLOD;
        }
        return NOMAL;
    }

    @Override
    public String toString() {
        return "FreeType{" +
                "value=" + value +
                '}';
    }

    /**
     * Returns the same float as create(value).getValue() but does not go through a constant, so
     * fontValue(2) is 1.7 and fontValue(5) is 0.
     */
    public static float fontValue(int value) {
        if (value == 1) {
            return 0.9f;
        } else if (value == 2) {
            return 1.7f;
        }
        return 0f;
    }
}
