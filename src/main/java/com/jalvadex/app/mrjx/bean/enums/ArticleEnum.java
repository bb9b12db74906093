/*
 * Maps three content kinds to the ints 1 to 3; value() gives the int and strValue() gives its
 * decimal text, so ZHM.strValue() is "2".
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum ArticleEnum {
    ARTICLE(1),
    ZHM(2),
    SHAIDAN(3);

    final int value;

    ArticleEnum(int value) {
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
        return "ArticleEnum{" +
                "value=" + value +
                '}';
    }
}
