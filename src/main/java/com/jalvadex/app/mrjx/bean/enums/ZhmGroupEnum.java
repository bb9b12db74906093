/*
 * Group kinds keyed by an int id; four constants use -4 to -1, three use 1 to 3, and no constant
 * has 0.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum ZhmGroupEnum {
    FEATURED(-4), SHAIDAN(-3),ZHM(-2), ARTICLE(-1), ZHM_ALBUM(1),SHAIDANITEM(2),TOPIC(3);

    final int id;

    ZhmGroupEnum(int id) {
        this.id = id;
    }


    public int value() {
        return id;
    }

    @Override
    public String toString() {
        return "ZhmGroupEnum{" +
                "id=" + id +
                '}';
    }
}
