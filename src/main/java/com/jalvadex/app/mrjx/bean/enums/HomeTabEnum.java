/*
 * Home tab ids start at -1 for JTRECOM, so each id() is the constant's ordinal minus one and id 0
 * belongs to JX.
 */
package com.jalvadex.app.mrjx.bean.enums;

/**
 * 首页tab
 */
public enum HomeTabEnum {
    JTRECOM(-1),
    JX(0),
    ZHM(1),
    TB(2),
    PDD(3),
    TAG(4),
    MENU(5),
    CATE(6);

    final int id;

    HomeTabEnum(int id) {
        this.id = id;
    }

    public int id()
    {
        return id;
    }

    @Override
    public String toString() {
        return "HomeTabEnum{" +
                "id=" + id +
                '}';
    }
}
