/*
 * Sort keys for goods lists; each type code equals the constant's ordinal, 0 to 4.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum GoodOrderEnum {
    MAIN(0),PRICE(1),SELLTOTAL(2),COUPON(3),COMMISSION(4);
    final int type;

    GoodOrderEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
